/*
 * Saves a finished speed test as a database record and reports the insert result through
 * saveResultLiveData. The record is tagged with the OOKLA type and the MAC address from shared
 * preferences, which are the two values SpeedTestHistoryViewModel filters on when it lists
 * history.
 */
package com.telvetor.zyxelone.viewModel.more.speedtest

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.database.DatabaseSpeedTestInfoEntity
import com.telvetor.zyxelone.model.data.database.SpeedTestType
import com.telvetor.zyxelone.model.repository.database.DatabaseSpeedTestResultInfoRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BaseViewModel

class SpeedTestViewModel(private val application: Application) : BaseViewModel(application) {

    private val logTag = "SpeedTestViewModel"

    private val sharedPreferencesRepository = SharedPreferencesRepository(application)

    private val speedTestResultRepository = DatabaseSpeedTestResultInfoRepository(application)

    private var saveResultData = MutableLiveData<Handle<Any>>()
    var saveResultLiveData: LiveData<Handle<Any>> = saveResultData

    fun saveSpeedTestResult(date: String, download: String, upload: String) = viewModelScope.launch {
        // date, download and upload are stored exactly as passed in, with no parsing or
        // validation.
        val speedTestInfoEntity = DatabaseSpeedTestInfoEntity(
            0,
            date,
            download,
            upload,
            "",
            "",
            "",
            SpeedTestType.OOKLA,
            sharedPreferencesRepository.macAddress
        )
        // The value returned by insert is wrapped in Handle unchanged; setting value directly
        // works because viewModelScope launches on the main dispatcher.
        saveResultData.value = Handle(
            speedTestResultRepository.insert(
                speedTestInfoEntity
            )
        )
        AppLogger.log(logTag, "saveSpeedTestResult: $speedTestInfoEntity")
        AppLogger.log(logTag, "shareRepository.macAddress: ${sharedPreferencesRepository.macAddress}")
    }

}
