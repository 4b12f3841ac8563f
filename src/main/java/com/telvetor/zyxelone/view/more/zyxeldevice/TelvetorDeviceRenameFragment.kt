/*
 * Lets the user rename the selected device and sends the new name through
 * TelvetorDeviceRenameViewModel. onViewCreated gets the view model, attaches one observer to
 * result and one to nameResult, and asks it to show the name at
 * sharedDataViewModel.selectedDeviceIndex. It then wires the text watcher, the model-specific
 * input filter and the two buttons. Save checks that the input is not empty, shows the loading
 * indicator and calls changeDeviceName; the observers hide the indicator, toast the outcome and
 * navigate back.
 */
package com.telvetor.zyxelone.view.more.zyxeldevice

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppUtil
import com.telvetor.zyxelone.viewModel.more.zyxeldevice.TelvetorDeviceRenameViewModel
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import androidx.databinding.DataBindingUtil
import unnamed.FragmentTelvetorDeviceRenameBinding
import unnamed.R

class TelvetorDeviceRenameFragment : BaseBindingFragment<FragmentTelvetorDeviceRenameBinding>() {
    private val logTag: String = "ChangeTelvetorDeviceNameFragment"

    /**
     * Assigned in onViewCreated; applyInputFilters and the save click both read it, so neither may
     * run before that assignment.
     */
    lateinit var viewModel: TelvetorDeviceRenameViewModel

    /**
     * One shared listener serves both buttons; handleClick tells them apart by comparing the
     * clicked view with the binding's views.
     */
    private val clickListener = View.OnClickListener { handleClick(it) }

    fun setClickListeners() {
        binding.backButton.setOnClickListener(clickListener)
        binding.saveButton.setOnClickListener(clickListener)
    }

    private fun handleClick(view: View) {
        when (view) {
            binding.backButton -> {
                findNavController().navigateUp()
            }

            binding.saveButton -> {
                // An empty name only sets an error on the input layout and sends nothing; the text
                // watcher clears that error once text is typed again.
                if (binding.nameEditText.text.toString().isEmpty()) {
                    binding.nameInputLayout.error = getString(R.string.error_device_name)
                } else {
                    showLoading()
                    viewModel.changeDeviceName(binding.nameEditText.text.toString())
                }
            }
        }
    }

    /**
     * Handles result events, processing only content returned by getContentIfNotHandled. A success
     * counts as the finished rename only when its URL ends with the lanhosts or snmp DAL path or
     * contains one of the two TR181 value paths. Any other success is logged and leaves the
     * loading indicator showing. For example, a URL ending in "cgi-bin/DAL?oid=lanhosts" toasts
     * success and navigates up. Any error toasts failure and navigates up.
     */
    private val handleRenameResult = Observer<Handle<ApiResult<*>>> { handle ->
        handle.getContentIfNotHandled()?.let { event ->
            when (event) {
                is ApiResult.Success -> {
                    AppLogger.info(logTag, "ApiResult Success URL: ${event.url}")
                    val urlStr: String = event.url.toString()
                    if (urlStr.endsWith("cgi-bin/DAL?oid=lanhosts")
                        || urlStr.endsWith("cgi-bin/DAL?oid=snmp")
                        || urlStr.contains("TR181/Value/Device.X_TELVETOR_Change_Icon_Name.")
                        || urlStr.contains("TR181/Value/Device.X_TELVETOR_System_Info.")
                    ) {
                        hideLoading()
                        showToast(getString(R.string.devices_detail_change_name_success))
                        findNavController().navigateUp()
                    }
                }

                is ApiResult.Error -> {
                    hideLoading()
                    showToast(getString(R.string.devices_detail_change_name_fail))
                    findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * Observes nameResult: a success is only logged, while an error ends loading, toasts the
     * failure and leaves the screen, the same way handleRenameResult does.
     */
    private val handleRenameError = Observer<Handle<ApiResult<*>>> { handle ->
        handle.getContentIfNotHandled()?.let { event ->
            when (event) {
                is ApiResult.Success -> {
                    AppLogger.info(logTag, "ApiResult Success URL: ${event.url}")
                }

                is ApiResult.Error -> {
                    hideLoading()
                    showToast(getString(R.string.devices_detail_change_name_fail))
                    findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * The "MPRO" pattern adds the single quote and characters outside the ASCII range to the
     * characters matched by the "AIR" pattern. Any other modelType assigns no filters here, so the
     * field keeps whatever filters it already has.
     */
    fun applyInputFilters() {
        // The input filter pattern depends on the device model type
        when (viewModel.modelType) {
            "MPRO" -> {
                val inputFilter = AppUtil.createRegexFilter(
                    "([\"'`<>^\\\$|&;]|[\\uD83C-\\uDBFF][\\uDC00-\\uDFFF]|[\ud83d\udc00-\ud83d\udfff]|\ud83e[\udd00-\uddff]|[^\\x00-\\x7F])"
                )
                binding.nameEditText.filters = arrayOf(inputFilter)
            }

            "AIR" -> {
                val inputFilter = AppUtil.createRegexFilter(
                    "([\"`<>^\\\$|&;]|[\\uD83C-\\uDBFF][\\uDC00-\\uDFFF]|[\ud83d\udc00-\ud83d\udfff]|\ud83e[\udd00-\uddff])"
                )
                binding.nameEditText.filters = arrayOf(inputFilter)
            }
        }
    }

    fun addTextWatcher() {
        binding.nameEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Only clears the error; emptying the field does not set it again, which waits for the
            // next save click.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    binding.nameInputLayout.error = null
                }
            }
        })
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_telvetor_device_rename, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(requireActivity().application)
        )[TelvetorDeviceRenameViewModel::class.java]
        binding.viewModel = viewModel
        viewModel.result.observe(viewLifecycleOwner, handleRenameResult)
        viewModel.nameResult.observe(viewLifecycleOwner, handleRenameError)
        // Uses selectedDeviceIndex from the shared view model, so the device chosen on the
        // previous screen decides which name is loaded.
        viewModel.showDeviceName(sharedDataViewModel.selectedDeviceIndex)

        addTextWatcher()
        // Must come after the view model assignment above, because the filter choice reads
        // viewModel.modelType.
        applyInputFilters()
        setClickListeners()
    }

    override fun onResume() {
        super.onResume()
        logScreen(logTag)
        initCommon()
    }

    override fun onPause() {
        super.onPause()
        // Hides the indicator so it does not stay visible if the screen is left while a request is
        // pending.
        hideLoading()
    }
}
