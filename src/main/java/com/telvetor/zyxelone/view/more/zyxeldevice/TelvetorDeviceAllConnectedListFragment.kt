package com.telvetor.zyxelone.view.more.zyxeldevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.sharedPreferences.EndDeviceInfo
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.viewModel.more.zyxeldevice.TelvetorDeviceDetailViewModel
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.ConnectedDevicesAdapter
import unnamed.FragmentTelvetorDeviceAllConnectedDevicesBinding
import unnamed.LayoutIds
import unnamed.ResourceIds
import unnamed.StringResourceIds
import unnamed.k10

class TelvetorDeviceAllConnectedListFragment() :
        BaseBindingFragment<FragmentTelvetorDeviceAllConnectedDevicesBinding>() {
    private lateinit var viewModel: TelvetorDeviceDetailViewModel
    private lateinit var connectedDeviceList: List<EndDeviceInfo>
    private val logTag: String = "TelvetorDeviceAllConnectedListFragment"
    private val clickListener: View.OnClickListener = View.OnClickListener { view -> onBackClicked(view) }

    private fun onBackClicked(view: View) {
        when (view) {
            binding.backButton -> androidx.navigation.fragment.a.a(this).W()
        }
    }

    override fun Z0() {
        super.Z0()
        cleanUpPage()
    }

    override fun e1() {
        super.e1()
        super.setCurrentPage(logTag)
        initPage()
        showLoading()
        viewModel.loadConnectedDevices(sharedViewModel().selectedTelvetorDevice())
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return k10.e(
                inflater,
                LayoutIds.fragment_telvetor_device_all_connected_devices,
                container,
                false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val application = requireActivity().application
        val factory = AppViewModelFactory(application)
        viewModel = ViewModelProvider(this, factory).get(TelvetorDeviceDetailViewModel::class.java)
        viewModel.apiResultEvent().h(p0()) { event -> handleApiResult(event as Handle<ApiResult>) }
        viewModel.connectedDevicesEvent()
                .h(p0()) { event -> handleConnectedDevices(event as Handle<List<EndDeviceInfo>>) }
    }

    private fun handleApiResult(handle: Handle<ApiResult>) {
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
                    AppLogger.error(
                            logTag,
                            "ApiResult Error, error code:${it.code}," + " error message:${it.message}"
                    )
                    when {
                        !it.message.isNullOrEmpty() && it.message.contains(
                                getString(StringResourceIds.timeout),
                                ignoreCase = true
                        ) ->
                            showTitleDialog(
                                    Pair(
                                            getString(StringResourceIds.dialog_api_timeout_title),
                                            getString(StringResourceIds.dialog_api_error_content)
                                    )
                            )
                        else -> showErrorDialog(it.message ?: getString(StringResourceIds.dialog_api_error_content))
                    }
                }
            }
        }
    }

    private fun handleConnectedDevices(handle: Handle<List<EndDeviceInfo>>) {
        val deviceList = handle.getContentIfNotHandled() as List<EndDeviceInfo>?
        deviceList?.let {
            connectedDeviceList = it

            if (it.isEmpty()) {
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.recyclerView.apply {
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(M1())

                    adapter = ConnectedDevicesAdapter(connectedDeviceList) { deviceInfo, position ->
                        sharedViewModel().selectEndDevice(deviceInfo)
                        androidx.navigation.fragment.a.a(this@TelvetorDeviceAllConnectedListFragment)
                                .P(ResourceIds.action_navigation_telvetor_device_all_connected_devices_to_navigation_device_details)
                    }
                }
                binding.recyclerView.visibility = View.VISIBLE
            }

            hideLoading()
        }
        setClickListener()
    }

    fun setClickListener() {
        binding.backButton.setOnClickListener(clickListener)
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Match on the current host name, falling back to the host name
                val filteredList = connectedDeviceList.filter { device ->
                    val deviceName = if (device.currentHostName.isNotEmpty()) device.currentHostName else device.hostName
                    deviceName.contains(newText.toString(), ignoreCase = true)
                }

                binding.recyclerView.apply {
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(M1())

                    adapter = ConnectedDevicesAdapter(filteredList) { deviceInfo, position ->
                        AppLogger.debug(
                                logTag,
                                "click device name:${deviceInfo.hostName}"
                        )
                        sharedViewModel().selectEndDevice(deviceInfo)
                        androidx.navigation.fragment.a.a(this@TelvetorDeviceAllConnectedListFragment)
                                .P(ResourceIds.action_navigation_telvetor_device_all_connected_devices_to_navigation_device_details)
                    }
                }

                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                return true
            }
        })
    }
}
