/*
 * Tests first-time installation from Welcome, through a QR scan or manual entry, up to the
 * 5G-network step, where the install info is stored as JSON in preferences. The QR tests wait for
 * CameraStandIn.ready before calling showCode, because the scan screen's analyser must exist to
 * receive the frame. openScanQrCode is the shared entry point; it launches the app unless given a
 * controller, which the recreation test passes so it can rotate the same activity. The manual test
 * fills the model, login and Wi-Fi screens through their bindings. The last test checks the
 * mapping from model name to model type directly.
 */
package com.telvetor.zyxelone.install

import android.Manifest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.AppUnderTest.currentScreen
import com.telvetor.zyxelone.AppUnderTest.destination
import com.telvetor.zyxelone.AppUnderTest.screen
import com.telvetor.zyxelone.CameraStandIn
import com.telvetor.zyxelone.model.data.sharedPreferences.InstallInfo
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.util.AppUtil
import com.telvetor.zyxelone.view.MainActivity
import com.telvetor.zyxelone.view.common.shareBottomDialog.ShareBottomDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import unnamed.BaseLayoutBinding
import unnamed.FragmentManualSetupModelBinding
import unnamed.FragmentWelcomeBinding
import unnamed.LoginScreenBindingBase
import unnamed.ResourceIds
import unnamed.StringResourceIds

/**
 * First-time installation from Welcome's "Scan QR code": the QR path (the camera stand-in hands the
 * scan screen's analyser what a frame shows) and the manual path, up to the 5G-network step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["androidx.camera.core"], shadows = [CameraStandIn.ShadowImageAnalysis::class])
class FirstInstallTest {
    /**
     * A getter, so each read builds a new repository and sees what the app has written by then.
     */
    private val preferences get() = SharedPreferencesRepository(AppUnderTest.application)

    @Before
    fun fresh() {
        AppUnderTest.freshDatabase()
        // Clears ready from any earlier test, so the waits below only pass once this test's scan
        // screen sets up its analyser.
        CameraStandIn.reset()
        preferences.firstOpenApp = false
        shadowOf(AppUnderTest.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
    }

    @Test
    fun qrCodeOfASupportedRouterLeadsToThe5GNetworkStep() {
        val activity = openScanQrCode()
        assertTrue("the scan screen sets up its analyser", AppUnderTest.settle { CameraStandIn.ready })

        // The frame's text carries the login and model as semicolon-separated fields; the SSID and
        // password are passed alongside it.
        CameraStandIn.showCode("USERNAME:admin;PASSWORD:Router1234;MODEL:NR5307;", ssid = "Home-5G", password = "wifi-pass")

        assertTrue(AppUnderTest.settle { destination(activity) == ResourceIds.navigation_setup_5g_network })
        val info = Gson().fromJson(preferences.installInfo, InstallInfo::class.java)
        // NR5307 maps to model type AIR, matching the case checked in
        // modelTypeComesFromTheModelNameIgnoringCase.
        assertEquals(listOf("admin", "Router1234", "NR5307", "Home-5G", "wifi-pass", "AIR"),
            listOf(info.username, info.password, info.model, info.wifiSSID, info.wifiPWD, info.modelType))
        assertEquals("AIR", preferences.modelType)
    }

    @Test
    fun qrCodeOfAnUnsupportedModelShowsTheScanErrorAndStays() {
        val activity = openScanQrCode()
        assertTrue(AppUnderTest.settle { CameraStandIn.ready })

        CameraStandIn.showCode("USERNAME:admin;PASSWORD:x;MODEL:AB1234;", ssid = "Other", password = "p")

        val errorTitle = activity.getString(StringResourceIds.scan_the_qr_code_error_title)
        assertTrue(AppUnderTest.settle { dialogTitles(activity).contains(errorTitle) })
        assertEquals(ResourceIds.navigation_scan_qrcode, destination(activity))
        // An empty installInfo shows that the rejected code saved nothing.
        assertEquals("", preferences.installInfo)
    }

    /** With the camera allowed, a scan screen recreated by a rotation sets up its analyser again. */
    @Test
    fun aRecreatedScanScreenSetsUpItsAnalyserAgain() {
        val controller = AppUnderTest.launch()
        openScanQrCode(controller)
        assertTrue(AppUnderTest.settle { CameraStandIn.ready })
        // Reset before recreate, so the next wait proves that the recreated screen set up its own
        // analyser rather than reusing the earlier ready state.
        CameraStandIn.reset()
        controller.recreate()
        assertTrue(AppUnderTest.settle { CameraStandIn.ready })
        assertEquals(ResourceIds.navigation_scan_qrcode, destination(controller.get()))
    }

    @Test
    fun manualPathKeepsNextDisabledUntilBothFieldsAreFilled() {
        val activity = openScanQrCode()
        screen<LoginScreenBindingBase>(activity).binding.btnManualLogin.performClick()
        assertTrue(AppUnderTest.settle { destination(activity) == ResourceIds.navigation_manual_setup_model })

        // This button leads to the model "WX5600-T0" and the type MPRO, as asserted at the end.
        screen<FragmentManualSetupModelBinding>(activity).binding.btnModelWx5600.performClick()
        assertTrue(AppUnderTest.settle { destination(activity) == ResourceIds.navigation_manual_device_login })
        val login = screen<BaseLayoutBinding>(activity).binding
        // On this screen inputSecond holds the username and inputFirst the password; with only one
        // field filled, Next stays disabled.
        login.inputSecond.setText("admin")
        assertFalse(login.btnNext.isEnabled)
        login.inputFirst.setText("Router1234!")
        assertTrue(login.btnNext.isEnabled)
        login.btnNext.performClick()

        assertTrue(AppUnderTest.settle { destination(activity) == ResourceIds.navigation_manual_setup_wifi })
        val wifi = screen<BaseLayoutBinding>(activity).binding
        // On the Wi-Fi screen the roles differ: inputFirst holds the password and inputSecond the
        // SSID.
        wifi.inputFirst.setText("wifi-pass")
        assertFalse(wifi.btnNext.isEnabled)
        wifi.inputSecond.setText("Home-5G")
        wifi.btnNext.performClick()

        assertTrue(AppUnderTest.settle { destination(activity) == ResourceIds.navigation_setup_5g_network })
        val info = Gson().fromJson(preferences.installInfo, InstallInfo::class.java)
        assertEquals(listOf("admin", "Router1234!", "WX5600-T0", "Home-5G", "wifi-pass", "MPRO"),
            listOf(info.username, info.password, info.model, info.wifiSSID, info.wifiPWD, info.modelType))
        assertEquals(AppConfig.INSTALL_TYPE.MANUAL_INSTALL, info.installType)
        assertEquals("MPRO", preferences.modelType)
    }

    @Test
    fun modelTypeComesFromTheModelNameIgnoringCase() {
        assertEquals("AIR", AppUtil.getControllerModelType("nr5307"))
        // A longer name that contains WX3100-T0 still maps to MPRO, and the empty name falls back
        // to OTHERS.
        assertEquals("MPRO", AppUtil.getControllerModelType("Telvetor WX3100-T0"))
        assertEquals("MPRO", AppUtil.getControllerModelType("wx5600-t0"))
        assertEquals("OTHERS", AppUtil.getControllerModelType(""))
    }

    /** Starts the app (Welcome on a fresh start) and presses "Scan QR code". */
    private fun openScanQrCode(controller: ActivityController<MainActivity> = AppUnderTest.launch()): FragmentActivity {
        val activity = controller.get()
        assertTrue(AppUnderTest.settle { destination(activity) == ResourceIds.navigation_welcome })
        screen<FragmentWelcomeBinding>(activity).binding.btnScanQrCode.performClick()
        // The destination changes before the fragment's view exists, so the test waits for both
        // before returning.
        assertTrue(AppUnderTest.settle { destination(activity) == ResourceIds.navigation_scan_qrcode && currentScreen<Fragment?>(activity)?.view != null })
        return activity
    }

    /**
     * Reads the titles from each dialog's "dialogTitle" argument among the nav host's child
     * fragments. The !! fails the test if the nav host is missing.
     */
    private fun dialogTitles(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(ResourceIds.nav_host_fragment_activity_main)!!
            .childFragmentManager.fragments.filterIsInstance<ShareBottomDialogFragment>()
            .mapNotNull { it.arguments?.getString("dialogTitle") }
}
