/*
 * Shows the 5G network setup screen and moves to the package tips screen when its top button is
 * tapped. On view creation it runs the shared base setup, attaches a PlacementTipsStateViewModel
 * to the binding, makes the view lifecycle the binding owner and calls init() before it wires the
 * click listener. The screen name is logged on every resume.
 */
package com.telvetor.zyxelone.view.install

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
import unnamed.FragmentSetup5gNetworkBinding
import unnamed.LayoutIds
import unnamed.PlacementTipsStateViewModel
import unnamed.ResourceIds

class Setup5GNetworkFragment : BaseBindingFragment<FragmentSetup5gNetworkBinding>() {

    private lateinit var viewModel: PlacementTipsStateViewModel

    private val logTag: String = "Setup5GNetworkFragment"

    /**
     * One listener instance checks which view was tapped by comparing it with btnNormalTextTop in
     * the when; a tap on any other view falls through and does nothing.
     */
    private val clickListener = View.OnClickListener { v ->
        when (v) {
            binding.btnNormalTextTop -> {
                findNavController().navigate(ResourceIds.action_navigation_setup_5g_network_to_navigation_install_tips_package)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_setup_5g_network, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCommon()

        val application = requireActivity().application
        val factory = AppViewModelFactory(application)
        // The ViewModel is scoped to this fragment, so the same instance is returned when the view
        // is recreated during the fragment's life.
        viewModel = ViewModelProvider(this, factory)[PlacementTipsStateViewModel::class.java]
        binding.vm = viewModel

        binding.lifecycleOwner = viewLifecycleOwner
        // The binding owner is set before init() runs.
        viewModel.init()

        setUpClickListeners()
    }

    private fun setUpClickListeners() {
        binding.btnNormalTextTop.setOnClickListener(clickListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        logScreen(logTag)
    }
}
