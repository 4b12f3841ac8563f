package com.telvetor.zyxelone

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.telvetor.zyxelone.model.data.database.DatabaseDeviceInfoEntity
import com.telvetor.zyxelone.model.database.RoomInstance
import com.telvetor.zyxelone.view.MainActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import unnamed.BaseBindingFragment
import unnamed.ResourceIds

/**
 * The host's part for tests that run the app from its start: a fresh database, the phone's Wi-Fi
 * with its gateway on this machine (where the stand-in router listens), a saved controller,
 * MainActivity started through its launcher intent, and a main looper run until a condition holds.
 */
object AppUnderTest {
    val application: Application get() = RuntimeEnvironment.getApplication()

    /** Starts from an empty database: the database object outlives a test, its file does not. */
    fun freshDatabase() {
        val field = RoomInstance::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as RoomInstance?)?.close()
        field.set(null, null)
        // Within one test (a second start), the file is still there.
        application.deleteDatabase("telvetor_database")
    }

    /** The phone is on Wi-Fi, and its gateway is 127.0.0.1. */
    fun wifiGatewayOnThisMachine() {
        val wifi = application.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifi.isWifiEnabled = true
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply { gateway = 0x0100007F })
    }

    fun saveController(model: String, username: String, password: String, autoLogin: Boolean = true) = runBlocking {
        RoomInstance.getDatabase(application).getDeviceInfoDao().insert(
            DatabaseDeviceInfoEntity(username = username, password = password, model = model, autoLogin = autoLogin)
        )
    }

    /** Starts the launcher activity; screens whose class is not in the build open as blank fragments. */
    fun launch(): ActivityController<MainActivity> {
        // The default factory of AndroidViewModels (SharedViewModel, SharedApiViewModel,
        // ManualSetupStateViewModel) is a singleton holding the Application of the JVM's first test.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        // The manifest's androidx.startup entry starts WorkManager on a phone; the host starts none, and
        // the static instance would hold an earlier test's Application: start it for this one.
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        WorkManager.initialize(application, Configuration.Builder().build())
        application.registerActivityLifecycleCallbacks(LaterScreensAsBlankFragments)
        val intent = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    fun navController(activity: Activity): NavController =
        Navigation.findNavController(activity, ResourceIds.nav_host_fragment_activity_main)

    /** Runs the main looper, with real time passing for the app's background work, until [done] holds. */
    fun settle(timeoutMillis: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Like [settle], with the main looper's clock moving too (frames, delayed posts); fails if [done] never holds. */
    fun settleFrames(timeoutMillis: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("not reached in $timeoutMillis ms")
    }

    /** The screen on top of MainActivity's nav host. */
    @Suppress("UNCHECKED_CAST")
    fun <F : Fragment?> currentScreen(activity: FragmentActivity): F =
        activity.supportFragmentManager.findFragmentById(ResourceIds.nav_host_fragment_activity_main)!!
            .childFragmentManager.primaryNavigationFragment as F

    /** The nav graph's current destination. */
    fun destination(activity: Activity) = navController(activity).currentDestination?.id

    /** The current screen, as a screen of the project's base class with binding [B]. */
    fun <B : androidx.databinding.ViewDataBinding> screen(activity: FragmentActivity) =
        currentScreen<BaseBindingFragment<B>>(activity)

    /** Taps the bottom bar's [tab] and waits until its screen is up. */
    fun openTab(activity: FragmentActivity, tab: Int) {
        activity.findViewById<View>(tab).performClick()
        check(settle { navController(activity).currentDestination?.id == tab && currentScreen<Fragment>(activity).view != null }) { "tab not opened" }
    }

    /** Clicks a view of the current screen and waits until the next screen is up. */
    fun <F : Fragment> clickToNextScreen(activity: FragmentActivity, view: (F) -> View) {
        val screen = currentScreen<F>(activity)
        view(screen).performClick()
        check(settle { currentScreen<Fragment>(activity) !== screen && currentScreen<Fragment>(activity).view != null }) { "no next screen" }
    }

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
