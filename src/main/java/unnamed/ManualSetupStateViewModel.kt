package unnamed

import android.app.Application
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.util.AppConfig

/**
 * Activity-scoped state shared by MainActivity and the setup screens: whether a router session is
 * open (a login stores its session key).
 */
class ManualSetupStateViewModel(application: Application) : BaseViewModel(application) {
    private val preferencesRepository = SharedPreferencesRepository(application)

    fun isLoggedIn(): Boolean = preferencesRepository.sessionKey.isNotEmpty()

    /** What CountdownLoadingFragment counts down for, and the own devices that set its length. */
    var countdownLoadingType: AppConfig.COUNTDOWN_LOADING_TYPE? = null
    var extenderCount = 0

    /** The own device (router or extender) whose details open: its place in the stored list. */
    var selectedDeviceIndex = 0
    var selectedDeviceName = ""
    var selectedModelName = ""
}
