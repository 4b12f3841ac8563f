/*
 * Hosts the app's bottom-navigation screens and turns state from the shared view models into UI
 * actions: showing or hiding the nav bar, a loading dialog, error and quit dialogs, toasts,
 * localized menu titles and a Wi‑Fi state monitor. onCreate wires the navigation graph, builds the
 * dialogs and the periodic SSID work request, then attaches observers, so every observer target
 * exists before LiveData can deliver a value. Static helpers in the companion take the activity
 * explicitly and route each observed value to a private instance method. Session keep-alive is
 * driven through one LiveData: lifecycle callbacks and navigation post an action, and the observer
 * maps it to start, pause, resume or stop calls on the API view model.
 */
package com.telvetor.zyxelone.view

import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate as LocaleDelegate
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation as ActivityNavigation
import androidx.navigation.ui.NavigationUI as BottomNavigationSetup
import androidx.work.Constraints as NetworkConstraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest as RepeatingWorkRequest
import androidx.work.WorkManager
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telvetor.zyxelone.R.xml as NavigationIds
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.view.common.screenshotDetect.ScreenshotDetectionActivity
import com.telvetor.zyxelone.view.common.ssidChecker.GetSSIDWorkRequest
import com.telvetor.zyxelone.view.common.ssidChecker.SSIDMonitorReceiver
import com.telvetor.zyxelone.viewModel.SharedApiViewModel
import com.telvetor.zyxelone.viewModel.SharedViewModel
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.cancel
import unnamed.ActivityMainBinding
import unnamed.AppLogger
import unnamed.CommonDialogListener
import unnamed.CommonMessageDialog
import unnamed.LayoutIds
import unnamed.ManualSetupStateViewModel
import unnamed.ResourceIds
import unnamed.StringResourceIds
import unnamed.StyleIds

class MainActivity: ScreenshotDetectionActivity() , CommonDialogListener {
    private lateinit var binding: ActivityMainBinding
    private lateinit var navView: BottomNavigationView
    private lateinit var navController: NavController
    private lateinit var sharedViewModel: SharedViewModel
    private lateinit var sharedApiViewModel: SharedApiViewModel
    private lateinit var sharedDataViewModel: ManualSetupStateViewModel
    private lateinit var loadingDialog: Dialog
    private lateinit var imgLoading: LottieAnimationView
    private lateinit var messageDialog: CommonMessageDialog
    private lateinit var quitMessageDialog: CommonMessageDialog
    private lateinit var screenShotDialog: CommonMessageDialog
    private lateinit var ssidWorkRequest: RepeatingWorkRequest
    private var receiverRegistered = false
    private val TAG = "MainActivity"
    /**
     * A single receiver instance is used for both registering and unregistering;
     * receiverRegistered tracks its state so neither call is made twice.
     */
    private var ssidMonitorReceiver = SSIDMonitorReceiver()

    override fun onDestroy() {
        super.onDestroy()
        // Guarded by receiverRegistered, because unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        unregisterSsidReceiver()
    }

    override fun onPause() {
        super.onPause()
        // Reset on pause so the selection state does not carry over into the next foreground
        // session.
        sharedViewModel.initSelectedType()
        sharedViewModel.setKeepSessionAliveAction(AppConfig.KeepSessionAliveAction.PAUSE)
    }

    override fun onResume() {
        super.onResume()
        // Returning to the foreground stops SSID monitoring; it starts again only when
        // reloadRequested next emits true.
        unregisterSsidReceiver()
        sharedViewModel.setKeepSessionAliveAction(AppConfig.KeepSessionAliveAction.RESUME)
    }

    /**
     * Builds a non-cancelable dialog and keeps its Lottie view in imgLoading; it must run before
     * showLoading or hideLoading, which use that lateinit field.
     */
    private fun createLoadingDialog(): Dialog {
        val builder = AlertDialog.Builder(this, StyleIds.loadingStyle)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(LayoutIds.dialog_loading, null)
        imgLoading = dialogView.findViewById(ResourceIds.img_loading)
        builder.setCancelable(false)
        builder.setView(dialogView)

        return builder.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navView = binding.navView

        // The host fragment is looked up after setContentView, since it lives in the inflated
        // layout.
        navController =
            ActivityNavigation.findNavController(this, ResourceIds.nav_host_fragment_activity_main)
        val navGraph = navController.navInflater.inflate(NavigationIds.nav_main)
        navController.graph = navGraph
        BottomNavigationSetup.setupWithNavController(navView, navController)

        // Scoped to this activity, so fragments asking the same provider for these classes share
        // the same instances.
        sharedApiViewModel = ViewModelProvider(this).get(SharedApiViewModel::class.java)
        sharedDataViewModel = ViewModelProvider(this).get(ManualSetupStateViewModel::class.java)
        // The loading dialog and the three message dialogs are created before setupViewModels,
        // because an observer may fire at once if its LiveData already holds a value.
        loadingDialog = createLoadingDialog()

        messageDialog = CommonMessageDialog(
            this,
            getString(StringResourceIds.dialog_api_error_title),
            getString(StringResourceIds.dialog_api_error_content),
            AppConfig.COMMON_DIALOG_TYPE.STYLE_API_ERROR,
            this
        )

        // Built with the same API-error style as messageDialog, so its confirm button also goes
        // through the API-error branch of onConfirm.
        quitMessageDialog = CommonMessageDialog(
            this,
            getString(StringResourceIds.dialog_api_error_title),
            getString(StringResourceIds.dialog_api_error_content),
            AppConfig.COMMON_DIALOG_TYPE.STYLE_API_ERROR,
            this
        )

        screenShotDialog = CommonMessageDialog(
            this,
            getString(StringResourceIds.dialog_screen_shot_title),
            getString(StringResourceIds.dialog_screen_shot_content),
            AppConfig.COMMON_DIALOG_TYPE.STYLE_SCREEN_SHOT,
            this
        )

        // Runs GetSSIDWorkRequest repeatedly, only while a network is connected; with zero initial
        // delay the first run is eligible as soon as registerSsidReceiver enqueues it.
        ssidWorkRequest = RepeatingWorkRequest.Builder(
            GetSSIDWorkRequest::class.java,
            1000L,
            TimeUnit.MILLISECONDS
        ).apply {
            val constraints = NetworkConstraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED).build()
            setConstraints(constraints)
            setInitialDelay(0L, TimeUnit.MILLISECONDS)
        }.build()

        // Must run before the destination listener is added, because the listener uses
        // sharedViewModel.
        setupViewModels()
        // Every screen reached with a session (Home after a login, say) starts the keep-alive;
        // it is skipped while one runs or no session is open.
        navController.addOnDestinationChangedListener { _, _, _ ->
            sharedViewModel.setKeepSessionAliveAction(AppConfig.KeepSessionAliveAction.START)
        }

        // A null tint list draws the menu icons in their own colors instead of a tinted state
        // color.
        navView.itemIconTintList = null
        // Replaces the selection listener set by setupWithNavController, so menu taps go through
        // navigateToMenuItem instead.
        navView.setOnItemSelectedListener { item -> navigateToMenuItem(this, item) }
    }

    /**
     * Visibility is reset on each call, but the animation is loaded and started only when the
     * dialog was hidden; a second true from readyState therefore does not restart it.
     */
    private fun showLoading() {
        imgLoading.visibility = View.VISIBLE
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
            imgLoading.setAnimation("loading.json")
            imgLoading.setRepeatCount(LottieDrawable.INFINITE)
            imgLoading.playAnimation()
        }
    }

    private fun hideLoading() {
        // The animation is cancelled before dismissing so it does not keep running on a hidden
        // view.
        if (loadingDialog.isShowing) {
            imgLoading.cancelAnimation()
            loadingDialog.dismiss()
        }
    }

    /**
     * Mapping: busyState true hides the nav bar, readyState true shows loading, reloadRequested
     * true starts SSID monitoring, and any resetRequested value refreshes the menu titles.
     */
    private fun setupViewModels() {
        sharedViewModel = ViewModelProvider(this).get(SharedViewModel::class.java)
        sharedViewModel.busyState.observe(this) { handleNavVisibility(this, it) }
        sharedViewModel.readyState.observe(this) { handleLoadingState(this, it) }
        sharedViewModel.errorMessage.observe(this) { onApiErrorMessage(this, it) }
        sharedViewModel.toastMessage.observe(this) { onToastMessage(this, it) }
        sharedViewModel.reloadRequested.observe(this) { handleSsidMonitor(this, it) }
        sharedViewModel.dialogMessage.observe(this) { onQuitDialogRequest(this, it) }
        sharedViewModel.resetRequested.observe(this) { onLanguageChanged(this, it) }
        sharedViewModel.keepSessionAliveAction.observe(this) { handleKeepSessionAlive(this, it) }
    }

    private fun requestHideLoading() {
        // runOnUiThread runs the block immediately on the main thread, otherwise posts it, so
        // these are safe to call from observers on any thread.
        runOnUiThread { hideLoading(this) }
    }

    private fun requestShowLoading() {
        runOnUiThread { showLoading(this) }
    }

    private fun showNavView() {
        navView.visibility = View.VISIBLE
    }

    private fun hideNavView() {
        navView.visibility = View.GONE
    }

    /**
     * If the dialog is already open, the new message is dropped, not queued.
     */
    private fun showMessageDialog(message: String) {
        if (!messageDialog.isShowing) {
            messageDialog.show()
            messageDialog.updateMessage(message)
        }
    }

    private fun showQuitDialog(title: String, message: String) {
        if (!quitMessageDialog.isShowing) {
            quitMessageDialog.show()
            quitMessageDialog.updateTitle(title)
            quitMessageDialog.updateMessage(message)
        }
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    private fun showScreenShotDialog() {
        if (!screenShotDialog.isShowing) screenShotDialog.show()
    }

    /**
     * Only the API-error style reacts; the screenshot dialog's confirm does nothing here. The
     * current destination is popped before going to the connecting screen with sourcePage
     * "non-specific".
     */
    override fun onConfirm(type: AppConfig.COMMON_DIALOG_TYPE) {
        if (type == AppConfig.COMMON_DIALOG_TYPE.STYLE_API_ERROR) {
            val navController = ActivityNavigation.findNavController(this, ResourceIds.nav_host_fragment_activity_main)
            val bundle = bundleOf(
                "sourcePage" to "non-specific"
            )
            navController.popBackStack()
            navController.navigate(ResourceIds.navigation_connecting_to_device, bundle)
        }
    }

    private fun startSessionKeepAlive() {
        // Not logged in means no keep-alive is started, so a navigation that fires START before
        // login is a no-op.
        if (!sharedDataViewModel.isLoggedIn()) return
        sharedApiViewModel.startKeepSessionAlive()
    }

    private fun pauseSessionKeepAlive() {
        // Paused without a login check, unlike start and resume.
        sharedApiViewModel.pauseKeepSessionAlive()
    }

    private fun resumeSessionKeepAlive() {
        if (sharedDataViewModel.isLoggedIn()) sharedApiViewModel.resumeKeepSessionAlive()
    }

    // Cancels every coroutine running in the API view model's scope
    private fun stopSessionKeepAlive() {
        // In Kotlin coroutines a cancelled scope stays cancelled, so coroutines launched later in
        // it are cancelled at once.
        sharedApiViewModel.viewModelScope.cancel(null)
    }

    private fun updateBottomNavigationMenu(view: BottomNavigationView) {
        // get(0) is null when no app locale is set, which falls back to "nl"; only the language is
        // kept, so "en-GB" becomes Locale("en").
        val currentAppLanguage = Locale(
            LocaleDelegate.getApplicationLocales().get(0)?.language ?: "nl"
        )

        AppLogger.log(TAG, "updateBottomNavigationMenu currentAppLanguage: $currentAppLanguage")

        val menu = view.menu

        menu.findItem(ResourceIds.navigation_home).title = getLocalizedString(
            applicationContext,
            currentAppLanguage,
            StringResourceIds.title_home
        )

        menu.findItem(ResourceIds.navigation_network_topology).title = getLocalizedString(
            applicationContext,
            currentAppLanguage,
            StringResourceIds.title_network
        )

        menu.findItem(ResourceIds.navigation_device_list).title = getLocalizedString(
            applicationContext,
            currentAppLanguage,
            StringResourceIds.title_end_device_list
        )

        menu.findItem(ResourceIds.navigation_more).title = getLocalizedString(
            applicationContext,
            currentAppLanguage,
            StringResourceIds.title_more
        )
    }

    private fun getLocalizedString(
        appContext: Context,
        currentAppLanguage: Locale,
        resId: Int
    ): String {
        // The configuration is copied so the application's own resources keep their locale; each
        // call creates a new localized context.
        val config = Configuration(appContext.resources.configuration)
        config.setLocale(currentAppLanguage)
        val localizedContext = appContext.createConfigurationContext(config)
        return localizedContext.getString(resId)
    }

    private fun registerSsidReceiver() {
        // The same request object is enqueued each time, so its id stays valid for cancelWorkById
        // in unregisterSsidReceiver.
        if (!receiverRegistered) {
            registerReceiver(ssidMonitorReceiver, IntentFilter("android.net.wifi.STATE_CHANGE"))
            WorkManager.getInstance(this).enqueue(ssidWorkRequest)
            receiverRegistered = true
        }
    }

    private fun unregisterSsidReceiver() {
        if (receiverRegistered) {
            unregisterReceiver(ssidMonitorReceiver)
            WorkManager.getInstance(this).cancelWorkById(ssidWorkRequest.id)
            receiverRegistered = false
        }
    }

    override fun onScreenshotTaken(value: String) {
        super.onScreenshotTaken(value)
        AppLogger.log(TAG, "onScreenCaptured")
        // Only one screenshot dialog is shown at a time; repeated screenshots while it is open add
        // nothing.
        showScreenShotDialog()
    }

    override fun onPermissionDenied() {
        super.onPermissionDenied()
        // A denied permission is only logged; no dialog is shown.
        AppLogger.log(TAG, "onScreenCapturedWithDeniedPermission")
    }

    companion object {
        /**
         * Always returns true, so the tapped item is marked selected even when its id matches no
         * branch and no navigation happens.
         */
        private fun navigateToMenuItem(activity: MainActivity, item: MenuItem): Boolean {
            activity.sharedViewModel.initSelectedType()
            when (item.itemId) {
                ResourceIds.navigation_home -> {
                    activity.navController.navigate(ResourceIds.navigation_home)
                }
                ResourceIds.navigation_device_list -> {
                    activity.navController.navigate(ResourceIds.navigation_device_list)
                }
                ResourceIds.navigation_network_topology -> {
                    activity.navController.navigate(ResourceIds.navigation_network_topology)
                }
                ResourceIds.navigation_more -> {
                    activity.navController.navigate(ResourceIds.navigation_more)
                }
            }
            return true
        }

        private fun handleNavVisibility(activity: MainActivity, shouldHide: Boolean) {
            // true hides the bar with GONE, so the layout reclaims its space.
            if (shouldHide) activity.hideNavView() else activity.showNavView()
        }

        private fun handleLoadingState(activity: MainActivity, loading: Boolean) {
            if (loading) activity.requestShowLoading() else activity.requestHideLoading()
        }

        private fun onApiErrorMessage(activity: MainActivity, message: String) {
            activity.showMessageDialog(message)
        }

        private fun onToastMessage(activity: MainActivity, message: String) {
            activity.showToast(message)
        }

        private fun handleSsidMonitor(activity: MainActivity, needMonitor: Boolean) {
            if (needMonitor) activity.registerSsidReceiver() else activity.unregisterSsidReceiver()
        }

        private fun onQuitDialogRequest(activity: MainActivity, data: Pair<*, *>) {
            // Both parts go through toString, so a null title or message shows as the text "null".
            activity.showQuitDialog(data.first.toString(), data.second.toString())
        }

        private fun onLanguageChanged(activity: MainActivity, reset: Boolean) {
            // The reset value is ignored; any emission refreshes the titles.
            activity.updateBottomNavigationMenu(activity.navView)
        }

        private fun handleKeepSessionAlive(activity: MainActivity, action: AppConfig.KeepSessionAliveAction?) {
            AppLogger.log(
                activity.TAG,
                "[KeepSessionAlive] action: $action, isLoggedIn: ${activity.sharedDataViewModel.isLoggedIn()}"
            )
            // A null action, the only case besides the four values, falls to the empty else branch
            // and does nothing.
            when (action) {
                AppConfig.KeepSessionAliveAction.START -> activity.startSessionKeepAlive()
                AppConfig.KeepSessionAliveAction.PAUSE -> activity.pauseSessionKeepAlive()
                AppConfig.KeepSessionAliveAction.RESUME -> activity.resumeSessionKeepAlive()
                AppConfig.KeepSessionAliveAction.STOP -> activity.stopSessionKeepAlive()
                else -> {}
            }
        }

        private fun showLoading(activity: MainActivity) {
            activity.showLoading()
        }

        private fun hideLoading(activity: MainActivity) {
            activity.hideLoading()
        }
    }
}
