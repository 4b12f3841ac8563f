/*
 * Lists the end devices connected to the selected device and lets the user filter them by name and
 * open one's details. On each resume it shows the loading indicator and asks the view model for
 * the list belonging to the shared selected index. Results come back through two observed LiveData
 * streams. The result stream hides loading and shows a timeout or error dialog on failure, while
 * the list stream fills the RecyclerView, stores the list for searching and wires the back button
 * and search box. Tapping a row stores that device in the shared view model and navigates to the
 * details screen.
 */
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
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController

class TelvetorDeviceAllConnectedListFragment() :
        BaseBindingFragment<FragmentTelvetorDeviceAllConnectedDevicesBinding>() {
    private lateinit var viewModel: TelvetorDeviceDetailViewModel
    private var connectedDeviceList: List<EndDeviceInfo> = emptyList()
    private val logTag: String = "TelvetorDeviceAllConnectedListFragment"
    /**
     * One listener for the back button; onBackClicked reacts only when the clicked view is the
     * back button.
     */
    private val clickListener: View.OnClickListener = View.OnClickListener { view -> onBackClicked(view) }

    private fun onBackClicked(view: View) {
        when (view) {
            binding.backButton -> findNavController().navigateUp()
        }
    }

    /**
     * Hides the loading indicator when the screen goes away, so a request still in flight does not
     * leave it showing.
     */
    override fun onPause() {
        super.onPause()
        hideLoading()
    }

    /**
     * Requesting on every resume means that returning from the details screen reloads the list.
     */
    override fun onResume() {
        super.onResume()
        logScreen(logTag)
        initCommon()
        showLoading()
        viewModel.getConnectedDeviceList(sharedDataViewModel.selectedDeviceIndex)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(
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
        // Scoped to this fragment, so the view model lives as long as the fragment rather than the
        // activity.
        viewModel = ViewModelProvider(this, factory).get(TelvetorDeviceDetailViewModel::class.java)
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again on the next onViewCreated.
        viewModel.deviceList.observe(viewLifecycleOwner) { event -> handleApiResult(event) }
        viewModel.connectedDeviceList
                .observe(viewLifecycleOwner) { event -> handleConnectedDevices(event) }
    }

    /**
     * Handles the request result: success is only logged, and the rows are drawn by
     * handleConnectedDevices. A null from the handle skips everything.
     */
    private fun handleApiResult(handle: Handle<ApiResult<*>>) {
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
                    // A message containing the localized timeout text, compared without case, gets
                    // the timeout dialog. For example, if that text were "timeout", the message
                    // "Read TIMEOUT" would match. Any other error shows its own message, or the
                    // generic error text when the message is null or empty.
                    when {
                        !it.message.isNullOrEmpty() && it.message.contains(
                                getString(StringResourceIds.timeout),
                                ignoreCase = true
                        ) ->
                            showTimeoutDialog(
                                    Pair(
                                            getString(StringResourceIds.dialog_api_timeout_title),
                                            getString(StringResourceIds.dialog_api_error_content)
                                    )
                            )
                        else -> showErrorDialog(it.message?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content))
                    }
                }
            }
        }
    }

    /**
     * Draws the list: an empty list hides the RecyclerView; otherwise a new adapter is built over
     * the stored list and the view is shown. Either way, loading is hidden.
     */
    private fun handleConnectedDevices(handle: Handle<List<EndDeviceInfo>>) {
        // A null here means nothing new to show, and the current rows stay as they are.
        val deviceList = handle.getContentIfNotHandled() as List<EndDeviceInfo>?
        deviceList?.let {
            // Kept in a field because the search listener filters this list, not the adapter's
            // current rows.
            connectedDeviceList = it

            if (it.isEmpty()) {
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.recyclerView.apply {
                    setHasFixedSize(true)
                    // A new layout manager and adapter are set on every update, so the rows match
                    // the latest list.
                    layoutManager = LinearLayoutManager(requireContext())

                    adapter = ConnectedDevicesAdapter(connectedDeviceList) { deviceInfo, position ->
                        sharedDataViewModel.selectedEndDevice = deviceInfo
                        findNavController()
                                .navigate(ResourceIds.action_navigation_telvetor_device_all_connected_devices_to_navigation_device_details)
                    }
                }
                binding.recyclerView.visibility = View.VISIBLE
            }

            hideLoading()
        }
        // Runs after every emission, even when the handle gave nothing, so the listeners are set
        // only once the first emission arrives. Setting them again replaces the earlier ones.
        setClickListener()
    }

    /**
     * Wires the back button and the search box. The search listener reads connectedDeviceList at
     * query time, so it always filters the latest stored list.
     */
    fun setClickListener() {
        binding.backButton.setOnClickListener(clickListener)
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Match on the current host name, falling back to the host name
                val filteredList = connectedDeviceList.filter { device ->
                    val deviceName = if (device.currentHostName.isNotEmpty()) device.currentHostName else device.hostName
                    deviceName.contains(newText.toString(), ignoreCase = true)
                }

                // A new adapter is built on every text change, with the same row-tap behaviour as
                // the unfiltered list plus a log line.
                binding.recyclerView.apply {
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(requireContext())

                    adapter = ConnectedDevicesAdapter(filteredList) { deviceInfo, position ->
                        AppLogger.debug(
                                logTag,
                                "click device name:${deviceInfo.hostName}"
                        )
                        sharedDataViewModel.selectedEndDevice = deviceInfo
                        findNavController()
                                .navigate(ResourceIds.action_navigation_telvetor_device_all_connected_devices_to_navigation_device_details)
                    }
                }

                // Returning true marks the change as handled by this listener.
                return true
            }

            // Submitting adds nothing, since filtering already happens on each text change;
            // returning true stops the default submit handling.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return true
            }
        })
    }
}
