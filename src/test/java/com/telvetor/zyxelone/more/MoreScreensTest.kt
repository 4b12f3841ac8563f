/*
 * Exercises screens under the More tab from a real app start. Each test saves a controller for its
 * model, launches MainActivity, waits for Home and opens More through startAtMore, then clicks
 * through to its screen. The password tests go through both dialogs and then log in against the
 * router with the new password. The language test picks Dutch and replays the configuration change
 * that recreates the activity. The help test checks the feedback mail intent and the About
 * version. @After empties the app locales after each test, so Dutch does not carry into later
 * tests.
 */
package com.telvetor.zyxelone.more

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.LocaleList
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.AppUnderTest.clickToNextScreen
import com.telvetor.zyxelone.AppUnderTest.currentScreen
import com.telvetor.zyxelone.AppUnderTest.openTab
import com.telvetor.zyxelone.R
import com.telvetor.zyxelone.RouterStandIn
import com.telvetor.zyxelone.model.database.RoomInstance
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.mpro.MproApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.view.MainActivity
import com.telvetor.zyxelone.view.common.shareBottomDialog.ShareBottomDialogFragment
import com.telvetor.zyxelone.view.more.AboutFragment
import com.telvetor.zyxelone.view.more.ChangeLanguageFinishFragment
import com.telvetor.zyxelone.view.more.ChangeLanguageFragment
import com.telvetor.zyxelone.view.more.ChangePasswordFragment
import com.telvetor.zyxelone.view.more.HelpFragment
import com.telvetor.zyxelone.view.more.MoreFragment
import com.telvetor.zyxelone.view.more.SettingsFragment
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.ResourceIds

/** Jobs 34 to 37, from the app's start: More → Settings → password / language, Help, About. */
@RunWith(RobolectricTestRunner::class)
class MoreScreensTest {
    private val application = AppUnderTest.application
    private val preferences = SharedPreferencesRepository(application)
    private lateinit var activity: FragmentActivity
    /**
     * Kept so the language test can run a configuration change, which needs the controller and not
     * only the activity.
     */
    private lateinit var launched: ActivityController<MainActivity>

    @Before
    fun fresh() {
        AppUnderTest.freshDatabase()
        AppUnderTest.wifiGatewayOnThisMachine()
    }

    /**
     * An empty locale list sets the app locales back to none, so the system's locale applies
     * again.
     */
    @After
    fun defaultLanguage() = AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())

    @Test
    fun airNewPasswordFromSettingsIsTheRoutersPasswordAfterwards() = changePasswordFromMore("air", "Router1234", "Better4Air")

    @Test
    fun mproNewPasswordFromSettingsIsTheRoutersPasswordAfterwards() = changePasswordFromMore("mpro", "Router1234!", "Better4Mpro!")

    /**
     * Used by both model tests with their own login password and new password.
     */
    private fun changePasswordFromMore(model: String, password: String, newPassword: String) = RouterStandIn(model).use {
        startAtMore(model, password)
        clickToNextScreen<MoreFragment>(activity) { it.binding.menuSettingsArea }
        clickToNextScreen<SettingsFragment>(activity) { it.binding.layChangePassword }
        val screen = currentScreen<ChangePasswordFragment>(activity)
        // Both fields first get the lowercased new password: the uppercase rule stays unchecked
        // and the button stays disabled.
        screen.binding.newPasswordInput.setText(newPassword.lowercase())
        screen.binding.confirmPasswordInput.setText(newPassword.lowercase())
        // Runs pending data-binding updates now, so the checks below see state that matches the
        // text just set.
        screen.binding.executePendingBindings()
        assertFalse(screen.binding.changePasswordButton.isEnabled)
        assertFalse(screen.binding.ruleUpper.isChecked)
        // The new field now holds the correct password but the confirmation is still lowercase, so
        // the mismatch text shows and the button stays disabled.
        screen.binding.newPasswordInput.setText(newPassword)
        screen.binding.executePendingBindings()
        assertFalse(screen.binding.changePasswordButton.isEnabled)
        assertEquals(View.VISIBLE, screen.binding.txtMismatch.visibility)
        screen.binding.newPasswordInput.setText(newPassword)
        screen.binding.confirmPasswordInput.setText(newPassword)
        screen.binding.executePendingBindings()
        // Only equal entries that meet the rules enable the change button.
        assertTrue(screen.binding.changePasswordButton.isEnabled)

        screen.binding.changePasswordButton.performClick()
        pressDialogButton(screen) // confirmation: change
        // Waits for two things: the password saved in the database has changed, and the success
        // dialog is there for the next press.
        assertTrue(AppUnderTest.settle { storedPassword() == newPassword && dialogOf(screen) != null })
        pressDialogButton(screen) // success: to the login screen
        assertTrue(AppUnderTest.settle { destination() == ResourceIds.navigation_login })

        // Logging in straight against the router with the new password proves it was the router
        // that changed, not only the app's copy.
        assertTrue(logIn(model, newPassword) is ApiResult.Success)
    }

    @Test
    fun dutchFromSettingsSetsTheAppLocaleAndTurnsTheScreensDutch() = RouterStandIn("mpro").use {
        startAtMore("mpro", "Router1234!")
        clickToNextScreen<MoreFragment>(activity) { it.binding.menuSettingsArea }
        // The English texts on Settings before the switch to Dutch.
        assertTrue(textsOf(currentScreen<SettingsFragment>(activity)).containsAll(listOf("Settings", "Mobile data", "Change password", "Language")))
        clickToNextScreen<SettingsFragment>(activity) { it.binding.layChangeLanguage }
        val screen = currentScreen<ChangeLanguageFragment>(activity)
        screen.binding.rowNl.performClick()
        screen.binding.btnSave.performClick()

        assertTrue(AppUnderTest.settle { destination() == ResourceIds.navigation_change_language_finish })
        // Save stored Dutch as the first app locale.
        assertEquals("nl", AppCompatDelegate.getApplicationLocales()[0]?.language)
        val bar = activity.findViewById<BottomNavigationView>(ResourceIds.nav_view)
        // The bottom bar already shows the Dutch title for More, before any configuration change.
        assertEquals("Meer", bar.menu.findItem(ResourceIds.navigation_more).title.toString())
        // A phone's system applies the app locale that Save set as a configuration change, which
        // recreates the activity; Robolectric only stores the locale, so the test plays that part.
        val appLocales = LocaleList.forLanguageTags(AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // The recreated activity replaces the field, so later lookups and clicks use it.
        activity = launched.configurationChange(Configuration(activity.resources.configuration).apply { setLocales(appLocales) }).get()
        // After recreation, the finish screen's text is in Dutch.
        assertTrue(AppUnderTest.settle { textsOf(currentScreen(activity)).contains("Taal gewijzigd") })
        clickToNextScreen<ChangeLanguageFinishFragment>(activity) { it.binding.btnConfirm }
        // Confirming leads back to Settings, whose texts are now all Dutch.
        assertTrue(textsOf(currentScreen<SettingsFragment>(activity)).containsAll(listOf("Instellingen", "Mobiele data", "Wachtwoord wijzigen", "Taal")))
    }

    @Test
    fun feedbackStartsAMailWithTheLogFileAndAboutShowsTheVersion() = RouterStandIn("air").use {
        startAtMore("air", "Router1234")
        clickToNextScreen<MoreFragment>(activity) { it.binding.menuHelpArea }
        currentScreen<HelpFragment>(activity).binding.feedbackButton.performClick()
        var chooser: Intent? = null
        // nextStartedActivity takes the recorded intent away, so the one found while polling is
        // kept in chooser rather than read a second time.
        assertTrue(AppUnderTest.settle { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null })
        // The send intent travels inside the chooser intent as its EXTRA_INTENT extra.
        val mail = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals(listOf("feedback@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        val log = mail.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.telvetor.klikklaar.fileprovider", log.authority)
        // The attachment's display name comes through a content-resolver query. use closes the
        // cursor.
        val name = application.contentResolver.query(log, null, null, null, null)!!.use { it.moveToFirst(); it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)) }
        assertEquals("app.log", name)

        // Pops Help off the back stack and waits to be back on More.
        AppUnderTest.navController(activity).popBackStack()
        assertTrue(AppUnderTest.settle { currentScreen<Fragment>(activity) is MoreFragment })
        clickToNextScreen<MoreFragment>(activity) { it.binding.menuAboutArea }
        val about = currentScreen<AboutFragment>(activity)
        // Binds the version text before it is read.
        about.binding.executePendingBindings()
        assertEquals("1.1.0.250122", about.binding.txtVersion.text.toString())
    }

    /** Starts the app with a saved controller: the reconnect path opens Home, then the bottom bar opens More. */
    private fun startAtMore(model: String, password: String) {
        // The model argument air saves model NR5307, and any other value saves WX5600-T0.
        AppUnderTest.saveController(if (model == "air") "NR5307" else "WX5600-T0", "admin", password)
        launched = AppUnderTest.launch()
        activity = launched.get()
        assertTrue(AppUnderTest.settle(30_000) { destination() == ResourceIds.navigation_home })
        openTab(activity, ResourceIds.navigation_more)
    }

    /**
     * Builds the same login bodies as RouterRepositoriesTest: Air with a Base64 password, Mpro
     * with plain fields.
     */
    private fun logIn(model: String, password: String): ApiResult<*> = runBlocking {
        if (model == "air") {
            AirApiRepository(application).login(JsonObject().apply {
                addProperty("Input_Account", "admin")
                addProperty("Input_Passwd", Base64.getEncoder().encodeToString(password.toByteArray()))
            })
        } else {
            MproApiRepository(application).login(JsonObject().apply {
                addProperty("username", "admin")
                addProperty("password", password)
            })
        }
    }

    /**
     * single() requires exactly one saved device, and the fresh database plus one saveController
     * gives exactly that.
     */
    private fun storedPassword() = runBlocking { RoomInstance.getDatabase(application).getDeviceInfoDao().getAll().single().password }

    /**
     * Walks the view tree depth first and collects the text of every TextView, buttons included. A
     * null screen or view gives an empty list.
     */
    private fun textsOf(screen: Fragment?): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View?) {
            if (view is TextView) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(screen?.view)
        return texts
    }

    private fun destination() = AppUnderTest.navController(activity).currentDestination?.id

    /**
     * Returns null when no fragment has that tag, and dialogOf(screen) == null is what
     * pressDialogButton waits for.
     */
    private fun dialogOf(screen: Fragment) =
        screen.parentFragmentManager.findFragmentByTag("ShareBottomSheetDialogFragment") as ShareBottomDialogFragment?

    private fun pressDialogButton(screen: Fragment) {
        // Waits until the dialog is actually showing before its button is looked up.
        AppUnderTest.settle { dialogOf(screen)?.dialog?.isShowing == true }
        dialogOf(screen)!!.dialog!!.findViewById<View>(R.id.btn_positive).performClick()
        // Waits for this dialog to go, so that the next pressDialogButton finds the next dialog
        // and not this one.
        AppUnderTest.settle { dialogOf(screen) == null }
    }
}
