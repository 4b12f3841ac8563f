/*
 * Tests the router's SMS screens on an Air router. onMessages seeds a state with no WAN and a SIM
 * waiting for its PIN, launches the app, taps Home's message icon and runs each test body on the
 * open list. It destroys the activity afterwards even if the body fails. The helpers read the
 * screen through the laid-out children of the list and chat RecyclerViews, and read the router's
 * own inbox through AirApiRepository for comparison. They wait with settleFrames. activity and
 * controller are set per test by onMessages or by the Mpro test, and every helper depends on them
 * being set first.
 */
package com.telvetor.zyxelone.home

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.AppUnderTest.settleFrames
import com.telvetor.zyxelone.R
import com.telvetor.zyxelone.RouterStandIn
import com.telvetor.zyxelone.model.data.air.AirMessageInfo
import com.telvetor.zyxelone.model.data.air.AirMessageInfoInbox
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.view.MainActivity
import com.telvetor.zyxelone.view.common.shareBottomDialog.ShareBottomDialogFragment
import com.telvetor.zyxelone.viewModel.SharedViewModel
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import unnamed.ResourceIds

/** Job 28: the router's SMS inbox from Home's message icon (Air), on the stand-in router. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp") // a phone's screen: every row of the lists is laid out
class MessagesTest {
    /**
     * Set before any helper runs; a helper called earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun fresh() {
        AppUnderTest.freshDatabase()
        AppUnderTest.wifiGatewayOnThisMachine()
    }

    @Test
    fun theInboxIsListedSearchedReadAnsweredAndDeleted() = onMessages(airState { }) {
        // Each row is the shown number paired with the shown text, in list order.
        assertEquals(listOf("+15550100" to "Welcome to Example Mobile", "+15550199" to "Dinner at 7 pm?"), rows())
        // The lowercase keyword still finds the row whose text begins with a capital, so the match
        // ignores case.
        search("dinner")
        assertEquals(listOf("+15550199"), rows().map { it.first })
        // An empty keyword brings both rows back, which row() needs for the click below.
        search("")

        row("+15550199").performClick()
        settleFrames { destination() == ResourceIds.navigation_message_chat && bubbles() == listOf("Dinner at 7 pm?") }
        assertEquals("+15550199", text(R.id.txt_title))
        // Waits until the router holds State 1 for the opened sender's message; the write is not
        // done the moment the chat appears.
        settleFrames { inbox().first { it.from == "+15550199" }.state == 1 }

        activity.findViewById<EditText>(R.id.txt_input_message).setText("Yes, see you")
        click(R.id.btn_send)
        settleFrames { bubbles() == listOf("Dinner at 7 pm?", "Yes, see you") }
        // The message just sent is the inbox entry with State 2.
        val sent = inbox().first { it.state == 2 }
        // The router keeps the sent content in hex form, so it is compared in that form rather
        // than as typed.
        assertEquals("+15550199" to "005900650073002c002000730065006500200079006f0075", sent.from to sent.content)
        assertEquals("", text(R.id.txt_input_message))

        click(R.id.txt_edit)
        // Edit mode shows a checkbox in each bubble. The message checked here is deleted, and
        // objIndex identifies it on the router afterwards.
        bubble("Yes, see you").findViewById<View>(R.id.checkbox).performClick()
        click(R.id.txt_delete)
        confirmDialog()
        settleFrames { bubbles() == listOf("Dinner at 7 pm?") }
        assertTrue(inbox().none { it.objIndex == sent.objIndex })
    }

    @Test
    fun aNewMessageNeedsANumberOfTenCharactersAndATextAndReachesTheRouter() = onMessages(airState { }) {
        click(R.id.img_add)
        settleFrames { destination() == ResourceIds.navigation_message_add_new }
        val send = activity.findViewById<View>(R.id.btn_send)
        // This number has nine characters, so Send stays disabled even with a text.
        type(R.id.txt_phone_number, "+31612345")
        type(R.id.txt_input_message, "Hello")
        assertFalse(send.isEnabled)
        // Ten characters plus a text enable Send.
        type(R.id.txt_phone_number, "+316123456")
        assertTrue(send.isEnabled)
        // An empty text disables Send again, even with a valid number.
        type(R.id.txt_input_message, "")
        assertFalse(send.isEnabled)
        // A non-ASCII character checks that the list later shows the text exactly as typed.
        type(R.id.txt_input_message, "Hello ☺")
        send.performClick()
        settleFrames { destination() == ResourceIds.navigation_message && "+316123456" in rows().map { it.first } }
        assertEquals("+316123456" to "Hello ☺", rows().first { it.first == "+316123456" })

        // Edit mode: the chosen row is deleted on the router and leaves the list.
        click(R.id.txt_edit)
        // Delete stays hidden in edit mode until a row is chosen.
        assertFalse(HomeSession.visible(activity.findViewById(R.id.txt_delete)))
        row("+316123456").performClick()
        click(R.id.txt_delete)
        confirmDialog()
        // rows().isNotEmpty() keeps an unloaded list from passing, because the not-in check holds
        // trivially on an empty list.
        settleFrames { rows().isNotEmpty() && "+316123456" !in rows().map { it.first } && !loading() }
        assertTrue(inbox().none { it.from == "+316123456" })
    }

    /** A chat reloaded while a message is checked (the app back in front) shows none checked, and Delete takes none. */
    @Test
    fun aChatReloadedInSelectionModeDeletesNoneOfWhatItNoLongerShowsChecked() = onMessages(airState { }) {
        row("+15550199").performClick()
        settleFrames { destination() == ResourceIds.navigation_message_chat && bubbles() == listOf("Dinner at 7 pm?") }
        click(R.id.txt_edit)
        bubble("Dinner at 7 pm?").findViewById<View>(R.id.checkbox).performClick()
        // Pausing and resuming reloads the chat, which drops the checked state.
        controller.pause().resume()
        settleFrames { !loading() && !bubble("Dinner at 7 pm?").findViewById<CompoundButton>(R.id.checkbox).isChecked }
        click(R.id.txt_delete)
        confirmDialog()
        settleFrames { !loading() }
        // Nothing was deleted, so the sender's message stays on the router.
        assertTrue(inbox().any { it.from == "+15550199" })
    }

    /** A short sender number that another sender's number holds: deleting it leaves the other sender's messages. */
    @Test
    fun deletingAShortNumberKeepsTheLongerNumberThatHoldsIt() = onMessages(airState { inbox ->
        inbox.add(sms(3, "0100", "25-01-22,08:00:00+04", 0, "4f4b"))
    }) {
        // The added sender 0100 is the end of +15550100. The final set shows that deleting it
        // removes only that exact number.
        click(R.id.txt_edit)
        row("0100").performClick()
        click(R.id.txt_delete)
        confirmDialog()
        settleFrames { rows().isNotEmpty() && "0100" !in rows().map { it.first } && !loading() }
        assertEquals(setOf("+15550100", "+15550199"), inbox().map { it.from }.toSet())
    }

    /**
     * One row per sender, with the sender's first message in the inbox; contents decoded by their
     * character set (0 UTF-8, 2 UCS2, any other left as its hex text, an odd last digit dropped);
     * the chat ordered by time, whatever the inbox order.
     */
    @Test
    fun rowsGroupBySenderDecodeByCharacterSetAndTheChatRunsByTime() = onMessages(airState { inbox ->
        while (inbox.size() > 0) inbox.remove(0)
        // Six messages in mixed time order. Sender +15550111 has three: its first in inbox order
        // has the latest time and becomes its row text, Neu, while the chat orders them Olde
        // (24-12-31), Mid, Neu (25-03-02).
        inbox.add(sms(1, "+15550111", "25-03-02,08:00:00+04", 0, "4e6575"))
        inbox.add(sms(2, "+15550122", "25-03-01,09:00:00+04", 2, "00c900e9"))
        inbox.add(sms(3, "+15550111", "24-12-31,23:59:59+04", 0, "4f6c6465"))
        inbox.add(sms(4, "+15550111", "25-03-01,10:30:00+04", 2, "004d00690064"))
        // Character set 1 is neither 0 nor 2, so the row shows the hex text as it is.
        inbox.add(sms(5, "+15550133", "25-03-01,11:00:00+04", 1, "4142"))
        // This content has five hex digits; the odd last one is dropped, as the expected row text
        // shows.
        inbox.add(sms(6, "+15550144", "25-03-01,12:00:00+04", 0, "4849a"))
    }) {
        assertEquals(
            listOf("+15550111" to "Neu", "+15550122" to "Éé", "+15550133" to "4142", "+15550144" to "HI"),
            rows()
        )
        row("+15550111").performClick()
        settleFrames { destination() == ResourceIds.navigation_message_chat && bubbles().size == 3 }
        assertEquals(listOf("Olde", "Mid", "Neu"), bubbles())
    }

    /** An Mpro router has no SMS: Home offers no message icon and the list stays empty. */
    @Test
    fun anMproRouterHasNoMessages(): Unit = RouterStandIn("mpro").use {
        // The Mpro test does not use onMessages, because that waits for the message icon, which
        // Mpro never shows.
        AppUnderTest.saveController(model = "WX5600-T0", username = "admin", password = "Router1234!")
        val controller = AppUnderTest.launch()
        activity = controller.get()
        settleFrames(30_000) { HomeSession.home(controller)?.view != null }
        // Advances the main looper two more seconds, so an icon shown late would appear before the
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(HomeSession.visible(HomeSession.home(controller)!!.binding.icon2))
        // No button leads here on Mpro: the screen is opened by Home's action.
        AppUnderTest.navController(activity).navigate(ResourceIds.action_navigation_home_to_navigation_message)
        settleFrames { destination() == ResourceIds.navigation_message && activity.findViewById<View>(R.id.message_list_view) != null }
        // One more second, so anything the list would load has time to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // rows() also returns empty when the list view is absent, but the settle above made sure
        // it is present.
        assertEquals(emptyList<Pair<String, String>>(), rows())
        controller.pause().stop().destroy()
    }

    /** Opens the message list from Home's message icon, shown while the SIM asks for its PIN. */
    private fun onMessages(state: File, body: () -> Unit) = RouterStandIn("air", state).use {
        AppUnderTest.saveController(model = "NR5307", username = "admin", password = "Router1234")
        HomeSession.preferences.firstDeviceFound = false
        controller = AppUnderTest.launch()
        activity = controller.get()
        // Allows up to 30 seconds, since the launch logs in with the saved controller before Home
        // appears.
        settleFrames(30_000) { HomeSession.home(controller)?.binding?.icon2?.let { HomeSession.visible(it) } == true }
        HomeSession.home(controller)!!.binding.icon2.performClick()
        // The body starts only once the list has rows and loading has ended.
        settleFrames { destination() == ResourceIds.navigation_message && rows().isNotEmpty() && !loading() }
        // The finally block destroys the activity even when an assertion fails, before the use
        // block closes the router.
        try {
            body()
        } finally {
            controller.pause().stop().destroy()
        }
    }

    /** The Air seed with no WAN and a SIM waiting for its PIN (Home then shows the message icon). */
    private fun airState(changeInbox: (JsonArray) -> Unit): File {
        val seed = JsonParser.parseString(File("stubs/router/state-air.json").readText()).asJsonObject
        val dal = seed.getAsJsonObject("dal")
        dal.getAsJsonArray("lanhosts")[0].asJsonObject.getAsJsonObject("wanInfo").addProperty("wanStatus", 0)
        dal.getAsJsonArray("cellwan_sim")[0].asJsonObject.addProperty("USIM_Status", "DEVST_SIM_PIN")
        // changeInbox edits, in place, the SMS_Inbox array of the first cellwan_sms object before
        // the file is written.
        changeInbox(dal.getAsJsonArray("cellwan_sms")[0].asJsonObject.getAsJsonArray("SMS_Inbox"))
        return File.createTempFile("state-air", ".json").apply { deleteOnExit(); writeText(Gson().toJson(seed)) }
    }

    /**
     * Builds one inbox entry. ObjIndex and MsgIndex are strings and MsgID a number, all taken from
     * index; State is 1 and FromType 0.
     */
    private fun sms(index: Int, from: String, timeStamp: String, characterSet: Int, content: String) = JsonObject().apply {
        listOf("ObjIndex" to "$index", "MsgIndex" to "$index", "From" to from, "TimeStamp" to timeStamp, "Content" to content)
            .forEach { (key, value) -> addProperty(key, value) }
        listOf("MsgID" to index, "State" to 1, "FromType" to 0, "CharacterSet" to characterSet).forEach { (key, value) -> addProperty(key, value) }
    }

    /**
     * Reads the inbox from the router outside the UI; a result other than Success fails the cast
     * with ClassCastException.
     */
    private fun inbox(): List<AirMessageInfoInbox> = runBlocking {
        val info = (AirApiRepository(AppUnderTest.application).getMessage() as ApiResult.Success<*>).data as AirMessageInfo
        info.`object`[0].SMS_Inbox
    }

    /**
     * Only laid-out children are read; the phone-sized screen qualifier lets every row be laid
     * out.
     */
    private fun rows(): List<Pair<String, String>> {
        val list = activity.findViewById<RecyclerView>(R.id.message_list_view) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.txt_phone_number).text.toString() to it.findViewById<TextView>(R.id.txt_sms_context).text.toString()
        }
    }

    /**
     * Throws NoSuchElementException when no shown row has that number.
     */
    private fun row(from: String): View = activity.findViewById<RecyclerView>(R.id.message_list_view).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.txt_phone_number).text.toString() == from }
    }

    /** The chat's messages as shown, received or sent. */
    private fun bubbles(): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.device_chat_view) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }.map { shownText(it) }
    }

    private fun bubble(text: String): View = activity.findViewById<RecyclerView>(R.id.device_chat_view).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.first { shownText(it) == text }
    }

    /**
     * Each bubble has a received and a sent text view; the visible one holds the message.
     */
    private fun shownText(row: View): String =
        listOf(R.id.receive_text, R.id.send_text).map { row.findViewById<TextView>(it) }.first { it.visibility == View.VISIBLE }.text.toString()

    private fun search(keyword: String) {
        activity.findViewById<EditText>(R.id.txt_input_message_search).setText(keyword)
        // Advances the main looper 200 ms, so the filter has run before rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    private fun type(id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    /** The delete dialog's positive button (Delete); the list opens it as its child, the chat beside itself. */
    private fun confirmDialog() {
        var button: View? = null
        // Looks at each screen under the nav host and one level of its children; of the dialogs
        // found, the last one's Delete button is taken.
        settleFrames {
            button = (activity as FragmentActivity).supportFragmentManager.findFragmentById(ResourceIds.nav_host_fragment_activity_main)!!
                .childFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .filterIsInstance<ShareBottomDialogFragment>().lastOrNull()?.view?.findViewById(ResourceIds.btn_positive)
            button != null
        }
        button!!.performClick()
    }

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
    }

    /**
     * Returns null when the view is not on screen.
     */
    private fun text(id: Int): String? = activity.findViewById<TextView>(id)?.text?.toString()

    /**
     * readyState true means the shared loading state is on.
     */
    private fun loading() = ViewModelProvider(activity as FragmentActivity)[SharedViewModel::class.java].readyState.value == true

    private fun destination() = AppUnderTest.navController(activity).currentDestination?.id

}
