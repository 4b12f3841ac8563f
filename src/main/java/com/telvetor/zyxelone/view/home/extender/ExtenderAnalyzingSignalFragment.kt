/*
 * Shows a loading animation while the view model fetches the extender's signal status, and blocks
 * back presses while the screen is shown. Two streams report back: loadSignalStatusApiResult
 * carries the API outcome and only produces logs or error dialogs, while loadSignalStatusResult
 * carries the parsed ExtenderSignalStatus. When a status arrives, onSignalStatus stores it in
 * sharedDataViewModel and then opens the signal-result screen. In onViewCreated, initCommon comes
 * first, then the view model and the load request, then the observers, the back-press callback and
 * the animation.
 */
package com.telvetor.zyxelone.view.home.extender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.common.ExtenderSignalStatus
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.viewModel.home.extender.ExtenderAnalyzingSignalViewModel
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.LoadingBinding as ExtenderAnalyzingSignalBinding
import unnamed.LayoutIds
import unnamed.ResourceIds
import unnamed.StringResourceIds
import androidx.databinding.DataBindingUtil
import androidx.activity.OnBackPressedCallback

class ExtenderAnalyzingSignalFragment : BaseBindingFragment<ExtenderAnalyzingSignalBinding>() {
    private val tag = "ExtenderAnalyzingSignalFragment"

    private lateinit var viewModel: ExtenderAnalyzingSignalViewModel

    /*----------------------------------------------------------------------------*
     *                                Event
     *----------------------------------------------------------------------------*/
    class BackPressCallback() : OnBackPressedCallback(true) {
        /**
         * The callback is built with enabled set to true and an empty body, so a back press is
         * taken by it and does nothing.
         */
        override fun handleOnBackPressed() {
        }
    }

    /*----------------------------------------------------------------------------*
     *                                API (RESTful)
     *----------------------------------------------------------------------------*/

    private fun onAnalyzeResult(handle: Handle<ApiResult<*>>) {
        // A Success is only logged here; moving on to the result screen happens only in
        // onSignalStatus.
        handle.getContentIfNotHandled()?.let { content ->
            when (content) {
                is ApiResult.Success<*> -> {
                    AppLogger.info(tag, "ApiResult Success URL: ${content.url}")
                }

                is ApiResult.Error<*> -> {
                    // A dialog is chosen from the message: one that contains the timeout text gets
                    // the timeout dialog, and any other gets the error dialog.
                    AppLogger.error(tag, "ApiResult Error, error code:${content.code}, error message:${content.message}")
                    // The match uses the app's localized timeout string, ignoring case. The
                    // null-or-empty test comes first, so the !! on message can't fail.
                    if (!content.message.isNullOrEmpty() && content.message!!.contains(getString(StringResourceIds.timeout), ignoreCase = true)) {
                        showTimeoutDialog(Pair(getString(StringResourceIds.dialog_api_timeout_title),getString(StringResourceIds.dialog_api_error_content)))
                    } else {
                        // A null or empty message falls back to the generic error content.
                        showErrorDialog(content.message?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content))
                    }
                }
            }
        }
    }



    /*----------------------------------------------------------------------------*
     *                                Initial View
     *----------------------------------------------------------------------------*/
    private fun onSignalStatus(handle: Handle<ExtenderSignalStatus>) {
        (handle.getContentIfNotHandled() as ExtenderSignalStatus?)?.let { content ->
            sharedDataViewModel.signalStatus = content
            // The status is stored before navigating, so sharedDataViewModel already holds it when
            // the result screen opens.
            findNavController().navigate(ResourceIds.action_navigation_extender_analyzing_signal_to_navigation_extender_signal_result)
        }
    }


    private fun showLoadingAnimation() {
        // The view is made visible before the animation is set and started, so the first frame
        // shows.
        binding.loadingView.visibility = View.VISIBLE
        binding.loadingView.setAnimation("loading.json")
        binding.loadingView.playAnimation()
    }

    /*----------------------------------------------------------------------------*
     *                                Life Cycle
     *----------------------------------------------------------------------------*/
    override fun onResume() {
        super.onResume()
        logScreen(tag)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // The layout is inflated without attaching it to container; the caller adds the returned
        // view.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_extender_analyzing_signal, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike the rename screen, initCommon runs once here rather than on every resume.
        initCommon()

        val application = requireActivity().application
        // The view model is scoped to this fragment, so leaving and coming back creates a new one
        // and starts a new load.
        viewModel = ViewModelProvider(this, AppViewModelFactory(application))[ExtenderAnalyzingSignalViewModel::class.java]

        /* load info */
        viewModel.loadSignalStatus()
        /* listener */
        viewModel.loadSignalStatusApiResult.observe(viewLifecycleOwner) { handle -> onAnalyzeResult(handle) }
        // The observers are attached after loadSignalStatus has been called.
        viewModel.loadSignalStatusResult.observe(viewLifecycleOwner) { handle -> onSignalStatus(handle) }

        // Because it is tied to viewLifecycleOwner, the callback is removed when this view is
        // destroyed, and back works again on later screens.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback()) // disable back button
        // The loading view is made visible before the animation is set and played.
        showLoadingAnimation()
    }

}
