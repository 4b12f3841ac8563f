/*
 * Runs the login step of the install flow. The login button is enabled only when both fields have
 * text, the credentials are sent through LoginViewModel, and the fragment reacts to the results
 * the view model publishes. Selected success responses make handleLoginResult ask the view model
 * to update the stored login info, and that result arrives in handleLoginInfoUpdate, which leaves
 * the install flow for the home screen. Errors become a wrong-password message, a lock countdown
 * or a move to the connect-to-device screen. A failed firmware check opens troubleshooting, and
 * the back button goes to the welcome screen.
 */
package com.telvetor.zyxelone.view.install

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.view.common.shareBottomDialog.ShareBottomDialogFragment
import com.telvetor.zyxelone.viewModel.install.LoginViewModel
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.DialogCallback
import unnamed.DrawableIds as IconRes
import unnamed.FragmentLoginBinding
import unnamed.LayoutIds
import unnamed.ResourceIds as IdRes
import unnamed.StringResourceIds

class LoginFragment : BaseBindingFragment<FragmentLoginBinding>(), DialogCallback {
    /**
     * Both flags are set by the text watchers and combined in updateLoginButtonState.
     */
    private var usernameFilled: Boolean = false
    private var passwordFilled: Boolean = false
    private val TAG: String = "LoginFragment"

    private lateinit var viewModel: LoginViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCommon()

        viewModel = ViewModelProvider(this, AppViewModelFactory(requireActivity().application)).get(LoginViewModel::class.java)

        binding.setViewModel(viewModel)

        // Starts fetching device info as soon as the view exists, before the user signs in.
        viewModel.getAllDevicesInfo()

        // Observers are bound to viewLifecycleOwner, so they stop when this view is destroyed and
        // are registered anew for each new view.
        viewModel.loginResultLiveData.observe(viewLifecycleOwner,  { handleLoginResult(it) })
        viewModel.deviceListLiveData.observe(viewLifecycleOwner,   { handleLoginInfoUpdate(it) })
        viewModel.lockTimeLiveData.observe(viewLifecycleOwner,     { showLoginError(it) })
        viewModel.firmwareCheckLiveData.observe(viewLifecycleOwner, { handleFirmwareCheck(it) })

        // Replaces the default back action with navigation to the welcome screen. The destination
        // check keeps the action from firing when the controller is no longer on login, where the
        // action id would not resolve.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback( true) {
            override fun handleOnBackPressed() {
                val nav = findNavController()
                if(nav.currentDestination?.id==IdRes.navigation_login) {
                    nav.navigate(IdRes.action_navigation_login_to_navigation_welcome)
                }
            }
        })

        bindClickListeners()
        addTextWatchers()
    }

    /**
     * The dialog callbacks ignore every button event. The only dialog opened here is the
     * forgotten-password tips sheet.
     */
    override fun onItemSelected(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT, pair: Pair<String, String>) {
        super.onItemSelected(dialogButtonEvent, pair)
    }

    override fun onNegative(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {

    }

    override fun onClose(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {

    }

    override fun onPositive(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT, returnValue: String) {
    }

    private val clickListener = View.OnClickListener { view ->
        onButtonClick(view)
    }

    private fun bindClickListeners() {
        binding.loginButton.setOnClickListener(clickListener)
        binding.forgetPasswordText.setOnClickListener(clickListener)
    }

    private fun addTextWatchers() {
        binding.usernameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                usernameFilled = s.toString().isNotEmpty()
                updateLoginButtonState()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                passwordFilled = s.toString().isNotEmpty()
                updateLoginButtonState()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Shows the loading state before sending. It is hidden again by the error branch of
     * handleLoginResult or by the info-update and firmware-check handlers.
     */
    private fun startLogin() {
        AppLogger.debug(TAG, "startLogin")
        showLoading()
        viewModel.login(
            binding.usernameEditText.text.toString(),
            binding.passwordEditText.text.toString(),
            binding.rememberCheckBox.isChecked,
        )
    }

    private fun navigateToTroubleshooting() {
        val nav = findNavController()
        if(nav.currentDestination?.id==IdRes.navigation_login) {
            // Sets the shared values before navigating: the page it came from, two button labels
            // (go to settings and try again) and a hidden third button. They are then in place
            // when the troubleshooting destination opens.
            sharedDataViewModel.lastPageType = AppConfig.LastPageType.LoginFragment
            sharedDataViewModel.buttonContents = arrayOf(getString(StringResourceIds.button_goto_setting),
                getString(StringResourceIds.troubleshooting_try_again)
            )
            sharedDataViewModel.isThirdButtonVisible = false
            nav.navigate(IdRes.action_navigation_login_to_navigation_trouble_shooting)
        }
    }


    private fun handleLoginResult(handle: Handle<*>) {
        // Each result is acted on only when getContentIfNotHandled returns content. A null return
        // skips the whole handler.
        handle.getContentIfNotHandled()?.let { res ->
            if (res is ApiResult.Success<*>) {
                AppLogger.info(TAG, "ApiResult Success, res:${res.data}")
                // Only success responses whose URL contains one of these two names lead to saving
                // the login info. Other successes are logged and otherwise ignored, and the
                // loading state stays on.
                if(res.url.toString().contains("getWebGuiFlag") || res.url.toString().contains("APPUICustomization")) {
                    viewModel.updateLoginInfo(
                        binding.usernameEditText.text.toString(),
                        binding.passwordEditText.text.toString(),
                        binding.rememberCheckBox.isChecked,
                    )
                }
            } else if (res is ApiResult.Error<*>) {
                hideLoading()
                AppLogger.error(TAG, "ApiResult Error, error code:${res.code}, error message:${res.message}")

                try {
                    // The error message is read as JSON. A message that is not valid JSON throws
                    // JSONException and takes the same path as JSON without a known key.
                    val jsonObject = JSONObject(res.message)
                    when {
                        jsonObject.has("result") -> {

                            // Any "result" other than "Locked User" is treated as a wrong
                            // password.
                            if (jsonObject.getString("result") == "Locked User") {
                                val replyMsg = jsonObject.getString("replyMsg")
                                // "AfterLockTime=" is 14 characters. For replyMsg
                                // "...AfterLockTime=30", the substring after it is "30", which
                                // starts a 30 countdown. Only the digits right after the key are
                                // read, so any text after the number is ignored.
                                val afterLockTimeIndex = replyMsg.indexOf("AfterLockTime=")
                                val lockTime = if (afterLockTimeIndex != -1) {
                                    replyMsg.substring(afterLockTimeIndex + 14).trimStart().takeWhile { it.isDigit() }.toIntOrNull()
                                } else null

                                // If the AfterLockTime key is missing, or no digits follow it, the
                                // code falls back to the wrong-password message instead of
                                // starting a countdown.
                                if (lockTime != null) {
                                    viewModel.startCountDown(lockTime)
                                } else {
                                    binding.passwordInputLayout.error = getString(StringResourceIds.error_password_incorrect)
                                }
                            } else {
                                binding.passwordInputLayout.error = getString(StringResourceIds.error_password_incorrect)
                            }
                        }
                        // Any reply carrying oper_status is shown as a wrong password, whatever
                        // its value.
                        jsonObject.has("oper_status") -> {
                            binding.passwordInputLayout.error = getString(StringResourceIds.error_password_incorrect)
                        }
                        else -> {
                            AppLogger.debug(TAG, "res.message is not JSON format")
                            // With neither known key, the user is sent to the connect-to-device
                            // screen, but only if login is still the current destination.
                            val nav = findNavController()
                            if(nav.currentDestination?.id==IdRes.navigation_login) {
                                nav.navigate(IdRes.action_navigation_login_to_navigation_connect_to_device)
                            }
                        }
                    }

                } catch (e: JSONException) {
                    AppLogger.debug(TAG, "res.message is not JSON format")
                    val nav = findNavController()
                    if(nav.currentDestination?.id==IdRes.navigation_login) {
                        nav.navigate(IdRes.action_navigation_login_to_navigation_connect_to_device)
                    }
                }
            }
        }
    }

    private fun handleLoginInfoUpdate(handle: Handle<*>) {
        handle.getContentIfNotHandled()?.let { res ->
            AppLogger.debug(TAG, "updateLoginInfoResponse this: $res")
            hideLoading()
            // Clears both shared flags before going home, because this path leaves the install
            // flow.
            sharedDataViewModel.isInInstallFlow.set(false)
            sharedDataViewModel.isSetupFinished.set(false)

            val nav = findNavController()
            nav.navigate(IdRes.action_navigation_login_to_navigation_home)
        }
    }

    private fun showLoginError(s: String?) {
        // Shows the value from lockTimeLiveData under the password field. An empty string stays
        // empty, and any other value, including null, is passed through unchanged.
        binding.passwordInputLayout.error =  if(s == "")  ""  else s
    }

    private fun handleFirmwareCheck(handle: Handle<*>) {
        (handle.getContentIfNotHandled() as Boolean?)?.let { res ->
            AppLogger.debug(TAG, "checkFirmwareResponse: $res")

            hideLoading()

            // A false check result sends the user to troubleshooting. A true result only hides the
            // loading state.
            if(!res) {
                navigateToTroubleshooting()
            }
        }
    }

    private fun onButtonClick(v: View?) {
        // Views are matched by identity against the bound views, since both share one listener.
        if (v === binding.loginButton) {
            startLogin()

        } else if (v === binding.forgetPasswordText) {
            // Opens a tips-style bottom sheet with a single back-to-login button and this fragment
            // as its listener. Its callbacks above do nothing.
            ShareBottomDialogFragment.create(
                AppConfig.DIALOG_TYPE.STYLE_SHOW_TIPS,
                getString(StringResourceIds.dialog_forget_password_title),
                getString(StringResourceIds.dialog_forget_password_content),
                listOf(getString(StringResourceIds.button_back_to_login)),
                IconRes.help_img_reset,
                dialogButtonEvent = AppConfig.DIALOG_BUTTON_EVENT.NONE,
                listener = this
            ).show(parentFragmentManager, "ShareBottomSheetDialogFragment")
        }
    }

    private fun updateLoginButtonState() {
        // Login stays disabled until both fields contain at least one character.
        binding.loginButton.isEnabled = usernameFilled && passwordFilled
    }

    override fun onResume() {
        super.onResume()

        logScreen(TAG)

        // Recomputes the button state from the two flags each time the screen returns to the
        // foreground.
        updateLoginButtonState()
    }
}
