package unnamed

import android.app.Application
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository

/**
 * Activity-scoped state shared by MainActivity and the setup screens: whether a router session is
 * open (a login stores its session key).
 */
class ManualSetupStateViewModel(application: Application) : BaseViewModel(application) {
    private val preferencesRepository = SharedPreferencesRepository(application)

    fun isLoggedIn(): Boolean = preferencesRepository.sessionKey.isNotEmpty()
}
