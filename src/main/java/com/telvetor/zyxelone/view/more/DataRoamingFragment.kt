/*
 * Shows and toggles the data roaming setting. Each resume shows loading and fetches the status,
 * and results come back through resultLiveData to handleApiResult, which hides loading and shows
 * any error. A touch on the switch sets touchedByUser, and the checked-change listener sends an
 * update only while that flag is set, then clears it. Check changes that no touch came before,
 * such as ones set from code, send nothing.
 */
package com.telvetor.zyxelone.view.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.viewModel.more.DataRoamingViewModel
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.FragmentDataRoamingBinding as DataRoamingFragmentBinding
import unnamed.LayoutIds
import unnamed.StringResourceIds

class DataRoamingFragment : BaseBindingFragment<DataRoamingFragmentBinding>() {
    lateinit var viewModel: DataRoamingViewModel
    private val tag = "DataRoamingFragment"

    // Set on touch so that only user-initiated toggles trigger an update
    private var touchedByUser = false

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding =
        DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_data_roaming,
            container,
            false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val application = requireActivity().application
        val factory = AppViewModelFactory(application)
        viewModel = ViewModelProvider(this, factory)[DataRoamingViewModel::class.java]
        binding.viewModel = viewModel
        // Observed with the view's lifecycle, so stale views never receive results.
        viewModel.resultLiveData.observe(viewLifecycleOwner) { event -> handleApiResult((event)) }
        bindToggle()
        bindClick()
    }

    override fun onResume() {
        super.onResume()
        logScreen(tag)
        // Loading is hidden by handleApiResult for both Success and Error, so every fetch must end
        // in a result.
        showLoading()
        // A touch that ended without toggling must not mark the fetched state as the user's.
        touchedByUser = false
        viewModel.getDataRoamingStatus()
    }

    private fun handleApiResult(handle: Handle<ApiResult<*>>) {
        // Typed as Handle<ApiResult<*>>, so no cast is needed. A null content returns before any
        // loading change.
        val apiResult = handle.getContentIfNotHandled() ?: return

        when (apiResult) {
            is ApiResult.Success -> {
                AppLogger.d(tag, "ApiResult Success URL: ${apiResult.url}")
                hideLoading()
            }

            is ApiResult.Error -> {
                hideLoading()

                val message = apiResult.message
                // Timeout is matched as a case-insensitive substring of the localized timeout
                // string; a null or empty message falls back to the generic error text.
                if (!message.isNullOrEmpty() &&
                    message.contains(getString(StringResourceIds.timeout), ignoreCase = true)
                ) {
                    showTimeoutDialog(
                        Pair(
                            getString(StringResourceIds.dialog_api_timeout_title),
                            getString(StringResourceIds.dialog_api_error_content),
                        )
                    )
                } else {
                    // An empty message counts as missing, so the user always sees non-empty error
                    // text.
                    showErrorDialog(message?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content))
                }

                AppLogger.e(tag, "ApiResult Error, error code:${apiResult.code}, error message:${apiResult.message}")
            }
        }
    }

    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        // Only the press is recorded. The switch toggles on its own after the touch ends.
        if (event.action == MotionEvent.ACTION_DOWN) {
            touchedByUser = true
        }
        // Returning false leaves the event unconsumed, so the switch still handles the touch and
        // changes its checked state.
        return false
    }

    private fun handleToggle(buttonView: CompoundButton, isChecked: Boolean) {
        if (touchedByUser) {
            showLoading()
            // The view model is called without the new checked state.
            viewModel.setDataRoamingStatus()
            touchedByUser = false
        }
    }

    private fun bindToggle() {
        binding.roamingSwitch.setOnTouchListener { v, event ->
            handleTouch(v, event)
        }
        binding.roamingSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            handleToggle(
                buttonView,
                isChecked
            )
        }
    }

    /**
     * Only the back button is wired. Any other view passed here does nothing.
     */
    private val clickListener = View.OnClickListener {
        when (it) {
            binding.backButton -> {
                findNavController().navigateUp()
            }
        }
    }

    private fun bindClick() {
        binding.backButton.setOnClickListener(clickListener)
    }
}
