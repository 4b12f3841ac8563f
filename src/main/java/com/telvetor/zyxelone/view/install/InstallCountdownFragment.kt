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
import unnamed.IdResourceIds
import unnamed.LayoutResourceIds
import unnamed.k10
import unnamed.wx1

/**
 * [Fragment subclass] InstallCountdownFragment
 * purpose: Install countdown before going to the next page
 */
class InstallCountdownFragment : BaseBindingFragment<FragmentInstallCountdownBinding>() {
    private lateinit var countdownLoadingViewModel: CompassStateViewModel
    private val logTag: String = InstallCountdownFragment::class.java.simpleName
    private var countDownTimer: CountDownTimer? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return k10.e(inflater, LayoutResourceIds.fragment_install_countdown, container, false)
    }

    override fun i1(view: View, savedInstanceState: Bundle?) {
        super.i1(view, savedInstanceState)
        // init variables
        initVariables()
        // The view model is scoped to this fragment, so the stored countdown survives the view
        // being recreated.
        countdownLoadingViewModel = ViewModelProvider(this,
            AppViewModelFactory(L1().application)).get(CompassStateViewModel::class.java)
        // init Data Binding
        binding().shareUseCase = shareUseCase()
        // init xml component
        initXmlComponents()

        // init view model's data, command
        countdownLoadingViewModel.countdownTime().h(p0(), {
            handleCountdownValue(it)
        })

        // handle back event in this fragment
        L1().b().addCallback(p0(), InstallCountdownBackCallback())
        showLoadingAnimation()

        // A countdown is shown only when arriving from InstallTipsKeepAwayFragment. Any other
        // previous page hides the timer text and moves on at once.
        when (sharedDataViewModel().getLastVisitedPage()) {
            AppConfig.LastPageType.InstallTipsKeepAwayFragment -> {
                // set the initial countdown time if not set yet, then start countdown timer
                if (countdownLoadingViewModel.countdownTime().e() == null) {
                    countdownLoadingViewModel.initCountdownTime(65000L)
                }
                startCountdownTimer()
            }
            else -> {
                binding().textViewSecond.visibility = View.GONE
                goToDestinationPage()
            }
        }
    }

    override fun e1() {
        super.e1()
        logPageVisit(logTag)
        AppLogger.d(logTag,"sharedDataViewModel.lastVisitedPage: ${sharedDataViewModel().getLastVisitedPage()}")
        when (sharedDataViewModel().getLastVisitedPage()) {
            AppConfig.LastPageType.InstallTipsKeepAwayFragment -> {
                // check is it countdown 0 second, if true, next page, else do nothing
                countdownLoadingViewModel.countdownTime().e()?.let {
                    if (it == 0L) {
                        goToDestinationPage()
                    }
                }
            }
            else -> {
                // goto next page
                binding().textViewSecond.visibility = View.GONE
                // In this branch both i1 and e1 call goToDestinationPage. The
                // navigation_install_countdown check stops a second navigation once the page has
                // moved on.
                goToDestinationPage()
            }
        }
    }

    override fun Z0() {
        super.Z0()
    }

    private class InstallCountdownBackCallback: wx1(true) {
        override fun b() {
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
        if (u0()) {
            // navController.currentDestination may be NULL
            findNavController().D()?.let {
                // Navigation proceeds only while the current destination is
                // navigation_install_countdown. A late timer finish or a repeated call after
                // leaving does nothing.
                if (it.J() == IdResourceIds.navigation_install_countdown && u0()) {
                    // make sure is lif-cycle on Resume and on this current page, then go to destination page
                    findNavController().D()?.let { destination ->
                        if (destination.J() == IdResourceIds.navigation_install_countdown) {
                            // go to destination page
                            when (sharedDataViewModel().getLastVisitedPage()) {
                                // Coming from InstallTipsAppDetectTelnetResetFragment leads to the
                                // Wi-Fi work flow. Every other previous page leads to Start Login.
                                AppConfig.LastPageType.InstallTipsAppDetectTelnetResetFragment -> {
                                    findNavController().P(IdResourceIds.action_navigation_install_countdown_to_navigation_wifi_work_flow)
                                }
                                else -> {
                                    findNavController().P(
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
        binding().loadingAnimation.visibility = View.VISIBLE
        binding().loadingAnimation.setAnimation("loading.json")
        binding().loadingAnimation.r()
    }
    private fun startCountdownTimer() {
        countdownLoadingViewModel.countdownTime().e()?.let{
            // The timer starts from the remaining milliseconds held in the view model and ticks
            // every 1000 ms. If no value is stored, no timer starts.
            countDownTimer = InstallCountdownTimer(it, this@InstallCountdownFragment).start()
        }
    }
    private fun updateCountdownText(millisUntilFinished: Long) {
        // Values are truncated, not rounded: 65000 gives "01:05", and 59999 gives "00:59".
        val minutes = millisUntilFinished / 1000 / 60
        val seconds = millisUntilFinished / 1000 % 60
        binding().textViewSecond.text = String.format("%02d:%02d",minutes,seconds)
    }
    /**
     * Ticks write to the view model rather than the text view. The observer set up in i1 formats
     * the stored value.
     */
    private class InstallCountdownTimer(millisInFuture: Long, val fragment: InstallCountdownFragment): CountDownTimer(millisInFuture, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            AppLogger.d(fragment.logTag, "onTick: $millisUntilFinished")
            fragment.countdownLoadingViewModel.updateCountdownTime(millisUntilFinished)
        }

        override fun onFinish() {
            // goto next page
            AppLogger.d(fragment.logTag, "onFinish")
            // Zero is stored first, so e1 can still recognise the finished countdown if the
            // navigation below is blocked.
            fragment.countdownLoadingViewModel.updateCountdownTime(0)
            fragment.goToDestinationPage()
        }
    }
}
