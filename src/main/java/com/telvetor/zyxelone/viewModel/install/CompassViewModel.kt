/*
 * Asks the cell-coverage service about one latitude/longitude pair and exposes the result through
 * two LiveData streams. getCellVision starts a coroutine that calls
 * CellVisionApiRepository.getCoverageInfo and posts the raw ApiResult to apiResult for every
 * outcome. On success it also posts the payload to coverageInfo; errors are only logged.
 */
package com.telvetor.zyxelone.viewModel.install

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.cellVision.CellVisionCoverageInfo
import com.telvetor.zyxelone.model.repository.cellVision.CellVisionApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppUtil

import kotlinx.coroutines.launch

import unnamed.AppLogger
import unnamed.BaseViewModel
import androidx.lifecycle.MutableLiveData

class CompassViewModel(private val application: Application) : BaseViewModel(application) {
    private val tag = CompassViewModel::class.java.simpleName
    private val sharedPreferencesRepository = SharedPreferencesRepository(application)
    private val mutableApiResult = MutableLiveData<Handle<ApiResult<*>>>()

    val apiResult: LiveData<Handle<ApiResult<*>>> = mutableApiResult

    private val mutableCoverageInfo = MutableLiveData<Handle<CellVisionCoverageInfo>>()
    val coverageInfo: LiveData<Handle<CellVisionCoverageInfo>> = mutableCoverageInfo

    fun getCellVision(latitude: Double, longitude: Double) = viewModelScope.launch {
        val cellVisionApiRepository = CellVisionApiRepository(application)
        AppLogger.debug(tag, "[getCellVision] latitude: $latitude, longitude: $longitude")

        // viewModelScope runs on the main dispatcher, so the setValue calls after this call
        // returns happen on the main thread, as LiveData requires.
        val coverageInfoResult = cellVisionApiRepository.getCoverageInfo(latitude, longitude)
        mutableApiResult.setValue(Handle(coverageInfoResult))
        when (coverageInfoResult) {
            is ApiResult.Success -> {
                AppLogger.info(tag, "coverageInfoResult: ${coverageInfoResult.data}")
                // Assumes a successful result carries a CellVisionCoverageInfo; any other payload
                // type throws ClassCastException here.
                val coverageInfo = coverageInfoResult.data as CellVisionCoverageInfo
                mutableCoverageInfo.setValue(Handle(coverageInfo))
            }
            is ApiResult.Error -> {
                AppLogger.info(tag, "ApiResult Error, error code:${coverageInfoResult.code}, error message:${coverageInfoResult.message}")
                // The error message is read as JSON and its ErrMessage value is pulled out; a null
                // message skips extraction, so text stays null.
                val text = coverageInfoResult.message?.let { AppUtil.extractJsonValue(it, "ErrMessage") }
                AppLogger.info(tag, "text $text")
            }
        }
    }
}
