/*
 * Drives the Air router's settings screens under Robolectric, starting from a real app launch.
 * Each test saves a controller, launches MainActivity, waits until the reconnect path reaches
 * Home, then clicks through More and Settings to a screen. It acts on that screen's bound views
 * and then reads the router's state back through AirApiRepository, so a passing test shows both
 * what the screen displays and what the router stores. startAtHome sets the activity and
 * controller fields, so every helper that touches screens, the loading flag or the destination
 * needs a launch first. Every test runs inside a RouterStandIn("air") block, after @Before has
 * reset the database and gateway.
 */
package com.telvetor.zyxelone.mobile

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.AppUnderTest.clickToNextScreen
import com.telvetor.zyxelone.AppUnderTest.currentScreen
import com.telvetor.zyxelone.AppUnderTest.openTab
import com.telvetor.zyxelone.R
import com.telvetor.zyxelone.RouterStandIn
import com.telvetor.zyxelone.model.data.air.AirAPNConfigurationInfo
import com.telvetor.zyxelone.model.data.air.AirCellWanSIMInfo
import com.telvetor.zyxelone.model.data.air.AirDataRoamingInfo
import com.telvetor.zyxelone.model.data.air.AirEthernetWanInfo
import com.telvetor.zyxelone.model.data.air.AirPowerMonitorInfo
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.view.MainActivity
import com.telvetor.zyxelone.view.common.shareBottomDialog.ShareBottomDialogFragment
import com.telvetor.zyxelone.view.more.APNConfigurationFragment
import com.telvetor.zyxelone.view.more.DataRoamingFragment
import com.telvetor.zyxelone.view.more.EthernetWanFragment
import com.telvetor.zyxelone.view.more.MobileDataFragment
import com.telvetor.zyxelone.view.more.MoreFragment
import com.telvetor.zyxelone.view.more.PowerMonitorFragment
import com.telvetor.zyxelone.view.more.SettingsFragment
import com.telvetor.zyxelone.view.more.sim.SimAndPinFragment
import com.telvetor.zyxelone.view.more.sim.SimChangePinFragment
import com.telvetor.zyxelone.view.more.sim.SimEnterPukFragment
import com.telvetor.zyxelone.viewModel.SharedViewModel
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import unnamed.ResourceIds

/** Jobs 29 to 33 on an Air router, from the app's start: Home → More → Settings → the job's screen. */
@RunWith(RobolectricTestRunner::class)
class MobileSettingsTest {
    /**
     * Repositories built from this application read the router directly, without the UI, for the
     * after-the-fact checks.
     */
    private val application = AppUnderTest.application
    /**
     * Set only by startAtHome, which also sets controller. Being lateinit, reading it before a
     * launch throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: FragmentActivity
    /**
     * Kept so a test can drive the activity's lifecycle itself, such as the pause and resume that
     * trigger a screen's status read.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /**
     * Runs before each test, so each launch starts from a fresh database and from what
     * wifiGatewayOnThisMachine sets up.
     */
    @Before
    fun fresh() {
        AppUnderTest.freshDatabase()
        AppUnderTest.wifiGatewayOnThisMachine()
    }

    /**
     * The flip starts from off, because openDataRoaming waits for the router's roaming to read
     * false before it returns.
     */
    @Test
    fun roamingSwitchedOnFromMobileDataIsWhatTheRouterHolds() = RouterStandIn("air").use {
        // Returns only after the first status read has arrived and the loading dialog is down.
        val screen = openDataRoaming()

        // toggle sends the touch and then the click, which together count as a user's flip.
        toggle(screen.binding.roamingSwitch)
        // Both sides must agree before settle returns true: the router reports roaming on, and the
        // switch is still checked after its own status handling.
        assertTrue(AppUnderTest.settle { roaming() && screen.binding.roamingSwitch.isChecked })
    }

    /** A touch on the roaming switch that ends without a flip: the status read on the next resume is not sent back. */
    @Test
    fun aTouchWithoutAFlipSendsNothingWhenTheScreenResumes() = RouterStandIn("air").use {
        // Roaming is off here, the seed's value that openDataRoaming waits for.
        val screen = openDataRoaming()

        // The same uptime value serves as the downTime of both events, so the DOWN and the CANCEL
        // form one gesture.
        val now = SystemClock.uptimeMillis()
        // A DOWN followed 50 ms later by a CANCEL, with no click, so the switch's checked state
        // never changes.
        screen.binding.roamingSwitch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        screen.binding.roamingSwitch.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_CANCEL, 1f, 1f, 0))
        // Roaming turned on elsewhere, then the app comes back to the front.
        runBlocking { AirApiRepository(application).setDataRoamingStatus(JsonObject().apply { addProperty("CELL_Roaming_Enable", true) }) }
        // Pausing and then resuming makes the screen read the status again, and the router now
        // reports on.
        controller.pause().resume()
        // loading() is SharedViewModel's readyState compared with true, so null counts as not
        // loading. The switch must show on and the read must have finished.
        assertTrue(AppUnderTest.settle { screen.binding.roamingSwitch.isChecked && !loading() })
        // The router is still on after the resumed screen has settled, so no write of the earlier
        // off state followed the touch.
        assertTrue(roaming())
    }

    @Test
    fun pinChangedFromSimAndPinWithTheRightPin() = RouterStandIn("air").use {
        val screen = openChangePin()
        // The arguments are old, new and confirm, and enterPins fails the test if the change
        // button is disabled before its click.
        enterPins(screen, "1234", "4321", "4321")
        // waitFor moves the looper clock on while polling, because the screen returns to
        // SimAndPinFragment only after a delay.
        assertTrue(waitFor { currentScreen<Fragment>(activity) is SimAndPinFragment })
        assertEquals("Your PIN has been changed", ShadowToast.getTextOfLatestToast())
        // A Pair lets one assertion cover both values: the SIM is ready and the PIN attempts are
        // back at 3.
        assertEquals("DEVST_SIM_RDY" to 3L, sim().let { it.USIM_Status to it.USIM_PIN_RemainingAttempts })

        // The new PIN is the SIM's PIN now: the next change takes it.
        clickToNextScreen<SimAndPinFragment>(activity) { it.binding.changePinButton }
        // The type argument of currentScreen is inferred from enterPins's parameter as
        // SimChangePinFragment. The old PIN here is the one just set.
        enterPins(currentScreen(activity), "4321", "1111", "1111")
        assertTrue(waitFor { currentScreen<Fragment>(activity) is SimAndPinFragment })
    }

    @Test
    fun wrongPinsCountDownToPukEntryWhereTheRightPukAndANewPinUnlockTheSim() = RouterStandIn("air").use {
        // The SIM starts with 3 PIN attempts, as the next checks show.
        val screen = openChangePin()
        // The confirmation is compared with the new PIN: a mismatch sends nothing.
        enterPins(screen, "1234", "4321", "4322")
        // The confirmation mismatch appears as an error on the confirm layout, yet the button was
        // still enabled, because enterPins asserted that.
        assertEquals("The new PINs do not match", screen.binding.confirmPinLayout.error.toString())
        // Still 3 attempts, so the mismatched entry never reached the router.
        assertEquals(3L, sim().USIM_PIN_RemainingAttempts)
        screen.binding.confirmPinLayout.error = null

        enterPins(screen, "0000", "4321", "4321")
        // Each waitFor poll runs 200 ms of main-looper time, so a 3-second delay is passed after
        // about 15 polls.
        assertTrue(waitFor { screen.binding.oldPinLayout.helperText.toString() == "Wrong PIN. 2 attempts left." })
        enterPins(screen, "0000", "4321", "4321")
        assertTrue(waitFor { screen.binding.oldPinLayout.helperText.toString() == "Wrong PIN. 1 attempts left." })
        enterPins(screen, "0000", "4321", "4321")
        // The third wrong PIN uses up the last attempt, and the flow moves to PUK entry instead of
        // showing another helper text.
        assertTrue(waitFor { currentScreen<Fragment>(activity) is SimEnterPukFragment })
        assertEquals("DEVST_SIM_PUK", sim().USIM_Status)

        // Each step below reads through this one fragment's binding, so the same screen must stay
        // current until the right PUK is sent.
        val puk = currentScreen<SimEnterPukFragment>(activity)
        puk.binding.pukInput.setText("1234567")
        puk.binding.pinInput.setText("5678")
        // A seven-digit PUK keeps confirm disabled even with a PIN entered. The eight-digit one
        // below is accepted for sending.
        assertFalse(puk.binding.confirmButton.isEnabled)
        puk.binding.pukInput.setText("87654321")
        puk.binding.confirmButton.performClick()
        // One wrong PUK leaves the helper text reading 9 attempts.
        assertTrue(waitFor { puk.binding.pukInputLayout.helperText.toString() == "Wrong PUK. 9 attempts left." })

        puk.binding.pukInput.setText("12345678")
        puk.binding.pinInput.setText("5678")
        puk.binding.confirmButton.performClick()
        // The right PUK together with the new PIN takes the flow off the PUK screen.
        assertTrue(waitFor { currentScreen<Fragment>(activity) !is SimEnterPukFragment })
        // Unlocking through the PUK restores the ready status and resets the PIN attempts to 3.
        assertEquals("DEVST_SIM_RDY" to 3L, sim().let { it.USIM_Status to it.USIM_PIN_RemainingAttempts })
    }

    /**
     * Goes Settings, then Mobile data, then the footer entry, which leads to SimAndPinFragment.
     * The body entry leads to data roaming instead (see openDataRoaming).
     */
    private fun openChangePin(): SimChangePinFragment {
        startAtSettings()
        clickToNextScreen<SettingsFragment>(activity) { it.binding.layMobileData }
        clickToNextScreen<MobileDataFragment>(activity) { it.binding.footerLayout }
        val simAndPin = currentScreen<SimAndPinFragment>(activity)
        // Clicks change PIN only after the SIM status read shows PIN protection on and the button
        // enabled.
        assertTrue(AppUnderTest.settle { simAndPin.binding.pinProtectionSwitch.isChecked && simAndPin.binding.changePinButton.isEnabled })
        clickToNextScreen<SimAndPinFragment>(activity) { it.binding.changePinButton }
        // The fragment type comes from the declared return type.
        return currentScreen(activity)
    }

    private fun enterPins(screen: SimChangePinFragment, old: String, new: String, confirm: String) {
        screen.binding.oldPinInput.setText(old)
        screen.binding.newPinInput.setText(new)
        screen.binding.confirmPinInput.setText(confirm)
        // Every caller expects its input to pass the screen's own checks. Even the mismatched
        // confirmation at the top of the wrong-PIN test keeps the button enabled.
        assertTrue(screen.binding.changePinButton.isEnabled)
        screen.binding.changePinButton.performClick()
    }

    /** Settles with the main looper's clock moving on, for the screens' 3-second waits. */
    private fun waitFor(done: () -> Boolean) =
        AppUnderTest.settle(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); done() }

    /**
     * The read runs outside the UI, in runBlocking. The as-casts throw ClassCastException, and so
     * fail the test, when the result is not a Success holding AirCellWanSIMInfo. Object[0] is the
     * first SIM entry.
     */
    private fun sim() = runBlocking {
        ((AirApiRepository(application).getCellWanSIM() as ApiResult.Success).data as AirCellWanSIMInfo).Object[0]
    }

    @Test
    fun manualApnSavedFromItsScreenIsWhatTheRouterHolds() = RouterStandIn("air").use {
        // Only the start matters here, because the destination is then opened directly.
        startAtHome()
        // No screen leads to APN configuration: the test opens its destination.
        AppUnderTest.navController(activity).navigate(ResourceIds.navigation_apn_configuration)
        // Waits for both the destination fragment and its view, since binding is read next.
        assertTrue(AppUnderTest.settle { currentScreen<Fragment>(activity) is APNConfigurationFragment && currentScreen<Fragment>(activity).view != null })
        val screen = currentScreen<APNConfigurationFragment>(activity)
        // The read has filled in the router's APN, which is internet in the seed, and loading has
        // ended.
        assertTrue(AppUnderTest.settle { screen.binding.apnInput.text.toString() == "internet" && !loading() })
        // The manual fields stay hidden until btnManual is pressed.
        assertEquals(View.GONE, screen.binding.layoutManual.visibility)

        screen.binding.btnManual.performClick()
        assertEquals(View.VISIBLE, screen.binding.layoutManual.visibility)
        screen.binding.apnInput.setText("work.example")
        screen.binding.usernameInput.setText("me")
        screen.binding.passwordInput.setText("secret")
        screen.binding.btnSave.performClick()
        // Checks APN, manual flag and username on the router. The password field is set but is not
        // read back here.
        assertTrue(AppUnderTest.settle { apn().let { it.AP_APN == "work.example" && it.AP_ManualAPN && it.AP_Username == "me" } && !loading() })
    }

    @Test
    fun ethernetWanSwitchedOnFromSettingsAfterTheRestartDialog() = RouterStandIn("air").use {
        startAtSettings()
        clickToNextScreen<SettingsFragment>(activity) { it.binding.layEthernetWan }
        // The Ethernet WAN screen is current right after the click from Settings.
        val screen = currentScreen<EthernetWanFragment>(activity)
        // The status read has come back (the switch shows the router's off).
        assertTrue(AppUnderTest.settle { screen.binding.viewModel?.resultLiveData?.value != null && !screen.binding.wanSwitch.isChecked })

        // Turning on the switch asks for a restart confirmation before anything is sent.
        toggle(screen.binding.wanSwitch)
        // Captured inside the settle lambda through also, so the dialog found while polling is the
        // one pressed next.
        var dialog: ShareBottomDialogFragment? = null
        // The lookup uses the tag string exactly as written, and that string differs from the
        // class name ShareBottomDialogFragment.
        assertTrue(AppUnderTest.settle { (screen.parentFragmentManager.findFragmentByTag("ShareBottomSheetDialogFragment") as ShareBottomDialogFragment?)?.also { dialog = it }?.dialog?.isShowing == true })
        // The positive button confirms the restart.
        dialog!!.dialog!!.findViewById<View>(R.id.btn_positive).performClick()
        // A confirmed change leads to the countdown loading destination.
        assertTrue(AppUnderTest.settle { destination() == ResourceIds.navigation_countdown_loading })
        // The router now reports Ethernet WAN enabled.
        assertTrue(ethernetWan())
    }

    @Test
    fun powerSavingSwitchedFromMoreIsWhatTheRouterHolds() = RouterStandIn("air").use {
        startAtHome()
        // The Power Monitor entry sits directly in More, not under Settings.
        openTab(activity, ResourceIds.navigation_more)
        clickToNextScreen<MoreFragment>(activity) { it.binding.menuPowerMonitorArea }
        val screen = currentScreen<PowerMonitorFragment>(activity)
        // The seed has power saving off, and the screen shows it once loading ends.
        assertTrue(AppUnderTest.settle { !loading() && !screen.binding.switchPowerSaving.isChecked })

        // Save is pressed without touching the switch, yet the router ends up enabled and the
        // switch checked.
        screen.binding.btnSave.performClick()
        assertTrue(AppUnderTest.settle { powerSaving().Enable && screen.binding.switchPowerSaving.isChecked && !loading() })
        // The router's Starttime and Endtime after that save are compared as one Pair.
        assertEquals(2200 to 700, powerSaving().let { it.Starttime to it.Endtime })
    }

    /**
     * Same pattern as sim(): cast to Success and to the Air data class, then take the first entry
     * of Object.
     */
    private fun apn() = runBlocking {
        ((AirApiRepository(application).getAPNConfiguration() as ApiResult.Success).data as AirAPNConfigurationInfo).Object[0]
    }

    /**
     * Only the Enable flag of the first entry is returned.
     */
    private fun ethernetWan() = runBlocking {
        ((AirApiRepository(application).getEthernetWanStatus() as ApiResult.Success).data as AirEthernetWanInfo).Object[0].Enable
    }

    /**
     * Returns the whole first entry, so the caller can read Enable, Starttime and Endtime.
     */
    private fun powerSaving() = runBlocking {
        ((AirApiRepository(application).getPowerMonitorStatus() as ApiResult.Success).data as AirPowerMonitorInfo).Object[0]
    }

    /**
     * Only CELL_Roaming_Enable of the first entry is returned.
     */
    private fun roaming() = runBlocking {
        ((AirApiRepository(application).getDataRoamingStatus() as ApiResult.Success).data as AirDataRoamingInfo).Object[0].CELL_Roaming_Enable
    }

    /** A user's flip of a switch: the touch that marks it as the user's, then the click. */
    private fun toggle(switch: View) {
        // Taken from the uptime clock that MotionEvent times use.
        val now = SystemClock.uptimeMillis()
        switch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // The DOWN is never followed by an UP. performClick alone flips the switch.
        switch.performClick()
    }

    /** Settings → Mobile data, which shows data roaming; waits for the router's roaming, off in the seed. */
    private fun openDataRoaming(): DataRoamingFragment {
        // Goes from Mobile data to the body entry, which leads to DataRoamingFragment.
        startAtSettings()
        clickToNextScreen<SettingsFragment>(activity) { it.binding.layMobileData }
        clickToNextScreen<MobileDataFragment>(activity) { it.binding.bodyLayout }
        val screen = currentScreen<DataRoamingFragment>(activity)
        // Comparing with false passes only once a false value has been read, not while get()
        // returns null.
        assertTrue(AppUnderTest.settle { screen.viewModel.roamingEnabled.get() == false && !loading() })
        return screen
    }

    /** Starts the app with a saved Air controller; the reconnect path opens Home. */
    private fun startAtHome() {
        // The controller is saved under model NR5307 before launch, so the app starts with a
        // device to reconnect to.
        AppUnderTest.saveController(model = "NR5307", username = "admin", password = "Router1234")
        controller = AppUnderTest.launch()
        activity = controller.get()
        // Polls with 30_000 rather than settle's default, to give the reconnect path longer to
        // reach Home.
        assertTrue(AppUnderTest.settle(30_000) { destination() == ResourceIds.navigation_home })
    }

    private fun startAtSettings() {
        // Ends on Settings: Home, then the More tab, then its Settings entry.
        startAtHome()
        openTab(activity, ResourceIds.navigation_more)
        clickToNextScreen<MoreFragment>(activity) { it.binding.menuSettingsArea }
    }

    /** MainActivity's loading dialog is up (SharedViewModel's ready state, set by showLoading). */
    private fun loading() = ViewModelProvider(activity)[SharedViewModel::class.java].readyState.value == true

    /**
     * null when the NavController has no current destination, and that never equals a destination
     * id.
     */
    private fun destination() = AppUnderTest.navController(activity).currentDestination?.id
}
