/*
 * Shows a looping loading animation while the view model fetches the signal status. The status is
 * then handed to the shared data view model and the page moves on to the signal result page. Two
 * LiveData streams drive this. signalResult carries the API outcome, which is only logged on
 * success and becomes a timeout or error dialog on failure. signalStatus carries the analysed
 * status and triggers the navigation. Back presses are swallowed while the view exists, so that
 * navigation is the way off the page.
 */
package com.telvetor.zyxelone.view.install

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.common.SignalStatus
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.viewModel.install.AnalyzingSignalViewModel
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.FragmentAnalyzingSignalBinding
import unnamed.LayoutIds
import unnamed.ResourceIds
import unnamed.StringResourceIds

/**
 * [Fragment subclass] AnalyzingSignalFragment
 * purpose: Analyzing Signal
 */
class AnalyzingSignalFragment : BaseBindingFragment<FragmentAnalyzingSignalBinding>() {
    /**
     * Assigned in onViewCreated before any observer is attached, so the handlers below never see
     * it uninitialised.
     */
    private lateinit var viewModel: AnalyzingSignalViewModel
    private val logTag = AnalyzingSignalFragment::class.java.simpleName

    /**
     * Inflated with attachToParent set to false, so the root is returned rather than added to
     * container.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_analyzing_signal, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init variables
        initCommon()
        // init view model
        viewModel = ViewModelProvider(this, AppViewModelFactory(requireActivity().application)).get(
            AnalyzingSignalViewModel::class.java)
        binding.viewModel = viewModel
        binding.shareUseCase = sharedDataViewModel
        // init xml component
        initCommon()
        // init view model's data, command
        viewModel.showTitle()
        // The request starts before the observers are attached. LiveData passes its latest value
        // to an observer when the observer becomes active, so a value set in between is not lost.
        viewModel.getSignalStatus()
        viewModel.signalResult.observe(viewLifecycleOwner, {
            handleApiResult(it)
        })
        viewModel.signalStatus.observe(viewLifecycleOwner, {
            handleSignalStatus(it)
        })
        // handle back event in this fragment
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, AnalyzingSignalBackCallback())
        showLoadingAnimation()
    }

    override fun onResume() {
        super.onResume()
        // Logged in onResume, so each return to this page is recorded, not only its creation.
        logScreen(logTag)
    }

    /**
     * It is enabled from construction and its handler is empty, so it consumes every back press.
     * It is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
     */
    private class AnalyzingSignalBackCallback: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // disable back when analyzing
        }
    }

    private fun handleApiResult(it: Handle<ApiResult<*>?>) {
        it.let{ handle ->
            handle.getContentIfNotHandled()?.let { result ->
                when (result) {
                    is ApiResult.Success -> {
                        AppLogger.d(logTag, "ApiResult Success URL: ${result.url}")
                    }
                    is ApiResult.Error -> {
                        // Set once the timeout dialog has been shown, so each error leads to
                        // exactly one dialog: the timeout one or the general error one.
                        var timeoutMessage = false
                        // log error code and message
                        AppLogger.e(logTag, "ApiResult Error, error code:${result.code}, error message:${result.message}")
                        result.message?.let{ resultMessage ->
                            if (resultMessage.isNotEmpty()) {
                                // The localised timeout string is searched for anywhere in the
                                // message, ignoring case.
                                if (resultMessage.contains(getString(StringResourceIds.timeout), ignoreCase = true)) {
                                    timeoutMessage = true
                                    // handle timeout message
                                    showTimeoutDialog(Pair(getString(StringResourceIds.dialog_api_timeout_title),getString(StringResourceIds.dialog_api_error_content)))
                                }
                            }
                        }
                        // A null or empty message falls back to dialog_api_error_content.
                        if (!timeoutMessage) {
                            // other error dialog message
                            showErrorDialog(result.message?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content))
                        }
                    }
                }

            }
        }
    }
    /**
     * The status is stored in the shared data view model before navigating, so it is already in
     * place when the result page is shown.
     */
    private fun handleSignalStatus(it: Handle<SignalStatus>) {
        it.let{ handle ->
            handle.getContentIfNotHandled()?.let {
                sharedDataViewModel.analysisResult = it
                // navigate to Signal Result page
                findNavController().navigate(ResourceIds.navigation_analyzing_signal_to_navigation_signal_result)
            }
        }
    }

    private fun showLoadingAnimation() {
        binding.loadingAnimation.visibility = View.VISIBLE
        binding.loadingAnimation.setAnimation("loading.json")
        binding.loadingAnimation.playAnimation()
    }
}
