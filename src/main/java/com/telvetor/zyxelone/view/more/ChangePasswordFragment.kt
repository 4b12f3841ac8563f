/*
 * Runs a password-change screen for settings. Text watchers pass each edit of the new and confirm
 * fields to the view model. The change button opens a confirmation bottom dialog, and its answers
 * come back through the DialogCallback methods. Confirming shows loading and starts the change.
 * The view model's LiveData events then lead to an error or timeout dialog, a success dialog that
 * exits to login, or navigation to signal analysis. Each dialog is created with the event held in
 * pendingDialogEvent, and the callbacks branch on the event the dialog hands back.
 */
package com.telvetor.zyxelone.view.more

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
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.view.common.shareBottomDialog.ShareBottomDialogFragment
import com.telvetor.zyxelone.viewModel.more.ChangePasswordViewModel
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.FragmentChangePasswordBinding as ChangePasswordFragmentBinding
import unnamed.DialogCallback
import unnamed.LayoutIds
import unnamed.ResourceIds
import unnamed.StringResourceIds

class ChangePasswordFragment : BaseBindingFragment<ChangePasswordFragmentBinding>(), DialogCallback {
    private val tag = "ChangePasswordFragment"
    lateinit var viewModel: ChangePasswordViewModel
    private var newPassword = ""
    private var confirmPassword = ""
    /**
     * Set just before each dialog is created and passed to it as dialogButtonEvent. The callbacks
     * branch on the event they are given, not on this field.
     */
    private var pendingDialogEvent: AppConfig.DIALOG_BUTTON_EVENT = AppConfig.DIALOG_BUTTON_EVENT.NONE

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding =
        DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_change_password,
            container,
            false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCommon()

        val application = requireActivity().application
        val factory = AppViewModelFactory(application)
        // Scoped to this fragment, so the provider returns the same instance while the fragment
        // lives. The factory needs the Application, so the fragment must be attached here.
        viewModel = ViewModelProvider(this, factory)[ChangePasswordViewModel::class.java]
        binding.viewModel = viewModel

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed even
        // if the fragment stays.
        viewModel.apiResult.observe(viewLifecycleOwner) { event -> handleApiResult((event)) }
        viewModel.changeSuccess.observe(viewLifecycleOwner) { event -> handleChangeSuccess(event) }
        viewModel.newFlag.observe(viewLifecycleOwner) { event -> navigateToSignalAnalysis(event) }

        // Must follow the viewModel assignment, because resetState calls the view model, and an
        // unset lateinit property would throw.
        resetState()
        bindClickListeners()
        bindTextWatchers()
    }

    override fun onResume() {
        super.onResume()
        logScreen(tag)
    }

    /**
     * Declining the confirmation goes back to settings. Events other than PREPARE_CHANGE_PWD do
     * nothing here.
     */
    override fun onNegative(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {
        when (dialogButtonEvent) {
            AppConfig.DIALOG_BUTTON_EVENT.PREPARE_CHANGE_PWD -> {
                findNavController().navigate(
                    ResourceIds.action_navigation_change_password_to_navigation_settings
                )
            }

            else -> {}
        }
    }

    override fun onPositive(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT, returnValue: String) {
        when (dialogButtonEvent) {
            AppConfig.DIALOG_BUTTON_EVENT.PREPARE_CHANGE_PWD -> {
                // Loading stays visible until the error branch of handleApiResult or a true
                // change-success event hides it.
                showLoading()
                viewModel.changePassword()
            }

            // The success dialog's only button leads to login.
            AppConfig.DIALOG_BUTTON_EVENT.SUCCESS_CHANGE_PWD -> {
                findNavController().navigate(
                    ResourceIds.action_navigation_change_password_to_navigation_login
                )
            }

            else -> {}
        }
    }

    /**
     * Closing a dialog acts like its exit choice: the confirmation goes to settings and the
     * success dialog to login. So after a successful change, the user cannot stay on this screen.
     */
    override fun onClose(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {
        when (dialogButtonEvent) {
            AppConfig.DIALOG_BUTTON_EVENT.PREPARE_CHANGE_PWD -> {
                findNavController().navigate(
                    ResourceIds.action_navigation_change_password_to_navigation_settings
                )
            }

            AppConfig.DIALOG_BUTTON_EVENT.SUCCESS_CHANGE_PWD -> {
                findNavController().navigate(
                    ResourceIds.action_navigation_change_password_to_navigation_login
                )
            }

            else -> {}
        }
    }

    private fun handleApiResult(handle: Handle<*>) {
        // The content is cast to a nullable ApiResult, and a null result ends handling at once.
        val apiResult = handle.getContentIfNotHandled() as ApiResult<*>? ?: return

        when (apiResult) {
            is ApiResult.Success -> {
                // Success only logs and leaves loading on. The hide comes from
                // handleChangeSuccess.
                AppLogger.d(tag, "ApiResult Success URL: ${apiResult.url}")
            }

            is ApiResult.Error -> {
                hideLoading()

                AppLogger.e(tag, "ApiResult Error, error code:${apiResult.code}, error message:${apiResult.message}")

                val message = apiResult.message
                if (!message.isNullOrEmpty()) {
                    // A message that holds the localized timeout text anywhere, in any letter
                    // case, gets the timeout dialog. The return below then skips the generic error
                    // dialog.
                    if (message.contains(getString(StringResourceIds.timeout), ignoreCase = true)) {
                        showTimeoutDialog(
                            Pair(
                                getString(StringResourceIds.dialog_api_timeout_title),
                                getString(StringResourceIds.dialog_api_error_content),
                            )
                        )
                        return
                    }
                }
                // A null or empty message falls back to the generic error text.
                showErrorDialog(message?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content))
            }
        }
    }

    private fun handleChangeSuccess(handle: Handle<*>) {
        // Only true shows the dialog. False or null does nothing, so loading stays visible unless
        // an error result arrives.
        val success = handle.getContentIfNotHandled() as Boolean?
        if (success == true) {
            hideLoading()
            pendingDialogEvent = AppConfig.DIALOG_BUTTON_EVENT.SUCCESS_CHANGE_PWD
            val dialog = ShareBottomDialogFragment.create(
                AppConfig.DIALOG_TYPE.STYLE_NORMAL,
                getString(StringResourceIds.settings_change_password_success_dialog_title),
                getString(StringResourceIds.settings_change_password_success_dialog_content),
                listOf(getString(StringResourceIds.settings_change_password_success_dialog_button)),
                dialogButtonEvent = pendingDialogEvent,
                listener = this
            )
            dialog.show(parentFragmentManager, "ShareBottomSheetDialogFragment")
        }
    }

    private fun navigateToSignalAnalysis(handle: Handle<*>) {
        // Navigates only on true. A false or null flag keeps the user on this screen.
        val analyzing = handle.getContentIfNotHandled() as Boolean?
        if (analyzing == true) {
            findNavController().navigate(ResourceIds.action_navigation_change_password_to_navigation_analyzing_signal)
        }
    }

    private fun bindClickListeners() {
        binding.backButton.setOnClickListener(clickListener)
        binding.cancelButton.setOnClickListener(clickListener)
        binding.changePasswordButton.setOnClickListener(clickListener)
    }

    /**
     * Each watcher saves the text in onTextChanged and sends it in afterTextChanged. The view
     * model sees every edit, including an empty string when a field is cleared.
     */
    private fun bindTextWatchers() {
        binding.newPasswordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                newPassword = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.onNewPasswordChanged(newPassword)
            }
        })

        binding.confirmPasswordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                confirmPassword = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.onConfirmPasswordChanged(confirmPassword)
            }
        })
    }

    private fun resetState() {
        viewModel.checkDeviceModelType()
        // INVISIBLE hides the cancel button but keeps its space in the layout.
        binding.cancelButton.visibility = View.INVISIBLE
        binding.titleText.text = getString(StringResourceIds.settings_set_new_password)
    }

    /**
     * Built when the fragment is constructed, but binding is read only when a click arrives, after
     * the view exists. Views are matched by identity: back and cancel both pop the back stack.
     */
    private val clickListener = View.OnClickListener {
        when (it) {
            binding.backButton, binding.cancelButton -> {
                findNavController().navigateUp()
            }

            binding.changePasswordButton -> {
                pendingDialogEvent = AppConfig.DIALOG_BUTTON_EVENT.PREPARE_CHANGE_PWD
                val dialog = ShareBottomDialogFragment.create(
                    AppConfig.DIALOG_TYPE.STYLE_NORMAL,
                    getString(StringResourceIds.settings_change_password_prepare_dialog_title),
                    getString(StringResourceIds.settings_change_password_prepare_dialog_content),
                    listOf(
                        getString(StringResourceIds.settings_change_password_prepare_dialog_positive_button),
                        getString(StringResourceIds.settings_change_password_prepare_dialog_negative_button),
                    ),
                    dialogButtonEvent = pendingDialogEvent,
                    listener = this
                )
                dialog.show(parentFragmentManager, "ShareBottomSheetDialogFragment")
            }
        }
    }
}
