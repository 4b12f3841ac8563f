/*
 * Reads the device's current Wi-Fi settings and keeps the main network names and passwords in
 * shared preferences. getCurrentSSIDList picks a backend by the stored model type, MPRO or AIR,
 * and fetches the settings. It publishes the raw ApiResult through wifiInfo whatever the outcome.
 * On success it flattens the backend-specific payload into one WiFiInfo per band and per
 * main/guest network, and saveCurrentWiFiInfo then stores the main SSIDs and passwords for 2.4, 5
 * and 6 GHz as JSON. Guest settings and enable flags stay in the local WiFiInfo only.
 */
package com.telvetor.zyxelone.viewModel.install

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.AirWlanInfo
import com.telvetor.zyxelone.model.data.common.WiFiInfo
import com.telvetor.zyxelone.model.data.mpro.MProWiFiSettingInfo
import com.telvetor.zyxelone.model.data.sharedPreferences.CurrentWiFiInfo
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.mpro.MproApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult

import kotlinx.coroutines.launch

import unnamed.AppLogger
import unnamed.BaseViewModel
import androidx.lifecycle.MutableLiveData

class SelectServicesViewModel(private val application: Application) : BaseViewModel(application) {
    private val tag = SelectServicesViewModel::class.java.simpleName
    private val sharedPreferencesRepository = SharedPreferencesRepository(application)

    /**
     * Read once when the view model is created; a model type other than MPRO or AIR makes
     * getCurrentSSIDList finish without publishing or saving anything.
     */
    private val modelType = sharedPreferencesRepository.modelType
    /**
     * Holds a Handle around whichever ApiResult the active backend returned, so observers must
     * check the result type and payload class themselves.
     */
    private val mutableWiFiInfo = MutableLiveData<Handle<*>>()
    val wifiInfo: LiveData<Handle<*>> = mutableWiFiInfo

    fun getCurrentSSIDList() = viewModelScope.launch {
        when(modelType) {
            "MPRO" -> {
                val mproApiRepository = MproApiRepository(application)
                // A fresh WiFiInfo is made for each call; this branch never sets the 6 GHz fields,
                // so they keep WiFiInfo's defaults when saved.
                val wifiInfo = WiFiInfo()
                val getWiFiSettingInfoResult = mproApiRepository.getWiFiSettingInfo()
                // Published before the result is inspected, so observers also see failures; a
                // non-success result leaves the saved preference untouched.
                mutableWiFiInfo.setValue(Handle(getWiFiSettingInfoResult))
                when (getWiFiSettingInfoResult) {
                    is ApiResult.Success -> {
                        val wiFiSettingInfo = getWiFiSettingInfoResult.data as MProWiFiSettingInfo

                        // SSID / access point entries: 0 and 1 are 2.4 GHz main/guest, 4 and 5 are 5 GHz main/guest
                        wifiInfo.MainWifiSsid24G = wiFiSettingInfo.Object.SSID[0].SSID
                        // The passphrase comes from the AccessPoint entry at the same position as
                        // the SSID entry. Both lists must be aligned and hold at least six
                        // entries, or indexing throws IndexOutOfBoundsException; entries 2 and 3
                        // are not read.
                        wifiInfo.MainWifiPwd24G = wiFiSettingInfo.Object.AccessPoint[0].security.keyPassphrase
                        wifiInfo.MainWifiEnable24G = wiFiSettingInfo.Object.SSID[0].enable
                        wifiInfo.MainWifiSsid5G = wiFiSettingInfo.Object.SSID[4].SSID
                        wifiInfo.MainWifiPwd5G = wiFiSettingInfo.Object.AccessPoint[4].security.keyPassphrase
                        wifiInfo.MainWifiEnable5G = wiFiSettingInfo.Object.SSID[4].enable

                        wifiInfo.GuestWiFiSsid24G = wiFiSettingInfo.Object.SSID[1].SSID
                        wifiInfo.GuestWiFiPwd24G = wiFiSettingInfo.Object.AccessPoint[1].security.keyPassphrase
                        wifiInfo.GuestWifiEnable24G = wiFiSettingInfo.Object.SSID[1].enable
                        wifiInfo.GuestWiFiSsid5G = wiFiSettingInfo.Object.SSID[5].SSID
                        wifiInfo.GuestWiFiPwd5G = wiFiSettingInfo.Object.AccessPoint[5].security.keyPassphrase
                        wifiInfo.GuestWifiEnable5G = wiFiSettingInfo.Object.SSID[5].enable

                        saveCurrentWiFiInfo(wifiInfo)
                    }
                    else -> {}
                }
            }
            "AIR" -> {
                val airApiRepository = AirApiRepository(application)
                val wifiInfo = WiFiInfo()
                val getWlanResult = airApiRepository.getWlan()
                mutableWiFiInfo.setValue(Handle(getWlanResult))
                when (getWlanResult) {
                    is ApiResult.Success -> {
                        val wlanInfo = getWlanResult.data as AirWlanInfo
                        AppLogger.debug(tag, "data received")
                        // Each object is matched by Index, and indexes not listed below are
                        // ignored. If an index appears twice, the later object wins, and a missing
                        // index leaves its fields at their defaults. For example, a response with
                        // only Index 1 and 5 fills the 2.4 and 5 GHz main networks and saves
                        // default 6 GHz values.
                        wlanInfo.Object.forEach { wlanInfoObject ->
                            AppLogger.debug(tag,"wlanInfoObject ${wlanInfoObject.Index}")
                            // Wlan index: 1/2 = 2.4 GHz, 5/6 = 5 GHz, 9/10 = 6 GHz (main/guest)
                            when (wlanInfoObject.Index) {
                                1 -> {
                                    wifiInfo.MainWifiSsid24G = wlanInfoObject.SSID
                                    wifiInfo.MainWifiPwd24G = wlanInfoObject.PskDisplay
                                    wifiInfo.MainWifiEnable24G = wlanInfoObject.wlEnable
                                    // These two flags are taken only from the 2.4 GHz main entry
                                    // and are set only on the AIR path.
                                    wifiInfo.oneSsidEnable = wlanInfoObject.oneSsidEnable
                                    wifiInfo.EasyMeshEnable = wlanInfoObject.EasyMeshEnable
                                }
                                2 -> {
                                    wifiInfo.GuestWiFiSsid24G = wlanInfoObject.SSID
                                    wifiInfo.GuestWiFiPwd24G = wlanInfoObject.PskDisplay
                                    wifiInfo.GuestWifiEnable24G = wlanInfoObject.wlEnable
                                }
                                5 -> {
                                    wifiInfo.MainWifiSsid5G = wlanInfoObject.SSID
                                    wifiInfo.MainWifiPwd5G = wlanInfoObject.PskDisplay
                                    wifiInfo.MainWifiEnable5G = wlanInfoObject.wlEnable
                                }
                                6 -> {
                                    wifiInfo.GuestWiFiSsid5G = wlanInfoObject.SSID
                                    wifiInfo.GuestWiFiPwd5G = wlanInfoObject.PskDisplay
                                    wifiInfo.GuestWifiEnable5G = wlanInfoObject.wlEnable
                                }
                                9 -> {
                                    wifiInfo.MainWifiSsid6G = wlanInfoObject.SSID
                                    wifiInfo.MainWifiPwd6G = wlanInfoObject.PskDisplay
                                    wifiInfo.MainWifiEnable6G = wlanInfoObject.wlEnable
                                }
                                10 -> {
                                    wifiInfo.GuestWiFiSsid6G = wlanInfoObject.SSID
                                    wifiInfo.GuestWiFiPwd6G = wlanInfoObject.PskDisplay
                                    wifiInfo.GuestWifiEnable6G = wlanInfoObject.wlEnable
                                }
                            }
                        }
                        // Saved only after the loop, so the stored JSON reflects the whole
                        // response.
                        saveCurrentWiFiInfo(wifiInfo)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Builds a CurrentWiFiInfo from the main-network SSID and password of each band and overwrites
     * the currentWiFiInfo preference with its JSON. A plain Gson() leaves out null fields, so a
     * band whose values were never set may be missing from the stored JSON rather than stored as
     * empty.
     */
    private fun saveCurrentWiFiInfo(wifiInfo: WiFiInfo) {
        val currentWiFiInfoJson = Gson().toJson(
            CurrentWiFiInfo(
                SSID24G = wifiInfo.MainWifiSsid24G,
                Password24G = wifiInfo.MainWifiPwd24G,
                SSID5G = wifiInfo.MainWifiSsid5G,
                Password5G = wifiInfo.MainWifiPwd5G,
                SSID6G = wifiInfo.MainWifiSsid6G,
                Password6G = wifiInfo.MainWifiPwd6G,
            )
        )
        sharedPreferencesRepository.currentWiFiInfo = currentWiFiInfoJson
    }
}
