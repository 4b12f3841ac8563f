/*
 * Reads every stored controller record from the device-info database for the splash screen and
 * stores a folder path in shared preferences. loadAllController fetches the records in
 * viewModelScope and publishes them, wrapped in Handle, on the source that getControllerList
 * exposes.
 */
package com.telvetor.zyxelone.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.repository.database.DatabaseDeviceInfoRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BaseViewModel

class SplashViewModel(private val application: Application) : BaseViewModel(application) {
    private val TAG = SplashViewModel::class.java.simpleName
    private val preferencesRepository = SharedPreferencesRepository(application)
    private val deviceInfoRepository = DatabaseDeviceInfoRepository(application)
    private val controllerSource = MutableLiveData<Handle<Any>>()
    var controllerData: LiveData<Handle<Any>> = controllerSource
    private var controllerListSource = MutableLiveData<Handle<List<*>>>()
    private var controllerList: LiveData<Handle<List<*>>> = controllerListSource


    /**
     * Each call publishes a new Handle, even when the list is unchanged, so observers run again.
     */
    fun loadAllController() = viewModelScope.launch {
        AppLogger.debug(TAG, "getAllController")
        val resultController = deviceInfoRepository.getAll()
        controllerListSource.value = Handle(resultController)
    }

    fun getControllerList(): LiveData<Handle<List<*>>> {

        return controllerList
    }

    /**
     * Replaces any path stored earlier.
     */
    fun saveParentalControlProfileImageFolderPath(path: String) = viewModelScope.launch {
        preferencesRepository.parentalControlProfileImageFolderPath = path
    }

}
