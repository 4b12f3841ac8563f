package com.telvetor.zyxelone

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.view.common.shareBottomDialog.ShareBottomDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import unnamed.ResourceIds

/** The app's start: Splash reads the saved controllers and opens Welcome or connecting-to-device; a first run on Welcome. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Before
    fun fresh() = AppUnderTest.freshDatabase()

    @Test
    fun splashOpensWelcomeOnFirstRunAndConnectingWithASavedController() {
        assertEquals(ResourceIds.navigation_welcome, destinationAfterStart())

        AppUnderTest.saveController(model = "NR5307", username = "admin", password = "Router1234")
        assertEquals(ResourceIds.navigation_connecting_to_device, destinationAfterStart())
    }

    /**
     * A first run as a user meets it: no saved router and no app language, so Welcome shows its
     * "Important" explanation, picks the default language and reloads itself, and the new Welcome
     * shows its own on top. Every dialog is answered with OK and every system prompt answered
     * (background location denied, the rest granted) until none is left.
     */
    @Test
    fun firstRunWalksEveryExplanationAndPromptAndStaysOnWelcome() {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        val controller = AppUnderTest.launch()
        val activity = controller.get()
        assertTrue(AppUnderTest.settle { AppUnderTest.destination(activity) == ResourceIds.navigation_welcome })
        val dialogs = activity.supportFragmentManager.findFragmentById(ResourceIds.nav_host_fragment_activity_main)!!.childFragmentManager
        var answered: ShadowActivity.PermissionsRequest? = null
        val prompted = mutableListOf<String>()
        var explanations = 0
        while (true) {
            AppUnderTest.settle { true }
            val request = shadowOf(activity).lastRequestedPermission
            if (request != null && request !== answered) {
                answered = request
                val permission = request.requestedPermissions.single()
                prompted += permission
                val granted = permission != Manifest.permission.ACCESS_BACKGROUND_LOCATION
                if (granted) shadowOf(AppUnderTest.application).grantPermissions(permission)
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED))
                continue
            }
            val dialog = dialogs.fragments.filterIsInstance<ShareBottomDialogFragment>().lastOrNull { it.dialog?.isShowing == true } ?: break
            explanations++
            dialog.requireView().findViewById<View>(ResourceIds.btn_positive).performClick()
            assertTrue(AppUnderTest.settle { !dialog.isAdded })
        }
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES), prompted)
        // One "Important" dialog and four permission explanations.
        assertEquals(5, explanations)
        assertEquals(ResourceIds.navigation_welcome, AppUnderTest.destination(activity))
        assertFalse(SharedPreferencesRepository(AppUnderTest.application).firstOpenApp)
        controller.pause().stop().destroy()
    }

    /** Starts MainActivity, lets Splash's Room read finish, and returns where navigation landed. */
    private fun destinationAfterStart(): Int? {
        val controller = AppUnderTest.launch()
        val navController = AppUnderTest.navController(controller.get())
        AppUnderTest.settle(2_000) { navController.currentDestination?.id != ResourceIds.navigation_splash }
        val destination = navController.currentDestination?.id
        controller.pause().stop().destroy()
        return destination
    }
}
