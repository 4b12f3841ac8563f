/*
 * Derives a suggested extender model from the stored gateway model name, shows it through
 * modelField for data binding, and saves it as the extender model on request. getExtenderModel
 * must finish before setExtenderModel, because the saved value is whatever modelName holds at that
 * moment.
 */
package com.telvetor.zyxelone.viewModel.home.extender

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.util.AppUtil
import kotlinx.coroutines.launch
import unnamed.BaseViewModel

class ExtenderManualSetupModelViewModel(private val application: Application) : BaseViewModel(application) {
    private val sharedPreferences = SharedPreferencesRepository(application)
    private var modelName: String = ""
    val modelField: ObservableField<String> = ObservableField("")

    fun getExtenderModel() = viewModelScope.launch {
        val models = AppUtil.getExtenderModels(sharedPreferences.modelName)
        // If no models are listed for the gateway, modelName and the field keep their initial
        // values; otherwise only the first listed model is used.
        if (models.isNotEmpty()) {
            modelName = models[0]
            modelField.set(modelName)
        }
    }

    fun setExtenderModel() = viewModelScope.launch {
        sharedPreferences.extenderModel = modelName
    }
}
