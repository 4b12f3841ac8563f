/*
 * Covers the own-devices screens reached from More (list, details, rename, reboot and reset
 * countdowns, firmware upgrade, LED switch and connected-device lists) against an Air or Mpro
 * RouterStandIn, plus the router web page. onOwnDevices starts the router, resets the database,
 * saves a login, launches MainActivity, waits for Home, opens the device list and runs the test
 * body with the router. It tears the activity down when the body ends. The activity and controller
 * fields it sets are what every helper reads. Checks combine what the screens show, the request
 * lines the router recorded, and the app's database; waits go through settleFrames on destination,
 * the loading flag and shown text.
 */
package com.telvetor.zyxelone.owndevices

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.AppUnderTest.currentScreen
import com.telvetor.zyxelone.AppUnderTest.openTab
import com.telvetor.zyxelone.AppUnderTest.settleFrames
import com.telvetor.zyxelone.R
import com.telvetor.zyxelone.RouterStandIn
import com.telvetor.zyxelone.view.MainActivity
import com.telvetor.zyxelone.model.database.RoomInstance
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.view.common.shareBottomDialog.ShareBottomDialogFragment
import com.telvetor.zyxelone.view.more.zyxeldevice.GuiWebViewFragment
import com.telvetor.zyxelone.view.more.zyxeldevice.TelvetorDeviceAllConnectedListFragment
import com.telvetor.zyxelone.view.more.zyxeldevice.TelvetorDeviceDetailsFragment
import com.telvetor.zyxelone.view.more.zyxeldevice.TelvetorDeviceLedLightsFragment
import com.telvetor.zyxelone.view.more.zyxeldevice.TelvetorDeviceListFragment
import com.telvetor.zyxelone.view.more.zyxeldevice.TelvetorDeviceRenameFragment
import com.telvetor.zyxelone.viewModel.SharedViewModel
import com.google.gson.JsonParser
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
import org.robolectric.android.controller.ActivityController
import unnamed.ManualSetupStateViewModel
import unnamed.ResourceIds

/** Own devices (jobs 15 to 20): the router and its extenders from More, on the stand-in router. */
@RunWith(RobolectricTestRunner::class)
class OwnDevicesTest {
    /**
     * A getter, so AppUnderTest.application is read on each use rather than once when the test
     * instance is built.
     */
    private val application get() = AppUnderTest.application
    /**
     * Set by onOwnDevices or the web-page test and replaced by recreate; every helper reads it, so
     * using a helper before it is set throws.
     */
    private lateinit var activity: FragmentActivity
    private lateinit var controller: ActivityController<MainActivity>

    /**
     * Runs before each test; onOwnDevices also resets the database itself, because one test can
     * call it twice.
     */
    @Before
    fun fresh() {
        AppUnderTest.freshDatabase()
        AppUnderTest.wifiGatewayOnThisMachine()
    }

    /**
     * Jobs 15 and 16: the list shows the router and its extenders; an extender's and the router's
     * details, and a rename that reads back (Air: lanhosts / snmp, Mpro: icon name / system info).
     */
    @Test
    fun theListShowsTheRouterAndItsExtendersAndARenameReadsBack() {
        // Air first, then Mpro; each onOwnDevices call starts its own router, database state and
        // activity.
        onOwnDevices("air") { router ->
            assertEquals(listOf(application.getString(R.string.odido_controller), "Extender-1"), shownNames())
            renameFromDetails(1, "Extender-1", "Attic")
            // requests holds the router's request lines as method and path, so a PUT to the
            // lanhosts oid shows the extender rename reached the router.
            assertTrue(router.requests.any { it.startsWith("PUT /cgi-bin/DAL?oid=lanhosts") })
            renameFromDetails(0, application.getString(R.string.odido_controller), "Home router", operator = "Example Mobile")
            assertTrue(router.requests.any { it.startsWith("PUT /cgi-bin/DAL?oid=snmp") })
        }
        onOwnDevices("mpro") { router ->
            assertEquals(listOf("WX5600-T0", "WX3100-T0"), shownNames())
            renameFromDetails(1, "WX3100-T0", "Attic")
            // Any method other than GET on the Change_Icon_Name path counts as the write.
            assertTrue(router.requests.any { it.contains("/TR181/Value/Device.X_TELVETOR_Change_Icon_Name.") && !it.startsWith("GET") })
            renameFromDetails(0, "WX5600-T0", "Home router")
            assertTrue(router.requests.any { it.startsWith("PUT /TR181/Value/Device.X_TELVETOR_System_Info.") })
        }
    }

    /** Opens the device at [index], checks its name (and the router's [operator]), renames it, and finds the new name on the details and in the list. */
    private fun renameFromDetails(index: Int, name: String, newName: String, operator: String? = null) {
        // Opens the device at list index index and waits until its details show a name.
        openDetails(index)
        assertEquals(name, details().binding.textView7.text.toString())
        operator?.let { assertEquals(it, details().binding.textView8.text.toString()) }
        details().binding.textView7.performClick()
        // Waits for the rename screen with the current name already filled in.
        settleFrames { destination() == ResourceIds.navigation_telvetor_device_rename && renameScreen().binding.nameEditText.text.toString() == name }
        // The character filter: Mpro refuses the apostrophe and non-ASCII, both refuse < > " ` ^ $ | & ;
        val air = SharedPreferencesRepository(application).modelType == "AIR"
        for ((typed, airKeeps) in listOf("Kid's Café" to true, "TV <1>" to false, "Office PC" to true)) {
            renameScreen().binding.nameEditText.setText(typed)
            // Each rejected entry clears the field rather than dropping characters. For example,
            // on Mpro "Kid's Café" becomes "", while "Office PC" is kept on both models and "TV
            // <1>" on neither.
            val kept = if (air && airKeeps || typed == "Office PC") typed else ""
            assertEquals(kept, renameScreen().binding.nameEditText.text.toString())
        }
        renameScreen().binding.nameEditText.setText("")
        renameScreen().binding.saveButton.performClick()
        // Saving an empty name puts the error_device_name text on the input layout instead of
        // leaving the screen.
        assertEquals(application.getString(R.string.error_device_name), renameScreen().binding.nameInputLayout.error)
        renameScreen().binding.nameEditText.setText(newName)
        renameScreen().binding.saveButton.performClick()
        // After the save the app returns to the details, which must show the new name with no
        // loading dialog up; 20 seconds covers the router round trip.
        settleFrames(20_000) { destination() == ResourceIds.navigation_telvetor_device_details && !loading() && details().binding.textView7.text.toString() == newName }
        details().binding.imageView1.performClick()
        // getOrNull lets the wait keep polling while the list is shorter than index.
        settleFrames(20_000) { destination() == ResourceIds.navigation_telvetor_device_list && !loading() && shownNames().getOrNull(index) == newName }
    }

    /**
     * Jobs 17 and 18: a single extender's reboot / reset and the whole mesh's reboot / reset go
     * through the countdown (45 s for an extender, 120 s for all) to the list, to the reconnect
     * and Home, or (reset all) to Welcome with the saved login gone.
     */
    @Test
    fun rebootAndResetGoThroughTheCountdown() {
        onOwnDevices("air") { router ->
            openDetails(1)
            // containerLayout on an extender's details opens the reboot confirmation; the request
            // checked below is MeshOneDevReboot.
            details().binding.containerLayout.performClick()
            confirm()
            countdown(R.string.countdown_loading_reboot_title, 45)
            // The single-device countdown of 45 seconds ends back on the list, with both devices
            // shown again.
            settleFrames(20_000) { destination() == ResourceIds.navigation_telvetor_device_list && shownNames().size == 2 && !loading() }
            assertTrue(router.requests.any { it.startsWith("POST /cgi-bin/MeshOneDevReboot") })

            currentScreen<TelvetorDeviceListFragment>(activity).binding.deviceRebootAllArea.performClick()
            confirm()
            // Rebooting the whole mesh uses the 120-second countdown and then reconnects to Home.
            countdown(R.string.countdown_loading_reboot_all_title, 120)
            settleFrames(60_000) { destination() == ResourceIds.navigation_home && !loading() }
            assertTrue(router.requests.any { it.startsWith("POST /cgi-bin/MeshReboot") })

            // Home is where the reboot-all path ends, so the list is reopened from More before the
            // reset.
            openOwnDevices()
            currentScreen<TelvetorDeviceListFragment>(activity).binding.txtDeviceResetAll.performClick()
            confirm()
            countdown(R.string.countdown_loading_reset_all_title, 120)
            settleFrames { destination() == ResourceIds.navigation_welcome }
            assertTrue(router.requests.any { it.startsWith("POST /cgi-bin/MeshResetAllSetting") })
            // After a reset of all devices the app's device table is empty, so the saved login is
            // gone.
            assertTrue(runBlocking { RoomInstance.getDatabase(application).getDeviceInfoDao().getAll() }.isEmpty())
        }
        onOwnDevices("mpro") { router ->
            openDetails(1)
            // textView15 on an Mpro extender's details starts the reset of that one device.
            details().binding.textView15.performClick()
            confirm()
            countdown(R.string.countdown_loading_reset_title, 45)
            // After the reset only the router is listed.
            settleFrames(20_000) { destination() == ResourceIds.navigation_telvetor_device_list && shownNames() == listOf("WX5600-T0") && !loading() }
            // The device= parameter marks a request aimed at one device; the reboot below is
            // checked for its absence.
            assertTrue(router.requests.any { it.startsWith("POST /MeshResetAllSetting?") && "device=" in it })

            openDetails(0)
            // Rotated, the details ask for the device list again; reboot is tapped before it is back.
            router.whilePaused {
                // recreate replaces activity, so details() after it reads the screen in the new
                // activity.
                recreate()
                details().binding.containerLayout.performClick()
            }
            confirm()
            countdown(R.string.countdown_loading_reboot_all_title, 120)
            settleFrames(90_000) { destination() == ResourceIds.navigation_home && !loading() }
            assertTrue(router.requests.any { it.startsWith("POST /MeshReboot?") && "device=" !in it })
        }
    }

    /** Job 19: the Air router's firmware upgrade request reaches the router, then the countdown names the version. */
    @Test
    fun airFirmwareUpgradeReachesTheRouter() {
        onOwnDevices("air") { router ->
            openDetails(0)
            // The update row shows only for a device whose FWUpdateNotify is set; its link is clicked as it stands.
            details().binding.textView29.performClick()
            // The upgrade request leads to the countdown screen; its title then names the firmware
            // update.
            settleFrames(20_000) { destination() == ResourceIds.navigation_countdown_loading }
            assertTrue(router.requests.any { it.startsWith("GET /cgi-bin/Online_Firmware_Upgrade?action=online") })
            assertEquals(application.getString(R.string.countdown_loading_update_fw_title), text(R.id.title_text))
        }
    }

    /** Job 20: the Mpro LED switch shows the router's LED state, and a touched switch changes it; it reads back. */
    @Test
    fun mproLedSwitchChangesTheRoutersLeds() {
        onOwnDevices("mpro") { router ->
            openDetails(0)
            // The details show the "on" text before the switch is opened, matching the LED state
            // the router reports.
            assertEquals(application.getString(R.string.my_telvetor_devices_detail_led_lights_on), details().binding.textView4.text.toString())
            details().binding.textView4.performClick()
            // Waits for the LED screen with the switch checked, which is the router's state.
            settleFrames { destination() == ResourceIds.navigation_telvetor_device_led_lights && !loading() && ledSwitch().isChecked }
            val now = SystemClock.uptimeMillis()
            // A touch down at (0, 0) comes before the checked state is set, so the change follows
            // a touch as it would for a user.
            ledSwitch().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            ledSwitch().isChecked = false
            // The change is written to the router as a PUT to MultiObjects.
            settleFrames { !loading() && router.requests.any { it.startsWith("PUT /TR181/Value/MultiObjects") } }
            currentScreen<TelvetorDeviceLedLightsFragment>(activity).binding.backButton.performClick()
            settleFrames(20_000) { destination() == ResourceIds.navigation_telvetor_device_details && !loading() }
            // Back on the details, the text reads "off", loaded from the router.
            assertEquals(application.getString(R.string.my_telvetor_devices_detail_led_lights_off), details().binding.textView4.text.toString())
            details().binding.textView4.performClick()
            settleFrames { destination() == ResourceIds.navigation_telvetor_device_led_lights && !loading() }
            // Reopening the LED screen shows the switch unchecked, read back from the router.
            assertFalse(ledSwitch().isChecked)
        }
    }

    /**
     * Job 15: the router's details list three of its connected devices; with more, the full list
     * opens, is searched by the shown name, and a device opens its details.
     */
    @Test
    fun theRoutersConnectedDevicesAndTheirFullList() {
        // The edited Mpro seed goes into a temp file that is deleted at JVM exit.
        val state = File.createTempFile("state-mpro", ".json").apply { deleteOnExit() }
        val seed = JsonParser.parseString(File("stubs/router/state-mpro.json").readText()).asJsonObject
        val hosts = seed.getAsJsonObject("Device").getAsJsonObject("Hosts").getAsJsonArray("Host")
        for ((mac, name) in listOf("02:aa:00:00:00:31" to "Laptop", "02:aa:00:00:00:32" to "Printer")) {
            // Two hosts are added as deep copies of the entry at index 2, each with its own MAC
            // and HostName, so the router has more connected devices than the details show.
            hosts.add(hosts[2].deepCopy().asJsonObject.apply { addProperty("PhysAddress", mac); addProperty("HostName", name) })
        }
        state.writeText(seed.toString())
        onOwnDevices("mpro", state) {
            openDetails(0)
            // The details list three connected devices; textView1 is the way into the full list.
            settleFrames { connectedNames(details().binding.recyclerView).size == 3 }
            assertEquals(View.VISIBLE, details().binding.textView1.visibility)
            details().binding.textView1.performClick()
            val all = { currentScreen<TelvetorDeviceAllConnectedListFragment>(activity).binding.recyclerView }
            // The full list holds four connected devices in this seed.
            settleFrames { destination() == ResourceIds.navigation_telvetor_device_all_connected_devices && connectedNames(all()).size == 4 }
            // The query "print" is set without submitting and still leaves only "Printer", so the
            // search ignores case.
            currentScreen<TelvetorDeviceAllConnectedListFragment>(activity).binding.searchView.setQuery("print", false)
            settleFrames { connectedNames(all()) == listOf("Printer") }
            // A row in the full list opens the general device details destination, not the
            // own-device details.
            all().getChildAt(0).performClick()
            settleFrames { destination() == ResourceIds.navigation_device_details }
        }
    }

    /** Job 38: the router's web page opens in the web view (nothing in the code posts its address, so it is set here). */
    @Test
    fun theWebPageLoadsTheRoutersAddress() {
        // No login is saved, so the app starts on Welcome.
        val controller = AppUnderTest.launch()
        activity = controller.get()
        settleFrames { destination() == ResourceIds.navigation_welcome }
        // guiAddress is set on the activity-scoped view model before navigating, so the web view
        // screen finds it when it opens.
        ViewModelProvider(activity)[ManualSetupStateViewModel::class.java].guiAddress = "https://127.0.0.1/"
        AppUnderTest.navController(activity).navigate(ResourceIds.navigation_gui_web_view)
        settleFrames { destination() == ResourceIds.navigation_gui_web_view && currentScreen<Fragment>(activity).view != null }
        // The Robolectric shadow of the WebView records the last URL passed to it.
        assertEquals("https://127.0.0.1/", shadowOf(currentScreen<GuiWebViewFragment>(activity).binding.webView).lastLoadedUrl)
        controller.pause().stop().destroy()
    }

    private fun connectedNames(list: RecyclerView): List<String> =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txt_device_name).text.toString() }

    private fun ledSwitch() = currentScreen<TelvetorDeviceLedLightsFragment>(activity).binding.ledSwitch

    /** Presses the confirmation dialog's button. */
    private fun confirm() {
        // The current screen is captured before the dialog opens; the dialog lives in that
        // screen's parent fragment manager.
        val screen = currentScreen<Fragment>(activity)
        val dialog = { screen.parentFragmentManager.findFragmentByTag("ShareBottomSheetDialogFragment") as ShareBottomDialogFragment? }
        // Waits until the dialog is actually showing before its button is looked up.
        settleFrames { dialog()?.dialog?.isShowing == true }
        dialog()!!.dialog!!.findViewById<View>(R.id.btn_positive).performClick()
    }

    /** Waits for the countdown screen with [title], then lets [seconds] pass. */
    private fun countdown(title: Int, seconds: Long) {
        settleFrames(20_000) { destination() == ResourceIds.navigation_countdown_loading }
        assertEquals(application.getString(title), text(R.id.title_text))
        // Advances the main looper one second past the countdown, for example 46 seconds for a
        // 45-second countdown, so its end is reached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds + 1))
    }

    /**
     * Null when the activity has no view with that id.
     */
    private fun text(id: Int): String? = activity.findViewById<TextView>(id)?.text?.toString()

    private fun openDetails(index: Int) {
        // The index is the position among the list's attached rows.
        activity.findViewById<RecyclerView>(R.id.device_list_view).getChildAt(index).performClick()
        // A non-empty name means the details have loaded their data.
        settleFrames(20_000) { destination() == ResourceIds.navigation_telvetor_device_details && !loading() && details().binding.textView7.text.isNotEmpty() }
    }

    /** A rotation: the activity and its screens are made again. */
    private fun recreate() {
        // The ActivityController rebuilds the activity; activity is reassigned so the helpers read
        // the new one.
        activity = controller.recreate().get()
    }

    private fun details(): TelvetorDeviceDetailsFragment = currentScreen(activity)

    private fun renameScreen(): TelvetorDeviceRenameFragment = currentScreen(activity)

    /** Opens Home with a saved controller, then More and its own-devices entry. */
    private fun onOwnDevices(model: String, state: File? = null, body: (RouterStandIn) -> Unit) = RouterStandIn(model, state).use { router ->
        AppUnderTest.freshDatabase()
        val air = model == "air"
        // "air" uses NR5307 with Router1234; any other model uses WX5600-T0 with Router1234!.
        AppUnderTest.saveController(if (air) "NR5307" else "WX5600-T0", "admin", if (air) "Router1234" else "Router1234!")
        controller = AppUnderTest.launch()
        activity = controller.get()
        try {
            // Allows up to 60 seconds for the login path to reach Home with no loading dialog up.
            settleFrames(60_000) { destination() == ResourceIds.navigation_home && !loading() }
            openOwnDevices()
            body(router)
        } finally {
            controller.pause().stop().destroy()
        }
    }

    private fun openOwnDevices() {
        openTab(activity, ResourceIds.navigation_more)
        activity.findViewById<View>(R.id.menu_telvetor_devices_area).performClick()
        // Waits until the list has rows and loading has finished, so tests can index the list
        // right away.
        settleFrames(30_000) { destination() == ResourceIds.navigation_telvetor_device_list && shownNames().isNotEmpty() && !loading() }
    }

    private fun shownNames(): List<String> {
        // Returns an empty list when the list view is not on screen, so waits keep polling instead
        // of throwing.
        val list = activity.findViewById<RecyclerView>(R.id.device_list_view) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.host_name_text).text.toString() }
    }

    /** MainActivity's loading dialog is up (showLoading until hideLoading). */
    private fun loading() = ViewModelProvider(activity)[SharedViewModel::class.java].readyState.value == true

    /**
     * Null when the NavController has no current destination.
     */
    private fun destination() = AppUnderTest.navController(activity).currentDestination?.id
}
