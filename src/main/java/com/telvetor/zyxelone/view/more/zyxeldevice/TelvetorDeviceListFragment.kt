/*
 * Shows the list of managed devices and offers "reboot all" and "reset all" actions, driven by
 * observers on TelvetorDeviceListViewModel. onViewCreated asks for the model type, and
 * handleModelType stores it and only then requests the device list, so each adapter built in
 * showDeviceList receives that type. Tapping a row records the device's index, name and model in
 * sharedDataViewModel before navigating to the details screen. The reboot and reset buttons open a
 * confirmation bottom dialog whose positive answer returns through onPositive. The result
 * observers then hide the loading view and either open the countdown screen or show a timeout or
 * error dialog.
 */
package com.telvetor.zyxelone.view.more.zyxeldevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.sharedPreferences.TelvetorDeviceInfo
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.view.common.shareBottomDialog.ShareBottomDialogFragment
import com.telvetor.zyxelone.viewModel.more.zyxeldevice.TelvetorDeviceListViewModel
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import androidx.databinding.DataBindingUtil
import unnamed.DialogCallback
import androidx.core.content.ContextCompat
import unnamed.DrawableIds as IconRes
import unnamed.ResourceIds as IdResources
import unnamed.LayoutIds as LayoutResources
import unnamed.StringResourceIds
import unnamed.TelvetorDeviceListAdapter
import unnamed.DeviceListBinding

/**
 * 裝置列表頁面
 * 顯示所有可管理的裝置列表
 */
class TelvetorDeviceListFragment :
    BaseBindingFragment<DeviceListBinding>(),
    DialogCallback {

    private lateinit var viewModel: TelvetorDeviceListViewModel
    private var pendingEvent: AppConfig.DIALOG_BUTTON_EVENT? = null
    private val tag = "TelvetorDevicesListFragment"
    private var modelType: String = ""

    /**
     * Passing false for attachToRoot lets the fragment machinery add the returned root view to the
     * container.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate<DeviceListBinding>(inflater, LayoutResources.fragment_telvetor_device_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = AppViewModelFactory(requireActivity().application)
        // The provider is scoped to this fragment, so the same view model instance is returned on
        // every call within the fragment's lifetime.
        viewModel = ViewModelProvider(this, factory)[TelvetorDeviceListViewModel::class.java]
        binding.viewModel = viewModel

        // Starts the load chain: the model type observer below triggers the device list request,
        // so the list never loads before modelType is set.
        viewModel.getDeviceModelType()
        // 設定觀察者
        viewModel.apiResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { result ->
                handleApiResult(result)
            }
        }

        // Only content that getContentIfNotHandled returns as non-null reaches showDeviceList. The
        // modelTypeLiveData observer below passes the whole Handle and leaves that check to
        // handleModelType.
        viewModel.telvetorDeviceList.observe(viewLifecycleOwner) { result ->
            result.getContentIfNotHandled()?.let {
                showDeviceList(it)
            }
        }

        viewModel.modelTypeLiveData.observe(viewLifecycleOwner) { result ->
            handleModelType(result)
        }

        viewModel.rebootResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { result ->
                handleRebootResult(result)
            }
        }

        viewModel.resetResult.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { result ->
                handleResetResult(result)
            }
        }

        // The loading view stays up until showDeviceList or an error branch in one of the result
        // handlers calls hideLoading.
        showLoading()
        setupClickListeners()
    }

    /**
     * Runs on every resume, including returns from the details or countdown screens, not only on
     * first creation.
     */
    override fun onResume() {
        super.onResume()
        logScreen(tag)
        initCommon()
    }



    /**
     * Each delivered list replaces the layout manager and adapter with fresh ones built from the
     * current modelType, then hides the loading view.
     */
    private fun showDeviceList(telvetorDeviceInfo: List<TelvetorDeviceInfo>) {
        AppLogger.debug(tag, "observe telvetorDeviceInfo: $telvetorDeviceInfo")
        binding.deviceListView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = TelvetorDeviceListAdapter(telvetorDeviceInfo, context, modelType){ item, index ->
                AppLogger.debug(this@TelvetorDeviceListFragment.tag, "click device name:${item.hostName}")
                // The index comes from the adapter's click callback and is the row position in the
                // list passed to it.
                sharedDataViewModel.selectedDeviceIndex = index

                // A non-empty currentHostName wins. For example, currentHostName "" and hostName
                // "Living" stores "Living".
                val hostName = item.currentHostName.ifEmpty {
                    item.hostName
                }
                sharedDataViewModel.selectedDeviceName = hostName
                sharedDataViewModel.selectedModelName = item.model
                findNavController().navigate(IdResources.action_navigation_telvetor_device_list_to_navigation_telvetor_device_details)
            }
            addItemDecoration(createDivider(IconRes.transparent_divider))
        }
        hideLoading()
    }

    private fun setupClickListeners() {
        binding.imgBack.setOnClickListener(onClickListener)
        binding.deviceRebootAllArea.setOnClickListener(onClickListener)
        binding.txtDeviceResetAll.setOnClickListener(onClickListener)
    }

    /**
     * This property is initialised when the fragment is constructed, so it already exists when
     * setupClickListeners runs from onViewCreated, even though it is declared later.
     */
    private val onClickListener = View.OnClickListener { view ->
        onButtonClick(view)
    }

    private fun onButtonClick (view: View) {
        // Matches the clicked view against the binding's views; clicks from any other view fall
        // through and do nothing.
        when (view) {
            binding.imgBack -> {
                findNavController().navigateUp()
            }

            binding.deviceRebootAllArea -> {
                pendingEvent = AppConfig.DIALOG_BUTTON_EVENT.REBOOT
                // The dialog gets this fragment as listener and the REBOOT event, which it hands
                // back to onPositive when confirmed.
                ShareBottomDialogFragment.create(
                    dialogType = AppConfig.DIALOG_TYPE.STYLE_NORMAL,
                    dialogTitle = getString(StringResourceIds.my_telvetor_devices_detail_reboot_all_title),
                    dialogContent = getString(StringResourceIds.my_telvetor_devices_detail_reboot_all_content),
                    dialogButtonContentArray = listOf(getString(StringResourceIds.button_reboot)),
                    dialogButtonEvent = AppConfig.DIALOG_BUTTON_EVENT.REBOOT,
                    listener = this
                ).show(parentFragmentManager, "ShareBottomSheetDialogFragment")
            }

            binding.txtDeviceResetAll -> {
                pendingEvent = AppConfig.DIALOG_BUTTON_EVENT.RESET
                ShareBottomDialogFragment.create(
                    dialogType = AppConfig.DIALOG_TYPE.STYLE_NORMAL,
                    dialogTitle = getString(StringResourceIds.my_telvetor_devices_detail_reset_all_title),
                    dialogContent = getString(StringResourceIds.my_telvetor_devices_detail_reset_all_content),
                    dialogButtonContentArray = listOf(getString(StringResourceIds.button_reset)),
                    dialogButtonEvent = AppConfig.DIALOG_BUTTON_EVENT.RESET,
                    listener = this
                ).show(parentFragmentManager, "ShareBottomSheetDialogFragment")
            }
        }
    }

    /**
     * Does nothing when getContentIfNotHandled yields null, so the list is only requested when a
     * model type value is delivered.
     */
    private fun handleModelType(result: Handle<String>) {
        val model = result.getContentIfNotHandled()
        model?.let {
            AppLogger.debug(tag, "observe ModelType: $it")
            // This must be set before loadTelvetorDeviceInfoList, because showDeviceList passes
            // modelType to the adapter it creates.
            modelType = it
            viewModel.getTelvetorDeviceInfoList()
        }
    }

    /**
     * Dispatches on the event echoed back by the dialog. Each confirmed action shows the loading
     * view, which the matching result handler later hides. Any other event is ignored.
     */
    override fun onPositive(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT, returnValue: String) {
        when (dialogButtonEvent) {
            AppConfig.DIALOG_BUTTON_EVENT.REBOOT -> {
                showLoading()
                viewModel.reboot()
            }
            AppConfig.DIALOG_BUTTON_EVENT.RESET -> {
                showLoading()
                viewModel.reset()
            }
            else -> {}
        }
    }
    
    override fun onNegative(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {
    }
    
    override fun onClose(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {
    }

    /**
     * On success this only logs and leaves the loading view alone; the list, reboot and reset
     * paths hide it themselves. Errors hide it here.
     */
    private fun handleApiResult(result: ApiResult<*>) {
        when (result) {
            is ApiResult.Success -> {
                AppLogger.debug(tag, "ApiResult Success URL: ${result.url}")
            }

            is ApiResult.Error -> {
                hideLoading()
                AppLogger.error(tag, "ApiResult Error, error code:${result.code}, error message:${result.message}")
                // The == true check makes a null message skip this branch, and the comparison
                // ignores case. For example, if the timeout string were "timeout", the message
                // "Connect TIMEOUT" would match.
                if (result.message?.isNotEmpty() == true &&
                    result.message.contains(getString(StringResourceIds.timeout), ignoreCase = true)
                ) {
                    showTimeoutDialog(Pair(getString(StringResourceIds.dialog_api_timeout_title), getString(StringResourceIds.dialog_api_error_content)))
                } else {
                    // A null or empty message falls back to the generic error content.
                    showErrorDialog(result.message?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content))
                }
            }
        }
    }

    /**
     * Hides the loading view first, so it is cleared on both success and error.
     */
    private fun handleResetResult(result: ApiResult<*>) {
        hideLoading()
        when (result) {
            is ApiResult.Success -> {
                AppLogger.debug(tag, "ApiResult Success URL: ${result.url}")
                // The countdown type is stored before navigating, so the value is already set when
                // the countdown destination opens.
                sharedDataViewModel.countdownLoadingType = AppConfig.COUNTDOWN_LOADING_TYPE.RESET
                findNavController().navigate(IdResources.action_navigation_to_navigation_countdown_loading)
            }

            is ApiResult.Error -> {
                AppLogger.error(tag, "ApiResult Error, error code:${result.code}, error message:${result.message}")
                if (result.message?.isNotEmpty() == true &&
                    result.message.contains(getString(StringResourceIds.timeout), ignoreCase = true)
                ) {
                    showTimeoutDialog(Pair(getString(StringResourceIds.dialog_api_timeout_title), getString(StringResourceIds.dialog_api_error_content)))
                } else {
                    showErrorDialog(result.message?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content))
                }
            }
        }
    }

    /**
     * Follows the same flow as handleResetResult but records the REBOOT countdown type; its error
     * handling is identical.
     */
    private fun handleRebootResult(result: ApiResult<*>) {
        hideLoading()
        when (result) {
            is ApiResult.Success -> {
                AppLogger.debug(tag, "ApiResult Success URL: ${result.url}")
                sharedDataViewModel.countdownLoadingType = AppConfig.COUNTDOWN_LOADING_TYPE.REBOOT
                findNavController().navigate(IdResources.action_navigation_to_navigation_countdown_loading)
            }

            is ApiResult.Error -> {
                AppLogger.error(tag,"ApiResult Error, error code:${result.code}, error message:${result.message}")
                if (result.message?.isNotEmpty() == true &&
                    result.message.contains(getString(StringResourceIds.timeout), ignoreCase = true)
                ) {
                    showTimeoutDialog(Pair(getString(StringResourceIds.dialog_api_timeout_title), getString(StringResourceIds.dialog_api_error_content)))
                } else {
                    showErrorDialog(result.message?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content))
                }
            }
        }
    }

    /**
     * 建立分隔線
     * @param drawableId 分隔線的 drawable
     */
    private fun createDivider(@DrawableRes drawableId: Int): RecyclerView.ItemDecoration {
        // If getDrawable returns null, the decoration keeps the divider drawable it loaded from
        // the theme.
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(requireContext(), drawableId)?.let {
            divider.setDrawable(it)
        }
        return divider
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseViewResources()
    }
}
