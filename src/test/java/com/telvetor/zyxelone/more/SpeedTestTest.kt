/*
 * Runs the speed test end to end against a RouterStandIn and a SpeedTestStandIn. openSpeedTest
 * saves a controller, opens Home and goes to More and then the speed test. The first test starts a
 * run, checks the shown rates against the bytes the server counted, then saves and deletes the
 * history entry. The second test starts with the speed service closed and expects the error dialog
 * with Start disabled. The run's workers need real time, so runInRealTime sleeps and advances the
 * main looper's clock by the same amount.
 */
package com.telvetor.zyxelone.more

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.RouterStandIn
import com.telvetor.zyxelone.SpeedTestStandIn
import com.telvetor.zyxelone.home.HomeSession
import com.telvetor.zyxelone.model.database.RoomInstance
import com.telvetor.zyxelone.view.MainActivity
import com.telvetor.zyxelone.view.more.speedtest.SpeedTestFragment
import com.telvetor.zyxelone.view.more.speedtest.SpeedTestHistoryFragment
import com.telvetor.zyxelone.viewModel.SharedViewModel
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.FragmentSpeedTestHistoryBinding
import unnamed.ResourceIds
import com.telvetor.zyxelone.view.more.MoreFragment
import unnamed.SpeedTestBindingBase

/** Speed test (job 27): a run against the stand-in, its history, and a service that can't be reached. */
@RunWith(RobolectricTestRunner::class)
class SpeedTestTest {
    private val application = AppUnderTest.application

    @Before
    fun fresh() {
        AppUnderTest.freshDatabase()
        AppUnderTest.wifiGatewayOnThisMachine()
    }

    @Test
    fun aRunMeasuresTheBytesMovedIsSavedAndDeletedFromTheHistory() {
        RouterStandIn("air").use {
            SpeedTestStandIn().use { standIn ->
                val activity = openSpeedTest()
                val screen = AppUnderTest.currentScreen<SpeedTestFragment>(activity).binding as SpeedTestBindingBase
                // The loading dialog covers the screen until a server is chosen.
                val shared = ViewModelProvider(activity)[SharedViewModel::class.java]
                // Waits for the shared readyState to become false and for Start to be enabled;
                // only then is the run started.
                assertTrue(AppUnderTest.settle { shared.readyState.value == false && screen.startButton.isEnabled })

                screen.startButton.performClick()
                // Each phase runs 11 s on the app's timers: real time passes for the workers and
                // the main looper's clock follows it.
                assertTrue(runInRealTime(40_000) { screen.resultButton.visibility == View.VISIBLE })
                // Thousands separators are removed before parsing, so "1,234.5" becomes 1234.5.
                val download = screen.downloadValueText.text.toString().replace(",", "").toDouble()
                val upload = screen.uploadValueText.text.toString().replace(",", "").toDouble()
                // assertRate checks each shown rate against the bytes the SpeedTestStandIn moved
                // in that direction.
                assertRate(standIn.downloadedBytes, download)
                assertRate(standIn.uploadedBytes, upload)
                // The gauge draws its needle: the bar and its hub.
                var paths = 0
                // A Canvas subclass counts drawPath calls; drawing the gauge should make exactly
                // two.
                screen.downloadMeter.draw(object : Canvas() { override fun drawPath(path: Path, paint: Paint) { paths++ } })
                assertEquals(2, paths)

                screen.resultButton.performClick()
                val navController = AppUnderTest.navController(activity)
                // The result button moves to the history screen.
                assertTrue(AppUnderTest.settle { navController.currentDestination?.id == ResourceIds.navigation_speed_test_history })
                val history = AppUnderTest.currentScreen<SpeedTestHistoryFragment>(activity).binding as FragmentSpeedTestHistoryBinding
                assertTrue(AppUnderTest.settle { history.historyList.adapter?.itemCount == 1 })
                // The run is stored as a single database row carrying the MAC set in openSpeedTest
                // and the same download text as the screen shows.
                val saved = runBlocking { RoomInstance.getDatabase(application).getSpeedTestInfoDao().getAll() }.single()
                assertEquals("02:10:18:00:00:01", saved.MacAddress)
                assertEquals(screen.downloadValueText.text.toString(), saved.Download)

                // Puts the history into edit mode so rows can be chosen.
                history.downloadLabel.performClick()                // edit
                history.retryButton.performClick()                  // delete with nothing chosen: no dialog
                // A condition that never holds makes settle simply let 200 ms pass, giving any
                // dialog time to appear.
                AppUnderTest.settle(200) { false }
                assertTrue(dialog(activity) == null)
                // Choosing the first row makes the delete button visible.
                history.historyList.layoutManager!!.findViewByPosition(0)!!.performClick()
                assertEquals(View.VISIBLE, history.retryButton.visibility)
                history.retryButton.performClick()
                assertTrue(AppUnderTest.settle { dialog(activity) != null })
                // Confirms the deletion through the dialog's positive button.
                dialog(activity)!!.requireView().findViewById<View>(ResourceIds.btn_positive).performClick()
                assertTrue(AppUnderTest.settle { history.historyList.adapter?.itemCount == 0 })
                // The row is gone from the database as well as from the list.
                assertTrue(runBlocking { RoomInstance.getDatabase(application).getSpeedTestInfoDao().getAll() }.isEmpty())
            }
        }
    }

    @Test
    fun withTheServiceStoppedTheErrorDialogShowsAndStartIsDisabled() {
        // Starting and at once closing the SpeedTestStandIn leaves the speed service unreachable
        // for this test.
        SpeedTestStandIn().close()
        RouterStandIn("air").use {
            val activity = openSpeedTest()
            val screen = AppUnderTest.currentScreen<SpeedTestFragment>(activity).binding as SpeedTestBindingBase
            assertTrue(AppUnderTest.settle { dialog(activity) != null })
            // Start stays visible but disabled when no server can be used.
            assertTrue(AppUnderTest.settle { screen.startButton.visibility == View.VISIBLE && !screen.startButton.isEnabled })
        }
    }

    /**
     * From the start with a saved controller, whose installation kept the router's MAC: Home, then
     * More → speed test.
     */
    private fun openSpeedTest(): MainActivity {
        AppUnderTest.saveController(model = "NR5307", username = "admin", password = "Router1234")
        // The MAC set here is the one the saved history row must carry.
        HomeSession.preferences.macAddress = "02:10:18:00:00:01"
        HomeSession.preferences.firstDeviceFound = false
        val activity = HomeSession.openHome().get()
        AppUnderTest.openTab(activity, ResourceIds.navigation_more)
        AppUnderTest.currentScreen<MoreFragment>(activity).binding.menuSpeedTestArea.performClick()
        // Runs pending main-looper work so the speed-test screen is current when the activity is
        // returned.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * The fragment manager inside the navigation host, where the screens and their dialogs live.
     */
    private fun screens(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(ResourceIds.nav_host_fragment_activity_main) as NavHostFragment).childFragmentManager

    /** The dialog a screen shows (screens show theirs on the navigation host's fragment manager). */
    private fun dialog(activity: MainActivity): DialogFragment? = screens(activity).fragments.filterIsInstance<DialogFragment>().firstOrNull()

    /** Real time passes in steps and the main looper's clock follows, until [done] holds. */
    private fun runInRealTime(timeoutMillis: Long, done: () -> Boolean): Boolean {
        // The deadline is in wall-clock time; each step sleeps 50 ms so the workers can progress.
        val end = System.currentTimeMillis() + timeoutMillis
        var last = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50)
            val now = System.currentTimeMillis()
            // Advances the looper by exactly the real time since the last step, so timers on the
            // main looper keep pace with the workers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
            // Checked after each step; false is returned once the deadline passes.
            if (done()) return true
        }
        return false
    }

    /** The shown rate is the bytes moved over the 11 s phase (the stand-in also counts what was in flight). */
    private fun assertRate(bytesMoved: Long, shownMbps: Double) {
        // Converts bytes to megabits and divides by 11 s; 13,750,000 bytes is 110 Mbit, or 10
        // Mbps.
        val movedMbps = bytesMoved * 8 / 1_000_000.0 / 11
        println("rate shown $shownMbps Mbps, stand-in moved $movedMbps Mbps")
        assertTrue(shownMbps > 0)
        // Accepts from half the moved rate up to 10% above it; a moved rate of 10 Mbps allows 5 to
        // 11.
        assertTrue(shownMbps in movedMbps * 0.5..movedMbps * 1.1)
    }
}
