package com.telvetor.zyxelone.home

import android.view.View
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.repository.mpro.MproApiRepository
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.model.restful.RetrofitInstance
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.view.MainActivity
import com.telvetor.zyxelone.view.home.HomeFragment
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.robolectric.android.controller.ActivityController
import unnamed.ResourceIds

/**
 * Opens Home from the app's start with a saved controller and the stand-in router running.
 * Until the reconnect path (#7: ConnectingToDevice, Login) is in the build, the session is opened
 * as RouterRepositoriesTest does (the app's repositories, the cookie and session key kept in the
 * app's preferences, with the model's preferences), and the test then navigates to
 * navigation_home after launch.
 */
object HomeSession {
    private val application get() = AppUnderTest.application
    val preferences get() = SharedPreferencesRepository(application)

    /** What the login view models keep from a successful login on an Air router. */
    fun logInAir() = runBlocking {
        RetrofitInstance.setBaseUrl("https://" + AppConfig.defaultHost)
        val repository = AirApiRepository(application)
        val login = repository.login(JsonObject().apply {
            addProperty("Input_Account", "admin")
            addProperty("Input_Passwd", Base64.getEncoder().encodeToString("Router1234".toByteArray()))
        })
        login as ApiResult.Success
        keep(login, login.data.sessionkey, "AIR", "NR5307")
        preferences.featureList = Gson().toJson((repository.getGuiFlag() as ApiResult.Success).data)
    }

    fun logInMpro() = runBlocking {
        RetrofitInstance.setBaseUrl("https://" + AppConfig.defaultHost)
        val login = MproApiRepository(application).login(JsonObject().apply {
            addProperty("username", "admin")
            addProperty("password", "Router1234!")
        })
        login as ApiResult.Success
        keep(login, login.data.sessionkey, "MPRO", "WX5600-T0")
    }

    private fun keep(login: ApiResult.Success<*>, sessionKey: String, modelType: String, modelName: String) {
        preferences.cookie = login.header.values("Set-Cookie")[0].substringBefore(";")
        preferences.sessionKey = sessionKey
        preferences.modelType = modelType
        preferences.modelName = modelName
    }

    /** Starts the app, which reconnects to the saved controller and opens Home. */
    fun openHome(): ActivityController<MainActivity> {
        val controller = AppUnderTest.launch()
        val navController = AppUnderTest.navController(controller.get())
        // The reconnect path (#7) logs in with the saved controller and opens Home.
        AppUnderTest.settle(30_000) { navController.currentDestination?.id == ResourceIds.navigation_home }
        AppUnderTest.settle(5_000) { home(controller) != null }
        return controller
    }

    fun home(controller: ActivityController<MainActivity>): HomeFragment? =
        currentScreen(controller) as? HomeFragment

    fun currentScreen(controller: ActivityController<MainActivity>): Fragment? =
        controller.get().supportFragmentManager.findFragmentById(ResourceIds.nav_host_fragment_activity_main)
            ?.childFragmentManager?.primaryNavigationFragment

    fun visible(view: View) = view.visibility == View.VISIBLE
}
