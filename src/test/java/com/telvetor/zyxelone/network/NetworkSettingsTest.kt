/*
 * Drives the Wi-Fi settings screen through the real MainActivity under Robolectric, with a
 * RouterStandIn of the "air" or "mpro" model answering the app's router calls. Each test first
 * calls startLoggedIn, which saves a controller login, launches the app, waits for Home and opens
 * More's Wi-Fi entry. openedScreen then polls until the navigation host's primary fragment has the
 * expected type and state. Tests edit fields or flip switches, then check two things: what the
 * screen shows, and what the router holds, read back through the app's own repositories. The
 * @Before step resets the database and the gateway before the router that each test opens in its
 * body.
 */
package com.telvetor.zyxelone.network

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.AppUnderTest.settle
import com.telvetor.zyxelone.RouterStandIn
import com.telvetor.zyxelone.model.data.air.AirWlanInfo
import com.telvetor.zyxelone.model.data.mpro.MProWiFiSettingInfo
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.mpro.MproApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.view.MainActivity
import com.telvetor.zyxelone.view.more.MoreFragment
import com.telvetor.zyxelone.view.network.NetworkFragment
import com.telvetor.zyxelone.view.network.NetworkGuestWiFiIsolationFragment
import com.telvetor.zyxelone.view.network.NetworkTopologyFragment
import java.io.File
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
import unnamed.ResourceIds

/** Wi-Fi settings (job 21) and guest Wi-Fi isolation (job 22) against the stand-in router. */
@RunWith(RobolectricTestRunner::class)
class NetworkSettingsTest {
    /**
     * Shared application, used below to build AirApiRepository and MproApiRepository, which read
     * the router's values back after a save.
     */
    private val application = AppUnderTest.application
    private val preferences = SharedPreferencesRepository(application)

    /**
     * Runs before every test, ahead of the RouterStandIn that each test body opens, so a test does
     * not start from a database an earlier test changed.
     */
    @Before
    fun fresh() {
        AppUnderTest.freshDatabase()
        AppUnderTest.wifiGatewayOnThisMachine()
    }

    /**
     * The body runs inside RouterStandIn(...).use, so the router is closed whether the test ends
     * normally or fails.
     */
    @Test
    fun aNewMainNameAndPasswordAreWhatTheRouterHoldsAndWhatTheScreenShowsAfterReconnecting() = RouterStandIn("air").use {
        val (activity, nav) = startLoggedIn("air")
        // Waits until the SSID field shows the seeded name, so the edits below replace loaded
        // values and are not overwritten by a late load.
        var screen = openedScreen<NetworkFragment>(activity) { it.binding.mainWifiSsidOneSsid.text.toString() == "Home-WiFi" }

        screen.binding.mainWifiSsidOneSsid.setText("Garden-Net")
        screen.binding.mainWifiPwdOneSsid.setText("garden-pass-24")
        // Save only appears once the fields differ from the loaded values, as the third test
        // shows, so this checks that both edits counted as a change.
        assertTrue(screen.binding.btnSave.isShown && screen.binding.btnSave.isEnabled)
        screen.binding.btnSave.performClick()
        // Polls the screen's child fragment manager for the confirmation sheet under the tag the
        // app uses; its positive button confirms the save.
        val reconnect = settled { screen.childFragmentManager.findFragmentByTag("ShareBottomSheetDialogFragment") as DialogFragment? }
        reconnect.requireView().findViewById<View>(ResourceIds.btn_positive).performClick()

        // The save leads to the countdown, after which the app reconnects and the router holds the new values.
        assertTrue(settle { nav.currentDestination?.id == ResourceIds.navigation_countdown_loading })
        // Reads the WLAN entries straight from the router; the cast to ApiResult.Success fails the
        // test if the call did not succeed.
        val wlan = runBlocking { (AirApiRepository(application).getWlan() as ApiResult.Success).data as AirWlanInfo }.Object
        // With one SSID, both bands take the name and password sent for 2.4 GHz.
        assertEquals(listOf(1, 5).map { "Garden-Net" to "garden-pass-24" }, wlan.filter { it.Index in listOf(1, 5) }.map { it.SSID to it.PskDisplay })

        // The countdown ends in the reconnect path, back to Home; the Network tab's Network button opens the screen again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41))
        // The 30-second limit covers the reconnect that starts once the main looper has been
        // advanced past the 41 seconds above.
        assertTrue(settle(30_000) { nav.currentDestination?.id == ResourceIds.navigation_home })
        AppUnderTest.openTab(activity, ResourceIds.navigation_network_topology)
        AppUnderTest.currentScreen<NetworkTopologyFragment>(activity).binding.btnNetwork.performClick()
        // Expecting "Garden-Net" on the reopened screen shows that it loaded from the router again
        // and did not keep its earlier field contents.
        screen = openedScreen(activity) { it.binding.mainWifiSsidOneSsid.text.toString() == "Garden-Net" }
        assertEquals("garden-pass-24", screen.binding.mainWifiPwdOneSsid.text.toString())
    }

    @Test
    fun switchingGuestIsolationOffChangesTheMproGuestAccessPointsAndReconnects() = RouterStandIn("mpro").use {
        val (activity, nav) = startLoggedIn("mpro")
        // The { true } condition accepts the Wi-Fi screen as soon as it has a view, since only its
        // isolation row is needed.
        openedScreen<NetworkFragment>(activity) { true }.binding.layoutGuestWifiIsolation.performClick()
        // Waits until the switch is checked, which matches isolation being on in the Mpro seed
        // before the change.
        val screen = openedScreen<NetworkGuestWiFiIsolationFragment>(activity) { it.binding.isolationSwitch.isChecked }

        val isolationSwitch = screen.binding.isolationSwitch
        // An ACTION_DOWN at (1, 1) is sent before performClick, so the switch goes through a touch
        // first, as it would with a real tap.
        val now = SystemClock.uptimeMillis()
        isolationSwitch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        isolationSwitch.performClick()

        // The screen waits three seconds before it reconnects.
        assertTrue(settle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); nav.currentDestination?.id == ResourceIds.navigation_connecting_to_device })
        // Reads the access points back from the router; a non-Success result fails the cast.
        val accessPoints = runBlocking { (MproApiRepository(application).getWiFiSettingInfo() as ApiResult.Success).data as MProWiFiSettingInfo }.Object.AccessPoint
        // Indexes 1 and 5 of AccessPoint are the two entries this test treats as the guest access
        // points; both must have isolationEnable cleared.
        assertFalse(accessPoints[1].isolationEnable || accessPoints[5].isolationEnable)
        // The BSSID isolation flag stays set on both entries, so switching isolation off does not
        // clear that flag too.
        assertTrue(accessPoints[1].x_TELVETOR_BssIdIsolation && accessPoints[5].x_TELVETOR_BssIdIsolation)
    }

    @Test
    fun saveIsShownOnlyForAChangeAndEnabledOnlyForAValidNameAndPassword() = RouterStandIn("air").use {
        val (activity, nav) = startLoggedIn("air")
        val screen = openedScreen<NetworkFragment>(activity) { it.binding.mainWifiSsidOneSsid.text.toString() == "Home-WiFi" }
        val ssid = screen.binding.mainWifiSsidOneSsid
        val password = screen.binding.mainWifiPwdOneSsid
        val save = screen.binding.btnSave
        // No field differs from the loaded values yet, so Save is hidden.
        assertFalse(save.isShown)

        // The SSID field takes at most 32 characters of its set; a 33rd is refused.
        ssid.setText("N".repeat(33))
        // Setting 33 characters leaves 32: the field truncates the text and keeps the rest instead
        // of rejecting it.
        assertEquals(32, ssid.length())
        // Appending a double quote leaves the 32 N's unchanged, so the quote is outside the
        // field's allowed set.
        ssid.text!!.append("\"")
        assertEquals("N".repeat(32), ssid.text.toString())
        // A changed name of 32 allowed characters is a valid change: Save is shown and enabled.
        assertTrue(save.isShown && save.isEnabled)
        ssid.setText("")
        // An empty name is still a change, so Save stays visible, but it is invalid, so Save is
        // disabled.
        assertTrue(save.isShown && !save.isEnabled)
        ssid.setText("Home-WiFi")
        // Restoring the loaded name hides Save again, so visibility follows the difference from
        // the loaded values and not the edit history.
        assertFalse(save.isShown)

        // Traces the password rules: 7 characters is too short, 8 and 63 are accepted, 64
        // hexadecimal digits are accepted, and 64 characters that include a g are refused.
        for ((text, enabled) in listOf("1234567" to false, "12345678" to true, "p".repeat(63) to true,
                "0123456789abcdef".repeat(4) to true, "0123456789abcdeg".repeat(4) to false)) {
            // Focus is put on the password field before each edit, as it would be when a user
            // types.
            password.requestFocus()
            password.setText(text)
            // The entered text is the assertion message, so a failure names the case that broke.
            assertEquals(text, true, save.isShown)
            assertEquals(text, enabled, save.isEnabled)
        }
        // A 64-character password that is not hexadecimal shows its rule.
        assertTrue(screen.binding.layoutMainWifiOneSsidPwdRule64digits.isShown)
    }

    /** With one SSID the guest password field holds the 2.4 GHz guest password, the one a save sends for both bands. */
    @Test
    fun theOneSsidGuestPasswordIsThe24GhzOne() {
        // Only the index-6 entry's PskDisplay is changed. If the guest field still shows the
        // seeded guestpass123, the screen did not take its value from that entry.
        val seed = JsonParser.parseString(File("stubs/router/state-air.json").readText()).asJsonObject
        seed.getAsJsonObject("dal").getAsJsonArray("wlan").map { it.asJsonObject }.first { it["Index"].asInt == 6 }.addProperty("PskDisplay", "guest5-pass")
        // The edited seed goes to a temp file, deleted when the JVM exits, and is handed to
        // RouterStandIn as its starting state.
        val state = File.createTempFile("state-air", ".json").apply { deleteOnExit(); writeText(Gson().toJson(seed)) }
        RouterStandIn("air", state).use {
            val (activity, _) = startLoggedIn("air")
            val screen = openedScreen<NetworkFragment>(activity) { it.binding.mainWifiSsidOneSsid.text.toString() == "Home-WiFi" }
            screen.binding.btnGuestWifiType.performClick()
            assertEquals("guestpass123", screen.binding.guestWifiPwdOneSsid.text.toString())
            // Switching the view to the guest type is no edit, so Save stays hidden.
            assertFalse(screen.binding.btnSave.isShown)
        }
    }

    /** Starts the app with a saved controller: the reconnect path opens Home; then More → Wi-Fi. */
    private fun startLoggedIn(model: String): Pair<MainActivity, NavController> {
        // "air" selects NR5307 with Router1234; any other model selects WX5600-T0 with
        // Router1234!.
        val air = model == "air"
        AppUnderTest.saveController(if (air) "NR5307" else "WX5600-T0", "admin", if (air) "Router1234" else "Router1234!")
        val activity = AppUnderTest.launch().get()
        val nav = AppUnderTest.navController(activity)
        // Home must appear within 30 seconds before More is opened; otherwise the tab and menu
        // lookups would hit the wrong screen.
        assertTrue(settle(30_000) { nav.currentDestination?.id == ResourceIds.navigation_home })
        AppUnderTest.openTab(activity, ResourceIds.navigation_more)
        AppUnderTest.currentScreen<MoreFragment>(activity).binding.menuWifiArea.performClick()
        // Returned as a pair so tests can destructure both the activity and its NavController.
        return activity to nav
    }

    /** The screen the graph shows, once [ready] holds for it. */
    private inline fun <reified F : Fragment> openedScreen(activity: MainActivity, crossinline ready: (F) -> Boolean): F {
        // The navigation host is found by its id in the activity's fragment manager; the screens
        // live in its child manager.
        val host = activity.supportFragmentManager.findFragmentById(ResourceIds.nav_host_fragment_activity_main) as NavHostFragment
        // The as? cast gives null while another screen is primary, and takeIf also needs a view
        // and a true ready(), so settled keeps polling until all three hold.
        return settled { (host.childFragmentManager.primaryNavigationFragment as? F)?.takeIf { it.view != null && ready(it) } }
    }

    private fun <T : Any> settled(find: () -> T?): T {
        // found keeps the result of the last call to find. assertTrue fails the test unless settle
        // ends on a non-null result, so found is set when it is read below.
        var found: T? = null
        assertTrue(settle { find().also { found = it } != null })
        return found!!
    }
}
