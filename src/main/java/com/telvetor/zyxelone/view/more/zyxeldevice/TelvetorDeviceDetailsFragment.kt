/*
 * Shows the details of the device at sharedDataViewModel.selectedDeviceIndex and lets the user
 * rename it, reboot or reset it, upgrade its firmware, open its LED lights page, browse its
 * connected end devices and open a web view. onViewCreated creates three fragment-scoped view
 * models from one factory and routes each observable they expose to a private handler. Each
 * handler unwraps its Handle once and then updates the binding, writes shared state or navigates.
 * Each resume fetches the device list, and its arrival refreshes the UI and starts the view model
 * timer. A non-zero signalValue starts a three-second RSRP poll on refreshTimer, which is
 * cancelled on pause, on destroy, before each reboot, reset or upgrade, and on errors from three
 * result streams.
 */
package com.telvetor.zyxelone.view.more.zyxeldevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.sharedPreferences.EndDeviceInfo
import com.telvetor.zyxelone.model.data.sharedPreferences.TelvetorDeviceInfo
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.util.AppConfig.COUNTDOWN_LOADING_TYPE
import com.telvetor.zyxelone.util.AppConfig.DIALOG_BUTTON_EVENT
import com.telvetor.zyxelone.util.AppConfig.DIALOG_TYPE.STYLE_NORMAL
import com.telvetor.zyxelone.view.common.shareBottomDialog.ShareBottomDialogFragment
import com.telvetor.zyxelone.viewModel.devices.DeviceListViewModel
import com.telvetor.zyxelone.viewModel.more.zyxeldevice.TelvetorDeviceDetailViewModel
import com.telvetor.zyxelone.viewModel.more.zyxeldevice.TelvetorDeviceListViewModel
import java.util.Timer
import java.util.TimerTask
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import androidx.databinding.DataBindingUtil
import unnamed.ConnectedDevicesAdapter
import unnamed.DialogCallback
import unnamed.DrawableIds as IconRes
import unnamed.ResourceIds as IdRes
import unnamed.LayoutIds as LayoutRes
import unnamed.StringResourceIds
import unnamed.TelvetorDeviceDetailBinding

class TelvetorDeviceDetailsFragment : BaseBindingFragment<TelvetorDeviceDetailBinding>(),
    DialogCallback {
    /**
     * The simple class name serves both as the log tag and as the screen name passed to logScreen
     * on each resume.
     */
    private val logTag = TelvetorDeviceDetailsFragment::class.java.simpleName
    /**
     * These three lateinit view models are assigned at the start of onViewCreated. Every observer,
     * and the click listener, reads them only after that point.
     */
    private lateinit var viewModel: TelvetorDeviceDetailViewModel
    private lateinit var telvetorDeviceListViewModel: TelvetorDeviceListViewModel
    private lateinit var deviceListViewModel: DeviceListViewModel
    /**
     * Assigned only in handleConnectedDevices and read only there, so it is never read before it
     * is set.
     */
    private lateinit var connectedDeviceList: List<EndDeviceInfo>
    /**
     * Holds the last device list delivered to handleTelvetorDeviceList. The reset and reboot
     * dialogs index into it by selectedDeviceIndex to read deviceRole.
     */
    private var telvetorDeviceInfoList: List<TelvetorDeviceInfo> = emptyList()
    /**
     * Set just before each dialog is built and handed to it as dialogButtonEvent. onPositive gets
     * the same value back to choose between reboot and reset.
     */
    private var pendingButtonEvent: DIALOG_BUTTON_EVENT = DIALOG_BUTTON_EVENT.REBOOT
    /**
     * A var because startRsrpPolling swaps in a fresh Timer each time. A Timer that has been
     * cancelled rejects any further schedule call.
     */
    private var refreshTimer = Timer()
    /**
     * Only "MPRO" and "AIR" make the dialogs look up the device role. Because the default is
     * "AIR", that lookup applies even before any deviceInfo value has arrived.
     */
    private var modelType = "AIR"

    /**
     * attachToRoot is false because the fragment framework attaches the returned root view itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutRes.fragment_telvetor_device_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val application = requireActivity().application
        val viewModelFactory = AppViewModelFactory(application)
        // Passing this as the owner scopes all three view models to this fragment. The same
        // instances come back after a configuration change for as long as the fragment lives.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(TelvetorDeviceDetailViewModel::class.java)
        telvetorDeviceListViewModel =
            ViewModelProvider(this, viewModelFactory).get(TelvetorDeviceListViewModel::class.java)
        deviceListViewModel =
            ViewModelProvider(this, viewModelFactory).get(DeviceListViewModel::class.java)

        // Hands the detail view model to the layout so its binding expressions can read from it.
        with(binding) {
            setViewModel(this@TelvetorDeviceDetailsFragment.viewModel)
        }

        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and are not stacked up again when the view is recreated. The stream-to-handler pairing
        // is set here alone, so change it here.
        viewModel.deviceList.observe(viewLifecycleOwner) { handle ->
            handleUrlCheckResult(handle)
        }
        telvetorDeviceListViewModel.apiResult.observe(viewLifecycleOwner) { handle ->
            handleDeviceActionResult(handle)
        }
        deviceListViewModel.deviceList.observe(viewLifecycleOwner) { handle ->
            handleStatusResult(handle)
        }
        telvetorDeviceListViewModel.telvetorDeviceList.observe(viewLifecycleOwner) { handle ->
            handleTelvetorDeviceList(handle)
        }
        viewModel.deviceInfoLoaded.observe(viewLifecycleOwner) { handle ->
            handleLoadingState(handle)
        }
        // Only this stream can start RSRP polling. viewModel.rsrp then carries each polled value
        // to the text.
        viewModel.signalValue.observe(viewLifecycleOwner) { handle ->
            handleFirstRsrpResponse(handle)
        }
        viewModel.rsrp.observe(viewLifecycleOwner) { handle ->
            handleRsrpResponse(handle)
        }
        viewModel.deviceInfo.observe(viewLifecycleOwner) { handle ->
            handleModelTypeUpdate(handle)
        }
        deviceListViewModel.lanList.observe(viewLifecycleOwner) { handle ->
            handleDeviceSelected(handle)
        }
        viewModel.connectedDeviceList.observe(viewLifecycleOwner) { handle ->
            handleConnectedDevices(handle)
        }
        // fwUpdateNotify values are consumed so they count as handled, but they change nothing on
        // screen.
        viewModel.fwUpdateNotify.observe(viewLifecycleOwner) { handle ->
            handleNoOp(handle)
        }
        viewModel.cellWan.observe(viewLifecycleOwner) { handle ->
            handleGuiIp(handle)
        }
        viewModel.rebootStatus.observe(viewLifecycleOwner) { handle ->
            handleRebootResult(handle)
        }
        viewModel.resetStatus.observe(viewLifecycleOwner) { handle ->
            handleResetResult(handle)
        }
        viewModel.rebootAirStatus.observe(viewLifecycleOwner) { handle ->
            handleExtenderRebootResult(handle)
        }
        // fwUpdateStatus is routed to the extender reset handler.
        viewModel.fwUpdateStatus.observe(viewLifecycleOwner) { handle ->
            handleExtenderResetResult(handle)
        }
        // signalImage carries a String that becomes the firmware version for the countdown screen.
        viewModel.signalImage.observe(viewLifecycleOwner) { handle ->
            handleFirmwareUpdate(handle)
        }
        // rssiImage and rssiResult both set imageView2, so whichever arrives last decides the
        // icon.
        viewModel.rssiImage.observe(viewLifecycleOwner) { handle ->
            handleSignalImage(handle)
        }
        viewModel.rssiResult.observe(viewLifecycleOwner) { handle ->
            handleExtenderRssiImage(handle)
        }

        // Sets the selected state on these three text views. Any selected-state behaviour the
        // layout defines for them takes effect right away.
        binding.textView7.isSelected = true
        binding.textView8.isSelected = true
        binding.textView2.isSelected = true

        // Loading stays on until one of the handlers calls hideLoading: the connected-device
        // chain, a false deviceInfoLoaded value, or an error.
        showLoading()
        // Listeners are attached only after the binding and view models exist, so no click can
        // reach an unassigned lateinit field.
        setClickListeners()
    }

    /**
     * Dismissing the dialog or tapping its negative button changes nothing, so any RSRP polling
     * keeps running.
     */
    override fun onNegative(dialogButtonEvent: DIALOG_BUTTON_EVENT) {
    }

    override fun onClose(dialogButtonEvent: DIALOG_BUTTON_EVENT) {
    }

    /**
     * Reached from the bottom dialog with the event that was stored in pendingButtonEvent. Each
     * branch stops polling first so no getRSRP call overlaps the request. It then shows loading
     * until the matching status handler calls hideLoading. Any other event does nothing.
     */
    override fun onPositive(dialogButtonEvent: DIALOG_BUTTON_EVENT, returnValue: String) {
        when (dialogButtonEvent) {
            DIALOG_BUTTON_EVENT.REBOOT -> {
                refreshTimer.cancel()
                showLoading()
                viewModel.reboot(sharedDataViewModel.selectedDeviceIndex)
            }

            DIALOG_BUTTON_EVENT.RESET -> {
                refreshTimer.cancel()
                showLoading()
                viewModel.reset(sharedDataViewModel.selectedDeviceIndex)
            }

            else -> {}
        }
    }

    /**
     * Hides any loading shown and stops polling. onResume does not restart polling directly;
     * polling starts again only when a new non-zero signalValue arrives.
     */
    override fun onPause() {
        super.onPause()
        hideLoading()
        refreshTimer.cancel()
    }

    /**
     * Cancelling again here does no harm, because Timer.cancel has no effect on a Timer that is
     * already cancelled.
     */
    override fun onDestroy() {
        super.onDestroy()
        refreshTimer.cancel()
    }

    /**
     * Runs every time the fragment becomes visible, so the device list and the view model timer
     * are refreshed after each return to this screen.
     */
    override fun onResume() {
        super.onResume()
        logScreen(logTag)
        initCommon()
        // Reloading the device list leads to handleTelvetorDeviceList, which refreshes the UI and
        // restarts the view model timer for the selected index.
        telvetorDeviceListViewModel.getTelvetorDeviceInfoList()
    }

    /**
     * All nine views share one listener. A view added here also needs a branch in clickListener,
     * or clicks on it do nothing.
     */
    private fun setClickListeners() {

        with(binding) {
            imageView1.setOnClickListener(clickListener)
            imageView7.setOnClickListener(clickListener)
            textView7.setOnClickListener(clickListener)
            textView29.setOnClickListener(clickListener)
            textView15.setOnClickListener(clickListener)
            containerLayout.setOnClickListener(clickListener)
            textView1.setOnClickListener(clickListener)
            textView4.setOnClickListener(clickListener)
            imageView6.setOnClickListener(clickListener)
        }
    }

    /**
     * Created as the fragment is constructed, before the binding exists. It reads binding only
     * when a click happens, by which time onViewCreated has run. The clicked view is matched by
     * equality against the binding's views.
     */
    private val clickListener = View.OnClickListener {
        when (it) {
            binding.imageView1 -> findNavController().navigateUp()
            // The image and the text view both open the rename screen.
            binding.imageView7,
            binding.textView7 -> findNavController().navigate(IdRes.action_navigation_telvetor_device_details_to_navigation_telvetor_device_rename)

            // Stops polling and shows loading, then asks the view model to upgrade the selected
            // device's firmware.
            binding.textView29 -> {
                refreshTimer.cancel()
                showLoading()
                viewModel.upgradeFirmware(sharedDataViewModel.selectedDeviceIndex)
            }

            // Builds the reset confirmation. For example, with modelType "MPRO" and a selected
            // entry whose deviceRole is anything other than "Controller", isController becomes
            // false and the single-device title and content are used.
            binding.textView15 -> {
                var isController = true
                // isController starts as true. An empty device list (it stays empty until
                // handleTelvetorDeviceList assigns it), or a model other than MPRO or AIR, keeps the
                // "all" wording. The selected index must lie within a list that has arrived.
                if (telvetorDeviceInfoList.isNotEmpty()) {
                    if (modelType == "MPRO" || modelType == "AIR") {
                        isController =
                            telvetorDeviceInfoList[sharedDataViewModel.selectedDeviceIndex].deviceRole == "Controller"
                    }
                }
                // Stored before the dialog is built, so a positive tap reports RESET back to
                // onPositive.
                pendingButtonEvent = DIALOG_BUTTON_EVENT.RESET
                val dialogBtnList = listOf(getString(StringResourceIds.button_reset))
                val title =
                    if (isController) getString(StringResourceIds.my_telvetor_devices_detail_reset_all_title) else getString(
                        StringResourceIds.my_telvetor_devices_detail_reset_title
                    )
                val content =
                    if (isController) getString(StringResourceIds.my_telvetor_devices_detail_reset_all_content) else getString(
                        StringResourceIds.my_telvetor_devices_detail_reset_content
                    )
                // listener = this routes the button result to onPositive. The tag is the name
                // under which parentFragmentManager holds the dialog.
                ShareBottomDialogFragment.create(
                    STYLE_NORMAL,
                    title,
                    content,
                    dialogBtnList,
                    null,
                    dialogButtonEvent = pendingButtonEvent,
                    listener = this,
                ).show(parentFragmentManager, "ShareBottomSheetDialogFragment")
            }

            // Same role logic as the reset branch, but this builds the reboot confirmation.
            binding.containerLayout -> {
                var isController = true
                if (telvetorDeviceInfoList.isNotEmpty()) {
                    if (modelType == "MPRO" || modelType == "AIR") {
                        isController =
                            telvetorDeviceInfoList[sharedDataViewModel.selectedDeviceIndex].deviceRole == "Controller"
                    }
                }
                // Stored before the dialog is built, so a positive tap reports REBOOT back to
                // onPositive.
                pendingButtonEvent = DIALOG_BUTTON_EVENT.REBOOT
                val dialogBtnList = listOf(getString(StringResourceIds.button_reboot))
                val title =
                    if (isController) getString(StringResourceIds.my_telvetor_devices_detail_reboot_all_title) else getString(
                        StringResourceIds.my_telvetor_devices_detail_reboot_title
                    )
                // Only the single-device reboot text is formatted, with selectedDeviceName filling
                // the string's placeholder. The "all" text is used as it stands.
                val content =
                    if (isController) getString(StringResourceIds.my_telvetor_devices_detail_reboot_all_content) else String.format(
                        getString(StringResourceIds.my_telvetor_devices_detail_reboot_content),
                        sharedDataViewModel.selectedDeviceName
                    )
                ShareBottomDialogFragment.create(
                    STYLE_NORMAL,
                    title,
                    content,
                    dialogBtnList,
                    null,
                    dialogButtonEvent = pendingButtonEvent,
                    listener = this,
                ).show(parentFragmentManager, "ShareBottomSheetDialogFragment")
            }

            // Opens the full list of connected devices. textView1 is visible only when there are
            // more than three.
            binding.textView1 -> findNavController().navigate(IdRes.action_navigation_telvetor_device_details_to_navigation_telvetor_device_all_connected_devices)
            // Both views open the LED lights screen.
            binding.textView4,
            binding.imageView6 -> findNavController().navigate(IdRes.action_navigation_telvetor_device_details_to_navigation_telvetor_device_led_lights)
        }
    }

    // Polls the RSRP value every 3 seconds.
    private fun startRsrpPolling() {
        // Cancels the current timer first so that two polls never run at once. A new Timer is then
        // created because a cancelled one cannot schedule tasks. Delay 0 makes the first getRSRP
        // call at once, then one every 3000 ms, on the Timer's own background thread.
        refreshTimer.cancel()
        refreshTimer = Timer()
        refreshTimer.schedule(object : TimerTask() {
            override fun run() {
                AppLogger.debug(logTag, "startRSRPApi")
                viewModel.getRSRP()
            }
        }, 0, 3000)
    }

    /**
     * Handles viewModel.deviceList. Success is only logged. An error stops polling, clears loading
     * and shows exactly one dialog.
     */
    private fun handleUrlCheckResult(handle: Handle<ApiResult<*>>) {
        val handled = handle.getContentIfNotHandled() ?: return
        when (handled) {
            is ApiResult.Success -> {
                AppLogger.debug(logTag, "ApiResult Success URL: ${handled.url}")
            }

            is ApiResult.Error -> {
                refreshTimer.cancel()
                hideLoading()
                AppLogger.error(logTag, "ApiResult Error, error code:${handled.code}, error message:${handled.message}")
                handled.message?.let {
                    // The message is matched case-insensitively against the localized timeout
                    // string. A match shows the timeout title and returns, so only one dialog
                    // appears. A null or empty message skips this test and falls back to the
                    // generic error content.
                    if (it.isNotEmpty() && it.contains(getString(StringResourceIds.timeout), true)) {
                        showTimeoutDialog(
                            Pair(
                                getString(StringResourceIds.dialog_api_timeout_title),
                                getString(StringResourceIds.dialog_api_error_content)
                            )
                        )
                        return
                    }
                }
                // A non-empty message is shown as it is. A null or empty message falls through the
                // elvis to the generic error content.
                handled.message?.takeIf { it.isNotEmpty() }?.let {
                    showErrorDialog(it)
                } ?: let {
                    showErrorDialog(getString(StringResourceIds.dialog_api_error_content))
                }
            }
        }
    }

    /**
     * Zero means no polling is started. Any other value, negative included, starts polling, and a
     * repeat value restarts the timer because startRsrpPolling cancels the old one first.
     */
    private fun handleFirstRsrpResponse(handle: Handle<Int>) {
        val handled = handle.getContentIfNotHandled() ?: return
        AppLogger.debug(logTag, "firstRsrpResponse: $handled")
        if (handled != 0) startRsrpPolling()
    }

    /**
     * -1 is shown as "--". Every other value, 0 included, is shown as a number: -95 becomes "-95".
     */
    private fun handleRsrpResponse(handle: Handle<Int>) {
        val handled = handle.getContentIfNotHandled() ?: return
        AppLogger.debug(logTag, "rsrpResponse: $handled")
        binding.textView9.text =
            when (handled) {
                -1 -> "--"
                else -> handled.toString()
            }
    }

    /**
     * Only stored here. It is read when the reset or reboot dialog is built.
     */
    private fun handleModelTypeUpdate(handle: Handle<String>) {
        val handled = handle.getContentIfNotHandled() ?: return
        AppLogger.debug(logTag, "modelTypeObservable: $handled")
        modelType = handled
    }

    /**
     * The lanList content is ignored. Its arrival only triggers the connected-device fetch for the
     * selected index.
     */
    private fun handleDeviceSelected(handle: Handle<*>) {
        handle.getContentIfNotHandled() ?: return
        viewModel.getConnectedDeviceList(sharedDataViewModel.selectedDeviceIndex)
    }

    /**
     * This is the end of the loading chain started by a true deviceInfoLoaded, so it always calls
     * hideLoading. An empty list hides l1. Otherwise at most three rows are shown. For example,
     * five devices give three rows with textView1 visible, and exactly three give three rows with
     * textView1 gone.
     */
    private fun handleConnectedDevices(handle: Handle<List<EndDeviceInfo>>) {
        val handled = handle.getContentIfNotHandled() ?: return
        AppLogger.debug(logTag, "observe connectedDeviceList: $handled")
        connectedDeviceList = handled
        if (connectedDeviceList.isEmpty()) {
            binding.l1.visibility = View.GONE
        } else {
            val recyclerView = binding.recyclerView
            recyclerView.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(requireContext())
                // A fresh layout manager and adapter are set on every emission, so the rows always
                // match the latest list. Tapping a row stores the first callback argument in
                // selectedEndDevice before navigating.
                adapter = ConnectedDevicesAdapter(connectedDeviceList.take(3)) { list, _ ->
                    sharedDataViewModel.selectedEndDevice = list
                    recyclerView.findNavController()
                        .navigate(IdRes.action_navigation_telvetor_device_details_to_navigation_device_details)
                }
            }
            binding.l1.visibility = View.VISIBLE
            if (connectedDeviceList.size > 3) binding.textView1.visibility = View.VISIBLE
            else binding.textView1.visibility = View.GONE
        }
        hideLoading()
    }

    /**
     * Consuming the content marks it handled, so it is not delivered to this handler again.
     */
    private fun handleNoOp(handle: Handle<*>) {
        handle.getContentIfNotHandled() ?: return
    }

    /**
     * Handles cellWan. The address is written to sharedDataViewModel before navigating, so it is
     * already set when the web view destination opens.
     */
    private fun handleGuiIp(handle: Handle<String>) {
        val handled = handle.getContentIfNotHandled() ?: return
        AppLogger.debug(logTag, "GUI IP: $handled")
        sharedDataViewModel.guiAddress = handled
        findNavController().navigate(IdRes.action_navigation_telvetor_device_details_to_navigation_gui_web_view)
    }

    /**
     * Clears loading in both outcomes. On success, countdownLoadingType is set to REBOOT before
     * navigating, and the back stack is left as it is. On error, polling is already stopped
     * because onPositive cancelled it, so only the dialog logic remains.
     */
    private fun handleRebootResult(handle: Handle<ApiResult<*>>) {
        val handled = handle.getContentIfNotHandled() ?: return
        hideLoading()
        when (handled) {
            is ApiResult.Success -> {
                AppLogger.debug(logTag, "ApiResult Success URL: ${handled.url}")
                sharedDataViewModel.countdownLoadingType = COUNTDOWN_LOADING_TYPE.REBOOT
                findNavController().navigate(IdRes.action_navigation_to_navigation_countdown_loading)
            }

            is ApiResult.Error -> {
                AppLogger.error(logTag, "ApiResult Error, error code:${handled.code}, error message:${handled.message}")
                handled.message?.let {
                    if (it.isNotEmpty() && it.contains(getString(StringResourceIds.timeout), true)) {
                        showTimeoutDialog(
                            Pair(
                                getString(StringResourceIds.dialog_api_timeout_title),
                                getString(StringResourceIds.dialog_api_error_content)
                            )
                        )
                        return
                    }
                }
                handled.message?.takeIf { it.isNotEmpty() }?.let {
                    showErrorDialog(it)
                } ?: let {
                    showErrorDialog(getString(StringResourceIds.dialog_api_error_content))
                }
            }
        }
    }

    /**
     * Same flow as the reboot handler, but the countdown type is RESET.
     */
    private fun handleResetResult(handle: Handle<ApiResult<*>>) {
        val handled = handle.getContentIfNotHandled() ?: return
        hideLoading()
        when (handled) {
            is ApiResult.Success -> {
                AppLogger.debug(logTag, "ApiResult Success URL: ${handled.url}")
                sharedDataViewModel.countdownLoadingType = COUNTDOWN_LOADING_TYPE.RESET
                findNavController().navigate(IdRes.action_navigation_to_navigation_countdown_loading)
            }

            is ApiResult.Error -> {
                AppLogger.error(logTag, "ApiResult Error, error code:${handled.code}, error message:${handled.message}")
                handled.message?.let {
                    if (it.isNotEmpty() && it.contains(getString(StringResourceIds.timeout), true)) {
                        showTimeoutDialog(
                            Pair(
                                getString(StringResourceIds.dialog_api_timeout_title),
                                getString(StringResourceIds.dialog_api_error_content)
                            )
                        )
                        return
                    }
                }
                handled.message?.takeIf { it.isNotEmpty() }?.let {
                    showErrorDialog(it)
                } ?: let {
                    showErrorDialog(getString(StringResourceIds.dialog_api_error_content))
                }
            }
        }
    }

    /**
     * Handles telvetorDeviceListViewModel.apiResult. Success is only logged. An error stops
     * polling and clears loading before choosing between the timeout dialog and the error dialog.
     */
    private fun handleDeviceActionResult(handle: Handle<ApiResult<*>>) {
        val handled = handle.getContentIfNotHandled() ?: return
        when (handled) {
            is ApiResult.Success -> {
                AppLogger.debug(logTag, "ApiResult Success URL: ${handled.url}")
            }

            is ApiResult.Error -> {
                refreshTimer.cancel()
                hideLoading()
                AppLogger.error(logTag, "ApiResult Error, error code:${handled.code}, error message:${handled.message}")
                handled.message?.let {
                    if (it.isNotEmpty() && it.contains(getString(StringResourceIds.timeout), true)) {
                        showTimeoutDialog(
                            Pair(
                                getString(StringResourceIds.dialog_api_timeout_title),
                                getString(StringResourceIds.dialog_api_error_content)
                            )
                        )
                        return
                    }
                }
                handled.message?.takeIf { it.isNotEmpty() }?.let {
                    showErrorDialog(it)
                } ?: let {
                    showErrorDialog(getString(StringResourceIds.dialog_api_error_content))
                }
            }
        }
    }

    /**
     * Handles rebootAirStatus. On success, popUpTo with inclusive removes
     * navigation_telvetor_device_list and every destination above it, this fragment included. The
     * countdown screen therefore opens on a back stack that no longer leads here.
     */
    private fun handleExtenderRebootResult(handle: Handle<ApiResult<*>>) {
        val handled = handle.getContentIfNotHandled() ?: return
        hideLoading()
        when (handled) {
            is ApiResult.Success -> {
                AppLogger.debug(logTag, "ApiResult Success URL: ${handled.url}")
                val navOptions = navOptions {
                    popUpTo(IdRes.navigation_telvetor_device_list) {
                        inclusive = true
                    }
                }
                // The countdown type must be set before navigate so that it is in place when the
                // countdown destination starts.
                sharedDataViewModel.countdownLoadingType = COUNTDOWN_LOADING_TYPE.EXTENDER_REBOOT
                findNavController().navigate(IdRes.action_navigation_to_navigation_countdown_loading, null, navOptions)
            }

            is ApiResult.Error -> {
                AppLogger.error(logTag, "ApiResult Error, error code:${handled.code}, error message:${handled.message}")
                handled.message?.let {
                    if (it.isNotEmpty() && it.contains(getString(StringResourceIds.timeout), true)) {
                        showTimeoutDialog(
                            Pair(
                                getString(StringResourceIds.dialog_api_timeout_title),
                                getString(StringResourceIds.dialog_api_error_content)
                            )
                        )
                        return
                    }
                }
                handled.message?.takeIf { it.isNotEmpty() }?.let {
                    showErrorDialog(it)
                } ?: let {
                    showErrorDialog(getString(StringResourceIds.dialog_api_error_content))
                }
            }
        }
    }

    /**
     * Handles fwUpdateStatus. It pops the back stack in the same way as the extender reboot
     * handler, but sets EXTENDER_RESET as the countdown type.
     */
    private fun handleExtenderResetResult(handle: Handle<ApiResult<*>>) {
        val handled = handle.getContentIfNotHandled() ?: return
        hideLoading()
        when (handled) {
            is ApiResult.Success -> {
                AppLogger.debug(logTag, "ApiResult Success URL: ${handled.url}")
                val navOptions = navOptions {
                    popUpTo(IdRes.navigation_telvetor_device_list) {
                        inclusive = true
                    }
                }
                sharedDataViewModel.countdownLoadingType = COUNTDOWN_LOADING_TYPE.EXTENDER_RESET
                findNavController().navigate(IdRes.action_navigation_to_navigation_countdown_loading, null, navOptions)
            }

            is ApiResult.Error -> {
                AppLogger.error(logTag, "ApiResult Error, error code:${handled.code}, error message:${handled.message}")
                handled.message?.let {
                    if (it.isNotEmpty() && it.contains(getString(StringResourceIds.timeout), true)) {
                        showTimeoutDialog(
                            Pair(
                                getString(StringResourceIds.dialog_api_timeout_title),
                                getString(StringResourceIds.dialog_api_error_content)
                            )
                        )
                        return
                    }
                }
                handled.message?.takeIf { it.isNotEmpty() }?.let {
                    showErrorDialog(it)
                } ?: let {
                    showErrorDialog(getString(StringResourceIds.dialog_api_error_content))
                }
            }
        }
    }

    /**
     * Handles signalImage. The received String is saved as firmwareVersion with type UPDATE_FW,
     * then the countdown opens without popping, so back returns here.
     */
    private fun handleFirmwareUpdate(handle: Handle<String>) {
        val handled = handle.getContentIfNotHandled() ?: return
        hideLoading()
        sharedDataViewModel.countdownLoadingType = COUNTDOWN_LOADING_TYPE.UPDATE_FW
        sharedDataViewModel.firmwareVersion = handled
        findNavController().navigate(IdRes.action_navigation_to_navigation_countdown_loading)
    }

    /**
     * Handles rssiImage. The five-step ladder maps EXCELLENT to signal_5 down to NOCONNECT to
     * signal_0, while ONLINE and OFFLINE use the main good and too-far icons.
     */
    private fun handleSignalImage(handle: Handle<AppConfig.ANALY_SIGN_IMG>) {
        val handled = handle.getContentIfNotHandled() ?: return
        when (handled) {
            AppConfig.ANALY_SIGN_IMG.EXCELLENT -> binding.imageView2.setImageResource(IconRes.home_icon_signal_5)
            AppConfig.ANALY_SIGN_IMG.GOOD -> binding.imageView2.setImageResource(IconRes.home_icon_signal_4)
            AppConfig.ANALY_SIGN_IMG.OKAY -> binding.imageView2.setImageResource(IconRes.home_icon_signal_3)
            AppConfig.ANALY_SIGN_IMG.POOR -> binding.imageView2.setImageResource(IconRes.home_icon_signal_2)
            AppConfig.ANALY_SIGN_IMG.BAD -> binding.imageView2.setImageResource(IconRes.home_icon_signal_1)
            AppConfig.ANALY_SIGN_IMG.NOCONNECT -> binding.imageView2.setImageResource(IconRes.home_icon_signal_0)
            AppConfig.ANALY_SIGN_IMG.ONLINE -> binding.imageView2.setImageResource(IconRes.main_icon_signal_good)
            AppConfig.ANALY_SIGN_IMG.OFFLINE -> binding.imageView2.setImageResource(IconRes.main_icon_signal_too_far)
        }
    }

    /**
     * Handles rssiResult. TOO_CLOSE shares the good icon, so only TOO_FAR shows the too-far icon.
     */
    private fun handleExtenderRssiImage(handle: Handle<AppConfig.EXTENDER_RSSI_RESULT>) {
        val handled = handle.getContentIfNotHandled() ?: return
        when (handled) {
            AppConfig.EXTENDER_RSSI_RESULT.GOOD,
            AppConfig.EXTENDER_RSSI_RESULT.TOO_CLOSE -> binding.imageView2.setImageResource(IconRes.main_icon_signal_good)

            AppConfig.EXTENDER_RSSI_RESULT.TOO_FAR -> binding.imageView2.setImageResource(IconRes.main_icon_signal_too_far)
        }
    }

    /**
     * Handles deviceListViewModel.deviceList. Success is only logged, and an error stops polling
     * and clears loading before showing the timeout or error dialog.
     */
    private fun handleStatusResult(handle: Handle<ApiResult<*>>) {
        val handled = handle.getContentIfNotHandled() ?: return
        when (handled) {
            is ApiResult.Success -> {
                AppLogger.debug(logTag, "ApiResult Success URL: ${handled.url}")
            }

            is ApiResult.Error -> {
                refreshTimer.cancel()
                hideLoading()
                AppLogger.error(logTag, "ApiResult Error, error code:${handled.code}, error message:${handled.message}")
                handled.message?.let {
                    if (it.isNotEmpty() && it.contains(getString(StringResourceIds.timeout), true)) {
                        showTimeoutDialog(
                            Pair(
                                getString(StringResourceIds.dialog_api_timeout_title),
                                getString(StringResourceIds.dialog_api_error_content)
                            )
                        )
                        return
                    }
                }
                handled.message?.takeIf { it.isNotEmpty() }?.let {
                    showErrorDialog(it)
                } ?: let {
                    showErrorDialog(getString(StringResourceIds.dialog_api_error_content))
                }
            }
        }
    }

    /**
     * The list is stored before the UI update, so the dialogs' role lookups see the latest
     * entries. updateUIbyDeviceInfo runs before startTimer, and both run again on every arrival.
     */
    private fun handleTelvetorDeviceList(handle: Handle<List<TelvetorDeviceInfo>>) {
        val handled = handle.getContentIfNotHandled() ?: return
        AppLogger.debug(logTag, "observe telvetorDeviceList: $handled")
        telvetorDeviceInfoList = handled
        viewModel.updateUIbyDeviceInfo(sharedDataViewModel.selectedDeviceIndex)
        viewModel.startTimer(sharedDataViewModel.selectedDeviceIndex)
    }

    /**
     * A true value starts the chain loadEndDeviceInfo, then lanList, then getConnectedDeviceList,
     * then handleConnectedDevices, which finally hides loading. A false value hides loading at
     * once.
     */
    private fun handleLoadingState(handle: Handle<Boolean>) {
        val handled: Boolean = handle.getContentIfNotHandled() ?: return
        if (handled) {
            deviceListViewModel.loadEndDeviceInfo()
        } else {
            hideLoading()
        }
    }
}
