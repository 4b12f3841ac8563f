package com.telvetor.zyxelone

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
