/*
 * Checks what Home shows for router states set in a seed file. Each test edits a copy of the Air
 * or Mpro JSON seed, runs RouterStandIn on it, saves a controller login and opens Home through
 * HomeSession. It then reads the card texts and buttons and, where a dialog appears, taps its
 * positive button and checks the navigation destination. Every test destroys its activity
 * controller inside the RouterStandIn use block. The Before step gives each test a fresh database
 * and a Wi-Fi gateway.
 */
package com.telvetor.zyxelone.home

import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.RouterStandIn
import com.telvetor.zyxelone.home.HomeSession.home
import com.telvetor.zyxelone.home.HomeSession.visible
import com.telvetor.zyxelone.view.MainActivity
import com.telvetor.zyxelone.view.common.shareBottomDialog.ShareBottomDialogFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import unnamed.ResourceIds

/** The SIM and mesh states of the router that decide Home's cards, buttons and dialogs. */
@RunWith(RobolectricTestRunner::class)
class HomeButtonsTest {
    @Before
    fun fresh() {
        AppUnderTest.freshDatabase()
        AppUnderTest.wifiGatewayOnThisMachine()
    }

    @Test
    fun aLockedOrMissingSimShowsItsCardAndItsDialogLeadsToUnlockSimTroubleshooting() {
        // Both SIM states run in one test. Each pass builds its own seed and router and destroys
        // its activity, and openAirHome clears the database again, so the second pass starts like
        // the first.
        for ((status, title, dialogTitle) in listOf(
            Triple("DEVST_SIM_PIN", "SIM card locked", "Unlock your SIM card"),
            Triple("DEVST_NO_SIM", "No SIM card", "No SIM card")
        )) {
            // Setting wanStatus 0 on the first LAN host gives the No internet state, so only the
            // SIM status differs between the two passes.
            val state = airState { dal ->
                dal.getAsJsonArray("lanhosts")[0].asJsonObject.getAsJsonObject("wanInfo").addProperty("wanStatus", 0)
                dal.getAsJsonArray("cellwan_sim")[0].asJsonObject.addProperty("USIM_Status", status)
            }
            RouterStandIn("air", state).use {
                val controller = openAirHome()
                val binding = home(controller)!!.binding
                // The card fills in only after Home's data arrives, so this first check waits; the
                // checks after it read once without waiting.
                assertTrue(AppUnderTest.settle { binding.valueText1.text.toString() == title })
                assertEquals("No signal", binding.valueText4.text.toString())
                assertTrue(visible(binding.actionButton2))
                assertFalse(visible(binding.actionButton1))
                assertEquals("Check the SIM card", binding.actionButton2.text.toString())
                // No internet, EasyMesh on.
                assertTrue(AppUnderTest.settle { binding.nextButton.text.toString() == "Extend network" })
                assertEquals("Troubleshoot", binding.backButton.text.toString())

                // The SIM button opens a dialog whose title depends on the status, yet both
                // dialogs lead to the same troubleshooting screen.
                binding.actionButton2.performClick()
                val dialog = shownDialog(controller)
                assertEquals(dialogTitle, dialog.view!!.findViewById<TextView>(ResourceIds.txt_dialog_title).text.toString())
                dialog.view!!.findViewById<View>(ResourceIds.btn_positive).performClick()
                assertTrue(AppUnderTest.settle { destination(controller) == ResourceIds.navigation_unlock_sim_troubleshooting })
                controller.pause().stop().destroy()
            }
        }
    }

    @Test
    fun noInternetWithTheSimReadyAndNoMeshOffersOnlyTroubleshooting() {
        // This is no internet with EasyMesh off; the SIM status stays as the seed has it, which
        // the test name calls ready.
        val state = airState { dal ->
            dal.getAsJsonArray("lanhosts")[0].asJsonObject.getAsJsonObject("wanInfo").addProperty("wanStatus", 0)
            dal.getAsJsonArray("wifi_easy_mesh")[0].asJsonObject.addProperty("EasyMeshEnable", false)
        }
        RouterStandIn("air", state).use {
            val controller = openAirHome()
            val binding = home(controller)!!.binding
            // The No internet dialog shows on its own when Home opens, with no tap.
            val dialog = shownDialog(controller)
            assertEquals("No internet", dialog.view!!.findViewById<TextView>(ResourceIds.txt_dialog_title).text.toString())
            assertEquals("No internet", binding.valueText1.text.toString())
            assertEquals("Offline", binding.valueText4.text.toString())
            assertFalse(visible(binding.actionButton1) || visible(binding.actionButton2))
            assertTrue(AppUnderTest.settle { binding.backButton.text.toString() == "Troubleshoot" })
            // With the mesh off, one device is counted. INVISIBLE hides Extend network but keeps
            // its space in the layout.
            assertEquals("1", binding.statusText.text.toString())
            assertEquals(View.INVISIBLE, binding.nextButton.visibility)

            dialog.view!!.findViewById<View>(ResourceIds.btn_positive).performClick()
            assertTrue(AppUnderTest.settle { destination(controller) == ResourceIds.navigation_connect_fail_troubleshooting })
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun anMproRouterWithoutWanShowsNoEthernetAndItsMeshCounts() {
        // The Mpro seed keeps WanInfo under Device.DeviceInfo and has no dal object, so it is
        // edited here rather than through airState.
        val seed = JsonParser.parseString(File("stubs/router/state-mpro.json").readText()).asJsonObject
        seed.getAsJsonObject("Device").getAsJsonObject("DeviceInfo").getAsJsonObject("WanInfo").addProperty("Status", "Disable")
        // The temporary file is deleted when the JVM exits; RouterStandIn reads the state from it.
        val state = File.createTempFile("state-mpro", ".json").apply { deleteOnExit(); writeText(Gson().toJson(seed)) }
        RouterStandIn("mpro", state).use {
            AppUnderTest.saveController(model = "WX5600-T0", username = "admin", password = "Router1234!")
            // As in openAirHome, this makes Home treat the extender as already set up.
            HomeSession.preferences.firstDeviceFound = false
            val controller = HomeSession.openHome()
            val binding = home(controller)!!.binding
            assertTrue(AppUnderTest.settle { binding.valueText1.text.toString() == "No Ethernet connection" })
            assertEquals("Offline", binding.valueText4.text.toString())
            assertTrue(visible(binding.icon4))
            // The router and its WX3100-T0; three named active clients. Mpro always has the mesh.
            assertEquals("2", binding.statusText.text.toString())
            assertEquals("3", binding.titleText.text.toString())
            assertEquals("Extend network", binding.backButton.text.toString())
            assertEquals("Share Wi-Fi", binding.nextButton.text.toString())
            controller.pause().stop().destroy()
        }
    }

    /** The Air seed with [change] made to its DAL objects, in a temporary file. */
    private fun airState(change: (JsonObject) -> Unit): File {
        // The Air seed is read again on each call, so each state starts from the unchanged file.
        // change edits its dal object in place before it is written.
        val seed = JsonParser.parseString(File("stubs/router/state-air.json").readText()).asJsonObject
        change(seed.getAsJsonObject("dal"))
        return File.createTempFile("state-air", ".json").apply { deleteOnExit(); writeText(Gson().toJson(seed)) }
    }

    private fun openAirHome(): ActivityController<MainActivity> {
        // The database is cleared here as well, because the SIM test calls this twice within one
        // test and Before runs only once.
        AppUnderTest.freshDatabase()
        AppUnderTest.saveController(model = "NR5307", username = "admin", password = "Router1234")
        HomeSession.preferences.firstDeviceFound = false // the extender was set up before
        return HomeSession.openHome()
    }

    /**
     * Waits until the last ShareBottomDialogFragment in Home's child fragment list has a view.
     * home may be null while the screen changes, which the safe calls allow.
     */
    private fun shownDialog(controller: ActivityController<MainActivity>): ShareBottomDialogFragment {
        var dialog: ShareBottomDialogFragment? = null
        assertTrue(AppUnderTest.settle {
            dialog = home(controller)?.childFragmentManager?.fragments?.filterIsInstance<ShareBottomDialogFragment>()?.lastOrNull()
            dialog?.view != null
        })
        // This is non-null here, because the settle condition only holds once a dialog with a view
        // was found.
        return dialog!!
    }

    /**
     * Returns null while no destination is set; callers compare it with ResourceIds navigation
     * ids.
     */
    private fun destination(controller: ActivityController<MainActivity>) =
        AppUnderTest.navController(controller.get()).currentDestination?.id
}
