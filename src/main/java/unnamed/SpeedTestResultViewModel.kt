package unnamed

import android.app.Application
import androidx.databinding.ObservableField
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository

/** The power tips: the model type (AIR or MPRO) whose power adapter is plugged in. */
class SpeedTestResultViewModel(application: Application) : BaseViewModel(application) {
    private val preferencesRepository = SharedPreferencesRepository(application)

    val modelType = ObservableField("")

    fun loadData() {
        modelType.set(preferencesRepository.modelType)
    }
}
