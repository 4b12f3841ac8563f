package com.telvetor.zyxelone.home

import com.google.gson.JsonObject
import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.RouterStandIn
import com.telvetor.zyxelone.home.HomeSession.home
import com.telvetor.zyxelone.home.HomeSession.visible
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.view.common.shareBottomDialog.ShareBottomDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ResourceIds

/** Job 9: Home shows the router's state and follows it at the next refresh. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Before
    fun fresh() {
        AppUnderTest.freshDatabase()
        AppUnderTest.wifiGatewayOnThisMachine()
    }

    @Test
    fun homeShowsTheAirRoutersSignalAndCountsAndFollowsAChange() {
        RouterStandIn("air").use {
            AppUnderTest.saveController(model = "NR5307", username = "admin", password = "Router1234")
            val controller = HomeSession.openHome()
            val binding = home(controller)!!.binding

            // NR5G-NSA at -92 dBm: good, 5G; the controller and one extender; three clients.
            assertTrue(AppUnderTest.settle { binding.statusText.text.toString() == "2" })
            assertEquals("Good signal", binding.valueText1.text.toString())
            assertEquals("5G", binding.valueText4.text.toString())
            assertEquals("3", binding.titleText.text.toString())
            assertEquals("Extend network", binding.backButton.text.toString())
            assertEquals("Share Wi-Fi", binding.nextButton.text.toString())

            // The extender is new to the app: Home asks to set it up, and polls again once closed.
            lateinit var dialog: ShareBottomDialogFragment
            assertTrue(AppUnderTest.settle {
                (home(controller)!!.childFragmentManager.fragments.firstOrNull() as? ShareBottomDialogFragment)
                    ?.also { dialog = it }?.view != null
            })
            assertTrue(dialog.view!!.findViewById<android.widget.TextView>(ResourceIds.txt_dialog_message).text.contains("02:10:18:00:00:02"))
            dialog.view!!.findViewById<android.view.View>(ResourceIds.img_close).performClick()

            // EasyMesh off on the router: the next refresh counts no extender and offers sharing first.
            runBlocking {
                val off = AirApiRepository(AppUnderTest.application).setWifiEasyMesh(JsonObject().apply { addProperty("EasyMeshEnable", false) })
                assertTrue(off is ApiResult.Success)
            }
            assertTrue(AppUnderTest.settle(12_000) { binding.statusText.text.toString() == "1" })
            assertEquals("Share Wi-Fi", binding.backButton.text.toString())
            assertTrue(!visible(binding.nextButton))
            controller.pause().stop().destroy()
        }
    }
}
