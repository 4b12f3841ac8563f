package com.telvetor.zyxelone.install

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.provider.Settings
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.AppUnderTest.currentScreen
import com.telvetor.zyxelone.AppUnderTest.destination
import com.telvetor.zyxelone.AppUnderTest.screen
import com.telvetor.zyxelone.CameraStandIn
import com.telvetor.zyxelone.CellVisionStandIn
import com.telvetor.zyxelone.FusedLocationStandIn
import com.telvetor.zyxelone.RouterStandIn
import com.telvetor.zyxelone.model.database.RoomInstance
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.view.common.shareBottomDialog.ShareBottomDialogFragment
import com.telvetor.zyxelone.view.install.CompassViewFragment
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import unnamed.AbstractInstallTipsBinding
import unnamed.DrawableIds
import unnamed.FragmentConnectWifiNetworkBinding
import unnamed.FragmentInstallCountdownBinding
import unnamed.FragmentSelectServicesBinding
import unnamed.FragmentSetup5gNetworkBinding
import unnamed.FragmentSignalResultBinding
import unnamed.FragmentWelcomeBinding
import unnamed.ManualSetupStateViewModel
import unnamed.ResourceIds
import unnamed.StatusContentBindingBase
import unnamed.StringResourceIds

/**
 * First installation from the start, after the QR code: the 5G-network step, the install tips
 * (package, SIM, place, keep away), the compass towards the best cell (the cell-coverage
 * stand-in), the power and steady-state tips, the install countdown and the Wi-Fi step, up to the
 * start login, and on the stand-in router through the signal result to Home. The phone's Wi-Fi (scan results, the system's add-network and Wi-Fi settings
 * screens) is the host's: the test answers for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    instrumentedPackages = ["androidx.camera.core", "com.google.android.gms.location"],
    shadows = [CameraStandIn.ShadowImageAnalysis::class, FusedLocationStandIn::class]
)
class InstallTipsChainTest {
    private val application = AppUnderTest.application
    private val visited = mutableListOf<Int>()

    @Before
    fun fresh() {
        AppUnderTest.freshDatabase()
        AppUnderTest.wifiGatewayOnThisMachine()
        CameraStandIn.reset()
        SharedPreferencesRepository(application).firstOpenApp = false
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        val sensors = application.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
    }

    @Test
    fun fromTheQrCodeTheTipsCompassCountdownAndWifiStepLeadThroughLoginAndSignalResultToHome() = CellVisionStandIn().use { RouterStandIn("air").use {
        val activity = qrCodeTo5GStep("USERNAME:admin;PASSWORD:Router1234;MODEL:NR5307;", ssid = "Home-5G", password = "wifi-pass")

        val setup = screen<FragmentSetup5gNetworkBinding>(activity).binding
        assertTrue(AppUnderTest.settle { setup.txtModelName.text.toString() == "NR5307" })
        setup.btnNormalTextTop.performClick()
        reach(activity, ResourceIds.navigation_install_tips_package)
        for (next in listOf(ResourceIds.navigation_install_tips_sim, ResourceIds.navigation_install_tips_place,
                ResourceIds.navigation_install_tips_keep_away, ResourceIds.navigation_compass_view)) {
            screen<AbstractInstallTipsBinding>(activity).binding.btnNext.performClick()
            reach(activity, next)
        }
        assertEquals(AppConfig.LastPageType.InstallTipsKeepAwayFragment,
            ViewModelProvider(activity)[ManualSetupStateViewModel::class.java].lastPageType)

        proceedOnTheCompass(activity)
        reach(activity, ResourceIds.navigation_install_tips_power)
        screen<AbstractInstallTipsBinding>(activity).binding.btnNext.performClick()
        reach(activity, ResourceIds.navigation_install_tips_steady_state)
        val steady = screen<StatusContentBindingBase>(activity).binding
        assertEquals("the steady-green light shows for the 5G modem", View.VISIBLE, steady.imgIcon.visibility)
        steady.btnNext.performClick()

        reach(activity, ResourceIds.navigation_install_countdown)
        val countdown = screen<FragmentInstallCountdownBinding>(activity).binding
        // 65 s, shown as whole seconds left (the first tick comes a few milliseconds in).
        assertTrue(countdown.textViewSecond.text.toString() in setOf("01:05", "01:04"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(ResourceIds.navigation_install_countdown, destination(activity))
        assertTrue(countdown.textViewSecond.text.toString() in setOf("00:35", "00:34"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(36))
        reach(activity, ResourceIds.navigation_wifi_work_flow)
        // The new router's Wi-Fi is in range (WPA2): the Wi-Fi step offers it to the phone.
        scanFinds("Home-5G", "[WPA2-PSK-CCMP][ESS]")

        val addNetwork = startedActivity(activity, Settings.ACTION_WIFI_ADD_NETWORKS)
        val offered = addNetwork.extras!!.getParcelableArrayList(Settings.EXTRA_WIFI_NETWORK_LIST, WifiNetworkSuggestion::class.java)!!
        assertEquals("\"Home-5G\"", offered.single().wifiConfiguration.SSID)
        assertEquals("\"wifi-pass\"", offered.single().wifiConfiguration.preSharedKey)
        shadowOf(activity).receiveResult(addNetwork, Activity.RESULT_OK, Intent().putIntegerArrayListExtra(
            Settings.EXTRA_WIFI_NETWORK_RESULT_LIST, arrayListOf(Settings.ADD_WIFI_RESULT_SUCCESS)))
        goesOnToStartLogin(ResourceIds.navigation_wifi_work_flow)

        // The start login logs in to the stand-in and saves the router; setup finish and the analysis follow.
        AppUnderTest.settleFrames(30_000) { destination(activity) == ResourceIds.navigation_signal_result && currentScreen<Fragment?>(activity)?.view != null }
        val row = runBlocking { RoomInstance.getDatabase(application).getDeviceInfoDao().getAll() }.single()
        assertEquals(listOf("admin", "Router1234", "Home-5G", "wifi-pass", "NR5307", "02:10:18:00:00:01"),
            listOf(row.username, row.password, row.wifiSSID, row.wifiPWD, row.model, row.mac.uppercase()))
        // The stand-in's cell: NR5G-NSA, NSA_RSRP -92 dBm: 5G, good wording, four bars.
        val result = screen<FragmentSignalResultBinding>(activity).binding
        assertEquals(activity.getString(StringResourceIds.signal_result_good_title), result.txtSignalResult.text.toString())
        assertEquals("5G", result.txtName.text.toString())
        assertEquals(DrawableIds.initial_icon_signal_4, shadowOf(result.imgSignal.drawable).createdFromResId)
        assertEquals(activity.getString(StringResourceIds.button_finish_installation), result.btnNormalTextBottom.text.toString())
        result.btnNormalTextBottom.performClick()
        AppUnderTest.settleFrames { destination(activity) == ResourceIds.navigation_select_services && currentScreen<Fragment?>(activity)?.view != null }
        screen<FragmentSelectServicesBinding>(activity).binding.homeButton.performClick()
        AppUnderTest.settleFrames { destination(activity) == ResourceIds.navigation_home }
    } }

    /**
     * The Wi-Fi step when the new router's Wi-Fi is not in range and the phone is not on it: the
     * connect screen gives the password to copy and opens the phone's Wi-Fi settings; back from
     * there, the start login. (The chain test above shows the way to the Wi-Fi step; here it opens
     * by its destination after the QR code, as the keep-away tips leave the state.)
     */
    @Test
    fun withoutTheNewWifiInRangeTheConnectScreenGivesThePasswordAndTheWifiSettings() {
        val activity = qrCodeTo5GStep("USERNAME:admin;PASSWORD:Router1234!;MODEL:WX3100-T0;", ssid = "Home-Mesh", password = "mesh-pass")
        openWifiStep(activity)
        scanFinds("Neighbours", "[WPA2-PSK-CCMP][ESS]")

        reach(activity, ResourceIds.navigation_connect_wifi_network)
        val connect = screen<FragmentConnectWifiNetworkBinding>(activity).binding
        assertTrue(AppUnderTest.settle { connect.txtPassword.text.toString() == "mesh-pass" })
        connect.copy.performClick()
        val clipboard = application.getSystemService(ClipboardManager::class.java)
        assertEquals("mesh-pass", clipboard.primaryClip!!.getItemAt(0).text.toString())
        connect.settings.performClick()
        val settings = startedActivity(activity, Settings.ACTION_WIFI_SETTINGS)
        assertEquals(ResourceIds.navigation_connect_wifi_network, destination(activity))
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)
        goesOnToStartLogin(ResourceIds.navigation_connect_wifi_network)
    }

    /** A WPA3-only Wi-Fi (SAE without PSK in its capabilities) is offered to the phone as WPA3. */
    @Test
    fun aWpa3OnlyWifiIsOfferedAsWpa3() {
        val activity = qrCodeTo5GStep("USERNAME:admin;PASSWORD:Router1234!;MODEL:WX3100-T0;", ssid = "Home-Mesh", password = "mesh-pass")
        openWifiStep(activity)
        scanFinds("Home-Mesh", "[RSN-SAE-CCMP][ESS]")
        val addNetwork = startedActivity(activity, Settings.ACTION_WIFI_ADD_NETWORKS)
        val offered = addNetwork.extras!!.getParcelableArrayList(Settings.EXTRA_WIFI_NETWORK_LIST, WifiNetworkSuggestion::class.java)!!
        assertTrue(offered.single().wifiConfiguration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.SAE))
    }

    /** Location refused: the Wi-Fi step asks for it in the app's settings and scans once it is given there. */
    @Test
    fun withoutLocationTheWifiStepSendsToTheAppSettingsAndScansWhenAllowedThere() {
        val activity = qrCodeTo5GStep("USERNAME:admin;PASSWORD:Router1234;MODEL:NR5307;", ssid = "Home-5G", password = "wifi-pass")
        shadowOf(application).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        openWifiStep(activity)

        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        var dialog: ShareBottomDialogFragment? = null
        assertTrue(AppUnderTest.settle {
            dialog = currentScreen<Fragment>(activity).childFragmentManager.fragments.filterIsInstance<ShareBottomDialogFragment>().firstOrNull()
            dialog?.view != null
        })
        assertEquals(activity.getString(StringResourceIds.scan_target_wifi_permission_denied_title), dialog!!.arguments?.getString("dialogTitle"))
        dialog!!.requireView().findViewById<View>(ResourceIds.btn_positive).performClick()
        val appSettings = startedActivity(activity, Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        assertEquals("package:" + activity.packageName, appSettings.dataString)

        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(activity).receiveResult(appSettings, Activity.RESULT_CANCELED, null)
        AppUnderTest.settle(500) { false }
        scanFinds("Neighbours", "[WPA2-PSK-CCMP][ESS]")
        reach(activity, ResourceIds.navigation_connect_wifi_network)
    }

    /** Starts the app (Welcome), scans the router's QR code and waits for the 5G-network step. */
    private fun qrCodeTo5GStep(raw: String, ssid: String, password: String): FragmentActivity {
        val activity = AppUnderTest.launch().get()
        AppUnderTest.navController(activity).addOnDestinationChangedListener { _, destination, _ -> visited += destination.id }
        assertTrue(AppUnderTest.settle { destination(activity) == ResourceIds.navigation_welcome })
        screen<FragmentWelcomeBinding>(activity).binding.btnScanQrCode.performClick()
        assertTrue(AppUnderTest.settle { CameraStandIn.ready })
        CameraStandIn.showCode(raw, ssid = ssid, password = password)
        reach(activity, ResourceIds.navigation_setup_5g_network)
        return activity
    }

    /** The app goes on from [from] to the start login. */
    private fun goesOnToStartLogin(from: Int) {
        assertTrue(AppUnderTest.settle { ResourceIds.navigation_start_login in visited })
        assertEquals(from, visited[visited.indexOf(ResourceIds.navigation_start_login) - 1])
    }

    /** Opens the Wi-Fi step by its destination, as the install tips leave the state (last page: keep away). */
    private fun openWifiStep(activity: FragmentActivity) {
        ViewModelProvider(activity)[ManualSetupStateViewModel::class.java].lastPageType = AppConfig.LastPageType.InstallTipsKeepAwayFragment
        AppUnderTest.navController(activity).navigate(ResourceIds.navigation_wifi_work_flow)
        reach(activity, ResourceIds.navigation_wifi_work_flow)
    }

    /** The phone's Wi-Fi scan ends: it found one network and says so once. */
    private fun scanFinds(ssid: String, capabilities: String) {
        val wifi = application.getSystemService(WifiManager::class.java)
        shadowOf(wifi).setScanResults(listOf(ScanResult().apply {
            @Suppress("DEPRECATION")
            SSID = ssid
            this.capabilities = capabilities
        }))
        application.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
    }

    private fun startedActivity(activity: FragmentActivity, action: String): Intent {
        var intent: Intent? = null
        assertTrue(action, AppUnderTest.settle {
            intent = shadowOf(activity).peekNextStartedActivityForResult()?.intent?.takeIf { it.action == action }
            intent != null
        })
        return intent!!
    }

    /** The phone in Utrecht, the internet reachable, turned towards the best cell: Proceed. */
    private fun proceedOnTheCompass(activity: FragmentActivity) {
        val sensors = application.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        var compass: CompassViewFragment? = null
        assertTrue(AppUnderTest.settle { compass = currentScreen<Fragment?>(activity) as? CompassViewFragment; compass?.view != null })
        shadowOf(application.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 52.0907; longitude = 5.1214; time = System.currentTimeMillis()
        })
        AppUnderTest.settle(500) { false }
        ServerSocket(0, 5, InetAddress.getByName("127.0.0.1")).use { internet ->
            System.setProperty("internet.probePort", internet.localPort.toString())
            compass!!.binding.request.performClick()
            assertTrue(AppUnderTest.settle { compass!!.binding.showMore.visibility == View.VISIBLE })
        }
        // The best cell lies north-west (310.8°): face 300°.
        val radians = Math.toRadians(300.0)
        repeat(300) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), floatArrayOf(0f, 0f, 9.81f)).build())
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                floatArrayOf((-20 * Math.sin(radians)).toFloat(), (20 * Math.cos(radians)).toFloat(), -40f)).build())
        }
        assertTrue(AppUnderTest.settle { compass!!.binding.proceed.visibility == View.VISIBLE })
        compass!!.binding.proceed.performClick()
    }

    /** Waits until [destination] is the current one and its screen is resumed. */
    private fun reach(activity: FragmentActivity, destination: Int) {
        assertTrue(activity.resources.getResourceEntryName(destination), AppUnderTest.settle {
            destination(activity) == destination && currentScreen<Fragment?>(activity)?.isResumed == true
        })
    }
}
