package unnamed

import android.app.Application
import androidx.databinding.ObservableField
import com.google.gson.Gson
import com.telvetor.zyxelone.model.data.sharedPreferences.InstallInfo
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository

/**
 * The 5G-network install step: names the model whose install info the QR code or the manual
 * path stored.
 */
class PlacementTipsStateViewModel(application: Application) : BaseViewModel(application) {
    private val preferencesRepository = SharedPreferencesRepository(application)

    val modelName = ObservableField("")

    fun init() {
        Gson().fromJson(preferencesRepository.installInfo, InstallInfo::class.java)?.let {
            modelName.set(it.model)
        }
    }
}
