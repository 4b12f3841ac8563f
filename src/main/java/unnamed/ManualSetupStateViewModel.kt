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

    /** The screen that last sent the user on (troubleshooting and others branch on it). */
    var lastPageType: AppConfig.LastPageType = AppConfig.LastPageType.InitStatus

    /** Texts of the troubleshooting screen's first two buttons; empty gives its defaults. */
    var buttonContents: Array<String> = emptyArray()

    /** Whether the troubleshooting screen shows its third button. */
    var isThirdButtonVisible: Boolean = true

    /** Set while the first-time installation runs (cleared on login). */
    val isInInstallFlow = AtomicBoolean(false)

    /** Set with isInInstallFlow by the installation; cleared on login and logout. */
    val isSetupFinished = AtomicBoolean(false)
}
