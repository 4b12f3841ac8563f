/*
 * Renames a connected end device on the router and keeps the app's cached device lists in step
 * with the new name. A screen first passes the chosen device to showDeviceName, which stores it as
 * currentDevice and publishes it through deviceName. changeDeviceName then works from
 * currentDevice, so that call must come first. Depending on the stored model type, it either
 * updates or creates the device's entry in the MPRO icon/name list, or sends one AIR rename
 * request and re-reads host names from the router. Each API result is posted to result or
 * deviceResult, and on success the new session key and the rewritten device lists are saved to
 * shared preferences.
 */
package com.telvetor.zyxelone.viewModel.devices

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.AirLanHostsInfo
import com.telvetor.zyxelone.model.data.air.AirPutResponse
import com.telvetor.zyxelone.model.data.air.AirWiFiEasyMeshTopologyInfo
import com.telvetor.zyxelone.model.data.mpro.MproChangeIconNameInfo
import com.telvetor.zyxelone.model.data.mpro.MproSetChangeIconNameInfo
import com.telvetor.zyxelone.model.data.sharedPreferences.EndDeviceInfo
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.mpro.MproApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BaseViewModel
import androidx.lifecycle.MutableLiveData

class DeviceRenameViewModel(application: Application): BaseViewModel(application){
    private val tag = "ChangeDeviceNameViewModel"
    private val application = application
    private val sharedPreferences = SharedPreferencesRepository(application)
    /**
     * Read once when the view model is built and used to pick the branch in changeDeviceName; any
     * value other than "MPRO" or "AIR" makes that method do nothing.
     */
    val modelType = sharedPreferences.modelType
    /**
     * The device being renamed; its macAddress is the key used to match router entries and cached
     * records, matched case-insensitively.
     */
    var currentDevice = EndDeviceInfo()
    private var clickPosition: Int = 0
    /**
     * Receives the outcome of each set or refresh request, so in the AIR flow it is posted more
     * than once and observers end with the last request made.
     */
    private val mutableResult = MutableLiveData<Handle<*>>()
    var result: LiveData<Handle<*>> = mutableResult
    /**
     * Only the MPRO list fetch is posted here, which lets a screen tell a failed lookup apart from
     * a failed write.
     */
    private val mutableDeviceResult = MutableLiveData<Handle<*>>()
    var deviceResult: LiveData<Handle<*>> = mutableDeviceResult
    /**
     * Starts as an empty record and is replaced with the cached record of the renamed device once
     * the rename succeeds.
     */
    var deviceName = ObservableField(EndDeviceInfo())

    fun showDeviceName(endDeviceInfo: EndDeviceInfo) = viewModelScope.launch {
        AppLogger.log(tag, "showDeviceName clickPosition:$clickPosition")
        currentDevice = endDeviceInfo
        deviceName.set(endDeviceInfo)
    }

    /**
     * Runs in viewModelScope, whose main-thread dispatcher allows the direct LiveData .value
     * writes after each suspending repository call.
     */
    fun changeDeviceName(hostName: String) = viewModelScope.launch {
        if (modelType == "MPRO") {
            val repository = MproApiRepository(application)
            val response = repository.getChangeIconNameInfo()
            mutableDeviceResult.value = Handle(response)
            when (response) {
                is ApiResult.Success -> {
                    // Entries of the router's icon/name list; their position in this list, not a
                    // field, identifies them for the update call.
                    val data = (response.data as MproChangeIconNameInfo).Object
                    val settings = JsonObject()
                        .apply {
                            addProperty("HostName", hostName)
                        }

                    // One-based index of the device's entry; 0 means it has none yet
                    var objectId = 0
                    // Finds the first entry whose MAC matches the device, ignoring case; a match
                    // at index 2 gives objectId 3, and no match leaves 0.
                    for (i in data.indices) {
                        if (data[i].MacAddress.equals(currentDevice.macAddress, true)) {
                            objectId = i + 1
                            break
                        }
                    }

                    if (objectId != 0) {
                        // An entry already exists, so only HostName is sent and the entry is
                        // addressed by its one-based index.
                        val rsp = repository.setChangeIconNameInfoByIndex(settings, objectId)
                        mutableResult.value = Handle(rsp)
                        // On failure the coroutine ends here, after result has been posted but
                        // before currentHostName or any cached list changes.
                        when (rsp) {
                            is ApiResult.Success -> {
                                val sessionKey = (rsp.data as MproSetChangeIconNameInfo).sessionkey
                                sharedPreferences.sessionKey = sessionKey

                                currentDevice.currentHostName = hostName
                            }
                            else -> return@launch
                        }
                    } else {
                        // With no existing entry the router has to be told which device the new
                        // name belongs to, so the MAC is added to the same settings object.
                        settings.apply {
                            addProperty("MacAddress", currentDevice.macAddress)
                        }

                        val rsp = repository.setChangeIconNameInfo(settings)
                        mutableResult.value = Handle(rsp)
                        when (rsp) {
                            is ApiResult.Success -> {
                                val sessionKey = (rsp.data as MproSetChangeIconNameInfo).sessionkey
                                sharedPreferences.sessionKey = sessionKey

                                currentDevice.currentHostName = hostName
                            }
                            else -> return@launch
                        }
                    }

                    // The cached list is reloaded and only the matching record gets the new name;
                    // if the device is not cached, the three lists are written back unchanged.
                    val allDeviceInfo =
                        parseEndDeviceInfoList(sharedPreferences.endDeviceList)
                    allDeviceInfo.find { it.macAddress.equals(currentDevice.macAddress, true) }
                        ?.apply {
                            currentHostName = currentDevice.currentHostName
                            deviceName.set(this)
                        }

                    // Devices whose connectType is exactly "Ethernet" go to the LAN list; every
                    // other value, empty included, goes to the Wi-Fi list below, so each device
                    // lands in exactly one of the two.
                    val ethernetDeviceInfo = ArrayList<EndDeviceInfo>()
                    allDeviceInfo.forEach {
                        if (it.connectType == "Ethernet") {
                            ethernetDeviceInfo.add(it)
                        }
                    }

                    val wifiDeviceInfo = ArrayList<EndDeviceInfo>()
                    allDeviceInfo.forEach {
                        if (it.connectType != "Ethernet") {
                            wifiDeviceInfo.add(it)
                        }
                    }

                    // All three lists are rewritten together so the combined, LAN and Wi-Fi views
                    // stay consistent.
                    sharedPreferences.endDeviceList = Gson().toJson(allDeviceInfo)
                    sharedPreferences.endDeviceLanList = Gson().toJson(ethernetDeviceInfo)
                    sharedPreferences.endDeviceWiFiList = Gson().toJson(wifiDeviceInfo)
                }
                else -> {}
            }
        } else if (modelType == "AIR") {
            AppLogger.log(tag, "changeDeviceName")

            // Besides the name and MAC, every rename sends Internet_Blocking_Enable as false and a
            // fixed DeviceIcon value.
            val settings = JsonObject()
                .apply {
                    addProperty("HostName", hostName)
                    addProperty("MacAddress", currentDevice.macAddress)
                    addProperty("Internet_Blocking_Enable", false)
                    addProperty("DeviceIcon", "imobile")
                }

            val repository = AirApiRepository(application)
            val response = repository.setDeviceName(settings)
            mutableResult.value = Handle(response)
            when (response) {
                is ApiResult.Success -> {
                    val sessionKey = (response.data as AirPutResponse).sessionkey
                    with(sharedPreferences) {
                        this.sessionKey = sessionKey
                    }

                    // The local copy is renamed before the refresh, so it holds the new name even
                    // if the refresh below fails.
                    currentDevice.currentHostName = hostName

                    val allDeviceInfo =
                        parseEndDeviceInfoList(sharedPreferences.endDeviceList)
                    // The easyMesh flag chooses the source of host names: the plain LAN host list,
                    // or the mesh topology when it is set.
                    if (!sharedPreferences.easyMesh) {
                        val rsp = repository.getLanHosts()
                        // A failed refresh returns before the lists are saved, although the
                        // session key and currentHostName have already been updated.
                        mutableResult.value = Handle(rsp)
                        when (rsp) {
                            is ApiResult.Success -> {
                                (rsp.data as AirLanHostsInfo).Object.getOrNull(0)?.lanHosts?.forEach {
                                    // Only the first Object entry is read; every cached device
                                    // whose MAC matches a host takes the router's curHostName, so
                                    // other devices' names are refreshed too, while deviceName
                                    // changes only for the renamed one.
                                    allDeviceInfo.find { device ->
                                        device.macAddress.equals(
                                            it.PhysAddress,
                                            true
                                        )
                                    }
                                        ?.apply {
                                            currentHostName = it.curHostName
                                            if (macAddress.equals(currentDevice.macAddress, true)) deviceName.set(this)
                                        }
                                }
                            }
                            else -> return@launch
                        }
                    } else {
                        val rsp = repository.getWifiEasyMeshTopology()
                        mutableResult.value = Handle(rsp)
                        when (rsp) {
                            is ApiResult.Success -> {
                                (rsp.data as AirWiFiEasyMeshTopologyInfo).Object.getOrNull(0)?.Topology?.forEach {
                                    // Only clients whose isAgent is exactly false are used; a null
                                    // isAgent is skipped as well.
                                    it.Clients.filter { client -> client.isAgent == false }
                                        .forEach { filtered ->
                                            allDeviceInfo.find { device ->
                                                device.macAddress.equals(
                                                    filtered.PhysAddress,
                                                    true
                                                )
                                            }
                                                ?.apply {
                                                    currentHostName = filtered.curHostName
                                                    if (macAddress.equals(currentDevice.macAddress, true)) deviceName.set(this)
                                                }
                                        }
                                }
                            }
                            else -> return@launch
                        }
                    }

                    val ethernetDeviceInfo = ArrayList<EndDeviceInfo>()
                    allDeviceInfo.forEach {
                        if (it.connectType == "Ethernet") {
                            ethernetDeviceInfo.add(it)
                        }
                    }

                    val wifiDeviceInfo = ArrayList<EndDeviceInfo>()
                    allDeviceInfo.forEach {
                        if (it.connectType != "Ethernet") {
                            wifiDeviceInfo.add(it)
                        }
                    }

                    sharedPreferences.endDeviceList = Gson().toJson(allDeviceInfo)
                    sharedPreferences.endDeviceLanList = Gson().toJson(ethernetDeviceInfo)
                    sharedPreferences.endDeviceWiFiList = Gson().toJson(wifiDeviceInfo)
                }
                else -> {}
            }
        }
    }

    /**
     * Turns the stored JSON array into device records; an empty preference string yields an empty
     * list instead of being handed to Gson.
     */
    private fun parseEndDeviceInfoList(message: String): List<EndDeviceInfo> =
        if (message.isNotEmpty()) {
            Gson().fromJson(message, object : TypeToken<List<EndDeviceInfo?>?>() {}.type)
        } else {
            ArrayList()
        }
}
