/*
 * Lets the user rename the device held in sharedDataViewModel.selectedEndDevice. onViewCreated
 * builds the view model, fills the name, and sets up the input filter, the error-clearing watcher
 * and the click handlers; viewModel is lateinit, so nothing may touch it before then. Tapping
 * cancelButtonText with a non-empty name shows loading and calls changeDeviceName. The view model
 * then answers on two streams: result goes to onRenameResult, which shows a toast and opens the
 * device list, and deviceResult goes to onRenameError, which on failure marks the previous screen
 * and goes back.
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
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppUtil
import com.telvetor.zyxelone.viewModel.devices.DeviceRenameViewModel
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.DeviceRenameBinding
import unnamed.LayoutIds
import unnamed.ResourceIds
import unnamed.StringResourceIds

class DeviceRenameFragment : BaseBindingFragment<DeviceRenameBinding>() {
    private val tag = "DevicesDetailsFragment"

    private lateinit var viewModel : DeviceRenameViewModel

    /*----------------------------------------------------------------------------*
     *                                Event
     *----------------------------------------------------------------------------*/
    private val onClickListener = View.OnClickListener { view -> onClick(view) }

    private fun onClick(view: View) {
        when(view) {
            // A tap on messageText leaves the screen without renaming.
            binding.messageText -> findNavController().navigateUp()
            binding.cancelButtonText -> {
                when {
                    // The check only tests for zero length, so a name made only of spaces, such as
                    // " " with length 1, passes and is sent.
                    binding.nameInput.text.toString().isEmpty() -> {
                        // The error stays until the text watcher sees non-empty text; it is never
                        // cleared here.
                        binding.nameInputLayout.error =
                            getString(StringResourceIds.error_device_name)
                    }
                    else -> {
                        // Loading stays visible until onRenameResult or onRenameError reaches a
                        // branch that calls hideLoading.
                        showLoading()
                        viewModel.changeDeviceName(binding.nameInput.text.toString())
                    }
                }
            }
        }
    }

    /*----------------------------------------------------------------------------*
     *                                API (RESTful)
     *----------------------------------------------------------------------------*/
    private fun onRenameResult(handle: Handle<*>) {
        // A null from getContentIfNotHandled means there is nothing to act on: no toast and no
        // navigation.
        handle.getContentIfNotHandled()?.let { content ->
            val message: String
            when(content) {
                is ApiResult.Success<*> -> {
                    AppLogger.info(tag, "ApiResult Success URL: ${content.url}")
                    // Only these three URLs end the rename; the first two must match at the end of
                    // the URL, while the third may appear anywhere. For example,
                    // ".../cgi-bin/DAL?oid=lanhosts" matches, but the same URL with anything after
                    // "lanhosts" does not.
                    if (content.url.toString().endsWith("cgi-bin/DAL?oid=lanhosts")
                        || content.url.toString().endsWith("cgi-bin/DAL?oid=wifi_easy_mesh_topology")
                        || content.url.toString().contains("TR181/Value/Device.X_TELVETOR_Change_Icon_Name.")) {
                        hideLoading()
                        message = getString(StringResourceIds.devices_detail_change_name_success)
                    } else {
                        // This returns from onRenameResult itself, not only from the let block, so
                        // other successful calls skip the toast and navigation and leave loading
                        // visible.
                        return
                    }
                }
                is ApiResult.Error<*> -> {
                    hideLoading()
                    message = getString(StringResourceIds.devices_detail_change_name_fail)
                }
                else -> {
                    return
                }
            }
            // Only the two branches that set message reach this point, so success and failure both
            // show a toast and then open the device list.
            showToast(message)
            findNavController().navigate(ResourceIds.action_navigation_device_rename_to_navigation_device_list)
        }
    }

    private fun onRenameError(handle: Handle<*>) {
        // On this stream a Success is only logged; only an Error changes the screen.
        handle.getContentIfNotHandled()?.let { content ->
            when(content) {
                is ApiResult.Success<*> -> {
                    AppLogger.info(tag, "ApiResult Success URL: ${content.url}")
                }
                is ApiResult.Error<*> -> {
                    hideLoading()
                    // Stores false under "ApiSuccess" in the saved state handle of the previous back-stack entry,
                    // before navigating up. Without a previous entry nothing is stored.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("ApiSuccess",false)
                    // navigateUp runs after the flag is stored, so the stored value is set before
                    // the previous entry becomes current.
                    findNavController().navigateUp()
                }
                else -> {
                    return
                }
            }
        }
    }

    /*----------------------------------------------------------------------------*
     *                                Initial View
     *----------------------------------------------------------------------------*/
    private fun setClickListeners() {
        binding.messageText.setOnClickListener(onClickListener)
        binding.cancelButtonText.setOnClickListener(onClickListener)
    }

    private fun setupInputFilters() {
        // Model types other than "MPRO" and "AIR" get no filter from here, and the field keeps
        // whatever filters it already had.
        when(viewModel.modelType) {
            "MPRO" -> {
                // Unlike the "AIR" pattern, this one also lists the single quote and any character
                // outside 0x00-0x7F.
                AppUtil.createRegexFilter("([\"'`<>^\\\$|&;]|[\\uD83C-\\uDBFF][\\uDC00-\\uDFFF]|[\ud83d\udc00-\ud83d\udfff]|\ud83e[\udd00-\uddff]|[^\\x00-\\x7F])").let { filter ->
                    binding.nameInput.filters = arrayOf(filter)
                }
            }
            "AIR" -> {
                AppUtil.createRegexFilter("([\"`<>^\\\$|&;]|[\\uD83C-\\uDBFF][\\uDC00-\\uDFFF]|[\ud83d\udc00-\ud83d\udfff]|\ud83e[\udd00-\uddff])").let { filter ->
                    binding.nameInput.filters = arrayOf(filter)
                }
            }
        }
    }

    private fun addNameWatcher() {
        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            // The watcher only clears the error. Deleting the text again does not bring the error
            // back; only the cancelButtonText tap sets it.
            override fun onTextChanged(sequence: CharSequence?, start: Int, end: Int, count: Int) {
                if (sequence.toString().isNotEmpty()) {
                    binding.nameInputLayout.error = null
                }
            }
        })
    }

    /*----------------------------------------------------------------------------*
     *                                Life Cycle
     *----------------------------------------------------------------------------*/
    override fun onDestroyView() {
        super.onDestroyView()
        // hideKeyboard runs after super.onDestroyView.
        hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        logScreen(tag)
        // initCommon runs on every resume, not only once per view.
        initCommon()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_device_rename, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val application = requireActivity().application
        // The view model is scoped to this fragment, so a new fragment instance gets a new view
        // model.
        viewModel = ViewModelProvider(this, AppViewModelFactory(application))[DeviceRenameViewModel::class.java]
        binding.viewModel = viewModel
        /* observer */
        viewModel.result.observe(viewLifecycleOwner) { handle -> onRenameResult(handle) }
        viewModel.deviceResult.observe(viewLifecycleOwner) { handle -> onRenameError(handle) }
        /* load info */
        viewModel.showDeviceName(sharedDataViewModel.selectedEndDevice)
        // The watcher and filters are added after showDeviceName has filled in the current name.
        addNameWatcher()
        setupInputFilters()
        /* listener */
        setClickListeners()
    }

}
