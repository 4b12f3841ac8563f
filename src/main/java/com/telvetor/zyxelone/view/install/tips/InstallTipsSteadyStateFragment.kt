/*
 * Shows the steady-state install tip, which the power tip's Next leads to and which ends the tips
 * chain by moving on to the install countdown. onViewCreated obtains a fragment-scoped
 * SpeedTestSettingsViewModel, binds it into the layout, triggers loadData and then wires Next and
 * Back to one shared listener. Back pops the stack. The view model is bound before loading starts,
 * and the listeners come last because onClick reads the binding.
 */
package com.telvetor.zyxelone.view.install.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.StatusContentBindingBase as FragmentInstallTipsSteadyStateBinding
import unnamed.LayoutIds
import unnamed.ResourceIds
import unnamed.SpeedTestSettingsViewModel

class InstallTipsSteadyStateFragment : BaseBindingFragment<FragmentInstallTipsSteadyStateBinding>() {

    private val tag: String = "InstallTipsSteadyStateFragment"
    private val clickListener = View.OnClickListener { view -> onClick(view) }

    /**
     * This is assigned in onViewCreated, and any read before that throws.
     */
    private lateinit var viewModel: SpeedTestSettingsViewModel

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        logScreen(tag)
    }

    /**
     * attachToParent is false because the fragment framework attaches the returned view to the
     * container itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        DataBindingUtil.inflate(inflater, LayoutIds.fragment_install_tips_steady_state, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCommon()

        // Scoping the provider to this fragment gives back the same instance after a configuration
        // change and clears it when the fragment is destroyed.
        viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(
                requireActivity().application
            )
        ).get(SpeedTestSettingsViewModel::class.java)
        binding.setViewModel(viewModel)
        viewModel.loadData()
        setClickListeners()
    }

    /**
     * The clicked view is compared by identity with the bound buttons, and unmatched views do
     * nothing.
     */
    private fun onClick(view: View) {
        when (view) {
            binding.imgBack -> findNavController().popBackStack()
            // This is the last forward step of the tips chain, and it hands off to the countdown
            // destination.
            binding.btnNext -> findNavController().navigate(ResourceIds.action_navigation_install_tips_steady_state_to_navigation_install_countdown)
        }
    }

    private fun setClickListeners() {
        binding.btnNext.setOnClickListener(clickListener)
        binding.imgBack.setOnClickListener(clickListener)
    }
}
