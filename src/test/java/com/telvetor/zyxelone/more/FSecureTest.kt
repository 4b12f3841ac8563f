/*
 * Launches the app with a saved Mpro controller and waits for Home. It then navigates by
 * destination id to FSecureFragment and checks two buttons there: download must start a view
 * intent for a store listing, and back must return to Home.
 */
package com.telvetor.zyxelone.more

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.RouterStandIn
import com.telvetor.zyxelone.view.more.parentalcontrol.FSecureFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ResourceIds

/** Job 26 from the app's start: no screen opens the F-Secure page, so the test goes there by its destination. */
@RunWith(RobolectricTestRunner::class)
class FSecureTest {
    @Test
    fun theDownloadButtonOpensTheAppsStoreListing() = RouterStandIn("mpro").use {
        // The setup is inline, because this class has no @Before.
        AppUnderTest.freshDatabase()
        AppUnderTest.wifiGatewayOnThisMachine()
        AppUnderTest.saveController("WX5600-T0", "admin", "Router1234!")
        val activity = AppUnderTest.launch().get()
        val navController = AppUnderTest.navController(activity)
        // Polls with 30_000 to give the reconnect path longer to reach Home.
        assertTrue(AppUnderTest.settle(30_000) { navController.currentDestination?.id == ResourceIds.navigation_home })
        navController.navigate(ResourceIds.navigation_f_secure)
        // Looks up the current screen again on each call instead of keeping one fragment
        // reference.
        fun current(): Fragment? = AppUnderTest.currentScreen(activity)
        // Waits until the fragment's view exists, because the next step reads its binding.
        assertTrue(AppUnderTest.settle { (current() as? FSecureFragment)?.view != null })

        (current() as FSecureFragment).binding.downloadButton.performClick()
        // Robolectric records the intent rather than opening another app. nextStartedActivity
        // returns the latest one.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.fsecure.sensesdk"), store.data)

        (current() as FSecureFragment).binding.backButton.performClick()
        // The back button leaves the screen and lands on Home again.
        assertTrue(AppUnderTest.settle { navController.currentDestination?.id == ResourceIds.navigation_home })
    }
}
