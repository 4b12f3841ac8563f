/*
 * Reads the stored model type from shared preferences when asked and publishes it, wrapped in a
 * Handle, through a read-only LiveData.
 */
package com.telvetor.zyxelone.viewModel.common

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import kotlinx.coroutines.launch
import unnamed.BaseViewModel

class TroubleShootingViewModel(private val application: Application) : BaseViewModel(application) {

    private val sharedPreferencesRepository = SharedPreferencesRepository(application)

    private val modelTypeData = MutableLiveData<Handle<String>>()
    private var modelType: LiveData<Handle<String>> = modelTypeData
    val liveData: LiveData<Handle<String>> get() = modelType

    /**
     * Each call re-reads the preference and sets a new Handle, so observers are notified once per
     * call even if the value is unchanged.
     */
    fun loadModelType() = viewModelScope.launch {
        modelTypeData.value = Handle(sharedPreferencesRepository.modelType)
    }
}
