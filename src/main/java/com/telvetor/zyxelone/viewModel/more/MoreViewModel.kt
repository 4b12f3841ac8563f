/*
 * Decides what the More screen shows and runs logout, both chosen by the model type stored in
 * preferences. getFeatureStatus sets the observable fields from the stored feature list JSON, then
 * posts Handle(true) to featureStatus so the screen knows the fields are ready. logout sends the
 * request through the MPRO or AIR repository and posts that repository's result to logoutStatus.
 * Any other model type leaves the fields at their defaults and sends no logout request.
 */
package com.telvetor.zyxelone.viewModel.more

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.FeatureListInfo
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.mpro.MproApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import kotlinx.coroutines.launch
import unnamed.BaseViewModel

class MoreViewModel(application: Application): BaseViewModel(application) {
    private val application = application
    private val sharedPreferences = SharedPreferencesRepository(application)
    private val modelType = sharedPreferences.modelType

    val logoutData = MutableLiveData<Handle<Any>>()
    val logoutStatus: LiveData<Handle<Any>> = logoutData

    val featureStatusData = MutableLiveData<Handle<Any>>()
    val featureStatus: LiveData<Handle<Any>> = featureStatusData

    /**
     * Until getFeatureStatus runs, the license switch reads off and the license status row reads
     * shown; both model branches then hide that row.
     */
    val fsecureLicenseOn = ObservableField(false)
    val showLicenseStatus = ObservableField(true)
    val showMproStatus = ObservableField(false)
    // The rows the More layout shows or hides: speed test on every model, parental control as the
    // router's feature list (APPUICustomList.Parental_Control) allows.
    val speedTestAreaVisible = ObservableField(true)
    val parentalControlAreaVisible = ObservableField(false)

    fun getFeatureStatus() = viewModelScope.launch {
        when (modelType) {
            "MPRO" -> {
                // On MPRO the license flag is forced on whatever the feature list says, and only
                // parental control is taken from the list.
                fsecureLicenseOn.set(true)
                showLicenseStatus.set(false)
                showMproStatus.set(false)
                parentalControlAreaVisible.set(loadFeatureList(sharedPreferences.featureList).APPUICustomList.Parental_Control)
            }
            "AIR" -> {
                // On AIR the license flag comes from the feature list, and
                // parentalControlAreaVisible is not touched, so it keeps its false default.
                fsecureLicenseOn.set(loadFeatureList(sharedPreferences.featureList).Fsecure_license_ON)
                showLicenseStatus.set(false)
                showMproStatus.set(false)
            }
        }
        // Posted after the when for every model type, including unmatched ones, so the observer
        // always gets the ready signal.
        featureStatusData.value = Handle(true)
    }

    fun logout() = viewModelScope.launch {
        when (modelType) {
            "MPRO" -> {
                val mproApiRepository = MproApiRepository(application)
                logoutData.value = Handle(mproApiRepository.logout())
            }
            "AIR" -> {
                val airApiRepository = AirApiRepository(application)
                logoutData.value = Handle(airApiRepository.logout())
            }
        }
    }

    // Parses the stored feature list, falling back to defaults when none is stored
    private fun loadFeatureList(json: String): FeatureListInfo {
        val model: FeatureListInfo
        // An empty stored string gives a default FeatureListInfo instead of being parsed.
        if (json.isNotEmpty()) {
            model = Gson().fromJson(sharedPreferences.featureList, FeatureListInfo::class.java)
        } else {
            model = FeatureListInfo()
        }
        return model
    }

}
