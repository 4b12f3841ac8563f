/*
 * Shows an error screen whose three buttons each fire one fixed navigation action. No shared state
 * is read, so the routes are the same on every visit.
 */
package com.telvetor.zyxelone.view.home.extender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController

import unnamed.BaseBindingFragment
import androidx.databinding.DataBindingUtil
import unnamed.FragmentExtenderSomethingWrongBinding as ExtenderSomethingWrongBinding
import unnamed.ResourceIds as IdRes
import unnamed.LayoutIds as LayoutRes

/**
 * Error screen with three exits. Tips opens the tip slides, retry goes straight to the connecting
 * screen, and home returns home.
 */
class ExtenderSomethingWrongFragment : BaseBindingFragment<ExtenderSomethingWrongBinding>() {
    private val tag = "ExtenderSomethingWrongFragment"


    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewDataBinding {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return DataBindingUtil.inflate(
            inflater, LayoutRes.fragment_extender_something_wrong, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCommon()
        binding.btnTips.setOnClickListener {
            findNavController().navigate(
                IdRes.action_navigation_extender_something_wrong_to_navigation_extender_something_wrong_tips
            )
        }

        // Retry leaves sharedDataViewModel.entryPoint untouched. The tips screen, by contrast,
        // stores an entry point before opening the same connecting screen, so after a retry the
        // connecting screen sees whatever entry point was stored last.
        binding.btnRetry.setOnClickListener {
            findNavController().navigate(
                IdRes.action_navigation_extender_something_wrong_to_navigation_extender_connecting
            )
        }

        binding.btnHome.setOnClickListener {
            findNavController().navigate(
                IdRes.action_navigation_extender_something_wrong_to_navigation_home
            )
        }

    }
    
    override fun onResume() {
        super.onResume()
        // Logged on each resume, so returning to this screen logs it again.
        logScreen(tag)
    }

}
