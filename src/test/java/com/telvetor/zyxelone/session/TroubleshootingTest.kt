/*
 * The test checks that with no router answering, connecting-to-device gives up and shows
 * troubleshooting. It counts how many API searches ran before that by reading Robolectric's
 * ShadowLog. It then checks the troubleshooting buttons: the second one is labelled "try again"
 * and the third is invisible. Clicking "try again" must return to connecting-to-device.
 */
package com.telvetor.zyxelone.session

import android.view.View
import android.widget.Button
import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import unnamed.ResourceIds

/** Job 36 (troubleshooting part) and the retry rule of connecting-to-device. */
@RunWith(RobolectricTestRunner::class)
class TroubleshootingTest {
    @Before
    fun fresh() {
        AppUnderTest.freshDatabase()
        AppUnderTest.wifiGatewayOnThisMachine()
    }

    /** No router answers: five API tries, then discovery, then troubleshooting, whose "try again" reconnects. */
    @Test
    fun noRouterLeadsToTroubleshootingAfterFiveTries() {
        // No RouterStandIn is opened in this test, unlike the other session tests.
        AppUnderTest.saveController(model = "NR5307", username = "admin", password = "Router1234")
        val activity = AppUnderTest.launch().get()
        val navController = AppUnderTest.navController(activity)
        assertTrue(AppUnderTest.settle(30_000) { navController.currentDestination?.id == ResourceIds.navigation_trouble_shooting })
        // The count matches the exact log tag and message, so renaming either one in
        // ConnectingToDeviceFragment breaks it even if the retry rule still holds.
        val tries = ShadowLog.getLogsForTag("ConnectingToDeviceFragment").count { it.msg == "startSearchDeviceByAPI" }
        assertEquals(5, tries)

        val tryAgain = activity.findViewById<Button>(R.id.second_button)
        assertEquals(activity.getString(R.string.troubleshooting_try_again), tryAgain.text.toString())
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.third_button).visibility)
        tryAgain.performClick()
        // Uses settle's default timeout rather than 30 s, since only the navigation step is
        // awaited here.
        assertTrue(AppUnderTest.settle { navController.currentDestination?.id == ResourceIds.navigation_connecting_to_device })
    }
}
