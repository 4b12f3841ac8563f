/*
 * Decides whether a scanned extender model string suits the main device stored in the database.
 * checkModelType takes that device's model, gets the compatible extender names from
 * AppUtil.getExtenderModels, and posts true if the scanned string contains any of them, also
 * saving the string to preferences.
 */
package com.telvetor.zyxelone.viewModel.home.extender

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.database.DatabaseDeviceInfoEntity
import com.telvetor.zyxelone.model.repository.database.DatabaseDeviceInfoRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.util.AppUtil
import kotlinx.coroutines.launch
import unnamed.BaseViewModel

class ExtenderScanQrcodeViewModel(application: Application) : BaseViewModel(application) {

    private val application: Application = application
    private val sharedPreferencesRepository: SharedPreferencesRepository = SharedPreferencesRepository(application)
    private val deviceInfoRepository: DatabaseDeviceInfoRepository = DatabaseDeviceInfoRepository(application)

    private var resultMutable: MutableLiveData<Handle<Boolean>> = MutableLiveData()
    var resultLiveData: LiveData<Handle<Boolean>> = resultMutable
        private set

    fun checkModelType(extenderModel: String) = viewModelScope.launch {
        val deviceList: List<DatabaseDeviceInfoEntity> = deviceInfoRepository.getAll()
        // Only the first stored device is used; with an empty database the model becomes "" before
        // the lookup.
        val deviceInfo = deviceList.firstOrNull()
        val targetMainModel = deviceInfo?.model ?: ""
        val extenderGeneral = AppUtil.getExtenderModels(targetMainModel)
        var exist = false

        // The match is a case-insensitive substring test with no early exit, so a scan of "ABC-12"
        // matches an entry "abc", and several matches just rewrite the same preference.
        extenderGeneral.forEach {
            if (extenderModel.contains(it, true)) {
                sharedPreferencesRepository.extenderModel = extenderModel
                exist = true
            }
        }

        // Posts false when nothing matched, including when the lookup returned an empty list.
        resultMutable.value = Handle(exist)
    }
}
