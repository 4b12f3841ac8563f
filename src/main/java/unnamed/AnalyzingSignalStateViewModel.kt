package unnamed

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.sharedPreferences.InstallInfo
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.util.AppUtil

/**
 * The scan-QR screen's state: checks what a scanned code holds. The model it names gives the model
 * type ("AIR", "MPRO" or "OTHERS"); a supported one is kept in the preferences (install_info,
 * model_type) for the install steps that follow.
 */
class AnalyzingSignalStateViewModel(application: Application) : BaseViewModel(application) {
    private val preferencesRepository = SharedPreferencesRepository(application)
    private val modelType = MutableLiveData<Handle<String>>()

    fun getModelType(): LiveData<Handle<String>> = modelType

    /** Runs on the camera's analysis thread, so the result is posted. */
    fun checkInstallInfo(installInfo: InstallInfo) {
        val type = AppUtil.getControllerModelType(installInfo.model)
        if (type != "OTHERS") {
            installInfo.modelType = type
            preferencesRepository.installInfo = Gson().toJson(installInfo)
            preferencesRepository.modelType = type
        }
        modelType.postValue(Handle(type))
    }
}
