/*
 * Reads and sets the device's LED on/off state through MproApiRepository. getLedStatus publishes
 * the read result on ledStatusData and copies the enable flag into the bindable ledEnabled. It
 * also writes the flag onto every stored device whose role is "Controller" and saves that list
 * back to shared preferences as JSON. setLedStatus sends a multi-object write, publishes its
 * result and stores the returned session key. It then calls getLedStatus, so the UI follows the
 * state the device reports. Both methods act only when modelType is "MPRO"; the "AIR" branch does
 * nothing.
 */
package com.telvetor.zyxelone.viewModel.more.zyxeldevice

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
import com.telvetor.zyxelone.model.data.mpro.MProWiFiMultiObjectInfo
import com.telvetor.zyxelone.model.data.mpro.MproLedControlInfo
import com.telvetor.zyxelone.model.data.sharedPreferences.TelvetorDeviceInfo
import com.telvetor.zyxelone.model.repository.mpro.MproApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BaseViewModel

class TelvetorDeviceLedLightsViewModel(application: Application) :
    BaseViewModel(application) {
    private val application = application
    private var telvetorDeviceList: List<TelvetorDeviceInfo> = ArrayList()
    private val tag = "TelvetorDeviceLedLightsViewModel"
    private val sharedPreferencesRepository =
        SharedPreferencesRepository(application)
    /**
     * Read once when the view model is built, so a later change to the stored model type does not
     * affect this instance.
     */
    private val modelType = sharedPreferencesRepository.modelType
    private val ledStatusResult = MutableLiveData<Handle<ApiResult<*>>>()
    var ledStatusData: LiveData<Handle<ApiResult<*>>> = ledStatusResult
    private val setLedStatusResult = MutableLiveData<Handle<ApiResult<*>>>()
    var setLedStatusData: LiveData<Handle<ApiResult<*>>> = setLedStatusResult
    /**
     * Starts as true, so a bound switch shows on until the first successful read replaces it.
     */
    var ledEnabled = ObservableField(true)
    fun getLedStatus() = viewModelScope.launch {
        when (modelType) {
            "MPRO" -> {
                // Reloads the saved list on every call, so the controller update below is applied
                // to the latest stored copy.
                getTelvetorDeviceList()
                val ledStatusResultData = MproApiRepository(application).getLEDStatus()
                ledStatusResult.value = Handle(ledStatusResultData)
                if (ledStatusResultData is ApiResult.Success) {
                    AppLogger.log(tag, "ledStatusResult data: ${ledStatusResultData.data}")
                    // Smart-casts the payload so its Object.Enable can be read; any other payload
                    // type throws ClassCastException here.
                    ledStatusResultData.data as MproLedControlInfo
                    ledEnabled.set(ledStatusResultData.data.Object.Enable)

                    // Matches the role string exactly; if no entry matches, the list is still
                    // saved back unchanged.
                    val controllerList = telvetorDeviceList.filter { it.deviceRole == "Controller" }
                    for (controller in controllerList) {
                        controller.ledControlEnable = ledStatusResultData.data.Object.Enable
                    }
                    // The whole list is saved, including an empty one, which Gson writes as "[]".
                    val telvetorDeviceListJson = Gson().toJson(telvetorDeviceList)
                    sharedPreferencesRepository.telvetorDeviceList = telvetorDeviceListJson
                }

            }
            "AIR" -> {}
        }
    }


    private fun getTelvetorDeviceList() {
        // An empty stored string leaves telvetorDeviceList as it was (initially empty) instead of
        // parsing it.
        if (sharedPreferencesRepository.telvetorDeviceList.isNotEmpty()) {
            val json = sharedPreferencesRepository.telvetorDeviceList
            // The TypeToken keeps the generic element type at runtime, so Gson builds
            // TelvetorDeviceInfo objects rather than untyped maps.
            val type = object : TypeToken<List<TelvetorDeviceInfo?>?>() {}.type
            telvetorDeviceList = Gson().fromJson(json, type)
        }
    }

    fun setLedStatus(checked: Boolean) = viewModelScope.launch {
        when (modelType) {
            "MPRO" -> {

                // Builds
                // {"MultiObjects":true,"TR181_Objects":[{"object_path":"Device.X_TELVETOR_LedCtrl.","Enable":checked}]}.
                val jsonObject = JsonObject()
                val jsonArray = JsonArray()
                val jsonTr181 = JsonObject()

                jsonTr181.addProperty(
                    "object_path",
                    "Device.X_TELVETOR_LedCtrl."
                )
                jsonTr181.addProperty(
                    "Enable",
                    checked
                )

                jsonArray.add(jsonTr181)

                jsonObject.addProperty("MultiObjects", true)
                jsonObject.add("TR181_Objects", jsonArray)// Add the jsonArray to the jsonObject
                AppLogger.log(tag, "setLedStatus param:${jsonObject}")
                val setLedStatusResultData =
                    MproApiRepository(application).setWiFiMultiObjects(jsonObject)

                // The result is published before the success check, so observers also receive
                // errors, while only success goes on to the steps below.
                setLedStatusResult.value = Handle(setLedStatusResultData)
                if (setLedStatusResultData is ApiResult.Success) {
                    setLedStatusResultData.data as MProWiFiMultiObjectInfo
                    val sessionkey = setLedStatusResultData.data.sessionkey
                    // The new key is saved before getLedStatus is launched.
                    sharedPreferencesRepository.sessionKey = sessionkey
                    AppLogger.log(tag, "sessionkey updated")
                    // Starts a separate coroutine that reads the state again, so ledEnabled and
                    // the controller entries take the value the device reports, not the checked
                    // value that was sent.
                    getLedStatus()
                }
            }
            "AIR" -> {}
        }
    }
}
