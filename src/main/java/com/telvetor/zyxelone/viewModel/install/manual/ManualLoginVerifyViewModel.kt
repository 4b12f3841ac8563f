/*
 * Lets the user review and edit stored login credentials: displayLoginInfo copies the username and
 * password from the saved install record into two observable fields for data binding, and
 * setInstallInfo writes new ones back to shared preferences. The record used for saving is parsed
 * once when the view model is built, so its other fields keep the values read then. Completion of
 * a save is reported by posting a Handle wrapping true to result.
 */
package com.telvetor.zyxelone.viewModel.install.manual

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.sharedPreferences.InstallInfo
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.util.AppConfig
import kotlinx.coroutines.launch
import unnamed.AppLogger
import androidx.lifecycle.ViewModel as AppViewModel

class ManualLoginVerifyViewModel(application: Application) : AppViewModel() {

    private val application = application
    private val tag = "ManualLoginVerifyViewModel"
    private val repository = SharedPreferencesRepository(application)

    /**
     * Parsed once here; setInstallInfo mutates and re-serializes this same instance on every call.
     */
    private val installInfo = Gson().fromJson(repository.installInfo, InstallInfo::class.java)

    private val mutableResult: MutableLiveData<Handle<Boolean>> = MutableLiveData()

    lateinit var result: LiveData<Handle<Boolean>>
    init {
        result = mutableResult
    }

    /**
     * Display login info including the username and the password, if saved in Sharepreference.
     */
    var username: ObservableField<String> = ObservableField("")
    var password: ObservableField<String> = ObservableField("")

    /**
     * Get login info
     */
    fun displayLoginInfo() = viewModelScope.launch {
        // Reads preferences afresh on each call instead of reusing installInfo, so it shows
        // whatever was saved last.
        val json =  repository.installInfo
        val info = Gson().fromJson(json, InstallInfo::class.java)

        username.set(info.username)
        password.set(info.password)
    }

    /**
     * Save manual login info into App shared preferences.
     */
    fun setInstallInfo(username: String, password: String) = viewModelScope.launch {

        installInfo.username = username
        installInfo.password = password
        // The install type is forced to manual whatever the stored record held.
        installInfo.installType = AppConfig.INSTALL_TYPE.MANUAL_INSTALL

        val json = Gson().toJson(installInfo)

        //Save the info into local shared preferences.
        repository.installInfo = json

        // The install info holds the password, so its content is not logged
        AppLogger.log(tag, "shareRepository installInfo saved")
        AppLogger.log(tag, "shareRepository modelType:" + repository.modelType)

        mutableResult.value = Handle(true)
    }
}
