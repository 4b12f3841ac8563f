/*
 * Connects to the gateway and logs in during device installation. connectDevice picks a discovery
 * path from the stored model type: for "MPRO" it starts a DeviceFinder that calls back into
 * responseReceived and responseReceivedDone, and for "AIR" it probes the Wi-Fi gateway IP; either
 * way RetrofitInstance ends up pointed at the found host. login then authenticates with
 * credentials from install info or the first database row, saves the cookie, session key, feature
 * list, MAC and model to shared preferences, and posts loginFinished. insertDeviceInfo saves
 * credentials, Wi-Fi data and the macAddress that discovery or login last set. Results reach the
 * UI through the LiveData pairs, each value wrapped in a Handle.
 */
package com.telvetor.zyxelone.viewModel.install

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.AirBasicInformation
import com.telvetor.zyxelone.model.data.air.AirLoginInfo
import com.telvetor.zyxelone.model.data.air.AirStatusInfo
import com.telvetor.zyxelone.model.data.air.FeatureListInfo
import com.telvetor.zyxelone.model.data.database.DatabaseDeviceInfoEntity
import com.telvetor.zyxelone.model.data.mpro.MproGatewayInfo
import com.telvetor.zyxelone.model.data.mpro.MproLoginInfo
import com.telvetor.zyxelone.model.data.sharedPreferences.InstallInfo
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.database.DatabaseDeviceInfoRepository
import com.telvetor.zyxelone.model.repository.mpro.MproApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.model.restful.RetrofitInstance
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.util.AppUtil

import java.util.Base64

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONException

import unnamed.AppLogger
import unnamed.BaseViewModel
import unnamed.DeviceFinder
import unnamed.ServerCallback

class StartLoginViewModel(private val application: Application) : BaseViewModel(application),
    ServerCallback {
    private val tag = StartLoginViewModel::class.java.simpleName
    private val databaseRepository = DatabaseDeviceInfoRepository(application)
    private val sharedPreferencesRepository = SharedPreferencesRepository(application)
    /**
     * Assigned only in responseReceived; reading it before any parsed reply would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var findingDeviceInfo: MproGatewayInfo
    /**
     * Needed because inside viewModelScope.launch the receiver `this` is the CoroutineScope, so
     * startFindDevice passes `self` to give DeviceFinder this ViewModel as its ServerCallback.
     */
    private val self = this
    private var apiPath =  ""
    /**
     * Empty until discovery or an AIR login sets it; insertDeviceInfo stores whatever value it
     * holds at that moment.
     */
    private var macAddress =  ""
    /**
     * Collects gateways, distinct by MAC, across every search attempt; it is never cleared, so a
     * retry keeps earlier finds.
     */
    private var gatewayList: MutableList<MproGatewayInfo> = mutableListOf()

    /**
     * Incremented once per startFindDevice; since responseReceivedDone restarts only while
     * retryTimes < maxRetryTimes, at most 5 searches run: after the fifth, retryTimes is 5, 5 < 5
     * fails and false is posted.
     */
    private var retryTimes = 0
    private var maxRetryTimes = 5

    /**
     * Parsed once at construction, so later changes to the stored install info are not seen by
     * this instance.
     */
    private var installInfo: InstallInfo = Gson().fromJson(
        sharedPreferencesRepository.installInfo,
        InstallInfo::class.java
    )

    /**
     * Receives each intermediate ApiResult of login in turn (login, then feature list, status or
     * GUI flag), so an observer can see several values for one login.
     */
    private val _loginResultSource: MutableLiveData<Handle<*>> = MutableLiveData()

    val loginResult: LiveData<Handle<*>>
        get() = _loginResultSource

    private val _deviceStatusSource: MutableLiveData<Handle<*>> = MutableLiveData()

    val deviceStatus: LiveData<Handle<*>>
        get() = _deviceStatusSource

    private val _findDeviceSource: MutableLiveData<Handle<*>> = MutableLiveData()

    val findDeviceResult: LiveData<Handle<*>>
        get() = _findDeviceSource

    /**
     * Set only when every step of login succeeds; failures return early and leave it unchanged.
     */
    private val _loginFinishedSource: MutableLiveData<Handle<*>> = MutableLiveData()

    val loginFinished: LiveData<Handle<*>>
        get() = _loginFinishedSource

    private val _databaseInsertSource: MutableLiveData<Handle<*>> = MutableLiveData()

    val databaseInsert: LiveData<Handle<*>>
        get() = _databaseInsertSource

    private val _gatewayCheckSource: MutableLiveData<Handle<*>> = MutableLiveData()

    val gatewayCheck: LiveData<Handle<*>>
        get() = _gatewayCheckSource

    private val _wifiInfoSource: MutableLiveData<Handle<*>> = MutableLiveData()

    val wifiInfo: LiveData<Handle<*>>
        get() = _wifiInfoSource

    fun checkGatewayIP(): Job {
        return viewModelScope.launch {
            try {
                var gateWayIP = ""
                var time = 0

                while (true) {
                    time++
                    if (time > 5){
                        break
                    } else {
                        gateWayIP = AppUtil.getGatewayIp(application.applicationContext)
                        if (gateWayIP.isEmpty() || gateWayIP == "0.0.0.0"){
                            delay(1000)
                        } else { break }
                    }
                }

                if (gateWayIP.isEmpty() || gateWayIP == "0.0.0.0") {
                    gateWayIP = AppConfig.defaultHost
                }

                AppLogger.debug(tag, "gatewayIP: $gateWayIP")

                apiPath = String.format("https://%s", gateWayIP)

                // Stored globally so later code that reads AppConfig.defaultHost targets the same
                // host.
                AppConfig.defaultHost = gateWayIP
                // The base URL is changed before the repository call below, which the
                // basic-information request relies on to target the gateway just resolved.
                RetrofitInstance.setBaseUrl(apiPath)

                val airRepository = AirApiRepository(application)
                var success = false
                when (val response = airRepository.getBasicInformation()) {
                    is ApiResult.Success -> {
                        val basicInfo = (response.data as AirBasicInformation)
                        AppLogger.debug(tag, "SoftwareVersion :" + basicInfo.SoftwareVersion)

                        // The check is a case-insensitive substring match: success only if
                        // SoftwareVersion contains the firmware id that AppUtil derives from
                        // ModelName.
                        if (basicInfo.SoftwareVersion.contains(
                                AppUtil.getFirmwareId(
                                    basicInfo.ModelName
                                ), true
                            )
                        ) {
                            success = true
                        } else {
                            AppLogger.error(
                                tag,
                                "Firmware ID :" + basicInfo.SoftwareVersion + " not match " + AppUtil.getFirmwareId(
                                    basicInfo.ModelName
                                )
                            )
                        }
                    }
                    else -> {}
                }

                if (success) {
                    _gatewayCheckSource.value = Handle(true)
                } else {
                    _gatewayCheckSource.value = Handle(false)
                }
            }catch (e: Exception){
                AppLogger.error(tag, "Error in while loop: ${e.message}")
                _gatewayCheckSource.value = Handle(false)
            }
        }
    }

    /**
     * Posts the InstallInfo that was read at construction.
     */
    fun getInstallWiFiInfo(): Job {
        return viewModelScope.launch {
            _wifiInfoSource.value = Handle(installInfo)
        }
    }

    /**
     * Saves a single device record: credentials come from install info after
     * InstallTipsKeepAwayFragment, otherwise from the first stored row; if no row exists in that
     * case, empty strings are saved.
     */
    fun insertDeviceInfo(lastVisitedPage: AppConfig.LastPageType): Job {
        return viewModelScope.launch {

            AppLogger.debug(tag, "lastVisitedPage:" + lastVisitedPage.toString())

            var username = ""
            var password = ""

            when(lastVisitedPage){
                AppConfig.LastPageType.InstallTipsKeepAwayFragment -> {
                    username = installInfo.username
                    password = installInfo.password
                }
                else ->{
                    databaseRepository.getAll().firstOrNull()?.let {uploadInfo ->
                        username = uploadInfo.username
                        password = uploadInfo.password
                    }
                }
            }

            // Only the first row is considered; if it exists it is updated in place under its own
            // id, otherwise a new row is inserted, so repeated calls keep one row.
            databaseRepository.getAll().firstOrNull()?.let {uploadInfo ->
                val dbInfo = DatabaseDeviceInfoEntity(
                    id = uploadInfo.id,
                    username = username,
                    password = password,
                    wifiSSID = installInfo.wifiSSID,
                    wifiPWD = installInfo.wifiPWD,
                    model = sharedPreferencesRepository.modelName,
                    mac = macAddress,
                    autoLogin = true,
                )
                databaseRepository.update(dbInfo)
            } ?: run {
                val dbInfo = DatabaseDeviceInfoEntity(
                    username = username,
                    password = password,
                    wifiSSID = installInfo.wifiSSID,
                    wifiPWD = installInfo.wifiPWD,
                    model = sharedPreferencesRepository.modelName,
                    mac = macAddress,
                    autoLogin = true,
                )
                databaseRepository.insert(dbInfo)
            }

            AppLogger.debug(tag, "insertDeviceInfo: done")
            _databaseInsertSource.value = Handle(true)
        }
    }

    /**
     * Logs in by model type, choosing credentials the same way as insertDeviceInfo; for any model
     * type other than "MPRO" or "AIR" nothing is requested or posted.
     */
    fun login(lastVisitedPage: AppConfig.LastPageType): Job {
        return viewModelScope.launch {

            AppLogger.debug(tag, "lastVisitedPage:" + lastVisitedPage.toString())

            var username = ""
            var password = ""

            when(lastVisitedPage){
                AppConfig.LastPageType.InstallTipsKeepAwayFragment -> {
                    username = installInfo.username
                    password = installInfo.password
                }
                else ->{
                    databaseRepository.getAll().firstOrNull()?.let {uploadInfo ->
                        username = uploadInfo.username
                        password = uploadInfo.password
                    }
                }
            }

            when (sharedPreferencesRepository.modelType) {
                "MPRO" -> {
                    val paramObject = JsonObject().apply {
                        addProperty("username", username)
                        addProperty("password", password)
                    }

                    val mproRepository = MproApiRepository(application)
                    val response = mproRepository.login(paramObject)
                    // Posted before the success check so observers also receive failure results.
                    _loginResultSource.value = Handle(response)

                    if (response !is ApiResult.Success) {
                        return@launch
                    }

                    // Keeps only the first Set-Cookie header, cut at the first ';' to drop
                    // attributes; for example "sid=abc; Path=/" is stored as "sid=abc".
                    val cookiesList = response.header.values("Set-Cookie")
                    cookiesList.getOrNull(0)?.substringBefore(";")?.let {
                        sharedPreferencesRepository.cookie = it
                    }

                    if (response.data is MproLoginInfo) {
                        sharedPreferencesRepository.sessionKey = response.data.sessionkey

                        // The MPRO branch always clears the forced password change flag.
                        sharedPreferencesRepository.forceChangePassword = false
                    }

                    var isLoginSucceed: Boolean

                    val featureListApiResult = mproRepository.getFeatureList()
                    _loginResultSource.value = Handle(featureListApiResult)
                    // If the feature list request fails, loginFinished is not posted, although the
                    // login result was already stored.
                    if (featureListApiResult is ApiResult.Success) {
                        val featureListInfo = (featureListApiResult.data as FeatureListInfo)
                        val jsonString = Gson().toJson(featureListInfo)
                        sharedPreferencesRepository.featureList = jsonString

                        AppLogger.debug(
                            tag,
                            "FeatureListInfo:" + featureListInfo
                        )

                        // The MPRO MAC comes from the first gateway found by discovery, or is
                        // empty if discovery found none.
                        macAddress = gatewayList.firstOrNull()?.MAC ?: ""

                        sharedPreferencesRepository.macAddress = macAddress

                        isLoginSucceed = true
                        _loginFinishedSource.value = Handle(isLoginSucceed)
                    }
                }

                "AIR" -> {
                    val airRepository = AirApiRepository(application)

                    val paramObject = JsonObject().apply {
                        addProperty("Input_Account", username)
                        // The password is sent as Base64 of its UTF-8 bytes; for example "abc"
                        // becomes "YWJj".
                        addProperty("Input_Passwd", Base64.getEncoder().encodeToString(password.toByteArray()))
                    }

                    val loginResponse = airRepository.login(paramObject)
                    _loginResultSource.value = Handle(loginResponse)

                    if (loginResponse !is ApiResult.Success) {
                        return@launch
                    }

                    val cookiesList = loginResponse.header.values("Set-Cookie")
                    cookiesList.getOrNull(0)?.substringBefore(";")?.let {
                        sharedPreferencesRepository.cookie = it
                    }

                    if (loginResponse.data is AirLoginInfo) {
                        sharedPreferencesRepository.sessionKey = loginResponse.data.sessionkey

                        // For AIR the flag depends on the login response, unlike MPRO, which
                        // always clears it.
                        sharedPreferencesRepository.forceChangePassword =
                            AppUtil.isPasswordChangeRequired(loginResponse.data)
                    }

                    // Defaults to the install info model and is replaced only if the status
                    // response carries DeviceInfo.
                    var modelName = installInfo.model

                    val statusResponse = airRepository.getStatus()
                    _loginResultSource.value = Handle(statusResponse)

                    if (statusResponse !is ApiResult.Success) {
                        return@launch
                    }

                    val data = (statusResponse.data as AirStatusInfo)

                    // Only the first Object entry is read, and the MAC is taken from the
                    // WanLanInfo entry whose IpIfacePath equals "IP.Interface.1"; if no entry
                    // matches, macAddress becomes empty.
                    val wanLanInfoList = data.Object.getOrNull(0)?.WanLanInfo
                    if (wanLanInfoList != null) {
                        val wanLanInfo =
                            wanLanInfoList.find { it.IpIfacePath == "IP.Interface.1" }
                        macAddress = wanLanInfo?.MACAddress?.toString() ?: ""
                        AppLogger.debug(tag, "macAddress:$macAddress")
                    }

                    val deviceInfoList = data.Object.getOrNull(0)?.DeviceInfo
                    if (deviceInfoList != null) {
                        modelName = deviceInfoList.ModelName
                        AppLogger.debug(tag, "modelName:$modelName")
                    }

                    val featureResponse = airRepository.getGuiFlag()
                    _loginResultSource.value = Handle(featureResponse)

                    if (featureResponse !is ApiResult.Success) {
                        return@launch
                    }

                    val featureListInfo = (featureResponse.data as FeatureListInfo)
                    val jsonString = Gson().toJson(featureListInfo)
                    sharedPreferencesRepository.featureList = jsonString

                    AppLogger.debug(
                        tag,
                        "AirGuiFlagInfo:" + featureListInfo
                    )

                    // MAC and model are saved only after login, status and GUI flag have all
                    // succeeded.
                    sharedPreferencesRepository.macAddress = macAddress
                    sharedPreferencesRepository.modelName = modelName

                    _loginFinishedSource.value = Handle(true)
                }
            }
        }
    }

    /**
     * Returns no Job, so callers cannot cancel the search; unknown model types do nothing.
     */
    fun connectDevice() {
        when (sharedPreferencesRepository.modelType) {
            "MPRO" -> {
                startFindDevice()
            }

            "AIR" -> {
                checkGatewayIP()
            }
        }
    }

    /**
     * Logs the count before incrementing it, then starts a new DeviceFinder with this ViewModel as
     * callback.
     */
    private fun startFindDevice(): Job {
        return viewModelScope.launch {
            AppLogger.info(
                tag,
                "retryTimes:" + retryTimes + " ,maxRetryTimes:" + maxRetryTimes
            )
            retryTimes++
            val udpServer = DeviceFinder(self)
            udpServer.start()
        }
    }

    /**
     * Handles one discovery reply: replies missing either key are dropped, the IP of the sender
     * replaces any IP in the JSON, and a gateway is added only if its MAC, compared
     * case-insensitively, is not already listed.
     */
    override fun responseReceived(ip: String, data: String) {
        AppLogger.debug(tag, "responseReceived:$data")

        if (!data.contains("ApiName") || !data.contains("SupportedApiVersion")) {
            /** Data does not contain the expected keys "ApiName" and "SupportedApiVersion". */
            return
        }

        try {

            // parse the response into gateway info
            val gson = Gson()
            findingDeviceInfo = gson.fromJson(data, MproGatewayInfo::class.java).also {
                it.IP = ip
            }
            AppLogger.debug(tag, "findingDeviceInfo:${findingDeviceInfo}")

            /** did not find this device, can add it. */
            var isExist = false
            for (item in gatewayList) {
                if (item.MAC.equals(
                        findingDeviceInfo.MAC,
                        true
                    )
                ) {
                    AppLogger.debug(tag, "already exist, MAC:${findingDeviceInfo.MAC}")
                    isExist = true
                    break
                }
            }

            if (!isExist) {
                // Only replies whose apiName is exactly "TELVETOR RESTful API" are added.
                if (findingDeviceInfo.apiName == "TELVETOR RESTful API") {
                    gatewayList.add(findingDeviceInfo)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: JsonParseException) {
            e.printStackTrace()
        }

    }

    /**
     * Called after a search ends; postValue is used because, unlike setting value, it can be
     * called from any thread.
     */
    override fun responseReceivedDone() {
        var isFindDeviceSucceed: Boolean

        AppLogger.info(
            tag,
            "[Start Search Model]: responseReceivedDone gatewayList.size:" + gatewayList.size
        )

        // With at least one gateway, the first one found becomes the target host, and its MAC and
        // model are saved.
        if (gatewayList.size > 0) {
            gatewayList.firstOrNull()?.let {
                val apiPath = String.format("https://%s", it.IP)
                AppLogger.debug(tag, "apiPath:" + apiPath)
                this.apiPath = apiPath
                AppConfig.defaultHost = it.IP
                macAddress = it.MAC
                sharedPreferencesRepository.gatewayList = Gson().toJson(gatewayList)
                sharedPreferencesRepository.modelName = it.modelName
                // Overwrites the stored model type from the model name, which decides the branch
                // that later connectDevice and login calls take.
                sharedPreferencesRepository.modelType = AppUtil.getControllerModelType(it.modelName)
                sharedPreferencesRepository.macAddress = macAddress
            }
            // Done after the loop over the first gateway, so Retrofit uses the apiPath just set.
            RetrofitInstance.setBaseUrl(this.apiPath)

            isFindDeviceSucceed = true
            _findDeviceSource.postValue(Handle(isFindDeviceSucceed))
        } else {
            // An empty result restarts the search until the retry limit, and only then posts
            // false.
            if (retryTimes < maxRetryTimes) {
                startFindDevice()
            } else {
                isFindDeviceSucceed = false
                _findDeviceSource.postValue(Handle(isFindDeviceSucceed))
            }
        }
    }

}
