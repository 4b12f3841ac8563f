/*
 * Shows and changes the guest Wi-Fi isolation setting. onViewCreated gets
 * NetworkGuestWiFiIsolationViewModel, requests the current setting, and observes two result
 * streams: settingResultLiveData through handleUpdateResult and setResultLiveData through
 * handleWifiResult. A touch on the switch arms the userToggling flag, and the next checked change
 * sends the new state with setGuestIsolationEnableInfo. State changes that follow no touch send
 * nothing. After a successful set the screen waits three seconds, then moves to the
 * connecting-to-device screen; errors show either a timeout dialog or an error dialog.
 */
package com.telvetor.zyxelone.view.network

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.viewModel.network.NetworkGuestWiFiIsolationViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import androidx.databinding.DataBindingUtil
import unnamed.FragmentNetworkGuestWifiIsolationBinding
import unnamed.R

class NetworkGuestWiFiIsolationFragment : BaseBindingFragment<FragmentNetworkGuestWifiIsolationBinding>() {
    private val logTag: String = "NetworkGuestIsolationFragment"

    lateinit var viewModel: NetworkGuestWiFiIsolationViewModel

    /**
     * Set on ACTION_DOWN and cleared after one send; onViewCreated resets it to false so each new
     * view starts unarmed.
     */
    private var userToggling = false // user interact by themselves or not

    private val clickListener = View.OnClickListener { handleClick(it) }

    fun setClickListener() {
        val binding = this.binding

        binding.backButton.setOnClickListener(clickListener)
    }

    private fun handleClick(view: View) {
        when (view) {
            binding.backButton -> {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Handles settingResultLiveData. A success only logs and hides loading. An error whose message
     * contains the localized timeout string, ignoring case, shows the timeout dialog. Otherwise
     * the error dialog shows the message, or dialog_api_error_content when the message is null or
     * empty.
     */
    private val handleUpdateResult = Observer<Handle<ApiResult<*>>> { handle ->
        handle.getContentIfNotHandled()?.let { event ->
            when (event) {
                is ApiResult.Success -> {
                    AppLogger.debug(logTag, "ApiResult Success, res:${event.data}")
                    hideLoading()
                }

                is ApiResult.Error -> {
                    hideLoading()
                    AppLogger.error(
                        logTag,
                        "ApiResult Error, error code:${event.code}, error message:${event.message}"
                    )
                    if (!event.message.isNullOrEmpty() && event.message?.contains(
                            getString(R.string.timeout),
                            true
                        ) == true
                    ) {
                        showTimeoutDialog(
                            Pair(
                                getString(R.string.dialog_api_timeout_title),
                                getString(R.string.dialog_api_error_content)
                            )
                        )
                    } else {
                        showErrorDialog(event.message?.takeIf { it.isNotEmpty() } ?: getString(R.string.dialog_api_error_content))
                    }
                }
            }
        }
    }

    /**
     * Handles setResultLiveData, using the same error rules as handleUpdateResult. On success the
     * loading indicator stays up for 3000 ms before the navigation. The coroutine runs in the
     * fragment's lifecycleScope, so it is cancelled if the fragment is destroyed during the wait.
     */
    private val handleWifiResult = Observer<Handle<ApiResult<*>>> { handle ->
        handle.getContentIfNotHandled()?.let { event ->
            when (event) {
                is ApiResult.Success -> {
                    AppLogger.debug(logTag, "ApiResult Success, res:${event.data}")
                    lifecycleScope.launch {
                        delay(3000)
                        hideLoading()
                        findNavController().navigate(R.id.action_navigation_network_guest_wifi_isolation_to_navigation_connecting_to_device)
                    }
                }

                is ApiResult.Error -> {
                    hideLoading()
                    AppLogger.error(
                        logTag,
                        "ApiResult Error, error code:${event.code}, error message:${event.message}"
                    )
                    if (!event.message.isNullOrEmpty() && event.message?.contains(
                            getString(R.string.timeout),
                            true
                        ) == true
                    ) {
                        showTimeoutDialog(
                            Pair(
                                getString(R.string.dialog_api_timeout_title),
                                getString(R.string.dialog_api_error_content)
                            )
                        )
                    } else {
                        showErrorDialog(event.message?.takeIf { it.isNotEmpty() } ?: getString(R.string.dialog_api_error_content))
                    }
                }
            }
        }
    }

    /**
     * Returns false so the event is not consumed and the switch still handles it and toggles; only
     * ACTION_DOWN arms the flag.
     */
    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            userToggling = true
        }
        return false
    }

    private fun handleToggle(buttonView: CompoundButton, isChecked: Boolean) {
        // Without this flag, a checked change made from code, such as showing the loaded setting,
        // would also send a set request.
        if (userToggling) {
            showLoading()
            // Reads the switch's own isChecked, which equals the isChecked argument inside this
            // callback.
            viewModel.setGuestIsolationEnableInfo(binding.isolationSwitch.isChecked)
            userToggling = false
        }
    }

    fun setToggleListeners() {
        binding.isolationSwitch.setOnTouchListener(::handleTouch)
        binding.isolationSwitch.setOnCheckedChangeListener(::handleToggle)
    }

    override fun onPause() {
        super.onPause()
        hideLoading()
    }

    override fun onResume() {
        super.onResume()
        logScreen(logTag)
        initCommon()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_network_guest_wifi_isolation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(requireActivity().application)
        )[NetworkGuestWiFiIsolationViewModel::class.java]

        binding.viewModel = viewModel

        // The fetch starts before the observers attach; LiveData still delivers its latest value
        // to an observer when that observer becomes active.
        userToggling = false
        viewModel.getGuestIsolationEnableInfo()

        viewModel.settingResultLiveData.observe(viewLifecycleOwner, handleUpdateResult)

        viewModel.setResultLiveData.observe(viewLifecycleOwner, handleWifiResult)

        setClickListener()

        // Listeners are attached last, after the view model is assigned, because handleToggle
        // calls it.
        setToggleListeners()
    }
}
