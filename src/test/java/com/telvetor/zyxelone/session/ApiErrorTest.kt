/*
 * The test opens MainActivity's API-error dialog and checks that closing it leads to
 * connecting-to-device and then to troubleshooting. It starts the app with a saved controller that
 * has auto login off, and waits on the login screen while RouterStandIn("air") is open. Once that
 * block has closed, it calls showErrorDialog on the current screen. It then reads the dialog
 * through Robolectric's ShadowDialog and clicks its confirm button.
 */
package com.telvetor.zyxelone.session

import android.widget.TextView
import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.R
import com.telvetor.zyxelone.RouterStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.BaseBindingFragment
import unnamed.ResourceIds

/**
 * Job 41: a screen's error path opens MainActivity's API-error dialog with its message; closing it
 * leads back to connecting-to-device.
 */
@RunWith(RobolectricTestRunner::class)
class ApiErrorTest {
    @Before
    fun fresh() {
        // Runs before every test, so the saveController call inside the test works on a freshly
        // reset database.
        AppUnderTest.freshDatabase()
        AppUnderTest.wifiGatewayOnThisMachine()
    }

    @Test
    fun errorDialogShowsTheMessageAndItsCloseReconnects() {
        // The activity is handed out of the use block, so RouterStandIn is already closed when the
        // dialog is shown; the final troubleshooting step depends on that order.
        val activity = RouterStandIn("air").use {
            AppUnderTest.saveController(model = "NR5307", username = "admin", password = "", autoLogin = false)
            val activity = AppUnderTest.launch().get()
            val navController = AppUnderTest.navController(activity)
            assertTrue(AppUnderTest.settle(30_000) { navController.currentDestination?.id == ResourceIds.navigation_login })
            activity
        }
        val screen = AppUnderTest.currentScreen<BaseBindingFragment<*>>(activity)
        // Calls the error path directly on whichever screen is current, here the login screen,
        // rather than waiting for a request to fail.
        screen.showErrorDialog("Router stopped answering")
        // The result of settle is not asserted here; a missing dialog instead fails at the lookups
        // just below.
        AppUnderTest.settle { ShadowDialog.getLatestDialog()?.isShowing == true }

        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Router stopped answering", dialog.findViewById<TextView>(R.id.message_text).text.toString())
        dialog.findViewById<TextView>(R.id.confirm_button).performClick()
        val navController = AppUnderTest.navController(activity)
        assertTrue(AppUnderTest.settle { navController.currentDestination?.id == ResourceIds.navigation_connecting_to_device })
        // The stand-in is stopped: connecting-to-device ends in troubleshooting.
        assertTrue(AppUnderTest.settle(30_000) { navController.currentDestination?.id == ResourceIds.navigation_trouble_shooting })
    }
}
