package com.telvetor.zyxelone.view.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.viewModel.devices.DeviceDetailViewModel
import com.telvetor.zyxelone.viewModel.devices.DeviceListViewModel
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.FragmentDeviceDetailBinding
import unnamed.LayoutIds
import unnamed.ResourceIds
import unnamed.StringResourceIds
import unnamed.k10

/**
 * Shows one end device's details, lets the user block it and opens the rename screen.
 */
class DeviceDetailsFragment : BaseBindingFragment<FragmentDeviceDetailBinding>(){

    private val tag = "DevicesDetailsFragment"

    private lateinit var viewModel: DeviceDetailViewModel

    private lateinit var deviceListViewModel: DeviceListViewModel

    /**
     * Set on touch-down so the checked-change handler reacts only to a user toggle, not to a
     * change made in code.
     */
    private var isTouched: Boolean = false

    private var allEndDeviceList: List<*>? = null

    private fun handleClick(view: View) {
        when (view) {
            binding.backButton -> {
                findNavController().navigateUp()
            }
            binding.renameIconButton, binding.renameButton -> {
                findNavController().navigate(ResourceIds.action_navigation_device_details_to_navigation_device_rename)
            }
            else -> {
            }
        }
    }

    private fun handleApiResult(handle: Handle) {
        handle.getContentIfNotHandled<ApiResult>()?.let {
            when (it) {
                is ApiResult.Success -> {
                    AppLogger.log(tag, "ApiResult Success URL: ${it.url}")
                }
                is ApiResult.Error -> {
                    hideLoading()
                    AppLogger.logError(tag, "ApiResult Error, error code:${it.code}, error message:${it.message}")
                    // A message containing the localized timeout text, in any case, gets the
                    // timeout dialog. Any other error shows its own message, or the generic text
                    // when the message is null.
                    if (!it.message.isNullOrEmpty() && it.message!!.contains(getString(StringResourceIds.timeout), true)) {
                        showDialog(Pair(getString(StringResourceIds.dialog_api_timeout_title), getString(StringResourceIds.dialog_api_error_content)))
                    } else {
                        showErrorDialog(it.message ?: getString(StringResourceIds.dialog_api_error_content))
                    }
                }
            }
        }
    }

    private fun handleSecondApiResult(handle: Handle) {
        handle.getContentIfNotHandled<ApiResult>()?.let {
            when (it) {
                is ApiResult.Success -> {
                    AppLogger.log(tag, "ApiResult Success URL: ${it.url}")
                }
                is ApiResult.Error -> {
                    hideLoading()
                    AppLogger.logError(tag, "ApiResult Error, error code:${it.code}, error message:${it.message}")
                    if (!it.message.isNullOrEmpty() && it.message!!.contains(getString(StringResourceIds.timeout), true)) {
                        showDialog(Pair(getString(StringResourceIds.dialog_api_timeout_title), getString(StringResourceIds.dialog_api_error_content)))
                    } else {
                        showErrorDialog(it.message ?: getString(StringResourceIds.dialog_api_error_content))
                    }
                }
            }
        }
    }

    private fun handleDeviceUpdate(handle: Handle) {
        handle.getContentIfNotHandled<Boolean>()?.let {
            // The view model is bound again so the layout reflects the block result. Only failure
            // hides loading here; success reloads the device list.
            binding.viewModel = viewModel
            if (it) {
                deviceListViewModel.loadEndDeviceInfo()
            } else {
                hideLoading()
            }
        }
    }

    private fun handleEndDeviceList(handle: Handle) {
        handle.getContentIfNotHandled<List<*>>()?.let {
            AppLogger.log(tag, "observe allEndDeviceList: $it")
            allEndDeviceList = it
            // Each new list reselects the device passed in the navigation arguments.
            viewModel.selectDevice(args().endDeviceInfo)
        }
    }

    private fun handleLoadingState(handle: Handle) {
        handle.getContentIfNotHandled<Boolean>()?.let {
            // true hides the loading indicator; false leaves this screen.
            if (it) hideLoading() else findNavController().navigateUp()
        }
    }

    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            isTouched = true
        }
        // Returning false lets the switch still handle the touch and toggle.
        return false
    }

    private fun handleCheckedChange(buttonView: CompoundButton, isChecked: Boolean) {
        if (isTouched) {
            hideAllDialogs()
            // The switch's current state is used, and clearing isTouched makes later code-driven
            // changes be ignored until the next touch-down.
            val isChecked = binding.blockSwitch.isChecked
            viewModel.setBlockDevice(isChecked)
            isTouched = false
        }
    }
    private val onClickListener = View.OnClickListener { handleClick(it) }

    private fun bindSwitchListeners() {
        binding.blockSwitch.setOnTouchListener { view, event ->
            handleTouch(view, event)
        }
        binding.blockSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            handleCheckedChange(buttonView, isChecked)
        }
    }

    private fun bindClickListeners() {
        binding.backButton.setOnClickListener(onClickListener)
        binding.renameButton.setOnClickListener(onClickListener)
        binding.renameIconButton.setOnClickListener(onClickListener)
    }

    private fun setupLayout() {
        // Replaces the switch's layout params: wrap-content, pinned to the parent top and centred
        // horizontally by the start and end constraints.
        val lp = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        binding.blockSwitch.layoutParams = lp

        AppLogger.log(tag, "endDeviceInfo.ConnectType:"+args().endDeviceInfo.connectType)
        // Any connect type other than exactly "Ethernet" (case-sensitive) shows the Wi-Fi section
        // instead.
        if(args().endDeviceInfo.connectType != "Ethernet"){
            binding.ethernetInfoLayout.visibility = View.GONE
            binding.wifiInfoLayout.visibility = View.VISIBLE
        } else {
            binding.ethernetInfoLayout.visibility = View.VISIBLE
            binding.wifiInfoLayout.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        cleanUpView()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        logScreenView(tag)

        setupNavigation()
        hideAllDialogs()
        // Runs on every resume, including the return from the rename screen.
        viewModel.selectDevice(args().endDeviceInfo)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return k10.e(inflater, LayoutIds.fragment_device_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val application = requireActivity().application
        val sharedViewModelFactory = AppViewModelFactory(application)
        // Both view models are scoped to this fragment, so they live and die with it.
        viewModel = ViewModelProvider(this, sharedViewModelFactory).get(DeviceDetailViewModel::class.java)
        deviceListViewModel = ViewModelProvider(this, sharedViewModelFactory).get(DeviceListViewModel::class.java)

        binding.viewModel = viewModel

        viewModel.apiResult.observe(viewLifecycleOwner) {
            handleApiResult(it)
        }
        deviceListViewModel.deviceList.observe(viewLifecycleOwner) {
            handleSecondApiResult(it)
        }
        viewModel.blockResult.observe(viewLifecycleOwner) {
            handleDeviceUpdate(it)
        }
        deviceListViewModel.landList.observe(viewLifecycleOwner) {
            handleEndDeviceList(it)
        }
        viewModel.selectedResult.observe(viewLifecycleOwner) {
            handleLoadingState(it)
        }
        bindClickListeners()
        bindSwitchListeners()
        setupLayout()
    }
}
