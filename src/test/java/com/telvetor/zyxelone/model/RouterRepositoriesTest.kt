/*
 * Calls the Air and Mpro API repositories directly, without screens, each inside a RouterStandIn
 * block for its model. The two write tests log in and then keep the cookie and session key the way
 * keepSession shows. They then flip one setting to the opposite of its current value and read it
 * back, so they pass whatever the seed holds. Another test checks the Air login's error message
 * for a wrong password. The last runs DeviceFinder and parses the one answer it collects.
 */
package com.telvetor.zyxelone.model

import com.google.gson.JsonObject
import com.telvetor.zyxelone.RouterStandIn
import com.google.gson.Gson
import com.telvetor.zyxelone.model.data.air.AirDataRoamingInfo
import com.telvetor.zyxelone.model.data.mpro.MproGatewayInfo
import com.telvetor.zyxelone.model.data.mpro.MproParentalControlStatusInfo
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.mpro.MproApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.model.restful.RetrofitInstance
import com.telvetor.zyxelone.util.AppConfig
import java.util.Base64
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.DeviceFinder
import unnamed.ServerCallback

@RunWith(RobolectricTestRunner::class)
class RouterRepositoriesTest {
    /**
     * The Robolectric application, shared by both repositories and by the preferences.
     */
    private val application = RuntimeEnvironment.getApplication()
    /**
     * keepSession writes the cookie and session key into these preferences before any later read
     * or write in the same test.
     */
    private val preferences = SharedPreferencesRepository(application)

    @Before
    fun pointAtTheRouter() {
        // Runs before every test, so all repositories start from https plus AppConfig.defaultHost.
        RetrofitInstance.setBaseUrl("https://" + AppConfig.defaultHost)
    }

    /** What the login view models keep from a successful login. */
    private fun keepSession(result: ApiResult<*>, sessionKey: String) {
        // A smart cast: a non-success result throws ClassCastException here and fails the test.
        result as ApiResult.Success
        // Takes the first Set-Cookie value up to its first semicolon, which drops the attributes.
        // For example, sid=ab; Path=/ becomes sid=ab.
        preferences.cookie = result.header.values("Set-Cookie")[0].substringBefore(";")
        preferences.sessionKey = sessionKey
    }

    @Test
    fun airLogsInAndReadsBackAWrite() = runBlocking {
        RouterStandIn("air").use {
            val repository = AirApiRepository(application)
            val login = repository.login(JsonObject().apply {
                addProperty("Input_Account", "admin")
                // The Air login sends the password Base64-encoded, while the Mpro login below
                // sends it as plain text.
                addProperty("Input_Passwd", Base64.getEncoder().encodeToString("Router1234".toByteArray()))
            })
            keepSession(login, (login as ApiResult.Success).data.sessionkey)

            // Writing the negation of whatever is read keeps the test independent of the seed's
            // value.
            val before = (repository.getDataRoamingStatus() as ApiResult.Success<AirDataRoamingInfo>).data.Object[0].CELL_Roaming_Enable
            val write = repository.setDataRoamingStatus(JsonObject().apply { addProperty("CELL_Roaming_Enable", !before) })
            assertTrue(write is ApiResult.Success)
            val after = (repository.getDataRoamingStatus() as ApiResult.Success<AirDataRoamingInfo>).data.Object[0].CELL_Roaming_Enable
            assertEquals(!before, after)
        }
    }

    @Test
    fun mproLogsInAndReadsBackAWrite() = runBlocking {
        RouterStandIn("mpro").use {
            val repository = MproApiRepository(application)
            val login = repository.login(JsonObject().apply {
                addProperty("username", "admin")
                addProperty("password", "Router1234!")
            })
            keepSession(login, (login as ApiResult.Success).data.sessionkey)

            // Mpro's Object is a single object here, not a list as in the Air data.
            val before = (repository.getParentalControlStatus() as ApiResult.Success<MproParentalControlStatusInfo>).data.Object.Enable
            val write = repository.setParentalControlStatus(JsonObject().apply { addProperty("Enable", !before) })
            assertTrue(write is ApiResult.Success)
            val after = (repository.getParentalControlStatus() as ApiResult.Success<MproParentalControlStatusInfo>).data.Object.Enable
            assertEquals(!before, after)
        }
    }

    @Test
    fun aWrongPasswordGetsTheErrorBodyTheLoginScreenReads() = runBlocking {
        RouterStandIn("air").use {
            val login = AirApiRepository(application).login(JsonObject().apply {
                addProperty("Input_Account", "admin")
                addProperty("Input_Passwd", Base64.getEncoder().encodeToString("wrong".toByteArray()))
            })
            // The error message carries the response body. The check only needs it to contain a
            // quoted result key.
            assertTrue((login as ApiResult.Error).message!!.contains("\"result\""))
        }
    }

    @Test
    fun deviceFinderHearsTheMproRouter() {
        RouterStandIn("mpro").use {
            val answers = mutableListOf<Pair<String, String>>()
            val done = CountDownLatch(1)
            // Every answer is collected as an (ip, data) pair, and responseReceivedDone releases
            // the latch.
            DeviceFinder(object : ServerCallback {
                override fun responseReceived(ip: String, data: String) { answers += ip to data }
                override fun responseReceivedDone() = done.countDown()
            }).start()
            // Fails if DeviceFinder has not reported done within 10 seconds.
            assertTrue(done.await(10, TimeUnit.SECONDS))

            // single() requires exactly one answer, and that answer must come from the local
            // loopback host.
            val (ip, text) = answers.single()
            val gateway = Gson().fromJson(text, MproGatewayInfo::class.java)
            assertEquals("127.0.0.1", ip)
            assertEquals("TELVETOR RESTful API", gateway.apiName)
            assertEquals("WX5600-T0", gateway.modelName)
        }
    }
}
