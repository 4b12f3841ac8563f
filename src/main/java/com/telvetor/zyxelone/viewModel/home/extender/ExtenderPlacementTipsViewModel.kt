/*
 * Passes the extender connection type saved in preferences to the UI through LiveData. It reads
 * the value only when getExtenderConnectType is called and does not contact the device.
 */
package com.telvetor.zyxelone.viewModel.home.extender

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import kotlinx.coroutines.launch
import unnamed.BaseViewModel

class ExtenderPlacementTipsViewModel(private val application: Application) : BaseViewModel(application) {

    private val preferences: SharedPreferencesRepository = SharedPreferencesRepository(application)

    /**
     * Stays empty until getExtenderConnectType runs.
     */
    private val connectTypeData = MutableLiveData<Handle<String>>()
    val connectTypeLiveData: LiveData<Handle<String>> = connectTypeData

    fun getExtenderConnectType() = viewModelScope.launch {
        // Each call posts the value currently saved, so calling again picks up changes.
        connectTypeData.value = Handle(preferences.extenderConnectType)
    }
}
