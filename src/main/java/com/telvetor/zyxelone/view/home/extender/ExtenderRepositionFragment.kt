/*
 * Shows the extender reposition screen with two ways out: the placement-tips screen or home. It
 * holds no state besides its log tag, inflates its layout through createBinding, and sets both
 * button listeners in onViewCreated after initCommon.
 */
package com.telvetor.zyxelone.view.home.extender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController

import com.telvetor.zyxelone.R
import unnamed.FragmentExtenderRepositionBinding

import unnamed.BaseBindingFragment

class ExtenderRepositionFragment : BaseBindingFragment<FragmentExtenderRepositionBinding>() {
    private val logTag = "ExtenderRepositionFragment"

    override fun onResume() {
        super.onResume()
        // Records a screen view under this fragment's tag every time it resumes, not only on first
        // display.
        logScreen(logTag)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_extender_reposition, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCommon()

        // Set up click listeners for the buttons
        binding.placementTipsButton.setOnClickListener {
            findNavController().navigate(R.id.action_navigation_extender_reposition_to_navigation_extender_placement_tips)
        }

        binding.homeButton.setOnClickListener {
            // Goes straight to home through its own navigation action instead of popping back
            // through the extender screens.
            findNavController().navigate(R.id.action_navigation_extender_reposition_to_navigation_home)
        }
    }
}
