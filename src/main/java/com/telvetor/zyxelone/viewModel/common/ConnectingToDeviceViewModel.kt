/*
 * Finds a controller on the local network, or by the gateway address, and logs in to it. Search
 * replies arrive through responseReceived, which parses and collects matching gateways by MAC,
 * then responseReceivedDone either passes them to checkModel or starts another search. checkModel
 * and checkModelTypeByAPI both point RetrofitInstance and AppConfig.defaultHost at the chosen IP
 * and save the model to preferences before publishing it. login then uses the first saved device
 * to sign in, and stores the cookie, session key and feature list for later calls.
 */
package com.telvetor.zyxelone.viewModel.common

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.AirBasicInformation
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
import com.telvetor.zyxelone.model.restful.RetrofitInstance
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.util.AppUtil
import java.util.Base64
import kotlinx.coroutines.launch
import org.json.JSONException
import unnamed.AppLogger
import unnamed.BaseViewModel
import unnamed.DeviceFinder
import unnamed.ServerCallback

/**
 * Outcomes are published as LiveData wrapped in Handle. The search state (retryTimes, gatewayList)
 * is never reset here, so it carries over across repeated searches on the same instance.
 */
class ConnectingToDeviceViewModel(private val application: Application) : BaseViewModel(application), ServerCallback {
    private val tag = "ConnectingToDeviceViewModel"
    private val databaseRepository = DatabaseDeviceInfoRepository(application)
    private val preferencesRepository = SharedPreferencesRepository(application)
    /**
     * Incremented by each startFindDevice call and compared with maxRetryTimes in
     * responseReceivedDone.
     */
    private var retryTimes = 0
    private var apiPath = ""
    private lateinit var findingDeviceInfo: MproGatewayInfo
    /**
     * Every distinct gateway collected across all searches. Entries are only added, never removed.
     */
    private val gatewayList: MutableList<MproGatewayInfo> = mutableListOf()
    private val maxRetryTimes = 5
    /**
     * Handed to each DeviceFinder as its ServerCallback.
     */
    private val self: ConnectingToDeviceViewModel = this

    private val _deviceList = MutableLiveData<Handle<List<DatabaseDeviceInfoEntity>>>()
    val deviceList: LiveData<Handle<List<DatabaseDeviceInfoEntity>>> = _deviceList

    private val _modelCheck = MutableLiveData<Handle<ApiResult<*>>>()
    val modelCheck: LiveData<Handle<ApiResult<*>>> = _modelCheck

    private val _loginResult = MutableLiveData<Handle<ApiResult<*>>>()
    val loginResult: LiveData<Handle<ApiResult<*>>> = _loginResult

    private val _modelTypeCheck = MutableLiveData<Handle<String?>>()
    val modelTypeCheck: LiveData<Handle<String?>> = _modelTypeCheck

    private val _modelType = MutableLiveData<Handle<String?>>()
    val modelType: LiveData<Handle<String?>> = _modelType

    private val _found = MutableLiveData<Handle<Boolean>>()
    val found: LiveData<Handle<Boolean>> = _found

    private val _apiModel = MutableLiveData<Handle<Boolean>>()
    val apiModel: LiveData<Handle<Boolean>> = _apiModel

    /**
     * Only replies containing both "ApiName" and "SupportedApiVersion" are parsed. A reply that
     * fails to parse is printed and dropped. findingDeviceInfo is overwritten even when the parsed
     * gateway is later rejected.
     */
    override fun responseReceived(ip: String, data: String) {
        var isExisted = false
        if(data.contains("ApiName") && data.contains("SupportedApiVersion")) {
            try {
                findingDeviceInfo = Gson().fromJson(data, MproGatewayInfo::class.java)
                findingDeviceInfo.ip = ip
                AppLogger.debug(tag, "findingDeviceInfo:" + findingDeviceInfo)
                // The MAC comparison ignores case, so "AA:BB" and "aa:bb" count as one gateway.
                for(i in 0 until gatewayList.size) {
                    if(gatewayList[i].mac.equals(findingDeviceInfo.mac, true)) {
                        AppLogger.debug(tag, "already exist, MAC:" + findingDeviceInfo.mac)
                        isExisted = true
                        break
                    }
                }
                // A gateway is kept only if it is new and its apiName is exactly this string, case
                // included.
                if(!isExisted && (findingDeviceInfo.apiName == "TELVETOR RESTful API")) {
                    gatewayList.add(findingDeviceInfo)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: JsonParseException) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Called once a search round ends. Any gateway collected so far, including ones from earlier
     * rounds, skips further searching.
     */
    override fun responseReceivedDone() {
        AppLogger.debug(tag, "responseReceivedDone gatewayList.size:" + gatewayList.size)
        if(gatewayList.size > 0) {
            // A copy is passed so that replies added later cannot change the list while checkModel
            // iterates it.
            checkModel(gatewayList.toMutableList())
        } else {
            // If the first search came from outside, retryTimes is already 1 here. Empty rounds
            // then raise it to 2, 3, 4 and 5, and at 5 the check fails, so at most five searches
            // run before found becomes false.
            if (retryTimes < maxRetryTimes) {
                startFindDevice()
            } else {
                // postValue is used because it can be called from any thread, unlike setting value
                // directly.
                _found.postValue(Handle(false))
            }
        }
    }

    /**
     * Each call builds a new DeviceFinder that reports back to this view model.
     */
    fun startFindDevice() = viewModelScope.launch{
        AppLogger.debug(tag, "retryTimes:" + retryTimes + " ," + "maxRetryTimes:" + maxRetryTimes)
        retryTimes++
        val finder = DeviceFinder(self)
        finder.start()
    }

    /**
     * The parameter shadows the gatewayList field. The whole list passed in is saved to
     * preferences as JSON, not only the chosen gateway.
     */
    fun checkModel(gatewayList: List<MproGatewayInfo>) = viewModelScope.launch {
        AppLogger.debug(tag, "ModelName :" + gatewayList.getOrNull(0)?.modelName)
        AppLogger.debug(tag, "SoftwareVersion :" + gatewayList.getOrNull(0)?.softwareVersion)
        var isFound = false
        for(gateway in gatewayList) {
            // If getControllerModelType returns none of the three strings, modelType stays empty
            // and isFound keeps its previous value.
            var modelType = ""
            // isFound holds whatever the latest gateway set; the loop stops at the first AIR or
            // MPRO gateway.
            when(AppUtil.getControllerModelType(gateway.modelName)) {
                "AIR" -> {
                    modelType = "AIR"
                    isFound = true
                }
                "MPRO" -> {
                    modelType = "MPRO"
                    isFound = true
                }
                "OTHERS" -> {
                    modelType = "OTHERS"
                    isFound = false
                }
            }
            if(isFound) {
                // The API host is taken from the gateway identified as AIR or MPRO
                gateway.let {
                    apiPath = String.format("https://%s", it.ip)
                    AppLogger.debug(tag, "apiPath:" + apiPath)
                    AppConfig.defaultHost = it.ip
                }
                RetrofitInstance.setBaseUrl(apiPath)
                Log.d(tag, "baseURL:" + RetrofitInstance.getBaseUrl())
                preferencesRepository.modelName = gateway.modelName
                preferencesRepository.modelType = modelType
                preferencesRepository.gatewayList = Gson().toJson(gatewayList)
                // The published value is read back from preferences rather than taken from the
                // local variable.
                _modelType.value = Handle(preferencesRepository.modelType)
                break
            }
        }
        // Reached when no gateway was AIR or MPRO, including when the list is empty.
        if(!isFound) {
            _found.value = Handle(false)
        }
    }

    /**
     * Publishes every stored device, in the order the repository returns them.
     */
    fun getAllController() = viewModelScope.launch{
        AppLogger.debug(tag, "getAllDevicesInfo")
        val devices = databaseRepository.getAll()
        _deviceList.value = Handle(devices)
    }

    /**
     * Used without a search: it asks the gateway at the device's gateway IP for basic information.
     * An empty IP fails at once with apiModel false.
     */
    fun checkModelTypeByAPI(requireContext: Context) = viewModelScope.launch {
        AppLogger.debug(tag, "checkModelTypeByAPI")
        val hostIp = AppUtil.getGatewayIp(requireContext)
        if(hostIp.isEmpty()) {
            _apiModel.value = Handle(false)
            return@launch
        } else {
            apiPath = String.format("https://%s", hostIp)
            AppConfig.defaultHost = hostIp
        }
        RetrofitInstance.setBaseUrl(apiPath)
        Log.d(tag, "baseURL:" + RetrofitInstance.getBaseUrl())
        // The "AIR" model type is written before the AirApiRepository request is made.
        preferencesRepository.modelType = "AIR"
        val repo = AirApiRepository(application)
        val result = repo.getBasicInformation()
        if(result is ApiResult.Success) {
            // An unchecked cast, so data of any other type would throw here.
            val basicInfo = result.data as AirBasicInformation
            AppLogger.debug(tag, "basicInfo :" + basicInfo)
            AppLogger.debug(tag, "ModelName :" + basicInfo.ModelName)
            AppLogger.debug(tag, "SoftwareVersion :" + basicInfo.SoftwareVersion)
            // The check passes when SoftwareVersion contains the firmware ID for that model name,
            // ignoring case. For example, a version string holding "abc12" matches an ID of
            // "ABC12".
            if((basicInfo.SoftwareVersion.contains(AppUtil.getFirmwareId(basicInfo.ModelName), true))) {
                val modelType = AppUtil.getControllerModelType(basicInfo.ModelName)
                if (modelType == "AIR") {
                    preferencesRepository.modelName = basicInfo.ModelName
                    preferencesRepository.modelType = "AIR"
                    _modelType.value = Handle(preferencesRepository.modelType)
                    return@launch
                } else {
                    // A matching firmware ID on a non-AIR model, MPRO included, is still reported
                    // as false.
                    _apiModel.value = Handle(false)
                }
            } else {
                AppLogger.warning(tag, "Firmware ID :" + basicInfo.SoftwareVersion + " not match " + AppUtil.getFirmwareId(basicInfo.ModelName))
                _apiModel.value = Handle(false)
            }
        } else {
            // A failed request (no answer, or an error reply) is reported as it is.
            _modelCheck.value = Handle(result)
        }
    }

    /**
     * Signs in to the first stored device. If that device is missing, has no model, or its model
     * maps to "OTHERS", no branch runs and nothing is published.
     */
    fun login() =viewModelScope.launch {
        val deviceList = databaseRepository.getAll()
        val paramObject = JsonObject()
        when (deviceList.getOrNull(0)?.model?.let { AppUtil.getControllerModelType(it) }) {
            "AIR" -> {
                deviceList.getOrNull(0)?.let {
                    // AIR expects the password Base64-encoded from its UTF-8 bytes. The MPRO
                    // branch below sends it as plain text.
                    val password = Base64.getEncoder().encodeToString(it.password.toByteArray())
                    paramObject.addProperty("Input_Account", it.username)
                    paramObject.addProperty("Input_Passwd", password)
                }
                // Only the property names are logged, so the credentials do not appear in the log.
                AppLogger.debug(tag, "paramObject:" + paramObject.keySet())
                val repo = AirApiRepository(application)
                val result = repo.login(paramObject)
                // loginResult can be set twice: first with the login reply, then with the GUI flag
                // reply. The second value is the one that remains.
                _loginResult.value = Handle(result)
                if (result is ApiResult.Success) {
                    // Only the first Set-Cookie header is kept, cut at the first ";". For example,
                    // "SID=abc; Path=/" is stored as "SID=abc".
                    val cookie = result.header.values("Set-Cookie").getOrNull(0)
                    if(cookie != null) {
                        val cookieStr = cookie.substringBefore(";")
                        preferencesRepository.cookie = cookieStr
                        AppLogger.debug(tag, "cookie stored")
                    }
                    // The is-check also smart-casts result.data, so loginInfo is typed as
                    // AirLoginInfo.
                    if(result.data is AirLoginInfo) {
                        val loginInfo = result.data
                        preferencesRepository.sessionKey = loginInfo.sessionkey
                        AppLogger.debug(tag, "sessionkey stored")
                        preferencesRepository.forceChangePassword = AppUtil.isPasswordChangeRequired(loginInfo)
                    }
                    // Requested only after a successful login, with the same repository instance.
                    val result_gui = repo.getGuiFlag()
                    _loginResult.value = Handle(result_gui)
                    if (result_gui is ApiResult.Success) {
                        // An unchecked cast, like the basic-information one above.
                        val featureList = result_gui.data as FeatureListInfo
                        AppLogger.debug(tag, "AirGuiFlagInfo:" + featureList)
                        val jsonString = Gson().toJson(featureList)
                        preferencesRepository.featureList = jsonString
                        AppLogger.debug(tag, "jsonString:" + jsonString)
                    }
                }
            }
            "MPRO" -> {
                // MPRO uses "username" and "password" where AIR uses "Input_Account" and
                // "Input_Passwd".
                deviceList.getOrNull(0)?.let {
                    paramObject.addProperty("username", it.username)
                    paramObject.addProperty("password", it.password)
                }
                AppLogger.debug(tag, "paramObject:" + paramObject.keySet())
                val repo = MproApiRepository(application)
                val result = repo.login(paramObject)
                _loginResult.value = Handle(result)
                if(result is ApiResult.Success) {
                    val cookie = result.header.values("Set-Cookie").getOrNull(0)
                    if(cookie != null) {
                        val cookieStr = cookie.substringBefore(";")
                        preferencesRepository.cookie = cookieStr
                        AppLogger.debug(tag, "cookie stored")
                    }
                    if(result.data is MproLoginInfo) {
                        val loginInfo = result.data
                        preferencesRepository.sessionKey = loginInfo.sessionkey
                        AppLogger.debug(tag, "sessionkey stored")
                        // MPRO logins never force a password change, whatever the reply contains.
                        preferencesRepository.forceChangePassword = false
                    }
                    // MPRO fetches its features through getFeatureList, but the result is stored
                    // under the same preference key as the AIR GUI flags.
                    val result_gui = repo.getFeatureList()
                    _loginResult.value = Handle(result_gui)
                    if (result_gui is ApiResult.Success) {
                        val featureList = result_gui.data as FeatureListInfo
                        val jsonString = Gson().toJson(featureList)
                        preferencesRepository.featureList = jsonString
                        AppLogger.debug(tag, "FeatureListInfo:" + featureList)
                    }
                }
            }
        }
    }
}
