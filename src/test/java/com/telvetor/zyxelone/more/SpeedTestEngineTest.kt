package com.telvetor.zyxelone.more

import android.app.Activity
import android.os.Looper
import com.telvetor.zyxelone.SpeedTestStandIn
import java.net.ServerSocket
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ClientInfo
import unnamed.OoklaServerFinder
import unnamed.ServerConfig
import unnamed.SpeedMeter
import unnamed.SpeedTestListener
import unnamed.UploadPathProvider

/** The rules the speed test rests on: which server it picks, and how it turns bytes into Mbps. */
@RunWith(RobolectricTestRunner::class)
class SpeedTestEngineTest {
    @Test
    fun theNearestServerThatAnswersIsChosen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A client in Utrecht; the nearest server (Utrecht itself) doesn't answer.
        val client = ClientInfo("127.0.0.1", "52.0907", "5.1214", "")
        val closedPort = ServerSocket(0).use { it.localPort }
        SpeedTestStandIn().use {
            val servers = OoklaServerFinder.loadServerList(activity)
            // Eindhoven's url holds '_' and is dropped.
            assertEquals(listOf("Groningen", "Rotterdam", "Amsterdam"), servers.map { it.city })
            servers.add(ServerConfig(20, "NL", "Netherlands", "Utrecht", "http://127.0.0.1:$closedPort/speedtest/upload.php", "", 52.0907, 5.1214))

            val sorted = OoklaServerFinder.findReachableServer(client, servers)
            assertEquals(listOf("Utrecht", "Amsterdam", "Rotterdam", "Groningen"), sorted.map { it.city })
            assertEquals(listOf(0, 34, 47, 159), sorted.map { it.distance })
            assertEquals("Amsterdam", OoklaServerFinder.getSelectedServer()!!.city)
            // A later search, as the next test run makes, probes again: without Amsterdam, Rotterdam answers first.
            OoklaServerFinder.findReachableServer(client, ArrayList(servers.filter { it.city != "Amsterdam" }))
            assertEquals("Rotterdam", OoklaServerFinder.getSelectedServer()!!.city)
        }
        // Service gone: the bundled list (res/raw/ookla_servers.xml) is used.
        assertEquals(listOf("http://127.0.0.1:8080/speedtest/upload.php"), OoklaServerFinder.loadServerList(activity).map { it.url })
    }

    @Test
    fun theRateIsTheBytesOfThePhaseOverItsTime() {
        val reported = mutableListOf<Double>()
        val meter = SpeedMeter(object : SpeedTestListener {
            override fun onProgress(progress: Int) {}
            override fun onServerListReady(serverList: ArrayList<ServerConfig>?, bestServer: ServerConfig?) {}
            override fun onDownloadResult(speed: Double, isFinal: Boolean) { reported.add(speed) }
            override fun onUploadResult(speed: Double, isFinal: Boolean) { reported.add(speed) }
            override fun onError(errorCode: Int) {}
        })
        SpeedMeter.addDownloadedBytes(9_999_999)            // before the phase: not counted
        meter.startDownload()
        SpeedMeter.addDownloadedBytes(2_500_000)            // 20 Mbit in the first second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        SpeedMeter.addDownloadedBytes(1_250_000)            // 10 Mbit more, then none for 2 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        meter.stopDownload()
        UploadPathProvider.setDownloading(false)
        SpeedMeter.addDownloadedBytes(9_999_999)            // after the phase: not counted
        assertEquals(listOf(20.0, 15.0, 10.0, 7.5), reported)
        assertEquals(7.5, meter.getDownloadSpeed(), 0.0)

        reported.clear()
        meter.startUpload()
        SpeedMeter.addUploadedBytes(625_000)                // 5 Mbit in 2 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        meter.stopUpload()
        assertEquals(listOf(5.0, 2.5), reported)
        assertEquals(2.5, meter.getUploadSpeed(), 0.0)
    }
}
