/*
 * Reads and writes the guest Wi-Fi client isolation setting through MproApiRepository, and does so
 * only when the stored model type is "MPRO"; "AIR" and any other type do nothing. The read path
 * fetches Wi-Fi settings and checks the feature list stored as JSON in preferences. It then
 * publishes the result both as an ObservableField for data binding and as a LiveData event. The
 * write path builds one multi-object TR-181 request covering the guest access points of each band.
 * On success it stores the returned session key in preferences. Every raw API result is posted to
 * a LiveData before it is inspected, so observers also see failures.
 */
package com.telvetor.zyxelone.viewModel.network

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.FeatureListInfo
import com.telvetor.zyxelone.model.data.common.WiFiInfo
import com.telvetor.zyxelone.model.data.mpro.MProWiFiMultiObjectInfo
import com.telvetor.zyxelone.model.data.mpro.MProWiFiSettingInfo
import com.telvetor.zyxelone.model.repository.mpro.MproApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.util.AppUtil
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BaseViewModel

class NetworkGuestWiFiIsolationViewModel(private val application: Application):
    BaseViewModel(application){

    private val tag = "NetworkViewModel"
    private val prefsRepository = SharedPreferencesRepository(application)
    /**
     * Receives every settings-read result, success or failure, wrapped in Handle;
     * guestInfoLiveData is posted only on success.
     */
    private val settingResultData = MutableLiveData<Handle<ApiResult<*>>>()
    var settingResultLiveData: LiveData<Handle<ApiResult<*>>> = settingResultData
    private val setResultData = MutableLiveData<Handle<ApiResult<*>>>()
    var setResultLiveData: LiveData<Handle<ApiResult<*>>> = setResultData
    private val guestInfoData = MutableLiveData<Handle<WiFiInfo>>()
    var guestInfoLiveData: LiveData<Handle<WiFiInfo>> = guestInfoData
    /**
     * Starts false and is updated only by a successful read; setGuestIsolationEnableInfo does not
     * change it, so the UI keeps its own toggle state until the next read.
     */
    var guestIsolationEnabled: ObservableField<Boolean> = ObservableField(false)

    /**
     * Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared, and LiveData
     * values are assigned on the main dispatcher.
     */
    fun getGuestIsolationEnableInfo() = viewModelScope.launch {
        val modelType = prefsRepository.modelType
        when (modelType){
            "MPRO" -> {
                val api = MproApiRepository(application)
                val info = WiFiInfo()
                val settingResultDeferred = api.getWiFiSettingInfo()
                settingResultData.value = Handle(settingResultDeferred)
                when (val settingApiResult = settingResultDeferred as ApiResult<*>){
                    is ApiResult.Success -> {
                        // Assumes the success payload is MProWiFiSettingInfo; any other payload
                        // type throws ClassCastException inside the coroutine.
                        val settingResult = settingApiResult.data as MProWiFiSettingInfo
                        // With an empty stored feature list, the FeatureListInfo defaults decide
                        // whether guest isolation is treated as supported.
                        val currentAccessPointObject = parseFeatureList(prefsRepository.featureList).APPUICustomList
                        info.isSupportGuestIsolation = currentAccessPointObject.Guest_WiFi_Configuration
                        if(info.isSupportGuestIsolation){
                            // Only access point index 1 is read. When its X_TELVETOR_BssIdIsolation
                            // is false, neither branch runs and guestIsolationEnable keeps the
                            // WiFiInfo default.
                            if(settingResult.Object.AccessPoint[1].isolationEnable && settingResult.Object.AccessPoint[1].x_TELVETOR_BssIdIsolation){
                                // Example: IsolationEnable true with BssIdIsolation true gives
                                // true; IsolationEnable false with BssIdIsolation true gives
                                // false.
                                info.GuestIsolationEnable = true
                            } else if(!settingResult.Object.AccessPoint[1].isolationEnable &&
                                settingResult.Object.AccessPoint[1].x_TELVETOR_BssIdIsolation){
                                info.GuestIsolationEnable = false
                            }
                        }
                        // When the feature is unsupported, the WiFiInfo default is still published
                        // here and below.
                        guestIsolationEnabled.set(info.GuestIsolationEnable)
                        guestInfoData.value = Handle(info)
                        AppLogger.log(tag, "currentWiFiInfo:${info}")
                    }
                    else -> {}
                }
            }
            "AIR" -> {
            }
        }
    }

    /**
     * An empty string returns default flags instead of being handed to Gson. The JSON parsed is
     * always the preference value, re-read at call time.
     */
    private fun parseFeatureList(featureList: String): FeatureListInfo {
        return if(featureList.isNotEmpty()){
            Gson().fromJson(prefsRepository.featureList, FeatureListInfo::class.java)
        } else {
            FeatureListInfo()
        }
    }

    fun setGuestIsolationEnableInfo(checked: Boolean) = viewModelScope.launch {
        val modelType = prefsRepository.modelType
        when (modelType){
            "MPRO" -> {
                val root = JsonObject()
                val array = JsonArray()
                val accessPoint1 = JsonObject()
                val accessPoint2 = JsonObject()
                val accessPoint3 = JsonObject()
                val accessPoint4 = JsonObject()
                // Each index is substituted for %s in the object path; for example, an index of 5
                // yields "Device.WiFi.AccessPoint.5.".
                val interfaceIndex24g = AppUtil.getWifiInterface(prefsRepository.modelName, AppConfig.WIFI_TYPE.GUEST_WIFI_24G)
                val interfaceIndex5g = AppUtil.getWifiInterface(prefsRepository.modelName, AppConfig.WIFI_TYPE.GUEST_WIFI_5G)
                val interfaceIndex6g = AppUtil.getWifiInterface(prefsRepository.modelName, AppConfig.WIFI_TYPE.GUEST_WIFI_6G)
                AppLogger.log(tag, "interfaceIndex24g:${interfaceIndex24g}, interfaceIndex5g:${interfaceIndex5g}, interfaceIndex6g:${interfaceIndex6g}")
                accessPoint1.addProperty("object_path", "Device.WiFi.AccessPoint.%s.".format(interfaceIndex24g))
                accessPoint1.addProperty("IsolationEnable", checked)
                array.add(accessPoint1)
                // Each access point gets two separate objects, one per property.
                // X_TELVETOR_BssIdIsolation is always sent as true; only IsolationEnable follows the
                // checked value.
                accessPoint2.addProperty("object_path", "Device.WiFi.AccessPoint.%s.".format(interfaceIndex24g))
                accessPoint2.addProperty("X_TELVETOR_BssIdIsolation", true)
                array.add(accessPoint2)
                accessPoint3.addProperty("object_path", "Device.WiFi.AccessPoint.%s.".format(interfaceIndex5g))
                accessPoint3.addProperty("IsolationEnable", checked)
                array.add(accessPoint3)
                accessPoint4.addProperty("object_path", "Device.WiFi.AccessPoint.%s.".format(interfaceIndex5g))
                accessPoint4.addProperty("X_TELVETOR_BssIdIsolation", true)
                array.add(accessPoint4)
                // Without the WiFi_6G flag the array holds four objects (2.4 GHz and 5 GHz pairs);
                // with it, six.
                if(parseFeatureList(prefsRepository.featureList).APPUICustomList.WiFi_6G){
                    val accessPoint5 = JsonObject()
                    val accessPoint6 = JsonObject()
                    accessPoint5.addProperty("object_path", "Device.WiFi.AccessPoint.%s.".format(interfaceIndex6g))
                    accessPoint5.addProperty("IsolationEnable", checked)
                    array.add(accessPoint5)
                    accessPoint6.addProperty("object_path", "Device.WiFi.AccessPoint.%s.".format(interfaceIndex6g))
                    accessPoint6.addProperty("X_TELVETOR_BssIdIsolation", true)
                    array.add(accessPoint6)
                }
                // Example body with 6 GHz enabled and checked false: MultiObjects true, plus six
                // TR181_Objects, three carrying IsolationEnable false and three carrying the
                // isolation flag true.
                root.addProperty("MultiObjects", true)
                root.add("TR181_Objects", array)
                AppLogger.log(tag, "setGuestWiFiAccessModeTask param:${root}")
                val api = MproApiRepository(application)
                val objectResultDeferred = api.setWiFiMultiObjects(root)
                // Posted before inspection, so observers of setResultLiveData see failures as well
                // as successes.
                setResultData.value = Handle(objectResultDeferred)
                when (val objectApiResult = objectResultDeferred as ApiResult<*>){
                    is ApiResult.Success -> {
                        // The cast assumes the success payload is MProWiFiMultiObjectInfo; another
                        // type throws.
                        val objectResult = objectApiResult.data as MProWiFiMultiObjectInfo
                        // Overwrites the stored session key with the one returned in this
                        // response; nothing is stored when the call fails.
                        prefsRepository.sessionKey = objectResult.sessionkey
                        AppLogger.log(tag, "sessionkey updated")
                    }
                    else -> {}
                }
            }
            "AIR" -> {
            }
        }
    }
}
