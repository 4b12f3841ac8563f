package com.telvetor.zyxelone.view.install

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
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
import unnamed.BindingInflater
import unnamed.DialogCallback
import unnamed.IconRes
import unnamed.IdRes
import unnamed.LayoutRes
import unnamed.LoginBinding
import unnamed.StringResourceIds

/**
 * Login screen. It sends credentials, shows lockout or wrong-password errors, and routes on the
 * firmware check result.
 */
class LoginFragment : BaseBindingFragment<LoginBinding>(), DialogCallback {
    private var usernameFilled: Boolean = false
    private var passwordFilled: Boolean = false
    private val TAG: String = "LoginFragment"

    private lateinit var viewModel: LoginViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return BindingInflater.inflate(inflater, LayoutRes.fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBaseView()

        viewModel = ViewModelProvider(this, AppViewModelFactory(requireActivity().application)).get(LoginViewModel::class.java)

        getBinding().setViewModel(viewModel)

        // Loads the stored device info, which is assumed to reach the bound layout through the
        // view model binding.
        viewModel.getAllDevicesInfo()

        // Each handler acts only when getContentIfNotHandled returns content, so an event that was
        // already handled does not navigate again when observers re-attach.
        viewModel.loginResultLiveData.observe(viewLifecycleOwner,  { handleLoginResult(it) })
        viewModel.deviceListLiveData.observe(viewLifecycleOwner,   { handleLoginInfoUpdate(it) })
        viewModel.lockTimeLiveData.observe(viewLifecycleOwner,     { showLoginError(it) })
        viewModel.firmwareCheckLiveData.observe(viewLifecycleOwner, { handleFirmwareCheck(it) })

        // Back from login goes forward to welcome rather than popping. The destination check keeps
        // the action from running off another screen.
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

    override fun onDialogPairResult(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT?, pair: Pair<*, *>?) {
        super.onDialogPairResult(dialogButtonEvent, pair)
    }

    override fun onDialogButtonEvent(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {

    }

    override fun onDialogResultEvent(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {

    }

    override fun onDialogReturnValue(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT, returnValue: String) {
    }

    private val clickListener = View.OnClickListener { view ->
        onButtonClick(view)
    }

    private fun bindClickListeners() {
        getBinding().loginButton.setOnClickListener(clickListener)
        getBinding().forgetPasswordText.setOnClickListener(clickListener)
    }

    private fun addTextWatchers() {
        getBinding().usernameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any character, including whitespace, counts as filled. The button turns on only
                // when both fields are non-empty.
                usernameFilled = s.toString().isNotEmpty()
                updateLoginButtonState()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        getBinding().passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                passwordFilled = s.toString().isNotEmpty()
                updateLoginButtonState()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun startLogin() {
        AppLogger.debug(TAG, "startLogin")
        showLoading()
        viewModel.login(
            getBinding().usernameEditText.text.toString(),
            getBinding().passwordEditText.text.toString(),
            getBinding().rememberCheckBox.isChecked,
        )
    }

    /**
     * The last page type, buttons and flag are set before navigating so the troubleshooting screen
     * can read them on arrival.
     */
    private fun navigateToTroubleshooting() {
        val nav = findNavController()
        if(nav.currentDestination?.id==IdRes.navigation_login) {
            getSharedViewModel().setLastPageType(AppConfig.LastPageType.LoginFragment)
            getSharedViewModel().setTroubleshootingButtons(arrayOf(getString(StringResourceIds.button_goto_setting),
                getString(StringResourceIds.troubleshooting_try_again)
            ))
            getSharedViewModel().setTroubleshootingFlag(false)
            nav.navigate(IdRes.action_navigation_login_to_navigation_trouble_shooting)
        }
    }


    private fun handleLoginResult(handle: Handle) {
        handle.getContentIfNotHandled()?.let { res ->
            if (res is ApiResult.Success) {
                AppLogger.info(TAG, "ApiResult Success, res:${res.data}")
                // Only results from these two URLs lead on to updateLoginInfo. Other successes are
                // only logged and the loading view stays up.
                if(res.url.toString().contains("getWebGuiFlag") || res.url.toString().contains("APPUICustomization")) {
                    viewModel.updateLoginInfo(
                        getBinding().usernameEditText.text.toString(),
                        getBinding().passwordEditText.text.toString(),
                        getBinding().rememberCheckBox.isChecked,
                    )
                }
            } else if (res is ApiResult.Error) {
                // Hidden before parsing so that every error branch below leaves loading dismissed.
                hideLoading()
                AppLogger.error(TAG, "ApiResult Error, error code:${res.code}, error message:${res.message}")

                try {
                    // A message that is not JSON throws JSONException and ends in
                    // connect-to-device, the same as JSON with neither "result" nor "oper_status".
                    val jsonObject = JSONObject(res.message)
                    when {
                        jsonObject.has("result") -> {

                            if (jsonObject.getString("result") == "Locked User") {
                                val replyMsg = jsonObject.getString("replyMsg")
                                // "AfterLockTime=" is 14 characters. For replyMsg
                                // "...AfterLockTime=30", the substring after it is "30", which
                                // starts a 30 countdown. Everything after the key goes to toInt,
                                // so the number must end the string.
                                val afterLockTimeIndex = replyMsg.indexOf("AfterLockTime=")

                                if (afterLockTimeIndex != -1) {
                                    val lockTime = replyMsg.substring(afterLockTimeIndex + 14).toInt()
                                    viewModel.startCountDown(lockTime)
                                } else {
                                    // A lockout reply without a lock time is shown as a wrong
                                    // password.
                                    getBinding().passwordInputLayout.error = getString(StringResourceIds.error_password_incorrect)
                                }
                            } else {
                                getBinding().passwordInputLayout.error = getString(StringResourceIds.error_password_incorrect)
                            }
                        }
                        // Any reply carrying "oper_status" is treated as a wrong password.
                        jsonObject.has("oper_status") -> {
                            getBinding().passwordInputLayout.error = getString(StringResourceIds.error_password_incorrect)
                        }
                        else -> {
                            AppLogger.debug(TAG, "res.message is not JSON format")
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

    private fun handleLoginInfoUpdate(handle: Handle) {
        handle.getContentIfNotHandled()?.let { res ->
            AppLogger.debug(TAG, "updateLoginInfoResponse this: $res")
            hideLoading()
            // Both flags are cleared before entering home after a successful login update.
            getSharedViewModel().getInstallStateFlag().set(false)
            getSharedViewModel().getSetupStateFlag().set(false)

            val nav = findNavController()
            nav.navigate(IdRes.action_navigation_login_to_navigation_home)
        }
    }

    private fun showLoginError(s: String?) {
        getBinding().passwordInputLayout.error =  if(s == "")  ""  else s
    }

    private fun handleFirmwareCheck(handle: Handle) {
        (handle.getContentIfNotHandled() as Boolean?)?.let { res ->
            AppLogger.debug(TAG, "checkFirmwareResponse: $res")

            hideLoading()

            if(!res) {
                navigateToTroubleshooting()
            }
        }
    }

    private fun onButtonClick(v: View?) {
        if (v === getBinding().loginButton) {
            startLogin()

        } else if (v === getBinding().forgetPasswordText) {
            ShareBottomDialogFragment.create(
                AppConfig.DIALOG_TYPE.STYLE_SHOW_TIPS,
                getString(StringResourceIds.dialog_forget_password_title),
                getString(StringResourceIds.dialog_forget_password_content),
                listOf(getString(StringResourceIds.button_back_to_login)),
                IconRes.help_img_reset,
                buttonEvent = AppConfig.DIALOG_BUTTON_EVENT.NONE,
                callback = this
            ).t2(K(), "ShareBottomSheetDialogFragment")
        }
    }

    private fun updateLoginButtonState() {
        getBinding().loginButton.isEnabled = usernameFilled && passwordFilled
    }

    override fun e1() {
        super.e1()

        logPageVisit(TAG)

        // Recomputes the button from the stored flags when this runs, independent of any text
        // change.
        updateLoginButtonState()
    }
}
