/*
 * Reads and writes the router's Wi-Fi settings for two device families, "MPRO" and "AIR", chosen
 * by the stored modelType, and exposes the results to the UI. getWiFiInfo fetches settings through
 * the matching API repository and flattens them into one WiFiInfo. It then saves the main SSIDs
 * and passwords to shared preferences and sets the ObservableField flags that decide which SSID
 * rows show. setWiFiInfo builds a JSON request for the Wi-Fi type stored by setSelectedWiFiType
 * and, on success, keeps the session key or cookie the device returns. Both network methods read
 * modelType and selectedWiFiType from shared preferences when called, so the type must be stored
 * before setWiFiInfo runs.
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
import com.google.gson.reflect.TypeToken
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.AirPutResponse
import com.telvetor.zyxelone.model.data.air.AirWlanInfo
import com.telvetor.zyxelone.model.data.air.FeatureListInfo
import com.telvetor.zyxelone.model.data.common.WiFiInfo
import com.telvetor.zyxelone.model.data.mpro.MProWiFiMultiObjectInfo
import com.telvetor.zyxelone.model.data.mpro.MProWiFiSettingInfo
import com.telvetor.zyxelone.model.data.sharedPreferences.CurrentWiFiInfo
import com.telvetor.zyxelone.model.data.sharedPreferences.TelvetorDeviceInfo
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.mpro.MproApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.util.AppUtil
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BaseViewModel
import unnamed.StringResourceIds

/**
 * Keeps one SharedPreferencesRepository for its whole lifetime. Model type, model name, feature
 * list and selected Wi-Fi type are read from it on each use rather than cached; deviceCount is the
 * exception.
 */
class NetworkViewModel(private val application: Application) : BaseViewModel(application) {
    private val tag = "NetworkViewModel"

    private val sharedPreferencesRepository = SharedPreferencesRepository(application)

    /**
     * Written by setSelectedWiFiType and refreshSelectedWiFiType, so it follows the stored
     * selectedWiFiType only after one of them has run.
     */
    var connectionType: String = ""

    /**
     * Receives every getWiFiInfo response before it is parsed, failures included, so observers
     * must check for ApiResult.Success themselves.
     */
    private val wifiInfoSource = MutableLiveData<Handle<ApiResult<*>>>()
    var wifiInfoLiveData: LiveData<Handle<ApiResult<*>>> = wifiInfoSource

    /**
     * Receives every setWiFiInfo response, success or failure, as soon as the repository call
     * returns.
     */
    private val setWiFiSource = MutableLiveData<Handle<ApiResult<*>>>()
    var setWiFiLiveData: LiveData<Handle<ApiResult<*>>> = setWiFiSource

    private val selectedWiFiTypeSource = MutableLiveData<Handle<String>>()
    var selectedWiFiTypeLiveData: LiveData<Handle<String>> = selectedWiFiTypeSource

    /**
     * Posted only after a successful read, with the fully assembled WiFiInfo.
     */
    private val wifiUpdateSource = MutableLiveData<Handle<WiFiInfo>>()
    var wifiUpdateLiveData: LiveData<Handle<WiFiInfo>> = wifiUpdateSource

    /**
     * These flags are set only by getWiFiInfo. They stay false, and wifiInfoField stays an empty
     * WiFiInfo, until the first successful read.
     */
    var wifiInfoField = ObservableField(WiFiInfo())
    var mainWifi24GSsidVisible = ObservableField(false)
    var guestWifi24GSsidVisible = ObservableField(false)
    var oneSsidEnabled = ObservableField(false)

    var mainWifi5GSsidVisible = ObservableField(false)
    var guestWifi5GSsidVisible = ObservableField(false)
    var hideOneSsid = ObservableField(false)
    var showAdvancedWifi = ObservableField(false)
    var oneSsidSettingVisible = ObservableField(false)

    /**
     * On AIR, wifi24GEnabled and wifi5GEnabled are true only when both the guest and the main band
     * are on. On MPRO they mirror the guest band alone.
     */
    var wifi24GEnabled = ObservableField(false)
    var mainWifi24GEnabled = ObservableField(false)
    var wifi5GEnabled = ObservableField(false)
    var mainWifi5GEnabled = ObservableField(false)

    /**
     * Computed once when the ViewModel is built, so later changes to the stored device list do not
     * update it. An empty stored string gives 0.
     */
    val deviceCount: Int =
        parseTelvetorDeviceInfoList(sharedPreferencesRepository.telvetorDeviceList).size

    /**
     * Branches on the stored modelType. For any value other than "MPRO" or "AIR" nothing is
     * fetched and no LiveData is posted.
     */
    fun getWiFiInfo() = viewModelScope.launch {
        AppLogger.log(tag, "getWiFiInfo")

        when (sharedPreferencesRepository.modelType) {
            "MPRO" -> {
                // The write path puts this same number into "Device.WiFi.SSID.%s." paths. Here 1
                // is subtracted to index the zero-based SSID and AccessPoint lists; for example, a
                // result of 1 reads SSID[0].
                val mainWifi24gIndex =
                    AppUtil.getWifiInterface(
                        sharedPreferencesRepository.modelName,
                        AppConfig.WIFI_TYPE.MAIN_WIFI_24G
                    ) - 1
                val guestWifi24gIndex =
                    AppUtil.getWifiInterface(
                        sharedPreferencesRepository.modelName,
                        AppConfig.WIFI_TYPE.GUEST_WIFI_24G
                    ) - 1
                val mainWifi5gIndex =
                    AppUtil.getWifiInterface(
                        sharedPreferencesRepository.modelName,
                        AppConfig.WIFI_TYPE.MAIN_WIFI_5G
                    ) - 1
                val guestWifi5gIndex =
                    AppUtil.getWifiInterface(
                        sharedPreferencesRepository.modelName,
                        AppConfig.WIFI_TYPE.GUEST_WIFI_5G
                    ) - 1
                // The 6 GHz indices are always computed but only used when the feature list
                // reports WiFi_6G.
                val mainWifi6gIndex =
                    AppUtil.getWifiInterface(
                        sharedPreferencesRepository.modelName,
                        AppConfig.WIFI_TYPE.MAIN_WIFI_6G
                    ) - 1
                val guestWifi6gIndex =
                    AppUtil.getWifiInterface(
                        sharedPreferencesRepository.modelName,
                        AppConfig.WIFI_TYPE.GUEST_WIFI_6G
                    ) - 1

                val mProApiRepository = MproApiRepository(application)
                var wiFiInfo = WiFiInfo()

                val mProWiFiSettingInfoRes =
                    mProApiRepository.getWiFiSettingInfo()

                // Posted before the success check, so observers also see failed reads.
                wifiInfoSource.value = Handle(mProWiFiSettingInfoRes)
                if (mProWiFiSettingInfoRes is ApiResult.Success) {
                    // On success the data is cast to MProWiFiSettingInfo. Any other type, or an
                    // index beyond the lists, throws and ends the coroutine before any flag is
                    // set.
                    val data = mProWiFiSettingInfoRes.data as MProWiFiSettingInfo
                    // For each band the SSID name and enable flag come from the SSID list, and the
                    // passphrase comes from the AccessPoint entry at the same index.
                    wiFiInfo.MainWifiSsid24G =
                        data.Object.SSID[mainWifi24gIndex].SSID
                    wiFiInfo.MainWifiPwd24G =
                        data.Object.AccessPoint[mainWifi24gIndex].security.keyPassphrase
                    wiFiInfo.MainWifiEnable24G =
                        data.Object.SSID[mainWifi24gIndex].enable
                    wiFiInfo.MainWifiSsid5G =
                        data.Object.SSID[mainWifi5gIndex].SSID
                    wiFiInfo.MainWifiPwd5G =
                        data.Object.AccessPoint[mainWifi5gIndex].security.keyPassphrase
                    wiFiInfo.MainWifiEnable5G =
                        data.Object.SSID[mainWifi5gIndex].enable
                    wiFiInfo.GuestWiFiSsid24G =
                        data.Object.SSID[guestWifi24gIndex].SSID
                    wiFiInfo.GuestWiFiPwd24G =
                        data.Object.AccessPoint[guestWifi24gIndex].security.keyPassphrase
                    wiFiInfo.GuestWifiEnable24G =
                        data.Object.SSID[guestWifi24gIndex].enable
                    wiFiInfo.GuestWiFiSsid5G =
                        data.Object.SSID[guestWifi5gIndex].SSID
                    wiFiInfo.GuestWiFiPwd5G =
                        data.Object.AccessPoint[guestWifi5gIndex].security.keyPassphrase
                    wiFiInfo.GuestWifiEnable5G =
                        data.Object.SSID[guestWifi5gIndex].enable
                    // When WiFi_6G is false the 6 GHz fields keep their WiFiInfo defaults.
                    parseFeatureList(sharedPreferencesRepository.featureList).let { feature ->
                        if (feature.APPUICustomList.WiFi_6G) {
                            wiFiInfo.MainWifiSsid6G =
                                data.Object.SSID[mainWifi6gIndex].SSID
                            wiFiInfo.MainWifiPwd6G =
                                data.Object.AccessPoint[mainWifi6gIndex].security.keyPassphrase
                            wiFiInfo.MainWifiEnable6G = data.Object.SSID[mainWifi6gIndex].enable
                            wiFiInfo.GuestWiFiSsid6G =
                                data.Object.SSID[guestWifi6gIndex].SSID
                            wiFiInfo.GuestWiFiPwd6G =
                                data.Object.AccessPoint[guestWifi6gIndex].security.keyPassphrase
                            wiFiInfo.GuestWifiEnable6G =
                                data.Object.SSID[guestWifi6gIndex].enable
                        }
                    }

                    // Show guest WiFi isolation setting if the device is able to show it.
                    parseFeatureList(sharedPreferencesRepository.featureList).let {
                        wiFiInfo.isSupportGuestIsolation =
                            it.APPUICustomList.Guest_WiFi_Configuration
                    }
                    // The MPRO path forces one-SSID and EasyMesh on whatever the device returned,
                    // so the later flags always take the one-SSID layout.
                    wiFiInfo.oneSsidEnable = true
                    wiFiInfo.EasyMeshEnable = true
                    wiFiInfo.isSupportEasyMesh = true
                    // Only the main SSIDs and passwords are persisted; guest values are not
                    // stored.
                    saveCurrentWiFiInfo(wiFiInfo)

                    // With one SSID forced on, the per-band rows are hidden and the main-band
                    // enable flags are forced true. Only the guest enable state reaches
                    // wifi24GEnabled and wifi5GEnabled.
                    oneSsidSettingVisible.set(true)

                    mainWifi24GSsidVisible.set(false)
                    guestWifi24GSsidVisible.set(false)
                    oneSsidEnabled.set(true)
                    mainWifi5GSsidVisible.set(false)
                    guestWifi5GSsidVisible.set(false)
                    hideOneSsid.set(true)
                    showAdvancedWifi.set(false)
                    wifi24GEnabled.set(wiFiInfo.GuestWifiEnable24G)
                    mainWifi24GEnabled.set(true)
                    wifi5GEnabled.set(wiFiInfo.GuestWifiEnable5G)
                    mainWifi5GEnabled.set(true)
                    // The field is set before the LiveData post, so an observer that reads
                    // wifiInfoField during the callback sees the new WiFiInfo.
                    wifiInfoField.set(wiFiInfo)
                    wifiUpdateSource.value = Handle(wiFiInfo)
                    AppLogger.log(tag, "currentWiFiInfo:${wiFiInfo}")
                }

            }
            "AIR" -> {
                // EasyMesh support is reported only when both stored flags are true.
                val easyMeshFlag =
                    sharedPreferencesRepository.supportMesh && sharedPreferencesRepository.easyMesh
                val airApiRepository = AirApiRepository(application)
                val airGetWlanResponse = airApiRepository.getWlan()

                // As in the MPRO branch, failures are posted too.
                wifiInfoSource.value = Handle(airGetWlanResponse)
                if (airGetWlanResponse is ApiResult.Success) {
                    var wiFiInfo = WiFiInfo()
                    wiFiInfo.isSupportEasyMesh = easyMeshFlag
                    // The cast assumes AirWlanInfo on success; another type throws and ends the
                    // coroutine here.
                    val data = airGetWlanResponse.data as AirWlanInfo
                    AppLogger.log(tag, "data: $data")

                    // Each entry fills the fields chosen by its Index, and indices not listed are
                    // ignored. If an index repeats, the later entry wins; if one is missing, its
                    // fields keep WiFiInfo defaults. oneSsidEnable and EasyMeshEnable come only
                    // from entry 1.
                    for (wlan in data.Object) {
                        when (wlan.Index) {
                            1 -> { // Main Wi-Fi 2.4GHz
                                wiFiInfo.MainWifiSsid24G = wlan.SSID
                                wiFiInfo.MainWifiPwd24G = wlan.PskDisplay
                                wiFiInfo.MainWifiEnable24G = wlan.wlEnable
                                wiFiInfo.oneSsidEnable = wlan.oneSsidEnable
                                wiFiInfo.EasyMeshEnable= wlan.EasyMeshEnable
                            }
                            2 -> { // Guest Wi-Fi 2.4GHz
                                wiFiInfo.GuestWiFiSsid24G = wlan.SSID
                                wiFiInfo.GuestWiFiPwd24G = wlan.PskDisplay
                                wiFiInfo.GuestWifiEnable24G = wlan.wlEnable
                            }
                            5 -> { // Main Wi-Fi 5GHz
                                wiFiInfo.MainWifiSsid5G = wlan.SSID
                                wiFiInfo.MainWifiPwd5G = wlan.PskDisplay
                                wiFiInfo.MainWifiEnable5G = wlan.wlEnable
                            }
                            6 -> { // Guest Wi-Fi 5GHz
                                wiFiInfo.GuestWiFiSsid5G = wlan.SSID
                                wiFiInfo.GuestWiFiPwd5G = wlan.PskDisplay
                                wiFiInfo.GuestWifiEnable5G = wlan.wlEnable
                            }
                            9 -> { // Main Wi-Fi 6GHz
                                wiFiInfo.MainWifiSsid6G = wlan.SSID
                                wiFiInfo.MainWifiPwd6G = wlan.PskDisplay
                                wiFiInfo.MainWifiEnable6G = wlan.wlEnable
                            }
                            10 -> { // Guest Wi-Fi 6GHz
                                wiFiInfo.GuestWiFiSsid6G = wlan.SSID
                                wiFiInfo.GuestWiFiPwd6G = wlan.PskDisplay
                                wiFiInfo.GuestWifiEnable6G = wlan.wlEnable
                            }
                        }
                    }

                    // Saved before the flags are set, using the values just parsed.
                    saveCurrentWiFiInfo(wiFiInfo)

                    // Both branches follow oneSsidEnable. When it is off, the per-band rows show
                    // and hideOneSsid is false; when it is on, the rows are hidden and hideOneSsid
                    // is true.
                    if (!wiFiInfo.oneSsidEnable) {
                        mainWifi24GSsidVisible.set(true)
                        guestWifi24GSsidVisible.set(true)
                        oneSsidEnabled.set(false)
                        mainWifi5GSsidVisible.set(true)
                        guestWifi5GSsidVisible.set(true)
                        hideOneSsid.set(false)
                    } else {
                        mainWifi24GSsidVisible.set(!wiFiInfo.oneSsidEnable)
                        guestWifi24GSsidVisible.set(!wiFiInfo.oneSsidEnable)
                        oneSsidEnabled.set(wiFiInfo.oneSsidEnable)
                        mainWifi5GSsidVisible.set(!wiFiInfo.oneSsidEnable)
                        guestWifi5GSsidVisible.set(!wiFiInfo.oneSsidEnable)
                        hideOneSsid.set(wiFiInfo.oneSsidEnable)
                    }
                    // For example, guest 2.4 GHz on with main 2.4 GHz off gives wifi24GEnabled
                    // false and mainWifi24GEnabled false.
                    wifi24GEnabled.set(wiFiInfo.GuestWifiEnable24G && wiFiInfo.MainWifiEnable24G)
                    mainWifi24GEnabled.set(wiFiInfo.MainWifiEnable24G)
                    wifi5GEnabled.set(wiFiInfo.GuestWifiEnable5G && wiFiInfo.MainWifiEnable5G)
                    mainWifi5GEnabled.set(wiFiInfo.MainWifiEnable5G)

                    wifiInfoField.set(wiFiInfo)
                    AppLogger.log(tag, "currentWiFiInfo:${wiFiInfo}")
                    wifiUpdateSource.value = Handle(wiFiInfo)

                    // Advanced settings show only on AIR. Whether the one-SSID setting shows comes
                    // from the feature list's hideOneSsid, which keeps its FeatureListInfo default
                    // when no feature list is stored.
                    showAdvancedWifi.set(true)
                    oneSsidSettingVisible.set(parseFeatureList(sharedPreferencesRepository.featureList).hideOneSsid)
                }
            }
        }
    }

    /**
     * Returns a new default FeatureListInfo when the argument is empty. Otherwise Gson builds a
     * fresh instance from sharedPreferencesRepository.featureList on every call, so getWiFiInfo
     * parses it up to three times per read. Malformed JSON makes Gson throw JsonSyntaxException.
     */
    fun parseFeatureList(featureString: String): FeatureListInfo {
        var featureListInfo = FeatureListInfo()
        if (featureString.isNotEmpty()) {
            val gson = Gson()
            featureListInfo = gson.fromJson(
            sharedPreferencesRepository.featureList,
            FeatureListInfo::class.java
            )
        }
        return featureListInfo
    }

    /**
     * The TypeToken keeps the List<TelvetorDeviceInfo> element type for Gson, because generic types
     * are erased at runtime. An empty string returns an empty list.
     */
    fun parseTelvetorDeviceInfoList(deviceList: String): List<TelvetorDeviceInfo> {
        var telvetorDeviceInfoList = mutableListOf<TelvetorDeviceInfo>()
        if (deviceList.isNotEmpty()) {
            val gson = Gson()
            val listType = object : TypeToken<List<TelvetorDeviceInfo>>() {}.type
            // Malformed JSON makes Gson throw here. Since deviceCount calls this during
            // construction, that failure also stops the ViewModel from being created.
            telvetorDeviceInfoList = gson.fromJson(deviceList, listType)
        }
        return telvetorDeviceInfoList
    }

    /**
     * Also resets the notification text on every call. The JSON stores the three main-band SSID
     * and password pairs, and each call replaces the whole stored value. When called from
     * setWiFiInfo, only the 2.4 and 5 GHz SSIDs are set, so the passwords and 6 GHz fields are
     * saved with WiFiInfo defaults.
     */
    fun saveCurrentWiFiInfo(wiFiInfo: WiFiInfo) {
        sharedPreferencesRepository.ssidNotificationContent =
            application.getString(StringResourceIds.notification_wifi_setup)

        val currentWiFiInfo = Gson().toJson(
            CurrentWiFiInfo(
                wiFiInfo.MainWifiSsid24G,
                wiFiInfo.MainWifiPwd24G,
                wiFiInfo.MainWifiSsid5G,
                wiFiInfo.MainWifiPwd5G,
                wiFiInfo.MainWifiSsid6G,
                wiFiInfo.MainWifiPwd6G
            )
        )
        sharedPreferencesRepository.currentWiFiInfo = currentWiFiInfo
    }

    /**
     * Stores the type first, then posts the value read back from preferences, so observers see
     * what was actually persisted.
     */
    fun setSelectedWiFiType(connectionType: String) {
        this.connectionType = connectionType
        sharedPreferencesRepository.selectedWiFiType = connectionType
        selectedWiFiTypeSource.value =
            Handle(sharedPreferencesRepository.selectedWiFiType)
    }

    /**
     * oneSSID is used only by the AIR request; the MPRO request ignores it.
     */
    @Suppress("LongParameterList")
    fun setWiFiInfo(
        wifiSsid24g: String,
        wifiPwd24g: String,
        wifiSsid5g: String,
        wifiPwd5g: String,
        enable24g: Boolean,
        enable5g: Boolean,
        oneSSID: Boolean
    ) = viewModelScope.launch {
        AppLogger.log(
            tag,
            "setWiFiInfo 2.4g ssid:$wifiSsid24g, 5g ssid:$wifiSsid5g, enable24g:$enable24g, enable5:$enable5g"
        )
        when (sharedPreferencesRepository.modelType) {
            "MPRO" -> {

                // Prepare parameters
                val paramObject = JsonObject()
                val multiObjectParams = JsonArray()
                val ssid24gParams = JsonObject()
                // The type is matched as spelled, "MainWiFI" or "GuestWiFi". For any other value
                // no object_path is added to this object. If the interface number were 1, the path
                // would be "Device.WiFi.SSID.1.".
                when (sharedPreferencesRepository.selectedWiFiType) {
                    "MainWiFI" -> ssid24gParams.addProperty(
                        "object_path",
                        String.format(
                            "Device.WiFi.SSID.%s.",
                            AppUtil.getWifiInterface(
                                sharedPreferencesRepository.modelName,
                                AppConfig.WIFI_TYPE.MAIN_WIFI_24G
                            )
                        )
                    )

                    "GuestWiFi" -> ssid24gParams.addProperty(
                        "object_path",
                        String.format(
                            "Device.WiFi.SSID.%s.",
                            AppUtil.getWifiInterface(
                                sharedPreferencesRepository.modelName,
                                AppConfig.WIFI_TYPE.GUEST_WIFI_24G
                            )
                        )
                    )
                }
                // Enable is always sent together with SSID, so a write always applies the current
                // enable state as well as the name.
                ssid24gParams.addProperty("SSID", wifiSsid24g)
                ssid24gParams.addProperty("Enable", enable24g)
                multiObjectParams.add(ssid24gParams)

                // The passphrase goes to the AccessPoint Security object that has the same
                // interface number as the SSID object above.
                val security24GParams = JsonObject()
                when (sharedPreferencesRepository.selectedWiFiType) {
                    "MainWiFI" -> security24GParams.addProperty(
                        "object_path",
                        String.format(
                            "Device.WiFi.AccessPoint.%s.Security.",
                            AppUtil.getWifiInterface(
                                sharedPreferencesRepository.modelName,
                                AppConfig.WIFI_TYPE.MAIN_WIFI_24G
                            )
                        )
                    )

                    "GuestWiFi" -> security24GParams.addProperty(
                        "object_path",
                        String.format(
                            "Device.WiFi.AccessPoint.%s.Security.",
                            AppUtil.getWifiInterface(
                                sharedPreferencesRepository.modelName,
                                AppConfig.WIFI_TYPE.GUEST_WIFI_24G
                            )
                        )
                    )
                }
                security24GParams.addProperty("KeyPassphrase", wifiPwd24g)
                // Sent as false with every passphrase, so the typed password is the one applied.
                security24GParams.addProperty("X_TELVETOR_AutoGenPSK", false)
                multiObjectParams.add(security24GParams)

                // The 5 GHz objects mirror the 2.4 GHz ones, using the 5 GHz interface number for
                // the same selected type.
                val ssid5gParams = JsonObject()
                when (sharedPreferencesRepository.selectedWiFiType) {
                    "MainWiFI" -> ssid5gParams.addProperty(
                        "object_path",
                        String.format(
                            "Device.WiFi.SSID.%s.",
                            AppUtil.getWifiInterface(
                                sharedPreferencesRepository.modelName,
                                AppConfig.WIFI_TYPE.MAIN_WIFI_5G
                            )
                        )
                    )

                    "GuestWiFi" -> ssid5gParams.addProperty(
                        "object_path",
                        String.format(
                            "Device.WiFi.SSID.%s.",
                            AppUtil.getWifiInterface(
                                sharedPreferencesRepository.modelName,
                                AppConfig.WIFI_TYPE.GUEST_WIFI_5G
                            )
                        )
                    )
                }
                ssid5gParams.addProperty("SSID", wifiSsid5g)
                ssid5gParams.addProperty("Enable", enable5g)
                multiObjectParams.add(ssid5gParams)

                val security5GParams = JsonObject()
                when (sharedPreferencesRepository.selectedWiFiType) {
                    "MainWiFI" -> security5GParams.addProperty(
                        "object_path",
                        String.format(
                            "Device.WiFi.AccessPoint.%s.Security.",
                            AppUtil.getWifiInterface(
                                sharedPreferencesRepository.modelName,
                                AppConfig.WIFI_TYPE.MAIN_WIFI_5G
                            )
                        )
                    )

                    "GuestWiFi" -> security5GParams.addProperty(
                        "object_path",
                        String.format(
                            "Device.WiFi.AccessPoint.%s.Security.",
                            AppUtil.getWifiInterface(
                                sharedPreferencesRepository.modelName,
                                AppConfig.WIFI_TYPE.GUEST_WIFI_5G
                            )
                        )
                    )
                }
                security5GParams.addProperty("KeyPassphrase", wifiPwd5g)
                security5GParams.addProperty("X_TELVETOR_AutoGenPSK", false)
                multiObjectParams.add(security5GParams)

                // The request becomes {"MultiObjects":true,"TR181_Objects":[ssid 2.4, security
                // 2.4, ssid 5, security 5]}, in the order the objects were added.
                paramObject.addProperty("MultiObjects", true)
                paramObject.add("TR181_Objects", multiObjectParams)

                AppLogger.log(tag, "paramObject prepared")
                val mProApiRepository = MproApiRepository(application)

                // Call API
                val setWiFiRes = mProApiRepository.setWiFiMultiObjects(paramObject)
                // Posted before the success check, so failures reach observers too.
                setWiFiSource.value = Handle(setWiFiRes)

                if (setWiFiRes is ApiResult.Success) {
                    // Only main Wi-Fi writes refresh the stored current Wi-Fi info; guest writes
                    // leave it unchanged.
                    if (sharedPreferencesRepository.selectedWiFiType == "MainWiFI") {
                        val currentWiFiInfo = WiFiInfo(
                            MainWifiSsid24G = wifiSsid24g,
                            MainWifiSsid5G = wifiSsid5g
                        )
                        saveCurrentWiFiInfo(currentWiFiInfo)
                    }
                    (setWiFiRes.data as MProWiFiMultiObjectInfo).let {
                        sharedPreferencesRepository.sessionKey = it.sessionkey
                        AppLogger.log(tag, "sessionkey updated")
                    }
                }
            }
            "AIR" -> {
                val airApiRepository = AirApiRepository(application)
                val airParamObjectArray = JsonArray()
                val airParam24gObject = JsonObject()
                val airParam5gObject = JsonObject()

                // Uses the same Index numbers that getWiFiInfo parses: 1 and 5 for main, 2 and 6
                // for guest. Any other type leaves Index out of both objects.
                when (sharedPreferencesRepository.selectedWiFiType) {
                    "MainWiFI" -> {
                        airParam24gObject.addProperty("Index", 1)
                        airParam5gObject.addProperty("Index", 5)
                    }

                    "GuestWiFi" -> {
                        airParam24gObject.addProperty("Index", 2)
                        airParam5gObject.addProperty("Index", 6)
                    }
                }
                // The 2.4 GHz entry always carries the full SSID and security set. The 5 GHz entry
                // below does so only when one-SSID is off.
                airParam24gObject.addProperty("wlEnable", enable24g)
                airParam24gObject.addProperty("oneSsidEnable", oneSSID)
                airParam24gObject.addProperty("SSID", wifiSsid24g)
                airParam24gObject.addProperty("wlHide", false)
                airParam24gObject.addProperty("securityLevel", "MoreSecure")
                airParam24gObject.addProperty("wpaMode", "wpa2psk")
                airParam24gObject.addProperty("encryp", "aes")
                airParam24gObject.addProperty("AutoGenPSK", false)
                airParam24gObject.addProperty("psk_value", wifiPwd24g)
                airParam24gObject.addProperty("secMode", 255)
                airParam24gObject.addProperty("RekeyingInterval", 3600)

                // With one SSID, the 5 GHz entry carries only the enable state and the flag, and
                // no SSID or password. Both branches send those two properties.
                if (oneSSID) {
                    airParam5gObject.addProperty("wlEnable", enable5g)
                    airParam5gObject.addProperty("oneSsidEnable", oneSSID)
                } else {
                    airParam5gObject.addProperty("wlEnable", enable5g)
                    airParam5gObject.addProperty("oneSsidEnable", oneSSID)
                    airParam5gObject.addProperty("SSID", wifiSsid5g)
                    airParam5gObject.addProperty("wlHide", false)
                    airParam5gObject.addProperty("securityLevel", "MoreSecure")
                    airParam5gObject.addProperty("wpaMode", "wpa2psk")
                    airParam5gObject.addProperty("encryp", "aes")
                    airParam5gObject.addProperty("AutoGenPSK", false)
                    airParam5gObject.addProperty("psk_value", wifiPwd5g)
                    airParam5gObject.addProperty("secMode", 255)
                    airParam5gObject.addProperty("RekeyingInterval", 3600)
                }

                // The 2.4 GHz entry goes first, then the 5 GHz entry.
                airParamObjectArray.add(airParam24gObject)
                airParamObjectArray.add(airParam5gObject)
                AppLogger.log(tag, "paramObjectArray prepared")

                // Call API
                val setWiFiRes = airApiRepository.setWiFiInfo(airParamObjectArray)
                // Posted before the success check, as in the MPRO branch.
                setWiFiSource.value = Handle(setWiFiRes)

                if (setWiFiRes is ApiResult.Success) {
                    if (sharedPreferencesRepository.selectedWiFiType == "MainWiFI") {
                        val currentWiFiInfo = WiFiInfo(
                            MainWifiSsid24G = wifiSsid24g,
                            MainWifiSsid5G = wifiSsid5g
                        )
                        saveCurrentWiFiInfo(currentWiFiInfo)
                    }
                    // Only the first Set-Cookie header is used, and substringBefore keeps the part
                    // before the first ";". For example, "sid=abc; Path=/" is stored as "sid=abc".
                    // With no header, the stored cookie is left as it was.
                    setWiFiRes.header.values("Set-Cookie").getOrNull(0)?.let { cookie ->
                        cookie.substringBefore(";").let {
                            sharedPreferencesRepository.cookie = it
                            AppLogger.log(tag, "cookie updated")
                        }
                    }
                    // This is a type check rather than a cast, so other response data skips the
                    // session key update instead of throwing.
                    if (setWiFiRes.data is AirPutResponse) {
                        val airPutResponse = setWiFiRes.data
                        sharedPreferencesRepository.sessionKey = airPutResponse.sessionkey
                        AppLogger.log(tag, "sessionkey updated")
                    }
                    AppLogger.log(tag, "success res:${setWiFiRes.data}")
                }

            }
        }
    }

    /**
     * Reloads the stored type into connectionType and posts it again, without writing anything to
     * preferences.
     */
    fun refreshSelectedWiFiType() {
        connectionType = sharedPreferencesRepository.selectedWiFiType
        selectedWiFiTypeSource.value =
            Handle(sharedPreferencesRepository.selectedWiFiType)
    }
}
