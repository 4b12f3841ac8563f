package unnamed

import android.app.Application
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.util.AppConfig
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Activity-scoped state shared by MainActivity and the setup screens: whether a router session is
 * open (a login stores its session key).
 */
class ManualSetupStateViewModel(application: Application) : BaseViewModel(application) {
    private val preferencesRepository = SharedPreferencesRepository(application)

    fun isLoggedIn(): Boolean = preferencesRepository.sessionKey.isNotEmpty()

    /** Set while the first-time installation runs. */
    val isInInstallFlow = AtomicBoolean(false)

    /** Set with isInInstallFlow by the install flow; login and logout clear it. */
    val isSetupFinished = AtomicBoolean(false)

    /** The page that opened a troubleshooting screen, which it reads to choose its way back. */
    var lastPageType: AppConfig.LastPageType = AppConfig.LastPageType.InitStatus

    /** Set when a language is applied; a rebuilt language screen then forwards to its finish screen. */
    var isLanguageChangeFinished = false
}
