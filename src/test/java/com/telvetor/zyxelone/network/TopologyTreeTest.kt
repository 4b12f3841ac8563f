/*
 * Tests NetworkTopologyViewModel's tree building and TopologyTreeView's hit testing without
 * launching the activity or a router. tree writes a model type and Gson-encoded device and client
 * lists into shared preferences, builds a new view model, observes topologyResult, calls
 * getWiFiTopologyInfo and waits for the first result that comes through. That result is either a
 * NetworkNode root or, when the list holds no controller, an empty string, so tree returns Any and
 * callers cast it. The last test lays out a view at a fixed size, draws it so the nodes get
 * bounds, and sends clicks at node centres.
 */
package com.telvetor.zyxelone.network

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.google.gson.Gson
import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.AppUnderTest.settle
import com.telvetor.zyxelone.model.data.sharedPreferences.EndDeviceInfo
import com.telvetor.zyxelone.model.data.sharedPreferences.TelvetorDeviceInfo
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.view.network.TopologyTreeView
import com.telvetor.zyxelone.viewModel.network.NetworkTopologyViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.NetworkNode

/**
 * The topology tree (job 14) built from the stored own-device and connected-device lists, as the
 * device list view models keep them, and drawn by TopologyTreeView.
 */
@RunWith(RobolectricTestRunner::class)
class TopologyTreeTest {
    private val application = AppUnderTest.application
    private val preferences = SharedPreferencesRepository(application)

    /**
     * Returns Any because the result is a NetworkNode for a built tree and an empty string when no
     * tree is built.
     */
    private fun tree(modelType: String, devices: List<TelvetorDeviceInfo>, clients: List<EndDeviceInfo>): Any {
        preferences.modelType = modelType
        // The lists are stored as JSON strings in preferences, which the view model reads when
        // getWiFiTopologyInfo runs.
        preferences.telvetorDeviceList = Gson().toJson(devices)
        preferences.endDeviceList = Gson().toJson(clients)
        val viewModel = NetworkTopologyViewModel(application)
        var result: Any? = null
        // observeForever needs no lifecycle owner; result stays null until an event's content
        // comes through, which settle waits for.
        viewModel.topologyResult.observeForever { result = it.getContentIfNotHandled() }
        viewModel.getWiFiTopologyInfo()
        assertTrue(settle { result != null })
        return result!!
    }

    /**
     * The root device: role "Controller" with an empty parentMAC.
     */
    private val router = TelvetorDeviceInfo(hostName = "NR5307", model = "NR5307", macAddress = "02:10:18:00:00:01", deviceRole = "Controller", parentMAC = "")
    /**
     * Extenders default to the role "Agent"; the Mpro test passes "L2Device" for the one it
     * expects in the tree.
     */
    private fun extender(mac: String, parent: String, role: String = "Agent") =
        TelvetorDeviceInfo(hostName = "Extender $mac", model = "WX3100-T0", macAddress = mac, deviceRole = role, parentMAC = parent, connectType = "Ethernet")
    /**
     * Each client's MAC is built from its name, so names give distinct MACs.
     */
    private fun client(name: String, parent: String) = EndDeviceInfo(hostName = name, macAddress = "02:aa:$name", parentMAC = parent)

    @Test
    fun extendersHangUnderTheirParentAndClientsUnderTheDeviceTheyUse() {
        // The extender whose parent ends in 99 names a MAC that is not in the list. The root's
        // single child, the first extender's single child and leafCount 1 together show it is left
        // out of the tree.
        val root = tree("AIR",
            listOf(router, extender("02:10:18:00:00:02", "02:10:18:00:00:01"), extender("02:10:18:00:00:03", "02:10:18:00:00:02"),
                extender("02:10:18:00:00:04", "02:10:18:00:00:99")),
            listOf(client("phone", "02:10:18:00:00:01"), client("tv", "02:10:18:00:00:01"), client("tablet", "02:10:18:00:00:02"))
        ) as NetworkNode

        // The router keeps the two clients whose parentMAC is its own, phone and tv.
        assertEquals("NR5307" to 2, root.hostName to root.clientList.size)
        val first = root.children.single()
        val second = first.children.single()
        assertEquals(listOf("02:10:18:00:00:02", "tablet"), listOf(first.macAddress, first.clientList.single().hostName))
        assertEquals("02:10:18:00:00:03", second.macAddress)
        // depth counts three levels (router, then 02, then 03); leafCount is 1 because 03 is the
        // only node without children.
        assertEquals(3 to 1, root.depth to root.leafCount)
    }

    @Test
    fun parentMacsMatchWhateverTheirCaseAndMproExtendersAreL2Devices() {
        // On MPRO only the L2Device extender (0A) ends up as the root's child; the Agent extender
        // (0B) is not attached.
        val root = tree("MPRO",
            listOf(router, extender("02:10:18:00:00:0A", "02:10:18:00:00:01", "L2Device"), extender("02:10:18:00:00:0B", "02:10:18:00:00:01")),
            listOf(client("laptop", "02:10:18:00:00:0a"))
        ) as NetworkNode
        val extender = root.children.single()
        // The client's parent is written as ...0a and still lands under the extender whose MAC is
        // ...0A, so MAC matching ignores case.
        assertEquals("02:10:18:00:00:0A" to "laptop", extender.macAddress to extender.clientList.single().hostName)
    }

    @Test
    fun withoutAControllerThereIsNoTree() {
        // A list without a Controller entry produces an empty string in place of a NetworkNode.
        assertEquals("", tree("AIR", listOf(extender("02:10:18:00:00:02", "02:10:18:00:00:01")), emptyList()))
    }

    @Test
    fun aTapOnADrawnNodeReportsThatNode() {
        val root = tree("AIR", listOf(router, extender("02:10:18:00:00:02", "02:10:18:00:00:01")), emptyList()) as NetworkNode
        // Built directly with null attributes; no activity or layout file is involved.
        val view = TopologyTreeView(application, null)
        // Measured and laid out at exactly 1080 by 1920 so that drawing places the nodes within
        // that area.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
        view.setRootNode(root)
        // Drawing sets each node's bounds, which the clicks below aim at.
        view.draw(Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)))

        val tapped = mutableListOf<NetworkNode>()
        view.setOnNodeClickListener(object : TopologyTreeView.OnNodeClickListener {
            override fun onNodeClick(node: NetworkNode) { tapped += node }
        })
        val extender = root.children.single()
        // dispatchNodeClick is called directly with coordinates, without sending touch events.
        view.dispatchNodeClick(extender.bounds.centerX(), extender.bounds.centerY())
        view.dispatchNodeClick(root.bounds.centerX(), root.bounds.centerY())
        // assertSame requires the very node objects from the tree, not equal copies.
        assertSame(extender, tapped[0])
        assertSame(root, tapped[1])
        // The child is drawn below its parent.
        assertTrue(extender.bounds.centerY() > root.bounds.centerY())
    }
}
