/*
 * Loads the saved install settings from shared preferences, parses them from JSON into
 * InstallInfo, publishes them through installInfo and copies the Wi-Fi password into the bindable
 * wifiPassword field.
 */
package com.telvetor.zyxelone.viewModel.install

import android.app.Application

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.sharedPreferences.InstallInfo
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository

import kotlinx.coroutines.launch

import unnamed.AppLogger
import unnamed.BaseViewModel
import androidx.lifecycle.MutableLiveData

class ConnectWiFiNetworkViewModel(private val application: Application): BaseViewModel(application) {
    private val tag = ConnectWiFiNetworkViewModel::class.java.simpleName
    private val sharedPreferencesRepository = SharedPreferencesRepository(application)

    private val mutableInstallInfo = MutableLiveData<Handle<InstallInfo>>()
    val installInfo: LiveData<Handle<InstallInfo>> = mutableInstallInfo

    /**
     * Starts empty and holds the stored password only after getInstallWiFiInfo has run.
     */
    val wifiPassword = ObservableField("")

    fun getInstallWiFiInfo() = viewModelScope.launch {
        val installInfoStr = sharedPreferencesRepository.installInfo
        // Expects the installInfo preference to hold JSON that matches InstallInfo; Gson does not
        // set fields that are absent from that JSON.
        val installInfo: InstallInfo = Gson().fromJson(installInfoStr, InstallInfo::class.java)
        AppLogger.debug(tag, "getInstallWiFiInfo")
        mutableInstallInfo.value = Handle(installInfo)
        wifiPassword.set(installInfo.wifiPWD)
    }
}
