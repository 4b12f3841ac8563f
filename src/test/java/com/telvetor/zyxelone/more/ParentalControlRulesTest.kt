/*
 * Checks two parental-control rules against the app's own code. The first is the status that
 * AppUtil.getParentalControlStatus gives from a master switch, a profile and a clock reading. The
 * second is the table index a new profile takes in the router's profile table. The first test
 * calls the status function directly. The second seeds a RouterStandIn with a table that has a
 * deleted slot, logs in, loads the list through ParentalControlViewModel and adds a profile
 * through MproApiRepository, so logInMpro has to run before any load or add.
 */
package com.telvetor.zyxelone.more

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.RouterStandIn
import com.telvetor.zyxelone.home.HomeSession
import com.telvetor.zyxelone.model.data.common.ParentalControlProfileInfo
import com.telvetor.zyxelone.model.data.common.SystemDate
import com.telvetor.zyxelone.model.data.mpro.MproParentalControlInfoProfile
import com.telvetor.zyxelone.model.data.mpro.MproParentalControlInfoSchedule
import com.telvetor.zyxelone.model.repository.mpro.MproApiRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.model.restful.RetrofitInstance
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.util.AppConfig.PARENTAL_CONTROL_PROFILE_STATUS
import com.telvetor.zyxelone.util.AppUtil
import com.telvetor.zyxelone.viewModel.more.parentalcontrol.ParentalControlViewModel
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules job 25 rests on: a profile's status, and the slot a new profile goes to. */
@RunWith(RobolectricTestRunner::class)
class ParentalControlRulesTest {

    /**
     * Each assertion changes one input from a blocked case. The first argument is the master
     * switch, then the profile's Enable, then its Schedule. Only with both switches on and a
     * non-empty schedule does the clock decide between BLOCK and NORMAL.
     */
    @Test
    fun statusIsOffUnlessBothSwitchesAreOnAndBlockedInsideADaysWindowIncludingItsLastMinute() {
        // Monday to Friday ("62"), 08:00 to 17:00
        val weekdays = MproParentalControlInfoProfile(Enable = true, Name = "Kids", Schedule = listOf(
            MproParentalControlInfoSchedule(Days = "62", timeStartHour = 8, timeStopHour = 17)))
        // Only weekday, hour and minute are set; the rule is expected to need nothing else from
        // the reading.
        fun at(week: String, hour: Int, min: Int) = SystemDate(week = week, hour = hour, min = min)

        assertEquals(PARENTAL_CONTROL_PROFILE_STATUS.SCHEDULE_OFF, AppUtil.getParentalControlStatus(false, weekdays, at("Mon", 10, 0)))
        // The profile's own Enable being off gives SCHEDULE_OFF, the same result as the master
        // switch being off.
        assertEquals(PARENTAL_CONTROL_PROFILE_STATUS.SCHEDULE_OFF, AppUtil.getParentalControlStatus(true, weekdays.copy(Enable = false), at("Mon", 10, 0)))
        // An enabled profile with no schedule gets NO_SCHEDULE rather than NORMAL, whatever the
        // time.
        assertEquals(PARENTAL_CONTROL_PROFILE_STATUS.NO_SCHEDULE, AppUtil.getParentalControlStatus(true, weekdays.copy(Schedule = emptyList()), at("Mon", 10, 0)))
        // The window's first minute, 08:00, already blocks.
        assertEquals(PARENTAL_CONTROL_PROFILE_STATUS.BLOCK, AppUtil.getParentalControlStatus(true, weekdays, at("Mon", 8, 0)))
        // Friday 17:00 still blocks, so the stop minute belongs to the window.
        assertEquals(PARENTAL_CONTROL_PROFILE_STATUS.BLOCK, AppUtil.getParentalControlStatus(true, weekdays, at("Fri", 17, 0)))
        // One minute past the stop, 17:01, is outside the window.
        assertEquals(PARENTAL_CONTROL_PROFILE_STATUS.NORMAL, AppUtil.getParentalControlStatus(true, weekdays, at("Fri", 17, 1)))
        // 07:59 is before the start on a scheduled day.
        assertEquals(PARENTAL_CONTROL_PROFILE_STATUS.NORMAL, AppUtil.getParentalControlStatus(true, weekdays, at("Wed", 7, 59)))
        // Sunday is not among the schedule's days, so 10:00 is outside even though it falls within
        // the hours.
        assertEquals(PARENTAL_CONTROL_PROFILE_STATUS.NORMAL, AppUtil.getParentalControlStatus(true, weekdays, at("Sun", 10, 0)))
        // A window past midnight, 22:00 to 07:00
        val overnight = weekdays.copy(Schedule = listOf(MproParentalControlInfoSchedule(Days = "62", timeStartHour = 22, timeStopHour = 7)))
        // The start hour 22 is after the stop hour 7, so the window wraps past midnight; Monday
        // 23:00 lies in the part before midnight.
        assertEquals(PARENTAL_CONTROL_PROFILE_STATUS.BLOCK, AppUtil.getParentalControlStatus(true, overnight, at("Mon", 23, 0)))
        // Noon falls between 07:00 and 22:00, the gap in the wrapped window.
        assertEquals(PARENTAL_CONTROL_PROFILE_STATUS.NORMAL, AppUtil.getParentalControlStatus(true, overnight, at("Mon", 12, 0)))
    }

    @Test
    fun aNewProfileGoesToTheFirstFreeSlotElseToTheSlotPastTheList() {
        AppUnderTest.wifiGatewayOnThisMachine()
        // The router's table: "A", a deleted slot, "B"
        val seed = JsonParser.parseString(File("stubs/router/state-mpro.json").readText()).asJsonObject
        val profiles = JsonArray().apply {
            add(profile("A"))
            // A slot marked _EmptyInstance holds no profile. Table indexes count from 1, so A is
            // 1, the empty slot is 2 and B is 3.
            add(JsonObject().apply { addProperty("_EmptyInstance", true) })
            add(profile("B"))
        }
        seed.getAsJsonObject("Device").getAsJsonObject("X_TELVETOR_ParentalControl").add("Profile", profiles)
        // The edited state goes to a temp file, so the stored state file is left as it was; the
        // temp file is removed when the JVM exits.
        val state = File.createTempFile("state-mpro", ".json").apply { deleteOnExit(); writeText(Gson().toJson(seed)) }
        // use closes the router when the block ends, even when an assertion fails.
        RouterStandIn("mpro", state).use {
            logInMpro()
            // The list skips the empty slot but keeps each profile's table index. Loading it also
            // records the first empty slot, which the next line reads.
            assertEquals(listOf("A" to 1, "B" to 3), load().map { it.name to it.index })
            assertEquals(2, HomeSession.preferences.parentalControlProfileFirstEmptyIndex)

            // C fills free slot 2. With no gap left, the next free index is 4, one past the
            // three-slot table.
            runBlocking { MproApiRepository(AppUnderTest.application).addParentalControlProfile(profile("C")) }
            assertEquals(listOf("A" to 1, "C" to 2, "B" to 3), load().map { it.name to it.index })
            assertEquals(4, HomeSession.preferences.parentalControlProfileFirstEmptyIndex)
        }
    }

    /** What the login keeps from a successful Mpro login: cookie, session key, model. */
    private fun logInMpro() = runBlocking {
        // The shared client is pointed at the router's default host before the login call that
        // follows.
        RetrofitInstance.setBaseUrl("https://" + AppConfig.defaultHost)
        // If the login does not succeed, the cast throws and the test fails here.
        val login = MproApiRepository(AppUnderTest.application).login(JsonObject().apply {
            addProperty("username", "admin")
            addProperty("password", "Router1234!")
        }) as ApiResult.Success
        // Keeps only the name=value part of the first Set-Cookie header by cutting at the first
        // semicolon; "sid=abc; Path=/" becomes "sid=abc".
        HomeSession.preferences.cookie = login.header.values("Set-Cookie")[0].substringBefore(";")
        HomeSession.preferences.sessionKey = login.data.sessionkey
        HomeSession.preferences.modelType = "MPRO"
    }

    /**
     * A minimal enabled profile in the router's table format, with a name and an empty device
     * list.
     */
    private fun profile(name: String) = JsonObject().apply {
        addProperty("Enable", true)
        addProperty("Name", name)
        addProperty("MACAddressList", "")
    }

    /** The profile list as the parental-control screen loads it. */
    @Suppress("UNCHECKED_CAST")
    private fun load(): List<ParentalControlProfileInfo> {
        // A new view model on each call, so every load fetches again instead of reusing an earlier
        // result.
        val viewModel = ParentalControlViewModel(AppUnderTest.application)
        viewModel.getParentalControlInfo()
        // The load finishes asynchronously; settle waits until the LiveData holds a value and
        // returns false if it never does.
        assertTrue(AppUnderTest.settle { viewModel.profileLiveData.value != null })
        // The unchecked cast of the wrapped content is what the Suppress annotation covers.
        return viewModel.profileLiveData.value!!.peekContent() as List<ParentalControlProfileInfo>
    }
}
