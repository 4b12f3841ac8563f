/*
 * Saves a model string chosen by the user as the extender model in shared preferences, overwriting
 * any earlier value; ExtenderManualSetupModelViewModel writes the same preference from its own
 * derived choice.
 */
package com.telvetor.zyxelone.viewModel.home.extender

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import kotlinx.coroutines.launch
import unnamed.BaseViewModel

class ExtenderManualFindModelViewModel(private val application: Application) : BaseViewModel(application) {
    private val sharedPreferences = SharedPreferencesRepository(application)

    fun setExtenderModel(model: String) = viewModelScope.launch {
        sharedPreferences.extenderModel = model
    }

}
