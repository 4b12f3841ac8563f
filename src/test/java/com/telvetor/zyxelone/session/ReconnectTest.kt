package com.telvetor.zyxelone.session

import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.RouterStandIn
import androidx.lifecycle.ViewModelProvider
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.viewModel.SharedApiViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ResourceIds

/**
 * Job 5: a saved controller with auto login goes from the start through connecting-to-device to
 * Home; job 8: there MainActivity starts the keep-alive, whose first check reaches the router.
 */
@RunWith(RobolectricTestRunner::class)
class ReconnectTest {
    @Before
    fun fresh() {
        AppUnderTest.freshDatabase()
        AppUnderTest.wifiGatewayOnThisMachine()
    }

    @Test
    fun savedAirControllerReconnectsToHome() = assertReconnects("air", "NR5307", "Router1234")

    /** An Mpro router answers no getBasicInformation: after five tries the app finds it by discovery. */
    @Test
    fun savedMproControllerReconnectsToHome() = assertReconnects("mpro", "WX5600-T0", "Router1234!")

    private fun assertReconnects(standIn: String, model: String, password: String): Unit = RouterStandIn(standIn).use {
        AppUnderTest.saveController(model = model, username = "admin", password = password)
        val controller = AppUnderTest.launch()
        val navController = AppUnderTest.navController(controller.get())
        AppUnderTest.settle(30_000) { navController.currentDestination?.id == ResourceIds.navigation_home }
        assertEquals(ResourceIds.navigation_home, navController.currentDestination?.id)
        val keepAlive = ViewModelProvider(controller.get())[SharedApiViewModel::class.java]
        assertTrue(AppUnderTest.settle(30_000) { keepAlive.resultLiveData.value?.peekContent() is ApiResult.Success<*> })
        controller.pause().stop().destroy()
    }
}
