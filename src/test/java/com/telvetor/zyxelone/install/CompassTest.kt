package com.telvetor.zyxelone.install

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.CellVisionStandIn
import com.telvetor.zyxelone.FusedLocationStandIn
import com.telvetor.zyxelone.RouterStandIn
import com.telvetor.zyxelone.home.HomeSession
import com.telvetor.zyxelone.model.data.cellVision.Cell
import com.telvetor.zyxelone.model.data.cellVision.Service
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.view.common.shareBottomDialog.ShareBottomDialogFragment
import com.telvetor.zyxelone.view.install.CompassViewFragment
import java.net.InetAddress
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import unnamed.ManualSetupStateViewModel
import unnamed.ResourceIds

/** Job 3: the compass towards the best cell towers (the cell-coverage stand-in's data). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FusedLocationStandIn::class], instrumentedPackages = ["com.google.android.gms.location"])
class CompassTest {
    private val application = AppUnderTest.application

    @Test
    fun theCompassPointsAtTheBestCellsAndProceedGoesOnAsTheMoveModemFlowSays() {
        RouterStandIn("air").use { CellVisionStandIn().use {
            AppUnderTest.freshDatabase()
            AppUnderTest.wifiGatewayOnThisMachine()
            shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            val sensors = application.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            // Robolectric's SensorManager starts with no sensors, and turnTo's getDefaultSensor
            // calls need these two registered.
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
            AppUnderTest.saveController(model = "NR5307", username = "admin", password = "Router1234")
            val controller = HomeSession.openHome()
            // Until the move-5G-modem slides (branch slides) are merged, the test opens the compass as
            // their last slide does: lastPageType Move5gModemFragment, then the compass destination.
            ViewModelProvider(controller.get())[ManualSetupStateViewModel::class.java].lastPageType =
                AppConfig.LastPageType.Move5gModemFragment
            AppUnderTest.navController(controller.get()).navigate(ResourceIds.navigation_compass_view)
            var compass: CompassViewFragment? = null
            // The lambda assigns compass from outside its scope, so the screen is captured as soon
            // as its view exists.
            assertTrue(AppUnderTest.settle { compass = HomeSession.currentScreen(controller) as? CompassViewFragment; compass?.view != null })
            val binding = compass!!.binding
            // The phone stands in Utrecht.
            shadowOf(application.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 52.0907; longitude = 5.1214; time = System.currentTimeMillis()
            })
            // The condition never holds, so this call only lets time pass; its result is ignored.
            AppUnderTest.settle(500) { false } // the fix reaches the screen

            // The internet probe finds nothing listening: the no-internet message.
            val probe = ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))
            System.setProperty("internet.probePort", probe.localPort.toString())
            probe.close()
            binding.request.performClick()
            var dialog = shownDialog(compass!!)
            assertEquals(application.getString(unnamed.StringResourceIds.compass_error_no_internet), text(dialog, ResourceIds.txt_dialog_content))
            // Closes the error dialog, so shownDialog later picks up the info dialog instead.
            dialog.view!!.findViewById<View>(ResourceIds.btn_negative).performClick()

            // This time a socket listens on the probe port; the backlog of 5 completes the
            // connection even though accept is never called. The socket stays open until the
            // results show.
            ServerSocket(0, 5, InetAddress.getByName("127.0.0.1")).use { internet ->
                System.setProperty("internet.probePort", internet.localPort.toString())
                binding.request.performClick()
                assertTrue(AppUnderTest.settle { binding.showMore.visibility == View.VISIBLE })
            }
            // The best server of LTE1800 (its site also has NR3500 at the same quality), then its
            // site's next sector of the same quality.
            binding.info.performClick()
            dialog = shownDialog(compass!!)
            val info = text(dialog, ResourceIds.txt_dialog_content)
            // Each Regex here holds only literal text plus newlines, so it checks that the exact
            // rank block appears somewhere in the info.
            assertTrue(info, info.startsWith("Latitude: 52.0907, Longitude: 5.1214\n"))
            assertTrue(info, Regex("Rank # 1:\nSite ID: UT001, \nSite Name: Utrecht Centrum L18 B, \nIs Best Server: true").containsMatchIn(info))
            assertTrue(info, Regex("Rank # 2:\nSite ID: UT001, \nSite Name: Utrecht Centrum L18 A, \nIs Best Server: false").containsMatchIn(info))
            // 310.8 is the bearing from the phone's location to the chosen cell. The turns below
            // are measured against it.
            assertTrue(info, info.contains("GeoDirLocToCell: 310.8"))
            dialog.view!!.findViewById<View>(ResourceIds.btn_positive).performClick()

            // Facing away from the tower (north-west, 310.8°): turn towards the dot, no Proceed.
            turnTo(sensors, 130.0)
            assertEquals("Turn towards the green dot", binding.compassTitle.text.toString())
            assertEquals(View.GONE, binding.proceed.visibility)
            turnTo(sensors, 300.0)
            assertEquals("This direction is good", binding.compassTitle.text.toString())
            assertEquals(View.VISIBLE, binding.proceed.visibility)

            binding.proceed.performClick()
            assertTrue(AppUnderTest.settle {
                AppUnderTest.navController(controller.get()).currentDestination?.id == ResourceIds.navigation_install_tips_power
            })
            // Proceed from this flow also sets the flag that the manual-setup state keeps on the
            // activity's ViewModel.
            assertTrue(ViewModelProvider(controller.get())[ManualSetupStateViewModel::class.java].presetToShowLaterLayout.get())
            controller.pause().stop().destroy()
        } }
    }

    /** The phone lies flat, its top towards [heading] (degrees from magnetic north). */
    private fun turnTo(sensors: SensorManager, heading: Double) {
        // The phone lies flat, so gravity is along +z. The horizontal field is (−20·sin h, 20·cos
        // h) µT with −40 µT vertical. At h = 0 north points along +y, the phone's top; at h = 90
        // it points along −x, so the top faces east.
        val radians = Math.toRadians(heading)
        val gravity = floatArrayOf(0f, 0f, 9.81f)
        val field = floatArrayOf((-20 * Math.sin(radians)).toFloat(), (20 * Math.cos(radians)).toFloat(), -40f)
        // Each round sends an accelerometer event and then a magnetic one, so the listener always
        // has both readings; the pair is repeated many times before the check.
        repeat(300) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), gravity).build())
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), field).build())
        }
        // Lets the screen redraw with the new heading; the condition never holds and the result is
        // ignored.
        AppUnderTest.settle(2_000) { false }
    }

    private fun shownDialog(screen: CompassViewFragment): ShareBottomDialogFragment {
        var dialog: ShareBottomDialogFragment? = null
        assertTrue(AppUnderTest.settle {
            // isAdded skips dialogs already dismissed, and lastOrNull takes the newest one that is
            // still added.
            dialog = screen.childFragmentManager.fragments.filterIsInstance<ShareBottomDialogFragment>().lastOrNull { it.isAdded }
            dialog?.view != null
        })
        return dialog!!
    }

    private fun text(dialog: ShareBottomDialogFragment, id: Int) = dialog.view!!.findViewById<TextView>(id).text.toString()

    /**
     * Name is "site-quality", which the assertions compare. Id adds "best" or "x", so a site's
     * best-server cell and its other cell differ. For example, cell("A", 5, true) gives Name "A-5"
     * and Id "A-5-best".
     */
    private fun cell(site: String, quality: Int, best: Boolean = false) =
        Cell(Name = "$site-$quality", Id = "$site-$quality-${if (best) "best" else "x"}", SiteId = site, QualityId = quality, BestServer = best)

    private fun bestCells(vararg services: Service): List<String> {
        // Invoked on a new CompassViewFragment that is never attached to an activity.
        val method = CompassViewFragment::class.java.getDeclaredMethod("selectBestCells", List::class.java).apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (method.invoke(CompassViewFragment(), services.toList()) as List<Cell>).map { it.Name }
    }

    @Test
    fun theBestCellsComeFromLte1800RankedByTheBestServerItsQualityAndTheSitesThatAlsoHaveNr3500() {
        // No LTE1800: none.
        assertEquals(emptyList<String>(), bestCells(Service(listOf(cell("A", 5, true)), "NR3500")))
        // LTE1800 only: the best server, then another site of its quality, before one quality below;
        // the best server's own site does not come twice.
        val lteOnly = listOf(cell("B", 4), cell("A", 5), cell("A", 5, true), cell("C", 5))
        assertEquals(listOf("A-5", "C-5"), bestCells(Service(lteOnly, "LTE1800 FDD")))
        // take(3) drops C, so B-4, one quality lower, comes second.
        assertEquals(listOf("A-5", "B-4"), bestCells(Service(lteOnly.take(3), "lte1800")))
        // No cell marked best server: the first one is.
        assertEquals(listOf("B-4", "C-4"), bestCells(Service(listOf(cell("B", 4), cell("A", 5), cell("C", 4)), "LTE1800")))
        // Both services: same-quality cells whose site also has NR3500 of that quality first.
        val lte = Service(listOf(cell("X", 5, true), cell("Y", 5), cell("Z", 5)), "LTE1800")
        // Only Z also has NR3500 at quality 5, so Z-5 leads X-5 and Y never appears. When NR3500
        // covers both Z and X, the best server X-5 leads.
        assertEquals(listOf("Z-5", "X-5"), bestCells(lte, Service(listOf(cell("Z", 5)), "NR3500")))
        assertEquals(listOf("X-5", "Z-5"), bestCells(lte, Service(listOf(cell("Z", 5), cell("X", 5)), "NR3500")))
        // One quality below: the site with NR3500 of that quality first.
        val lower = Service(listOf(cell("X", 5, true), cell("Y", 4), cell("Z", 4)), "LTE1800")
        // Between Y-4 and Z-4, only Z has NR3500 at quality 4, so Z-4 follows X-5.
        assertEquals(listOf("X-5", "Z-4"), bestCells(lower, Service(listOf(cell("Z", 4)), "NR3500")))
    }

    @Test
    fun theSectorIsSixtyDegreesEitherSideOfTheHeadingAcrossNorth() {
        val screen = CompassViewFragment()
        // Kotlin's Double::class.java is the primitive double class, so this matches parameters
        // declared as Double.
        val sector = CompassViewFragment::class.java.getDeclaredMethod("calculateSectorAngles", Double::class.java, Double::class.java)
            .apply { isAccessible = true }
        val inRange = CompassViewFragment::class.java.getDeclaredMethod("isAngleInRange", Double::class.java, Double::class.java, Double::class.java)
            .apply { isAccessible = true }
        fun sees(heading: Double, bearing: Double): Boolean {
            val (start, end) = sector.invoke(screen, 300.0, heading) as Pair<*, *>
            return inRange.invoke(screen, bearing, start, end) as Boolean
        }
        // With heading 30 and 60° on each side, the start is 30 − 60 = −30, wrapped to 330, and
        // the end is 90, so the sector crosses north.
        assertEquals(Pair(330.0, 90.0), sector.invoke(screen, 300.0, 30.0))
        assertTrue(sees(30.0, 10.0) && sees(30.0, 340.0) && sees(30.0, 89.9))
        assertTrue(!sees(30.0, 200.0) && !sees(30.0, 91.0))
        // Heading 180 gives 120..240; both ends count as inside, and 241 does not.
        assertTrue(sees(180.0, 120.0) && sees(180.0, 240.0) && !sees(180.0, 241.0) && !sees(180.0, 0.0))
        // Heading 359 gives 299..59, which holds 0.5; heading 0 gives 300..60, so 300 sits on the
        // edge and counts as inside.
        assertTrue(sees(359.0, 0.5) && sees(0.0, 300.0))
    }
}
