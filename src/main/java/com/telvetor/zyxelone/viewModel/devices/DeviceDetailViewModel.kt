/*
 * Backs a device detail screen that shows one connected end device and turns internet blocking on
 * or off for it on the router, for the two model types "AIR" and "MPRO" read from preferences.
 * selectDevice must run first. It finds the device in the stored device list by MAC address, then
 * sets currentDevice, selectedDeviceInfo and blockChecked, and posts selectedResult.
 * setBlockDevice then writes the block state for currentDevice. For AIR it goes through
 * setBlockEnable or setBlockDisable, which send Wi-Fi MAC filter lists or a LAN MAC filter entry
 * depending on the connection type. For MPRO it updates or creates a change-icon-name entry with
 * an Internet_Blocking_Enable flag. Every API response is posted to apiResult; on success the
 * session key is saved, blockStatus is updated and blockResult is posted.
 */
package com.telvetor.zyxelone.viewModel.devices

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
import com.telvetor.zyxelone.model.data.air.FeatureListInfo
import com.telvetor.zyxelone.model.data.mpro.MproChangeIconNameInfo
import com.telvetor.zyxelone.model.data.mpro.MproSetChangeIconNameInfo
import com.telvetor.zyxelone.model.data.sharedPreferences.EndDeviceInfo
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.mpro.MproApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import unnamed.AppLogger
import com.telvetor.zyxelone.util.AppUtil
import unnamed.BaseViewModel

import kotlinx.coroutines.launch

class DeviceDetailViewModel(private val application: Application) : BaseViewModel(application) {
    private val logTag = "DevicesDetailViewModel"
    private val preferencesRepository = SharedPreferencesRepository(application)

    /**
     * Set only when selectDevice finds a match. Until then, block calls use an empty
     * EndDeviceInfo.
     */
    private var currentDevice = EndDeviceInfo()

    /**
     * Receives every raw API result, failures included, so failures surface only here; blockResult
     * and selectedResult are posted on other conditions.
     */
    private val mutableApiResult = MutableLiveData<Handle<ApiResult<*>>>()
    var apiResult: LiveData<Handle<ApiResult<*>>> = mutableApiResult

    /**
     * Posted only after a block or unblock write succeeds, carrying the new state: true for
     * blocked, false for unblocked.
     */
    private val mutableBlockResult = MutableLiveData<Handle<Boolean>>()
    var blockResult: LiveData<Handle<Boolean>> = mutableBlockResult

    /**
     * Posted as true when selectDevice finds the device under a known model type, and as false
     * when no stored device matches.
     */
    private val mutableSelectedResult = MutableLiveData<Handle<Boolean>>()
    var selectedResult: LiveData<Handle<Boolean>> = mutableSelectedResult

    var selectedDeviceInfo: ObservableField<EndDeviceInfo> = ObservableField(EndDeviceInfo())
    /**
     * Read once from preferences when the view model is built; every branch below switches on this
     * value.
     */
    val modelType: ObservableField<String?> =  ObservableField(preferencesRepository.modelType)
    /**
     * Starts true until selectDevice recomputes it from the device's IP address and, for MPRO, the
     * feature list.
     */
    val blockChecked: ObservableField<Boolean> = ObservableField(true)
    /**
     * Is only ever set to false in this class, after a successful selection.
     */
    val busy: ObservableField<Boolean> = ObservableField(false)

    /**
     * Decodes the stored device list JSON into EndDeviceInfo objects; an empty string yields an
     * empty list without calling Gson.
     */
    private fun parseEndDeviceInfoList(json: String): List<EndDeviceInfo> {
        return if (json.isNotEmpty()) {
            val gson = Gson()
            val type = object : TypeToken<List<EndDeviceInfo?>?>() {}.type
            gson.fromJson<List<EndDeviceInfo>>(json, type)
        } else {
            mutableListOf()
        }
    }

    /**
     * The argument only decides emptiness, and the text actually parsed is
     * preferencesRepository.featureList. selectDevice passes that same stored value, so in
     * practice the argument and the parsed text agree.
     */
    private fun parseFeatureList(json: String): FeatureListInfo {
        val gson = Gson()
        return if (json.isNotEmpty()) {
            gson.fromJson(preferencesRepository.featureList, FeatureListInfo::class.javaObjectType)
        } else {
            FeatureListInfo()
        }
    }

    /**
     * Splits the comma-separated list, drops the first exact, case-sensitive match and rejoins it.
     * For example, "AA,BB,CC" without "BB" becomes "AA,CC". A MAC that is not present leaves the
     * list unchanged.
     */
    private fun removeMacFromList(mac24g: String, mac: String): String {
        val macList = mac24g.split(",").toMutableList()
        macList.remove(mac)
        return macList.joinToString(",")
    }

    /**
     * Public entry point for the block toggle; it acts on currentDevice, so it depends on a prior
     * successful selectDevice.
     */
    fun setBlockDevice(isChecked: Boolean) = viewModelScope.launch {
        // A null model type returns without posting anything, and any value other than "AIR" or
        // "MPRO" does nothing.
        when (modelType.get() ?: return@launch) {
            "AIR" -> {
                AppLogger.log(logTag, "setBlockDevice isChecked:$isChecked")
                // Each helper launches its own coroutine, so this one ends without waiting for the
                // router write.
                when (isChecked) {
                    true -> setBlockEnable()
                    false -> setBlockDisable()
                }
            }
            "MPRO" -> {
                // Per-call locals that record whether the router already has an entry for this MAC
                // and at which position.
                var existed = false
                var index = 0
                val mProApiRepository = MproApiRepository(application)
                val res = mProApiRepository.getChangeIconNameInfo()

                mutableApiResult.value = Handle(res)
                when (res) {
                    is ApiResult.Success<*> -> {
                        // The success data is cast to MproChangeIconNameInfo, and its Object array
                        // is scanned for the current MAC, ignoring case.
                        val changeIconNameObjectArray = (res.data as MproChangeIconNameInfo).Object
                        val param = JsonObject()
                        for (i in changeIconNameObjectArray.indices) {
                            if(changeIconNameObjectArray[i].MacAddress.equals(currentDevice.macAddress, true)) {
                                existed = true
                                // The stored index is one-based: a match at array position 0
                                // becomes index 1.
                                index = i + 1
                                break
                            }
                        }
                        param.addProperty("Internet_Blocking_Enable", isChecked)
                        // An existing entry is updated by index with only the blocking flag. A new
                        // entry also carries HostName and MacAddress, e.g.
                        // {"Internet_Blocking_Enable":true,"HostName":…,"MacAddress":…}.
                        val response = if (existed) {
                            mProApiRepository.setChangeIconNameInfoByIndex(param, index)
                        } else {
                            param.addProperty("HostName", currentDevice.hostName)
                            param.addProperty("MacAddress", currentDevice.macAddress)
                            mProApiRepository.setChangeIconNameInfo(param)
                        }

                        // This is the second posting to apiResult in one call; the first was the
                        // read result.
                        mutableApiResult.value = Handle(response)

                        when (response) {
                            is ApiResult.Success<*> -> {
                                // Replaces the saved session key with the one returned by the
                                // write. selectedDeviceInfo holds the same object as
                                // currentDevice, so blockStatus changes on both. Mutating that
                                // object does not fire the ObservableField's change notification,
                                // so blockResult carries the change instead.
                                val sessionKey = (response.data as MproSetChangeIconNameInfo).sessionkey
                                preferencesRepository.sessionKey = sessionKey
                                selectedDeviceInfo.get()?.blockStatus = isChecked

                                mutableBlockResult.value = Handle(isChecked)
                            }
                            else -> {}
                        }
                    }
                    else -> {}
                }

            }
        }
    }

    /**
     * Unblocks currentDevice on an AIR router: for Wi-Fi it resends the filter lists with its MAC
     * removed, otherwise it deletes the LAN filter entry.
     */
    private fun setBlockDisable() = viewModelScope.launch {
        var res: ApiResult<*>

        AppLogger.log(logTag, "setBlockDisable")
        AppLogger.log(logTag, "ConnectType:${currentDevice.connectType}")
        // The "MPRO" branch is empty; only the AIR path sends anything.
        when (modelType.get() ?: return@launch) {
            "AIR" -> {
                val airApiRepository = AirApiRepository(application)
                when {
                    // 清除 block device
                    currentDevice.connectType != "Ethernet" -> {
                        val block24gRemoveMac = removeMacFromList(preferencesRepository.mainBlockedList24g, currentDevice.macAddress)
                        val block5gRemoveMac  = removeMacFromList(preferencesRepository.mainBlockedList5g, currentDevice.macAddress)
                        val guest24gRemoveMac = removeMacFromList(preferencesRepository.guestBlockedList24g, currentDevice.macAddress)
                        val guest5gRemoveMac  = removeMacFromList(preferencesRepository.guestBlockedList5g, currentDevice.macAddress)
                        val mainBlock24gJson = JsonObject()
                        val mainBlock5gJson  = JsonObject()
                        val guestBlock24gJson = JsonObject()
                        val guestBlock5gJson  = JsonObject()

                        // Each list is paired with a fixed Index and FilterMode 1: main 2.4g is
                        // Index 1, guest 2.4g is 2, main 5g is 5 and guest 5g is 6. The same
                        // pairing is used in setBlockEnable.
                        val paramObjectArray = JsonArray()
                        mainBlock24gJson.addProperty("Index", 1)
                        mainBlock24gJson.addProperty("FilterLists", block24gRemoveMac)
                        mainBlock24gJson.addProperty("FilterMode", 1)
                        guestBlock24gJson.addProperty("Index", 2)
                        guestBlock24gJson.addProperty("FilterLists", guest24gRemoveMac)
                        guestBlock24gJson.addProperty("FilterMode", 1)
                        mainBlock5gJson.addProperty("Index", 5)
                        mainBlock5gJson.addProperty("FilterLists", block5gRemoveMac)
                        mainBlock5gJson.addProperty("FilterMode", 1)
                        guestBlock5gJson.addProperty("Index", 6)
                        guestBlock5gJson.addProperty("FilterLists", guest5gRemoveMac)
                        guestBlock5gJson.addProperty("FilterMode", 1)
                        paramObjectArray.add(mainBlock24gJson)
                        paramObjectArray.add(mainBlock5gJson)
                        paramObjectArray.add(guestBlock24gJson)
                        paramObjectArray.add(guestBlock5gJson)
                        AppLogger.log(logTag, "Remove setWiFiMACFilter paramObjectArray:$paramObjectArray")
                        res = airApiRepository.setWiFiMACFilter(paramObjectArray)
                    }
                    else -> res = airApiRepository.deleteLanMACFilter(currentDevice.index)
                }

                mutableApiResult.value = Handle(res)
                when (res) {
                    is ApiResult.Success<*> -> {
                        // Keeps only the first Set-Cookie header, cut at its first ";". For
                        // example, "sid=abc; Path=/" becomes "sid=abc". Without the header, the
                        // saved cookie is left as it was.
                        val cookie = res.header.values("Set-Cookie").getOrNull(0)?.substringBefore(";")
                        if (cookie != null) {
                            preferencesRepository.cookie = cookie
                        }
                        // The session key is saved only when the response data is an
                        // AirPutResponse; other success data leaves it unchanged.
                        if(res.data is AirPutResponse) {
                            val sessionKey: String = res.data.sessionkey
                            preferencesRepository.sessionKey = sessionKey
                        }
                        AppLogger.log(logTag, "success res:${res.data}")
                        selectedDeviceInfo.get()?.blockStatus = false
                        val blockResult: Boolean = false
                        mutableBlockResult.value = Handle(blockResult)
                    }
                    else -> {}
                }
            }
            "MPRO" -> {}
        }
    }

    /**
     * Blocks currentDevice on an AIR router by adding its MAC to the four Wi-Fi filter lists, or
     * by adding a LAN MAC filter entry for a wired device.
     */
    private fun setBlockEnable() = viewModelScope.launch {
        var res: ApiResult<*>

        AppLogger.log(logTag, "setBlockEnable")
        AppLogger.log(logTag, "ConnectType:${currentDevice.connectType}")
        when (modelType.get() ?:return@launch) {
            "AIR" -> {
                val airApiRepository = AirApiRepository(application)
                when {
                    // 新建 block device
                    currentDevice.connectType != "Ethernet" -> {
                        val block24g = preferencesRepository.mainBlockedList24g
                        // Appends the MAC to the stored list, avoiding a leading comma. For
                        // example, "" plus "BB" gives "BB", and "AA" plus "BB" gives "AA,BB". The
                        // same rule is applied to each of the four lists.
                        val updateMainBlackList24g = if (block24g.isEmpty()) {
                            currentDevice.macAddress
                        } else {
                            "$block24g,${currentDevice.macAddress}"
                        }
                        val block5g = preferencesRepository.mainBlockedList5g
                        val updateMainBlackList5g = if (block5g.isEmpty()) {
                            currentDevice.macAddress
                        } else {
                            "$block5g,${currentDevice.macAddress}"
                        }
                        val guest24g = preferencesRepository.guestBlockedList24g
                        val updateGuestBlackList24g = if (guest24g.isEmpty()) {
                            currentDevice.macAddress
                        } else {
                            "$guest24g,${currentDevice.macAddress}"
                        }
                        val guest5g = preferencesRepository.guestBlockedList5g
                        val updateGuestBlackList5g = if (guest5g.isEmpty()) {
                            currentDevice.macAddress
                        } else {
                            "$guest5g,${currentDevice.macAddress}"
                        }
                        val mainBlock24gJson  = JsonObject()
                        val mainBlock5gJson = JsonObject()
                        val guestBlock24gJson = JsonObject()
                        val guestBlock5gJson  = JsonObject()

                        val paramObjectArray = JsonArray()
                        mainBlock24gJson.addProperty("Index", 1)
                        mainBlock24gJson.addProperty("FilterLists", updateMainBlackList24g)
                        mainBlock24gJson.addProperty("FilterMode", 1)
                        guestBlock24gJson.addProperty("Index", 2)
                        guestBlock24gJson.addProperty("FilterLists", updateGuestBlackList24g)
                        guestBlock24gJson.addProperty("FilterMode", 1)
                        mainBlock5gJson.addProperty("Index", 5)
                        mainBlock5gJson.addProperty("FilterLists", updateMainBlackList5g)
                        mainBlock5gJson.addProperty("FilterMode", 1)
                        guestBlock5gJson.addProperty("Index", 6)
                        guestBlock5gJson.addProperty("FilterLists", updateGuestBlackList5g)
                        guestBlock5gJson.addProperty("FilterMode", 1)
                        paramObjectArray.add(mainBlock24gJson)
                        paramObjectArray.add(guestBlock24gJson)
                        paramObjectArray.add(mainBlock5gJson)
                        paramObjectArray.add(guestBlock5gJson)
                        AppLogger.log(logTag, "setWiFiMACFilter paramObjectArray:$paramObjectArray")
                        res = airApiRepository.setWiFiMACFilter(paramObjectArray)
                    }
                    else -> {
                        // The wired request holds two objects: one that enables filtering with
                        // Restrict true, and one ADD entry with the device's index, host name and
                        // MAC.
                        val paramObjectArray = JsonArray()
                        val paramFilterJson = JsonObject()
                        val paramListJson   = JsonObject()
                        paramFilterJson.addProperty("Filter_Enable", true)
                        paramFilterJson.addProperty("Restrict", true)
                        paramListJson.addProperty("Action", "ADD")
                        paramListJson.addProperty("Index", currentDevice.index)
                        paramListJson.addProperty("HostName", currentDevice.hostName)
                        // The MAC's dashes become colons in this request only. For example,
                        // "AA-BB-CC-DD-EE-FF" is sent as "AA:BB:CC:DD:EE:FF".
                        paramListJson.addProperty("MACAddress", currentDevice.macAddress.replace("-", ":"))
                        paramListJson.addProperty("List_Enable", true)
                        paramObjectArray.add(paramFilterJson)
                        paramObjectArray.add(paramListJson)
                        AppLogger.log(logTag, "paramObjectArray:$paramObjectArray")
                        res = airApiRepository.setLanMACFilter(paramObjectArray)
                    }
                }

                mutableApiResult.value = Handle(res)
                when (res) {
                    is ApiResult.Success<*> -> {
                        val cookie = res.header.values("Set-Cookie").getOrNull(0)?.substringBefore(";")
                        if (cookie != null) {
                            preferencesRepository.cookie = cookie
                        }
                        if(res.data is AirPutResponse) {
                            val sessionKey: String = res.data.sessionkey
                            preferencesRepository.sessionKey = sessionKey
                        }
                        AppLogger.log(logTag, "success res:${res.data}")
                        // Marks the selected device as blocked locally, only after the router
                        // accepted the write.
                        selectedDeviceInfo.get()?.blockStatus = true
                        val blockResult: Boolean = true
                        mutableBlockResult.value = Handle(blockResult)
                    }
                    else -> {}
                }
            }
            "MPRO" -> {}
        }

    }

    /**
     * Looks up the tapped device in the stored device list and makes it the device that block
     * calls act on.
     */
    fun selectDevice(endDeviceInfo: EndDeviceInfo) = viewModelScope.launch {
        val endDeviceInfoList: List<EndDeviceInfo> = parseEndDeviceInfoList(preferencesRepository.endDeviceList)

        // Matches by MAC address, ignoring case, and takes the first hit. The stored object is
        // used rather than the argument, so all fields come from preferences.
        val selectedEndDeviceInfo = endDeviceInfoList.firstOrNull { it.macAddress.equals(endDeviceInfo.macAddress, true) }
        AppLogger.log(logTag, "selectedDevice:$selectedEndDeviceInfo")
        if (selectedEndDeviceInfo != null) {
            when (modelType.get() ?: return@launch) {
                "AIR" -> {
                    val ipAddress = AppUtil.getCurrentIpAddress(application)
                    AppLogger.log(logTag, "getCurrentIpAddress:${AppUtil.getCurrentIpAddress(application)}")
                    blockChecked.set(ipAddress != selectedEndDeviceInfo.IPAddress)
                    selectedDeviceInfo.set(selectedEndDeviceInfo)
                    currentDevice = selectedEndDeviceInfo
                    busy.set(false)
                    val selectedResult: Boolean = true
                    mutableSelectedResult.value = Handle(selectedResult)
                }
                "MPRO" -> {
                    val ipAddress = AppUtil.getCurrentIpAddress(application)
                    AppLogger.log(logTag, "getCurrentIpAddress:${AppUtil.getCurrentIpAddress(application)}")

                    // For MPRO, the toggle reflects the inverse of profileBlockStatus only when
                    // the device is not this phone and F_Secure_New is false; every other case
                    // gives false. For example, a different IP, F_Secure_New false and
                    // profileBlockStatus true gives false.
                    blockChecked.set(if (ipAddress != selectedEndDeviceInfo.IPAddress &&
                            !parseFeatureList(preferencesRepository.featureList).APPUICustomList.F_Secure_New) {
                        !selectedEndDeviceInfo.profileBlockStatus
                    } else {
                        false
                    })
                    selectedDeviceInfo.set(selectedEndDeviceInfo)
                    currentDevice = selectedEndDeviceInfo
                    busy.set(false)
                    val selectedResult: Boolean = true
                    mutableSelectedResult.value = Handle(selectedResult)
                }

            }

        } else {
            // When no device matches, currentDevice and selectedDeviceInfo keep their earlier
            // values, and only a false result is posted.
            val selectedResult: Boolean = false
            mutableSelectedResult.value = Handle(selectedResult)
        }
    }
}
