package com.telvetor.zyxelone.viewModel.install.manual

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.sharedPreferences.InstallInfo
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BaseViewModel

class ManualSetupWiFiViewModel(application: Application) : BaseViewModel(application) {

    private val application = application
    private val tag = "ManualSetupWiFiViewModel"
    private val repository = SharedPreferencesRepository(application)

    /**
     * Snapshot taken at construction; setInstallInfo does not update it, so later saves are not
     * shown by getInstallWiFiInfo.
     */
    private var installInfo: InstallInfo = Gson().fromJson(repository.installInfo, InstallInfo::class.java)
    /**
     * Result of saving the install info
     */
    private val saveResult = MutableLiveData<Handle<Boolean>>()
    var saveResultLiveData: LiveData<Handle<Boolean>> = saveResult

    /**
     * Install info read from shared preferences, for display
     */
    private var installInfoResult: MutableLiveData<Handle<InstallInfo>> = MutableLiveData()
    var installInfoLiveData: LiveData<Handle<InstallInfo>> = installInfoResult

    /**
     * Get the info of WiFi.
     */
    fun getInstallWiFiInfo() = viewModelScope.launch {
        installInfoResult.value = Handle(installInfo)
    }

    /**
     * Save the current WiFi info into shared preferences.
     */
    fun setInstallInfo(currentWiFiInfo: InstallInfo) = viewModelScope.launch {
        // The stored install info is replaced by currentWiFiInfo as a whole, so every field must
        // already be filled in.
        val json = Gson().toJson(currentWiFiInfo)

        //Save the info into local shared preferences.
        repository.installInfo = json

        // The install info holds credentials, so its content is not logged
        AppLogger.log(tag, "shareRepository qrcodeInfo saved")
        AppLogger.log(tag, "shareRepository modelType:" + repository.modelType)

        // viewModelScope runs on the main thread, so value can be set directly.
        saveResult.value = Handle(true)
    }
}
