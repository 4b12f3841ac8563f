package com.telvetor.zyxelone.mobile

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.R
import com.telvetor.zyxelone.RouterStandIn
import com.telvetor.zyxelone.model.data.air.AirDataRoamingInfo
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.view.more.DataRoamingFragment
import com.telvetor.zyxelone.view.more.MobileDataFragment
import com.telvetor.zyxelone.view.more.MoreFragment
import com.telvetor.zyxelone.view.more.SettingsFragment
import com.telvetor.zyxelone.viewModel.SharedViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
