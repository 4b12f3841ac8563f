package unnamed

import android.app.Application
import android.view.View
import androidx.databinding.ObservableField
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository

/**
 * The steady-state tips: the steady-green light icon shows for the 5G modem (model type AIR),
 * whose LED it pictures, and stays hidden for other models.
 */
class SpeedTestSettingsViewModel(application: Application) : BaseViewModel(application) {
    private val preferencesRepository = SharedPreferencesRepository(application)
    private val iconVisibility = ObservableField(View.GONE)

    fun getIconVisibility(): ObservableField<Int> = iconVisibility

    fun loadData() {
        iconVisibility.set(if (preferencesRepository.modelType == "AIR") View.VISIBLE else View.GONE)
    }
}
