/*
 * Checks whether the gateway reports the extender whose MAC address is saved in shared
 * preferences, and also supplies the cached SSIDs and a notification message. checkExtenderExist
 * chooses the API from the stored modelType. It posts the raw ApiResult to resultLiveData, and
 * only on success does it scan the response and post the found flag to existLiveData.
 * getCurrentSSIDList and setNotificationMessage work only on shared preferences. Each public
 * method starts its own coroutine, and no call order is required. modelType and newExtenderMac are
 * read once at construction, so later changes to those preferences are not seen.
 */
package com.telvetor.zyxelone.viewModel.home.extender

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.telvetor.zyxelone.R
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.AirWiFiEasyMeshTopologyInfo
import com.telvetor.zyxelone.model.data.mpro.MproDeviceHostsInfo
import com.telvetor.zyxelone.model.data.sharedPreferences.CurrentWiFiInfo
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.mpro.MproApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BaseViewModel

class ExtenderPowerUpTipsViewModel(application: Application) : BaseViewModel(application) {

    private val tag: String = ExtenderPowerUpTipsViewModel::class.java.simpleName
    private val application: Application = application
    private val sharedPreferencesRepository: SharedPreferencesRepository = SharedPreferencesRepository(application)
    private val modelType = sharedPreferencesRepository.modelType
    /**
     * This MAC is matched against device addresses ignoring case, so "aa:bb" and "AA:BB" are
     * treated as equal.
     */
    private var newExtenderMac = sharedPreferencesRepository.newExtenderMac

    /**
     * Receives every API result, including failures, so the view can react to errors that never
     * reach existLiveData.
     */
    private val resultMutable: MutableLiveData<Handle<Any>> = MutableLiveData()
    var resultLiveData: LiveData<Handle<Any>> = resultMutable
        private set

    private val existMutable: MutableLiveData<Handle<Boolean>> = MutableLiveData()
    var existLiveData: LiveData<Handle<Boolean>> = existMutable
        private set

    private val ssidMutable: MutableLiveData<Handle<ArrayList<String?>>> = MutableLiveData()
    var ssidLiveData: LiveData<Handle<ArrayList<String?>>> = ssidMutable
        private set

    fun checkExtenderExist() = viewModelScope.launch {
        var exist = false

        // A modelType other than "MPRO" or "AIR" posts nothing to any LiveData.
        if (modelType == "MPRO") {
            val mproDeviceHostsRepository = MproApiRepository(application)
            val result = mproDeviceHostsRepository.getDeviceHostsInfo()
            resultMutable.value = Handle(result)

            result as ApiResult<*>
            if (result is ApiResult.Success) {
                val response = result.data as MproDeviceHostsInfo

                for (e in response.Object) {
                    // A host is a candidate only if it has a real name (neither "N/A" nor empty),
                    // is active and has capability type "L2Device"; only then is its PhysAddress
                    // compared.
                    if (e.HostName != "N/A" && e.HostName != "" && e.Active && e.X_TELVETOR_CapabilityType == "L2Device") {
                        if (newExtenderMac.equals(e.PhysAddress, true)) {
                            AppLogger.log(tag, "find extender, mac:$newExtenderMac")
                            exist = true
                            break
                        }
                    }
                }

                // Posts false when no host matched, including an empty host list.
                existMutable.value = Handle(exist)
            }
        } else if (modelType == "AIR") {
            val airApiTopologyRepository: AirApiRepository = AirApiRepository(application)
            val result = airApiTopologyRepository.getWifiEasyMeshTopology()
            resultMutable.value = Handle(result)

            result as ApiResult<*>
            if (result is ApiResult.Success) {
                val response = result.data as AirWiFiEasyMeshTopologyInfo

                // Only the topology of the first mesh object is searched
                if (response.Object.isNotEmpty()) {
                    for (t in response.Object[0].Topology) {
                        // Only nodes with the "Agent" role are compared, and the match is on
                        // AL_MAC rather than any other address field.
                        if (t.DeviceRole == "Agent") {
                            if (t.AL_MAC.equals(newExtenderMac, true)) {
                                AppLogger.log(tag, "find extender, mac:$newExtenderMac")
                                exist = true
                                break
                            }
                        }
                    }
                }

                existMutable.value = Handle(exist)
            }
        }
    }

    /**
     * Always posts three entries in the order 2.4G, 5G, 6G, and any entry may be null if that band
     * is absent from the cached info.
     */
    fun getCurrentSSIDList() = viewModelScope.launch {
        var dataJson: String = sharedPreferencesRepository.currentWiFiInfo
        val currentWiFiInfo = parseWiFiInfo(dataJson)
        val ssidList = arrayListOf<String?>()
        ssidList.add(currentWiFiInfo.SSID24G)
        ssidList.add(currentWiFiInfo.SSID5G)
        ssidList.add(currentWiFiInfo.SSID6G)
        ssidMutable.value = Handle(ssidList)
    }

    /**
     * An empty stored string yields a default CurrentWiFiInfo, so the list then holds that
     * object's default SSIDs instead of failing to parse.
     */
    private fun parseWiFiInfo(dataJson: String): CurrentWiFiInfo {
        return if (dataJson.isNotEmpty()) {
            Gson().fromJson(dataJson, CurrentWiFiInfo::class.java)
        } else CurrentWiFiInfo()
    }

    /**
     * Saves the localized message as the SSID notification content so it can be read back from
     * preferences later.
     */
    fun setNotificationMessage() = viewModelScope.launch {
        val msg = application.getString(R.string.notification_continue_message)
        sharedPreferencesRepository.ssidNotificationContent = msg
    }
}
