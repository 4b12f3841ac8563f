/*
 * Drives the app under Robolectric from login to the Wi-Fi setup notification on an Air
 * RouterStandIn. The test opens More, then Wi-Fi, renames the first SSID, saves, confirms the
 * reconnect sheet and waits for the countdown screen. It then moves the main looper's clock past
 * the countdown and sets the shadow WifiManager's connection to the new SSID. A network-state
 * broadcast follows, and the test checks that a job was queued. It runs that job's work itself by
 * calling WifiJobIntentService.onHandleWork through reflection, then asserts that exactly one
 * notification carries the stored text.
 */
package com.telvetor.zyxelone.common

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.AppUnderTest.settle
import com.telvetor.zyxelone.R
import com.telvetor.zyxelone.RouterStandIn
import com.telvetor.zyxelone.home.HomeSession
import com.telvetor.zyxelone.view.common.ssidChecker.WifiJobIntentService
import com.telvetor.zyxelone.view.more.MoreFragment
import com.telvetor.zyxelone.view.network.NetworkFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo
import unnamed.ResourceIds

/**
 * Job 40: after a Wi-Fi change the countdown sends the user to the phone's Wi-Fi settings; when the
 * phone joins the new network, the app posts its notification with the text it stored.
 */
@RunWith(RobolectricTestRunner::class)
class WifiReconnectNotificationTest {
    private val application = AppUnderTest.application

    @Before
    fun fresh() {
        AppUnderTest.freshDatabase()
        AppUnderTest.wifiGatewayOnThisMachine()
    }

    @Test
    fun joiningTheNewNetworkPostsTheStoredNotification() = RouterStandIn("air").use {
        AppUnderTest.saveController(model = "NR5307", username = "admin", password = "Router1234")
        HomeSession.preferences.firstDeviceFound = false
        val activity = HomeSession.openHome().get()
        val nav = AppUnderTest.navController(activity)
        AppUnderTest.openTab(activity, ResourceIds.navigation_more)
        // The NavHostFragment's child manager holds the tab screens, and its
        // primaryNavigationFragment is the screen currently shown.
        val screens = (activity.supportFragmentManager.findFragmentById(ResourceIds.nav_host_fragment_activity_main) as NavHostFragment).childFragmentManager
        (screens.primaryNavigationFragment as MoreFragment).binding.menuWifiArea.performClick()
        // Polls until the Network screen has loaded the router's first SSID, so the rename below
        // replaces a loaded value.
        assertTrue(settle { (screens.primaryNavigationFragment as? NetworkFragment)?.binding?.mainWifiSsidOneSsid?.text.toString() == "Home-WiFi" })
        val network = screens.primaryNavigationFragment as NetworkFragment
        network.binding.mainWifiSsidOneSsid.setText("Garden-Net")
        network.binding.btnSave.performClick()
        var reconnect: DialogFragment? = null
        // The also block keeps the found dialog in reconnect, so the loop's last successful lookup
        // is the instance clicked next.
        assertTrue(settle { (network.childFragmentManager.findFragmentByTag("ShareBottomSheetDialogFragment") as DialogFragment?).also { reconnect = it } != null })
        reconnect!!.requireView().findViewById<View>(ResourceIds.btn_positive).performClick()
        // The countdown screen must be current before the clock jump, or the 41 seconds would pass
        // on another screen.
        assertTrue(settle { nav.currentDestination?.id == ResourceIds.navigation_countdown_loading })

        // The countdown ends by opening the phone's Wi-Fi settings; there the phone joins the new network.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41))
        val wifi = application.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The SSID matches the name saved above, so whatever reads the connection info after the
        // broadcast sees the new network.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("Garden-Net") })
        val joined = Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        application.sendBroadcast(joined)
        // Idling runs the receiver registered for the broadcast, which is what enqueues the job
        // checked next.
        shadowOf(Looper.getMainLooper()).idle()

        // The host's job scheduler runs the job the receiver enqueued.
        val scheduler = application.getSystemService(android.app.job.JobScheduler::class.java)
        // 1000 is the job id the receiver is expected to use; the shadow scheduler only records
        // the job.
        assertTrue(shadowOf(scheduler).getPendingJob(1000) != null)
        val service = Robolectric.buildService(WifiJobIntentService::class.java).create().get()
        // onHandleWork is protected, so reflection opens it and passes the same broadcast intent
        // as the work.
        WifiJobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }.invoke(service, joined)

        val notifications = shadowOf(application.getSystemService(NotificationManager::class.java)).allNotifications
        // Comparing whole lists also proves that no second notification was posted.
        assertEquals(listOf(application.getString(R.string.notification_wifi_setup)),
            notifications.map { it.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString() })
    }
}
