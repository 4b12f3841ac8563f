package unnamed

import android.app.Application
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository

/**
 * Welcome's state: whether the app is opened for the first time (kept in the preferences, so the
 * first-open explanations are shown once).
 */
class ProfileStateViewModel(application: Application) : BaseViewModel(application) {
    private val preferencesRepository = SharedPreferencesRepository(application)

    var isFirstOpenApp: Boolean
        get() = preferencesRepository.firstOpenApp
        set(value) {
            preferencesRepository.firstOpenApp = value
        }
}
