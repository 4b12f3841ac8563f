/*
 * Loads and deletes stored speed test records for the device whose MAC address is saved in shared
 * preferences, and publishes each outcome through LiveData wrapped in Handle. getSpeedTestHistory
 * queries the database repository for OOKLA records that match that MAC on the IO dispatcher and
 * posts the list. deleteSpeedTestHistoryList removes the given entities one by one and then posts
 * a single success flag. Both run in viewModelScope, so pending work is cancelled when the
 * ViewModel is cleared.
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BaseViewModel

class SpeedTestHistoryViewModel(private val application: Application) : BaseViewModel(application) {

    private val logTag = "SpeedTestHistoryViewModel"

    private val sharedPreferencesRepository = SharedPreferencesRepository(application)

    private val speedTestResultRepository = DatabaseSpeedTestResultInfoRepository(application)

    private val historyData = MutableLiveData<Handle<Any>>()
    var historyLiveData: LiveData<Handle<Any>> = historyData

    private var historyListData = MutableLiveData<Handle<List<DatabaseSpeedTestInfoEntity>>>()
    var historyListLiveData: LiveData<Handle<List<DatabaseSpeedTestInfoEntity>>> = historyListData

    private var deleteResultData = MutableLiveData<Handle<Boolean>>()
    var deleteResultLiveData: LiveData<Handle<Boolean>> = deleteResultData

    fun getSpeedTestHistory() = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            val historyList = speedTestResultRepository.queryByMacAndType(
                SpeedTestType.OOKLA,
                sharedPreferencesRepository.macAddress
            )
            // postValue is used instead of setting value because this block runs on an IO thread,
            // not the main thread.
            historyListData.postValue(Handle(historyList.toList()))
        }
    }
    fun deleteSpeedTestHistoryList(speedTestHistoryList: List<DatabaseSpeedTestInfoEntity>) = viewModelScope.launch {
        val result = mutableListOf<Int>()
        // Deletes run one after another in list order; an empty list leaves result empty, and
        // all() then returns true, so an empty request is reported as success.
        speedTestHistoryList.forEach { speedTestHistory ->
            result.add(speedTestResultRepository.delete(speedTestHistory))
        }
        // Succeeds only when every delete affected at least one row
        deleteResultData.value = Handle(result.all { it > 0 })
    }

}
