package unnamed

import android.app.Application
import com.telvetor.zyxelone.model.data.air.AirCellWanSIMInfoObject
import com.telvetor.zyxelone.model.data.common.ExtenderSignalStatus
import com.telvetor.zyxelone.model.data.common.ParentalControlProfileInfo
import com.telvetor.zyxelone.model.data.common.SignalStatus
import com.telvetor.zyxelone.model.data.sharedPreferences.EndDeviceInfo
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

    /** The screen that opened the current one (troubleshooting and SIM screens go back by it). */
    var lastPageType = AppConfig.LastPageType.InitStatus

    /** Home shows the change-Wi-Fi dialog once when a flow has set this. */
    val shouldShowWifiChangeDialog = AtomicBoolean(false)

    /** Home shows the compass-finish toast once after the move-5G-modem flow set this. */
    val isInMove5gModemFlow = AtomicBoolean(false)

    /** Home shows the no-internet dialog once a session (it clears the flag). */
    val noInternetFlag = AtomicBoolean(true)

    /** Cleared once Home has been shown. */
    val isFirstLoad = AtomicBoolean(true)
    var isHomeLoaded = false
    /** What CountdownLoadingFragment counts down for, and the own devices that set its length. */
    var countdownLoadingType: AppConfig.COUNTDOWN_LOADING_TYPE? = null
    var extenderCount = 0

    /** The own device (router or extender) whose details open: its place in the stored list. */
    var selectedDeviceIndex = 0
    var selectedDeviceName = ""
    var selectedModelName = ""

    /** Set while the first-time installation runs. */
    val isInInstallFlow = AtomicBoolean(false)

    /** Set with isInInstallFlow by the install flow; login and logout clear it. */
    val isSetupFinished = AtomicBoolean(false)

    /** Set when a language is applied; a rebuilt language screen then forwards to its finish screen. */
    var isLanguageChangeFinished = false

    /** The connected (end) device whose details and rename screens are open. */
    var selectedEndDevice: EndDeviceInfo = EndDeviceInfo()

    /** Texts of the troubleshooting screen's first two buttons; empty gives its defaults. */
    var buttonContents: Array<String> = emptyArray()

    /** Whether the troubleshooting screen shows its third button. */
    var isThirdButtonVisible: Boolean = true

    /** Slide the extender tip screens open at (placement, power-up and something-wrong tips). */
    var currentStep = 0

    /** Where the something-wrong tips send the connecting screen back to (its failure route). */
    var entryPoint = AppConfig.EXTENDER_TIPS_ENTRY_POINT.OTHER

    /** The new extender's signal as the analyzing screen graded it; the result screen shows it. */
    var signalStatus = ExtenderSignalStatus()

    /** Set by the signal result screen when its dead-zone wording was shown. */
    var isDeadZoneHandled = false

    /** The sender whose SMS conversation the chat screen opens (set by the message list). */
    var chatNumber = ""

    /** The SIM's last fetched state; the SIM screens start from it (attempt hints, PIN requests). */
    var simInfo = AirCellWanSIMInfoObject()

    /** Set by the compass when the move-5G-modem flow goes on to the power tips. */
    val presetToShowLaterLayout = AtomicBoolean(false)

    /** Firmware version the UPDATE_FW countdown names. */
    var firmwareVersion = ""

    /** Address of the router's web page GuiWebViewFragment opens. */
    var guiAddress = ""

    /** The parental-control profile whose detail screen is open. */
    var selectedProfileInfo: ParentalControlProfileInfo = ParentalControlProfileInfo()

    /** The router's signal as the analyzing screen graded it; the signal result screen shows it. */
    var analysisResult = SignalStatus()
}
