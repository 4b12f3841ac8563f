/*
 * Shows the turn-on step of the extender install tips and lets the user move forward or back. The
 * layout comes from createBinding; after the view exists, the base class's initCommon runs and
 * then the two buttons get their listeners. Next fires a fixed action to the wait-green step, and
 * back pops the current destination. The screen is logged on every resume, not only the first time
 * it is shown.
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
import unnamed.FragmentExtenderInstallTipsTurnOnBinding
import unnamed.ResourceIds as IdResources
import unnamed.LayoutIds as LayoutResources

/**
 * ExtenderInstallTipsTurnOnFragment shows the tip for turning on the extender.
 * Navigation:
 * - To: ExtenderInstallTipsWaitGreenFragment, or back
 */
class ExtenderInstallTipsTurnOnFragment : BaseBindingFragment<FragmentExtenderInstallTipsTurnOnBinding>() {

    private val tag = "ExtenderInstallTipsTurnOnFragment"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // attachToParent is false because the fragment manager adds the returned root view itself;
        // the container only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, LayoutResources.fragment_extender_install_tips_turn_on, container, false)
    }

    override fun onResume() {
        super.onResume()
        logScreen(tag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCommon()

        // Setup click listeners
        binding.btnNext.setOnClickListener { goToWaitGreen(it) }
        binding.imgBack.setOnClickListener { goBack(it) }
    }

    /**
     * Navigate to the wait-green tip.
     */
    private fun goToWaitGreen(view: View) {
        val action = IdResources.action_navigation_extender_install_tips_turn_on_to_navigation_extender_install_tips_wait_green
        // navigate(resId) throws IllegalArgumentException if this action is not defined for the
        // current destination in the navigation graph.
        findNavController().navigate(action)
    }

    /**
     * Go back.
     */
    private fun goBack(view: View) {
        findNavController().navigateUp()
    }
}
