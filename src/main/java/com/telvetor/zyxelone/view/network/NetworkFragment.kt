/*
 * Shows and edits the main and guest Wi-Fi settings (SSIDs, passwords, band switches and the
 * one-SSID switch) and shares them as QR images or plain text. Data arrives from NetworkViewModel
 * through LiveData observers. A delivered Wi-Fi type calls getWiFiInfo, and each delivered
 * WiFiInfo rebuilds the field lists, input filters, watchers and switch listeners. Text watchers
 * and switch listeners recompute form validity and show or hide the Save and Cancel buttons. Every
 * dialog opened here is a ShareBottomDialogFragment with this fragment as listener, and its answer
 * comes back through onPositive, onNegative or onClose.
 */
package com.telvetor.zyxelone.view.network

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.telvetor.zyxelone.model.data.common.WiFiInfo
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.util.AppUtil
import com.telvetor.zyxelone.view.common.shareBottomDialog.ShareBottomDialogFragment
import com.telvetor.zyxelone.viewModel.network.NetworkViewModel
import java.io.File
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.DialogCallback
import unnamed.ResourceIds as IdRes
import unnamed.LayoutIds as LayoutRes
import unnamed.NetworkWifiSettingsBinding
import unnamed.StringResourceIds
import com.telvetor.zyxelone.R.color as ThemeColors

/**
 * Implements DialogCallback so that each ShareBottomDialogFragment created below can report its
 * buttons back here. The event given to the dialog and the pendingButtonEvent field together
 * decide what happens next.
 */
class NetworkFragment : BaseBindingFragment<NetworkWifiSettingsBinding>(), DialogCallback {

    /**
     * Simple class name, used as the tag for every AppLogger call in this class and as the screen
     * name passed to logScreen.
     */
    private val logTag = NetworkFragment::class.java.simpleName
    /**
     * Assigned in onViewCreated before any observer or click listener is registered, so those
     * callbacks can use it.
     */
    lateinit var viewModel: NetworkViewModel

    /**
     * Each pair holds an SSID field and the SSID it had when WiFiInfo last arrived. isFormValid
     * checks every pair and compares the text with the paired value to set ssidChanged.
     * setupFieldLists rebuilds it, and it holds only the fields of the current Wi-Fi type and SSID
     * mode.
     */
    var ssidFields: List<Pair<TextInputEditText, String>> = emptyList()
    /**
     * Same shape as ssidFields but for password fields. It drives pwdChanged and the password half
     * of form validity.
     */
    var pwdFields: List<Pair<TextInputEditText, String>> = emptyList()
    /**
     * Every use compares this by exact string with "MainWiFI" or "GuestWiFi". A value that matches
     * neither makes the when branches keyed on it fall through; for example, setupFieldLists then
     * leaves both field lists empty. It is updated by the selectedWiFiTypeLiveData observer.
     */
    var currentWifiType: String = "MainWiFI"
    /**
     * Records which action the open dialog belongs to. onNegative and onClose dispatch
     * on this field rather than on their argument, so set it before showing a dialog.
     */
    var pendingButtonEvent: AppConfig.DIALOG_BUTTON_EVENT =
        AppConfig.DIALOG_BUTTON_EVENT.SWITCH_BUTTON_MAIN_WIFI_24G
    /**
     * Holds the last WiFiInfo delivered by wifiUpdateLiveData. Sharing, QR content and the switch
     * rules read saved values from here, while saving reads the edit fields. Until the first
     * update it is a default-constructed WiFiInfo.
     */
    var wifiInfo: WiFiInfo = WiFiInfo()
    /**
     * isFormValid sets this when any SSID field's text differs from its original. After a
     * successful save it decides whether the name-changed toast is shown.
     */
    var ssidChanged: Boolean = false
    /**
     * isFormValid sets this when any password field differs from its original. Together with
     * ssidChanged it controls whether Save and Cancel are visible.
     */
    var pwdChanged: Boolean = false
    /**
     * Lists every password-rule label and layout for both Wi-Fi types and all SSID modes. Only
     * setupFieldLists assigns it, so hideSaveButtons must not run before the first WiFiInfo
     * update.
     */
    lateinit var ruleRelatedList: List<View>
    /**
     * True from a touch-down on a watched switch until the checked change that touch causes. The
     * checked-change listener ignores changes made while this is false, such as the programmatic
     * flips in handleDialogButton and onPositive.
     */
    var switchTouched: Boolean = false

    // Function used to update save button enable/disable state
    private fun updateSaveButtonState(formValid: Boolean) {
        // Visibility depends only on the text-change flags. With no edited SSID or password, both
        // buttons are hidden whatever formValid says; with an edit, both are shown and Save is
        // enabled only for a valid form. Callers pass isFormValid(), which is evaluated first, so
        // the flags read here are fresh.
        if (ssidChanged || pwdChanged) {
            binding.btnSave.isEnabled = formValid
            binding.btnSave.isVisible = true
            binding.btnCancel.isVisible = true

        } else {
            binding.btnSave.isVisible = false
            binding.btnCancel.isVisible = false
        }
    }

    // Function used to validate the input form
    private fun isFormValid(): Boolean {
        // Neither loop stops at the first invalid field, because the changed flags must reflect
        // every field in the lists.
        var ssidValid = true
        var passwordValid = true
        // The flags are cleared and recomputed on every call, so they follow the current text
        // only. Typing a field back to its original text removes that field's contribution.
        ssidChanged = false
        pwdChanged = false

        // If any SSIDs are invalid → ssidValid = false
        for ((field, original) in ssidFields) {
            // Example in dual-SSID mode: texts "Home" and "" make ssidValid false because of the
            // empty 5 GHz field, while ssidChanged depends only on whether either text differs
            // from its original.
            if (!isSsidValid(field.text.toString())) ssidValid = false
            if (field.text.toString() != original) this.ssidChanged = true
        }

        // If any passwords are invalid → passwordValid = false
        for ((field, original) in pwdFields) {
            if (!isPasswordValid(field.text.toString())) passwordValid = false
            if (field.text.toString() != original) this.pwdChanged = true
        }
        // Only fields in the current lists count. If both lists are empty, the result is true and
        // both changed flags stay false.
        return ssidValid && passwordValid
    }

    // Function used to validate password
    private fun isPasswordValid(pwd: String): Boolean {
        // A password of exactly 64 characters passes only if AppUtil.isHexString accepts it, for
        // example 64 hex digits. Any other length is judged by AppUtil.isValidPasswordLength.
        return if (pwd.length == 64) {
            AppUtil.isHexString(pwd)
        } else {
            AppUtil.isValidPasswordLength(pwd)
        }
    }
    // Function used to validate SSID
    private fun isSsidValid(ssid: String): Boolean {
        // Only non-emptiness is checked here, so a single space passes. The other SSID limits are
        // the pattern and length given to AppUtil.setInputFilter.
        return ssid.length >= 1
    }
    // Function used to clear all focus
    private fun clearAllFocus() {
        // Clearing focus fires the focus listener from setupPasswordRules on a focused password
        // field. That listener hides the field's rules and detaches its text watcher.
        ssidFields.forEach { (field, _) ->
            field.clearFocus()
        }
        pwdFields.forEach { (field, _) ->
            field.clearFocus()
        }
    }

    // Helper: Build QR dialog info
    private fun buildQrInfo(
        ssid: String,
        pwd: String,
        enable: Boolean,
        connectionType: String
    ): Pair<Bitmap?, String> {
        // A real QR code is generated only for an enabled band whose password is shorter than 64
        // characters. A disabled band or a 64-character password gets
        // AppUtil.createPlaceholderBitmap instead. Example: enable = true with a 64-hex-digit
        // password gives the placeholder and the too-long message.
        val qr = if (enable && pwd.length < 64) {
            AppUtil.generateWifiQrCode(ssid, pwd)
        } else {
            AppUtil.createPlaceholderBitmap()
        }

        // A disabled band gets an "off" text, worded for one SSID when wifiInfo.oneSsidEnable is
        // set and per band otherwise. An enabled band with a short password gets its SSID
        // formatted into the matching template. Any other case gets the password-too-long text.
        val content = when {
            !enable -> {
                val typeRes = when {
                    wifiInfo.oneSsidEnable -> {
                        StringResourceIds.network_share_wifi_type_off
                    }

                    // The band is found by comparing connectionType with the literal "Wi-Fi
                    // 2.4GHz". Any other value, including "Wi-Fi 5GHz", falls through to the 5 GHz
                    // texts.
                    connectionType == "Wi-Fi 2.4GHz" -> {
                        StringResourceIds.network_share_wifi_type_24g_off
                    }

                    else -> {
                        StringResourceIds.network_share_wifi_type_5g_off
                    }
                }
                getString(typeRes)
            }

            pwd.length < 64 -> {
                if (wifiInfo.oneSsidEnable)
                    String.format(getString(StringResourceIds.network_share_your_wifi_content), ssid)
                else if (connectionType == "Wi-Fi 2.4GHz")
                    String.format(getString(StringResourceIds.network_share_your_wifi_24g_content), ssid)
                else String.format(getString(StringResourceIds.network_share_your_wifi_5g_content), ssid)
            }

            else -> {
                getString(StringResourceIds.network_share_wifi_type_password_too_length)
            }
        }

        // Returned as (bitmap, message), which showWifiQrDialogs destructures once per band.
        return qr to content
    }

    // Click listener shared by the buttons of this screen
    private val clickListener = View.OnClickListener { view ->
        when (view) {
            // The when compares the clicked view with each binding view. A click from a view not
            // listed falls through and does nothing.
            binding.imgBack -> {
                findNavController().navigateUp()
            }

            // Share wifi information
            binding.layoutShareWifi -> {
                // Shares the saved values in wifiInfo, not unsaved edits. Arguments go 5 GHz first
                // and then 2.4 GHz, matching the parameter order of showWifiQrDialogs.
                when (currentWifiType) {
                    "MainWiFI" -> {
                        showWifiQrDialogs(
                            wifiInfo.MainWifiSsid5G,
                            wifiInfo.MainWifiPwd5G,
                            wifiInfo.MainWifiEnable5G,
                            wifiInfo.MainWifiSsid24G,
                            wifiInfo.MainWifiPwd24G,
                            wifiInfo.MainWifiEnable24G
                        )
                    }

                    "GuestWiFi" -> {
                        // If either band has main and guest Wi-Fi both enabled with the same
                        // password, the security notice opens first. Both onPositive and
                        // handleDialogButton then open the guest QR dialogs for
                        // SHARE_WIFI_WITH_SAME_PWD, so any way of closing the notice leads to
                        // sharing.
                        if ((wifiInfo.MainWifiEnable24G && wifiInfo.GuestWifiEnable24G && wifiInfo.MainWifiPwd24G == wifiInfo.GuestWiFiPwd24G)
                            || (wifiInfo.MainWifiEnable5G && wifiInfo.GuestWifiEnable5G && wifiInfo.MainWifiPwd5G == wifiInfo.GuestWiFiPwd5G)
                        ) {
                            showSwitchDialog(AppConfig.DIALOG_BUTTON_EVENT.SHARE_WIFI_WITH_SAME_PWD)
                        } else {
                            showWifiQrDialogs(
                                wifiInfo.GuestWiFiSsid5G,
                                wifiInfo.GuestWiFiPwd5G,
                                wifiInfo.GuestWifiEnable5G,
                                wifiInfo.GuestWiFiSsid24G,
                                wifiInfo.GuestWiFiPwd24G,
                                wifiInfo.GuestWifiEnable24G
                            )
                        }
                    }
                }
            }
            // Switch to main wifi setting
            binding.btnMainWifiType -> {
                // The loading indicator is hidden by the wifiInfoLiveData and wifiUpdateLiveData
                // observers, or by onPause.
                showLoading()
                viewModel.setSelectedWiFiType("MainWiFI")
            }
            // Switch to guest wifi setting
            binding.btnGuestWifiType -> {
                showLoading()
                viewModel.setSelectedWiFiType("GuestWiFi")
            }
            // Cancel current modification
            binding.btnCancel -> {
                // Cancel reloads WiFiInfo from the view model. The update observer then rebuilds
                // the field lists and their originals from the fresh values.
                showLoading()
                hideSaveButtons()
                viewModel.getWiFiInfo()
            }
            // Edit SSID and Password
            binding.btnSave -> {
                // pendingButtonEvent must name the edit before either dialog opens.
                // showReconnectDialog passes it straight to the dialog. On the notice path,
                // showSwitchDialog replaces it with ENABLE_WIFI_WITH_SAME_PWD, and the answer
                // handlers set the edit event again.
                when (currentWifiType) {
                    "MainWiFI" -> {
                        pendingButtonEvent = AppConfig.DIALOG_BUTTON_EVENT.EDIT_MAIN_WIFI
                    }

                    "GuestWiFi" -> {
                        pendingButtonEvent = AppConfig.DIALOG_BUTTON_EVENT.EDIT_GUEST_WIFI
                    }
                }
                // This checks the guest switches even when main Wi-Fi is being edited. With both
                // guest switches off, the reconnect dialog opens directly; otherwise the security
                // notice opens first and leads to the reconnect dialog once answered.
                if (!binding.switchGuestWifi24g.isChecked && !binding.switchGuestWifi5g.isChecked) {
                    showReconnectDialog()
                } else {
                    showSwitchDialog(AppConfig.DIALOG_BUTTON_EVENT.ENABLE_WIFI_WITH_SAME_PWD)
                }
            }
            // Open guest wifi isolation settings
            binding.layoutGuestWifiIsolation -> {
                // Uses a fixed navigation action and passes no arguments from this screen.
                findNavController().navigate(
                    IdRes.action_navigation_network_to_navigation_network_guest_wifi_isolation
                )
            }
        }
    }

    // Reconnect to wifi info dialog
    private fun showReconnectDialog() {
        // Confirming this dialog returns pendingButtonEvent to onPositive, so the caller must
        // have set EDIT_MAIN_WIFI or EDIT_GUEST_WIFI before calling.
        ShareBottomDialogFragment.create(
            dialogType = AppConfig.DIALOG_TYPE.STYLE_NORMAL,
            dialogTitle = getString(StringResourceIds.network_reconnect_to_wifi_title),
            dialogContent = getString(StringResourceIds.network_reconnect_to_wifi_content),
            dialogButtonContentArray = listOf(
                getString(StringResourceIds.button_save_and_go_settings),
                getString(StringResourceIds.button_cancel)
            ),
            dialogButtonEvent = pendingButtonEvent,
            listener = this
        ).show(childFragmentManager, "ShareBottomSheetDialogFragment")
    }

    // Show a confirmation dialog for the given event
    private fun showSwitchDialog(
        dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT
    ) {
        // Every event shares one title. The message starts as the main 2.4 GHz text, which events
        // without their own branch below keep.
        val dialogTitle = getString(StringResourceIds.network_switch_dialog_title)
        var dialogMessage: String = getString(StringResourceIds.network_switch_main_24g_wifi_content)

        // Stored before the dialog is shown, so that onNegative and onClose, which go through
        // handleDialogButton, act on this event. The same value is passed to the dialog as
        // dialogButtonEvent.
        pendingButtonEvent = dialogButtonEvent

        when (dialogButtonEvent) {
            AppConfig.DIALOG_BUTTON_EVENT.SWITCH_BUTTON_KEEP_THE_SAME -> {
                dialogMessage = getString(StringResourceIds.network_switch_keep_the_same_content)
            }

            AppConfig.DIALOG_BUTTON_EVENT.SWITCH_BUTTON_MAIN_WIFI_24G -> {
                dialogMessage = getString(StringResourceIds.network_switch_main_24g_wifi_content)
            }

            AppConfig.DIALOG_BUTTON_EVENT.SWITCH_BUTTON_MAIN_WIFI_5G -> {
                dialogMessage = getString(StringResourceIds.network_switch_main_5g_wifi_content)
            }

            AppConfig.DIALOG_BUTTON_EVENT.SWITCH_BUTTON_GUEST_WIFI_24G, AppConfig.DIALOG_BUTTON_EVENT.SWITCH_BUTTON_GUEST_WIFI_5G -> {
                dialogMessage = getString(StringResourceIds.network_switch_guest_wifi_content)
            }

            // Both same-password events show the security notice. What follows depends on the
            // event: sharing for SHARE_WIFI_WITH_SAME_PWD, and the reconnect dialog for
            // ENABLE_WIFI_WITH_SAME_PWD.
            AppConfig.DIALOG_BUTTON_EVENT.SHARE_WIFI_WITH_SAME_PWD, AppConfig.DIALOG_BUTTON_EVENT.ENABLE_WIFI_WITH_SAME_PWD -> {
                dialogMessage = getString(StringResourceIds.network_wifi_security_info)
            }

            else -> {
                // No handling required for other AppConfig.DIALOG_BUTTON_EVENT types
            }
        }
        // Has a single OK button. For the switch events, every way of answering flips the switch
        // back and makes it clickable again.
        ShareBottomDialogFragment.create(
            dialogType = AppConfig.DIALOG_TYPE.STYLE_NORMAL,
            dialogTitle = dialogTitle,
            dialogContent = dialogMessage,
            dialogButtonContentArray = listOf(
                getString(StringResourceIds.button_ok)
            ),
            dialogButtonEvent = pendingButtonEvent,
            listener = this
        ).show(childFragmentManager, "ShareBottomSheetDialogFragment")
    }

    // Function used to hide save buttons and password rules
    private fun hideSaveButtons() {
        // Save is disabled as well as hidden. Focus is cleared so that focused password fields
        // drop their rule panels and watchers, and then every rule widget is hidden. This needs
        // ruleRelatedList to be assigned.
        binding.btnSave.isEnabled = false
        binding.btnSave.isVisible = false
        binding.btnCancel.isVisible = false
        clearAllFocus()
        ruleRelatedList.forEach { it.isVisible = false }
    }

    // Function used to show and enable save buttons
    private fun showSaveButtons() {
        // Called after an allowed switch toggle. A toggle changes no text, so both buttons are
        // shown without checking the changed flags, and Save is enabled only when isFormValid
        // returns true.
        binding.btnSave.isVisible = true
        binding.btnCancel.isVisible = true
        binding.btnSave.isEnabled = isFormValid()
    }

    override fun onPause() {
        super.onPause()
        // Hides any loading indicator still showing when the fragment pauses, for example one from
        // onResume whose result has not yet arrived.
        hideLoading()
    }

    override fun onResume() {
        super.onResume()
        // Each resume logs the screen, shows loading and calls refreshSelectedWiFiType. The
        // selectedWiFiTypeLiveData observer is where getWiFiInfo is called.
        logScreen(logTag)
        showLoading()
        initCommon()
        viewModel.refreshSelectedWiFiType()
    }

    // Handle dialog button press
    private fun handleDialogButton() {
        // Called from onNegative and onClose. Switch events undo the user's toggle and unlock the
        // switch; because switchTouched is false, that flip does not open another dialog. The two
        // same-password notices continue exactly as in onPositive. Every other event, including
        // EDIT_MAIN_WIFI, EDIT_GUEST_WIFI and SHARE_WIFI_QRCODE, reloads WiFiInfo and hides the
        // save buttons, which discards unsaved edits.
        when (pendingButtonEvent) {
            AppConfig.DIALOG_BUTTON_EVENT.SWITCH_BUTTON_KEEP_THE_SAME -> {
                binding.switchMainOneSsid.isChecked = !binding.switchMainOneSsid.isChecked
                binding.switchMainOneSsid.isClickable = true
            }

            AppConfig.DIALOG_BUTTON_EVENT.SWITCH_BUTTON_MAIN_WIFI_24G -> {
                binding.switchMainWifi24g.isChecked = !binding.switchMainWifi24g.isChecked
                binding.switchMainWifi24g.isClickable = true
            }

            AppConfig.DIALOG_BUTTON_EVENT.SWITCH_BUTTON_MAIN_WIFI_5G -> {
                binding.switchMainWifi5g.isChecked = !binding.switchMainWifi5g.isChecked
                binding.switchMainWifi5g.isClickable = true
            }

            AppConfig.DIALOG_BUTTON_EVENT.SWITCH_BUTTON_GUEST_WIFI_24G -> {
                binding.switchGuestWifi24g.isChecked = !binding.switchGuestWifi24g.isChecked
                binding.switchGuestWifi24g.isClickable = true
            }

            AppConfig.DIALOG_BUTTON_EVENT.SWITCH_BUTTON_GUEST_WIFI_5G -> {
                binding.switchGuestWifi5g.isChecked = !binding.switchGuestWifi5g.isChecked
                binding.switchGuestWifi5g.isClickable = true
            }

            AppConfig.DIALOG_BUTTON_EVENT.SHARE_WIFI_WITH_SAME_PWD -> {
                showWifiQrDialogs(
                    wifiInfo.GuestWiFiSsid5G,
                    wifiInfo.GuestWiFiPwd5G,
                    wifiInfo.GuestWifiEnable5G,
                    wifiInfo.GuestWiFiSsid24G,
                    wifiInfo.GuestWiFiPwd24G,
                    wifiInfo.GuestWifiEnable24G
                )
            }

            AppConfig.DIALOG_BUTTON_EVENT.ENABLE_WIFI_WITH_SAME_PWD -> {
                AppLogger.info(logTag, "ENABLE_WIFI_WITH_SAME_PWD")
                // The notice set pendingButtonEvent to ENABLE_WIFI_WITH_SAME_PWD. The edit event
                // is therefore restored from currentWifiType before showReconnectDialog reads it.
                when (currentWifiType) {
                    "MainWiFI" -> {
                        pendingButtonEvent = AppConfig.DIALOG_BUTTON_EVENT.EDIT_MAIN_WIFI
                    }

                    "GuestWiFi" -> {
                        pendingButtonEvent = AppConfig.DIALOG_BUTTON_EVENT.EDIT_GUEST_WIFI
                    }
                }
                showReconnectDialog()
            }

            else -> {
                showLoading()
                hideSaveButtons()
                viewModel.getWiFiInfo()
            }
        }

    }

    private fun setupFieldLists(oneSsidEnable: Boolean) {
        // Clear old lists
        ssidFields = emptyList()
        pwdFields = emptyList()
        // In one-SSID mode a single SSID pair and a single password pair cover both bands. Their
        // originals are the 2.4 GHz values, so edits are detected against the 2.4 GHz SSID and
        // password.
        if (oneSsidEnable) {
            // Unified SSID mode to synchronize 2.4G / 5G settings.
            when (currentWifiType) {
                "MainWiFI" -> {
                    ssidFields = listOf(
                        binding.mainWifiSsidOneSsid to wifiInfo.MainWifiSsid24G
                    )
                    pwdFields = listOf(
                        binding.mainWifiPwdOneSsid to wifiInfo.MainWifiPwd24G
                    )
                }

                "GuestWiFi" -> {
                    ssidFields = listOf(
                        binding.guestWifiSsidOneSsid to wifiInfo.GuestWiFiSsid24G
                    )
                    pwdFields = listOf(
                        binding.guestWifiPwdOneSsid to wifiInfo.GuestWiFiPwd24G
                    )
                }
            }
        } else {
            // Dual SSID mode (2.4G + 5G listed separately)
            when (currentWifiType) {
                "MainWiFI" -> {
                    // Dual mode keeps one pair per band, 2.4 GHz first. The order does not affect
                    // the result, because isFormValid visits every pair.
                    ssidFields = listOf(
                        binding.mainWifiSsid24g to wifiInfo.MainWifiSsid24G,
                        binding.mainWifiSsid5g to wifiInfo.MainWifiSsid5G
                    )
                    pwdFields = listOf(
                        binding.mainWifiPwd24g to wifiInfo.MainWifiPwd24G,
                        binding.mainWifiPwd5g to wifiInfo.MainWifiPwd5G
                    )
                }

                "GuestWiFi" -> {
                    ssidFields = listOf(
                        binding.guestWifiSsid24g to wifiInfo.GuestWiFiSsid24G,
                        binding.guestWifiSsid5g to wifiInfo.GuestWiFiSsid5G
                    )
                    pwdFields = listOf(
                        binding.guestWifiPwd24g to wifiInfo.GuestWiFiPwd24G,
                        binding.guestWifiPwd5g to wifiInfo.GuestWiFiPwd5G
                    )
                }
            }
        }
        // All password rule widgets, hidden together
        ruleRelatedList = listOf(
            binding.txtMainWifiOneSsidPwdRule,
            binding.txtMainWifi24gPwdRule,
            binding.txtMainWifi5gPwdRule,
            binding.txtGuestWifiOneSsidPwdRule,
            binding.txtGuestWifi24gPwdRule,
            binding.txtGuestWifi5gPwdRule,
            binding.layoutMainWifi24gPwdRule63digits,
            binding.layoutMainWifi24gPwdRule64digits,
            binding.layoutMainWifi5gPwdRule63digits,
            binding.layoutMainWifi5gPwdRule64digits,
            binding.layoutMainWifiOneSsidPwdRule63digits,
            binding.layoutMainWifiOneSsidPwdRule64digits,
            binding.layoutGuestWifi24gPwdRule63digits,
            binding.layoutGuestWifi24gPwdRule64digits,
            binding.layoutGuestWifi5gPwdRule63digits,
            binding.layoutGuestWifi5gPwdRule64digits,
            binding.layoutGuestWifiOneSsidPwdRule63digits,
            binding.layoutGuestWifiOneSsidPwdRule64digits
        )
    }

    // Function used to update pwd for safety check
    private fun updatePasswordRules(
        pwd: String,
        pwd63RuleLayout: LinearLayout,
        pwd64RuleLayout: LinearLayout,
        pwd63RuleCheckBox: MaterialCheckBox,
        chkPwdCharacters: MaterialCheckBox,
        chkPwdUpperCase: MaterialCheckBox,
        chkPwdNumbers: MaterialCheckBox,
        chkPwd64HexChecker: MaterialCheckBox,
        txtRuleTitle: TextView
    ) {
        // Each call starts with the title and both rule layouts of this field hidden, then shows
        // the 64-character panel only when it applies. Example: a 63-character password leaves
        // everything hidden; 64 characters with a non-hex character show the title and the
        // 64-character panel, with the hex checkbox unchecked.
        pwd63RuleLayout.isVisible = false
        pwd64RuleLayout.isVisible = false
        txtRuleTitle.isVisible = false

        val length = pwd.length

        // 64-character hexadecimal password
        if (length == 64) {
            if (!AppUtil.isHexString(pwd)) {
                txtRuleTitle.isVisible = true
                pwd64RuleLayout.isVisible = true
                chkPwd64HexChecker.isChecked = false
            } else {
                pwd64RuleLayout.isVisible = false
                txtRuleTitle.isVisible = false
            }
        }

        // Each keystroke in a focused password field also refreshes the changed flags and the Save
        // and Cancel state.
        updateSaveButtonState(isFormValid())
    }

    // Function used to setup password validation rules
    private fun setupPasswordRules(
        txtPwd: TextInputEditText,
        layout63digits: LinearLayout,
        layout64digits: LinearLayout,
        rule63digits: MaterialCheckBox,
        ruleChars: MaterialCheckBox,
        ruleUpper: MaterialCheckBox,
        ruleNumbers: MaterialCheckBox,
        rule64digits: MaterialCheckBox,
        txtRuleTitle: TextView
    ) {
        // Each call creates a new watcher for one field. The focus listener below captures it, so
        // the same instance is added on focus and removed on blur.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updatePasswordRules(
                    txtPwd.text.toString(),
                    layout63digits,
                    layout64digits,
                    rule63digits,
                    ruleChars,
                    ruleUpper,
                    ruleNumbers,
                    rule64digits,
                    txtRuleTitle
                )
            }

            override fun afterTextChanged(s: Editable?) {}
        }

        // setOnFocusChangeListener replaces any earlier listener, so repeating this setup after
        // each WiFiInfo update leaves one focus listener per field.
        txtPwd.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Password has focus
                updatePasswordRules(
                    txtPwd.text.toString(),
                    layout63digits,
                    layout64digits,
                    rule63digits,
                    ruleChars,
                    ruleUpper,
                    ruleNumbers,
                    rule64digits,
                    txtRuleTitle,
                )
                // The watcher is attached only while the field has focus, so text set into an
                // unfocused field does not update its rules.
                txtPwd.addTextChangedListener(textWatcher)
            } else {
                // Password has lost focus
                layout63digits.isVisible = false
                layout64digits.isVisible = false
                txtRuleTitle.isVisible = false
                // Removing the watcher on blur stops it from being added a second time on the next
                // focus.
                txtPwd.removeTextChangedListener(textWatcher)
            }
        }
    }

    // Setup all EditText watchers for input validation
    private fun setupSsidWatchers() {
        // For single/dual SSID mode
        addSsidWatcher(binding.mainWifiSsid24g)
        // Watchers go on all six SSID fields of both types and both modes, not only those in
        // ssidFields. isFormValid still checks only the current lists.
        addSsidWatcher(binding.mainWifiSsid5g)
        addSsidWatcher(binding.mainWifiSsidOneSsid)
        addSsidWatcher(binding.guestWifiSsid24g)
        addSsidWatcher(binding.guestWifiSsid5g)
        addSsidWatcher(binding.guestWifiSsidOneSsid)

        // Main Wi-Fi 2.4G password rules
        setupPasswordRules(
            binding.mainWifiPwd24g,
            binding.layoutMainWifi24gPwdRule63digits,
            binding.layoutMainWifi24gPwdRule64digits,
            binding.checkboxMainWifi24gPwdRule63digits,
            binding.checkboxMainWifi24gPwdRuleChars,
            binding.checkboxMainWifi24gPwdRuleUpper,
            binding.checkboxMainWifi24gPwdRuleNumbers,
            binding.checkboxMainWifi24gPwdRule64digits,
            binding.txtMainWifi24gPwdRule
        )
        // Main Wi-Fi 5G password rules
        setupPasswordRules(
            binding.mainWifiPwd5g,
            binding.layoutMainWifi5gPwdRule63digits,
            binding.layoutMainWifi5gPwdRule64digits,
            binding.checkboxMainWifi5gPwdRule63digits,
            binding.checkboxMainWifi5gPwdRuleChars,
            binding.checkboxMainWifi5gPwdRuleUpper,
            binding.checkboxMainWifi5gPwdRuleNumbers,
            binding.checkboxMainWifi5gPwdRule64digits,
            binding.txtMainWifi5gPwdRule
        )
        // Main Wi-Fi one SSID password rules
        setupPasswordRules(
            binding.mainWifiPwdOneSsid,
            binding.layoutMainWifiOneSsidPwdRule63digits,
            binding.layoutMainWifiOneSsidPwdRule64digits,
            binding.checkboxMainWifiOneSsidPwdRule63digits,
            binding.checkboxMainWifiOneSsidPwdRuleChars,
            binding.checkboxMainWifiOneSsidPwdRuleUpper,
            binding.checkboxMainWifiOneSsidPwdRuleNumbers,
            binding.checkboxMainWifiOneSsidPwdRule64digits,
            binding.txtMainWifiOneSsidPwdRule
        )

        // Guest Wi-Fi 2.4G password rules
        setupPasswordRules(
            binding.guestWifiPwd24g,
            binding.layoutGuestWifi24gPwdRule63digits,
            binding.layoutGuestWifi24gPwdRule64digits,
            binding.checkboxGuestWifi24gPwdRule63digits,
            binding.checkboxGuestWifi24gPwdRuleChars,
            binding.checkboxGuestWifi24gPwdRuleUpper,
            binding.checkboxGuestWifi24gPwdRuleNumbers,
            binding.checkboxGuestWifi24gPwdRule64digits,
            binding.txtGuestWifi24gPwdRule
        )
        // Guest Wi-Fi 5G password rules
        setupPasswordRules(
            binding.guestWifiPwd5g,
            binding.layoutGuestWifi5gPwdRule63digits,
            binding.layoutGuestWifi5gPwdRule64digits,
            binding.checkboxGuestWifi5gPwdRule63digits,
            binding.checkboxGuestWifi5gPwdRuleChars,
            binding.checkboxGuestWifi5gPwdRuleUpper,
            binding.checkboxGuestWifi5gPwdRuleNumbers,
            binding.checkboxGuestWifi5gPwdRule64digits,
            binding.txtGuestWifi5gPwdRule
        )
        // Guest Wi-Fi one SSID password rules
        setupPasswordRules(
            binding.guestWifiPwdOneSsid,
            binding.layoutGuestWifiOneSsidPwdRule63digits,
            binding.layoutGuestWifiOneSsidPwdRule64digits,
            binding.checkboxGuestWifiOneSsidPwdRule63digits,
            binding.checkboxGuestWifiOneSsidPwdRuleChars,
            binding.checkboxGuestWifiOneSsidPwdRuleUpper,
            binding.checkboxGuestWifiOneSsidPwdRuleNumbers,
            binding.checkboxGuestWifiOneSsidPwdRule64digits,
            binding.txtGuestWifiOneSsidPwdRule
        )
    }

    // One shared SSID watcher, so adding it again to a field replaces rather than stacks it
    private val ssidWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // Every SSID keystroke re-checks the whole form, so the shared watcher needs no reference
        // to the field that changed.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            updateSaveButtonState(isFormValid())
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    // Helper function: add a text change listener to an EditText
    private fun addSsidWatcher(editText: TextInputEditText) {
        // setupSsidWatchers runs again on every WiFiInfo update. Removing first keeps exactly one
        // copy of the watcher on each field.
        editText.removeTextChangedListener(ssidWatcher)
        editText.addTextChangedListener(ssidWatcher)
    }

    // Setup input filters for SSID and password fields
    private fun setupInputFilters() {
        // All six SSID fields get the same pattern, which allows 1 to 32 characters from its
        // class, and a limit of 32. isSsidValid still rejects an empty SSID separately.
        AppUtil.setInputFilter(
            binding.mainWifiSsid24g,
            "^[ -!#%-&(-:<-\\[\\]-_a-~]{1,32}$", 32
        )
        AppUtil.setInputFilter(
            binding.mainWifiSsid5g,
            "^[ -!#%-&(-:<-\\[\\]-_a-~]{1,32}$", 32
        )
        AppUtil.setInputFilter(
            binding.guestWifiSsid24g,
            "^[ -!#%-&(-:<-\\[\\]-_a-~]{1,32}$", 32
        )
        AppUtil.setInputFilter(
            binding.guestWifiSsid5g,
            "^[ -!#%-&(-:<-\\[\\]-_a-~]{1,32}$", 32
        )
        // All six password fields get a pattern for characters 0x21 through 0x7E (printable ASCII
        // without space) and a limit of 64. At exactly 64 characters, isPasswordValid switches to
        // the hex check.
        AppUtil.setInputFilter(
            binding.mainWifiPwd24g,
            "[\\x21-\\x7E]*", 64
        )
        AppUtil.setInputFilter(
            binding.mainWifiPwd5g,
            "[\\x21-\\x7E]*", 64
        )
        AppUtil.setInputFilter(
            binding.guestWifiPwd24g,
            "[\\x21-\\x7E]*", 64
        )
        AppUtil.setInputFilter(
            binding.guestWifiPwd5g,
            "[\\x21-\\x7E]*", 64
        )
        AppUtil.setInputFilter(
            binding.mainWifiSsidOneSsid,
            "^[ -!#%-&(-:<-\\[\\]-_a-~]{1,32}$", 32
        )
        AppUtil.setInputFilter(
            binding.guestWifiSsidOneSsid,
            "^[ -!#%-&(-:<-\\[\\]-_a-~]{1,32}$", 32
        )
        AppUtil.setInputFilter(
            binding.mainWifiPwdOneSsid,
            "[\\x21-\\x7E]*", 64
        )
        AppUtil.setInputFilter(
            binding.guestWifiPwdOneSsid,
            "[\\x21-\\x7E]*", 64
        )
    }

    // Function used to setup click listener
    private fun setupClickListeners() {
        // clickListener dispatches on the clicked view, so one instance serves all seven views
        // registered here.
        binding.imgBack.setOnClickListener(clickListener)
        binding.btnCancel.setOnClickListener(clickListener)
        binding.btnSave.setOnClickListener(clickListener)
        binding.btnMainWifiType.setOnClickListener(clickListener)
        binding.btnGuestWifiType.setOnClickListener(clickListener)
        binding.layoutShareWifi.setOnClickListener(clickListener)
        binding.layoutGuestWifiIsolation.setOnClickListener(clickListener)
    }

    // Function used to setup switch listener
    private fun setupSwitchListeners() {
        // List of switches that trigger confirmation when toggled
        val switches = listOf(
            binding.switchMainWifi24g,
            binding.switchMainWifi5g,
            binding.switchGuestWifi24g,
            binding.switchGuestWifi5g,
            binding.switchMainOneSsid
        )
        // Both listeners are installed with setters that replace earlier ones, so rerunning this
        // after each WiFiInfo update does not stack them.
        switches.forEach { switch ->
            switch.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    switchTouched = true
                }
                // Returning false leaves the touch unconsumed, so the switch still toggles
                // normally. The flag only marks the checked change that follows as coming from the
                // user.
                false
            }
            switch.setOnCheckedChangeListener { buttonView, isChecked ->
                if (switchTouched) {
                    // An allowed toggle just shows the save buttons, and its state is sent on
                    // Save. A disallowed toggle locks the switch and opens a notice, and closing
                    // the notice flips the switch back. Main bands and one-SSID are allowed when
                    // wifiInfo.EasyMeshEnable is false. A guest band is allowed only when the main
                    // band of the same frequency is enabled. Example: with main 5 GHz off, turning
                    // guest 5 GHz on opens SWITCH_BUTTON_GUEST_WIFI_5G, and the switch returns to
                    // off.
                    when (buttonView) {
                        // Main wifi 2.4G
                        binding.switchMainWifi24g -> {
                            if (!wifiInfo.EasyMeshEnable) {
                                showSaveButtons()
                            } else {
                                // Locking before the dialog blocks further taps until onPositive
                                // or handleDialogButton flips the switch back and sets isClickable
                                // to true.
                                binding.switchMainWifi24g.isClickable = false
                                showSwitchDialog(AppConfig.DIALOG_BUTTON_EVENT.SWITCH_BUTTON_MAIN_WIFI_24G)
                            }
                        }
                        // Main wifi 5G
                        binding.switchMainWifi5g -> {
                            if (!wifiInfo.EasyMeshEnable) {
                                showSaveButtons()
                            } else {
                                binding.switchMainWifi5g.isClickable = false
                                showSwitchDialog(AppConfig.DIALOG_BUTTON_EVENT.SWITCH_BUTTON_MAIN_WIFI_5G)
                            }
                        }
                        // Guest wifi 2.4G
                        binding.switchGuestWifi24g -> {
                            if (wifiInfo.MainWifiEnable24G) {
                                showSaveButtons()
                            } else {
                                binding.switchGuestWifi24g.isClickable = false
                                showSwitchDialog(AppConfig.DIALOG_BUTTON_EVENT.SWITCH_BUTTON_GUEST_WIFI_24G)
                            }
                        }
                        // Guest wifi 5G
                        binding.switchGuestWifi5g -> {
                            if (wifiInfo.MainWifiEnable5G) {
                                showSaveButtons()
                            } else {
                                binding.switchGuestWifi5g.isClickable = false
                                showSwitchDialog(AppConfig.DIALOG_BUTTON_EVENT.SWITCH_BUTTON_GUEST_WIFI_5G)
                            }
                        }
                        // One SSID Enable
                        binding.switchMainOneSsid -> {
                            if (!wifiInfo.EasyMeshEnable) {
                                showSaveButtons()
                            } else {
                                binding.switchMainOneSsid.isClickable = false
                                showSwitchDialog(AppConfig.DIALOG_BUTTON_EVENT.SWITCH_BUTTON_KEEP_THE_SAME)
                            }
                        }
                    }
                    // Reset here rather than in the touch listener, so exactly one checked change
                    // per touch-down is treated as user input.
                    switchTouched = false
                }
            }
        }
    }

    // Function used to generate wifi config info for QR code
    private fun showWifiQrDialogs(
        mainWifiSsid5G: String,
        mainWifiPwd5G: String,
        mainWifiEnable5G: Boolean,
        mainWifiSsid24G: String,
        mainWifiPwd24G: String,
        mainWifiEnable24G: Boolean
    ) {
        // The share dialog's "more options" result comes back as SHARE_WIFI_QRCODE and opens the
        // text share in onPositive. The parameter names say main, but guest values are passed
        // here too.
        pendingButtonEvent = AppConfig.DIALOG_BUTTON_EVENT.SHARE_WIFI_QRCODE
        // Both bands are built even when only one is shown, because the one-SSID branch below
        // chooses between them after the files are written.
        try {
            val (bitmap24G, content24G) = buildQrInfo(
                mainWifiSsid24G,
                mainWifiPwd24G,
                mainWifiEnable24G,
                "Wi-Fi 2.4GHz"
            )
            val (bitmap5G, content5G) = buildQrInfo(
                mainWifiSsid5G,
                mainWifiPwd5G,
                mainWifiEnable5G,
                "Wi-Fi 5GHz"
            )

            // Save bitmap to temporary file
            val file24G = File(context?.cacheDir, "wifi_qrcode_24g.png")
            // Fixed file names in the cache directory mean each share overwrites the previous
            // images. A null bitmap leaves an empty file, because the safe call skips compress.
            // The use block closes the stream even if compress throws.
            file24G.outputStream().use { stream24G ->
                bitmap24G?.compress(Bitmap.CompressFormat.PNG, 100, stream24G)
                stream24G.flush()
            }

            val file5G = File(context?.cacheDir, "wifi_qrcode_5g.png")
            file5G.outputStream().use { stream5G ->
                bitmap5G?.compress(Bitmap.CompressFormat.PNG, 100, stream5G)
                stream5G.flush()
            }

            // Convert files to URIs
            val qrUri24G = Uri.fromFile(file24G)
            // Uri.fromFile gives file-scheme URIs pointing at the images just written. These URIs
            // are what the dialogs receive.
            val qrUri5G = Uri.fromFile(file5G)

            // In one-SSID mode a single card is shown: the 5 GHz content when 5 GHz is enabled,
            // otherwise the 2.4 GHz content when 2.4 GHz is enabled, otherwise the off text with
            // no image. In dual mode both cards are shown, 5 GHz first, with contents and URIs in
            // the same order.
            if (wifiInfo.oneSsidEnable) {
                when {
                    mainWifiEnable5G -> {
                        ShareBottomDialogFragment.create(
                            dialogType = AppConfig.DIALOG_TYPE.STYLE_SHARE_SINGLE_WIFI_DIALOG,
                            dialogTitle = getString(StringResourceIds.network_share_your_wifi_title),
                            dialogContent = content5G,
                            dialogButtonContentArray = listOf(
                                getString(StringResourceIds.button_more_options),
                                getString(StringResourceIds.button_cancel)
                            ),
                            dialogImageUri = qrUri5G,
                            dialogButtonEvent = pendingButtonEvent,
                            listener = this
                        ).show(
                            childFragmentManager,
                            "ShareBottomSheetDialogFragment"
                        )
                    }

                    mainWifiEnable24G -> {
                        ShareBottomDialogFragment.create(
                            dialogType = AppConfig.DIALOG_TYPE.STYLE_SHARE_SINGLE_WIFI_DIALOG,
                            dialogTitle = getString(StringResourceIds.network_share_your_wifi_title),
                            dialogContent = content24G,
                            dialogButtonContentArray = listOf(
                                getString(StringResourceIds.button_more_options),
                                getString(StringResourceIds.button_cancel)
                            ),
                            dialogImageUri = qrUri24G,
                            dialogButtonEvent = pendingButtonEvent,
                            listener = this
                        ).show(
                            childFragmentManager,
                            "ShareBottomSheetDialogFragment"
                        )
                    }

                    else -> {
                        ShareBottomDialogFragment.create(
                            dialogType = AppConfig.DIALOG_TYPE.STYLE_SHARE_SINGLE_WIFI_DIALOG,
                            dialogTitle = getString(StringResourceIds.network_share_your_wifi_title),
                            dialogContent = getString(StringResourceIds.network_share_wifi_type_off),
                            dialogButtonContentArray = listOf(
                                getString(StringResourceIds.button_more_options),
                                getString(StringResourceIds.button_cancel)
                            ),
                            dialogButtonEvent = pendingButtonEvent,
                            listener = this
                        ).show(
                            childFragmentManager,
                            "ShareBottomSheetDialogFragment"
                        )
                    }
                }
            } else {
                ShareBottomDialogFragment.create(
                    dialogType = AppConfig.DIALOG_TYPE.STYLE_SHARE_MULTI_WIFI_DIALOG,
                    dialogTitle = getString(StringResourceIds.network_share_your_wifi_title),
                    dialogContentArray = listOf(content5G, content24G),
                    dialogButtonContentArray = listOf(
                        getString(StringResourceIds.button_more_options),
                        getString(StringResourceIds.button_cancel)
                    ),
                    dialogImageUrlList = listOf(qrUri5G, qrUri24G),
                    dialogButtonEvent = pendingButtonEvent,
                    listener = this
                ).show(
                    childFragmentManager,
                    "ShareBottomSheetDialogFragment"
                )
            }

        } catch (e: Exception) {
            // A failure while building or writing the images, or while creating the dialog, is
            // only printed. No dialog appears, and pendingButtonEvent stays SHARE_WIFI_QRCODE.
            e.printStackTrace()
        }
    }

    // Share Wi-Fi information via another app
    private fun shareWifiInfo(ssid: String, pwd: String) {
        // Sends plain text through the system chooser. The message is the network_share_wifi_info
        // template with the SSID and then the password filled in.
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            val message = String.format(
                getString(StringResourceIds.network_share_wifi_info),
                ssid,
                pwd
            )
            putExtra(Intent.EXTRA_TEXT, message)
        }
        startActivity(
            Intent.createChooser(
                shareIntent,
                getString(StringResourceIds.network_share_wifi_info)
            )
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // Inflated without attaching to container, and the resulting binding is returned to the
        // caller.
        return DataBindingUtil.inflate(inflater, LayoutRes.fragment_network, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize ViewModel
        viewModel = ViewModelProvider(
            this, AppViewModelFactory(requireActivity().application)
        )[NetworkViewModel::class.java]
        // Gives the view model to the data binding. It is set again after each WiFiInfo update.
        binding.viewModel = viewModel

        // Observe Wi-Fi info result
        viewModel.wifiInfoLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { result ->
                when (result) {
                    is ApiResult.Success -> {
                        // Success only logs and hides loading. The fields are refreshed by the
                        // wifiUpdateLiveData observer.
                        AppLogger.debug(
                            logTag,
                            "ApiResult Success, res:" + result.data
                        )
                        hideLoading()
                    }

                    is ApiResult.Error -> {
                        hideLoading()
                        AppLogger.error(
                            logTag,
                            "ApiResult Error, error code:" + result.code + ", error message:" + result.message
                        )
                        // A timeout is detected by a case-insensitive substring match against the
                        // localized timeout string. Any other error shows its own message, or the
                        // generic error text when the message is null or empty.
                        if (!result.message.isNullOrEmpty() && result.message.orEmpty()
                                .contains(
                                    getString(StringResourceIds.timeout),
                                    ignoreCase = true
                                )
                        ) {
                            showTimeoutDialog(
                                Pair(
                                    getString(StringResourceIds.dialog_api_timeout_title),
                                    getString(StringResourceIds.dialog_api_error_content)
                                )
                            )
                        } else {
                            showErrorDialog(
                                result.message?.takeIf { it.isNotEmpty() } ?: getString(
                                    StringResourceIds.dialog_api_error_content
                                )
                            )
                        }
                    }
                }
            }
        }

        // Observe selected Wi-Fi type
        viewModel.selectedWiFiTypeLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { selectedType ->
                currentWifiType = selectedType
                // Only "MainWiFI" shows the main area. Any other value, not just "GuestWiFi",
                // shows the guest area and styles the guest button as active.
                if (selectedType == "MainWiFI") {
                    binding.layoutMainWifiArea.isVisible = true
                    binding.layoutGuestWifiArea.isVisible = false
                    styleWifiButton(true, binding.btnMainWifiType)
                    styleWifiButton(false, binding.btnGuestWifiType)
                } else {
                    binding.layoutMainWifiArea.isVisible = false
                    binding.layoutGuestWifiArea.isVisible = true
                    styleWifiButton(false, binding.btnMainWifiType)
                    styleWifiButton(true, binding.btnGuestWifiType)
                }
                // Each delivered type reloads WiFiInfo, so the field lists are rebuilt for the
                // newly selected type.
                viewModel.getWiFiInfo()
            }
        }

        // Observe Wi-Fi info after update
        viewModel.wifiUpdateLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { it ->
                hideLoading()
                // The order matters here. wifiInfo must be stored before setupFieldLists reads
                // originals from it, and setupFieldLists must assign ruleRelatedList before
                // hideSaveButtons hides the rule widgets and clears focus.
                wifiInfo = it
                binding.viewModel = viewModel
                // Setup SSID/password field lists based on oneSsidEnable
                setupFieldLists(wifiInfo.oneSsidEnable)
                setupInputFilters()
                // The SSID watchers, password focus listeners and switch listeners are installed
                // again on every update. Each is installed with a replacing setter or removed
                // first, so none stack.
                setupSsidWatchers()
                setupSwitchListeners()
                hideSaveButtons()
                AppLogger.info(logTag, "wifiInfo: $wifiInfo")
            }
        }

        // Observe save Wi-Fi info result
        viewModel.setWiFiLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { result ->
                when (result) {
                    is ApiResult.Success -> {
                        hideLoading()
                        AppLogger.debug(
                            logTag,
                            "ApiResult Success, res:" + result.data
                        )
                        // ssidChanged still holds the value from the last isFormValid call before
                        // Save, so the toast appears only when an SSID was edited.
                        when (pendingButtonEvent) {
                            AppConfig.DIALOG_BUTTON_EVENT.EDIT_MAIN_WIFI, AppConfig.DIALOG_BUTTON_EVENT.EDIT_GUEST_WIFI -> {
                                // Show alert when the network name is successfully changed.
                                if (ssidChanged) {
                                    showToast(getString(StringResourceIds.network_name_changed))
                                }
                            }

                            else -> {
                                // No handling required for other AppConfig.DIALOG_BUTTON_EVENT types
                            }
                        }
                        // Use sharedDataViewModel to set setup state to countdown loading
                        sharedDataViewModel.countdownLoadingType =
                            AppConfig.COUNTDOWN_LOADING_TYPE.WIFI_SETTING
                        // After every successful save, the countdown type WIFI_SETTING and
                        // viewModel.deviceCount (as extenderCount) are stored in the shared view
                        // model, and the screen navigates to the countdown destination.
                        sharedDataViewModel.extenderCount = viewModel.deviceCount
                        findNavController().navigate(
                            IdRes.action_navigation_to_navigation_countdown_loading
                        )
                    }

                    is ApiResult.Error -> {
                        hideLoading()
                        AppLogger.error(
                            logTag,
                            "ApiResult Error, error code:" + result.code + ", error message:" + result.message
                        )
                        // Uses the same timeout-or-error split as the Wi-Fi info observer.
                        if (!result.message.isNullOrEmpty() && result.message.orEmpty()
                                .contains(
                                    getString(StringResourceIds.timeout),
                                    ignoreCase = true
                                )
                        ) {
                            showTimeoutDialog(
                                Pair(
                                    getString(StringResourceIds.dialog_api_timeout_title),
                                    getString(StringResourceIds.dialog_api_error_content)
                                )
                            )
                        } else {
                            showErrorDialog(
                                result.message?.takeIf { it.isNotEmpty() }
                                    ?: getString(StringResourceIds.dialog_api_error_content)
                            )
                        }
                    }
                }
            }
        }

        // Click listeners are set once per view creation, after the observers. Text and switch
        // listeners wait for the first WiFiInfo update.
        setupClickListeners()
    }

    // Function used to style the Wi-Fi type buttons
    private fun styleWifiButton(isActive: Boolean, button: MaterialButton) {
        // Set background color
        button.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                if (isActive) ThemeColors.colorPrimary else android.R.color.transparent
            )
        )
        // Set text color
        button.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isActive) ThemeColors.white else ThemeColors.text_content
            )
        )
        // Set stroke color (dynamic via code)
        button.strokeColor = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                if (isActive) ThemeColors.colorPrimary else ThemeColors.text_content
            )
        )
    }

    /**
     * Acts on the event the dialog hands back, not on pendingButtonEvent. Edit events read the
     * current edit fields and switches and save them. Switch events undo the toggle. The
     * same-password notices continue to sharing or to the reconnect dialog. SHARE_WIFI_QRCODE
     * shares one band as text, chosen by returnValue.
     */
    override fun onPositive(
        buttonEvent: AppConfig.DIALOG_BUTTON_EVENT,
        returnValue: String
    ) {
        when (buttonEvent) {
            AppConfig.DIALOG_BUTTON_EVENT.EDIT_MAIN_WIFI, AppConfig.DIALOG_BUTTON_EVENT.EDIT_GUEST_WIFI -> {
                // Show loading while the settings are saved
                showLoading()
                val ssid24G: String
                val pwd24G: String
                val ssid5G: String
                val pwd5G: String
                val enable24G: Boolean
                val enable5G: Boolean

                if (buttonEvent == AppConfig.DIALOG_BUTTON_EVENT.EDIT_MAIN_WIFI) {
                    // In one-SSID mode the single SSID and password fields feed both bands, so
                    // setWiFiInfo receives identical 2.4 GHz and 5 GHz values.
                    if (wifiInfo.oneSsidEnable) {
                        ssid24G = binding.mainWifiSsidOneSsid.text.toString()
                        pwd24G = binding.mainWifiPwdOneSsid.text.toString()
                        ssid5G = binding.mainWifiSsidOneSsid.text.toString()
                        pwd5G = binding.mainWifiPwdOneSsid.text.toString()
                    } else {
                        ssid24G = binding.mainWifiSsid24g.text.toString()
                        pwd24G = binding.mainWifiPwd24g.text.toString()
                        ssid5G = binding.mainWifiSsid5g.text.toString()
                        pwd5G = binding.mainWifiPwd5g.text.toString()
                    }
                    // The enable flags come from the switches as currently shown, so allowed
                    // toggles made before Save are included.
                    enable24G = binding.switchMainWifi24g.isChecked
                    enable5G = binding.switchMainWifi5g.isChecked
                } else {
                    if (wifiInfo.oneSsidEnable) {
                        ssid24G = binding.guestWifiSsidOneSsid.text.toString()
                        pwd24G = binding.guestWifiPwdOneSsid.text.toString()
                        ssid5G = binding.guestWifiSsidOneSsid.text.toString()
                        pwd5G = binding.guestWifiPwdOneSsid.text.toString()
                    } else {
                        ssid24G = binding.guestWifiSsid24g.text.toString()
                        pwd24G = binding.guestWifiPwd24g.text.toString()
                        ssid5G = binding.guestWifiSsid5g.text.toString()
                        pwd5G = binding.guestWifiPwd5g.text.toString()
                    }
                    enable24G = binding.switchGuestWifi24g.isChecked
                    enable5G = binding.switchGuestWifi5g.isChecked
                }
                // keepTheSame always comes from the main one-SSID switch, including for guest
                // edits.
                val keepTheSame = binding.switchMainOneSsid.isChecked
                viewModel.setWiFiInfo(ssid24G, pwd24G, ssid5G, pwd5G, enable24G, enable5G, keepTheSame)
            }

            AppConfig.DIALOG_BUTTON_EVENT.SWITCH_BUTTON_KEEP_THE_SAME -> {
                binding.switchMainOneSsid.isChecked = !binding.switchMainOneSsid.isChecked
                binding.switchMainOneSsid.isClickable = true
            }

            AppConfig.DIALOG_BUTTON_EVENT.SWITCH_BUTTON_MAIN_WIFI_24G -> {
                binding.switchMainWifi24g.isChecked = !binding.switchMainWifi24g.isChecked
                binding.switchMainWifi24g.isClickable = true
            }

            AppConfig.DIALOG_BUTTON_EVENT.SWITCH_BUTTON_MAIN_WIFI_5G -> {
                binding.switchMainWifi5g.isChecked = !binding.switchMainWifi5g.isChecked
                binding.switchMainWifi5g.isClickable = true
            }

            AppConfig.DIALOG_BUTTON_EVENT.SWITCH_BUTTON_GUEST_WIFI_24G -> {
                binding.switchGuestWifi24g.isChecked = !binding.switchGuestWifi24g.isChecked
                binding.switchGuestWifi24g.isClickable = true
            }

            AppConfig.DIALOG_BUTTON_EVENT.SWITCH_BUTTON_GUEST_WIFI_5G -> {
                binding.switchGuestWifi5g.isChecked = !binding.switchGuestWifi5g.isChecked
                binding.switchGuestWifi5g.isClickable = true
            }

            AppConfig.DIALOG_BUTTON_EVENT.SHARE_WIFI_WITH_SAME_PWD -> {
                showWifiQrDialogs(
                    wifiInfo.GuestWiFiSsid5G,
                    wifiInfo.GuestWiFiPwd5G,
                    wifiInfo.GuestWifiEnable5G,
                    wifiInfo.GuestWiFiSsid24G,
                    wifiInfo.GuestWiFiPwd24G,
                    wifiInfo.GuestWifiEnable24G
                )
            }

            AppConfig.DIALOG_BUTTON_EVENT.ENABLE_WIFI_WITH_SAME_PWD -> {
                AppLogger.info(logTag, "ENABLE_WIFI_WITH_SAME_PWD")
                when (currentWifiType) {
                    "MainWiFI" -> {
                        pendingButtonEvent = AppConfig.DIALOG_BUTTON_EVENT.EDIT_MAIN_WIFI
                    }

                    "GuestWiFi" -> {
                        pendingButtonEvent = AppConfig.DIALOG_BUTTON_EVENT.EDIT_GUEST_WIFI
                    }
                }
                showReconnectDialog()
            }

            AppConfig.DIALOG_BUTTON_EVENT.SHARE_WIFI_QRCODE -> {
                val (ssid, pwd) = when (currentWifiType) {
                    "MainWiFI" -> {
                        // Only the exact string "Wi-Fi 2.4GHz" selects 2.4 GHz; any other
                        // returnValue shares the 5 GHz SSID and password. The values come from the
                        // saved wifiInfo.
                        if (returnValue == "Wi-Fi 2.4GHz") {
                            wifiInfo.MainWifiSsid24G to wifiInfo.MainWifiPwd24G
                        } else {
                            wifiInfo.MainWifiSsid5G to wifiInfo.MainWifiPwd5G
                        }
                    }

                    "GuestWiFi" -> {
                        if (returnValue == "Wi-Fi 2.4GHz") {
                            wifiInfo.GuestWiFiSsid24G to wifiInfo.GuestWiFiPwd24G
                        } else {
                            wifiInfo.GuestWiFiSsid5G to wifiInfo.GuestWiFiPwd5G
                        }
                    }

                    else -> {
                        // A type that matches neither name returns without sharing anything.
                        return
                    }
                }

                shareWifiInfo(ssid, pwd)
            }

            else -> {
                // No handling required for other AppConfig.DIALOG_BUTTON_EVENT types
            }
        }
    }

    /**
     * Cancel and close take the same path. A dismissed edit or share dialog reloads WiFiInfo, and
     * a dismissed switch notice still flips the switch back.
     */
    override fun onNegative(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {
        handleDialogButton()
    }

    override fun onClose(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {
        handleDialogButton()
    }
}
