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
import unnamed.IdResourceIds
import unnamed.LayoutResourceIds
import unnamed.StringResourceIds
import unnamed.d2
import unnamed.f2
import unnamed.k10
import unnamed.wx1
import unnamed.x1

/**
 * [Fragment subclass] ConnectWiFiNetworkFragment
 * purpose: Connect to WiFi SSID and use WiFi password to login
 */
class ConnectWiFiNetworkFragment : BaseBindingFragment<FragmentConnectWifiNetworkBinding>() {
    private lateinit var viewModel: ConnectWiFiNetworkViewModel
    /**
     * This starts as a default InstallInfo and is replaced only when a not-yet-handled value
     * arrives. A copy made before then uses the default wifiPWD.
     */
    private var installInfo = InstallInfo()
    private val logTag = ConnectWiFiNetworkFragment::class.java.simpleName

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return k10.e(inflater, LayoutResourceIds.fragment_connect_wifi_network, container, false)
    }

    override fun i1(view: View, savedInstanceState: Bundle?) {
        super.i1(view, savedInstanceState)
        // init view model
        viewModel = ViewModelProvider(this, AppViewModelFactory(L1().application)).get(
            ConnectWiFiNetworkViewModel::class.java)
        binding().viewModel = viewModel
        binding().shareUseCase = shareUseCase()
        // init xml component
        initXmlComponentsOnly()
        bindClickListeners()
        // init view model's data, command
        viewModel.installInfo2.h(p0(), {
            handleInstallInfo(it)
        })
        // handle back event in this fragment
        L1().b().addCallback(p0(), ConnectWiFiBackCallback())
        // load wifi info
        viewModel.loadInstallWiFiInfo()
    }

    override fun e1() {
        super.e1()
        logPageVisit(logTag)
    }

    private class ConnectWiFiBackCallback: wx1(true) {
        override fun b() {
            // disable back on this page
        }
    }
    private fun bindClickListeners() {
        binding().copy.setOnClickListener(clickListener)
        binding().settings.setOnClickListener(clickListener)
    }
    /**
     * This is a property, so it is initialised at construction, before bindClickListeners runs in
     * i1.
     */
    private val clickListener = View.OnClickListener { v ->
        onButtonClick(v)
    }

    private fun handleInstallInfo(it: Handle<InstallInfo>) {
        it.let{ handle ->
            handle.getContentIfNotHandled()?.let {
                this.installInfo = it
            }
        }
    }

    /**
     * This is created as a property initializer, so the launcher exists from construction on,
     * before any click on settings can use it.
     */
    private val wifiSettingsLauncher: f2 = J1(d2(), { result ->
        navigateToStartLogin(result)
    })

    private fun onButtonClick(v: View) {
        // Views are compared against the bound copy and settings views. A click from any other
        // view does nothing.
        when (v) {
            binding().copy -> {
                // copy wifi password
                copyWifiPassword()
            }
            binding().settings -> {
                // open wifi settings in Android phone and navigate to Start Login page
                openWifiSettings()
            }
        }
    }

    /**
     * The result is ignored. The app moves to Start Login whatever the settings screen returns,
     * including when the user just leaves it.
     */
    private fun navigateToStartLogin(it: x1?) {
        // navigate to Start Login page, no need the result
        findNavController().P(IdResourceIds.action_navigation_connect_wifi_network_to_navigation_start_login)
    }
    private fun copyWifiPassword() {
        AppLogger.d(logTag, "copy current wifi password")
        val clipboard = F()?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "label" is only the clip description. The clipboard content is the stored wifiPWD.
        val clip = ClipData.newPlainText("label", installInfo.wifiPWD)
        clipboard.setPrimaryClip(clip)
        showToast(l0(StringResourceIds.connect_wifi_network_copy_text))
    }

    private fun openWifiSettings() {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        wifiSettingsLauncher.a(intent)
    }
}
