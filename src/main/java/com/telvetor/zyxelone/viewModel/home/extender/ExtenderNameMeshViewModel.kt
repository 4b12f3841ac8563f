/*
 * Renames the newly added mesh extender on the router, using one of two backends chosen by the
 * stored model type. getMeshName fills the two-way bound field from the name saved in preferences.
 * setMeshName builds a JSON body from the given name and the stored extender MAC, then sends it.
 * Each API result goes to meshNameLiveData. A successful write stores the returned session key and
 * posts true to saveResultLiveData.
 */
package com.telvetor.zyxelone.viewModel.home.extender

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.AirPutResponse
import com.telvetor.zyxelone.model.data.mpro.MproChangeIconNameInfo
import com.telvetor.zyxelone.model.data.mpro.MproSetChangeIconNameInfo
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.mpro.MproApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BaseViewModel

class ExtenderNameMeshViewModel(private val application: Application) : BaseViewModel(application) {

    private val TAG = "ExtenderNameMeshViewModel"
    private val preferences: SharedPreferencesRepository = SharedPreferencesRepository(application)
    /**
     * Read once when the view model is created, so a later change to the stored model type is not
     * seen by this instance.
     */
    private val modelType: String = preferences.modelType

    /**
     * Gets every API result, failures included; the MPRO path can post twice, once for the read
     * and once for the write.
     */
    private val meshNameData = MutableLiveData<Handle<*>>()
    val meshNameLiveData: LiveData <Handle<*>> = meshNameData

    /**
     * Only ever posted true, after a successful write; a failure leaves it unchanged.
     */
    private val saveResultData = MutableLiveData<Handle<*>>()
    val saveResultLiveData: LiveData<Handle<*>> = saveResultData

    val meshNameField: ObservableField<String> = ObservableField("")

    fun getMeshName() = viewModelScope.launch {
        // Nothing is read from the device here; the field just mirrors the saved name.
        meshNameField.set(preferences.newExtenderName)
    }


    fun setMeshName(meshName: String) = viewModelScope.launch{
        // Exact, case-sensitive match; any other model type ends the coroutine without posting
        // anything.
        if (modelType == "MPRO" ) {
            val mproRepository: MproApiRepository = MproApiRepository(application)
            // Get Data
            var apiResult: ApiResult<*>? = mproRepository.getChangeIconNameInfo()
            meshNameData.value = Handle(apiResult)
            // If the read fails, no write is sent and observers only see the failed result.
            if(apiResult is ApiResult.Success) {
                val data: MproChangeIconNameInfo = apiResult.data as MproChangeIconNameInfo
                var extenderList = data.Object
                var jsonBody = JsonObject()
                jsonBody.addProperty("HostName", meshName)
                jsonBody.addProperty("MacAddress", preferences.newExtenderMac)
                // 1-based index of the matching extender, 0 when none matches
                var extenderMatchIndex = 0
                // Example: with three extenders and the MAC matching the second, the index becomes
                // 2; an empty list skips the loop and leaves 0.
                loop@ for (index in 1..extenderList.size) {
                    // MAC addresses are compared ignoring case.
                    if(extenderList[index - 1].MacAddress.equals(preferences.newExtenderMac,true)) {
                        extenderMatchIndex = index
                        // Carries over the extender's current blocking flag, so renaming does not
                        // change it.
                        jsonBody.addProperty("Internet_Blocking_Enable", extenderList[index - 1].Internet_Blocking_Enable)
                        break@loop
                    }
                }
                // Put Data
                if(extenderMatchIndex != 0) {
                    // A nonzero index updates that existing entry.
                    apiResult = mproRepository.setChangeIconNameInfoByIndex(jsonBody, extenderMatchIndex)
                } else {
                    // With no match, a new entry is created with blocking turned off.
                    jsonBody.addProperty("Internet_Blocking_Enable", false)
                    apiResult = mproRepository.setChangeIconNameInfo(jsonBody)
                }
                meshNameData.value = Handle(apiResult)
                if(apiResult is ApiResult.Success) {
                    val result: MproSetChangeIconNameInfo = apiResult.data as MproSetChangeIconNameInfo
                    // Later requests need the session key returned by this write.
                    preferences.sessionKey = result.sessionkey
                    AppLogger.log(TAG, "sessionkey updated")
                    saveResultData.value = Handle(true)
                }
            }
        } else if (modelType == "AIR" ) {
            // AIR does no lookup first: blocking is always sent as false and the icon is fixed.
            val jsonBody = JsonObject()
            jsonBody.addProperty("HostName", meshName)
            jsonBody.addProperty("MacAddress", preferences.newExtenderMac)
            jsonBody.addProperty("Internet_Blocking_Enable", false)
            jsonBody.addProperty("DeviceIcon", "imobile")

            val airRepository: AirApiRepository = AirApiRepository(application)
            val apiResult: ApiResult<*>? = airRepository.setDeviceName(jsonBody)
            meshNameData.value = Handle(apiResult)
            if(apiResult is ApiResult.Success) {
                val result: AirPutResponse = apiResult.data as AirPutResponse
                preferences.sessionKey = result.sessionkey
                AppLogger.log(TAG, "sessionkey updated")
                saveResultData.value = Handle(true)
            }
        }
    }
}
