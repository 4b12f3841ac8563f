/*
 * Logs in to a device through one of two request chains, picked by the model type held in shared
 * preferences, and stores the cookie, session key, feature list and MAC address that the chain
 * returns back into preferences. Each request's result goes out through the login LiveData as it
 * arrives, so observers see the stages in order. The MAC address found during login is kept in a
 * field and later written by updateLoginInfo into a new device row, so login has to finish before
 * that call if the new row is to carry it. The class also runs a per-second lock countdown and
 * loads the first stored device into the bound login fields.
 */
package com.telvetor.zyxelone.viewModel.install

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.AirLoginInfo
import com.telvetor.zyxelone.model.data.air.FeatureListInfo
import com.telvetor.zyxelone.model.data.database.DatabaseDeviceInfoEntity
import com.telvetor.zyxelone.model.data.mpro.MproGatewayInfo
import com.telvetor.zyxelone.model.data.mpro.MproLoginInfo
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.database.DatabaseDeviceInfoRepository
import com.telvetor.zyxelone.model.repository.mpro.MproApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Base64
import unnamed.AppLogger
import unnamed.BaseViewModel
import unnamed.StringResourceIds

class LoginViewModel(application: Application) : BaseViewModel(application) {

    private val application = application
    private val logTag: String = LoginViewModel::class.java.simpleName
    private val sharedPreferencesRepository: SharedPreferencesRepository = SharedPreferencesRepository(application)
    private val deviceInfoRepository: DatabaseDeviceInfoRepository = DatabaseDeviceInfoRepository(application )
    /**
     * Set only by login, from the stored gateway list or from the status reply. It stays "" until
     * one of them yields an address and is read only when updateLoginInfo inserts a new row.
     */
    private var macAddress: String = ""

    /**
     * Successive steps of one login overwrite this value: a successful login result is followed by
     * the feature, status or flag result. An observer that reads only the latest value must check
     * which result type it holds.
     */
    private val _loginResult = MutableLiveData<Handle<ApiResult<*>>>()
    val loginResultLiveData: LiveData<Handle<ApiResult<*>>> get() = _loginResult

    private val _deviceListResult = MutableLiveData<Handle<List<DatabaseDeviceInfoEntity>>>()
    val deviceListLiveData: LiveData<Handle<List<DatabaseDeviceInfoEntity>>> get() = _deviceListResult

    private val _lockTime = MutableLiveData<String>()
    val lockTimeLiveData: LiveData<String> get() = _lockTime

    /**
     * Only false is ever posted here. A passing firmware check posts nothing and goes straight on
     * to the login request.
     */
    private val _firmwareCheck = MutableLiveData<Handle<Boolean>>()
    val firmwareCheckLiveData: LiveData<Handle<Boolean>> get() = _firmwareCheck

    var autoLoginFlag: ObservableField<Boolean> = ObservableField(false)

    var usernameField: ObservableField<String> = ObservableField("")

    var passwordField: ObservableField<String> = ObservableField("")

    /**
     * Runs on viewModelScope, so the LiveData writes happen on the main thread. A model type other
     * than "MPRO" or "AIR" ends the coroutine without posting anything.
     */
    fun login(username: String, password: String, keepInfo: Boolean): Job = viewModelScope.launch {
        val modelType = sharedPreferencesRepository.modelType

        if (modelType == "MPRO") {
            val jsonBody = JsonObject().apply {
                addProperty("username", username)
                addProperty("password", password)
            }

            AppLogger.info(logTag, "paramObject: username=$username")

            val repository = MproApiRepository(application )
            val result = repository.login(jsonBody)
            _loginResult.value = Handle(result)

            if (result is ApiResult.Success) {
                // Takes the first Set-Cookie header and keeps only the part before the first ';'.
                // For example, "SID=abc; Path=/" is stored as "SID=abc". With no header, the
                // stored cookie is left as it was.
                result.header.values("Set-Cookie")
                    .getOrNull(0)
                    ?.substringBefore(";")
                    ?.let {
                        sharedPreferencesRepository.cookie = it
                        AppLogger.info(logTag, "cookie stored")
                    }

                // Any other payload type leaves the stored session key untouched. This model never
                // demands a password change, so the flag is cleared.
                when (val data = result.data) {
                    is MproLoginInfo -> {
                        val sessionKey = data.sessionkey
                        sharedPreferencesRepository.sessionKey = sessionKey
                        AppLogger.info(logTag, "sessionkey stored")
                        sharedPreferencesRepository.forceChangePassword = false
                    }
                }

                // Requested only after a successful login. Its result replaces the login result in
                // the LiveData.
                val featureResult = repository.getFeatureList()
                _loginResult.value = Handle(featureResult)

                if (featureResult is ApiResult.Success) {
                    val featureListInfo = featureResult.data
                    AppLogger.info(logTag, "FeatureListInfo:$featureListInfo")

                    val gson = Gson()
                    val jsonString = gson.toJson(featureListInfo)
                    sharedPreferencesRepository.featureList = jsonString
                    AppLogger.info(logTag, "jsonString:$jsonString")

                    // The MAC comes from the gateway list already held in preferences, not from
                    // this response. With an empty list the address becomes "".
                    val gatewayInfo: List<MproGatewayInfo> = parseMproGatewayList(sharedPreferencesRepository.gatewayList)
                    macAddress = gatewayInfo.firstOrNull()?.MAC ?: ""
                    sharedPreferencesRepository.macAddress = macAddress
                    AppLogger.info(logTag, "shareRepository.macAddress: ${sharedPreferencesRepository.macAddress}")
                }
            }

        } else if (modelType == "AIR") {
            // On this model a firmware check must pass before credentials are sent. A failed check
            // or a failed request ends the flow after posting false to firmwareCheck.
            val repository = AirApiRepository(application )
            val basicInfoResult = repository.getBasicInformation()
            var isPass = false

            if (basicInfoResult is ApiResult.Success) {
                val basicInformation = basicInfoResult.data
                AppLogger.info(logTag, "SoftwareVersion :${basicInformation.SoftwareVersion}")

                // The firmware ID of the model has to be part of the software version
                if (basicInformation.SoftwareVersion.contains(
                        AppUtil.getFirmwareId(basicInformation.ModelName),
                        ignoreCase = true
                    )
                ) {
                    isPass = true
                } else {
                    AppLogger.warn(
                        logTag,
                        "Firmware ID :${basicInformation.SoftwareVersion} not match ${
                            AppUtil.getFirmwareId(basicInformation.ModelName)
                        }"
                    )
                    _firmwareCheck.value = Handle(false)
                }
            } else {
                // No answer to the firmware check fails it too (troubleshooting).
                _firmwareCheck.value = Handle(false)
            }

            if (isPass) {
                val jsonBody = JsonObject().apply {
                    addProperty("Input_Account", username)
                    // The password is sent Base64-encoded from its UTF-8 bytes, so "abc" is sent
                    // as "YWJj".
                    addProperty(
                        "Input_Passwd",
                        Base64.getEncoder().encodeToString(password.toByteArray())
                    )
                }

                AppLogger.info(logTag, "paramObject: Input_Account=$username")

                val result = repository.login(jsonBody)
                _loginResult.value = Handle(result)

                if (result is ApiResult.Success) {
                    result.header.values("Set-Cookie")
                        .getOrNull(0)
                        ?.substringBefore(";")
                        ?.let {
                            sharedPreferencesRepository.cookie = it
                            AppLogger.info(logTag, "cookie stored")
                        }

                    when (val data = result.data) {
                        is AirLoginInfo -> {
                            val sessionKey = data.sessionkey
                            sharedPreferencesRepository.sessionKey = sessionKey
                            AppLogger.info(logTag, "sessionkey stored")
                            // Unlike the other model, whether a password change is forced depends
                            // on the login data.
                            sharedPreferencesRepository.forceChangePassword =
                                AppUtil.isPasswordChangeRequired(data)
                        }
                    }

                    val statusResult = repository.getStatus()
                    _loginResult.value = Handle(statusResult)

                    if (statusResult is ApiResult.Success) {
                        // Only the first status object is searched, for the entry on
                        // "IP.Interface.1". A missing entry yields "". If the object list is empty
                        // or WanLanInfo is null, both the field and preferences keep their
                        // previous MAC.
                        statusResult.data.Object
                            .getOrNull(0)
                            ?.WanLanInfo
                            ?.let { wanLanInfoList ->
                                macAddress = wanLanInfoList.find { it.IpIfacePath == "IP.Interface.1" }?.MACAddress?.toString() ?: ""
                                sharedPreferencesRepository.macAddress = macAddress
                                AppLogger.info(logTag, "macAddress:$macAddress")
                            }

                        // The GUI flag reply is saved under the same feature-list key as the other
                        // model's feature list, so later readers get whichever model logged in
                        // last.
                        val guiResult = repository.getGuiFlag()
                        _loginResult.value = Handle(guiResult)

                        if (guiResult is ApiResult.Success) {
                            val featureListInfo = guiResult.data
                            AppLogger.info(logTag, "AirGuiFlagInfo:$featureListInfo")

                            val gson = Gson()
                            val jsonString = gson.toJson(featureListInfo)
                            sharedPreferencesRepository.featureList = jsonString
                            AppLogger.info(logTag, "jsonString:$jsonString")
                        }
                    }
                }
            }
        }
    }

    /**
     * An empty string yields an empty list without calling Gson. Malformed JSON makes Gson throw,
     * which ends the login coroutine before the MAC is stored.
     */
    private fun parseMproGatewayList(json: String): List<MproGatewayInfo> {
        return if (json.isNotEmpty()) {
            Gson().fromJson(json, object : TypeToken<List<MproGatewayInfo>>() {}.type)
        } else {
            ArrayList()
        }
    }

    /**
     * Holds the running countdown so that a new start or clearing the ViewModel can cancel it.
     */
    private var countDownJob: Job? = null

    /**
     * Cancelling first keeps only one countdown posting. Starting from 2, it posts the text for 2
     * and then for 1 a second apart, then at 0 posts the text for 0 and "" back to back. Because
     * postValue can merge values posted close together, observers may see only the "". A negative
     * start posts nothing.
     */
    fun startCountDown(afterLockTime: Int) {
        countDownJob?.cancel()

        countDownJob = viewModelScope.launch {
            var currentTime = afterLockTime
            while (currentTime >= 0) {
                _lockTime.postValue(formatLockTimeText(currentTime))

                if (currentTime == 0) {
                    _lockTime.postValue("")
                    break
                }

                delay(1000L)
                currentTime--
            }
        }
    }

    /**
     * The first stored row is updated with the new credentials, keeping its id, Wi-Fi fields and
     * MAC. With no rows, a new one is inserted with empty Wi-Fi fields and the MAC from the last
     * login. All rows are then re-read and published so observers get the stored state.
     */
    fun updateLoginInfo(username: String, password: String, keepInfo: Boolean): Job = viewModelScope.launch {
        AppLogger.info(logTag, "updateLoginInfo")

        val existingDevices = deviceInfoRepository.getAll()
        // Same as checking that the list is not empty; only the first row is ever changed.
        if (existingDevices.firstOrNull() != null) {
            val device = existingDevices.first()
            val deviceInfoEntity = DatabaseDeviceInfoEntity(
                id = device.id,
                username = username,
                password = password,
                wifiSSID = device.wifiSSID,
                wifiPWD = device.wifiPWD,
                model = sharedPreferencesRepository.modelName,
                mac = device.mac,
                autoLogin = keepInfo
            )

            deviceInfoRepository.update(deviceInfoEntity)
        } else {
            val deviceInfoEntity = DatabaseDeviceInfoEntity(
                username = username,
                password = password,
                wifiSSID = "",
                wifiPWD = "",
                model = sharedPreferencesRepository.modelName,
                mac = macAddress,
                autoLogin = keepInfo
            )
            deviceInfoRepository.insert(deviceInfoEntity)
        }

        val devices = deviceInfoRepository.getAll()
        _deviceListResult.value = Handle(devices)
        AppLogger.info(logTag, "updateLoginInfo result: ${devices.size} device(s)")
    }

    /**
     * Stops the countdown so it cannot post after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        countDownJob?.cancel()
    }

    /**
     * Splits seconds into minutes and a remainder. For 125 that is 2 and 5, which uses the string
     * with minutes. For 45, minutes are 0, so only 45 goes into the string without minutes.
     */
    private fun formatLockTimeText(lockTimeSeconds: Int): String {
        val lockTimeMinutes = lockTimeSeconds / 60
        val lockTimeSecondsRemainder = lockTimeSeconds % 60

        return if (lockTimeMinutes > 0) {
            String.format(
                application.applicationContext.getString(StringResourceIds.error_password_lock_user_with_minutes),
                lockTimeMinutes,
                lockTimeSecondsRemainder
            )
        } else {
            String.format(
                application.applicationContext.getString(StringResourceIds.error_password_lock_user_without_minutes),
                lockTimeSecondsRemainder
            )
        }
    }

    /**
     * Only the first stored row counts. Its saved credentials fill the fields only if that row has
     * auto login set; otherwise the fields are cleared.
     */
    fun getAllDevicesInfo(): Job = viewModelScope.launch {
        AppLogger.info(logTag, "getAllDevicesInfo")
        val result = deviceInfoRepository.getAll()

        if (result.isNotEmpty() && result[0].autoLogin) {
            usernameField.set(result[0].username)
            passwordField.set(result[0].password)
            autoLoginFlag.set(result[0].autoLogin)
        } else {
            usernameField.set("")
            passwordField.set("")
            autoLoginFlag.set(false)
        }

        // The built-in account fills an empty user name; the auto login flag is preset only when
        // no device is stored, so a saved choice stays
        if (usernameField.get().isNullOrEmpty()) usernameField.set("admin")
        if (result.isEmpty()) autoLoginFlag.set(true)
        AppLogger.info(logTag, "result: ${result.size} device(s)")
    }
}
