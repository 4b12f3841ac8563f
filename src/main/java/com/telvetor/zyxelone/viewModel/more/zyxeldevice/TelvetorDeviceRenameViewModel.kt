/*
 * Renames one device of the cached device list through the router API that matches the stored
 * model type, then refreshes the cached list. showDeviceName is meant to run first: it records the
 * position, reloads deviceList from the JSON kept in shared preferences and publishes the entry
 * through selectedDevice. changeDeviceName then branches on modelType and on that entry's
 * deviceRole and sends the new host name through an MPRO or AIR repository. It posts each API
 * result to result, or to nameResult for the MPRO name lookup. On success it stores the returned
 * session key and writes the updated list back as JSON.
 */
package com.telvetor.zyxelone.viewModel.more.zyxeldevice

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.AirLanHostsInfo
import com.telvetor.zyxelone.model.data.air.AirPutResponse
import com.telvetor.zyxelone.model.data.air.AirSNMPInfo
import com.telvetor.zyxelone.model.data.mpro.MproChangeIconNameInfo
import com.telvetor.zyxelone.model.data.mpro.MproSetChangeIconNameInfo
import com.telvetor.zyxelone.model.data.mpro.MproSetSystemInfo
import com.telvetor.zyxelone.model.data.sharedPreferences.TelvetorDeviceInfo
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.mpro.MproApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BaseViewModel
import androidx.lifecycle.MutableLiveData

class TelvetorDeviceRenameViewModel(private val application: Application) : BaseViewModel(application) {
    private val tag = "TelvetorChangeDeviceNameViewModel"
    private val repository = SharedPreferencesRepository(application)
    /**
     * Read once at construction; changeDeviceName handles only "MPRO" and "AIR", and any other
     * value makes it send nothing.
     */
    val modelType = repository.modelType
    /**
     * Set only by showDeviceName; if changeDeviceName runs first it uses index 0, which throws
     * IndexOutOfBoundsException inside the coroutine while deviceList is still empty.
     */
    private var position = 0
    var deviceList: List<TelvetorDeviceInfo> = arrayListOf()

    /**
     * Receives every set result and, in the AIR branches, the follow-up get result as well, so an
     * observer can see two values for one rename.
     */
    private val  resultSource = MutableLiveData<Handle<ApiResult<*>>>()
    val result: LiveData<Handle<ApiResult<*>>> = resultSource
    /**
     * Only the MPRO L2Device name-table lookup posts here.
     */
    private val  nameResultSource = MutableLiveData<Handle<ApiResult<*>>>()
    val nameResult: LiveData<Handle<ApiResult<*>>> = nameResultSource

    val selectedDevice = ObservableField<TelvetorDeviceInfo>(TelvetorDeviceInfo())

    /**
     * Returns the launched Job; all requests run sequentially in viewModelScope, and a role other
     * than the ones matched below sends no request.
     */
    fun changeDeviceName(hostName: String) = viewModelScope.launch {
        when(modelType){
            "MPRO" -> {
                val repository = MproApiRepository(application)
                when (deviceList[position].deviceRole) {
                    "Controller" -> {
                        val requestData = JsonObject()
                        requestData.addProperty("HostName", hostName)
                        val result = repository.setSystemInfo(requestData)
                        resultSource.value = Handle(result)
                        when (result) {
                            is ApiResult.Success -> { // Success
                                // The response's session key replaces the stored one before the
                                // list is saved, so later calls use the new key.
                                this@TelvetorDeviceRenameViewModel.repository.sessionKey = (result.data as MproSetSystemInfo).sessionkey
                                AppLogger.debug(tag, "sessionkey updated")
                                // The entry is changed in place and then the whole list is
                                // serialized again, replacing the cached JSON.
                                deviceList[position].currentHostName = hostName
                                this@TelvetorDeviceRenameViewModel.repository.telvetorDeviceList = Gson().toJson(deviceList)
                            }
                            is ApiResult.Error -> {}
                        }
                    }
                    "L2Device" -> {
                        // The current name table is read first, because the set call needs the
                        // existing entry's position when the device is already listed.
                        val getResult = repository.getChangeIconNameInfo()
                        nameResultSource.value = Handle(getResult)
                        when (getResult) {
                            is ApiResult.Success -> {
                                val deviceInfo = (getResult.data as MproChangeIconNameInfo).Object
                                val requestData = JsonObject()
                                requestData.addProperty("HostName", hostName)
                                // MAC addresses are compared ignoring case, so "AA:BB" matches
                                // "aa:bb"; -1 means no entry for this device.
                                val selectedIndex = deviceInfo.indexOfFirst { it.MacAddress.equals(deviceList[position].macAddress, true) }

                                val setResult = if (selectedIndex != -1) {
                                    // The zero-based list position is sent plus one, e.g. the
                                    // third entry (index 2) is sent as 3.
                                    repository.setChangeIconNameInfoByIndex(requestData, selectedIndex + 1)
                                } else {
                                    // New device
                                    requestData.addProperty("MacAddress", deviceList[position].macAddress)
                                    // Without an index, the request carries the device's
                                    // MacAddress so the entry is identified by address instead.
                                    repository.setChangeIconNameInfo(requestData)
                                }
                                resultSource.value = Handle(setResult)
                                when (setResult) {
                                    is ApiResult.Success -> {
                                        this@TelvetorDeviceRenameViewModel.repository.sessionKey = (setResult.data as MproSetChangeIconNameInfo).sessionkey
                                        AppLogger.debug(tag, "sessionkey updated")
                                        deviceList[position].currentHostName = hostName
                                        this@TelvetorDeviceRenameViewModel.repository.telvetorDeviceList = Gson().toJson(deviceList)
                                    }
                                    is ApiResult.Error -> {}
                                }
                            }
                            is ApiResult.Error -> {}
                        }
                    }
                }
            }
            "AIR" -> {
                AppLogger.debug(tag, "changeDeviceName")
                val repository = AirApiRepository(application)
                when (deviceList[position].deviceRole) {
                    "Controller" -> {
                        val requestData = JsonObject()
                        requestData.addProperty("HostName", hostName)
                        // Controller rename goes through the SNMP setting; the name then cached is
                        // the one read back by getSNMP, not the hostName argument.
                        val setResult = repository.setSNMP(requestData)
                        resultSource.value = Handle(setResult)
                        when (setResult) {
                            is ApiResult.Success -> {
                                this@TelvetorDeviceRenameViewModel.repository.sessionKey = (setResult.data as AirPutResponse).sessionkey
                                AppLogger.debug(tag, "sessionkey updated")
                                val getResult = repository.getSNMP()
                                resultSource.value = Handle(getResult)
                                when (getResult) {
                                    is ApiResult.Success -> {
                                        val snmpResult = getResult.data as AirSNMPInfo
                                        AppLogger.debug(tag, "snmpResult data: $snmpResult")
                                        // Falls back to the device's model when getSNMP returns no
                                        // objects or the first has a null HostName.
                                        deviceList[position].currentHostName = snmpResult.Object.getOrNull(0)?.HostName ?: deviceList[position].model
                                        this@TelvetorDeviceRenameViewModel.repository.telvetorDeviceList = Gson().toJson(deviceList)
                                    }
                                    is ApiResult.Error -> {}
                                }
                            }
                            is ApiResult.Error -> {}
                        }
                    }
                    "Agent" -> {
                        // Every Agent rename also sends Internet_Blocking_Enable false and
                        // DeviceIcon "imobile" along with the name and MAC.
                        val requestData = JsonObject()
                        requestData.addProperty("HostName", hostName)
                        requestData.addProperty("MacAddress", deviceList[position].macAddress)
                        requestData.addProperty("Internet_Blocking_Enable", false)
                        requestData.addProperty("DeviceIcon", "imobile")
                        val setResult = repository.setDeviceName(requestData)
                        resultSource.value = Handle(setResult)
                        when (setResult) {
                            is ApiResult.Success -> {
                                this@TelvetorDeviceRenameViewModel.repository.sessionKey = (setResult.data as AirPutResponse).sessionkey
                                AppLogger.debug(tag, "sessionkey updated")
                                // Reads the stored list again from preferences instead of using
                                // deviceList, so deviceList keeps the old name until
                                // showDeviceName reloads it.
                                val myStoreList: MutableList<TelvetorDeviceInfo> = if (this@TelvetorDeviceRenameViewModel.repository.telvetorDeviceList.isNotEmpty()) {
                                    Gson().fromJson(this@TelvetorDeviceRenameViewModel.repository.telvetorDeviceList, ChangeDeviceNameTypeToken().type)
                                } else {
                                    arrayListOf()
                                }
                                // The name the router reports for each host is taken from the LAN
                                // host table rather than from hostName.
                                val getResult = repository.getLanHosts()
                                resultSource.value = Handle(getResult)
                                when (getResult) {
                                    is ApiResult.Success -> {
                                        val obj = (getResult.data as AirLanHostsInfo).Object
                                        // An empty Object leaves the stored list unchanged.
                                        if (obj.isNotEmpty()) {
                                            // Each LAN host refreshes the name of the first stored
                                            // device with the same MAC, so every matched device,
                                            // not only the renamed one, gets its current name;
                                            // break stops at that first match.
                                            for (lanHost in obj[0].lanHosts) {
                                                for (device in myStoreList) {
                                                    if (device.macAddress.equals(lanHost.PhysAddress, true)) {
                                                        device.currentHostName = lanHost.curHostName
                                                        // Only the renamed device becomes selectedDevice.
                                                        if (device.macAddress.equals(deviceList[position].macAddress, true)) {
                                                            selectedDevice.set(device)
                                                        }
                                                        break
                                                    }
                                                }
                                            }
                                            // Written only when Object had at least one entry.
                                            this@TelvetorDeviceRenameViewModel.repository.telvetorDeviceList = Gson().toJson(myStoreList)
                                        }
                                    }
                                    is ApiResult.Error -> {}
                                }
                            }
                            is ApiResult.Error -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the clicked index for changeDeviceName and reloads the list so the selection reflects
     * the latest cached names.
     */
    fun showDeviceName(clickPosition: Int) = viewModelScope.launch {
        position = clickPosition
        // With no cached JSON the current deviceList is kept, which is empty before any load.
        if (repository.telvetorDeviceList.isNotEmpty()) {
            deviceList = Gson().fromJson(repository.telvetorDeviceList, ShowDeviceNameTypeToken().type)
        }
        // A clickPosition outside deviceList throws IndexOutOfBoundsException inside the
        // coroutine, and selectedDevice keeps its previous value.
        selectedDevice.set(deviceList[clickPosition])
    }
}
