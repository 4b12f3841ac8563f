/*
 * Shows and saves a power-monitor setting. Each resume shows the loading indicator and asks
 * PowerMonitorViewModel for the current status, and Save shows it again and asks the view model to
 * write the status. Results arrive on two observed streams, powerMonitorStatus and setStatus,
 * whose handlers hide the indicator and, on error, show either a timeout dialog or an error
 * dialog. onViewCreated runs before onResume, so the lateinit viewModel is assigned before
 * onResume uses it.
 */
package com.telvetor.zyxelone.view.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.viewModel.more.PowerMonitorViewModel
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.FragmentPowerMonitorBinding
import unnamed.StringResourceIds
import androidx.databinding.DataBindingUtil
import unnamed.LayoutIds

class PowerMonitorFragment : BaseBindingFragment<FragmentPowerMonitorBinding>() {
    private val logTag: String = "PowerMonitorFragment"
    private lateinit var viewModel: PowerMonitorViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_power_monitor, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModelFactory = AppViewModelFactory(requireActivity().application)
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[PowerMonitorViewModel::class.java]

        binding.viewModel = viewModel
        // Observers are tied to viewLifecycleOwner, so they stop receiving updates once the view
        // is destroyed and are added again when a new view is created.
        viewModel.powerMonitorStatus.observe(viewLifecycleOwner) { status ->
            handlePowerMonitorStatus(status)
        }
        viewModel.setStatus.observe(viewLifecycleOwner) { status ->
            handleSetStatus(status)
        }

        bindClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observers stop with the view, so a request still running here would never reach a
        // handler that hides the loading indicator; it is hidden here instead.
        hideLoading()
    }

    override fun onResume() {
        super.onResume()
        logScreen(logTag)
        // Every resume, including a return from another screen, fetches the status again;
        // handlePowerMonitorStatus hides the indicator on success or error.
        showLoading()

        initCommon()
        viewModel.getPowerMonitorStatus()
    }

    private fun bindClickListeners() {
        binding.btnBack.setOnClickListener(clickListener)
        binding.btnSave.setOnClickListener(clickListener)
    }

    /**
     * Initialised when the fragment is constructed, so it exists before bindClickListeners runs;
     * binding is read only when a click arrives.
     */
    private val clickListener = View.OnClickListener { v ->
        when (v) {
            binding.btnBack -> findNavController().navigateUp()
            binding.btnSave -> {
                // handleSetStatus hides this indicator if the save returns an error.
                showLoading()
                viewModel.setPowerMonitorStatus()
            }
        }
    }

    /**
     * Acts only when getContentIfNotHandled returns content, and does nothing for null. The
     * content is cast to ApiResult before its type is checked.
     */
    private fun handlePowerMonitorStatus(status: Handle<Any>) {
        (status.getContentIfNotHandled() as ApiResult<*>?)?.let { result ->
            when (result) {
                is ApiResult.Success -> {
                    AppLogger.debug(logTag, "ApiResult Success URL: ${result.url}")
                    hideLoading()
                }
                is ApiResult.Error -> {
                    hideLoading()
                    var displayMessage = false
                    if (!result.message.isNullOrEmpty()) {
                        // The check ignores letter case and matches the localised timeout text
                        // anywhere in the message, so a message that contains that text in
                        // capitals still gets the timeout dialog.
                        if (result.message!!.contains(getString(StringResourceIds.timeout), true)) {
                            showTimeoutDialog(Pair(getString(StringResourceIds.dialog_api_timeout_title), getString(StringResourceIds.dialog_api_error_content)))
                            displayMessage = true
                        }
                    }

                    // Any error that is not recognised as a timeout falls through to the plain
                    // error dialog.
                    if (!displayMessage) {
                        // A null or empty message falls back to the generic error text.
                        val message = result.message?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content)
                        showErrorDialog(message)
                    }
                    AppLogger.error(logTag, "ApiResult Error, error code:${result.code}, error message:${result.message}")
                }
            }
        }
    }

    /**
     * Uses the same error path as handlePowerMonitorStatus, but a success only logs the URL.
     */
    private fun handleSetStatus(status: Handle<Any>) {
        (status.getContentIfNotHandled() as ApiResult<*>?)?.let { result ->
            when (result) {
                is ApiResult.Success -> {
                    AppLogger.debug(logTag, "ApiResult Success URL: ${result.url}")
                }
                is ApiResult.Error -> {
                    hideLoading()
                    var displayMessage = false
                    if (!result.message.isNullOrEmpty()) {
                        if (result.message!!.contains(getString(StringResourceIds.timeout), true)) {
                            showTimeoutDialog(Pair(getString(StringResourceIds.dialog_api_timeout_title), getString(StringResourceIds.dialog_api_error_content)))
                            displayMessage = true
                        }
                    }

                    if (!displayMessage) {
                        val message = result.message?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content)
                        showErrorDialog(message)
                    }
                    AppLogger.error(logTag, "ApiResult Error, error code:${result.code}, error message:${result.message}")
                }
            }
        }
    }
}
