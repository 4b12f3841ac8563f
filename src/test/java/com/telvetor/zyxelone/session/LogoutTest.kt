/*
 * The test checks that logout from the More tab ends the router session and leads back to login.
 * It saves a controller without passing autoLogin, launches the app and waits up to 30 s for Home.
 * Then it opens the More tab, clicks the logout area, and expects the login destination and an
 * empty stored session key.
 */
package com.telvetor.zyxelone.session

import android.view.View
import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.R
import com.telvetor.zyxelone.RouterStandIn
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ResourceIds

/** Job 7: More's logout ends the router session and returns to the login screen. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    @Before
    fun fresh() {
        AppUnderTest.freshDatabase()
        AppUnderTest.wifiGatewayOnThisMachine()
    }

    @Test
    fun logoutReturnsToLogin(): Unit = RouterStandIn("mpro").use {
        // No autoLogin argument is given, so saveController's default must carry the app to Home;
        // the wait below asserts that it does.
        AppUnderTest.saveController(model = "WX5600-T0", username = "admin", password = "Router1234!")
        val activity = AppUnderTest.launch().get()
        val navController = AppUnderTest.navController(activity)
        assertTrue(AppUnderTest.settle(30_000) { navController.currentDestination?.id == ResourceIds.navigation_home })

        AppUnderTest.openTab(activity, ResourceIds.navigation_more)
        activity.findViewById<View>(R.id.menu_logout_area).performClick()
        assertTrue(AppUnderTest.settle(30_000) { navController.currentDestination?.id == ResourceIds.navigation_login })
        // A new SharedPreferencesRepository on the application is read, so the check sees what the
        // repository returns and not any screen's state.
        assertEquals("", SharedPreferencesRepository(AppUnderTest.application).sessionKey)
    }
}
