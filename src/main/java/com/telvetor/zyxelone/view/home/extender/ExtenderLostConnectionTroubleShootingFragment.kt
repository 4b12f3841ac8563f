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
import unnamed.IdResources
import unnamed.LayoutResources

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
     * One listener is shared by N, M and O, and handleClick dispatches on view identity.
     */
    val clickListener = View.OnClickListener { view ->
        handleClick(view)
    }

    override fun onResume() {
        super.onResume()
        logScreen(tag)
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutResources.fragment_extender_lost_connection_trouble_shooting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        initToolbar()
        bindClickListeners()
    }

    private fun handleClick(view: View) {
        when (view) {
            // Every button leaves for the power-up tips; M only opens the Wi-Fi settings first.
            binding.O, binding.N -> goToPowerUpTips()
            binding.M -> openWifiSettings()
        }
    }

    private fun openWifiSettings() {
        hideSoftKeyboard()
        // startActivity returns at once, so navigation runs while the settings screen is on top.
        // Coming back lands on the power-up tips, not here.
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        goToPowerUpTips()
    }

    private fun goToPowerUpTips() {
        // Every exit passes through here, so step 2 is always set before leaving this screen.
        navigationActivity().setStep(2)
        val action = IdResources.action_navigation_extender_lost_connection_trouble_shooting_to_navigation_extender_power_up_tips
        findNavController().navigate(action)
    }

    private fun bindClickListeners() {
        binding.N.setOnClickListener(clickListener)
        binding.M.setOnClickListener(clickListener)
        binding.O.setOnClickListener(clickListener)
    }
}
