/*
 * Shows the device's LED on/off state in a switch and sends a new state when the user flips it.
 * Each resume clears the touch flag, asks the view model for the current status and shows loading;
 * a failed read shows a toast and leaves the screen. A touch listener sets touchedByUser on
 * ACTION_DOWN. The checked-change listener calls setLedStatus only when that flag is set and
 * clears it afterwards, so changes made without a touch are not sent.
 */
package com.telvetor.zyxelone.view.more.zyxeldevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.viewModel.more.zyxeldevice.TelvetorDeviceLedLightsViewModel
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.FragmentTelvetorDeviceLedLightsBinding
import unnamed.LayoutIds
import unnamed.StringResourceIds
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController

class TelvetorDeviceLedLightsFragment() :
        BaseBindingFragment<FragmentTelvetorDeviceLedLightsBinding>() {
    private lateinit var viewModel: TelvetorDeviceLedLightsViewModel
    // Set when the user touches the switch, so only user changes are sent
    private var touchedByUser: Boolean = false
    private val logTag: String = "TelvetorDeviceLedLightsFragment"
    private val clickListener: View.OnClickListener = View.OnClickListener { view -> onBackClicked(view) }

    private fun onBackClicked(view: View) {
        when (view) {
            binding.backButton -> findNavController().navigateUp()
        }
    }

    /**
     * Hides the loading indicator when leaving, so a pending request does not leave it showing.
     */
    override fun onPause() {
        super.onPause()
        hideLoading()
    }

    override fun onResume() {
        super.onResume()
        logScreen(logTag)
        initCommon()
        // Cleared so that a touch from before the pause cannot make the next switch change be sent
        // as a user change.
        touchedByUser = false
        viewModel.getLedStatus()
        showLoading()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(
                inflater,
                LayoutIds.fragment_telvetor_device_led_lights,
                container,
                false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val application = requireActivity().application
        val factory = AppViewModelFactory(application)
        viewModel = ViewModelProvider(this, factory).get(TelvetorDeviceLedLightsViewModel::class.java)

        // Gives the layout the view model for its data bindings.
        binding.setViewModel(viewModel)
        // Reading and writing the status use separate streams: a failed read exits the screen,
        // while a failed write only shows a toast.
        viewModel.ledStatusData
                .observe(viewLifecycleOwner) { event -> handleEnableResultAndExit(event) }
        viewModel.setLedStatusData
                .observe(viewLifecycleOwner) { event -> handleEnableResult(event) }
        setClickListener()
        setSwitchListeners()
    }

    /**
     * Result of reading the status: success hides loading. An error hides loading, shows a toast
     * with the enable-failed text and navigates up.
     */
    private fun handleEnableResultAndExit(handle: Handle<ApiResult<*>>) {
        val apiResult = handle.getContentIfNotHandled()
        apiResult?.let {
            when (it) {
                is ApiResult.Success -> {
                    AppLogger.debug(
                            logTag,
                            "ApiResult Success URL: ${it.url}"
                    )
                    hideLoading()
                }
                is ApiResult.Error -> {
                    hideLoading()
                    showToast(
                            getString(
                                    StringResourceIds.led_lights_enable_fail
                            )
                    )
                    findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * Result of writing the status: success is only logged. An error hides loading and shows the
     * same failure toast, leaving the user on the screen.
     */
    private fun handleEnableResult(handle: Handle<ApiResult<*>>) {
        val apiResult = handle.getContentIfNotHandled()
        apiResult?.let {
            when (it) {
                is ApiResult.Success -> {
                    AppLogger.debug(
                            logTag,
                            "ApiResult Success URL: ${it.url}"
                    )
                }
                is ApiResult.Error -> {
                    hideLoading()
                    showToast(
                            getString(
                                    StringResourceIds.led_lights_enable_fail
                            )
                    )
                }
            }
        }
    }

    /**
     * Returns false so the touch is not consumed and the switch still toggles. Only ACTION_DOWN
     * sets the flag, so a tap sets it once before the change arrives.
     */
    fun onSwitchTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            touchedByUser = true
        }
        return false
    }

    fun onSwitchCheckedChanged(
            buttonView: CompoundButton?,
            isChecked: Boolean
    ) {
        // Sends the switch's current checked state, then clears the flag so one touch sends at
        // most one change. For example, tapping the switch off sets the flag on ACTION_DOWN; the
        // change then arrives unchecked, setLedStatus(false) is called and the flag is reset.
        if (touchedByUser) {
            showLoading()
            viewModel.setLedStatus(
                    binding.ledSwitch.isChecked
            )
            touchedByUser = false
        }

    }

    private fun setSwitchListeners() {
        binding.ledSwitch.setOnTouchListener { v, event ->
            onSwitchTouch(v, event)
        }

        binding.ledSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onSwitchCheckedChanged(buttonView, isChecked)
        }
    }

    private fun setClickListener() {
        binding.backButton.setOnClickListener(clickListener)
    }
}
