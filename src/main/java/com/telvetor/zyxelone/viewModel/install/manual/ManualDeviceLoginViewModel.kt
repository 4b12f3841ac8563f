/*
 * Records a manual install: the entered account and password are combined with the model name
 * already held in shared preferences into an InstallInfo, serialized to JSON with Gson and stored
 * back in preferences. The derived model type is written twice, inside the JSON and as its own
 * preference. Callers learn that the save finished only by observing result, which receives a
 * Handle wrapping true once both writes are done.
 */
package com.telvetor.zyxelone.viewModel.install.manual

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.sharedPreferences.InstallInfo
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.util.AppUtil
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BaseViewModel

class ManualDeviceLoginViewModel(application: Application) : BaseViewModel(application) {

    private val application = application
    private val tag = "ManualDeviceLoginViewModel"
    private val repository = SharedPreferencesRepository(application)

    private val mutableResult: MutableLiveData<Handle<Boolean>> = MutableLiveData()

    /**
     * Read-only view of mutableResult for observers; the init block assigns it at construction, so
     * it is set before any caller can read it.
     */
    lateinit var result: LiveData<Handle<Boolean>>
    init {
        result = mutableResult
    }

    /**
     * Save manual login info into App shared preferences.
     */
    fun setInstallInfo(account:String, pwd:String) = viewModelScope.launch {
        val info = InstallInfo().apply {
            username = account
            password = pwd
            model = repository.modelName
            installType = AppConfig.INSTALL_TYPE.MANUAL_INSTALL
            // The model type is only set for known controller types
            when (AppUtil.getControllerModelType(repository.modelName)) {
                "MPRO" -> {
                    modelType = "MPRO"
                }
                "AIR" -> {
                    modelType = "AIR"
                }
            }
        }

        val json = Gson().toJson(info)

        //Save the info into local shared preferences.
        repository.installInfo = json
        // For a model name that maps to neither MPRO nor AIR, this stores whatever modelType
        // InstallInfo starts with.
        repository.modelType = info.modelType

        // The install info holds the password, so its content is not logged
        AppLogger.log(tag, "shareRepository installInfo saved")
        AppLogger.log(tag, "shareRepository modelType:" + repository.modelType)

        mutableResult.value = Handle(true)
    }
}
