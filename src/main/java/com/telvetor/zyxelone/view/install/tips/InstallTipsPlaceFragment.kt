/*
 * Shows the placement install tip, which the SIM tip's Next leads to; its own Next goes on to the
 * keep-away tip and Back pops the stack. Beyond its screen tag it keeps no state. Each resume
 * passes that tag to logScreen, and the button listeners are set only after initCommon has run.
 */
package com.telvetor.zyxelone.view.install.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController

import unnamed.BaseBindingFragment
import unnamed.InstallTipsBinding as FragmentInstallTipsPlaceBinding
import unnamed.LayoutIds
import unnamed.ResourceIds

class InstallTipsPlaceFragment : BaseBindingFragment<FragmentInstallTipsPlaceBinding>() {

    private val tag: String = "InstallTipsPlaceFragment"
    private val clickListener = View.OnClickListener { view -> onClick(view) }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        logScreen(tag)
    }

    /**
     * attachToParent is false because the fragment framework attaches the returned root to the
     * container.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        DataBindingUtil.inflate(inflater, LayoutIds.fragment_install_tips_place, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCommon()
        setClickListeners()
    }

    /**
     * This compares the clicked view by identity against the bound buttons. A view that matches
     * neither does nothing.
     */
    private fun onClick(view: View) {
        when (view) {
            // With no entry to pop, popBackStack returns false and the screen stays where it is.
            binding.imgBack -> findNavController().popBackStack()
            binding.btnNext -> findNavController().navigate(ResourceIds.action_navigation_install_tips_place_to_navigation_install_tips_keep_away)
        }
    }

    private fun setClickListeners() {
        binding.btnNext.setOnClickListener(clickListener)
        binding.imgBack.setOnClickListener(clickListener)
    }
}
