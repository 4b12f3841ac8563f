/*
 * Runs the Wi-Fi part of the install flow: it waits for the stored install info, makes sure fine
 * location permission is granted, scans for the target SSID, and then offers that network to the
 * system through a suggestion and the add-networks settings panel. Every branch ends in
 * navigateToNextStep or a direct navigation, to either the start-login screen or the connect-Wi-Fi
 * screen. installInfo and wifiManager are shared by the scan receiver, addNetworkSuggestions and
 * navigateToNextStep. wifiManager is only assigned in startWifiScan, so that method must run
 * before the other two.
 */
package com.telvetor.zyxelone.view.install

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.R
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.sharedPreferences.InstallInfo
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.view.common.shareBottomDialog.ShareBottomDialogFragment
import com.telvetor.zyxelone.viewModel.install.StartLoginViewModel
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.DialogCallback
import unnamed.FragmentWifiWorkFlowBinding2 as FragmentWifiWorkFlowBinding

/**
 * Acts as the DialogCallback for its own permission-denied dialog, so button presses come back to
 * onPositive.
 */
class WiFiWorkflowFragment : BaseBindingFragment<FragmentWifiWorkFlowBinding>(), DialogCallback {
    private val tag = "WiFiWorkflowFragment"
    internal lateinit var startLoginViewModel: StartLoginViewModel
    private lateinit var wifiManager: WifiManager
    private lateinit var wifiScanReceiver: BroadcastReceiver
    /**
     * Holds QRCODE_INSTALL until onInstallInfoReceived copies the real type from the install info.
     */
    internal var installType = AppConfig.INSTALL_TYPE.QRCODE_INSTALL
    /**
     * Passed to the dialog as its button event, so onPositive can tell which dialog the press came
     * from.
     */
    private var pendingDialogEvent = AppConfig.DIALOG_BUTTON_EVENT.NONE
    /**
     * Empty until the view model delivers data; the scan receiver later overwrites its
     * securityType.
     */
    private var installInfo = InstallInfo()
    /**
     * Guards unregisterScanReceiver, which is reached from several paths; unregistering a receiver
     * that is not registered throws IllegalArgumentException.
     */
    private var isScanReceiverRegistered = false

    /**
     * Registered as a property initializer so registration happens before the fragment is created,
     * as the Activity Result API requires.
     */
    private val locationSettingsLauncher: ActivityResultLauncher<Intent> =
        this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onLocationSettingsResult(result)
        }

    private val permissionRequestLauncher: ActivityResultLauncher<String> =
        this.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onLocationPermissionResult(isGranted)
        }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_wifi_work_flow, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCommon()
        val application = requireActivity().application
        startLoginViewModel =
            ViewModelProvider(this, AppViewModelFactory(application)).get(
                StartLoginViewModel::class.java
            )
        // Binds the layout to the shared view model rather than to startLoginViewModel.
        binding.setViewModel(sharedDataViewModel)
        showLoadingAnimation()
        startLoginViewModel.apply {
            // The handle wrapper lets a re-delivered LiveData value be ignored, so recreating the
            // view does not restart the scan.
            wifiInfo.observe(viewLifecycleOwner) {
                @Suppress("UNCHECKED_CAST")
                onInstallInfoReceived(it as Handle<InstallInfo>)
            }
        }
        val backPressCallback = BackPressCallback()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
        AppLogger.d(tag, "sharedDataViewModel.lastVisitedPage: ${sharedDataViewModel.lastPageType}")

        // The Wi-Fi flow only runs when the user arrives from InstallTipsKeepAwayFragment; any
        // other entry goes straight to start login.
        when (sharedDataViewModel.lastPageType) {
            AppConfig.LastPageType.InstallTipsKeepAwayFragment -> {
                startLoginViewModel.getInstallWiFiInfo()
            }
            else -> {
                findNavController().navigate(R.id.action_navigation_wifi_work_flow_to_navigation_start_login)
            }
        }
    }


    /**
     * Enabled from the start and tied to viewLifecycleOwner, so back presses are blocked only
     * while this view exists.
     */
    class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back presses are swallowed while this screen is shown.
        }
    }

    private fun onInstallInfoReceived(handle: Handle<InstallInfo>) {
        handle.getContentIfNotHandled()?.let {
            AppLogger.d(tag, "get install info: $it")
            installInfo = it
            installType = it.installType
            // Starts the chain: permission, then scan, then suggestion, then navigation.
            checkLocationPermission()
        }
    }


    override fun onResume() {
        super.onResume()
        logScreen(tag)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        // The receiver is registered on the activity, so it is removed here before the view and
        // its navigation go away.
        unregisterScanReceiver()
        super.onDestroyView()
    }

    private fun unregisterScanReceiver() {
        if (isScanReceiverRegistered) {
            // The flag is cleared first, so a second call made while this one runs does nothing.
            isScanReceiverRegistered = false
            requireActivity().unregisterReceiver(wifiScanReceiver)
        }
    }


    private fun onLocationSettingsResult(result: ActivityResult) {
        AppLogger.d(tag, "locationSettingsLauncher result: ${result.resultCode}")
        // Checks the permission again whatever the result code is. If it is still missing, the
        // request is made again and can show the dialog once more.
        checkLocationPermission()
    }

    private fun onLocationPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            startWifiScan()
        } else {
            AppLogger.d(tag, "permission denied")
            // Stored and passed in, so the Open Settings button comes back to onPositive as
            // PERMISSION_DENIED.
            pendingDialogEvent = AppConfig.DIALOG_BUTTON_EVENT.PERMISSION_DENIED
            ShareBottomDialogFragment.create(
                AppConfig.DIALOG_TYPE.STYLE_NORMAL,
                dialogTitle = getString(R.string.scan_target_wifi_permission_denied_title),
                dialogContent = getString(R.string.scan_target_wifi_permission_denied_content),
                dialogButtonContentArray = listOf(
                    getString(R.string.button_open_settings)
                ),
                dialogButtonEvent = pendingDialogEvent,
                listener = this
            ).show(childFragmentManager, "ShareBottomSheetDialogFragment")
        }
    }


    override fun onClose(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {

    }

    override fun onNegative(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {


    }

    override fun onPositive(
        dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT,
        returnValue: String
    ) {
        // Only the permission-denied event is acted on. It opens this app's details page in system
        // settings, and returning from it triggers onLocationSettingsResult.
        when (dialogButtonEvent) {
            AppConfig.DIALOG_BUTTON_EVENT.PERMISSION_DENIED -> {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", requireActivity().packageName, null)
                }
                locationSettingsLauncher.launch(intent)
            }

            else -> {}
        }

    }


    /**
     * Receives the result of the ACTION_WIFI_ADD_NETWORKS panel started in addNetworkSuggestions.
     * The request code is not checked. A non-OK result, such as the user dismissing the panel,
     * falls back to checking the current connection.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra(Settings.EXTRA_WIFI_NETWORK_RESULT_LIST)) {
                val networkConnectionResults =
                    data.getIntegerArrayListExtra(Settings.EXTRA_WIFI_NETWORK_RESULT_LIST)!!
                networkConnectionResults.forEach {
                    // A successful add goes to start login without checking the connection. An
                    // existing network or an error code goes through navigateToNextStep instead.
                    if (it == Settings.ADD_WIFI_RESULT_SUCCESS) {
                        AppLogger.d(tag, "ADD_WIFI_RESULT_SUCCESS")
                        findNavController().navigate(R.id.action_navigation_wifi_work_flow_to_navigation_start_login)
                    } else if (it == Settings.ADD_WIFI_RESULT_ALREADY_EXISTS) {
                        AppLogger.d(tag, "ADD_WIFI_RESULT_ALREADY_EXISTS")
                        navigateToNextStep()

                    } else {
                        AppLogger.d(tag, "ADD_WIFI_RESULT_ERROR_CODE: $it")
                        navigateToNextStep()
                    }
                }
            }
        } else {
            navigateToNextStep()
        }
    }

    /**
     * Granted goes straight to the scan. Otherwise the system prompt's answer arrives in
     * onLocationPermissionResult.
     */
    internal fun checkLocationPermission() {
        when (ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        )) {
            PackageManager.PERMISSION_GRANTED -> startWifiScan()
            else -> {
                permissionRequestLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }

    /**
     * Relies on wifiManager and installInfo.securityType having been set by startWifiScan. Devices
     * below API 30, where the add-networks panel does not exist, skip straight to navigation. So
     * does the OnePlus brand, matched case-insensitively.
     */
    private fun addNetworkSuggestions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            AppLogger.d(tag, "SDK version less than 30, skip addNetworkSuggestions")
            navigateToNextStep()
            return
        }
        if (Build.BRAND.equals("OnePlus", ignoreCase = true)) {
            AppLogger.d(tag, "OnePlus, skip addNetworkSuggestions")
            navigateToNextStep()
            return
        }

        // No user interaction is required for the suggestion; the SSID comes from the stored
        // install info.
        val suggestionBuilder = WifiNetworkSuggestion.Builder()
            .setIsAppInteractionRequired(false)
            .setSsid(installInfo.wifiSSID)

        // Only "WPA3" gets a WPA3 passphrase and "N/A" is left open; "WPA2" and "WPA" are built as WPA2.
        when (installInfo.securityType) {
            "WPA3" -> suggestionBuilder.setWpa3Passphrase(installInfo.wifiPWD)
            "N/A" -> {}
            else -> suggestionBuilder.setWpa2Passphrase(installInfo.wifiPWD)
        }


        val suggestion = suggestionBuilder.build()
        val list = ArrayList<WifiNetworkSuggestion>()
        list.add(suggestion)
        // Returns a status code instead of throwing, and the branches below switch on it.
        val returnCode = wifiManager.addNetworkSuggestions(list)
        when (returnCode) {
            WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS -> {
                AppLogger.d(tag, "STATUS_NETWORK_SUGGESTIONS_SUCCESS")
                val intent = Intent(Settings.ACTION_WIFI_ADD_NETWORKS)
                val bundle = Bundle()
                bundle.putParcelableArrayList(Settings.EXTRA_WIFI_NETWORK_LIST, list)
                intent.putExtras(bundle)
                // The panel's outcome comes back in onActivityResult.
                startActivityForResult(intent, 0)
                // On API 30 and above an empty list removes all suggestions this app has added.
                wifiManager.removeNetworkSuggestions(emptyList())
            }

            // A duplicate suggestion is not retried; the current connection decides where to go.
            WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_ADD_DUPLICATE -> {
                AppLogger.d(tag, "STATUS_NETWORK_SUGGESTIONS_ERROR_ADD_DUPLICATE")
                navigateToNextStep()
            }
            else -> {
                AppLogger.d(tag, "STATUS_NETWORK_SUGGESTIONS_ERROR_CODE: $returnCode")
                navigateToNextStep()
            }
        }
    }

    /**
     * Goes to start login only when the phone is already on the target SSID; otherwise the user is
     * sent to connect manually.
     */
    private fun navigateToNextStep() {
        if (isConnectedToTargetWifi()) {
            findNavController().navigate(R.id.action_navigation_wifi_work_flow_to_navigation_start_login)
        } else {
            findNavController().navigate(R.id.action_navigation_wifi_work_flow_to_navigation_connect_wifi_network)
        }

    }

    private fun isConnectedToTargetWifi(): Boolean {
        wifiManager.connectionInfo?.let { info ->
            val ssid = info.ssid.replace("\"", "")
            return ssid == installInfo.wifiSSID
        }
        return false
    }

    internal fun startWifiScan() {
        AppLogger.d(tag, "scanWifiNetworks")

        // This is the only place wifiManager is assigned.
        wifiManager =
            requireContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifiScanReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION == intent?.action) {
                    val results = wifiManager.scanResults

                    // Takes the first scan result whose SSID exactly matches the target; the
                    // comparison is case-sensitive.
                    results.find { it.SSID == installInfo.wifiSSID }?.let {
                        unregisterScanReceiver()
                        // The checks run in order, so "[WPA2-PSK-CCMP][RSN-SAE-CCMP]" has SAE but
                        // also PSK and becomes WPA2. "[RSN-SAE-CCMP][ESS]" becomes WPA3, and
                        // "[ESS]" alone becomes N/A.
                        val wifiSecurityType = when {
                            it.capabilities.contains("WPA3") -> "WPA3"
                            it.capabilities.contains("SAE") && !it.capabilities.contains("PSK") -> "WPA3"
                            it.capabilities.contains("WPA2") -> "WPA2"
                            it.capabilities.contains("WPA") -> "WPA"
                            else -> "N/A"
                        }
                        installInfo.securityType = wifiSecurityType
                        addNetworkSuggestions()
                    } ?: kotlin.run {
                        AppLogger.d(tag, "target SSID not found:${installInfo.wifiSSID}")
                        unregisterScanReceiver()
                        navigateToNextStep()
                    }
                }
            }
        }

        val intentFilter = IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        // Registered before startScan, so results from that scan cannot be missed.
        requireActivity().registerReceiver(wifiScanReceiver, intentFilter)
        isScanReceiverRegistered = true

        val success = wifiManager.startScan()

        if (success) {
            AppLogger.d(tag, "Wi-Fi scan started successfully.")
        } else {
            AppLogger.w(tag, "Wi-Fi scan failed to start.")
            unregisterScanReceiver()
            // When the scan cannot start, the suggestion is still attempted, using whatever
            // securityType the stored install info already had.
            addNetworkSuggestions()

        }
    }

    /**
     * Plays the loading.json animation from the app's assets.
     */
    private fun showLoadingAnimation() {
        binding.loadingAnimation.visibility = View.VISIBLE
        binding.loadingAnimation.setAnimation("loading.json")
        binding.loadingAnimation.playAnimation()
    }
}
