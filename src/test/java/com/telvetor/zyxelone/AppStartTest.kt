package com.telvetor.zyxelone

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.navigation.Navigation
import com.telvetor.zyxelone.model.data.database.DatabaseDeviceInfoEntity
import com.telvetor.zyxelone.model.database.RoomInstance
import com.telvetor.zyxelone.view.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ResourceIds

/** The app's start: Splash reads the saved controllers and opens Welcome or connecting-to-device. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun splashOpensWelcomeOnFirstRunAndConnectingWithASavedController() {
        val application = RuntimeEnvironment.getApplication()
        application.registerActivityLifecycleCallbacks(LaterScreensAsBlankFragments)

        assertEquals(ResourceIds.navigation_welcome, destinationAfterStart())

        runBlocking {
            RoomInstance.getDatabase(application).getDeviceInfoDao()
                .insert(DatabaseDeviceInfoEntity(model = "NR5307", mac = "00:11:22:33:44:55"))
        }
        assertEquals(ResourceIds.navigation_connecting_to_device, destinationAfterStart())
    }

    /** Starts MainActivity, lets Splash's Room read finish, and returns where navigation landed. */
    private fun destinationAfterStart(): Int? {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navController = Navigation.findNavController(controller.get(), ResourceIds.nav_host_fragment_activity_main)
        repeat(50) {
            if (navController.currentDestination?.id != ResourceIds.navigation_splash) return@repeat
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val destination = navController.currentDestination?.id
        controller.pause().stop().destroy()
        return destination
    }

    /** The screens behind later destinations are not in the build yet: they open as blank fragments. */
    private object LaterScreensAsBlankFragments : Application.ActivityLifecycleCallbacks {
        override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
            (activity as FragmentActivity).supportFragmentManager.fragmentFactory = object : FragmentFactory() {
                override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                    try {
                        super.instantiate(classLoader, className)
                    } catch (e: Fragment.InstantiationException) {
                        Fragment()
                    }
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
