/*
 * Shows the end device chosen in sharedDataViewModel and lets the user block or unblock it with a
 * switch. onViewCreated creates two fragment-scoped view models, subscribes to their one-shot
 * Handle results, wires the listeners and picks the LAN or Wi-Fi section. onResume then shows
 * loading and asks DeviceDetailViewModel to select the device. A touch-driven switch change sends
 * a block request; a successful result reloads the end-device list, and the reloaded list triggers
 * the selection again. Loading is hidden when a selection result is true or any request fails, and
 * a false selection result leaves the screen.
 */
package com.telvetor.zyxelone.view.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.sharedPreferences.EndDeviceInfo
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.viewModel.devices.DeviceDetailViewModel
import com.telvetor.zyxelone.viewModel.devices.DeviceListViewModel
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.DeviceDetailBinding as FragmentDeviceDetailBinding
import unnamed.LayoutIds
import unnamed.ResourceIds
import unnamed.StringResourceIds

class DeviceDetailsFragment : BaseBindingFragment<FragmentDeviceDetailBinding>(){

    private val tag = "DevicesDetailsFragment"

    private lateinit var viewModel: DeviceDetailViewModel

    private lateinit var deviceListViewModel: DeviceListViewModel

    /**
     * Set on ACTION_DOWN and cleared after the next checked change is handled, so only changes
     * that follow a touch send a block request; changes set from code arrive with it false and are
     * ignored.
     */
    private var isTouched: Boolean = false

    private var allEndDeviceList: List<*>? = null

    /**
     * The back arrow goes up one screen, the name text and its arrow both open the rename screen,
     * and any other view is ignored.
     */
    private fun handleClick(view: View) {
        when (view) {
            binding.imgBack -> {
                findNavController().navigateUp()
            }
            binding.imgNameNext, binding.txtDeviceName -> {
                findNavController().navigate(ResourceIds.action_navigation_device_details_to_navigation_device_rename)
            }
            else -> {
            }
        }
    }

    /**
     * Null content from getContentIfNotHandled is ignored, and Success only logs the URL. Error
     * hides loading, then shows the timeout dialog when the message contains the localized timeout
     * text, ignoring case. Otherwise it shows the error dialog with the message, or the generic
     * API error text when the message is null or empty.
     */
    private fun handleApiResult(handle: Handle<ApiResult<*>>) {
        handle.getContentIfNotHandled()?.let {
            when (it) {
                is ApiResult.Success -> {
                    AppLogger.log(tag, "ApiResult Success URL: ${it.url}")
                }
                is ApiResult.Error -> {
                    hideLoading()
                    AppLogger.error(tag, "ApiResult Error, error code:${it.code}, error message:${it.message}")
                    if (!it.message.isNullOrEmpty() && it.message!!.contains(getString(StringResourceIds.timeout), true)) {
                        showTimeoutDialog(Pair(getString(StringResourceIds.dialog_api_timeout_title), getString(StringResourceIds.dialog_api_error_content)))
                    } else {
                        showErrorDialog(it.message?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content))
                    }
                }
            }
        }
    }

    /**
     * Same handling as handleApiResult, applied to results from DeviceListViewModel.deviceList.
     */
    private fun handleSecondApiResult(handle: Handle<ApiResult<*>>) {
        handle.getContentIfNotHandled()?.let {
            when (it) {
                is ApiResult.Success -> {
                    AppLogger.log(tag, "ApiResult Success URL: ${it.url}")
                }
                is ApiResult.Error -> {
                    hideLoading()
                    AppLogger.error(tag, "ApiResult Error, error code:${it.code}, error message:${it.message}")
                    if (!it.message.isNullOrEmpty() && it.message!!.contains(getString(StringResourceIds.timeout), true)) {
                        showTimeoutDialog(Pair(getString(StringResourceIds.dialog_api_timeout_title), getString(StringResourceIds.dialog_api_error_content)))
                    } else {
                        showErrorDialog(it.message?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content))
                    }
                }
            }
        }
    }

    /**
     * Handles the answer to a block request. True reloads the end-device info and keeps loading
     * visible until the reloaded list leads to a new selection result; false hides loading.
     * binding.viewModel is assigned again in both cases.
     */
    private fun handleDeviceUpdate(handle: Handle<Boolean>) {
        handle.getContentIfNotHandled()?.let {
            binding.viewModel = viewModel
            if (it) {
                deviceListViewModel.loadEndDeviceInfo()
            } else {
                hideLoading()
            }
        }
    }

    /**
     * Keeps the reloaded list and runs the selection again for the same shared device; the outcome
     * arrives through selectedResult.
     */
    private fun handleEndDeviceList(handle: Handle<List<EndDeviceInfo>>) {
        handle.getContentIfNotHandled()?.let {
            AppLogger.log(tag, "observe allEndDeviceList: $it")
            allEndDeviceList = it
            viewModel.selectDevice(sharedDataViewModel.selectedEndDevice)
        }
    }

    /**
     * True hides the loading indicator; false navigates back up instead.
     */
    private fun handleLoadingState(handle: Handle<Boolean>) {
        handle.getContentIfNotHandled()?.let {
            if (it) hideLoading() else findNavController().navigateUp()
        }
    }

    /**
     * Returns false so the touch is not consumed and the switch still toggles as usual.
     */
    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            isTouched = true
        }
        return false
    }

    private fun handleCheckedChange(buttonView: CompoundButton, isChecked: Boolean) {
        if (isTouched) {
            showLoading()
            // Reads the switch directly; this local shadows the listener parameter and holds the
            // same new state.
            val isChecked = binding.switchBlock.isChecked
            viewModel.setBlockDevice(isChecked)
            // Resetting here means each touch allows one block request.
            isTouched = false
        }
    }
    /**
     * One listener is shared by the three clickable views; handleClick tells them apart by
     * identity.
     */
    private val onClickListener = View.OnClickListener { handleClick(it) }

    private fun bindSwitchListeners() {
        binding.switchBlock.setOnTouchListener { view, event ->
            handleTouch(view, event)
        }
        binding.switchBlock.setOnCheckedChangeListener { buttonView, isChecked ->
            handleCheckedChange(buttonView, isChecked)
        }
    }

    private fun bindClickListeners() {
        binding.imgBack.setOnClickListener(onClickListener)
        binding.txtDeviceName.setOnClickListener(onClickListener)
        binding.imgNameNext.setOnClickListener(onClickListener)
    }

    /**
     * Replaces the switch's layout params with wrap-content ones pinned to the parent's top, start
     * and end. This centers the switch horizontally and drops any margins or constraints from the
     * layout file, and it only takes effect when the switch's parent is a ConstraintLayout.
     */
    private fun setupLayout() {
        val lp = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        binding.switchBlock.layoutParams = lp

        AppLogger.log(tag, "endDeviceInfo.ConnectType:"+sharedDataViewModel.selectedEndDevice.connectType)
        // Only the exact, case-sensitive value Ethernet shows the LAN group; any other connect
        // type shows the Wi-Fi group.
        if(sharedDataViewModel.selectedEndDevice.connectType != "Ethernet"){
            binding.groupDeviceLanInfo.visibility = View.GONE
            binding.groupDeviceWifiInfo.visibility = View.VISIBLE
        } else {
            binding.groupDeviceLanInfo.visibility = View.VISIBLE
            binding.groupDeviceWifiInfo.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        releaseViewResources()
        super.onDestroyView()
    }

    /**
     * Runs on every return to the screen, such as coming back from the rename screen. Each time,
     * loading is shown and the device is selected again until selectedResult hides loading or
     * leaves.
     */
    override fun onResume() {
        super.onResume()
        logScreen(tag)

        initCommon()
        showLoading()
        viewModel.selectDevice(sharedDataViewModel.selectedEndDevice)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // attachToParent is false because the fragment manager attaches the returned view, not
        // this call.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_device_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val application = requireActivity().application
        val sharedViewModelFactory = AppViewModelFactory(application)
        // Both providers are keyed on this fragment, so the two view models live as long as the
        // fragment.
        viewModel = ViewModelProvider(this, sharedViewModelFactory).get(DeviceDetailViewModel::class.java)
        deviceListViewModel = ViewModelProvider(this, sharedViewModelFactory).get(DeviceListViewModel::class.java)

        binding.viewModel = viewModel

        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // registered again with each new view.
        viewModel.apiResult.observe(viewLifecycleOwner) {
            handleApiResult(it)
        }
        deviceListViewModel.deviceList.observe(viewLifecycleOwner) {
            handleSecondApiResult(it)
        }
        viewModel.blockResult.observe(viewLifecycleOwner) {
            handleDeviceUpdate(it)
        }
        deviceListViewModel.lanList.observe(viewLifecycleOwner) {
            handleEndDeviceList(it)
        }
        viewModel.selectedResult.observe(viewLifecycleOwner) {
            handleLoadingState(it)
        }
        // Listeners and layout setup come after the view models are assigned, because the handlers
        // they trigger use viewModel and sharedDataViewModel.
        bindClickListeners()
        bindSwitchListeners()
        setupLayout()
    }
}
