/*
 * Countdown screen shown while a device carries out a reboot, reset, firmware update, Wi-Fi change
 * or extender restart, chosen through sharedDataViewModel.countdownLoadingType. setupLoadingView
 * maps that type to a title and a duration, stores the duration in CompassStateViewModel once, and
 * starts a one-second CountDownTimer from the stored value. Each tick writes the remaining time to
 * the view model, whose countdown LiveData is rendered as mm:ss, so a recreated view resumes where
 * it left off. At zero, navigateAfterCountdown opens Wi-Fi settings where needed and moves to the
 * next screen. Back presses are ignored throughout.
 */
package com.telvetor.zyxelone.view.common

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.R
import com.telvetor.zyxelone.util.AppConfig
import unnamed.AppLogger
import unnamed.BaseBindingFragment
import unnamed.AppViewModelFactory
import unnamed.CompassStateViewModel
import unnamed.FragmentCountdownLoadingBinding

class CountdownLoadingFragment : BaseBindingFragment<FragmentCountdownLoadingBinding>() {
    
    private lateinit var viewModel: CompassStateViewModel
    private var countdownTimer: CountDownTimer? = null
    /**
     * Full duration of the chosen type in milliseconds; it is used only to seed the view model's
     * countdown.
     */
    private var timeoutMillis: Long = 0
    private val tag = "CountdownLoadingFragment"
    
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_countdown_loading,
            container,
            false
        )
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        val factory = AppViewModelFactory(requireActivity().application)
        viewModel = ViewModelProvider(this, factory)[CompassStateViewModel::class.java]
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        
        initCommon()

        // Null values are skipped; each non-null remaining time is redrawn as text.
        viewModel.countdown().observe(viewLifecycleOwner) { value ->
            value?.let { updateCountdownText(it) }
        }
        
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, CountdownBackPressCallback())
        
        showLoadingAnimation()
        setupLoadingView()
    }

    
    private fun setupLoadingView() {
        val countdownType = sharedDataViewModel.countdownLoadingType
        // Durations are in seconds: 120 for reboot, reset and firmware update, and 45 for extender
        // reboot or reset. Wi-Fi setting gets 65 when extenderCount is above 1, else 40. An
        // unknown type gives 0.
        val time = when (countdownType) {
            AppConfig.COUNTDOWN_LOADING_TYPE.REBOOT -> {
                binding.titleText.text = getString(R.string.countdown_loading_reboot_all_title)
                120
            }
            AppConfig.COUNTDOWN_LOADING_TYPE.RESET -> {
                binding.titleText.text = getString(R.string.countdown_loading_reset_all_title)
                120
            }
            AppConfig.COUNTDOWN_LOADING_TYPE.UPDATE_FW -> {
                binding.titleText.text = getString(R.string.countdown_loading_update_fw_title)
                binding.contentText.text = String.format(
                    getString(R.string.countdown_loading_update_fw_content),
                    sharedDataViewModel.firmwareVersion
                )
                120
            }
            AppConfig.COUNTDOWN_LOADING_TYPE.WIFI_SETTING -> {
                binding.titleText.text = getString(R.string.network_wifi_configuring)
                if (sharedDataViewModel.extenderCount > 1) 65 else 40
            }
            AppConfig.COUNTDOWN_LOADING_TYPE.EXTENDER_REBOOT -> {
                viewModel.setExtenderRestart(false)
                binding.titleText.text = getString(R.string.countdown_loading_reboot_title)
                45
            }
            AppConfig.COUNTDOWN_LOADING_TYPE.EXTENDER_RESET -> {
                viewModel.setExtenderRestart(false)
                binding.titleText.text = getString(R.string.countdown_loading_reset_title)
                45
            }
            else -> 0
        }
        
        // Example: Wi-Fi setting with two extenders gives 65 * 1000 = 65000 ms.
        timeoutMillis = time * 1000L
        
        // Seeded only when no value is held yet, so a view recreated mid-countdown continues from
        // the remaining time instead of restarting at the full duration.
        if (viewModel.countdown().value == null) {
            viewModel.setCountdownMillis(timeoutMillis)
        }
        
        startCountdownTimer()
    }
    
    private fun showLoadingAnimation() {
        binding.loadingAnimation.visibility = View.VISIBLE
        binding.loadingAnimation.setAnimation("loading.json")
        binding.loadingAnimation.playAnimation()
    }
    
    private fun startCountdownTimer() {
        // Starts from the remaining value in the view model, not from timeoutMillis. Nothing
        // starts when no value is stored.
        val millis = viewModel.countdown().value ?: return
        countdownTimer = CountdownTickTimer(millis).start()
    }
    
    private fun updateCountdownText(millis: Long) {
        // Integer division truncates: 65000 ms gives 65 s, shown as "01:05", while 64999 ms shows
        // "01:04".
        val seconds = millis / 1000
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        binding.timerText.text = String.format("%02d:%02d", minutes, remainingSeconds)
    }

    override fun onResume() {
        super.onResume()
        logScreen(tag)
        // A value of 0 is what onFinish stores, so resuming after the countdown has ended tries
        // navigation again. navigateAfterCountdown's checks stop it when the screen has already
        // been left.
        val countdownValue = viewModel.countdown().value
        if (countdownValue != null) {
            if (countdownValue == 0L) {
                navigateAfterCountdown()
            }
        }

    }

    override fun onDestroyView() {
        // Stops ticks from updating a view that is gone. The view model keeps the last remaining
        // time for the next view.
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDestroyView()
    }
    
    private fun navigateAfterCountdown() {
        // Returns when the fragment is detached or another destination is already current, so a
        // late onFinish or onResume does not navigate a second time.
        if (!isAdded || !isOnCountdownDestination()) {
            return
        }
        
        // Factory reset ends on the welcome screen. Extender operations end on the device list
        // without opening Wi-Fi settings. Every other type, including unknown ones, opens Wi-Fi
        // settings and then the connecting screen.
        when (sharedDataViewModel.countdownLoadingType) {
            AppConfig.COUNTDOWN_LOADING_TYPE.RESET -> {
                openWifiSettings()
                // The destination is checked again after the Wi-Fi settings activity is started,
                // just before the action is used.
                if (isOnCountdownDestination()) {
                    findNavController().navigate(R.id.action_navigation_countdown_loading_to_navigation_welcome)
                }
            }
            AppConfig.COUNTDOWN_LOADING_TYPE.EXTENDER_REBOOT,
            AppConfig.COUNTDOWN_LOADING_TYPE.EXTENDER_RESET -> {
                if (isOnCountdownDestination()) {
                    findNavController().navigate(R.id.action_navigation_countdown_loading_to_navigation_telvetor_device_list)
                }
            }
            else -> {
                openWifiSettings()
                if (isOnCountdownDestination()) {
                    findNavController().navigate(R.id.action_navigation_countdown_loading_to_navigation_connecting_to_device)
                }
            }
        }
    }
    
    private fun isOnCountdownDestination(): Boolean {
        val currentDestination = findNavController().currentDestination
        return currentDestination?.id == R.id.navigation_countdown_loading
    }
    
    private fun openWifiSettings() {
        // Cancelled first so no further tick or onFinish runs after leaving for settings.
        countdownTimer?.cancel()
        // MainActivity watches the phone's Wi-Fi while it is away, to post the reconnect notification.
        sharedViewModel.requestReload()
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        startActivity(intent)
    }
    
    /**
     * Inner class, so its callbacks reach this fragment's viewModel and navigateAfterCountdown. It
     * counts down from the given millis at a 1000 ms interval.
     */
    private inner class CountdownTickTimer(millis: Long) : CountDownTimer(millis, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            AppLogger.d(tag, "onTick: $millisUntilFinished")
            viewModel.updateCountdown(millisUntilFinished)
        }
        
        override fun onFinish() {
            AppLogger.d(tag, "onFinish")
            // Stores 0 before navigating so that onResume can tell the countdown has finished.
            viewModel.updateCountdown(0)
            navigateAfterCountdown()
        }
    }
    
    private class CountdownBackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Disabled - countdown cannot be interrupted
        }
    }
}
