/*
 * Keeps the connected device's API session open by sending a request every 55 seconds, choosing
 * the request by the model type stored in shared preferences. startKeepSessionAlive launches one
 * loop in viewModelScope that calls keepSessionAlive unless paused, and each call publishes the
 * wrapped ApiResult on resultLiveData and logs it. Two volatile flags are shared between callers
 * and the loop: the running flag blocks a second start while the loop is alive, and the paused
 * flag lets pause and resume skip requests without ending the loop.
 */
package com.telvetor.zyxelone.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.AirUserLoginCheck
import com.telvetor.zyxelone.model.data.mpro.MproSystemInfo
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.mpro.MproApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BaseViewModel

class SharedApiViewModel(private val application: Application) : BaseViewModel(application) {
    private val TAG = SharedApiViewModel::class.java.simpleName
    private val preferencesRepository = SharedPreferencesRepository(application)

    /**
     * Holds the latest result from either repository as Handle<Any>, so observers must check which
     * result type is wrapped.
     */
    private val apiResultData = MutableLiveData<Handle<Any>>()
    var resultLiveData: LiveData<Handle<Any>> = apiResultData

    /**
     * Builds a new repository on each call; any modelType other than "MPRO" or "AIR" makes no
     * request and publishes nothing.
     */
    private suspend fun keepSessionAlive() {
        when (preferencesRepository.modelType) {
            "MPRO"  -> {
                val repo = MproApiRepository(application)
                val result: ApiResult<MproSystemInfo> = repo.getSystemInfo()
                // Published before branching, so observers get errors as well as successes;
                // setting value directly works because viewModelScope resumes on the main thread
                // after the suspending call.
                apiResultData.value = Handle(result)

                when (result) {
                    is ApiResult.Success -> {
                        val systemInfoResult = result.data
                        AppLogger.debug(TAG, "systemInfoResult data: $systemInfoResult")

                    }
                    is ApiResult.Error -> {
                        AppLogger.error(TAG, "Error getting system info: $result")
                    }
                }
            }
            "AIR" -> {
                val repo = AirApiRepository(application)
                val result: ApiResult<AirUserLoginCheck> = repo.getUserLoginCheck()
                apiResultData.value = Handle(result)

                when (result) {
                    is ApiResult.Success -> {
                        val airUserLoginCheck = result.data
                        AppLogger.debug(TAG, "AirUserLoginCheck: $airUserLoginCheck")
                    }
                    is ApiResult.Error -> {
                        AppLogger.error(TAG, "Error getting user account info: $result")
                    }
                }
            }
        }
    }

    @Volatile
    private var keepSessionAliveRunning = false

    /**
     * Pausing does not stop the timer, so after a resume the next request waits until the current
     * 55-second delay ends.
     */
    @Volatile
    private var keepSessionAlivePaused = false

    fun pauseKeepSessionAlive() {
        keepSessionAlivePaused = true
    }

    fun resumeKeepSessionAlive() {
        keepSessionAlivePaused = false
    }

    fun startKeepSessionAlive() {
        AppLogger.debug(TAG, "[KeepSessionAlive] start session, isActive: ${viewModelScope.isActive}, isPaused: $keepSessionAlivePaused")

        // Prevents a second loop, which would double the request rate, while one is still alive.
        if (keepSessionAliveRunning) {
            AppLogger.debug(TAG, "[KeepSessionAlive] skipped as it's already running")
            return
        }

        viewModelScope.launch {
            keepSessionAliveRunning = true
            try {
                while (isActive) {
                    if (!keepSessionAlivePaused) {
                        keepSessionAlive()
                    } else {
                        AppLogger.debug(TAG, "[KeepSessionAlive] is paused")
                    }
                    // The first request goes out as soon as the loop starts, then one every 55,000
                    // ms; cancellation of viewModelScope also interrupts this delay.
                    delay(55_000)
                }
            } finally {
                // Runs whether the loop ends by cancellation or by an exception from a request, so
                // a later start can launch a new loop.
                keepSessionAliveRunning = false
            }
        }
    }

}
