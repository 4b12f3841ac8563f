package com.telvetor.zyxelone.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.model.repository.sharedPreferences.SharedPreferencesRepository
import com.telvetor.zyxelone.view.MainActivity
import com.telvetor.zyxelone.view.home.HomeFragment
import com.telvetor.zyxelone.viewModel.SharedViewModel
import org.robolectric.android.controller.ActivityController
import unnamed.ResourceIds

/** Opens Home from the app's start with a saved controller and the stand-in router running. */
object HomeSession {
    private val application get() = AppUnderTest.application
    val preferences get() = SharedPreferencesRepository(application)

    /** Starts the app, which reconnects to the saved controller and opens Home. */
    fun openHome(): ActivityController<MainActivity> {
        val controller = AppUnderTest.launch()
        val navController = AppUnderTest.navController(controller.get())
        // The reconnect path logs in with the saved controller and opens Home.
        AppUnderTest.settle(30_000) { navController.currentDestination?.id == ResourceIds.navigation_home }
        // Home's first loading writes what other screens read (the preferences supportMesh and
        // easyMesh) before it hides its loading dialog (SharedViewModel.readyState false).
        val shared = ViewModelProvider(controller.get())[SharedViewModel::class.java]
        AppUnderTest.settle(30_000) { home(controller)?.view != null && shared.readyState.value == false }
        return controller
    }

    fun home(controller: ActivityController<MainActivity>): HomeFragment? =
        currentScreen(controller) as? HomeFragment

    fun currentScreen(controller: ActivityController<MainActivity>): Fragment? = AppUnderTest.currentScreen(controller.get())

    fun visible(view: View) = view.visibility == View.VISIBLE
}
