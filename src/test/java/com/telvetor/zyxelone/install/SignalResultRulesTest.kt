/*
 * Checks the install chain's rules one by one, with no walk through the whole flow. The grading
 * test calls AppUtil.getSignalStatus directly. The other tests launch the app, wait for Welcome,
 * write the shared preferences and the activity's ManualSetupStateViewModel, jump to one
 * destination through the nav controller, then drive that screen's binding and wait for the next
 * destination. Each test starts from the same fresh database, the local gateway and the first-open
 * flag turned off.
 */
package com.telvetor.zyxelone.install

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.AppUnderTest.destination
import com.telvetor.zyxelone.AppUnderTest.screen
import com.telvetor.zyxelone.FusedLocationStandIn
import com.telvetor.zyxelone.RouterStandIn
import com.telvetor.zyxelone.model.data.air.AirCellWanInfo
import com.telvetor.zyxelone.model.data.air.AirCellWanInfoObject
import com.telvetor.zyxelone.model.data.air.AirCellWanSIMInfo
import com.telvetor.zyxelone.model.data.air.AirCellWanSIMInfoObject
import com.telvetor.zyxelone.model.data.air.FeatureListInfo
import com.telvetor.zyxelone.model.data.common.SignalStatus
import com.telvetor.zyxelone.model.data.sharedPreferences.InstallInfo
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.util.AppConfig.ANALY_SIGN_BTN_STYLE
import com.telvetor.zyxelone.util.AppConfig.ANALY_SIGN_IMG
import com.telvetor.zyxelone.util.AppConfig.ANALY_SIGN_WORD
import com.telvetor.zyxelone.util.AppConfig.LastPageType
import com.telvetor.zyxelone.util.AppUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.FragmentManualFindModelBinding
import unnamed.FragmentManualLoginVerifyBinding
import unnamed.FragmentSignalResultBinding
import unnamed.ManualSetupStateViewModel
import unnamed.ResourceIds
import unnamed.StringResourceIds

/**
 * The rules the install chain's second half rests on: how a cell is graded, where each button of
 * the signal result leads, where a failed start login goes, and the manual model search's check.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FusedLocationStandIn::class], instrumentedPackages = ["com.google.android.gms.location"])
class SignalResultRulesTest {
    /**
     * A getter, so each use builds a new repository over the application and no instance is kept
     * between reads or tests.
     */
    private val preferences get() = SharedPreferencesRepository(AppUnderTest.application)

    /**
     * Runs before each test, so no saved router or earlier setup carries over from another test.
     */
    @Before
    fun fresh() {
        AppUnderTest.freshDatabase()
        AppUnderTest.wifiGatewayOnThisMachine()
        preferences.firstOpenApp = false
    }

    @Test
    fun cellsAreGradedOnRsrpOrOn3gRssiAndWithoutSimOrLinkAsNoConnection() {
        // Builds one SIM record and one WAN record from the arguments and returns band, wording
        // and image. The defaults (SIM ready, link Up, RSRP and RSSI 0) leave only the changed
        // argument to decide the grade.
        fun grade(access: String, rsrp: Int = 0, rssi: Int = 0, sim: String = "DEVST_SIM_RDY", link: String = "Up") =
            AppUtil.getSignalStatus(
                AirCellWanSIMInfo(listOf(AirCellWanSIMInfoObject(USIM_Status = sim))),
                AirCellWanInfo(listOf(AirCellWanInfoObject(INTF_Current_Access_Technology = access, INTF_RSRP = rsrp, INTF_RSSI = rssi, INTF_Status = link)))
            ).let { listOf(it.band, it.wording, it.image) }

        // RSRP boundaries for 4G/5G follow from the pairs below: -85 is EXCELLENT and -86 is GOOD,
        // -105 is OKAY and -106 is POOR, -125 is BAD and -126 is NOCONNECT.
        assertEquals(listOf("4G", ANALY_SIGN_WORD.GOOD, ANALY_SIGN_IMG.EXCELLENT), grade("LTE", rsrp = -85))
        assertEquals(listOf("4G", ANALY_SIGN_WORD.GOOD, ANALY_SIGN_IMG.GOOD), grade("LTE", rsrp = -86))
        // LTE-A is shown as 4G+, and -105 dBm is still GOOD wording with the OKAY image.
        assertEquals(listOf("4G+", ANALY_SIGN_WORD.GOOD, ANALY_SIGN_IMG.OKAY), grade("LTE-A", rsrp = -105))
        assertEquals(listOf("4G", ANALY_SIGN_WORD.POOR, ANALY_SIGN_IMG.POOR), grade("LTE", rsrp = -106))
        assertEquals(listOf("5G", ANALY_SIGN_WORD.POOR, ANALY_SIGN_IMG.BAD), grade("NR5G-SA", rsrp = -125))
        // At -126 the image says no connection but the wording stays POOR and the band stays 4G,
        // unlike -140 below.
        assertEquals(listOf("4G", ANALY_SIGN_WORD.POOR, ANALY_SIGN_IMG.NOCONNECT), grade("LTE", rsrp = -126))
        // For UMTS the RSRP of -120 does not decide the grade: RSSI -80 gives EXCELLENT and RSSI
        // -100 gives BAD.
        assertEquals(listOf("3G", ANALY_SIGN_WORD.GOOD, ANALY_SIGN_IMG.EXCELLENT), grade("UMTS", rsrp = -120, rssi = -80))
        assertEquals(listOf("3G", ANALY_SIGN_WORD.POOR, ANALY_SIGN_IMG.BAD), grade("UMTS", rsrp = -120, rssi = -100))
        // A SIM that is not ready, a link that is Down, or RSRP -140 each give an empty band with
        // NOCONNECT wording and image, even where the RSRP alone would be excellent.
        assertEquals(listOf("", ANALY_SIGN_WORD.NOCONNECT, ANALY_SIGN_IMG.NOCONNECT), grade("LTE", rsrp = -85, sim = "DEVST_SIM_NOT_READY"))
        assertEquals(listOf("", ANALY_SIGN_WORD.NOCONNECT, ANALY_SIGN_IMG.NOCONNECT), grade("LTE", rsrp = -85, link = "Down"))
        assertEquals(listOf("", ANALY_SIGN_WORD.NOCONNECT, ANALY_SIGN_IMG.NOCONNECT), grade("LTE", rsrp = -140))
    }

    @Test
    fun eachButtonOfTheSignalResultLeadsWhereItsStyleSays() {
        val activity = AppUnderTest.launch().get()
        AppUnderTest.settleFrames { destination(activity) == ResourceIds.navigation_welcome }
        // The activity-scoped view model is the same instance the signal result screen reads, so
        // values set here reach it.
        val state = ViewModelProvider(activity)[ManualSetupStateViewModel::class.java]
        // What start login stores (the screen builds Home's view model, which reads it).
        preferences.featureList = Gson().toJson(FeatureListInfo())

        // Writes the result and the install-flow flag, opens the signal result, clicks the top or
        // bottom button and waits until the destination changes. It returns where the click led.
        // The view must exist before the click, or the binding would not be ready.
        fun press(style: ANALY_SIGN_BTN_STYLE, top: Boolean, inInstallFlow: Boolean = false): Int? {
            state.analysisResult = SignalStatus(band = "5G", wording = ANALY_SIGN_WORD.POOR, image = ANALY_SIGN_IMG.POOR, btnStyle = style)
            state.isInInstallFlow.set(inInstallFlow)
            AppUnderTest.navController(activity).navigate(ResourceIds.navigation_signal_result)
            AppUnderTest.settleFrames { destination(activity) == ResourceIds.navigation_signal_result && AppUnderTest.currentScreen<Fragment?>(activity)?.view != null }
            val result = screen<FragmentSignalResultBinding>(activity).binding
            (if (top) result.btnNormalTextTop else result.btnNormalTextBottom).performClick()
            AppUnderTest.settleFrames { destination(activity) != ResourceIds.navigation_signal_result }
            return destination(activity)
        }

        // FINISH from the bottom button inside the install flow leads to select services. The same
        // style outside the flow is checked last below.
        assertEquals(ResourceIds.navigation_select_services, press(ANALY_SIGN_BTN_STYLE.FINISH, top = false, inInstallFlow = true))
        assertEquals(ResourceIds.navigation_install_move_5g_modem, press(ANALY_SIGN_BTN_STYLE.PLACEMENT, top = false))
        // FINISH_CHECK gives both buttons different targets: the top one goes to moving the modem,
        // the bottom one to select services.
        assertEquals(ResourceIds.navigation_install_move_5g_modem, press(ANALY_SIGN_BTN_STYLE.FINISH_CHECK, top = true))
        assertEquals(ResourceIds.navigation_select_services, press(ANALY_SIGN_BTN_STYLE.FINISH_CHECK, top = false, inInstallFlow = true))
        assertEquals(ResourceIds.navigation_optimize_signal_troubleshooting, press(ANALY_SIGN_BTN_STYLE.TROUBLESHOOT, top = false))
        assertEquals(ResourceIds.navigation_ethernet_troubleshooting, press(ANALY_SIGN_BTN_STYLE.TROUBLESHOOT_FINISH, top = false))
        assertEquals(ResourceIds.navigation_compass_view, press(ANALY_SIGN_BTN_STYLE.OPTIMIZE, top = false))
        // After these presses the screen has left the last-page type set to the signal result.
        assertEquals(LastPageType.SignalResultFragment, state.lastPageType)
        // FINISH alone hides the top button.
        val result = screenAt(activity, ANALY_SIGN_BTN_STYLE.FINISH, state)
        // screenAt opens the screen without pressing, so the top button's visibility can be read.
        assertEquals(View.GONE, result.btnNormalTextTop.visibility)
        // Outside the install flow finishing leads Home (the flag is read once).
        assertEquals(ResourceIds.navigation_home, press(ANALY_SIGN_BTN_STYLE.PLACEMENT, top = true))
    }

    @Test
    fun aFailedLoginFromTheTipsChainGoesBackToConnectingToTheDevice() {
        RouterStandIn("air").use {
            // Keep-away origin: the install info's wrong password fails the login.
            val activity = startAtStartLogin("wrong-pass", LastPageType.InstallTipsKeepAwayFragment)
            // The 30 000 budget gives the login attempt and its failure time to finish.
            AppUnderTest.settleFrames(30_000) { destination(activity) == ResourceIds.navigation_connecting_to_device }
        }
    }

    @Test
    fun aFailedLoginAfterTroubleshootingOpensManualLoginVerificationWhichSavesTheLogin() {
        RouterStandIn("air").use {
            // After troubleshooting's "try again" no device row holds credentials yet: the login
            // fails and manual login verification opens with the install info's credentials.
            val activity = startAtStartLogin("wrong-pass", LastPageType.TroubleShootingFragment)
            // Waits for the view as well as the destination, because the binding is read next.
            AppUnderTest.settleFrames(30_000) { destination(activity) == ResourceIds.navigation_manual_login_verify && AppUnderTest.currentScreen<Fragment?>(activity)?.view != null }
            val verify = screen<FragmentManualLoginVerifyBinding>(activity).binding
            // The screen fills its fields from the install info: the password goes in inputFirst
            // and the user name in inputSecond.
            AppUnderTest.settleFrames { verify.inputFirst.text.toString() == "wrong-pass" }
            assertEquals("admin", verify.inputSecond.text.toString())

            // An empty password keeps Next disabled.
            verify.inputFirst.setText("")
            assertTrue(!verify.btnNext.isEnabled)
            verify.inputFirst.setText("Router1234")
            // With the right password the screen returns to start login and writes the new
            // credentials into the install info read below.
            verify.btnNext.performClick()
            AppUnderTest.settleFrames { destination(activity) == ResourceIds.navigation_start_login }
            val saved = Gson().fromJson(preferences.installInfo, InstallInfo::class.java)
            assertEquals(listOf("admin", "Router1234"), listOf(saved.username, saved.password))
        }
    }

    /**
     * The name field is checked only when Next is pressed. Typing a name clears the error, and the
     * next press goes on to the manual device login.
     */
    @Test
    fun manualModelSearchAsksForANameBeforeGoingOnToTheLogin() {
        // No screen leads to the model search as the code stands: it is opened by its destination.
        val activity = AppUnderTest.launch().get()
        AppUnderTest.settleFrames { destination(activity) == ResourceIds.navigation_welcome }
        AppUnderTest.navController(activity).navigate(ResourceIds.navigation_manual_find_model)
        AppUnderTest.settleFrames { destination(activity) == ResourceIds.navigation_manual_find_model && AppUnderTest.currentScreen<Fragment?>(activity)?.view != null }
        val search = screen<FragmentManualFindModelBinding>(activity).binding

        search.btnNext.performClick()
        assertEquals(activity.getString(StringResourceIds.error_model_name), search.inputFirstLayout.error.toString())
        search.inputFirst.setText("NR5307")
        assertEquals(null, search.inputFirstLayout.error)
        search.btnNext.performClick()
        AppUnderTest.settleFrames { destination(activity) == ResourceIds.navigation_manual_device_login }
    }

    /**
     * Starts the app from its start and enters start login by its destination with the install
     * info and last page the screens before it store.
     */
    private fun startAtStartLogin(password: String, lastPage: LastPageType): FragmentActivity {
        // Preferences and state are written only after Welcome is reached and before navigating,
        // so start login opens with them in place.
        val activity = AppUnderTest.launch().get()
        AppUnderTest.settleFrames { destination(activity) == ResourceIds.navigation_welcome }
        preferences.installInfo = Gson().toJson(InstallInfo(username = "admin", password = password, model = "NR5307", modelType = "AIR"))
        preferences.modelType = "AIR"
        ViewModelProvider(activity)[ManualSetupStateViewModel::class.java].lastPageType = lastPage
        // The caller waits for the destination, because the login runs after this returns.
        AppUnderTest.navController(activity).navigate(ResourceIds.navigation_start_login)
        return activity
    }

    /**
     * Like press but without a click. It uses the ONLINE image and GOOD wording, and the band is
     * left at its default.
     */
    private fun screenAt(activity: FragmentActivity, style: ANALY_SIGN_BTN_STYLE, state: ManualSetupStateViewModel): FragmentSignalResultBinding {
        state.analysisResult = SignalStatus(btnStyle = style, image = ANALY_SIGN_IMG.ONLINE, wording = ANALY_SIGN_WORD.GOOD)
        AppUnderTest.navController(activity).navigate(ResourceIds.navigation_signal_result)
        AppUnderTest.settleFrames { destination(activity) == ResourceIds.navigation_signal_result && AppUnderTest.currentScreen<Fragment?>(activity)?.view != null }
        return screen<FragmentSignalResultBinding>(activity).binding
    }
}
