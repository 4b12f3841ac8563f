/*
 * Collects the model name and the controller's firmware version for the help screen.
 * getControllerInfo decodes the device list stored as JSON in shared preferences. It takes the
 * firmware of the first entry whose role is "Controller" and posts both values as one pair through
 * controllerInfoLiveData.
 */
package com.telvetor.zyxelone.viewModel.more

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.sharedPreferences.TelvetorDeviceInfo
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import androidx.lifecycle.MutableLiveData

class HelpViewModel(application: Application) : BaseViewModel(application) {
    private val application = application
    private val sharedPreferencesRepository = SharedPreferencesRepository(application)
    private val mutableControllerInfo = MutableLiveData<Handle<Pair<String, String>>>()
    var controllerInfoLiveData: LiveData<Handle<Pair<String, String>>> = mutableControllerInfo

    fun getControllerInfo() = viewModelScope.launch {
        // This stays empty when the list is empty or no device has the Controller role, so the
        // pair then carries an empty second value.
        var firmwareVersion = ""
        for (deviceInfo in parseTelvetorDeviceInfoList(sharedPreferencesRepository.telvetorDeviceList)) {
            val deviceRole = deviceInfo.deviceRole
            // the model type is read but does not change the lookup
            when (sharedPreferencesRepository.modelType) {
                "MPRO" -> {
                }
                "AIR" -> {
                }
            }
            // The match is exact and case-sensitive, and break keeps the first controller when
            // several are listed.
            if (deviceRole == "Controller") {
                firmwareVersion = deviceInfo.firmwareVersion
                break
            }
        }
        mutableControllerInfo.value = (Handle(Pair(
            sharedPreferencesRepository.modelName,
            firmwareVersion
        )))
    }

    /**
     * An empty stored string yields an empty list instead of being passed to Gson.
     */
    private fun parseTelvetorDeviceInfoList(deviceInfo: String): List<TelvetorDeviceInfo> = if (deviceInfo.isNotEmpty()) {
        val type = object : TypeToken<List<TelvetorDeviceInfo?>?>() {}.type
        Gson().fromJson(deviceInfo, type)
    } else {
        mutableListOf<TelvetorDeviceInfo>()
    }
}
