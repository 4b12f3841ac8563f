/*
 * Opens Settings through More on an Air RouterStandIn and drives the EasyMesh switch both ways.
 * One test seeds the router with EasyMesh off: easyMeshOff copies the state file, clears
 * EasyMeshEnable on its first wifi_easy_mesh entry and writes a temp file. That test turns the
 * switch on, polls the router until it reports on, then moves the main looper past three seconds.
 * It records destinations to see the connecting step and then Home. The other test uses the
 * default seed, expects the switch on and turns it off. The router is always checked through
 * AirApiRepository.
 */
package com.telvetor.zyxelone.extender

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.RouterStandIn
import com.telvetor.zyxelone.home.HomeSession
import com.telvetor.zyxelone.model.data.air.AirWifiEasyMeshInfo
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.view.MainActivity
import com.telvetor.zyxelone.view.more.MoreFragment
import com.telvetor.zyxelone.view.more.SettingsFragment
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.ResourceIds

/** Job 24 from the app's start: More → Settings → the EasyMesh switch of an Air router (EasyMesh off, then on). */
@RunWith(RobolectricTestRunner::class)
class EasyMeshSwitchTest {
    @Before
    fun fresh() {
        AppUnderTest.freshDatabase()
        AppUnderTest.wifiGatewayOnThisMachine()
    }

    @Test
    fun turningEasyMeshOnWritesItToTheRouterAndReconnectsAfterThreeSeconds() = RouterStandIn("air", easyMeshOff()).use {
        val (controller, switch) = openSettingsSwitch()
        val navController = AppUnderTest.navController(controller.get())
        // The switch starts from what Home found: mesh off.
        assertTrue(AppUnderTest.settle { switch.visibility == View.VISIBLE && !switch.isChecked })

        touch(switch, true)
        // Reads the router, not the switch, so the write must have reached it.
        assertTrue(AppUnderTest.settle { easyMeshOnTheRouter() == true })
        // The screen waits three seconds (the main looper's clock), then reconnects.
        val visited = mutableListOf<Int>()
        // The connecting screen can give way to Home before a poll sees it, so every destination
        // is recorded as it happens.
        navController.addOnDestinationChangedListener { _, destination, _ -> visited += destination.id }
        // 3,100 ms is just past the three-second wait, so the delayed reconnect runs once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3_100))
        assertTrue(AppUnderTest.settle { ResourceIds.navigation_connecting_to_device in visited })
        // The reconnect path opens Home again.
        assertTrue(AppUnderTest.settle(30_000) { navController.currentDestination?.id == ResourceIds.navigation_home })
        // The value must survive the reconnect and Home's reload.
        assertTrue(easyMeshOnTheRouter()!!)
        controller.pause().stop().destroy()
        // Unit makes the expression-bodied test return Unit, as JUnit requires a void method.
        Unit
    }

    @Test
    fun withEasyMeshOnTheSwitchShowsOnAndATouchTurnsItOff() = RouterStandIn("air").use {
        val (controller, switch) = openSettingsSwitch()
        assertTrue(AppUnderTest.settle { switch.visibility == View.VISIBLE && switch.isChecked })
        touch(switch, false)
        assertTrue(AppUnderTest.settle { easyMeshOnTheRouter() == false })
        controller.pause().stop().destroy()
        Unit
    }

    /** From the app's start: Home, More, Settings; returns the EasyMesh switch. */
    private fun openSettingsSwitch(): Pair<ActivityController<MainActivity>, SwitchCompat> {
        AppUnderTest.saveController(model = "NR5307", username = "admin", password = "Router1234")
        // Cleared before Home opens, so no found-extender dialog covers the tabs.
        HomeSession.preferences.firstDeviceFound = false
        val controller = HomeSession.openHome()
        AppUnderTest.openTab(controller.get(), ResourceIds.navigation_more)
        (HomeSession.currentScreen(controller) as MoreFragment).binding.menuSettingsArea.performClick()
        assertTrue(AppUnderTest.settle { (HomeSession.currentScreen(controller) as? SettingsFragment)?.view != null })
        return controller to (HomeSession.currentScreen(controller) as SettingsFragment).binding.switchEasyMesh
    }

    /** A user's touch, then the toggle it makes. */
    private fun touch(switch: SwitchCompat, checked: Boolean) {
        val now = SystemClock.uptimeMillis()
        // The down event comes before the toggle, so the screen takes the change as the user's.
        switch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        switch.isChecked = checked
    }

    private fun easyMeshOff(): File {
        // The path is relative to the test's working directory.
        val seed = JsonParser.parseString(File("stubs/router/state-air.json").readText()).asJsonObject
        seed.getAsJsonObject("dal").getAsJsonArray("wifi_easy_mesh")[0].asJsonObject.addProperty("EasyMeshEnable", false)
        // The temp copy is removed when the JVM exits.
        return File.createTempFile("state-air", ".json").apply { deleteOnExit(); writeText(Gson().toJson(seed)) }
    }

    /**
     * Returns null when the call fails or the list is empty, so settle keeps polling instead of
     * throwing.
     */
    private fun easyMeshOnTheRouter(): Boolean? = runBlocking {
        val result = AirApiRepository(AppUnderTest.application).getWifiEasyMesh()
        ((result as? ApiResult.Success<*>)?.data as? AirWifiEasyMeshInfo)?.Object?.firstOrNull()?.EasyMeshEnable
    }
}
