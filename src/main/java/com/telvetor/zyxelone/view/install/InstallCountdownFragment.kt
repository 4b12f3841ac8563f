package com.telvetor.zyxelone.view.install

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.util.AppConfig
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.CompassStateViewModel
import unnamed.FragmentInstallCountdownBinding
import unnamed.ResourceIds as IdResourceIds
import unnamed.LayoutIds as LayoutResourceIds
import androidx.databinding.DataBindingUtil
import androidx.activity.OnBackPressedCallback

/**
 * [Fragment subclass] InstallCountdownFragment
 * purpose: Install countdown before going to the next page
 */
class InstallCountdownFragment : BaseBindingFragment<FragmentInstallCountdownBinding>() {
    private lateinit var countdownLoadingViewModel: CompassStateViewModel
    private val logTag: String = InstallCountdownFragment::class.java.simpleName
    private var countDownTimer: CountDownTimer? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutResourceIds.fragment_install_countdown, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init variables
        initCommon()
        // The view model is scoped to this fragment, so the stored countdown survives the view
        // being recreated.
        countdownLoadingViewModel = ViewModelProvider(this,
            AppViewModelFactory(requireActivity().application)).get(CompassStateViewModel::class.java)
        // init Data Binding
        binding.shareUseCase = sharedDataViewModel
        // init xml component
        binding.executePendingBindings()

        // init view model's data, command
        countdownLoadingViewModel.countdown().observe(viewLifecycleOwner, {
            handleCountdownValue(it)
        })

        // handle back event in this fragment
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, InstallCountdownBackCallback())
        showLoadingAnimation()

        // A countdown is shown only when arriving from InstallTipsKeepAwayFragment. Any other
        // previous page hides the timer text and moves on at once.
        when (sharedDataViewModel.lastPageType) {
            AppConfig.LastPageType.InstallTipsKeepAwayFragment -> {
                // set the initial countdown time if not set yet, then start countdown timer
                if (countdownLoadingViewModel.countdown().value == null) {
                    countdownLoadingViewModel.setCountdownMillis(65000L)
                }
                startCountdownTimer()
            }
            else -> {
                binding.textViewSecond.visibility = View.GONE
                goToDestinationPage()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        logScreen(logTag)
        AppLogger.d(logTag,"sharedDataViewModel.lastVisitedPage: ${sharedDataViewModel.lastPageType}")
        when (sharedDataViewModel.lastPageType) {
            AppConfig.LastPageType.InstallTipsKeepAwayFragment -> {
                // check is it countdown 0 second, if true, next page, else do nothing
                countdownLoadingViewModel.countdown().value?.let {
                    if (it == 0L) {
                        goToDestinationPage()
                    }
                }
            }
            else -> {
                // goto next page
                binding.textViewSecond.visibility = View.GONE
                // In this branch both onViewCreated and onResume call goToDestinationPage. The
                // navigation_install_countdown check stops a second navigation once the page has
                // moved on.
                goToDestinationPage()
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    private class InstallCountdownBackCallback: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // disable back when jumping to next page
        }
    }

    private fun handleCountdownValue(it: Long?) {
        it?.let{ second ->
            updateCountdownText(second)
        }
    }
    private fun goToDestinationPage() {
        AppLogger.d(logTag, "goToDestinationPage")
        if (isResumed) {
            // navController.currentDestination may be NULL
            findNavController().currentDestination?.let {
                // Navigation proceeds only while the current destination is
                // navigation_install_countdown. A late timer finish or a repeated call after
                // leaving does nothing.
                if (it.id == IdResourceIds.navigation_install_countdown && isResumed) {
                    // make sure is lif-cycle on Resume and on this current page, then go to destination page
                    findNavController().currentDestination?.let { destination ->
                        if (destination.id == IdResourceIds.navigation_install_countdown) {
                            // go to destination page
                            when (sharedDataViewModel.lastPageType) {
                                // Coming from the install tips (InstallTipsKeepAwayFragment) leads to the
                                // Wi-Fi work flow. Every other previous page leads to Start Login.
                                AppConfig.LastPageType.InstallTipsKeepAwayFragment -> {
                                    findNavController().navigate(IdResourceIds.action_navigation_install_countdown_to_navigation_wifi_work_flow)
                                }
                                else -> {
                                    findNavController().navigate(
                                        IdResourceIds.action_navigation_install_countdown_to_navigation_start_login
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showLoadingAnimation() {
        binding.loadingAnimation.visibility = View.VISIBLE
        binding.loadingAnimation.setAnimation("loading.json")
        binding.loadingAnimation.playAnimation()
    }
    private fun startCountdownTimer() {
        countdownLoadingViewModel.countdown().value?.let{
            // The timer starts from the remaining milliseconds held in the view model and ticks
            // every 1000 ms. If no value is stored, no timer starts.
            countDownTimer = InstallCountdownTimer(it, this@InstallCountdownFragment).start()
        }
    }
    private fun updateCountdownText(millisUntilFinished: Long) {
        // Values are truncated, not rounded: 65000 gives "01:05", and 59999 gives "00:59".
        val minutes = millisUntilFinished / 1000 / 60
        val seconds = millisUntilFinished / 1000 % 60
        binding.textViewSecond.text = String.format("%02d:%02d",minutes,seconds)
    }
    /**
     * Ticks write to the view model rather than the text view. The observer set up in onViewCreated formats
     * the stored value.
     */
    private class InstallCountdownTimer(millisInFuture: Long, val fragment: InstallCountdownFragment): CountDownTimer(millisInFuture, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            AppLogger.d(fragment.logTag, "onTick: $millisUntilFinished")
            fragment.countdownLoadingViewModel.updateCountdown(millisUntilFinished)
        }

        override fun onFinish() {
            // goto next page
            AppLogger.d(fragment.logTag, "onFinish")
            // Zero is stored first, so onResume can still recognise the finished countdown if the
            // navigation below is blocked.
            fragment.countdownLoadingViewModel.updateCountdown(0)
            fragment.goToDestinationPage()
        }
    }
}
