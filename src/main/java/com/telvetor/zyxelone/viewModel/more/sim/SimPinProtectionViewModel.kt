/*
 * Reads the SIM card's PIN state from the device and submits a PIN that switches PIN protection to
 * the opposite setting. fetchSimPinStatus posts every raw result to status and, on success, the
 * first SIM entry to simObjects. setCellSimStatus takes such an entry plus a PIN, posts its result
 * to setResult, and on success stores the returned session key. Requests are made only when the
 * model type stored in preferences is "AIR".
 */
package com.telvetor.zyxelone.viewModel.more.sim

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.AirCellWanSIMInfo
import com.telvetor.zyxelone.model.data.air.AirCellWanSIMInfoObject
import com.telvetor.zyxelone.model.data.air.AirPutResponse
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult

import kotlinx.coroutines.launch

import unnamed.AppLogger
import unnamed.BaseViewModel

class SimPinProtectionViewModel(application: Application) : BaseViewModel(application) {
    private val application = application
    private val logTag: String = "SimPinProtectionViewModel"
    private val preferencesRepository = SharedPreferencesRepository(application)
    /**
     * This is read once at construction, so this instance does not see a model type changed in
     * preferences later.
     */
    private val modelType: String = preferencesRepository.modelType

    private val statusSource = MutableLiveData<Handle<ApiResult<*>>>()
    val status: LiveData<Handle<ApiResult<*>>> = statusSource

    private val setResultSource = MutableLiveData<Handle<ApiResult<*>>>()
    val setResult: LiveData<Handle<ApiResult<*>>> = setResultSource

    private val simObjectsSource = MutableLiveData<Handle<AirCellWanSIMInfoObject>>()
    val simObjects: LiveData<Handle<AirCellWanSIMInfoObject>> = simObjectsSource

    /**
     * LiveData.value can be set directly because viewModelScope runs on the main thread. The
     * launched Job is returned to the caller.
     */
    fun fetchSimPinStatus() = viewModelScope.launch {
        when (modelType) {
            "MPRO" -> {}

            "AIR" -> {
                val repository = AirApiRepository(application)
                val response = repository.getCellWanSIM()
                // This is posted before the success check, so observers also receive failed
                // results. The steps after it run only on success.
                statusSource.value = Handle(response)
                if (response !is ApiResult.Success) return@launch
                // The cast throws if a successful result carries any other data type.
                val simInfo = response.data as AirCellWanSIMInfo
                // Only the first SIM entry is published. first() throws if the list is empty.
                simObjectsSource.value = Handle(simInfo.Object.first())
                AppLogger.log(logTag, "get sim info:" + simInfo)
            }

            else -> {}
        }
    }

    /**
     * The request copies the given entry's fields and adds the PIN, with "PINNING" as the fixed
     * PIN state.
     */
    fun setCellSimStatus(USIMInfo: AirCellWanSIMInfoObject, USIM_PIN: String) =
        viewModelScope.launch {
            when (modelType) {
                "MPRO" -> {}

                "AIR" -> {
                    val repository = AirApiRepository(application)
                    val paramObject = JsonObject().apply {
                        addProperty("USIM_ICCID", USIMInfo.USIM_ICCID)
                        addProperty("USIM_IMSI", USIMInfo.USIM_IMSI)
                        // This value is negated, so the request asks for the opposite of the
                        // current state. For example, an entry with protection true sends false.
                        addProperty("USIM_PIN_Protection", !USIMInfo.USIM_PIN_Protection)
                        addProperty("USIM_Status", USIMInfo.USIM_Status)
                        addProperty("USIM_PIN_RemainingAttempts", USIMInfo.USIM_PIN_RemainingAttempts)
                        addProperty("USIM_PUK_RemainingAttempts", USIMInfo.USIM_PUK_RemainingAttempts)
                        addProperty("USIM_PIN_STATE", "PINNING")
                        addProperty("USIM_PIN", USIM_PIN)
                    }
                    // The PIN is kept out of the log.
                    AppLogger.log(logTag, "paramObject:" + paramObject.deepCopy().apply { remove("USIM_PIN") })
                    // The log line removed the PIN from a deepCopy, so paramObject still carries
                    // the PIN in this request.
                    val response = repository.setCellWanSIM(paramObject)
                    setResultSource.value = Handle(response)
                    if (response !is ApiResult.Success) return@launch
                    val parseResponse = response.data as AirPutResponse
                    // The session key is replaced only on success. After a failed request, the
                    // stored key stays as it was.
                    preferencesRepository.sessionKey = parseResponse.sessionkey
                    AppLogger.log(logTag, "sessionkey updated")
                }

                else -> {}
            }
        }
}
