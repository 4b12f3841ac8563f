package com.telvetor.zyxelone.extender

import android.Manifest
import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.R
import com.telvetor.zyxelone.RouterStandIn
import com.telvetor.zyxelone.home.HomeSession
import com.telvetor.zyxelone.model.data.air.AirWiFiEasyMeshTopologyInfo
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.mpro.MproApiRepository
import com.telvetor.zyxelone.model.data.mpro.MproChangeIconNameInfo
import com.telvetor.zyxelone.model.data.sharedPreferences.CurrentWiFiInfo
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.view.MainActivity
import java.io.File
import com.telvetor.zyxelone.view.common.shareBottomDialog.ShareBottomDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.ResourceIds

/** Job 23 from the app's start: Home's mesh button, the install tips, the WPS pairing, its naming and placement. */
@RunWith(RobolectricTestRunner::class)
class ExtenderSetupTest {
    @Before
    fun fresh() {
        AppUnderTest.freshDatabase()
        AppUnderTest.wifiGatewayOnThisMachine()
    }

    @Test
    fun homesExtendNetworkButtonLeadsThroughTheTipsToTheWpsPairing() = RouterStandIn("air").use {
        AppUnderTest.saveController(model = "NR5307", username = "admin", password = "Router1234")
        val controller = openHome()
        walkTipsToWps(controller)
        controller.pause().stop().destroy()
        Unit
    }

    @Test
    fun homesNewExtenderFoundDialogLeadsToNamingAndPlacement() = RouterStandIn("air", seed("air") { st ->
        st.getAsJsonObject("dal").getAsJsonArray("wifi_easy_mesh_topology")[0].asJsonObject.getAsJsonArray("Topology")[0]
            .asJsonObject.getAsJsonArray("Clients")[0].asJsonObject.addProperty("RSSI", "-90")
    }).use {
        PhoneWifi.address = "192.168.1.11"
        AppUnderTest.saveController(model = "NR5307", username = "admin", password = "Router1234")
        HomeSession.preferences.firstDeviceFound = true // Extender-1 is not paired in this phone's database yet
        val controller = HomeSession.openHome()
        var dialog: ShareBottomDialogFragment? = null
        assertTrue(AppUnderTest.settle(20_000) {
            dialog = HomeSession.home(controller)?.childFragmentManager?.fragments?.filterIsInstance<ShareBottomDialogFragment>()?.lastOrNull()
            dialog?.view != null
        })
        dialog!!.view!!.findViewById<View>(ResourceIds.btn_positive).performClick()
        // Paired by cable before (the default connect type): five placement slides.
        nameAndPlace(controller, "Extender-1", 5, "This spot is good")
        val topology = runBlocking { (AirApiRepository(AppUnderTest.application).getWifiEasyMeshTopology() as ApiResult.Success<*>).data as AirWiFiEasyMeshTopologyInfo }
        assertEquals("Hallway", topology.Object[0].Topology.single { it.AL_MAC == "02:10:18:00:00:02" }.curHostName)
        controller.pause().stop().destroy()
        Unit
    }

    /** From the naming screen on: the found extender's name, its new name, then placement until the spot is graded. */
    @Test
    fun theWpsPathOfAnAirRouterPairsNamesAndPlacesTheNewExtender() = RouterStandIn("air", seed("air") { st ->
        // The phone (192.168.1.11) hears the router at -80 dBm where the extender will stand.
        st.getAsJsonObject("dal").getAsJsonArray("wifi_easy_mesh_topology")[0].asJsonObject.getAsJsonArray("Topology")[0]
            .asJsonObject.getAsJsonArray("Clients")[0].asJsonObject.addProperty("RSSI", "-80")
    }).use {
        PhoneWifi.address = "192.168.1.11"
        AppUnderTest.saveController(model = "NR5307", username = "admin", password = "Router1234")
        val controller = openHome()
        walkTipsToWps(controller)
        nameAndPlace(controller, "Extender-2", 3, "This is a great spot")
        val topology = runBlocking { (AirApiRepository(AppUnderTest.application).getWifiEasyMeshTopology() as ApiResult.Success<*>).data as AirWiFiEasyMeshTopologyInfo }
        assertEquals("Hallway", topology.Object[0].Topology.single { it.AL_MAC == "02:10:18:00:00:03" }.curHostName)
        // Placed there, the phone's Wi-Fi scan hears only a neighbour's network: the lost-connection screen.
        placeAndPowerUp(controller, listOf("Neighbours"))
        assertTrue(AppUnderTest.settle { destination(controller) == ResourceIds.navigation_extender_lost_connection_trouble_shooting && screen(controller) != null })
        // Back on the home Wi-Fi, try again: the power-up tips open at the signal test.
        hear(controller, listOf("Neighbours", homeSsid()))
        screen(controller)!!.findViewById<View>(R.id.btn_try_again).performClick()
        assertTrue(AppUnderTest.settle { destination(controller) == ResourceIds.navigation_extender_power_up_tips && screen(controller) != null })
        testSignal(controller)
        // The new extender hears the router at -80 dBm (the seed's WPS entry): a poor signal; move it (or finish).
        assertEquals("Poor signal", analysedTitle(controller))
        assertEquals("Finish installation", screen(controller)!!.findViewById<TextView>(R.id.btn_signal_result_secondary).text.toString())
        screen(controller)!!.findViewById<View>(R.id.btn_signal_result_main).performClick()
        // The reposition tips' signal test: poor again after them, so troubleshooting is offered.
        assertTrue(AppUnderTest.settle { destination(controller) == ResourceIds.navigation_extender_reposition_tips && screen(controller) != null })
        testSignal(controller, 4)
        assertEquals("Poor signal", analysedTitle(controller))
        // Its help center button opens the community page.
        screen(controller)!!.findViewById<View>(R.id.btn_signal_result_secondary).performClick()
        assertEquals("https://community.example/community", shadowOf(controller.get()).nextStartedActivity?.dataString)
        screen(controller)!!.findViewById<View>(R.id.btn_signal_result_main).performClick()
        assertTrue(AppUnderTest.settle { destination(controller) == ResourceIds.navigation_extender_troubleshooting_tips && screen(controller) != null })
        controller.pause().stop().destroy()
        Unit
    }

    @Test
    fun theWpsPathOfAnMproRouterPairsNamesAndPlacesTheNewExtender() = RouterStandIn("mpro", seed("mpro") { }).use {
        PhoneWifi.address = "192.168.1.22" // Galaxy-S23, whose signal the router rates Good
        AppUnderTest.saveController(model = "WX5600-T0", username = "admin", password = "Router1234!")
        val controller = openHome()
        walkTipsToWps(controller)
        nameAndPlace(controller, "WX3100-T0", 3, "This is a great spot")
        val names = runBlocking { (MproApiRepository(AppUnderTest.application).getChangeIconNameInfo() as ApiResult.Success<*>).data as MproChangeIconNameInfo }
        assertEquals("Hallway", names.Object.single { it.MacAddress == "02:10:19:00:00:03" }.HostName)
        // Placed there, the phone hears the home Wi-Fi; the router rates the new extender's signal Good.
        placeAndPowerUp(controller, listOf("Neighbours", homeSsid()))
        assertEquals("Good signal", analysedTitle(controller))
        // Finishing asks about dead zones; yes shows the placed extender's result.
        screen(controller)!!.findViewById<View>(R.id.btn_signal_result_main).performClick()
        assertTrue(AppUnderTest.settle { destination(controller) == ResourceIds.navigation_extender_dead_zone_handle && screen(controller) != null })
        screen(controller)!!.findViewById<View>(R.id.first_button).performClick()
        assertTrue(AppUnderTest.settle { destination(controller) == ResourceIds.navigation_extender_signal_result && screen(controller) != null })
        assertEquals("The extender is placed", screen(controller)!!.findViewById<TextView>(R.id.txt_signal_result_title).text.toString())
        controller.pause().stop().destroy()
        Unit
    }

    @Test
    fun aFailedWpsPairingShowsTheSomethingWrongScreens() = RouterStandIn("air", seed("air") { }, listOf("--wps", "fail")).use {
        AppUnderTest.saveController(model = "NR5307", username = "admin", password = "Router1234")
        val controller = openHome()
        walkTipsToWps(controller)
        assertTrue(settleWithClock(40_000) { destination(controller) == ResourceIds.navigation_extender_something_wrong && screen(controller) != null })
        screen(controller)!!.findViewById<View>(R.id.btn_tips).performClick()
        assertTrue(AppUnderTest.settle { destination(controller) == ResourceIds.navigation_extender_something_wrong_tips && screen(controller) != null })
        // The WPS tips: five slides, the first one open.
        val pager = screen(controller)!!.findViewById<ViewPager>(R.id.viewPager)
        assertTrue(AppUnderTest.settle { pager.adapter?.count == 5 })
        assertEquals(0, pager.currentItem)
        controller.pause().stop().destroy()
        Unit
    }

    private fun nameAndPlace(controller: ActivityController<MainActivity>, foundName: String, slides: Int, grade: String) = PhoneWifi.start().use {
        assertTrue(settleWithClock(60_000) { destination(controller) == ResourceIds.navigation_extender_name_mesh && screen(controller) != null })
        val name = screen(controller)!!.findViewById<EditText>(R.id.edit_mesh_name)
        assertTrue(AppUnderTest.settle { name.text.toString() == foundName })
        name.setText("Hallway")
        screen(controller)!!.findViewById<View>(R.id.btn_save).performClick()
        // The finish screen moves on after a second.
        assertTrue(settleWithClock { destination(controller) == ResourceIds.navigation_extender_reposition && screen(controller) != null })
        screen(controller)!!.findViewById<View>(R.id.placement_tips_button).performClick()
        assertTrue(AppUnderTest.settle { destination(controller) == ResourceIds.navigation_extender_placement_tips && screen(controller) != null })
        val pager = screen(controller)!!.findViewById<ViewPager>(R.id.viewPager)
        assertTrue(AppUnderTest.settle { pager.adapter?.count == slides })
        for (page in 0 until slides) {
            assertTrue(AppUnderTest.settle { pager.findViewWithTag<View>(page) != null && pager.currentItem == page })
            pager.findViewWithTag<View>(page).findViewById<View>(R.id.txt_next).performClick()
        }
        assertTrue(AppUnderTest.settle { destination(controller) == ResourceIds.navigation_extender_find_best_location && screen(controller) != null })
        screen(controller)!!.findViewById<View>(R.id.btn_action).performClick()
        val title = screen(controller)!!.findViewById<TextView>(R.id.title_text)
        assertTrue(AppUnderTest.settle(20_000) { title.text.toString() == grade })
    }

    /** The graded spot taken: the power-up tips, then their signal test with the phone's Wi-Fi scan hearing [heard]. */
    private fun placeAndPowerUp(controller: ActivityController<MainActivity>, heard: List<String>) {
        screen(controller)!!.findViewById<View>(R.id.btn_action).performClick()
        assertTrue(AppUnderTest.settle { destination(controller) == ResourceIds.navigation_extender_power_up_tips && screen(controller) != null })
        shadowOf(AppUnderTest.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        hear(controller, heard)
        testSignal(controller)
    }

    /** The power-up (or reposition) slides' next buttons up to the last slide, then its signal test. */
    private fun testSignal(controller: ActivityController<MainActivity>, slides: Int = 3) {
        val pager = screen(controller)!!.findViewById<ViewPager>(R.id.viewPager)
        assertTrue(AppUnderTest.settle { pager.adapter?.count == slides && pager.findViewWithTag<View>(pager.currentItem) != null })
        while (pager.currentItem < slides - 1) {
            val page = pager.currentItem
            pager.findViewWithTag<View>(page).findViewById<View>(R.id.txt_next).performClick()
            assertTrue(AppUnderTest.settle { pager.currentItem == page + 1 && pager.findViewWithTag<View>(page + 1) != null })
        }
        pager.findViewWithTag<View>(slides - 1).findViewById<View>(R.id.btn_main_action).performClick()
    }

    /** The title of the result the analyzing screen leads to. */
    private fun analysedTitle(controller: ActivityController<MainActivity>): String {
        assertTrue(settleWithClock(20_000) { destination(controller) == ResourceIds.navigation_extender_signal_result && screen(controller) != null })
        return screen(controller)!!.findViewById<TextView>(R.id.txt_signal_result_title).text.toString()
    }

    /** The networks the phone's Wi-Fi scan finds from now on. */
    private fun hear(controller: ActivityController<MainActivity>, ssids: List<String>) {
        val results = ssids.mapIndexed { i, ssid -> ScanResult().apply { SSID = ssid; BSSID = "02:00:00:00:01:0$i"; level = -50 } }
        for (context in listOf<Context>(AppUnderTest.application, controller.get()))
            shadowOf(context.getSystemService(Context.WIFI_SERVICE) as WifiManager).setScanResults(results)
    }

    /** The home Wi-Fi's name as Home saved it. */
    private fun homeSsid(): String = Gson().fromJson(HomeSession.preferences.currentWiFiInfo, CurrentWiFiInfo::class.java).SSID24G

    /** The model's seed, with a WPS push of one second, changed by [change]. */
    private fun seed(model: String, change: (JsonObject) -> Unit): File {
        val seed = JsonParser.parseString(File("stubs/router/state-$model.json").readText()).asJsonObject
        seed.getAsJsonObject("wps").addProperty("seconds", 1)
        change(seed)
        return File.createTempFile("state-$model", ".json").apply { deleteOnExit(); writeText(Gson().toJson(seed)) }
    }

    private fun openHome(): ActivityController<MainActivity> {
        HomeSession.preferences.firstDeviceFound = false // no "new extender found" dialog over Home
        return HomeSession.openHome()
    }

    /** Home's mesh button, then the tips: model, package, turn on, green light, cable, WPS. */
    private fun walkTipsToWps(controller: ActivityController<MainActivity>) {
        val home = HomeSession.home(controller)!!
        assertTrue(AppUnderTest.settle { home.binding.backButton.text.toString() == "Extend network" })
        home.binding.backButton.performClick()
        for ((destination, button) in listOf(
            ResourceIds.navigation_extender_manual_setup_model to R.id.btn_next,
            ResourceIds.navigation_extender_install_tips_package to R.id.btn_next,
            ResourceIds.navigation_extender_install_tips_turn_on to R.id.btn_next,
            ResourceIds.navigation_extender_install_tips_wait_green to R.id.btn_next,
            ResourceIds.navigation_extender_install_tips_connect_ethernet to R.id.btn_connect_wps,
            ResourceIds.navigation_extender_install_tips_connect_wps to R.id.btn_next
        )) {
            assertTrue(AppUnderTest.settle { destination(controller) == destination && screen(controller) != null })
            screen(controller)!!.findViewById<View>(button).performClick()
        }
        assertTrue(AppUnderTest.settle { destination(controller) == ResourceIds.navigation_extender_connecting })
    }

    /** As AppUnderTest.settle, with the main looper's clock moving on with real time (delayed steps run). */
    private fun settleWithClock(timeoutMillis: Long = 10_000, done: () -> Boolean): Boolean =
        runCatching { AppUnderTest.settleFrames(timeoutMillis, done) }.isSuccess

    private fun screen(controller: ActivityController<MainActivity>): View? = HomeSession.currentScreen(controller)?.view

    private fun destination(controller: ActivityController<MainActivity>) =
        AppUnderTest.navController(controller.get()).currentDestination?.id
}
