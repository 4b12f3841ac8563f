/*
 * Holds UI state shared across screens: busy and ready flags, error, toast and dialog messages,
 * reload and reset requests, and a keep-session-alive action. Each lives in a private
 * MutableLiveData exposed read-only through a getter; screens call the mark, show and request
 * methods to set a value and observe the LiveData to react. Because values are assigned with
 * setValue, these methods must be called on the main thread, and LiveData replays the last value
 * to each new observer. The three ObservableFields start from AppConfig defaults and are replaced
 * by the load methods using the model name stored in shared preferences.
 */
package com.telvetor.zyxelone.viewModel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.util.AppUtil
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.BaseViewModel

class SharedViewModel(private val application: Application) : BaseViewModel(application) {
    private val TAG = "ShareViewModel"
    private val preferencesRepository = SharedPreferencesRepository(application)

    // UI Controls
    var controllerImage = ObservableField<Int>(AppConfig.nr5307ResId)
    /**
     * Default image shown until loadExtenderImage replaces it.
     */
    var extenderImage = ObservableField<Int>(AppConfig.moreImgExtenderResId)
    var controllerLabelImage = ObservableField<Int>(AppConfig.deviceLabelResId)
    /**
     * These have no value until first set, so observers receive nothing before the first mark,
     * show or request call.
     */
    private val _busyState = MutableLiveData<Boolean>()
    private val _readyState = MutableLiveData<Boolean>()
    private val _errorMessage = MutableLiveData<String>()
    private val _toastMessage = MutableLiveData<String>()
    /**
     * The first element is the dialog title and the second its content, as showMessage logs them;
     * observers must cast both.
     */
    private val _dialogMessage = MutableLiveData<Pair<*, *>>()
    /**
     * Only ever set to true here; assigning true again still notifies active observers, so
     * repeated requests are delivered each time.
     */
    private val _reloadRequested = MutableLiveData<Boolean>()
    private val _resetRequested = MutableLiveData<Boolean>()
    private val _keepSessionAliveAction = MutableLiveData<AppConfig.KeepSessionAliveAction>()

    val busyState: LiveData<Boolean> get() = _busyState
    val readyState: LiveData<Boolean> get() = _readyState
    val errorMessage: LiveData<String> get() = _errorMessage
    val toastMessage: LiveData<String> get() = _toastMessage
    val dialogMessage: LiveData<Pair<*, *>> get() = _dialogMessage
    val reloadRequested: LiveData<Boolean> get() = _reloadRequested
    val resetRequested: LiveData<Boolean> get() = _resetRequested
    val keepSessionAliveAction: LiveData<AppConfig.KeepSessionAliveAction> get() = _keepSessionAliveAction

    fun markBusy() {
        _busyState.value = true
    }

    fun markNotBusy() {
        _busyState.value = false
    }

    fun markReady() {
        _readyState.value = true
    }

    fun markNotReady() {
        _readyState.value = false
    }

    /**
     * Only publishes the action; acting on it is left to whoever observes keepSessionAliveAction.
     */
    fun setKeepSessionAliveAction(action: AppConfig.KeepSessionAliveAction) {
        _keepSessionAliveAction.value =  action
    }

    fun showApiError(msg: String) {
        AppLogger.debug(TAG, "showApiErrorMsg: $msg")
        _errorMessage.value = msg
    }

    fun showMessage(msg: Pair<*, *>) {
        AppLogger.debug(TAG, "showMsg: title:${msg.first}, content:${msg.second}")
        _dialogMessage.value = msg
    }

    fun showToast(msg: String) {
        _toastMessage.value = msg
    }

    fun requestReload() {
        _reloadRequested.value = true
    }

    fun requestReset() {
        _resetRequested.value = true
    }

    /**
     * Returns the launched Job; setting the ObservableField notifies any data-binding layout bound
     * to it.
     */
    fun loadControllerImage() = viewModelScope.launch {
        controllerImage.set(AppUtil.getControllerImage(preferencesRepository.modelName))
    }

    fun loadExtenderImage() = viewModelScope.launch {
        extenderImage.set(AppUtil.getExtenderImage(preferencesRepository.modelName))
    }

    fun loadControllerLabelImage() = viewModelScope.launch {
        controllerLabelImage.set(AppUtil.getControllerLabelImage(preferencesRepository.modelName))
    }

    /**
     * Overwrites any earlier selection each time it is called.
     */
    fun initSelectedType() = viewModelScope.launch {
        AppLogger.debug(TAG, "initSelectedType")
        // init connection type to be WiFI by default
        preferencesRepository.selectedDeviceConnectionType = "WiFi"
        // init device radio to be MainWiFI by default
        preferencesRepository.selectedWiFiType = "MainWiFI"
    }

}
