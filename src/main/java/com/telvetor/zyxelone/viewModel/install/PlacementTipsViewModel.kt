/*
 * Records which action the user picked for a poor-signal analysis result by writing it to shared
 * preferences.
 */
package com.telvetor.zyxelone.viewModel.install

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.util.AppConfig

import kotlinx.coroutines.launch

import unnamed.BaseViewModel

class PlacementTipsViewModel(private val application: Application): BaseViewModel(application) {
    private val sharedPreferencesRepository = SharedPreferencesRepository(application)

    fun setAnalySignalPoorAction(act: AppConfig.ANALY_SIGN_POOR_ACT) = viewModelScope.launch {
        // Stores the enum constant's name, so renaming a constant changes what later reads of this
        // preference get.
        sharedPreferencesRepository.analySignalPoorAction = act.name
    }
}
