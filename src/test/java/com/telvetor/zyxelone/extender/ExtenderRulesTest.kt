/*
 * Tests the view models behind extender setup without any screens. Two tests add phone clients to
 * a seeded router state. They then grade each phone's address through
 * ExtenderFindBestLocationViewModel while PhoneWifi reports that address. The third test drives
 * ExtenderConnectingViewModel with different lists of extenders known before and shows which
 * extender it takes as new. Each test must call logIn first, since the view models use the cookie,
 * session key and model kept in preferences. run waits for each returned coroutine Job before the
 * next step.
 */
package com.telvetor.zyxelone.extender

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.RouterStandIn
import com.telvetor.zyxelone.home.HomeSession
import com.telvetor.zyxelone.util.AppConfig.EXTENDER_FIND_LOCATION_RESULT
import com.telvetor.zyxelone.util.AppConfig.EXTENDER_FIND_LOCATION_RESULT.FURTHER
import com.telvetor.zyxelone.util.AppConfig.EXTENDER_FIND_LOCATION_RESULT.GOOD
import com.telvetor.zyxelone.util.AppConfig.EXTENDER_FIND_LOCATION_RESULT.GREAT
import com.telvetor.zyxelone.viewModel.home.extender.ExtenderConnectingViewModel
import com.telvetor.zyxelone.viewModel.home.extender.ExtenderFindBestLocationViewModel
import java.io.File
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.mpro.MproApiRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.model.restful.RetrofitInstance
import com.telvetor.zyxelone.util.AppConfig
import java.util.Base64
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules job 23 rests on: the phone's signal graded where the extender will stand, and finding the new extender. */
@RunWith(RobolectricTestRunner::class)
class ExtenderRulesTest {
    private val application get() = AppUnderTest.application

    @Before
    fun fresh() {
        AppUnderTest.freshDatabase()
        AppUnderTest.wifiGatewayOnThisMachine()
    }

    @Test
    fun anAirRoutersRssiOfThePhoneGradesTheSpot() {
        // The phone's address decides which of the router's Wi-Fi clients it is.
        val state = seed("air") { st ->
            val clients = st.getAsJsonObject("dal").getAsJsonArray("wifi_easy_mesh_topology")[0].asJsonObject
                .getAsJsonArray("Topology")[0].asJsonObject.getAsJsonArray("Clients")
            // Each pair is the last octet of the phone's address and the RSSI the router reports
            // for it.
            for ((ip, rssi) in listOf("31" to "-70", "32" to "-78", "33" to "-85", "34" to "-86")) clients.add(JsonObject().apply {
                addProperty("PhysAddress", "02:bb:00:00:00:$ip"); addProperty("HostName", "Phone-$ip"); addProperty("IPAddress", "192.168.1.$ip")
                addProperty("RSSI", rssi); addProperty("ConnectionType", "Wi-Fi 5GHz"); addProperty("isAgent", false)
            })
        }
        RouterStandIn("air", state).use {
            logIn("air")
            // The grades show the cut-offs: -70 asks for further away, -78 and -85 are great, and
            // -86 is only good. So the boundaries lie between -70 and -78 and between -85 and -86.
            assertEquals(listOf(FURTHER, GREAT, GREAT, GOOD), listOf("31", "32", "33", "34").map { grade("192.168.1.$it") })
        }
    }

    @Test
    fun anMproRoutersRssiStateOfThePhoneGradesTheSpot() {
        val state = seed("mpro") { st ->
            val hosts = st.getAsJsonObject("Device").getAsJsonObject("Hosts").getAsJsonArray("Host")
            // Mpro reports a signal state rather than a number; both spellings of too close are
            // included.
            for ((ip, stat) in listOf("41" to "Good", "42" to "Weak", "43" to "TooClose", "44" to "Too Close", "45" to "Unknown")) hosts.add(JsonObject().apply {
                addProperty("PhysAddress", "02:bb:00:00:00:$ip"); addProperty("HostName", "Phone-$ip"); addProperty("IPAddress", "192.168.1.$ip")
                addProperty("Active", true); addProperty("X_TELVETOR_CapabilityType", ""); addProperty("X_TELVETOR_RSSI_STAT", stat)
            })
        }
        RouterStandIn("mpro", state).use {
            logIn("mpro")
            // Good grades as GREAT and Weak as GOOD; too close in either spelling and Unknown all
            // grade as FURTHER.
            assertEquals(listOf(GREAT, GOOD, FURTHER, FURTHER, FURTHER), listOf("41", "42", "43", "44", "45").map { grade("192.168.1.$it") })
        }
    }

    @Test
    fun onlyAnExtenderBeyondTheOnesKnownBeforeIsTheNewOne() {
        // Zero WPS seconds, so the pairing below finishes without waiting.
        val state = seed("mpro") { st -> st.getAsJsonObject("wps").addProperty("seconds", 0) }
        RouterStandIn("mpro", state).use {
            logIn("mpro")
            val preferences = HomeSession.preferences
            val viewModel = ExtenderConnectingViewModel(application)
            // The router's WX3100-T0 was known before: no new extender.
            preferences.currentExtenderMacList = Gson().toJson(listOf("02:10:19:00:00:02"))
            // Clears any new extender found by an earlier step, so each check starts empty.
            viewModel.resetNewExtender()
            run(viewModel.checkExtenderConnectStatus())
            assertEquals("", preferences.newExtenderMac)
            // Known before: an extender that has since left. One came and one went: still none found.
            preferences.currentExtenderMacList = Gson().toJson(listOf("02:10:19:00:00:09"))
            viewModel.resetNewExtender()
            run(viewModel.checkExtenderConnectStatus())
            assertEquals("", preferences.newExtenderMac)
            // After a WPS pairing the second extender joins: it is the new one, paired in Room.
            preferences.currentExtenderMacList = Gson().toJson(listOf("02:10:19:00:00:02"))
            viewModel.resetNewExtender()
            run(viewModel.startWPS())
            // The order matters: WPS is started and its status polled before the connect check
            // looks for a new extender.
            run(viewModel.startGetWPSStatus())
            run(viewModel.checkExtenderConnectStatus())
            assertEquals("02:10:19:00:00:03", preferences.newExtenderMac)
            assertEquals("WX3100-T0", preferences.newExtenderName)
            // peekContent reads the event without marking it handled.
            assertTrue(viewModel.connectSuccessResult.value!!.peekContent())
            assertTrue(runBlocking {
                com.telvetor.zyxelone.model.repository.database.DatabasePairedExtenderInfoRepository(application).getAll().any { it.mac == "02:10:19:00:00:03" }
            })
            // Known before: one that has since left, while the router now has two: the new one is on the router.
            preferences.currentExtenderMacList = Gson().toJson(listOf("02:10:19:00:00:09"))
            viewModel.resetNewExtender()
            run(viewModel.checkExtenderConnectStatus())
            // Either MAC is accepted, because neither is in the known list.
            assertTrue(preferences.newExtenderMac in listOf("02:10:19:00:00:02", "02:10:19:00:00:03"))
        }
    }

    /** What the best-location screen's view model makes of the router's view of the phone at [ip]. */
    private fun grade(ip: String): EXTENDER_FIND_LOCATION_RESULT? = PhoneWifi.start().use {
        PhoneWifi.address = ip
        val viewModel = ExtenderFindBestLocationViewModel(application)
        // setIP must finish before checkSignal, which looks up the phone by that address.
        run(viewModel.setIP())
        run(viewModel.checkSignal())
        // Waits up to 2 s; the grade is null if no result arrived by then.
        AppUnderTest.settle(2_000) { viewModel.locationResultData.value != null }
        viewModel.locationResultData.value?.peekContent()
    }

    /** What the login keeps: the session cookie and key, the model type and name (the app's repositories). */
    private fun logIn(model: String) = runBlocking {
        // The repositories call the default host, where the RouterStandIn answers.
        RetrofitInstance.setBaseUrl("https://" + AppConfig.defaultHost)
        val login = if (model == "air") AirApiRepository(application).login(JsonObject().apply {
            addProperty("Input_Account", "admin")
            // Air takes the password Base64-encoded, while Mpro takes it as plain text.
            addProperty("Input_Passwd", Base64.getEncoder().encodeToString("Router1234".toByteArray()))
        }) else MproApiRepository(application).login(JsonObject().apply {
            addProperty("username", "admin")
            addProperty("password", "Router1234!")
        })
        login as ApiResult.Success<*>
        val preferences = HomeSession.preferences
        // Only the cookie's name=value part, before the first ';', is kept.
        preferences.cookie = login.header.values("Set-Cookie")[0].substringBefore(";")
        // The session key comes from the login response body's sessionkey field.
        preferences.sessionKey = Gson().toJsonTree(login.data).asJsonObject["sessionkey"].asString
        // "air" becomes "AIR" and "mpro" becomes "MPRO", the forms stored as model type.
        preferences.modelType = model.uppercase()
        preferences.modelName = if (model == "air") "NR5307" else "WX5600-T0"
    }

    /**
     * Fails the test if the job has not completed within 15 s.
     */
    private fun run(job: Job) = assertTrue(AppUnderTest.settle(15_000) { job.isCompleted })

    private fun seed(model: String, change: (JsonObject) -> Unit): File {
        // The model's seed file is read fresh, changed by the caller and written to a temp file
        // that the RouterStandIn loads.
        val seed = JsonParser.parseString(File("stubs/router/state-$model.json").readText()).asJsonObject
        change(seed)
        return File.createTempFile("state-$model", ".json").apply { deleteOnExit(); writeText(Gson().toJson(seed)) }
    }
}
