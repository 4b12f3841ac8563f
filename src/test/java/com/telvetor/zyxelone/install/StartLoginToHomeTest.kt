package com.telvetor.zyxelone.install

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.AppUnderTest.destination
import com.telvetor.zyxelone.AppUnderTest.screen
import com.telvetor.zyxelone.RouterStandIn
import com.telvetor.zyxelone.model.data.sharedPreferences.InstallInfo
import com.telvetor.zyxelone.model.database.RoomInstance
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.util.AppConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.FragmentSelectServicesBinding
import unnamed.FragmentSignalResultBinding
import unnamed.ManualSetupStateViewModel
import unnamed.ResourceIds
import unnamed.StringResourceIds

/**
 * Second half of the first-time installation against the stand-in Mpro router: start login, setup
 * finish, signal analysis, signal result, select services' continue to extender setup (the whole
 * path from the QR code to Home runs in InstallTipsChainTest).
 */
@RunWith(RobolectricTestRunner::class)
class StartLoginToHomeTest {
    private val preferences get() = SharedPreferencesRepository(AppUnderTest.application)

    @Before
    fun fresh() {
        AppUnderTest.freshDatabase()
        AppUnderTest.wifiGatewayOnThisMachine()
        preferences.firstOpenApp = false
    }

    @Test
    fun mproRouterIsFoundOnlineAndContinueLeadsToExtenderSetupWithItsWiFiSaved() {
        RouterStandIn("mpro").use {
            val activity = startAtStartLogin(InstallInfo(username = "admin", password = "Router1234!",
                wifiSSID = "Home-5G", wifiPWD = "wifi-pass", model = "WX5600-T0", modelType = "MPRO"))

            AppUnderTest.settleFrames(30_000) { destination(activity) == ResourceIds.navigation_signal_result && AppUnderTest.currentScreen<Fragment?>(activity)?.view != null }
            val row = runBlocking { RoomInstance.getDatabase(AppUnderTest.application).getDeviceInfoDao().getAll() }.single()
            assertEquals(listOf("admin", "Router1234!"), listOf(row.username, row.password))
            val result = screen<FragmentSignalResultBinding>(activity).binding
            assertEquals(activity.getString(StringResourceIds.signal_result_online), result.txtCheckStatus.text.toString())
            assertEquals(View.GONE, result.btnNormalTextTop.visibility)

            result.btnNormalTextBottom.performClick()
            AppUnderTest.settleFrames { destination(activity) == ResourceIds.navigation_select_services && AppUnderTest.currentScreen<Fragment?>(activity)?.view != null }
            screen<FragmentSelectServicesBinding>(activity).binding.continueButton.performClick()
            AppUnderTest.settleFrames { destination(activity) == ResourceIds.navigation_extender_manual_setup_model }
            assertTrue(preferences.currentWiFiInfo.contains("\"SSID24G\":\"Home-WiFi\""))
        }
    }

    /**
     * Starts the app from its start (Welcome, no saved router) and enters start login by its
     * destination with what the screens before it store: the install info (QR or manual path), the
     * model type, and the keep-away tip as the last page (the tips chain, which InstallTipsChainTest
     * runs through).
     */
    private fun startAtStartLogin(info: InstallInfo, lastPage: AppConfig.LastPageType = AppConfig.LastPageType.InstallTipsKeepAwayFragment): FragmentActivity {
        val activity = AppUnderTest.launch().get()
        AppUnderTest.settleFrames { destination(activity) == ResourceIds.navigation_welcome }
        preferences.installInfo = Gson().toJson(info)
        preferences.modelType = info.modelType
        ViewModelProvider(activity)[ManualSetupStateViewModel::class.java].lastPageType = lastPage
        AppUnderTest.navController(activity).navigate(ResourceIds.navigation_start_login)
        return activity
    }
}
