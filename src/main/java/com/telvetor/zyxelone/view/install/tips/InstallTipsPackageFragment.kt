/*
 * Shows the package install tip, the screen whose Next leads to the SIM tip. onViewCreated creates
 * a fragment-scoped SpeedTestStateViewModel, binds it into the layout, asks it to load data and
 * subscribes to its package-type events. Only btnNext gets the listener, so this screen has no
 * Back handling of its own. The order matters: the layout is bound to the view model before
 * loading starts, and onClick reads binding fields, so listeners are set last.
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

import com.telvetor.zyxelone.model.data.Handle

import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.FragmentInstallTipsPackageBinding
import unnamed.LayoutIds
import unnamed.ResourceIds
import unnamed.SpeedTestStateViewModel

class InstallTipsPackageFragment : BaseBindingFragment<FragmentInstallTipsPackageBinding>() {

    private val tag: String = "InstallTipsPackageFragment"
    private val clickListener = View.OnClickListener { view -> onClick(view) }

    /**
     * This is assigned in onViewCreated, and reading it before then throws.
     */
    private lateinit var viewModel: SpeedTestStateViewModel
    /**
     * Holds the latest package type received from the view model and stays "AIR" until an event
     * carries content.
     */
    private var packageType: String = "AIR"

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        logScreen(tag)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        DataBindingUtil.inflate(inflater, LayoutIds.fragment_install_tips_package, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCommon()

        // The provider is scoped to this fragment, so a configuration change returns the same view
        // model instance instead of a new one.
        viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(
                requireActivity().application
            )
        ).get(SpeedTestStateViewModel::class.java)
        binding.setViewModel(viewModel)
        viewModel.loadData()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not register a second one.
        viewModel.getPackageTypeEvent().observe(viewLifecycleOwner) { updatePackageType(it) }
        setClickListeners()
    }

    private fun updatePackageType(handle: Handle<String>) {
        // When the handle yields null, the let block is skipped and packageType keeps its previous
        // value.
        handle.getContentIfNotHandled()?.let {
            packageType = it
        }
    }

    private fun onClick(view: View) {
        when (view) {
            binding.btnNext -> findNavController().navigate(ResourceIds.action_navigation_install_tips_package_to_navigation_install_tips_sim)
        }
    }

    private fun setClickListeners() {
        binding.btnNext.setOnClickListener(clickListener)
    }
}
