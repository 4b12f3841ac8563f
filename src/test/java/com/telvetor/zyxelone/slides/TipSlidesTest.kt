package com.telvetor.zyxelone.slides

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.viewpager.widget.ViewPager
import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.R
import com.telvetor.zyxelone.RouterStandIn
import com.telvetor.zyxelone.view.more.HelpLedTipsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ResourceIds

/** The tip-slide screens, each reached from the app's start by the app's own buttons. */
@RunWith(RobolectricTestRunner::class)
class TipSlidesTest {
    private lateinit var activity: FragmentActivity
    private lateinit var navController: NavController

    @Before
    fun fresh() {
        AppUnderTest.freshDatabase()
        AppUnderTest.wifiGatewayOnThisMachine()
    }

    @Test
    fun helpLedTipsPageThroughNextToTheLastAndBackToHelp(): Unit = RouterStandIn("air").use {
        startAtHome("NR5307", "Router1234")
        tap(ResourceIds.navigation_more, ResourceIds.navigation_more)
        tap(R.id.menu_help_area, ResourceIds.navigation_help)
        tap(R.id.led_tips_button, ResourceIds.navigation_help_led_tips)
        val pager = activity.findViewById<ViewPager>(ResourceIds.viewPager)
        assertTrue(screen() is HelpLedTipsFragment)

        for (page in 1 until 6) {
            pressOnPage(pager, R.id.txt_next)
            assertEquals(page, pager.currentItem)
        }
        pressOnPage(pager, R.id.txt_back)
        assertEquals(4, pager.currentItem)
        pressOnPage(pager, R.id.txt_next)
        pressOnPage(pager, R.id.txt_next)
        assertTrue(AppUnderTest.settle { destination() == ResourceIds.navigation_help })
    }

    private fun startAtHome(model: String, password: String) {
        AppUnderTest.saveController(model = model, username = "admin", password = password)
        activity = AppUnderTest.launch().get()
        navController = AppUnderTest.navController(activity)
        assertTrue(AppUnderTest.settle(30_000) { destination() == ResourceIds.navigation_home })
    }

    private fun destination() = navController.currentDestination?.id

    private fun screen() =
        activity.supportFragmentManager.findFragmentById(ResourceIds.nav_host_fragment_activity_main)!!
            .childFragmentManager.primaryNavigationFragment

    /** Clicks a view of the current screen and waits for [destination] with its view up. */
    private fun tap(viewId: Int, destination: Int) {
        activity.findViewById<View>(viewId).performClick()
        assertTrue(AppUnderTest.settle { destination() == destination && screen()?.view != null })
    }

    /** Clicks a button of the page the pager shows (each page's root carries its position as tag). */
    private fun pressOnPage(pager: ViewPager, buttonId: Int) {
        AppUnderTest.settle { pageOf(pager) != null }
        val page = pageOf(pager)!!
        DataBindingUtil.getBinding<ViewDataBinding>(page)?.executePendingBindings()
        page.findViewById<View>(buttonId).performClick()
        AppUnderTest.settle { true }
    }

    private fun pageOf(pager: ViewPager): View? =
        (0 until pager.childCount).map { pager.getChildAt(it) }.firstOrNull { it.tag == pager.currentItem }
}
