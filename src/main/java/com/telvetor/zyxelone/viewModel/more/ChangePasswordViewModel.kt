/*
 * Drives a change-password screen. Each edit of the new or confirm field updates the stored text,
 * and `validatePasswords` recomputes `passwordMismatch` and `submitEnabled` from the lengths, the
 * equality of the two entries and the rule flags. `changePassword` picks a backend from the saved
 * model type. It builds the request from the first stored device row and, on success, writes the
 * new password back into that row. Every API response goes to `apiResult`, while `changeSuccess`
 * fires only when the whole MPRO or AIR path succeeds.
 */
package com.telvetor.zyxelone.viewModel.more

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.AirAccountInfoObject
import com.telvetor.zyxelone.model.data.database.DatabaseDeviceInfoEntity
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.database.DatabaseDeviceInfoRepository
import com.telvetor.zyxelone.model.repository.mpro.MproApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppUtil
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BaseViewModel
import androidx.lifecycle.MutableLiveData

class ChangePasswordViewModel(private val application: Application) : BaseViewModel(application) {
    private val logTag = "ChangePasswordViewModel"
    private val sharedPreferencesRepository = SharedPreferencesRepository(application)
    private val databaseDeviceInfoRepository = DatabaseDeviceInfoRepository(application)

    /**
     * Captured once when the ViewModel is built, and compared against "MPRO" and "AIR" throughout.
     */
    private val modelType = sharedPreferencesRepository.modelType

    enum class CHECK_PASSOWRD_TYPE {
        NEW,
        CONFIRM
    }

    /**
     * Both start empty, so `validatePasswords` treats them as too short until at least eight
     * characters are typed into each.
     */
    private var newPassword: String = ""
    private var confirmPassword: String = ""

    /**
     * These rule flags describe only the new password and are set in `onNewPasswordChanged`.
     * `validatePasswords` reads the flags but never sets them.
     */
    val lengthValid = ObservableField(false)
    val upperCaseValid = ObservableField(false)
    val digitValid = ObservableField(false)
    val symbolValid = ObservableField(false)
    val isMpro = ObservableField(false)
    val passwordMismatch = ObservableField(false)
    val submitEnabled = ObservableField(false)

    /**
     * Receives each repository response, failures included. The AIR path can post two values in
     * one run.
     */
    private val mutableApiResult = MutableLiveData<Handle<ApiResult<*>>>()
    val apiResult: LiveData<Handle<ApiResult<*>>> = mutableApiResult

    private val mutableChangeSuccess = MutableLiveData<Handle<Boolean>>()
    val changeSuccess: LiveData<Handle<Boolean>> = mutableChangeSuccess

    private val mutableNewFlag = MutableLiveData<Handle<Boolean>>()
    val newFlag: LiveData<Handle<Boolean>> = mutableNewFlag

    private val mutableDeviceFlag = MutableLiveData<Handle<Boolean>>()
    val deviceFlag: LiveData<Handle<Boolean>> = mutableDeviceFlag

    fun isLengthValid(password: String): Boolean {
        // The range is inclusive: lengths 8 and 64 pass, while 7 and 65 fail.
        return password.length in 8..64
    }

    fun changePassword() = viewModelScope.launch {
        // Any model type other than MPRO or AIR ends the coroutine without posting to `apiResult`
        // or `changeSuccess`.
        if(modelType == "MPRO"){
            var userName = ""
            var oldPassword = ""
            val repository = MproApiRepository(application)
            val devices = databaseDeviceInfoRepository.getAll()
            // With an empty device table, the username and old password stay empty but the request
            // is still sent, and no row is updated afterwards.
            val selectedDevice = devices.firstOrNull()
            selectedDevice?.let {
                userName = it.username
                oldPassword = it.password
            }

            val input = JsonObject()
            input.addProperty("old_username", userName)
            // The same username is sent as old and new, so only the password changes.
            input.addProperty("new_username", userName)
            input.addProperty("old_password", oldPassword)
            input.addProperty("new_password", newPassword)


            // passwords are left out of the log
            val loggedInput = input.deepCopy()
            // The keys are removed from the copy, which is only logged, so the `input` sent at the
            // next call keeps them.
            loggedInput.remove("old_password")
            loggedInput.remove("new_password")
            AppLogger.log(logTag, "change password input:$loggedInput")
            val apiRepositoryResult = repository.changePassword(input)
            mutableApiResult.value = Handle(apiRepositoryResult)
            // On failure the coroutine stops before the database update and before
            // `changeSuccess`.
            if (apiRepositoryResult !is ApiResult.Success) {
                return@launch
            }

            selectedDevice?.let {
                // Rebuilds the row with the same id and fields, replacing only the password, so
                // the stored credentials match the device.
                val newDatabaseDeviceInfoEntity = DatabaseDeviceInfoEntity(
                    selectedDevice.id, selectedDevice.username,
                    newPassword, selectedDevice.wifiSSID, selectedDevice.wifiPWD, selectedDevice.model,
                    selectedDevice.mac, autoLogin = selectedDevice.autoLogin
                )
                databaseDeviceInfoRepository.update(newDatabaseDeviceInfoEntity)
            }
        } else if(modelType == "AIR"){
            val repository = AirApiRepository(application)
            // If the response list is empty, this default object supplies the account fields sent
            // below.
            var accountInfo  = AirAccountInfoObject()
            val apiRepositoryResult = repository.getAccountInfo()
            mutableApiResult.value = Handle(apiRepositoryResult)
            if (apiRepositoryResult !is ApiResult.Success) {
                return@launch
            }

            // Only the first account entry is used.
            if (apiRepositoryResult.data.Object.isNotEmpty()) {
                accountInfo = apiRepositoryResult.data.Object[0]
            }

            val devices = databaseDeviceInfoRepository.getAll()
            val selectedDevice = devices.firstOrNull()
            // The old password comes from the first stored device, or is empty if there is none.
            val oldPassword = selectedDevice?.password ?: ""


            val input = JsonObject()
            input.addProperty("Index", accountInfo.Index)
            input.addProperty("Enabled", accountInfo.Enabled)
            input.addProperty("Username", accountInfo.Username)
            input.addProperty("AccountRetryTime", accountInfo.AccountRetryTime)
            input.addProperty("AccountIdleTime", accountInfo.AccountIdleTime)
            input.addProperty("AccountLockTime", accountInfo.AccountLockTime)
            input.addProperty("group", accountInfo.group)
            input.addProperty("oldPw", oldPassword)
            input.addProperty("Password", newPassword)
            input.addProperty("verifyNewpassword", confirmPassword)


            // passwords are left out of the log
            val loggedInput = input.deepCopy()
            loggedInput.remove("oldPw")
            loggedInput.remove("Password")
            loggedInput.remove("verifyNewpassword")
            AppLogger.log(logTag, "change password input:$loggedInput")
            // This second response replaces the account-info result in `apiResult`.
            val apiRepositoryResult2 = repository.changePassword(input)
            mutableApiResult.value = Handle(apiRepositoryResult2)
            if (apiRepositoryResult2 !is ApiResult.Success) {
                return@launch
            }

            selectedDevice?.let {
                val newDatabaseDeviceInfoEntity = DatabaseDeviceInfoEntity(
                    selectedDevice.id, selectedDevice.username,
                    newPassword, selectedDevice.wifiSSID, selectedDevice.wifiPWD, selectedDevice.model,
                    selectedDevice.mac, autoLogin = selectedDevice.autoLogin
                )
                databaseDeviceInfoRepository.update(newDatabaseDeviceInfoEntity)
            }

        } else {
            return@launch
        }

        // Reached only after an MPRO or AIR change succeeds, whether or not a device row existed
        // to update.
        mutableChangeSuccess.value = Handle(true)
    }

    fun onConfirmPasswordChanged(confirmNewPassword: String) {
        confirmPassword = confirmNewPassword
        validatePasswords(CHECK_PASSOWRD_TYPE.CONFIRM)
    }

    fun checkDeviceModelType() = viewModelScope.launch {
        // `isMpro` lets the view know whether the symbol rule applies, matching the extra check in
        // `validatePasswords`.
        isMpro.set(modelType == "MPRO")
    }

    fun validatePasswords(type: CHECK_PASSOWRD_TYPE) {
        val areAllTypsValid = when (type) {
            // A length above 7 means at least eight characters. CONFIRM checks only the confirm
            // entry, but a short new password is still caught by the mismatch test below. For
            // example, new "abc" with confirm "abcdefgh" passes here, then sets
            // `passwordMismatch`.
            CHECK_PASSOWRD_TYPE.NEW -> newPassword.length > 7 && confirmPassword.length > 7
            CHECK_PASSOWRD_TYPE.CONFIRM -> confirmPassword.length > 7
        }

        // While either entry is too short, the mismatch warning stays hidden and submit stays off.
        if (!areAllTypsValid) {
            passwordMismatch.set(false)
            submitEnabled.set(false)
            return
        }

        if (newPassword != confirmPassword) {
            passwordMismatch.set(true)
            submitEnabled.set(false)
        } else {
            passwordMismatch.set(false)
            // MPRO requires all four rule flags, and other models skip the symbol rule. For
            // example, "Abcdefg1" entered in both fields enables submit for AIR but not for MPRO,
            // because it has no symbol.
            if(modelType == "MPRO"){
                submitEnabled.set(
                    lengthValid.get() == true &&
                            upperCaseValid.get() == true &&
                            digitValid.get() == true &&
                            symbolValid.get() == true
                )
            } else {
                submitEnabled.set(
                    lengthValid.get() == true &&
                            upperCaseValid.get() == true &&
                            digitValid.get() == true)
            }
        }
    }

    fun onNewPasswordChanged(newPassword: String) {
        this.newPassword = newPassword
        // The flags are set before `validatePasswords` runs because that method reads them to
        // decide `submitEnabled`.
        lengthValid.set(isLengthValid(newPassword))
        upperCaseValid.set(AppUtil.hasMixedCase(newPassword))
        digitValid.set(AppUtil.containsDigit(newPassword))
        symbolValid.set(AppUtil.containsSpecialChar(newPassword))
        validatePasswords(CHECK_PASSOWRD_TYPE.NEW)
    }
}
