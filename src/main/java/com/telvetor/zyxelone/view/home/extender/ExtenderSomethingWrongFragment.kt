package com.telvetor.zyxelone.view.home.extender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController

import unnamed.BaseBindingFragment
import unnamed.BindingInflater
import unnamed.ExtenderSomethingWrongBinding
import unnamed.IdRes
import unnamed.LayoutRes

/**
 * Error screen with three exits. M opens the tip slides, N goes straight to the connecting screen,
 * and O returns home.
 */
class ExtenderSomethingWrongFragment : BaseBindingFragment<ExtenderSomethingWrongBinding>() {
    private val tag = "ExtenderSomethingWrongFragment"


    override fun onCreateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewDataBinding {
        return BindingInflater.inflate(
            inflater, LayoutRes.fragment_extender_something_wrong, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        getBinding().M.setOnClickListener {
            findNavController().navigate(
                IdRes.action_navigation_extender_something_wrong_to_navigation_extender_something_wrong_tips
            )
        }

        // Retries the connection directly without showing the tips.
        getBinding().N.setOnClickListener {
            findNavController().navigate(
                IdRes.action_navigation_extender_something_wrong_to_navigation_extender_connecting
            )
        }

        getBinding().O.setOnClickListener {
            findNavController().navigate(
                IdRes.action_navigation_extender_something_wrong_to_navigation_home
            )
        }

    }
    
    /**
     * Logs the screen on every resume, not only on first display.
     */
    override fun onResume() {
        super.onResume()
        logScreen(tag)
    }

}
