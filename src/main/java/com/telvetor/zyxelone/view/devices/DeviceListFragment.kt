/*
 * Shows the router's end devices in a list filtered by connection type, Ethernet or Wi-Fi, with a
 * search box that narrows the list. When the view is created, the fragment subscribes to the view
 * model's LiveData streams. Each stream acts only when its Handle still yields unhandled content.
 * A change of connection type updates the toggle buttons, clears the search and asks the view
 * model for device info. The result arrives on wifiList, which fills the list and ends the loading
 * state. Typing sends each text change to the view model, whose searchResult replaces the shown
 * list. A row tap stores the device in the shared view model and opens the details screen.
 */
package com.telvetor.zyxelone.view.devices

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.sharedPreferences.EndDeviceInfo
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.viewModel.devices.DeviceListViewModel
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import com.telvetor.zyxelone.R
import unnamed.DeviceListAdapter
import unnamed.DrawableIds
import androidx.core.content.ContextCompat
import unnamed.FragmentDeviceListBinding
import unnamed.LayoutIds
import unnamed.ResourceIds
import unnamed.StringResourceIds

class DeviceListFragment: BaseBindingFragment<FragmentDeviceListBinding>() {
    private val tag = "DevicesListFragment"
    lateinit var viewModel: DeviceListViewModel
    /**
     * Set only by the wifiList observer, and read by showEndDeviceList right after it is assigned.
     */
    lateinit var selectedEndDeviceList: List<EndDeviceInfo>
    lateinit var allEndDeviceList: List<EndDeviceInfo>
    /**
     * Set only by the searchResult observer, just before showSearchDevices reads it, so that
     * lateinit read cannot fail.
     */
    lateinit var searchEndDeviceInfo: List<EndDeviceInfo>

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val viewBinding: ViewDataBinding = DataBindingUtil.inflate(
            inflater, LayoutIds.fragment_device_list, container, false
        )

        return viewBinding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModelFactory = AppViewModelFactory(requireActivity().application)
        // The view model is scoped to this fragment, so its streams and state are kept across
        // configuration changes of the same fragment instance.
        viewModel = ViewModelProvider(this, viewModelFactory)[DeviceListViewModel::class.java]
        binding.viewModel = viewModel

        viewModel.deviceList.observe(viewLifecycleOwner) {
            apiResult(it)
        }

        viewModel.lanList.observe(viewLifecycleOwner) {
            observeAllEndDeviceList(it)
        }

        viewModel.connectionType.observe(viewLifecycleOwner) {
            observeConnectionType(it)
        }

        viewModel.wifiList.observe(viewLifecycleOwner) {
            observeWifiDeviceList(it)
        }

        viewModel.searchResult.observe(viewLifecycleOwner) {
            observeSearchResults(it)
        }

        // The loading state lasts until wifiList delivers a list or an ApiResult.Error arrives. A
        // Success alone does not hide it.
        showLoading()

        // 設定點擊事件
        setClickListeners()

        setupSearchListener()
    }

    private fun observeSearchResults(handle: Handle<List<EndDeviceInfo>>) {
        handle.getContentIfNotHandled()?.let { eventUnhandledContent ->
            AppLogger.info(tag, "observe searchEndDeviceInfo: $eventUnhandledContent")
            searchEndDeviceInfo = eventUnhandledContent
            showSearchDevices()
        }
    }

    private fun showSearchDevices() {
        binding.deviceRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            // Each search result builds a new adapter over the filtered list, which replaces the
            // full list. A tap behaves the same as in showEndDeviceList.
            adapter = DeviceListAdapter(searchEndDeviceInfo) { heDeviceInfo, _ ->
                AppLogger.info(this@DeviceListFragment.tag, "click device name:${heDeviceInfo.hostName}")

                // 設置選中的設備到shared viewModel
                sharedDataViewModel.selectedEndDevice = heDeviceInfo

                // 導航到設備詳情頁面
                findNavController().navigate(ResourceIds.action_navigation_device_list_to_navigation_device_details)
            }

            // 移除所有ItemDecoration
            while (itemDecorationCount > 0) {
                // The decorations are removed before one divider is added. Without this, each
                // refresh of the list would stack another divider and widen the gaps between rows.
                removeItemDecorationAt(0)
            }

            val divider = createDivider(DrawableIds.transparent_divider)
            addItemDecoration(divider)
        }
    }

    private fun observeAllEndDeviceList(handle: Handle<List<EndDeviceInfo>>) {
        handle.getContentIfNotHandled()?.let { list ->
            AppLogger.info(tag, "observe allEndDeviceList: $list")
            allEndDeviceList = list
            // A new full LAN list triggers a reload of the selected list. That result is expected
            // back through another stream.
            viewModel.loadSelectedDeviceList()
        }
    }

    private fun observeConnectionType(handle: Handle<String>) {
        handle.getContentIfNotHandled()?.let { connectionType ->
            AppLogger.info(tag, "observe selectedDeviceConnectionType: $connectionType")
            // Only the exact string "Ethernet" selects the LAN button. Any other value, such as
            // "WiFi", selects the Wi-Fi button.
            if (connectionType == "Ethernet") {
                updateConnectionButton(true, binding.deviceTypeLan)
                updateConnectionButton(false, binding.deviceTypeWifi)
            } else {
                updateConnectionButton(false, binding.deviceTypeLan)
                updateConnectionButton(true, binding.deviceTypeWifi)
            }
        }
        // These two calls sit outside the let, so they run on every emission, even when the Handle
        // content was already handled.
        clearSearchViewEditText()
        viewModel.loadEndDeviceInfo()
    }

    private fun observeWifiDeviceList(handle: Handle<List<EndDeviceInfo>>) {
        handle.getContentIfNotHandled()?.let { eventUnhandledContent ->
            AppLogger.info(tag, "observe endDeviceInfo: $eventUnhandledContent")
            selectedEndDeviceList = eventUnhandledContent
            showEndDeviceList()
            hideLoading()
        }
    }

    private fun showEndDeviceList() {
        binding.deviceRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = DeviceListAdapter(selectedEndDeviceList) { heDeviceInfo, _ ->
                AppLogger.info(this@DeviceListFragment.tag, "click device name:${heDeviceInfo.hostName}")

                // 設置選中的設備到shared viewModel
                sharedDataViewModel.selectedEndDevice = heDeviceInfo

                // 導航到設備詳情頁面
                findNavController().navigate(ResourceIds.action_navigation_device_list_to_navigation_device_details)
            }

            // 移除所有ItemDecoration
            while (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }

            val divider = createDivider(DrawableIds.transparent_divider)
            addItemDecoration(divider)
        }
    }

    private fun clearSearchViewEditText() {
        // setText fires the TextWatcher, so clearing the text also calls search with an empty
        // query. That search result then replaces the shown list.
        binding.searchEditText.setText("")
        binding.searchEditText.clearFocus()
    }

    private fun apiResult(handle: Handle<ApiResult<*>>) {
        handle.getContentIfNotHandled()?.let {
            // Success is only logged. The device data itself comes in through the other streams.
            when (it) {
                is ApiResult.Success<*> -> {
                    AppLogger.info(tag, "ApiResult Success URL: ${it.url}")
                }
                is ApiResult.Error -> {
                    // Loading is hidden first, so the spinner does not stay behind the dialog that
                    // follows.
                    hideLoading()
                    AppLogger.error(tag, "ApiResult Error, error code:${it.code}, error message:${it.message}")
                    // Matches the localized timeout text anywhere in the message, ignoring case. A
                    // null or empty message falls through to the generic error content.
                    if (!it.message.isNullOrEmpty() && it.message?.contains(getString(StringResourceIds.timeout), true) == true) {
                        // On timeout, the dialog pairs the timeout title with the generic API
                        // error content, not the server's message.
                        showTimeoutDialog(getString(StringResourceIds.dialog_api_timeout_title) to getString(StringResourceIds.dialog_api_error_content))
                    } else {
                        showErrorDialog(it.message?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content))
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // On every resume, the UI state is reset, the search is cleared and the connection type is
        // re-read. That refresh starts the observeConnectionType chain again.
        logScreen(tag)

        // Reset UI state
        initCommon()

        // Clear search input
        clearSearchViewEditText()

        // Refresh the current connection type
        viewModel.refreshConnectionType()
    }

    override fun onPause() {
        super.onPause()
    }
    private fun setClickListeners() {
        binding.backArrowImageView.setOnClickListener(clickListener)
        binding.deviceTypeLan.setOnClickListener(clickListener)
        binding.deviceTypeWifi.setOnClickListener(clickListener)
    }

    /**
     * Property initializers run when the fragment is constructed, so this listener already exists
     * when setClickListeners runs in onViewCreated.
     */
    private val clickListener = View.OnClickListener { handleClick(it) }

    private fun handleClick(view: View) {
        when (view) {
            binding.backArrowImageView -> {
                findNavController().navigateUp()
            }
            binding.deviceTypeLan -> {
                // Loading is shown before the type changes. It is hidden once the resulting device
                // list arrives on wifiList, or when an error arrives.
                showLoading()
                viewModel.setConnectionType("Ethernet")
            }
            binding.deviceTypeWifi -> {
                // Change connection type to Wi-Fi
                showLoading()
                viewModel.setConnectionType("WiFi")
            }
        }
    }

    private fun setupSearchListener() {
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                AppLogger.info(tag, "onTextChanged: $s")
                search(s.toString())
            }
        })
    }
    private fun search(query: String) {
        viewModel.searchDevices(query)
    }

    private fun createDivider(drawable: Int): RecyclerView.ItemDecoration {
        // If the drawable cannot be loaded, the default divider drawable stays in place.
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(requireContext(), drawable)?.let { drawable ->
            divider.setDrawable(drawable)
        }

        return divider
    }
    private fun updateConnectionButton(selected: Boolean, button: MaterialButton) {
        // Selected buttons get a primary fill with white text. Unselected buttons get a
        // transparent fill with text_content text and a text_content stroke.
        val backgroundColor = if (selected) R.color.colorPrimary else android.R.color.transparent
        val textColor = if (selected) R.color.white else R.color.text_content
        val strokeColor = if (selected) R.color.colorPrimary else R.color.text_content


        button.setBackgroundColor(ContextCompat.getColor(requireContext(), backgroundColor))
        button.setTextColor(ContextCompat.getColor(requireContext(),textColor))
        button.strokeColor =
            android.content.res.ColorStateList.valueOf(ContextCompat.getColor(requireContext(), strokeColor))

        // Clear search input when connection type changes
        clearSearchViewEditText()
    }
}
