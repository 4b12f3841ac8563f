/*
 * These tests drive the login screen through its own widgets while RouterStandIn is open. Each
 * test saves a controller with auto login off and calls startAtLogin, which launches the app and
 * waits for the login destination. Then logIn types a password and clicks the login button.
 * Results are read from the password field's error text, the navigation destination and the Room
 * device table. The lockout test parses a countdown from the error text and advances the main
 * looper's clock.
 */
package com.telvetor.zyxelone.session

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.R
import com.telvetor.zyxelone.RouterStandIn
import com.telvetor.zyxelone.model.database.RoomInstance
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ResourceIds

/** Job 6: with auto login off, connecting-to-device opens the login screen, which logs in to the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun fresh() {
        AppUnderTest.freshDatabase()
        AppUnderTest.wifiGatewayOnThisMachine()
    }

    @Test
    fun airLoginSaysWrongPasswordThenLogsInAndRemembers(): Unit = RouterStandIn("air").use {
        AppUnderTest.saveController(model = "NR5307", username = "admin", password = "", autoLogin = false)
        val activity = startAtLogin()
        val login = activity.findViewById<Button>(R.id.btn_login)
        assertEquals("admin", activity.findViewById<EditText>(R.id.username_edit_text).text.toString())
        assertFalse(login.isEnabled)

        logIn(activity, "Wrong1234")
        val passwordLayout = activity.findViewById<TextInputLayout>(R.id.password_input_layout)
        // Waits up to 30 s for any error on the password field; the next assertion then ties that
        // error to the incorrect-password string.
        assertTrue(AppUnderTest.settle(30_000) { passwordLayout.error != null })
        assertEquals(activity.getString(R.string.error_password_incorrect), passwordLayout.error.toString())

        // The box is ticked before the successful login, and the saved-row checks below depend on
        // that: the row should hold the new password and have autoLogin true.
        activity.findViewById<CheckBox>(R.id.remember_check_box).isChecked = true
        logIn(activity, "Router1234")
        val navController = AppUnderTest.navController(activity)
        assertTrue(AppUnderTest.settle(30_000) { navController.currentDestination?.id == ResourceIds.navigation_home })
        // single() throws unless the table holds exactly one row, so a login that added a second
        // row instead of updating the saved one fails here.
        val saved = runBlocking { RoomInstance.getDatabase(AppUnderTest.application).getDeviceInfoDao().getAll() }.single()
        assertEquals("Router1234", saved.password)
        assertTrue(saved.autoLogin)
    }

    /** The stand-in locks the account after three wrong passwords; its reply's AfterLockTime counts down. */
    @Test
    fun mproLockedAccountCountsDown(): Unit = RouterStandIn("mpro").use {
        AppUnderTest.saveController(model = "WX5600-T0", username = "admin", password = "", autoLogin = false)
        val activity = startAtLogin()
        val passwordLayout = activity.findViewById<TextInputLayout>(R.id.password_input_layout)
        // The minutes group is optional. For "locked for 1:05", m is "1" and s is "05", giving 65
        // seconds. For "locked for 58", the unmatched group destructures to "", toIntOrNull gives
        // null and the result is 0*60+58 = 58.
        val locked = Regex("locked for (?:(\\d+):)?(\\d+)")
        // Makes at most four attempts and stops at the first error that matches the lock text; if
        // no attempt matches, find(...)!! in secondsLeft throws.
        for (attempt in 1..4) {
            // Clearing the error first makes the settle below wait for this attempt's error, not
            // find the previous one still set.
            passwordLayout.error = null
            logIn(activity, "Wrong$attempt")
            // A timeout here is not asserted; the loop simply moves on to the next attempt.
            AppUnderTest.settle(30_000) { passwordLayout.error != null }
            if (locked.containsMatchIn(passwordLayout.error.toString())) break
        }
        fun secondsLeft() = locked.find(passwordLayout.error.toString())!!.destructured.let { (m, s) -> (m.toIntOrNull() ?: 0) * 60 + s.toInt() }
        val first = secondsLeft()
        assertTrue(first in 50..60)
        // idleFor moves Robolectric's main-looper clock on by 3 seconds and runs whatever was
        // scheduled in that span. The countdown should therefore read exactly 3 less; for example
        // 57 becomes 54.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(first - 3, secondsLeft())
    }

    /** An error that is no JSON body (the router stopped answering) sends the login screen back to connecting. */
    @Test
    fun unparsableErrorGoesBackToConnecting() {
        // RouterStandIn closes when use returns, before logIn, so the login request gets no JSON
        // reply.
        val activity = RouterStandIn("mpro").use {
            AppUnderTest.saveController(model = "WX5600-T0", username = "admin", password = "", autoLogin = false)
            startAtLogin()
        }
        logIn(activity, "Router1234")
        val navController = AppUnderTest.navController(activity)
        assertTrue(AppUnderTest.settle(30_000) { navController.currentDestination?.id == ResourceIds.navigation_connecting_to_device })
    }

    /**
     * Shared opening for every test here; the login button must be present (not GONE) before any
     * password is typed.
     */
    private fun startAtLogin(): android.app.Activity {
        val activity = AppUnderTest.launch().get()
        val navController = AppUnderTest.navController(activity)
        assertTrue(AppUnderTest.settle(30_000) { navController.currentDestination?.id == ResourceIds.navigation_login })
        assertNotEquals(View.GONE, activity.findViewById<View>(R.id.btn_login).visibility)
        return activity
    }

    /**
     * Sets the text before clicking, so the click acts on the password just given.
     */
    private fun logIn(activity: android.app.Activity, password: String) {
        activity.findViewById<EditText>(R.id.password_edit_text).setText(password)
        activity.findViewById<Button>(R.id.btn_login).performClick()
    }
}
