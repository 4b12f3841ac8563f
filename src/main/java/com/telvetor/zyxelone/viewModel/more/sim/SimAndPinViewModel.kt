/*
 * Fetches the cellular WAN SIM state from the router API and publishes it through two LiveData
 * streams: one carries the raw result of every call, the other only the first SIM entry of a
 * successful reply. The request runs only when the stored model type is "AIR"; for any other value
 * the returned job posts nothing.
 */
package com.telvetor.zyxelone.viewModel.more.sim

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.AirCellWanSIMInfo
import com.telvetor.zyxelone.model.data.air.AirCellWanSIMInfoObject
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BaseViewModel

class SimAndPinViewModel(application: Application) : BaseViewModel(application) {
    private val app = application
    private val tag = "SimAndPinViewModel"
    private val sharedPreferences = SharedPreferencesRepository(app)
    /**
     * Read once when the view model is built, so this instance never sees a later change to the
     * stored model type.
     */
    private val modelType = sharedPreferences.modelType

    private val _status = MutableLiveData<Handle<ApiResult<Any?>>>()
    val status: LiveData<Handle<ApiResult<Any?>>> = _status

    private val _simInfo = MutableLiveData<Handle<AirCellWanSIMInfoObject>>()
    val simInfo: LiveData<Handle<AirCellWanSIMInfoObject>> = _simInfo

    fun getSimPinStatus() = viewModelScope.launch {
        //AIR
        if (modelType == "AIR") {
            val repo = AirApiRepository(app)

            val response2 = repo.getCellWanSIM()
            // Posted before the success check so observers get error results too; viewModelScope
            // runs on the main thread, which setting value directly requires.
            _status.value = Handle(response2)
            if (response2 is ApiResult.Success) {
                val info = response2.data as AirCellWanSIMInfo
                // first() throws if the reply holds no SIM entries; any further entries are
                // ignored.
                val currentSimInfo: AirCellWanSIMInfoObject = info.Object.first()
                _simInfo.value = Handle(currentSimInfo)
                AppLogger.log(tag, "get sim info:$info")
            }
        }
    }
}
