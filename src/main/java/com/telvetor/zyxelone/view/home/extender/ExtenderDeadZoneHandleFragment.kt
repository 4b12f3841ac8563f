/*
 * A dialog-style screen that shows after an extender dead-zone result and offers three actions.
 * firstIcon and secondButton both go to home. firstButton builds a fixed ExtenderSignalStatus,
 * stores it in sharedDataViewModel and opens the signal-result screen, the same screen that
 * ExtenderAnalyzingSignalFragment opens after its load. There is no view model; all state passes
 * through sharedDataViewModel, and the listeners are set once in onViewCreated, after initCommon.
 */
package com.telvetor.zyxelone.view.home.extender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.model.data.common.ExtenderSignalStatus
import com.telvetor.zyxelone.util.AppConfig
import unnamed.BaseBindingFragment
import unnamed.DialogActionBinding
import unnamed.LayoutIds
import unnamed.ResourceIds
import androidx.databinding.DataBindingUtil

class ExtenderDeadZoneHandleFragment : BaseBindingFragment<DialogActionBinding>() {
    private val tag = "ExtenderDeadZoneHandleFragment"

    /*----------------------------------------------------------------------------*
     *                                Event
     *----------------------------------------------------------------------------*/
    private val onClickListener = View.OnClickListener { view -> onClick(view) }

    private fun onClick(view: View) {
        // Inside binding.apply, the view names refer to the binding's views; a click on any other
        // view matches no branch and is ignored.
        binding.apply {
            when(view) {
                // Both the close icon and the second button lead to the same home destination.
                firstIcon, secondButton -> findNavController().navigate(ResourceIds.action_navigation_extender_dead_zone_handle_to_navigation_home)
                firstButton -> {
                    // The status is built from constants only, with no network call: dead-zone
                    // wording, no image and the placement button style.
                    val result = ExtenderSignalStatus(AppConfig.EXTENDER_ANALY_SIGN_WORD.DEAD_ZONE_HANDLE, AppConfig.EXTENDER_ANALY_SIGN_IMG.NONE, AppConfig.EXTENDER_ANALY_SIGN_BTN_STYLE.PLACEMENT)
                    // It is stored before navigating, so sharedDataViewModel already holds this
                    // preset status when the result screen opens.
                    sharedDataViewModel.signalStatus = result
                    findNavController().navigate(ResourceIds.action_navigation_extender_dead_zone_handle_to_navigation_extender_signal_result)
                }
            }
        }
    }

    /*----------------------------------------------------------------------------*
     *                                Initial View
     *----------------------------------------------------------------------------*/
    private fun setClickListeners() {
        binding.apply {
            // All three views share one listener, and onClick picks the action by which view was
            // clicked.
            secondButton.setOnClickListener(onClickListener)
            firstButton.setOnClickListener(onClickListener)
            firstIcon.setOnClickListener(onClickListener)
        }
    }

    /*----------------------------------------------------------------------------*
     *                                Life Cycle
     *----------------------------------------------------------------------------*/
    override fun onResume() {
        super.onResume()
        logScreen(tag)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // The layout is inflated without attaching it to container; the returned view is what gets
        // shown.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_extender_dead_zone_handle, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCommon()

        // The listeners are set after initCommon, once per created view.
        setClickListeners()
    }

}
