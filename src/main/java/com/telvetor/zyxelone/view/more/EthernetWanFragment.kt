/*
 * Shows the Ethernet WAN setting as a switch and lets the user change it, a change that restarts
 * the router. On resume it asks EthernetWanViewModel for the current status. A switch change that
 * follows a touch opens a confirmation bottom sheet. This fragment is the sheet's DialogCallback:
 * it applies the change on proceed and reloads the status on cancel. resultLiveData feeds
 * handleUrlResult, and wanResultLiveData feeds handleRebootResult, which hands off to the
 * countdown loading screen on success; the touched flag is the one piece of state shared by the
 * switch's two listeners.
 */
package com.telvetor.zyxelone.view.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.viewModel.more.EthernetWanViewModel
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.DialogCallback
import unnamed.FragmentEthernetWanBinding as EthernetWanBinding
import com.telvetor.zyxelone.R
import com.telvetor.zyxelone.view.common.shareBottomDialog.ShareBottomDialogFragment

class EthernetWanFragment : BaseBindingFragment<EthernetWanBinding>(), DialogCallback {

    /**
     * Assigned in onViewCreated, before any listener or observer that uses it is set up.
     */
    private lateinit var viewModel: EthernetWanViewModel
    private val clickListener = View.OnClickListener { onBackButtonClick(it) }
    /**
     * Set on ACTION_DOWN over the switch and cleared after every checked change and on resume.
     * Only while it is true does a checked change count as the user's.
     */
    private var touched = false

    private val tag = "EthernetWanFragment"

    private fun onBackButtonClick(view:View) {
        if (view == binding.backButton) {
            findNavController().popBackStack()
        }
    }

    /**
     * Handles results from resultLiveData, and null content does nothing. Success only logs the
     * URL and hides loading. An Error hides loading and shows either a timeout dialog or an error
     * dialog, and it always logs the code and message. Any other result type is ignored and leaves
     * loading as it was.
     */
    private fun handleUrlResult(result: Handle<ApiResult<*>>) {
        val apiResult = result.getContentIfNotHandled()
        apiResult?.let { it ->
            when (it) {
                is ApiResult.Success -> {
                    AppLogger.info(tag, "ApiResult Success URL: ${it.url}")
                    hideLoading()
                }
                is ApiResult.Error -> {
                    hideLoading()
                    // The isNullOrEmpty check comes first, so contains only runs on a non-empty
                    // message, and the match ignores case.
                    if (!it.message.isNullOrEmpty() && it.message.contains(getString(unnamed.StringResourceIds.timeout), true)) {
                        showTimeoutDialog(
                            Pair(
                                getString(unnamed.StringResourceIds.dialog_api_timeout_title),
                                getString(unnamed.StringResourceIds.dialog_api_error_content)
                            )
                        )
                    } else {
                        // A null or empty message falls back to the generic error text. Any other
                        // message is shown as it is.
                        val errorMessage = if (it.message.isNullOrEmpty()) {
                            getString(unnamed.StringResourceIds.dialog_api_error_content)
                        } else {
                            it.message
                        }
                        showErrorDialog(errorMessage)
                    }
                    AppLogger.error(tag, "ApiResult Error, error code:${it.code}, error message:${it.message}")
                }
                else -> {}
            }
        }
    }

    /**
     * Handles results from wanResultLiveData. Loading is hidden for any non-null result, before
     * the branch. On Success the countdown is marked as a reboot and the countdown loading screen
     * opens. Errors show the same timeout or error dialogs as handleUrlResult.
     */
    private fun handleRebootResult(result: Handle<ApiResult<*>>) {
        val apiResult = result.getContentIfNotHandled()
        apiResult?.let { it ->
            hideLoading()
            when (it) {
                is ApiResult.Success -> {
                    // Set before navigate, so the value is already in the shared view model when
                    // the countdown screen opens.
                    sharedDataViewModel.countdownLoadingType = AppConfig.COUNTDOWN_LOADING_TYPE.REBOOT
                    findNavController().navigate(unnamed.ResourceIds.action_navigation_to_navigation_countdown_loading)
                }
                is ApiResult.Error -> {
                    if (!it.message.isNullOrEmpty() && it.message.contains(getString(unnamed.StringResourceIds.timeout), true)) {
                        showTimeoutDialog(
                            Pair(
                                getString(unnamed.StringResourceIds.dialog_api_timeout_title),
                                getString(unnamed.StringResourceIds.dialog_api_error_content)
                            )
                        )
                    } else {
                        val errorMessage = if (it.message.isNullOrEmpty()) {
                            getString(unnamed.StringResourceIds.dialog_api_error_content)
                        } else {
                            it.message
                        }
                        showErrorDialog(errorMessage)
                    }
                    AppLogger.error(tag, "ApiResult Error, error code:${it.code}, error message:${it.message}")
                }
                else -> {}
            }
        }
    }

    private fun setupClickListeners() {
        binding.backButton.setOnClickListener(clickListener)
    }

    private fun setupSwitchListeners() {
        // Prevent onCheckedChanged from being triggered when setChecked is executed in the code:
        //   only a change that follows a touch on the switch is handled.
        binding.wanSwitch.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                touched = true
            }
            // Returning false leaves the touch unconsumed, so the switch still toggles and fires
            // its checked-change listener.
            false
        }
        binding.wanSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (touched) {
                // Called on the view model before the dialog opens; the status itself is only sent
                // from onPositive.
                viewModel.setEthernetSwitch()
                // The change restarts the router: it is sent only once the dialog confirms it.
                ShareBottomDialogFragment.create(
                    dialogTitle = getString(R.string.settings_ethernet_wan),
                    dialogContent = getString(R.string.ethernet_wan_dialog_content),
                    dialogButtonContentArray = listOf(getString(R.string.button_proceed), getString(R.string.button_cancel)),
                    dialogButtonEvent = AppConfig.DIALOG_BUTTON_EVENT.REBOOT,
                    listener = this
                ).show(parentFragmentManager, "ShareBottomSheetDialogFragment")
            }
            // Cleared after every change, touched or not, so a later setChecked from code is not
            // taken for a user change.
            touched = false
        }
    }

    override fun onPause() {
        super.onPause()
        // Any loading indicator is hidden when the screen leaves the foreground.
        hideLoading()
    }

    override fun onResume() {
        super.onResume()

        logScreen(tag)
        hideLoading()
        initCommon()
        // Reset before the status fetch, so a switch update coming from the fetched status is not
        // treated as a user change.
        touched = false
        viewModel.getEthernetWanStatus()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, unnamed.LayoutIds.fragment_ethernet_wan, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val application = requireActivity().application
        val viewModelFactory = AppViewModelFactory(application)

        // Scoped to this fragment, so ViewModelProvider returns the same instance for as long as
        // the fragment lives.
        viewModel = ViewModelProvider(this, viewModelFactory).get(EthernetWanViewModel::class.java)
        binding.viewModel = viewModel

        // Both observers use viewLifecycleOwner, so they stop with the view and are not stacked
        // when the view is created again.
        viewModel.resultLiveData.observe(viewLifecycleOwner) { handleUrlResult(it) }
        viewModel.wanResultLiveData.observe(viewLifecycleOwner) { handleRebootResult(it) }

        setupSwitchListeners()
        setupClickListeners()
    }

    /**
     * The proceed button on the confirmation dialog sends the new WAN status through the view
     * model.
     */
    override fun onPositive(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT, returnValue: String) {
        AppLogger.info(tag, "dialog positive button click")
        hideLoading()
        viewModel.setEthernetWanStatus()
    }

    /**
     * Cancel fetches the status again, so the switch can be brought back in line with the router
     * instead of the user's toggle.
     */
    override fun onNegative(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {
        hideLoading()
        viewModel.getEthernetWanStatus()
    }

    /**
     * Closing the dialog without pressing a button makes no request.
     */
    override fun onClose(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {}

}
