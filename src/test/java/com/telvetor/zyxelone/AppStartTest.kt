package com.telvetor.zyxelone

import android.Manifest
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.FragmentWelcomeBinding
import unnamed.ResourceIds

/** The app's start: Splash reads the saved controllers and opens Welcome or connecting-to-device. */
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

    @Test
    fun eachLanguageChangeOnWelcomeReloadsWelcomeInPlace() {
        shadowOf(AppUnderTest.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES)
        val controller = AppUnderTest.launch()
        val activity = controller.get()
        val navController = AppUnderTest.navController(activity)
        assertTrue(AppUnderTest.settle { navController.currentDestination?.id == ResourceIds.navigation_welcome })
        for (language in listOf(ResourceIds.txt_nederlands, ResourceIds.txt_english)) {
            val welcome = AppUnderTest.screen<FragmentWelcomeBinding>(activity)
            welcome.binding.btnChangeLanguage.performClick()
            var dialog: DialogFragment? = null
            assertTrue(AppUnderTest.settle { dialog = welcome.parentFragmentManager.findFragmentByTag("ShareBottomSheetDialogFragment") as DialogFragment?; dialog?.view != null })
            dialog!!.requireView().findViewById<View>(language).performClick()
            dialog!!.requireView().findViewById<View>(ResourceIds.btn_positive).performClick()
            assertTrue(AppUnderTest.settle { AppUnderTest.currentScreen<Fragment>(activity).let { it !== welcome && it.view != null } })
        }
        // The new Welcome took the old one's place: Back leads out of Welcome, not to an old one.
        assertEquals(ResourceIds.navigation_welcome, navController.currentDestination?.id)
        assertNotEquals(ResourceIds.navigation_welcome, navController.previousBackStackEntry?.destination?.id)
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
