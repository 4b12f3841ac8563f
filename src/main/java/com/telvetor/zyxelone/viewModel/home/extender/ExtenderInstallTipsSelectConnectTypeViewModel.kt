/*
 * Saves the extender connect type the user picks so later screens can read it; the enum's name is
 * stored, so readers get a plain string, which ExtenderFindBestLocationViewModel posts back
 * through connectTypeResultData.
 */
package com.telvetor.zyxelone.viewModel.home.extender

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.util.AppConfig.EXTENDER_CONNECT_TYPE
import kotlinx.coroutines.launch
import unnamed.BaseViewModel

class ExtenderInstallTipsSelectConnectTypeViewModel(private val application: Application) :
    BaseViewModel(application) {
    private val sharedPreferences = SharedPreferencesRepository(application)

    fun setExtenderConnectType(type: EXTENDER_CONNECT_TYPE) = viewModelScope.launch {
        sharedPreferences.extenderConnectType = type.name
    }
}
