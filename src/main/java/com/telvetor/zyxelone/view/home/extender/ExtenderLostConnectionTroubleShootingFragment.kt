package com.telvetor.zyxelone.view.home.extender

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import unnamed.BaseBindingFragment
import unnamed.FragmentExtenderLostConnectionTroubleShootingBinding
import unnamed.ResourceIds as IdResources
import unnamed.LayoutIds as LayoutResources

/**
 * ExtenderLostConnectionTroubleShootingFragment shows trouble shooting steps
 * when mobile device loses connection to extender device.
 * Navigation: 
 * - Exits: ExtenderPowerUpTipsFragment, also after opening the Wi-Fi settings
 */
class ExtenderLostConnectionTroubleShootingFragment :
    BaseBindingFragment<FragmentExtenderLostConnectionTroubleShootingBinding>() {

    private val tag: String = "ExtenderLostConnectionTroubleShootingFragment"

    /**
     * One listener is shared by the three buttons, and handleClick dispatches on view identity.
     */
    val clickListener = View.OnClickListener { view ->
        handleClick(view)
    }

    override fun onResume() {
        super.onResume()
        logScreen(tag)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutResources.fragment_extender_lost_connection_trouble_shooting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        initCommon()
        bindClickListeners()
    }

    private fun handleClick(view: View) {
        when (view) {
            // Every button leaves for the power-up tips; the Wi-Fi settings one opens the phone's Wi-Fi settings first.
            binding.imgBack, binding.btnTryAgain -> goToPowerUpTips()
            binding.btnOpenWifiSettings -> openWifiSettings()
        }
    }

    private fun openWifiSettings() {
        hideKeyboard()
        // startActivity returns at once, so navigation runs while the settings screen is on top.
        // Coming back lands on the power-up tips, not here.
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        goToPowerUpTips()
    }

    private fun goToPowerUpTips() {
        // Every exit passes through here, so step 2 is always set before leaving this screen.
        sharedDataViewModel.currentStep = 2
        val action = IdResources.action_navigation_extender_lost_connection_trouble_shooting_to_navigation_extender_power_up_tips
        findNavController().navigate(action)
    }

    private fun bindClickListeners() {
        binding.btnTryAgain.setOnClickListener(clickListener)
        binding.btnOpenWifiSettings.setOnClickListener(clickListener)
        binding.imgBack.setOnClickListener(clickListener)
    }
}
