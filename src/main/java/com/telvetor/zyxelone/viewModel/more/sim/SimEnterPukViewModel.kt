/*
 * Reads the current SIM state and sends a PUK together with a new PIN to the router API, with the
 * read result, the send result and the SIM entry on separate LiveData streams. setCellSimStatus
 * copies the status, identifiers and remaining-attempt counts from the object it is given, such as
 * the one posted to simInfo. Both calls act only when the stored model type is "AIR". A successful
 * send replaces the stored session key with the one in the reply.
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

class SimEnterPukViewModel(application: Application) : BaseViewModel(application) {
    private val app = application
    private val tag = "SimEnterPukViewModel"
    private val sharedPreferences = SharedPreferencesRepository(app)
    /**
     * Read once at construction; both methods test this same cached value.
     */
    private val modelType = sharedPreferences.modelType

    private val _status = MutableLiveData<Handle<ApiResult<Any?>>>()
    val status: LiveData<Handle<ApiResult<Any?>>> = _status
    /**
     * Kept apart from status so observers can tell a PUK send result from a read result.
     */
    private val _setResult = MutableLiveData<Handle<ApiResult<Any?>>>()
    val setResult: LiveData<Handle<ApiResult<Any?>>> = _setResult
    private val _simInfo = MutableLiveData<Handle<AirCellWanSIMInfoObject>>()
    val simInfo: LiveData<Handle<AirCellWanSIMInfoObject>> = _simInfo

    fun getSimPinStatus() = viewModelScope.launch {
        //AIR
        if (modelType == "AIR") {
            val repo = AirApiRepository(app)

            val response2 = repo.getCellWanSIM()
            // Posted for failures as well as successes, on the main thread that viewModelScope
            // uses.
            _status.value = Handle(response2)
            if (response2 is ApiResult.Success) {
                val info = response2.data as AirCellWanSIMInfo
                // first() throws if the reply lists no SIM entries.
                val currentSimInfo: AirCellWanSIMInfoObject = info.Object.first()
                _simInfo.value = Handle(currentSimInfo)
                AppLogger.log(tag, "get sim info:$info")
            }
        }
    }

    fun setCellSimStatus(USIMInfo: AirCellWanSIMInfoObject, USIM_PUK: String, USIM_New_PIN: String) = viewModelScope.launch {
        //AIR
        if (modelType == "AIR") {
            val repo = AirApiRepository(app)
            val paramObject = JsonObject().apply {
                addProperty("USIM_ICCID", USIMInfo.USIM_ICCID)
                addProperty("USIM_IMSI", USIMInfo.USIM_IMSI)
                addProperty("USIM_PIN_Protection", USIMInfo.USIM_PIN_Protection)
                addProperty("USIM_Status", USIMInfo.USIM_Status)
                addProperty("USIM_PIN_RemainingAttempts", USIMInfo.USIM_PIN_RemainingAttempts)
                addProperty("USIM_PUK_RemainingAttempts", USIMInfo.USIM_PUK_RemainingAttempts)
                // The state is always sent as "PINNING", whatever the passed object holds; unlike
                // the PIN change, no current PIN is sent, only the PUK and the new PIN.
                addProperty("USIM_PIN_STATE", "PINNING")
                addProperty("USIM_PUK", USIM_PUK)
                addProperty("USIM_New_PIN", USIM_New_PIN)
            }
            // PUK and PIN values are left out of the log
            AppLogger.log(tag, "paramObject:" + paramObject.deepCopy().apply {
                // Only the deep copy is stripped, so paramObject still carries the PUK and the new
                // PIN when it is sent below.
                remove("USIM_PUK")
                remove("USIM_New_PIN")
            })
            val response2 = repo.setCellWanSIM(paramObject)
            // Set for every outcome; active observers are called synchronously here, before the
            // session key below is saved.
            _setResult.value = Handle(response2)
            if (response2 is ApiResult.Success) {
                val result = response2.data as AirPutResponse
                // A failed request skips this, so the previously stored key stays in place.
                sharedPreferences.sessionKey = result.sessionkey
                AppLogger.log(tag, "sessionkey updated")
            }
        }
    }
}
