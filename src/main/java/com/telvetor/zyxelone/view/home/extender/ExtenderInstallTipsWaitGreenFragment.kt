/*
 * Shows the wait-green step of the extender install tips and lets the user go forward to the
 * Ethernet step or back. createBinding inflates the layout through data binding. onViewCreated
 * then calls the base class's initCommon and attaches one listener to each button. Because logging
 * sits in onResume, the screen is logged again whenever the user returns here from a later step.
 */
package com.telvetor.zyxelone.view.home.extender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import unnamed.BaseBindingFragment
import unnamed.FragmentExtenderInstallTipsWaitGreenBinding
import unnamed.ResourceIds as IdResources
import unnamed.LayoutIds as LayoutResources

/**
 * ExtenderInstallTipsWaitGreenFragment shows the wait-green install tip.
 * Navigation:
 * - To: ExtenderInstallTipsConnectEthernetFragment, or back
 */
class ExtenderInstallTipsWaitGreenFragment :
    BaseBindingFragment<FragmentExtenderInstallTipsWaitGreenBinding>() {

    private val tag = "ExtenderInstallTipsWaitGreenFragment"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // The view is not attached here (false); attaching it is left to the fragment manager, and
        // the container only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, LayoutResources.fragment_extender_install_tips_wait_green, container, false)
    }

    override fun onResume() {
        super.onResume()
        logScreen(tag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCommon()

        // Setup click listeners
        binding.btnNext.setOnClickListener { goToConnectEthernet(it) }
        binding.imgBack.setOnClickListener { goBack(it) }
    }

    /**
     * Navigate to Connect Ethernet fragment.
     */
    private fun goToConnectEthernet(view: View) {
        val action = IdResources.action_navigation_extender_install_tips_wait_green_to_navigation_extender_install_tips_connect_ethernet
        // The action id must belong to the current destination in the navigation graph, or
        // navigate throws IllegalArgumentException.
        findNavController().navigate(action)
    }

    /**
     * Go back.
     */
    private fun goBack(view: View) {
        // navigateUp pops this destination and returns false when there is nothing to pop.
        findNavController().navigateUp()
    }
}
