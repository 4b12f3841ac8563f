/*
 * Loads and saves the cellular APN settings for devices whose stored model type is "AIR", through
 * AirApiRepository, and does nothing for any other model type. getAPNConfiguration copies the
 * first returned entry into the four observable fields that the UI binds to. setAPNConfiguration
 * sends the values it is given, plus the manual-APN flag read back from manualApnField. Every
 * result, successful or not, is posted to liveData wrapped in Handle, and a successful save also
 * stores the returned session key in shared preferences.
 */
package com.telvetor.zyxelone.viewModel.more

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.AirAPNConfigurationInfo
import com.telvetor.zyxelone.model.data.air.AirPutResponse
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import unnamed.AppLogger
import unnamed.BaseViewModel
import kotlinx.coroutines.launch

class APNConfigurationViewModel(private val application: Application) : BaseViewModel(application) {
    private val logTag = "APNConfigurationViewModel"
    private val sharedPreferencesRepository = SharedPreferencesRepository(application)
    /**
     * Read once when the ViewModel is created, so a model type changed later in shared preferences
     * is not seen by this instance.
     */
    private val modelType = sharedPreferencesRepository.modelType
    // LiveData to hold network results
    private val _liveData = MutableLiveData<Handle<ApiResult<*>>>()
    val liveData: LiveData<Handle<ApiResult<*>>> = _liveData


    // 定義 ObservableField 來保存 EditText 的內容
    val apnField = ObservableField<String>("")
    val usernameField = ObservableField<String>("")
    val passwordField = ObservableField<String>("")
    val manualApnField = ObservableField<Boolean>(false)

    // 從裝置取得 APN 設定
    fun getAPNConfiguration() = viewModelScope.launch {
        if (modelType == "MPRO") {
        } else if (modelType == "AIR") {
            val apiRepository = AirApiRepository(application)
            val result = apiRepository.getAPNConfiguration()
            // The result is posted before it is unpacked, so observers see failures as well as
            // successes; setting value directly relies on viewModelScope running on the main
            // thread.
            _liveData.value = Handle(result)
            when (result) {
                is ApiResult.Success -> {
                //update UI
                    val  apnConfiguration = result.data as AirAPNConfigurationInfo
                    // If the Object list is empty, the fields keep their previous values, which
                    // are empty strings and false on a fresh instance.
                    if (apnConfiguration.Object.isNotEmpty()) {
                        val apnObject = apnConfiguration.Object[0]
                        apnField.set(apnObject.AP_APN)
                        usernameField.set(apnObject.AP_Username)
                        passwordField.set(apnObject.AP_Password)
                        manualApnField.set(apnObject.AP_ManualAPN)
                        AppLogger.log(logTag, "get APN configuration:$apnConfiguration")
                        AppLogger.log(logTag, "manualAPNField:${manualApnField.get()}")
                    }
                }
                else -> {
                    // Handle other cases if necessary, though they are already emitted via LiveData
                }
            }
        }
    }

    fun setAPNConfiguration(
        apnName: String,
        username: String,
        password: String
    ) = viewModelScope.launch {
        if (modelType == "MPRO") {
        } else if (modelType == "AIR") {
            val apiRepository = AirApiRepository(application)
            // The manual flag comes from the bound field rather than a parameter, so it holds the
            // last loaded value or the user's toggle; null is sent as false.
            val manualAPN = manualApnField.get() ?: false


            // Enable, auth type, PDP type and Index are always sent as these fixed values,
            // whatever was loaded earlier.
            val paramObject = JsonObject().apply {
                addProperty("AP_Enable", true)
                addProperty("AP_APN", apnName)
                addProperty("AP_Username", username)
                addProperty("AP_Password", password)
                addProperty("AP_ManualAPN", manualAPN)
                addProperty("AP_Auth_Type", "None")
                addProperty("AP_PDP_Type", "IPv4")
                addProperty("Index", 1)
            }
            // The password is masked in the log output
            AppLogger.log(logTag, "paramObject:" + paramObject.deepCopy().apply { addProperty("AP_Password", "***") })
            // Perform the network operation
            val result = apiRepository.setAPNConfiguration(paramObject)
            _liveData.value = Handle(result)
            when (result) {
                is ApiResult.Success -> {
                    // The success payload is cast to AirPutResponse, and its session key is
                    // written to shared preferences.
                    sharedPreferencesRepository.sessionKey = (result.data as AirPutResponse).sessionkey
                    AppLogger.log(logTag, "sessionkey saved")
                }
                else -> {
                    // Handle other cases if necessary, though they are already emitted via LiveData
                }
            }
        }
    }
}
