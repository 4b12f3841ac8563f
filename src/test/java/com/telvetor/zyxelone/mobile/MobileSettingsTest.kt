package com.telvetor.zyxelone.mobile

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.R
import com.telvetor.zyxelone.RouterStandIn
import com.telvetor.zyxelone.model.data.air.AirCellWanSIMInfo
import com.telvetor.zyxelone.model.data.air.AirDataRoamingInfo
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.view.more.DataRoamingFragment
import com.telvetor.zyxelone.view.more.MobileDataFragment
import com.telvetor.zyxelone.view.more.MoreFragment
import com.telvetor.zyxelone.view.more.SettingsFragment
import com.telvetor.zyxelone.view.more.sim.SimAndPinFragment
import com.telvetor.zyxelone.view.more.sim.SimChangePinFragment
import com.telvetor.zyxelone.view.more.sim.SimEnterPukFragment
import com.telvetor.zyxelone.viewModel.SharedViewModel
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.ResourceIds

/** Jobs 29 to 33 on an Air router, from the app's start: Home → More → Settings → the job's screen. */
@RunWith(RobolectricTestRunner::class)
class MobileSettingsTest {
    private val application = AppUnderTest.application
    private lateinit var activity: FragmentActivity

    @Before
    fun fresh() {
        AppUnderTest.freshDatabase()
        AppUnderTest.wifiGatewayOnThisMachine()
    }

    @Test
    fun roamingSwitchedOnFromMobileDataIsWhatTheRouterHolds() = RouterStandIn("air").use {
        startAtSettings()
        click<SettingsFragment> { it.binding.layMobileData }
        click<MobileDataFragment> { it.binding.bodyLayout }
        val screen = current<DataRoamingFragment>()
        assertTrue(AppUnderTest.settle { screen.viewModel.roamingEnabled.get() == false && !loading() })

        toggle(screen.binding.roamingSwitch)
        assertTrue(AppUnderTest.settle { roaming() && screen.binding.roamingSwitch.isChecked })
    }

    @Test
    fun pinChangedFromSimAndPinWithTheRightPin() = RouterStandIn("air").use {
        val screen = openChangePin()
        enterPins(screen, "1234", "4321", "4321")
        assertTrue(waitFor { current<Fragment>() is SimAndPinFragment })
        assertEquals("Your PIN has been changed", ShadowToast.getTextOfLatestToast())
        assertEquals("DEVST_SIM_RDY" to 3L, sim().let { it.USIM_Status to it.USIM_PIN_RemainingAttempts })

        // The new PIN is the SIM's PIN now: the next change takes it.
        click<SimAndPinFragment> { it.binding.changePinButton }
        enterPins(current(), "4321", "1111", "1111")
        assertTrue(waitFor { current<Fragment>() is SimAndPinFragment })
    }

    @Test
    fun wrongPinsCountDownToPukEntryWhereTheRightPukAndANewPinUnlockTheSim() = RouterStandIn("air").use {
        val screen = openChangePin()
        // The confirmation is compared with the new PIN: a mismatch sends nothing.
        enterPins(screen, "1234", "4321", "4322")
        assertEquals("The new PINs do not match", screen.binding.confirmPinLayout.error.toString())
        assertEquals(3L, sim().USIM_PIN_RemainingAttempts)
        screen.binding.confirmPinLayout.error = null

        enterPins(screen, "0000", "4321", "4321")
        assertTrue(waitFor { screen.binding.oldPinLayout.helperText.toString() == "Wrong PIN. 2 attempts left." })
        enterPins(screen, "0000", "4321", "4321")
        assertTrue(waitFor { screen.binding.oldPinLayout.helperText.toString() == "Wrong PIN. 1 attempts left." })
        enterPins(screen, "0000", "4321", "4321")
        assertTrue(waitFor { current<Fragment>() is SimEnterPukFragment })
        assertEquals("DEVST_SIM_PUK", sim().USIM_Status)

        val puk = current<SimEnterPukFragment>()
        puk.binding.pukInput.setText("1234567")
        puk.binding.pinInput.setText("5678")
        assertFalse(puk.binding.confirmButton.isEnabled)
        puk.binding.pukInput.setText("87654321")
        puk.binding.confirmButton.performClick()
        assertTrue(waitFor { puk.binding.pukInputLayout.helperText.toString() == "Wrong PUK. 9 attempts left." })

        puk.binding.pukInput.setText("12345678")
        puk.binding.pinInput.setText("5678")
        puk.binding.confirmButton.performClick()
        assertTrue(waitFor { current<Fragment>() !is SimEnterPukFragment })
        assertEquals("DEVST_SIM_RDY" to 3L, sim().let { it.USIM_Status to it.USIM_PIN_RemainingAttempts })
    }

    private fun openChangePin(): SimChangePinFragment {
        startAtSettings()
        click<SettingsFragment> { it.binding.layMobileData }
        click<MobileDataFragment> { it.binding.footerLayout }
        val simAndPin = current<SimAndPinFragment>()
        assertTrue(AppUnderTest.settle { simAndPin.binding.pinProtectionSwitch.isChecked && simAndPin.binding.changePinButton.isEnabled })
        click<SimAndPinFragment> { it.binding.changePinButton }
        return current()
    }

    private fun enterPins(screen: SimChangePinFragment, old: String, new: String, confirm: String) {
        screen.binding.oldPinInput.setText(old)
        screen.binding.newPinInput.setText(new)
        screen.binding.confirmPinInput.setText(confirm)
        assertTrue(screen.binding.changePinButton.isEnabled)
        screen.binding.changePinButton.performClick()
    }

    /** Settles with the main looper's clock moving on, for the screens' 3-second waits. */
    private fun waitFor(done: () -> Boolean) =
        AppUnderTest.settle(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); done() }

    private fun sim() = runBlocking {
        ((AirApiRepository(application).getCellWanSIM() as ApiResult.Success).data as AirCellWanSIMInfo).Object[0]
    }

    private fun roaming() = runBlocking {
        ((AirApiRepository(application).getDataRoamingStatus() as ApiResult.Success).data as AirDataRoamingInfo).Object[0].CELL_Roaming_Enable
    }

    /** A user's flip of a switch: the touch that marks it as the user's, then the click. */
    private fun toggle(switch: View) {
        val now = SystemClock.uptimeMillis()
        switch.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        switch.performClick()
    }

    /** Starts the app with a saved Air controller; the reconnect path opens Home; then More → Settings. */
    private fun startAtSettings() {
        AppUnderTest.saveController(model = "NR5307", username = "admin", password = "Router1234")
        activity = AppUnderTest.launch().get()
        assertTrue(AppUnderTest.settle(30_000) { destination() == ResourceIds.navigation_home })
        activity.findViewById<View>(ResourceIds.navigation_more).performClick()
        assertTrue(AppUnderTest.settle { current<Fragment>() is MoreFragment && current<Fragment>().view != null })
        click<MoreFragment> { it.binding.menuSettingsArea }
    }

    /** MainActivity's loading dialog is up (SharedViewModel's ready state, set by showLoading). */
    private fun loading() = ViewModelProvider(activity)[SharedViewModel::class.java].readyState.value == true

    private fun destination() = AppUnderTest.navController(activity).currentDestination?.id

    @Suppress("UNCHECKED_CAST")
    private fun <F : Fragment> current(): F =
        activity.supportFragmentManager.findFragmentById(ResourceIds.nav_host_fragment_activity_main)!!
            .childFragmentManager.primaryNavigationFragment as F

    /** Clicks a view of the current screen and waits until the next screen is up. */
    private fun <F : Fragment> click(view: (F) -> View) {
        val screen = current<F>()
        view(screen).performClick()
        assertTrue(AppUnderTest.settle { current<Fragment>() !== screen && current<Fragment>().view != null })
    }
}
