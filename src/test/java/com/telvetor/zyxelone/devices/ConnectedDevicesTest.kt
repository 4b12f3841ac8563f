/*
 * Tests the connected-devices screens against Air and Mpro RouterStandIns: listing, search, the
 * LAN/Wi-Fi switch, rename and block. Most tests run inside onDeviceList, which resets the
 * database and the cached device lists, launches with a saved controller, waits for Home, switches
 * the bottom bar to the device list, runs the body and always destroys the activity. The helpers
 * read and drive the screen through the shared activity field and wait with settleFrames. The
 * block checks also ask the router itself through the app's repositories under runBlocking. The
 * rename-box test skips the router and opens the rename screen for a chosen device.
 */
package com.telvetor.zyxelone.devices

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.AppUnderTest.settleFrames
import com.telvetor.zyxelone.R
import com.telvetor.zyxelone.RouterStandIn
import com.telvetor.zyxelone.model.data.air.AirLanMACFilter
import com.telvetor.zyxelone.model.data.air.AirWiFiMACFilter
import com.telvetor.zyxelone.model.data.mpro.MproChangeIconNameInfo
import com.telvetor.zyxelone.model.data.mpro.MproGatewayInfo
import com.telvetor.zyxelone.model.data.sharedPreferences.EndDeviceInfo
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.mpro.MproApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.model.restful.RetrofitInstance
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.view.MainActivity
import com.telvetor.zyxelone.viewModel.SharedViewModel
import java.util.Base64
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import unnamed.DeviceFinder
import unnamed.ManualSetupStateViewModel
import unnamed.ResourceIds
import unnamed.ServerCallback

/** Connected devices (jobs 11-13): list and search, rename, block and unblock, on the stand-in router. */
@RunWith(RobolectricTestRunner::class)
class ConnectedDevicesTest {
    /**
     * Getters, so each use reads the current application and builds a new repository over it.
     */
    private val application get() = AppUnderTest.application
    private val preferences get() = SharedPreferencesRepository(application)
    /**
     * Set by openDeviceList or by the rename-box test; every view helper below reads it.
     */
    private lateinit var activity: Activity

    @Before
    fun fresh() {
        AppUnderTest.freshDatabase()
        AppUnderTest.wifiGatewayOnThisMachine()
    }

    @Test
    fun theListShowsTheRoutersHostsAndFiltersThemByAKeyword() {
        onDeviceList("air") {
            // Expected order is the RecyclerView's child order, not sorted names.
            assertEquals(listOf("Extender-1", "Pixel-7", "Tablet"), shownNames())
            search("pix")
            assertEquals(listOf("Pixel-7"), shownNames())
        }
        onDeviceList("mpro") {
            assertEquals(listOf("Kid's tablet", "Galaxy-S23"), shownNames())
            search("galaxy")
            assertEquals(listOf("Galaxy-S23"), shownNames())
        }
    }

    @Test
    fun aRenamedDeviceReadsBackRenamedInTheList() {
        // Each model gets its own fresh database and launch, because onDeviceList rebuilds both.
        for (model in listOf("air", "mpro")) onDeviceList(model) {
            // The last shown row is renamed, so the check below also covers a row that is not
            // first.
            val old = shownNames().last()
            openDetails(old)
            click(R.id.txt_device_name)
            // The rename box must be prefilled with the current name before it is overwritten.
            settleFrames { destination() == ResourceIds.navigation_device_rename && text(R.id.name_input) == old }
            activity.findViewById<EditText>(R.id.name_input).setText("Living room TV")
            click(R.id.txt_save)
            settleFrames { destination() == ResourceIds.navigation_device_list && "Living room TV" in shownNames() }
            assertTrue(old !in shownNames())
        }
    }

    @Test
    fun blockingAHostShowsItBlockedAndTheRoutersFilterHoldsItsMac() {
        onDeviceList("air") {
            // On Air the MAC must appear in each of the Wi-Fi filter lists at indexes 0, 1, 4 and
            // 5.
            blockAndUnblock("Pixel-7") { airWiFiFilterLists().all { "02:aa:00:00:00:11" in it } }
            click(R.id.img_back)
            settleFrames { destination() == ResourceIds.navigation_device_list && shownNames().isNotEmpty() }
            click(R.id.device_type_lan)
            // Only the LAN host is left once the LAN type is chosen.
            settleFrames { shownNames() == listOf("Office PC") }
            // For LAN the router keeps the MAC in its whitelist field; airLanFilterMacs reads only
            // the first filter object.
            blockAndUnblock("Office PC") { airLanFilterMacs().contains("02:aa:00:00:00:12") }
        }
        onDeviceList("mpro") {
            // Mpro keeps blocking as a flag per icon entry rather than in a MAC list.
            blockAndUnblock("Galaxy-S23") { mproBlockedMacs().contains("02:aa:00:00:00:22") }
        }
    }

    /** The LAN / Wi-Fi switch splits the hosts by connection type; search reads the name shown. */
    @Test
    fun theLanWiFiSwitchSplitsTheHostsAndSearchMatchesTheShownName() {
        onDeviceList("air") {
            click(R.id.device_type_lan)
            settleFrames { shownNames() == listOf("Office PC") }
            // Search matches the shown name only, so "desk" finds nothing here.
            search("desk")
            settleFrames { shownNames().isEmpty() }
            assertEquals(emptyList<String>(), shownNames())
            // Upper-case "OFFICE" still finds "Office PC", so matching ignores case.
            search("OFFICE")
            settleFrames { shownNames().isNotEmpty() }
            assertEquals(listOf("Office PC"), shownNames())
            click(R.id.device_type_wifi)
            // The Wi-Fi hosts again (the extender's row depends on which of the screen's loads last cached the list).
            settleFrames { shownNames().containsAll(listOf("Pixel-7", "Tablet")) && "Office PC" !in shownNames() }
            // Switching the connection type empties the search box.
            assertEquals("", text(R.id.search_edit_text))
        }
    }

    /** The rename box: empty is refused; Mpro takes printable ASCII without quotes, Air also takes ' and accents. */
    @Test
    fun theRenameBoxRefusesAnEmptyNameAndTheCharactersTheModelForbids() {
        // Each typed value is checked against the same index in kept; an empty string there means
        // the box refused the value. For example, "Kid's tablet" reads back as "" for MPRO but
        // unchanged for AIR, and the emoji is refused by both.
        val typed = listOf("Kids tablet", "Kid's tablet", "Café", "TV<1>", "TV \uD83D\uDCFA", "a|b")
        val kept = mapOf(
            "MPRO" to listOf("Kids tablet", "", "", "", "", ""),
            "AIR" to listOf("Kids tablet", "Kid's tablet", "Café", "", "", "")
        )
        for ((model, expected) in kept) {
            // The model type is written before launch, so the launched screens read it.
            preferences.modelType = model
            val controller = AppUnderTest.launch()
            activity = controller.get()
            // Waits until the app leaves the splash screen before navigating by hand.
            settleFrames { destination() != ResourceIds.navigation_splash }
            // No router is needed before Save: the screen is opened for a chosen device directly.
            ViewModelProvider(activity as FragmentActivity)[ManualSetupStateViewModel::class.java].selectedEndDevice =
                EndDeviceInfo(hostName = "Phone", currentHostName = "", macAddress = "02:aa:00:00:00:99")
            AppUnderTest.navController(activity).navigate(ResourceIds.navigation_device_rename)
            // The box is prefilled from the chosen device before the typing checks start.
            settleFrames { text(R.id.name_input) == "Phone" }

            val input = activity.findViewById<EditText>(R.id.name_input)
            // Each value is set and read back at once, so a refused value shows as the box's empty
            // text.
            assertEquals(expected, typed.map { input.setText(it); input.text.toString() })
            input.setText("")
            click(R.id.txt_save)
            // An empty name is not saved; the layout shows the name error instead.
            assertEquals(application.getString(R.string.error_device_name),
                activity.findViewById<TextInputLayout>(R.id.name_input_layout).error)
            // The activity is torn down before the next model launches a new one.
            controller.pause().stop().destroy()
        }
    }

    /** Runs [body] on the device-list tab of a fresh start with the stand-in router of [model]. */
    private fun onDeviceList(model: String, body: () -> Unit) = RouterStandIn(model).use {
        AppUnderTest.freshDatabase()
        // Empty caches make the list load from the router, and "WiFi" makes it start on the Wi-Fi
        // hosts.
        preferences.apply { endDeviceList = ""; endDeviceLanList = ""; endDeviceWiFiList = ""; selectedDeviceConnectionType = "WiFi" }
        val controller = openDeviceList(model)
        try {
            body()
        } finally {
            controller.pause().stop().destroy()
        }
    }

    /** Launches the app with a saved controller: the reconnect path opens Home, then the bottom bar the device list. */
    private fun openDeviceList(model: String): ActivityController<MainActivity> {
        val air = model == "air"
        // The credentials differ per model and must match the RouterStandIn's accounts.
        AppUnderTest.saveController(if (air) "NR5307" else "WX5600-T0", "admin", if (air) "Router1234" else "Router1234!")
        val controller = AppUnderTest.launch()
        activity = controller.get()
        // Up to 30 s, because the reconnect path logs in before Home appears.
        settleFrames(30_000) { destination() == ResourceIds.navigation_home }
        activity.findViewById<BottomNavigationView>(ResourceIds.nav_view).selectedItemId = ResourceIds.navigation_device_list
        // Rows shown and the loading dialog closed, so the first assertions read a finished list.
        settleFrames { shownNames().isNotEmpty() && !loading() }
        return controller
    }

    /** Blocks the host from its details, checks the screen and the router, then unblocks it. */
    private fun blockAndUnblock(name: String, routerHoldsIt: () -> Boolean) {
        openDetails(name)
        // This label is expected while the host is blocked; the unblock label is expected
        // afterwards.
        val blocked = application.getString(R.string.devices_detail_block)
        // The screen shows the state it reads back after the write, once the list has reloaded.
        toggleBlock()
        settleFrames(30_000) { !loading() }
        assertEquals(blocked, text(R.id.txt_block_status))
        // Both the screen's switch and the router's stored state must agree.
        assertTrue(switchChecked() && routerHoldsIt())
        toggleBlock()
        settleFrames(30_000) { !loading() }
        assertEquals(application.getString(R.string.devices_detail_unblock), text(R.id.txt_block_status))
        assertTrue(!switchChecked() && !routerHoldsIt())
    }

    private fun openDetails(name: String) {
        // row throws if no attached row shows that name, so only visible hosts can be opened.
        row(name).performClick()
        settleFrames(20_000) { destination() == ResourceIds.navigation_device_details && !loading() }
        assertEquals(name, text(R.id.txt_device_name))
    }

    /** A user's touch, then the toggle: the screen reacts only to a touched switch. */
    private fun toggleBlock() {
        val switch = activity.findViewById<Switch>(R.id.switch_block)
        val now = SystemClock.uptimeMillis()
        switch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // The down event has no matching up, so only this assignment changes the switch.
        switch.isChecked = !switch.isChecked
    }

    private fun airWiFiFilterLists() = runBlocking {
        val filter = (AirApiRepository(application).getWiFiMACFilter() as ApiResult.Success<*>).data as AirWiFiMACFilter
        // The cast fails unless the call returned Success; one MAC list is returned per checked
        // filter index.
        listOf(0, 1, 4, 5).map { filter.Object[it].list }
    }

    private fun airLanFilterMacs() = runBlocking {
        val filter = (AirApiRepository(application).getLanMACFilter() as ApiResult.Success<*>).data as AirLanMACFilter
        filter.Object[0].whitelist.map { it.MACAddress }
    }

    private fun mproBlockedMacs() = runBlocking {
        val icons = (MproApiRepository(application).getChangeIconNameInfo() as ApiResult.Success<*>).data as MproChangeIconNameInfo
        // Blocked MACs are the entries whose Internet_Blocking_Enable is true.
        icons.Object.filter { it.Internet_Blocking_Enable }.map { it.MacAddress }
    }

    private fun search(keyword: String) {
        activity.findViewById<EditText>(R.id.search_edit_text).setText(keyword)
        // A condition that is always true just runs the pending frames once, so the filtered list
        // is drawn.
        settleFrames { true }
    }

    private fun shownNames(): List<String> {
        // Returns an empty list when no list view is on screen, for example during navigation.
        val list = activity.findViewById<RecyclerView>(R.id.device_recycler_view) ?: return emptyList()
        // Only attached children are read, so rows scrolled out of view are not counted.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txt_device_name).text.toString() }
    }

    private fun row(name: String) = activity.findViewById<RecyclerView>(R.id.device_recycler_view).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txt_device_name).text.toString() == name }
    }

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
    }

    /**
     * Null when the view is not on the current screen, which lets waits compare safely.
     */
    private fun text(id: Int): String? = activity.findViewById<TextView>(id)?.text?.toString()

    private fun switchChecked() = activity.findViewById<Switch>(R.id.switch_block).isChecked

    /** MainActivity's loading dialog is up (showLoading until hideLoading). */
    private fun loading() = ViewModelProvider(activity as FragmentActivity)[SharedViewModel::class.java].readyState.value == true

    private fun destination() = AppUnderTest.navController(activity).currentDestination?.id

}
