/*
 * These tests walk the tip-slide screens by clicking the app's buttons and, where the app has no
 * route yet, by navigating directly. startAtHome sets the shared activity and navController
 * fields, and every helper reads them, so each test must call it first. tap clicks a view and
 * waits for a destination whose view is up; open does the same through navController.navigate.
 * pressOnPage finds the pager page whose root tag equals currentItem, flushes its data binding,
 * then clicks. Assertions read pager positions, page-dot drawable ids through Robolectric shadows,
 * back-stack entries and ManualSetupStateViewModel.lastPageType.
 */
package com.telvetor.zyxelone.slides

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.viewpager.widget.ViewPager
import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.R
import com.telvetor.zyxelone.RouterStandIn
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.telvetor.zyxelone.model.data.sharedPreferences.InstallInfo
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.view.common.shareBottomDialog.ShareBottomDialogFragment
import com.telvetor.zyxelone.view.home.HomeFragment
import com.telvetor.zyxelone.view.more.HelpLedTipsFragment
import java.io.File
import unnamed.DrawableIds
import unnamed.ManualSetupStateViewModel
import androidx.lifecycle.ViewModelProvider
import android.widget.ImageView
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
    /**
     * Assigned only in startAtHome; reading either field before that throws
     * UninitializedPropertyAccessException.
     */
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
        // The More tab's view id and its destination id are the same resource, so one id serves as
        // both the clicked view and the awaited destination.
        tap(ResourceIds.navigation_more, ResourceIds.navigation_more)
        tap(R.id.menu_help_area, ResourceIds.navigation_help)
        tap(R.id.led_tips_button, ResourceIds.navigation_help_led_tips)
        val pager = activity.findViewById<ViewPager>(ResourceIds.viewPager)
        assertTrue(screen() is HelpLedTipsFragment)

        // The range 1 until 6 is 1..5, so five NEXT presses move the pager 0→1→…→5, one page each.
        for (page in 1 until 6) {
            pressOnPage(pager, R.id.txt_next)
            assertEquals(page, pager.currentItem)
        }
        // BACK on page 5 gives 4. The two NEXT presses that follow reach 5 and then leave from the
        // last page for Help.
        pressOnPage(pager, R.id.txt_back)
        assertEquals(4, pager.currentItem)
        pressOnPage(pager, R.id.txt_next)
        pressOnPage(pager, R.id.txt_next)
        assertTrue(AppUnderTest.settle { destination() == ResourceIds.navigation_help })
    }

    @Test
    fun connectFailSlidesMainActionLeadsWhereTheLastPageSays(): Unit = RouterStandIn("air").use {
        startAtHome("NR5307", "Router1234")
        openConnectFailFromHelp()
        val pager = activity.findViewById<ViewPager>(ResourceIds.viewPager)
        // SKIP jumps straight to item 2, the last page. Dot 3 then shows the selected drawable and
        // dot 1 the plain one.
        pressOnPage(pager, R.id.txt_skip)
        assertEquals(2, pager.currentItem)
        assertEquals(DrawableIds.main_icon_paging_s, shadowDrawable(R.id.page_indicator_3))
        assertEquals(DrawableIds.main_icon_paging, shadowDrawable(R.id.page_indicator_1))
        // Opened from Help: the main action leads to Home.
        pressOnPage(pager, R.id.btn_main_action)
        assertTrue(AppUnderTest.settle { destination() == ResourceIds.navigation_home })

        // Opened after the troubleshooting screen: it leads to reconnecting; from elsewhere it stays.
        openConnectFailFromHelp()
        val again = activity.findViewById<ViewPager>(ResourceIds.viewPager)
        pressOnPage(again, R.id.txt_skip)
        // With LoginFragment as the last page, the main action must leave the destination
        // unchanged; this is checked at once, without waiting.
        state().lastPageType = AppConfig.LastPageType.LoginFragment
        pressOnPage(again, R.id.btn_main_action)
        assertEquals(ResourceIds.navigation_connect_fail_troubleshooting, destination())
        state().lastPageType = AppConfig.LastPageType.TroubleShootingFragment
        pressOnPage(again, R.id.btn_main_action)
        // The test first waits for the screen to be left, then names the expected destination, so
        // a wrong route fails showing its id instead of timing out.
        assertTrue(AppUnderTest.settle { destination() != ResourceIds.navigation_connect_fail_troubleshooting })
        assertEquals(ResourceIds.navigation_connecting_to_device, destination())
    }

    @Test
    fun unlockSimSlidesFromHomesSimDialogLeadBackHome() {
        // The SIM status seeded here decides what Home's second action button does; this test
        // expects the SIM dialog.
        val state = airState("DEVST_SIM_PIN")
        RouterStandIn("air", state).use {
            // Set before startAtHome launches the activity, so the value is already stored when
            // the app starts.
            SharedPreferencesRepository(AppUnderTest.application).firstDeviceFound = false
            startAtHome("NR5307", "Router1234")
            val home = screen() as HomeFragment
            // The click is only made once the button is visible.
            assertTrue(AppUnderTest.settle { home.binding.actionButton2.visibility == View.VISIBLE })
            home.binding.actionButton2.performClick()
            var dialog: ShareBottomDialogFragment? = null
            // Each pass re-reads the current screen's child fragments and keeps the last
            // ShareBottomDialogFragment. The wait ends once its view exists, which the !! calls
            // below rely on.
            assertTrue(AppUnderTest.settle {
                dialog = screen()?.childFragmentManager?.fragments?.filterIsInstance<ShareBottomDialogFragment>()?.lastOrNull()
                dialog?.view != null
            })
            dialog!!.view!!.findViewById<View>(R.id.btn_positive).performClick()
            // The screen's view must be up as well, because pressOnPage looks for the pager's
            // pages among the activity's views.
            assertTrue(AppUnderTest.settle { destination() == ResourceIds.navigation_unlock_sim_troubleshooting && screen()?.view != null })
            val pager = activity.findViewById<ViewPager>(ResourceIds.viewPager)
            pressOnPage(pager, R.id.txt_next)
            assertEquals(1, pager.currentItem)
            // This screen's dots use page_dot_ ids rather than page_indicator_; item 1 selects dot
            // 2.
            assertEquals(DrawableIds.main_icon_paging_s, shadowDrawable(R.id.page_dot_2))
            pressOnPage(pager, R.id.btn_main_action)
            assertTrue(AppUnderTest.settle { destination() == ResourceIds.navigation_home })
        }
    }

    @Test
    fun moveModemSlidesFromHomeAndFromMoreLeadOnWithTheirRecords() {
        // With this SIM status, the same Home button opens the move-modem slides instead of the
        // SIM dialog.
        val state = airState("DEVST_SIM_BUSY")
        RouterStandIn("air", state).use {
            SharedPreferencesRepository(AppUnderTest.application).firstDeviceFound = false
            startAtHome("NR5307", "Router1234")
            val home = screen() as HomeFragment
            assertTrue(AppUnderTest.settle { home.binding.actionButton2.visibility == View.VISIBLE })
            home.binding.actionButton2.performClick()
            assertTrue(AppUnderTest.settle { destination() == ResourceIds.navigation_install_move_5g_modem && screen()?.view != null })
            assertEquals(AppConfig.LastPageType.HomeFragment, state().lastPageType)
            val pager = activity.findViewById<ViewPager>(ResourceIds.viewPager)
            // Five NEXT presses reach item 5, so dot 6 is selected; the next press leaves from the
            // last page.
            for (page in 1 until 6) pressOnPage(pager, R.id.txt_next)
            assertEquals(DrawableIds.main_icon_paging_s, shadowDrawable(R.id.page_indicator_6))
            pressOnPage(pager, R.id.txt_next)
            // Loading shows its animation and goes straight on to the login start screen.
            assertTrue(AppUnderTest.settle { destination() == ResourceIds.navigation_start_login })
            // Loading is still the previous back-stack entry, so it navigated onward to the start
            // login rather than being popped.
            assertTrue(navController.previousBackStackEntry?.destination?.id == ResourceIds.navigation_loading)
            // The stored action is a string, compared with the enum constant's name.
            assertTrue(AppUnderTest.settle {
                SharedPreferencesRepository(AppUnderTest.application).analySignalPoorAction == AppConfig.ANALY_SIGN_POOR_ACT.THROUGH_PLACEMENT_TIP.name
            })

            // popBackStack with inclusive false pops everything above Home and keeps Home itself.
            navController.popBackStack(ResourceIds.navigation_home, false)
            tap(ResourceIds.navigation_more, ResourceIds.navigation_more)
            // From More, placement tips open a different screen, and its pager uses R.id.pager,
            // not ResourceIds.viewPager.
            tap(R.id.help_placement_tips_area, ResourceIds.navigation_move_5g_modem)
            val tips = activity.findViewById<ViewPager>(R.id.pager)
            // Three NEXT presses pass its last page and land on the compass view; the screen
            // records itself as the last page type.
            for (page in 1..3) pressOnPage(tips, R.id.txt_next)
            assertTrue(AppUnderTest.settle { destination() == ResourceIds.navigation_compass_view })
            assertEquals(AppConfig.LastPageType.Move5gModemFragment, state().lastPageType)
        }
    }

    /**
     * The optimise-signal slides open from the signal result and the compass, and the Ethernet
     * slides from an Mpro Home's button, none of which leads there in the build yet: they open
     * here by their destinations from Home.
     */
    @Test
    fun optimiseSignalAndEthernetSlidesLeadOnByTheirRules(): Unit = RouterStandIn("air").use {
        startAtHome("NR5307", "Router1234")
        // No button leads here yet, so navigation goes straight to the destination; open waits for
        // the view so that pressOnPage can find the pages.
        open(ResourceIds.navigation_optimize_signal_troubleshooting)
        var pager = activity.findViewById<ViewPager>(ResourceIds.viewPager)
        pressOnPage(pager, R.id.txt_skip)
        pressOnPage(pager, R.id.txt_next) // the last page: NEXT stays
        assertEquals(ResourceIds.navigation_optimize_signal_troubleshooting, destination())
        pressOnPage(pager, R.id.btn_main_action)
        // The install countdown counts only after the install tips: from here it goes straight on.
        assertTrue(AppUnderTest.settle { destination() == ResourceIds.navigation_start_login })
        // The countdown is the entry just below start login, so it was passed through rather than
        // shown as a screen to stop on.
        assertEquals(ResourceIds.navigation_install_countdown, navController.previousBackStackEntry?.destination?.id)
        assertEquals(AppConfig.LastPageType.OptimizeSignalTroubleshootingFragment, state().lastPageType)

        open(ResourceIds.navigation_optimize_signal_replace)
        // Looked up again because each slide screen has its own pager view.
        pager = activity.findViewById(ResourceIds.viewPager)
        pressOnPage(pager, R.id.txt_next)
        pressOnPage(pager, R.id.txt_next)
        assertEquals(ResourceIds.navigation_optimize_signal_replace, destination())
        pressOnPage(pager, R.id.txt_next) // NEXT on the last page goes on through the countdown
        assertTrue(AppUnderTest.settle { destination() == ResourceIds.navigation_start_login })
        assertEquals(ResourceIds.navigation_install_countdown, navController.previousBackStackEntry?.destination?.id)
        assertEquals(AppConfig.LastPageType.OptimizeSignalReplaceFragment, state().lastPageType)

        open(ResourceIds.navigation_ethernet_troubleshooting)
        pager = activity.findViewById(ResourceIds.viewPager)
        pressOnPage(pager, R.id.txt_skip)
        // SKIP on the Ethernet slides lands on item 5.
        assertEquals(5, pager.currentItem)
        pressOnPage(pager, R.id.btn_main_action)
        assertTrue(AppUnderTest.settle { destination() == ResourceIds.navigation_analyzing_signal })
    }

    private fun open(destination: Int) {
        navController.navigate(destination)
        assertTrue(AppUnderTest.settle { destination() == destination && screen()?.view != null })
    }

    /** The Air seed with no WAN and the SIM in [simStatus], in a temporary file. */
    private fun airState(simStatus: String): File {
        // Reads the seed relative to the working directory, sets dal.lanhosts[0].wanInfo.wanStatus
        // to 0 and sets dal.cellwan_sim[0].USIM_Status. Any missing key or array makes these calls
        // fail. The result goes to a temp file that is deleted when the JVM exits.
        val seed = JsonParser.parseString(File("stubs/router/state-air.json").readText()).asJsonObject
        seed.getAsJsonObject("dal").getAsJsonArray("lanhosts")[0].asJsonObject.getAsJsonObject("wanInfo").addProperty("wanStatus", 0)
        seed.getAsJsonObject("dal").getAsJsonArray("cellwan_sim")[0].asJsonObject.addProperty("USIM_Status", simStatus)
        return File.createTempFile("state-air", ".json").apply { deleteOnExit(); writeText(Gson().toJson(seed)) }
    }

    private fun openConnectFailFromHelp() {
        tap(ResourceIds.navigation_more, ResourceIds.navigation_more)
        tap(R.id.menu_help_area, ResourceIds.navigation_help)
        tap(R.id.troubleshooting_button, ResourceIds.navigation_connect_fail_troubleshooting)
    }

    /**
     * ViewModelProvider on the activity returns the same instance on every call while the activity
     * lives, so writes in one step are seen in later steps.
     */
    private fun state() = ViewModelProvider(activity)[ManualSetupStateViewModel::class.java]

    /** The drawable resource a page dot of the current screen shows. */
    private fun shadowDrawable(dotId: Int) =
        org.robolectric.Shadows.shadowOf(screen()!!.requireView().findViewById<ImageView>(dotId).drawable).createdFromResId

    /**
     * The controller and the install info are both stored before launch, then the test waits up to
     * 30 s for Home.
     */
    private fun startAtHome(model: String, password: String) {
        AppUnderTest.saveController(model = model, username = "admin", password = password)
        // A phone that installed the router through the app keeps its install info; the start
        // login, where the slides lead, reads it.
        SharedPreferencesRepository(AppUnderTest.application).installInfo =
            Gson().toJson(InstallInfo(username = "admin", password = password, model = model))
        activity = AppUnderTest.launch().get()
        navController = AppUnderTest.navController(activity)
        assertTrue(AppUnderTest.settle(30_000) { destination() == ResourceIds.navigation_home })
    }

    private fun destination() = navController.currentDestination?.id

    /**
     * AppUnderTest decides what counts as the current screen; it may be null, and callers use ?.
     * or !! on it.
     */
    private fun screen() = AppUnderTest.currentScreen<Fragment?>(activity)

    /** Clicks a view of the current screen and waits for [destination] with its view up. */
    private fun tap(viewId: Int, destination: Int) {
        activity.findViewById<View>(viewId).performClick()
        assertTrue(AppUnderTest.settle { destination() == destination && screen()?.view != null })
    }

    /** Clicks a button of the page the pager shows (each page's root carries its position as tag). */
    private fun pressOnPage(pager: ViewPager, buttonId: Int) {
        // The pager keeps neighbouring pages attached, so childCount can exceed one; the wait is
        // for the child tagged with currentItem. The wait result is ignored, and the !! below
        // throws if that page never appears.
        AppUnderTest.settle { pageOf(pager) != null }
        val page = pageOf(pager)!!
        // getBinding returns null when the page root has no data binding, and the flush is then
        // skipped. Otherwise pending bindings run before the click.
        DataBindingUtil.getBinding<ViewDataBinding>(page)?.executePendingBindings()
        page.findViewById<View>(buttonId).performClick()
        AppUnderTest.settle { true }
    }

    /**
     * Matches by tag against currentItem, which is an Int, so a page whose tag is missing or not
     * that Int never matches.
     */
    private fun pageOf(pager: ViewPager): View? =
        (0 until pager.childCount).map { pager.getChildAt(it) }.firstOrNull { it.tag == pager.currentItem }
}
