/*
 * Reads and writes the extender connection type kept by the shared-preferences repository and
 * exposes it to observers through connectTypeLiveData. The read side posts the stored string
 * wrapped in a Handle, and the write side stores an enum constant's name, so both sides share that
 * name string.
 */
package com.telvetor.zyxelone.viewModel.home.extender

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.util.AppConfig
import kotlinx.coroutines.launch
import unnamed.BaseViewModel

class ExtenderSomethingWrongTipsViewModel(private val application: Application) : BaseViewModel(application) {
    private val preferencesRepository = SharedPreferencesRepository(application)
    private val connectTypeState = MutableLiveData<Handle<String>>()

    var connectTypeLiveData: LiveData<Handle<String>> = connectTypeState
        private set

    /**
     * postValue hands the value to the main thread later rather than setting it in place. Each
     * call wraps the value in a new Handle.
     */
    fun getExtenderConnectType() = viewModelScope.launch {
        connectTypeState.postValue(Handle(preferencesRepository.extenderConnectType))
    }

    /**
     * Stores only type.name and posts nothing. Observers see the new value only after
     * getExtenderConnectType runs again.
     */
    fun setExtenderConnectType(type: AppConfig.EXTENDER_CONNECT_TYPE) = viewModelScope.launch {
        preferencesRepository.extenderConnectType = type.name
    }
}
