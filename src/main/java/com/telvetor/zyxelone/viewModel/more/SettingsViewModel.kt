/*
 * Backs a settings screen's EasyMesh switch. It reads the model type and the feature list from
 * shared preferences once, at construction. It exposes bindable fields for the switch and the
 * progress indicator. EasyMesh changes are sent to the device through AirApiRepository, and each
 * result is posted to easyMeshState wrapped in a Handle. On success, the session key from the
 * response replaces the stored one.
 */
package com.telvetor.zyxelone.viewModel.more

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.AirPutResponse
import com.telvetor.zyxelone.model.data.air.FeatureListInfo
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import unnamed.AppLogger
import unnamed.BaseViewModel
import kotlinx.coroutines.launch

class SettingsViewModel(application: Application) : BaseViewModel(application) {
    private val TAG = "SettingsViewModel"
    private val sharedPreferencesRepository = SharedPreferencesRepository(application)
    /**
     * Read only once, so a model type stored later is not seen by this instance.
     */
    private val modelType = sharedPreferencesRepository.modelType
    private val application: Application = application

    // MPRO always shows the EasyMesh label; other models read it from the stored feature list
    private val easyMeshLabelShown: Boolean = when (modelType) {
        "MPRO" -> {
            true
        }
        else -> {
            // When no feature list is stored, Gson yields null and a default FeatureListInfo
            // supplies the flag.
            val featureList = Gson().fromJson(sharedPreferencesRepository.featureList, FeatureListInfo::class.java) ?: FeatureListInfo()
            featureList.showEasyMeshLabel
        }
    }


    private val settingsLiveData: MutableLiveData<Handle<ApiResult<*>>> =
        MutableLiveData<Handle<ApiResult<*>>>()

    var settingsState: LiveData<Handle<ApiResult<*>>> = settingsLiveData

    private val easyMeshLiveData: MutableLiveData<Handle<ApiResult<*>>> = MutableLiveData()
    var easyMeshState: LiveData<Handle<ApiResult<*>>> = easyMeshLiveData

    private val updateLiveData: MutableLiveData<Handle<Boolean>> = MutableLiveData()
    var updateState: LiveData<Handle<Boolean>> = updateLiveData

    var easyMeshChecked: ObservableField<Boolean> = ObservableField(false)
    var progressVisible: ObservableField<Boolean> = ObservableField(false)
    var statusVisible: ObservableField<Boolean> = ObservableField(false)


    /**
     * Starts the switch from whether Home found mesh on, resets the spinner, but leaves
     * statusVisible as it is.
     */
    fun updateUI() = viewModelScope.launch {
        easyMeshChecked.set(sharedPreferencesRepository.easyMesh)
        progressVisible.set(false)
    }

    fun setEasyMesh(checked: Boolean) = viewModelScope.launch {
        when(modelType){
            "AIR" -> {
                // For AIR, a change is dropped without a request or a posted result unless the
                // feature list enables the EasyMesh label.
                if (!easyMeshLabelShown) return@launch
                // Turning the switch on sends {"EasyMeshEnable":true,"Controller_mode":1}.
                val param = JsonObject().apply {
                    addProperty("EasyMeshEnable", checked)
                    addProperty("Controller_mode", 1)
                }

                val repo = AirApiRepository(application)
                val result = repo.setWifiEasyMesh(param)
                // Every outcome is posted, failures included, before the session key is stored
                // below.
                easyMeshLiveData.value = Handle(result)

                when (result) {
                    is ApiResult.Success -> {
                        val response = result.data
                        // Only a Success overwrites the stored session key, and it uses the value
                        // the device returned.
                        sharedPreferencesRepository.sessionKey = response.sessionkey
                        AppLogger.log(TAG, "data:$response")
                    }
                    else -> {}
                }
            }
            "MPRO" -> {

            }
        }
    }
}
