/*
 * Settings screen that links to several sub-screens and switches EasyMesh on or off.
 * SettingsViewModel exposes three observed streams. settingsState results hide the loading
 * indicator or show an error. easyMeshState results lead, after a pause, to the
 * connecting-to-device screen. updateState shows or hides the layLoadingWifi overlay. The
 * touchedByUser flag links the switch's touch listener to its checked-change listener, so only a
 * change begun by a touch calls setEasyMesh. The flag is cleared before updateUI and after every
 * checked change.
 */
package com.telvetor.zyxelone.view.more

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.viewModel.more.SettingsViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.FragmentSettingsBinding
import unnamed.StringResourceIds
import unnamed.ResourceIds
import androidx.databinding.DataBindingUtil
import unnamed.LayoutIds

class SettingsFragment : BaseBindingFragment<FragmentSettingsBinding>() {
    private val logTag: String = "SettingsFragment"
    private lateinit var viewModel: SettingsViewModel

    // Set when the user touches the switch, so that programmatic changes are ignored
    private var touchedByUser = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_settings, container, false)
    }

    /**
     * The suppression covers the touch listener below. It never calls performClick and returns
     * false, which leaves the event to the switch's own handling.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // initCommon is also called again on every resume.
        initCommon()

        val viewModelFactory = AppViewModelFactory(requireActivity().application)
        viewModel =
            ViewModelProvider(
                this,
                viewModelFactory,
            )[SettingsViewModel::class.java]

        binding.viewModel = viewModel
        viewModel.settingsState.observe(viewLifecycleOwner) { status ->
            handleStatusResult(status)
        }

        viewModel.easyMeshState.observe(viewLifecycleOwner) { status ->
            handleConnectingResult(status)
        }

        viewModel.updateState.observe(viewLifecycleOwner) { state ->
            handleLoadingVisibility(state)
        }

        // Cleared before updateUI so that, if the update sets the switch's checked state, the
        // checked-change listener ignores that change.
        touchedByUser = false
        viewModel.updateUI()
        // The overlay starts hidden; only updateState results can make it visible.
        binding.layLoadingWifi.visibility = View.GONE

        // Only ACTION_DOWN sets the flag, so any touch that starts on the switch marks the next
        // checked change as made by the user.
        binding.switchEasyMesh.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                touchedByUser = true
            }
            false // allow Android to handle toggle UI
        }

        // When the flag is set, this shows the loading indicator and sends the switch's new state;
        // a result handler below hides the indicator again.
        binding.switchEasyMesh.setOnCheckedChangeListener { _, _ ->
            if (touchedByUser) {
                showLoading()
                viewModel.setEasyMesh(binding.switchEasyMesh.isChecked)
            }

            // Reset after every change, so one touch counts for one change only. For example, a
            // tap that turns the switch on sends setEasyMesh(true), and a later change made in
            // code finds the flag false and is ignored.
            touchedByUser = false
        }

        bindClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers stop with the view, so a request still in flight could never hide the
        // indicator; it is hidden here.
        hideLoading()
    }

    override fun onResume() {
        super.onResume()
        logScreen(logTag)
        initCommon()
    }

    private fun bindClickListeners() {
        binding.btnBack.setOnClickListener(clickListener)
        binding.layMobileData.setOnClickListener(clickListener)
        binding.layChangePassword.setOnClickListener(clickListener)
        binding.layNoAction.setOnClickListener(clickListener)
        binding.layChangeLanguage.setOnClickListener(clickListener)
        binding.layEthernetWan.setOnClickListener(clickListener)
    }

    /**
     * A property initialised at construction, so it exists before bindClickListeners runs; binding
     * is read only when a click arrives.
     */
    private val clickListener =
        View.OnClickListener { v ->
            when (v) {
                binding.btnBack -> {
                    findNavController().navigateUp()
                }
                binding.layMobileData -> {
                    findNavController().navigate(ResourceIds.action_navigation_settings_to_navigation_mobile_data)
                }
                binding.layEthernetWan -> {
                    findNavController().navigate(ResourceIds.action_navigation_settings_to_navigation_ethernet_wan)
                }
                binding.layChangePassword -> {
                    findNavController().navigate(ResourceIds.action_navigation_settings_to_navigation_change_password)
                }
                binding.layNoAction -> {
                }
                binding.layChangeLanguage -> {
                    sharedViewModel.markBusy()
                    findNavController().navigate(ResourceIds.action_navigation_settings_to_navigation_change_language)
                }
            }
        }

    /**
     * Here the Handle holds an ApiResult directly, so no cast is needed. A null content does
     * nothing.
     */
    private fun handleStatusResult(updateStatus: Handle<ApiResult<*>>) {
        updateStatus.getContentIfNotHandled()?.let { result ->
            when (result) {
                is ApiResult.Success -> {
                    hideLoading()
                    AppLogger.debug(logTag, "ApiResult Success URL: ${result.url}")
                }
                is ApiResult.Error -> {
                    AppLogger.error(logTag, "ApiResult Error, error code:${result.code}, error message:${result.message}")
                    hideLoading()

                    var displayMessage = false
                    if (!result.message.isNullOrEmpty()) {
                        // This uses the same case-insensitive timeout match as the other error
                        // paths: any message that contains the localised timeout text gets the
                        // timeout dialog.
                        if (result.message!!.contains(getString(StringResourceIds.timeout), true)) {
                            showTimeoutDialog(Pair(getString(StringResourceIds.dialog_api_timeout_title), getString(StringResourceIds.dialog_api_error_content)))
                            displayMessage = true
                        }
                    }

                    if (!displayMessage) {
                        val message = result.message?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content)
                        showErrorDialog(message)
                    }
                }
            }
        }
    }

    // Connecting to Device...
    private fun handleConnectingResult(easyMeshStatus: Handle<ApiResult<*>>) {
        // On success the loading indicator stays up through the pause below. On error it is hidden
        // at once and a dialog is shown.
        easyMeshStatus.getContentIfNotHandled()?.let { result ->
            when (result) {
                is ApiResult.Success -> {
                    AppLogger.debug(logTag, "ApiResult Success URL: ${result.url}")

                    // After a delay, hide progress and open the connecting screen
                    lifecycleScope.launch {
                        // The coroutine runs in the fragment's lifecycleScope, not the view's. If
                        // the fragment is destroyed during the 3000 ms wait, the coroutine is
                        // cancelled, and neither hideLoading nor the navigation runs.
                        delay(3000)
                        hideLoading()
                        findNavController().navigate(ResourceIds.action_navigation_settings_to_navigation_connecting_to_device)
                    }
                }
                is ApiResult.Error -> {
                    // The error is logged before the dialog is chosen, whichever dialog is then
                    // shown.
                    AppLogger.error(logTag, "ApiResult Error, error code:${result.code}, error message:${result.message}")
                    hideLoading()

                    var displayMessage = false
                    if (!result.message.isNullOrEmpty()) {
                        if (result.message!!.contains(getString(StringResourceIds.timeout), true)) {
                            showTimeoutDialog(Pair(getString(StringResourceIds.dialog_api_timeout_title), getString(StringResourceIds.dialog_api_error_content)))
                            displayMessage = true
                        }
                    }

                    if (!displayMessage) {
                        // A null or empty message falls back to the generic error text.
                        val message = result.message?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content)
                        showErrorDialog(message)
                    }
                }
            }
        }
    }

    /**
     * updateState drives two indicators. For every value delivered, the general loading indicator
     * is hidden, and then the Wi-Fi overlay follows the value: true shows layLoadingWifi and false
     * hides it.
     */
    private fun handleLoadingVisibility(isVisible: Handle<Boolean>) {
        isVisible.getContentIfNotHandled()?.let { visible ->
            hideLoading()
            binding.layLoadingWifi.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
