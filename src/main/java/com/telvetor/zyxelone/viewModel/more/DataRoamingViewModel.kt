/*
 * Reads and toggles the device's data-roaming setting. getDataRoamingStatus loads the current
 * value into roamingEnabled, and each setDataRoamingStatus call sends the opposite of that value.
 * Every repository result, success or failure, is posted to resultLiveData before any state
 * changes, so the get call should run first to seed the flag.
 */
package com.telvetor.zyxelone.viewModel.more

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.AirDataRoamingInfo
import com.telvetor.zyxelone.model.data.air.AirPutResponse
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BaseViewModel
import androidx.lifecycle.MutableLiveData

class DataRoamingViewModel(application: Application) : BaseViewModel(application) {
    private val tag = "DataRoamingViewModel"
    private val application = application
    private val sharedPreferencesRepository = SharedPreferencesRepository(application)
    /**
     * This is read once, when the object is built, so a model type stored later is not seen by
     * this instance; only the "AIR" value leads to a request.
     */
    private val modelType: String? = sharedPreferencesRepository.modelType
    private val mutableResult = MutableLiveData<Handle<ApiResult<*>>>()
    var resultLiveData: LiveData<Handle<ApiResult<*>>> = mutableResult
    var roamingEnabled = ObservableField<Boolean>(false)

    fun getDataRoamingStatus() = viewModelScope.launch {
        when (modelType) {
            "MPRO" -> {

            }
            "AIR" -> {
                val result = AirApiRepository(application).getDataRoamingStatus()
                // This is posted before the success check so observers also receive errors; on
                // failure roamingEnabled keeps its previous value.
                mutableResult.value = Handle(result)
                if (result !is ApiResult.Success) return@launch
                val response = result.data as AirDataRoamingInfo
                // Only the first entry of Object is read, and an empty list leaves roamingEnabled
                // untouched.
                if(response.Object.isNotEmpty()) {
                    roamingEnabled.set(response.Object[0].CELL_Roaming_Enable)
                    AppLogger.log(tag, "get data roaming:" + response)
                }
            }
        }
    }

    fun setDataRoamingStatus() = viewModelScope.launch {
        when (modelType) {
            "MPRO" -> {

            }
            "AIR" -> {
                val repository = AirApiRepository(application)
                // A null flag counts as disabled, and the body carries its inverse: false here
                // sends {"CELL_Roaming_Enable": true}.
                val isRoamingEnabled = roamingEnabled.get() ?: false
                val paramObject = JsonObject().apply {
                    addProperty("CELL_Roaming_Enable", !isRoamingEnabled)
                }
                AppLogger.log(tag, "paramObject:$paramObject")
                val result = repository.setDataRoamingStatus(body = paramObject)
                mutableResult.value = Handle(result)
                if (result !is ApiResult.Success)
                    return@launch

                // The local flag flips only after the request succeeds, so it matches the value
                // the device accepted.
                roamingEnabled.set(!isRoamingEnabled)
                val response = result.data as AirPutResponse
                // retrieve the latest session key
                sharedPreferencesRepository.sessionKey = response.sessionkey
            }
        }
    }
}
