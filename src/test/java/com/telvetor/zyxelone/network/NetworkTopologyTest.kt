/*
 * Checks the topology screen on the Network tab against an Air-model RouterStandIn, reached from
 * Home through the bottom bar. openTopology saves a login, turns off the first-device flag, opens
 * Home through HomeSession and switches to the tab. tree then waits until the tree view is visible
 * and its root meets the test's condition. tap draws the tree into an off-screen bitmap so that
 * nodes get bounds, then sends a down and up pair at a node's centre. threeExtenders writes an
 * edited copy of the Air seed to a temp file for the test that needs a deeper mesh.
 */
package com.telvetor.zyxelone.network

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.AppUnderTest.settle
import com.telvetor.zyxelone.R
import com.telvetor.zyxelone.RouterStandIn
import com.telvetor.zyxelone.home.HomeSession
import com.telvetor.zyxelone.view.MainActivity
import com.telvetor.zyxelone.view.more.zyxeldevice.TelvetorDeviceDetailsFragment
import com.telvetor.zyxelone.view.network.NetworkFragment
import com.telvetor.zyxelone.view.network.NetworkTopologyFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import unnamed.NetworkNode
import unnamed.ResourceIds

/** The network topology (job 14) from the app's start: Home, then the bottom bar's Network tab. */
@RunWith(RobolectricTestRunner::class)
class NetworkTopologyTest {
    /**
     * Used to resolve string resources that the screens are compared against.
     */
    private val application = AppUnderTest.application

    /**
     * Resets the database and the gateway before each test, ahead of the RouterStandIn that the
     * test body opens.
     */
    @Before
    fun fresh() {
        AppUnderTest.freshDatabase()
        AppUnderTest.wifiGatewayOnThisMachine()
    }

    @Test
    fun theNetworkTabDrawsTheRoutersTreeAndItsButtonsLeadOn() = RouterStandIn("air").use {
        val controller = openTopology()
        // Waits for a root with exactly one child, meaning the seeded extender has been loaded
        // into the tree.
        val root = tree(controller) { it.children.size == 1 }
        assertEquals(application.getString(R.string.odido_controller), root.hostName)
        // The extender's own entry is dropped from the router's client list, and the names are
        // sorted, so the check does not depend on the order the router returns.
        assertEquals(listOf("Desktop", "Pixel-7"), root.clientList.map { it.hostName }.filter { it != "Extender-1" }.sorted())
        val extender = root.children.single()
        // The extender node carries its own client list, here only Tablet.
        assertEquals("Extender-1" to listOf("Tablet"), extender.hostName to extender.clientList.map { it.hostName })

        // A tap on the extender's node opens its details.
        tap(screen<NetworkTopologyFragment>(controller)!!, extender)
        // textView7 holds the device name on the details screen; the 20-second limit allows for
        // the details load.
        assertTrue(settle(20_000) { screen<TelvetorDeviceDetailsFragment>(controller)?.binding?.textView7?.text.toString() == "Extender-1" })
        // imageView1 leaves the details and returns to the topology, which the next tree call
        // waits for.
        screen<TelvetorDeviceDetailsFragment>(controller)!!.binding.imageView1.performClick()

        // Network opens the Wi-Fi settings; with one extender, Extend network goes straight to the setup.
        tree(controller) { true }
        // The tree call before this line waits until the topology screen is visible again, so the
        // button is attached when it is clicked.
        screen<NetworkTopologyFragment>(controller)!!.binding.btnNetwork.performClick()
        assertTrue(settle { screen<NetworkFragment>(controller)?.view != null })
        screen<NetworkFragment>(controller)!!.binding.imgBack.performClick()
        tree(controller) { true }
        screen<NetworkTopologyFragment>(controller)!!.binding.btnExtendNetwork.performClick()
        // With a single extender there is no confirmation dialog; the graph goes straight to the
        // manual setup destination.
        assertTrue(settle { destination(controller) == ResourceIds.navigation_extender_manual_setup_model })
    }

    @Test
    fun withThreeExtendersExtendNetworkAsksFirst() = RouterStandIn("air", threeExtenders()).use {
        val controller = openTopology()
        // With the edited seed the root has one child with two children: Extender-1 carrying the
        // two extenders that threeExtenders added.
        tree(controller) { it.children.singleOrNull()?.children?.size == 2 }
        val screen = screen<NetworkTopologyFragment>(controller)!!
        screen.binding.btnExtendNetwork.performClick()
        var dialog: DialogFragment? = null
        // The dialog is captured inside the polling lambda; a non-null view means it has been
        // shown.
        assertTrue(settle { dialog = screen.childFragmentManager.findFragmentByTag("ShareBottomSheetDialogFragment") as DialogFragment?; dialog?.view != null })
        assertEquals(application.getString(R.string.extend_network_important_dialog_content),
            dialog!!.requireView().findViewById<TextView>(ResourceIds.txt_dialog_content).text.toString())
        // While the dialog is open, the graph is still on the topology destination.
        assertEquals(ResourceIds.navigation_network_topology, destination(controller))
        // The dialog's second button is Proceed.
        dialog!!.requireView().findViewById<View>(ResourceIds.btn_negative).performClick()
        assertTrue(settle { destination(controller) == ResourceIds.navigation_extender_manual_setup_model })
    }

    private fun openTopology(): ActivityController<MainActivity> {
        AppUnderTest.saveController(model = "NR5307", username = "admin", password = "Router1234")
        HomeSession.preferences.firstDeviceFound = false // no "new extender found" dialog over Home
        // HomeSession.openHome returns the ActivityController that the helpers use to reach
        // screens and the NavController.
        val controller = HomeSession.openHome()
        AppUnderTest.openTab(controller.get(), ResourceIds.navigation_network_topology)
        return controller
    }

    /** The tree the screen shows, once [ready] holds for its root. */
    private fun tree(controller: ActivityController<MainActivity>, ready: (NetworkNode) -> Boolean): NetworkNode {
        // The 30-second limit covers loading the topology from the router after Home opens.
        assertTrue(settle(30_000) {
            val screen = screen<NetworkTopologyFragment>(controller)
            // The view must exist and the tree view must be VISIBLE before ready() is asked about
            // rootNode.
            screen?.view != null && screen.binding.topologyTreeView.visibility == View.VISIBLE && ready(screen.rootNode)
        })
        // rootNode is read again after the wait so that the caller gets the tree that passed the
        // check.
        return screen<NetworkTopologyFragment>(controller)!!.rootNode
    }

    /** Draws the tree (the host draws no window) and taps [node] where it was drawn. */
    private fun tap(screen: NetworkTopologyFragment, node: NetworkNode) {
        val view = screen.binding.topologyTreeView
        // The bitmap matches the view's size; drawing it is what sets each node's bounds, which
        // tap aims at.
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Both events share one downTime and eventTime, with meta state 0, and land on the
            // centre of the node's bounds.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, node.bounds.centerX(), node.bounds.centerY(), 0))
        }
    }

    /**
     * The as? cast returns null while a screen of another type is current, so callers can poll on
     * it.
     */
    private inline fun <reified F> screen(controller: ActivityController<MainActivity>): F? = HomeSession.currentScreen(controller) as? F

    /**
     * Null when the NavController has no current destination yet.
     */
    private fun destination(controller: ActivityController<MainActivity>) = AppUnderTest.navController(controller.get()).currentDestination?.id

    /** The Air seed with two more extenders under the first. */
    private fun threeExtenders(): File {
        // Starts from the same Air seed file that RouterStandIn("air") uses, parsed into a mutable
        // tree.
        val seed = JsonParser.parseString(File("stubs/router/state-air.json").readText()).asJsonObject
        // Walks dal, then wifi_easy_mesh_topology[0], then its Topology array, where each entry is
        // one mesh device.
        val topology = seed.getAsJsonObject("dal").getAsJsonArray("wifi_easy_mesh_topology")[0].asJsonObject.getAsJsonArray("Topology")
        for (n in 3..4) {
            // Each new extender is a deep copy of the entry at index 1, so edits do not change
            // that entry. For n = 3 and 4, the copies get MACs ending in 03 and 04 and the names
            // Extender-2 and Extender-3.
            val extender = topology[1].deepCopy().asJsonObject
            extender.addProperty("AL MAC", "02:10:18:00:00:0$n")
            extender.addProperty("HostName", "Extender-${n - 1}")
            // Both new entries point at the MAC ending in 02, so they hang under that device
            // rather than the root.
            extender.addProperty("ParentMAC", "02:10:18:00:00:02")
            // An empty Clients array keeps the copies from repeating the clients of the entry they
            // were copied from.
            extender.add("Clients", JsonArray())
            topology.add(extender)
        }
        // Written to a temp file that is deleted at JVM exit and passed to RouterStandIn as its
        // state.
        return File.createTempFile("state-air", ".json").apply { deleteOnExit(); writeText(Gson().toJson(seed)) }
    }
}
