/*
 * Loads the router's SIM information, but only when the model type stored in preferences is "AIR";
 * for "MPRO" the call does nothing. getSimPinStatus builds a new AirApiRepository, publishes the
 * raw ApiResult to simPinStatus, and on success also publishes the first entry of the response's
 * Object list to simInfo.
 */
package com.telvetor.zyxelone.viewModel.more

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.AirCellWanSIMInfo
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BaseViewModel

class MobileDataViewModel(application: Application): BaseViewModel(application) {
    private val tag = "MobileDataViewModel"
    private val application = application
    private val sharedPreferences = SharedPreferencesRepository(application)
    /**
     * Read once when the view model is created, so a later change in preferences does not affect
     * this instance.
     */
    private val modelType = sharedPreferences.modelType

    private val simPinStatusData = MutableLiveData<Handle<Any>>()
    val simPinStatus: LiveData<Handle<Any>> = simPinStatusData

    private val simInfoData = MutableLiveData<Handle<Any>>()
    val simInfo: LiveData<Handle<Any>> = simInfoData

    fun getSimPinStatus() = viewModelScope.launch {
        when (modelType) {
            "MPRO" -> {
            }
            "AIR" -> {
                val airApiRepository = AirApiRepository(application)
                val result = airApiRepository.getCellWanSIM()
                // The whole result, failure included, goes out before the success check, so
                // observers of simPinStatus also see errors.
                simPinStatusData.value = Handle(result)
                when (result) {
                    is ApiResult.Success -> {
                        val data = result.data as AirCellWanSIMInfo
                        // Only the first element of the Object list is published to simInfo.
                        simInfoData.value = Handle(data.Object.first())
                        AppLogger.log(tag, "get sim info:$data")
                    }
                    else -> {}
                }
            }
        }
    }

}
