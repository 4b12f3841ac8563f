/*
 * Shows and changes whether Ethernet WAN is enabled. getEthernetWanStatus loads the current state
 * into ethernetEnabled and posts its result to resultLiveData. setEthernetSwitch only flips the
 * local flag, and setEthernetWanStatus then sends that flag unchanged, posting to the separate
 * wanResultLiveData, so a change needs the switch call before the set call.
 */
package com.telvetor.zyxelone.viewModel.more

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.telvetor.zyxelone.R
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.AirEthernetWanInfo
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BaseViewModel
import androidx.lifecycle.MutableLiveData

class EthernetWanViewModel(application: Application) : BaseViewModel(application) {
    private val tag = "EthernetWanViewModel"
    private val application = application
    private val sharedPreferencesRepository = SharedPreferencesRepository(application)
    private val modelType: String? = sharedPreferencesRepository.modelType
    private val mutableResult = MutableLiveData<Handle<ApiResult<*>>>()
    var resultLiveData: LiveData<Handle<ApiResult<*>>> = mutableResult
    /**
     * This is kept apart from mutableResult so observers can tell the write result from the read
     * result.
     */
    private val mutableWanResult = MutableLiveData<Handle<ApiResult<*>>>()
    var wanResultLiveData: LiveData<Handle<ApiResult<*>>> = mutableWanResult
    var ethernetEnabled = ObservableField<Boolean>(false)

    fun getEthernetWanStatus() = viewModelScope.launch {
        when (modelType) {
            "MPRO" -> {

            }
            "AIR" -> {
                val result = AirApiRepository(application).getEthernetWanStatus()
                mutableResult.value = Handle(result)
                // Errors are already posted above. On failure ethernetEnabled keeps its value, and
                // an empty Object list also leaves it unchanged, since only entry 0 is read.
                if (result !is ApiResult.Success) return@launch
                val response = result.data as AirEthernetWanInfo
                if(response.Object.isNotEmpty()) {
                    ethernetEnabled.set(response.Object[0].Enable)
                    AppLogger.log(tag, "get ethernet wan:" + response)
                }
            }
        }
    }

    /**
     * This is local only: true becomes false, null or false becomes true, and no request is sent.
     */
    fun setEthernetSwitch() = viewModelScope.launch {
        val transition = ethernetEnabled.get() ?: false
        ethernetEnabled.set(!transition)
    }

    fun setEthernetWanStatus() = viewModelScope.launch {
        when (modelType) {
            "MPRO" -> {

            }
            "AIR" -> {
                // The wait message is stored before the request is sent, whatever its outcome.
                sharedPreferencesRepository.ssidNotificationContent = application.getString(R.string.notification_wait_message)
                val repository = AirApiRepository(application)
                val paramObject = JsonObject().apply {
                    // The flag is sent as it stands, without inversion, and it is not rolled back
                    // if the request fails.
                    addProperty("Enable", ethernetEnabled.get() ?: false)
                }
                AppLogger.log(tag, "paramObject:$paramObject")
                val result = repository.setEthernetWanEnable(body = paramObject)
                mutableWanResult.value = Handle(result)
            }
        }
    }
}
