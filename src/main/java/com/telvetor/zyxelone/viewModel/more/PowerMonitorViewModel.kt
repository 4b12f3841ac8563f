/*
 * Reads and toggles the router's power monitoring setting, only for the "AIR" model type; the
 * "MPRO" branches do nothing. getPowerMonitorStatus caches the first returned entry in
 * powerMonitorInfo and copies its Enable flag into enabled. setPowerMonitorStatus sends the
 * inverse of enabled along with the cached start and end times, stores the session key from the
 * response, and then calls getPowerMonitorStatus again so that enabled shows the router's
 * confirmed state. Run getPowerMonitorStatus first, so that setPowerMonitorStatus sends the times
 * read from the router rather than the defaults of AirPowerMonitorInfoObject.
 */
package com.telvetor.zyxelone.viewModel.more

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.AirPowerMonitorInfo
import com.telvetor.zyxelone.model.data.air.AirPowerMonitorInfoObject
import com.telvetor.zyxelone.model.data.air.AirPutResponse
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BaseViewModel

class PowerMonitorViewModel(application: Application): BaseViewModel(application) {
    private val tag = "PowerMonitorViewModel"
    private val application = application
    private val sharedPreferences = SharedPreferencesRepository(application)

    /**
     * Last entry read from the router; setPowerMonitorStatus takes its Starttime and Endtime from
     * here.
     */
    private var powerMonitorInfo = AirPowerMonitorInfoObject()


    private val modelType = sharedPreferences.modelType

    private val statusData = MutableLiveData<Handle<Any>>()
    val powerMonitorStatus: LiveData<Handle<Any>> = statusData

    private val setStatusData = MutableLiveData<Handle<Any>>()
    val setStatus: LiveData<Handle<Any>> = setStatusData


    /**
     * Only getPowerMonitorStatus writes this, so a toggle changes it only after the router is read
     * again.
     */
    val enabled = ObservableField(false)

    fun getPowerMonitorStatus() = viewModelScope.launch {
        when (modelType) {
            "MPRO" -> {
            }
            "AIR" -> {
                val airApiRepository = AirApiRepository(application)
                val result = airApiRepository.getPowerMonitorStatus()
                // Posted before the response is examined, so failures reach the observer as well.
                statusData.value = Handle(result)
                when (result) {
                    is ApiResult.Success -> {
                        val data = result.data as AirPowerMonitorInfo
                        // An empty list sets enabled to false but leaves powerMonitorInfo as it
                        // was, so a later set still sends the previously read times.
                        if (data.Object.isNotEmpty()) {
                            powerMonitorInfo = data.Object.first()
                            enabled.set(powerMonitorInfo.Enable)
                            AppLogger.log(tag, "get power monitoring:$powerMonitorInfo")
                        } else {
                            AppLogger.log(tag, "Object list is empty")
                            enabled.set(false)
                        }

                    }
                    else -> {}
                }
            }
        }
    }


    fun setPowerMonitorStatus() = viewModelScope.launch {
        when (modelType) {
            "MPRO" -> {
            }
            "AIR" -> {
                val airApiRepository = AirApiRepository(application)
                val paramObject = JsonObject()
                // Requests the opposite of the current switch state
                paramObject.addProperty("Enable", !(enabled.get() ?: false))
                // The router receives the times unchanged; only Enable differs from what was read.
                paramObject.addProperty("Starttime", powerMonitorInfo.Starttime)
                paramObject.addProperty("Endtime", powerMonitorInfo.Endtime)
                AppLogger.log(tag, "paramObject:$paramObject")
                val result = airApiRepository.setPowerMonitorStatus(paramObject)
                setStatusData.value = Handle(result)
                when (result) {
                    is ApiResult.Success -> {
                        val data = result.data as AirPutResponse
                        // The session key returned by this PUT replaces the stored one in
                        // preferences.
                        sharedPreferences.sessionKey = data.sessionkey
                        AppLogger.log(tag, "sessionkey:${sharedPreferences.sessionKey}")
                        // Starts a fresh read, so, for example, a switch showing true sends Enable
                        // false, and enabled then takes whatever the router reports; on failure
                        // nothing is re-read and enabled stays as it was.
                        getPowerMonitorStatus()
                    }
                    else -> {}
                }
            }
        }
    }

}
