/*
 * Saves the chosen EXTENDER_ANALY_SIGN_POOR_ACT in shared preferences under its enum name, so it
 * can be read back with valueOf. The write runs in viewModelScope and posts no result.
 */
package com.telvetor.zyxelone.viewModel.home.extender

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.util.AppConfig
import kotlinx.coroutines.launch
import unnamed.BaseViewModel

class ExtenderRepositionTipsViewModel(application: Application) : BaseViewModel(application) {

    private val application: Application = application
    private val sharedPreferencesRepository: SharedPreferencesRepository = SharedPreferencesRepository(application)

    fun setExtenderAnalySignalPoorAction(act: AppConfig.EXTENDER_ANALY_SIGN_POOR_ACT) = viewModelScope.launch {
        sharedPreferencesRepository.exAnalySignalPoorAction = act.name
    }
}
