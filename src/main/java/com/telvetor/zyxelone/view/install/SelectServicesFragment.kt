/*
 * Shows the service-selection step of the install flow. The continue button shows a loading state
 * and asks SelectServicesViewModel for the current SSID list. The result arrives through wifiInfo
 * as a one-shot Handle wrapping an ApiResult: success moves on to the extender manual setup
 * screen, and an error shows a timeout or generic error dialog. Other buttons open a store page,
 * go home or go back.
 */
package com.telvetor.zyxelone.view.install

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.viewModel.install.SelectServicesViewModel
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.FragmentSelectServicesBinding
import unnamed.ResourceIds
import unnamed.StringResourceIds
import androidx.databinding.DataBindingUtil
import unnamed.LayoutIds as LayoutRes

class SelectServicesFragment : BaseBindingFragment<FragmentSelectServicesBinding>() {
    val logTag: String = "SelectServicesFragment"

    private lateinit var viewModel: SelectServicesViewModel
    /**
     * One listener serves all four buttons; onViewClicked tells them apart by comparing the
     * clicked view with the binding's views.
     */
    private val onClickListener = View.OnClickListener {
        onViewClicked(
            it
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutRes.fragment_select_services, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initCommon()

        viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(
                requireActivity().application
            )
        ).get(SelectServicesViewModel::class.java)

        // The observer only reacts to content not yet handled, so the fragment does not
        // re-navigate when it re-subscribes.
        viewModel.wifiInfo.observe(viewLifecycleOwner) {
            handleApiResult(it)
        }
        bindClickListeners()
    }

    override fun onResume() {
        super.onResume()
        logScreen(logTag)
    }

    private fun handleApiResult(handle: Handle<*>) {
        // Loading is hidden only once real content arrives, pairing with the showLoading call made
        // for the continue button.
        val apiResult = handle.getContentIfNotHandled() ?: return
        hideLoading()

        when (apiResult) {
            is ApiResult.Success<*> -> {
                AppLogger.info(logTag, "ApiResult Success URL: ${apiResult.url}")
                findNavController()
                    .navigate(ResourceIds.action_navigation_select_services_to_navigation_extender_manual_setup_model)
            }

            is ApiResult.Error<*> -> {
                // Code and message are logged before the message is checked for the timeout case.
                AppLogger.error(
                    logTag,
                    "ApiResult Error, error code:${apiResult.code}, error message:${apiResult.message}"
                )
                val errorMessage = apiResult.message
                // The timeout case is picked by a case-insensitive substring match of the
                // localized timeout text inside the error message.
                if (!errorMessage.isNullOrEmpty() && errorMessage
                        .contains(getString(StringResourceIds.timeout), ignoreCase = true)
                ) {
                    // The timeout dialog reuses the generic error text as its body and changes
                    // only the title.
                    showTimeoutDialog(
                        Pair(
                            getString(StringResourceIds.dialog_api_timeout_title),
                            getString(StringResourceIds.dialog_api_error_content)
                        )
                    )
                } else {
                    // A null or empty message falls back to the generic error text.
                    showErrorDialog(errorMessage?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content))
                }
            }

            else -> Unit

        }
    }

    private fun onViewClicked(v: View) {
        when (v) {
            binding.appStoreButton -> {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.carrier")
                )
                requireActivity().startActivity(intent)
            }
            binding.continueButton -> {
                showLoading()
                // The answer comes back asynchronously through wifiInfo and is handled in
                // handleApiResult.
                viewModel.getCurrentSSIDList()
            }
            binding.homeButton -> {
                findNavController()
                    .navigate(ResourceIds.navigation_select_services_to_navigation_home)
            }
            binding.backButton -> {
                // Returns to the previous destination in the back stack rather than to a fixed
                // screen.
                findNavController()
                    .navigateUp()
            }
        }
    }

    /**
     * Listeners are attached after the view model is created, so a click can never reach an
     * uninitialized viewModel.
     */
    private fun bindClickListeners() {
        binding.continueButton.setOnClickListener(onClickListener)
        binding.appStoreButton.setOnClickListener(onClickListener)
        binding.homeButton.setOnClickListener(onClickListener)
        binding.backButton.setOnClickListener(onClickListener)
    }

}
