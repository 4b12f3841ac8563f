/*
 * Lets the user copy the Wi-Fi password from the install info to the clipboard and open the system
 * Wi-Fi settings. Once the user comes back from settings, the page moves on to the start login
 * page. The view model loads the install info and publishes it through its installInfo LiveData.
 * The observer copies that content into a field, which the copy action reads. Both buttons share
 * one listener that dispatches on which view was clicked, and back presses are swallowed while the
 * view exists.
 */
package com.telvetor.zyxelone.view.install

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.sharedPreferences.InstallInfo
import com.telvetor.zyxelone.viewModel.install.ConnectWiFiNetworkViewModel
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.FragmentConnectWifiNetworkBinding
import unnamed.ResourceIds as IdResourceIds
import unnamed.LayoutIds as LayoutResourceIds
import unnamed.StringResourceIds
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as d2
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult as x1

/**
 * [Fragment subclass] ConnectWiFiNetworkFragment
 * purpose: Connect to WiFi SSID and use WiFi password to login
 */
class ConnectWiFiNetworkFragment : BaseBindingFragment<FragmentConnectWifiNetworkBinding>() {
    private lateinit var viewModel: ConnectWiFiNetworkViewModel
    /**
     * Starts as a default InstallInfo and is replaced only when the observer delivers content. A
     * copy made before loading finishes therefore copies the default wifiPWD.
     */
    private var installInfo = InstallInfo()
    private val logTag = ConnectWiFiNetworkFragment::class.java.simpleName

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutResourceIds.fragment_connect_wifi_network, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init view model
        viewModel = ViewModelProvider(this, AppViewModelFactory(requireActivity().application)).get(
            ConnectWiFiNetworkViewModel::class.java)
        binding.viewModel = viewModel
        binding.shareUseCase = sharedDataViewModel
        // init xml component
        initCommon()
        bindClickListeners()
        // init view model's data, command
        viewModel.installInfo.observe(viewLifecycleOwner, {
            handleInstallInfo(it)
        })
        // handle back event in this fragment
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, ConnectWiFiBackCallback())
        // load wifi info
        viewModel.getInstallWiFiInfo()
    }

    override fun onResume() {
        super.onResume()
        logScreen(logTag)
    }

    /**
     * Enabled from construction with an empty handler, so every back press is consumed until the
     * view's lifecycle removes the callback.
     */
    private class ConnectWiFiBackCallback: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // disable back on this page
        }
    }
    /**
     * Both buttons get the same listener, and onButtonClick tells them apart.
     */
    private fun bindClickListeners() {
        binding.copy.setOnClickListener(clickListener)
        binding.settings.setOnClickListener(clickListener)
    }
    /**
     * This is a property, so it is initialised at construction, before bindClickListeners runs in
     * onViewCreated.
     */
    private val clickListener = View.OnClickListener { v ->
        onButtonClick(v)
    }

    /**
     * When getContentIfNotHandled returns null, the field keeps its previous value.
     */
    private fun handleInstallInfo(it: Handle<InstallInfo>) {
        it.let{ handle ->
            handle.getContentIfNotHandled()?.let {
                this.installInfo = it
            }
        }
    }

    /**
     * Registered in a property initialiser during construction, because the Activity Result API
     * requires registration before the fragment is started. Each result goes to
     * navigateToStartLogin.
     */
    private val wifiSettingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(d2(), { result ->
        navigateToStartLogin(result)
    })

    /**
     * Views are compared with the binding's fields, and a click on any other view does nothing.
     */
    private fun onButtonClick(v: View) {
        when (v) {
            binding.copy -> {
                // copy wifi password
                copyWifiPassword()
            }
            binding.settings -> {
                // open wifi settings in Android phone and navigate to Start Login page
                openWifiSettings()
            }
        }
    }

    /**
     * The result is not read, so the navigation happens whatever the settings screen returns,
     * including a cancel.
     */
    private fun navigateToStartLogin(it: x1?) {
        // navigate to Start Login page, no need the result
        findNavController().navigate(IdResourceIds.action_navigation_connect_wifi_network_to_navigation_start_login)
    }
    private fun copyWifiPassword() {
        AppLogger.d(logTag, "copy current wifi password")
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // setPrimaryClip replaces whatever the clipboard held with the password as plain text
        // under the label "label", and a toast confirms it.
        val clip = ClipData.newPlainText("label", installInfo.wifiPWD)
        clipboard.setPrimaryClip(clip)
        showToast(getString(StringResourceIds.connect_wifi_network_copy_text))
    }

    private fun openWifiSettings() {
        // Launched through the registered launcher rather than startActivity, so returning from
        // settings triggers the navigation.
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        wifiSettingsLauncher.launch(intent)
    }
}
