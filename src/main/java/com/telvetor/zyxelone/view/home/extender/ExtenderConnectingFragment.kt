/*
 * Runs the extender-connecting screen, which polls the device until an extender joins or a
 * countdown runs out. onViewCreated asks the view model for the connect type, observes its result
 * streams and starts a countdown whose remaining time lives in CompassStateViewModel. For WPS the
 * fragment starts WPS. A successful start begins 5-second WPS-status polling, and a finished WPS
 * switches to 5-second extender-status polling. For Ethernet it only records extender-status
 * polling, which onResume starts. A found extender navigates on to mesh naming, while API errors,
 * a failed WPS or a finished countdown stop all timers and show a dialog or a failure screen.
 */
package com.telvetor.zyxelone.view.home.extender

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppConfig.EXTENDER_CONNECT_TYPE
import com.telvetor.zyxelone.util.AppConfig.EXTENDER_TIPS_ENTRY_POINT
import com.telvetor.zyxelone.viewModel.home.extender.ExtenderConnectingViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.concurrent.timerTask
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.CompassStateViewModel
import unnamed.FragmentExtenderConnectingBinding
import unnamed.ResourceIds as IdRes
import unnamed.LayoutIds as LayoutRes
import unnamed.StringResourceIds

class ExtenderConnectingFragment : BaseBindingFragment<FragmentExtenderConnectingBinding>() {
    /**
     * Both view models are created in onViewCreated, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ExtenderConnectingViewModel
    private lateinit var countdownLoadingViewModel: CompassStateViewModel
    /**
     * Stays null until startCountdown runs; every cancel goes through a safe call, so cancelling
     * before the start does nothing.
     */
    private var countdownTimer: CountDownTimer? = null

    private val logTag = "ExtenderConnectingFragment"
    private var connectType: EXTENDER_CONNECT_TYPE = EXTENDER_CONNECT_TYPE.ETHERNET
    /**
     * A java.util.Timer cannot schedule again once cancelled, so the start methods replace these
     * fields with fresh timers rather than reuse them.
     */
    private var wpsStatusTimer = java.util.Timer()
    private var extenderStatusTimer = java.util.Timer()
    /**
     * Kept in a field so that onDestroyView can remove the same listener instance it added in
     * onViewCreated.
     */
    private val destinationListener = NavController.OnDestinationChangedListener { controller, destination, arguments -> onDestinationChanged(controller, destination, arguments) }

    /**
     * Records which poll is running, so that onResume can restart it after the screen comes back.
     */
    enum class PROCESS_MODE {
        NONE,
        CHECK_WPS_STATUS,
        CHECK_EXTENDER_STATUS,
    }
    private var processMode = PROCESS_MODE.NONE


    // Extender type
    private fun onConnectTypeChanged(result: Handle<String>) {
        // EXTENDER_CONNECT_TYPE.valueOf throws IllegalArgumentException when the string matches no
        // constant.
        result.getContentIfNotHandled()?.let {
            AppLogger.debug(logTag, "observe extenderConnectType: $it")
            connectType = EXTENDER_CONNECT_TYPE.valueOf(it)

            AppLogger.debug(logTag, "connectType:$connectType")
            when (connectType) {
                EXTENDER_CONNECT_TYPE.WPS -> {
                    // WPS starts with no poll, so onResume starts nothing until the start-WPS
                    // result succeeds and starts WPS-status polling.
                    processMode = PROCESS_MODE.NONE
                    startWps()
                }
                EXTENDER_CONNECT_TYPE.ETHERNET -> {
                    // Only records the mode; extender-status polling for Ethernet begins the next
                    // time onResume runs.
                    processMode = PROCESS_MODE.CHECK_EXTENDER_STATUS
                }
                else -> { }
            }
        }
    }

    private fun onFindExtenderResult(result: Handle<Boolean>) {
        result.getContentIfNotHandled()?.let {
            AppLogger.debug(logTag, "find extender : ${it}")
            // Stopping the countdown keeps onFinish from sending the user to the failure screen
            // after an extender was found.
            countdownTimer?.cancel()

            cancelStatusApis()
            viewLifecycleOwner.lifecycleScope.launch {
                showFoundExtenderUI()
                delay(10000L)
            }
        }
    }

    private fun onCountdownChanged(time: Long?) {
        time?.let {
            showCountdownTime(it)
        }
    }

    private fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        val id = destination.id
        // Leaving this destination cancels the countdown, so it cannot later call
        // showConnectFailure from another screen.
        if (id != IdRes.navigation_extender_connecting) {
            countdownTimer?.cancel()
        }
    }

    private fun onStartWpsResult(result: Handle<out ApiResult<*>>) {
        result.getContentIfNotHandled()?.let {
            when (it) {
                is ApiResult.Success<*> -> {
                    AppLogger.debug(logTag, "ApiResult Success URL: ${it.url}")
                    // A successful start begins the repeating WPS-status poll.
                    startCheckWpsStatus()
                }
                is ApiResult.Error<*> -> {
                    // Timers are stopped before the dialog appears, so polling and the countdown
                    // cannot raise more failures on top of it.
                    countdownTimer?.cancel()
                    cancelStatusApis()
                    AppLogger.error(logTag, "ApiResult Error, error code:${it.code}, error message:${it.message}")

                    it.message?.takeIf { it.isNotEmpty() }?.let {
                        // A message containing the timeout text, in any case, gets the timeout
                        // dialog. Any other message is shown as is, and a null or empty message
                        // falls back to the generic error content.
                        if (it.isNotEmpty() && it.contains(getString(StringResourceIds.timeout), ignoreCase = true))
                            showTimeoutDialog(Pair(getString(StringResourceIds.dialog_api_timeout_title),getString(StringResourceIds.dialog_api_error_content)))
                        else
                            showErrorDialog(it)
                    } ?: run {
                        showErrorDialog(getString(StringResourceIds.dialog_api_error_content))
                    }
                }
                else -> { }
            }
        }
    }

    private fun onCheckStatusResult(result: Handle<out ApiResult<*>>) {
        result.getContentIfNotHandled()?.let {
            when (it) {
                is ApiResult.Success<*> -> {
                    AppLogger.debug(logTag, "ApiResult Success URL: ${it.url}")
                }
                is ApiResult.Error<*> -> {
                    countdownTimer?.cancel()
                    cancelStatusApis()
                    AppLogger.error(logTag, "ApiResult Error, error code:${it.code}, error message:${it.message}")

                    // A null message falls back to the generic error content. A non-null empty
                    // message skips the timeout check and reaches showErrorDialog unchanged.
                    it.message?.let {
                        if (it.isNotEmpty() && it.contains(getString(StringResourceIds.timeout), ignoreCase = true))
                            showTimeoutDialog(Pair(getString(StringResourceIds.dialog_api_timeout_title),getString(StringResourceIds.dialog_api_error_content)))
                        else
                            showErrorDialog(it)
                    } ?: run {
                        showErrorDialog(getString(StringResourceIds.dialog_api_error_content))
                    }
                }
                else -> { }
            }
        }
    }

    // WPS getStatus
    private fun onWpsStatusResult(result: Handle<Boolean>) {
        result.getContentIfNotHandled()?.let {
            // True means WPS finished. Both pollers are cancelled, then extender-status polling
            // starts. False goes to the failure path.
            if (it) {
                AppLogger.debug(logTag, "wps success!!")
                cancelStatusApis()
                startCheckExtenderStatus()
            } else {
                AppLogger.debug(logTag, "get wps status timeout")
                showConnectFailure()
            }
        }
    }

    private fun onCheckWpsApiResult(result: Handle<out ApiResult<*>>) {
        result.getContentIfNotHandled()?.let {
            when (it) {
                is ApiResult.Success<*> -> {
                    AppLogger.debug(logTag, "ApiResult Success URL: ${it.url}")
                }
                is ApiResult.Error<*> -> {
                    // Same error handling as the other API results: stop the countdown and the
                    // pollers, then choose the timeout or error dialog from the message.
                    countdownTimer?.cancel()
                    cancelStatusApis()
                    AppLogger.error(logTag, "ApiResult Error, error code:${it.code}, error message:${it.message}")

                    it.message?.let {
                        if (it.isNotEmpty() && it.contains(getString(StringResourceIds.timeout), ignoreCase = true))
                            showTimeoutDialog(Pair(getString(StringResourceIds.dialog_api_timeout_title),getString(StringResourceIds.dialog_api_error_content)))
                        else
                            showErrorDialog(it)
                    } ?: run {
                        showErrorDialog(getString(StringResourceIds.dialog_api_error_content))
                    }
                }
                else -> { }
            }
        }
    }

    private fun showExtendedUI() {
        binding.tvTitle.text = getString(StringResourceIds.extender_extended_title)
        binding.tvCountdown.visibility = View.INVISIBLE
        binding.imgExtended.visibility = View.VISIBLE
        binding.imgLoading.visibility = View.INVISIBLE
    }

    private fun showLoadingAnimation() {
        // Makes the loading animation visible and plays it from the "loading.json" asset.
        binding.imgLoading.apply {
            visibility = View.VISIBLE
            setAnimation("loading.json")
            playAnimation()

            (binding.tvCountdown.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Constrains the countdown text's bottom to the loading image's bottom. Assigning
                // layoutParams back makes the view pick up the changed constraint.
                bottomToBottom = IdRes.img_loading
                binding.tvCountdown.layoutParams = this
            }
        }
    }

    private fun showConnectFailure() {
        // Cancelling here also covers the call from the countdown's onFinish, where cancelling an
        // already finished timer does nothing.
        countdownTimer?.cancel()
        cancelStatusApis()

        // findNavController needs the fragment attached, so a call after detaching does nothing.
        if (isAdded) {
            val currentDest = findNavController().currentDestination ?: return
            // Each action below starts at this destination, so navigating from anywhere else would
            // fail. In that case the method returns without navigating.
            if (currentDest.id != IdRes.navigation_extender_connecting) return

            // The entry point picks the target. CHECK_POWER opens the tips screen at step 2,
            // RESTART opens it at step 4, and any other value opens the general something-wrong
            // screen.
            when (sharedDataViewModel.entryPoint) {
                EXTENDER_TIPS_ENTRY_POINT.CHECK_POWER -> {
                    val c = findNavController().currentDestination ?: return
                    if (c.id != IdRes.navigation_extender_connecting) return

                    sharedDataViewModel.currentStep = 2
                    findNavController().navigate(IdRes.action_navigation_extender_connecting_to_navigation_extender_something_wrong_tips)
                }
                EXTENDER_TIPS_ENTRY_POINT.RESTART -> {
                    val c = findNavController().currentDestination ?: return
                    if (c.id != IdRes.navigation_extender_connecting) return

                    sharedDataViewModel.currentStep = 4
                    findNavController().navigate(IdRes.action_navigation_extender_connecting_to_navigation_extender_something_wrong_tips)
                }
                else -> {
                    val c = findNavController().currentDestination ?: return
                    if (c.id != IdRes.navigation_extender_connecting) return
                    findNavController().navigate(IdRes.action_navigation_extender_connecting_to_navigation_extender_something_wrong)
                }
            }
        }
    }

    private fun showFoundExtenderUI() {
        // Posting runs the view changes on a later pass of the main loop, after the current work
        // finishes.
        binding.root.post {
            showExtendedUI()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The extended UI stays visible for one second, then the user moves to mesh naming if
            // this screen is still current.
            delay(1000L)
            val c = findNavController().currentDestination ?: return@launch
            if (c.id != IdRes.navigation_extender_connecting) return@launch
            findNavController().navigate(IdRes.action_navigation_extender_connecting_to_navigation_extender_name_mesh)
        }
    }

    override fun onDestroyView() {
        // Timers and the destination listener are released before the view is torn down, so none
        // of them can reach the binding afterwards.
        countdownTimer?.cancel()
        cancelStatusApis()
        findNavController().removeOnDestinationChangedListener(destinationListener)
        super.onDestroyView()
    }

    /**
     * Ticks every 1000 ms and writes the remaining milliseconds into countdownLoadingViewModel;
     * the observer of that value then redraws the label. The stored value always holds the last
     * tick, which lets a recreated view continue from there.
     */
    inner class ConnectingCountdownTimer(millis: Long, private val fragment: ExtenderConnectingFragment)
        : CountDownTimer(millis, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            AppLogger.debug(fragment.logTag, "onTick: $millisUntilFinished")
            fragment.countdownLoadingViewModel.updateCountdown(millisUntilFinished)
        }

        override fun onFinish() {
            AppLogger.debug(fragment.logTag, "onFinish")
            // Storing 0 lets onResume recognise a countdown that ran out while the screen was
            // away.
            fragment.countdownLoadingViewModel.updateCountdown(0L)
            fragment.showConnectFailure()
        }
    }

    /**
     * Enabled from creation and handles the back press by doing nothing, so back cannot leave this
     * screen while connecting.
     */
    class NoOpBackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutRes.fragment_extender_connecting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCommon()
        val factory = AppViewModelFactory(requireActivity().application)
        // Both view models are scoped to this fragment through the same application-based factory.
        viewModel = ViewModelProvider(this, factory)
            .get(ExtenderConnectingViewModel::class.java)
        countdownLoadingViewModel = ViewModelProvider(this, factory)
            .get(CompassStateViewModel::class.java)

        binding.viewModel = viewModel

        binding.lifecycleOwner = viewLifecycleOwner

        // Fills the format argument of the content string with 2.
        binding.tvContent.text = String.format(getString(StringResourceIds.extender_connecting_content), 2)

        // Initial value
        viewModel.getExtenderConnectType()

        // The types of the results differ: WPS done and extender found carry Booleans, while the
        // others carry ApiResult values that go to the error-dialog handlers.
        viewModel.connectTypeResult.observe(viewLifecycleOwner) { onConnectTypeChanged(it) }
        viewModel.wpsResult.observe(viewLifecycleOwner) { onStartWpsResult(it) }
        viewModel.wpsStatusResult.observe(viewLifecycleOwner) { onCheckStatusResult(it) }
        viewModel.wpsDoneResult.observe(viewLifecycleOwner) { onWpsStatusResult(it) }
        viewModel.deviceConnectResult.observe(viewLifecycleOwner) { onCheckWpsApiResult(it) }

        viewModel.connectSuccessResult.observe(viewLifecycleOwner) { onFindExtenderResult(it) }

        countdownLoadingViewModel.countdown().observe(viewLifecycleOwner) { onCountdownChanged(it) }

        // Registered with viewLifecycleOwner, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, NoOpBackPressCallback())
        findNavController().addOnDestinationChangedListener(destinationListener)

        showLoadingAnimation()

        // The 120000 ms default (two minutes) applies only when no value is stored. A recreated
        // view with 45000 ms stored starts a new 45-second timer instead.
        if (countdownLoadingViewModel.countdown().value == null) {
            countdownLoadingViewModel.setCountdownMillis(120000L)
        }
        startCountdown()
    }

    private fun showConnectingUI() {
        binding.tvTitle.text = getString(StringResourceIds.extender_connecting_title)
        binding.tvCountdown.visibility = View.VISIBLE
        binding.imgExtended.visibility = View.INVISIBLE

        showLoadingAnimation()
    }

    private fun startCheckExtenderStatus() {
        AppLogger.debug(logTag, "startCheckExtenderStatus")
        processMode = PROCESS_MODE.CHECK_EXTENDER_STATUS
        extenderStatusTimer.cancel()
        extenderStatusTimer = java.util.Timer()
        extenderStatusTimer.schedule(timerTask {
            AppLogger.debug(logTag, "check extender connect status")
            viewModel.checkExtenderConnectStatus()
        }, 0L, 5000L)
    }

    private fun startCheckWpsStatus() {
        AppLogger.debug(logTag, "startGetWPSStatus")
        processMode = PROCESS_MODE.CHECK_WPS_STATUS
        wpsStatusTimer.cancel()
        wpsStatusTimer = java.util.Timer()
        wpsStatusTimer.schedule(timerTask {
            AppLogger.debug(logTag, "check WPS status")
            viewModel.startGetWPSStatus()
        }, 0L, 5000L)
    }

    private fun startCountdown() {
        // With no stored value, no timer is created and countdownTimer stays null.
        val countdownMillis = countdownLoadingViewModel.countdown().value ?: return
        countdownTimer = ConnectingCountdownTimer(countdownMillis, this)
        countdownTimer?.start()
    }

    override fun onResume() {
        super.onResume()
        logScreen(logTag)

        // Reset for found new extender
        viewModel.resetNewExtender()

        // Refresh UI
        showConnectingUI()

        // Resume running status...
        when (processMode) {
            // Each start method cancels and replaces its Timer, so repeated resumes do not stack
            // polls.
            PROCESS_MODE.CHECK_EXTENDER_STATUS -> { startCheckExtenderStatus() }
            PROCESS_MODE.CHECK_WPS_STATUS -> { startCheckWpsStatus() }
            PROCESS_MODE.NONE -> { }
        }

        // A countdown that finished while the screen was away still ends in the failure path when
        // the screen returns.
        if (countdownLoadingViewModel.countdown().value == 0L) {
            showConnectFailure()
        }
    }

    private fun startWps() {
        AppLogger.debug(logTag, "startWPS")
        // The outcome arrives through wpsResult and is handled by onStartWpsResult.
        viewModel.startWPS()
    }

    private fun cancelStatusApis() {
        AppLogger.debug(logTag, "cancel get WPS status apis")
        AppLogger.debug(logTag, "cancel check extender connect status apis")
        // The cancelled timers stay in their fields until a start method replaces them.
        wpsStatusTimer.cancel()
        extenderStatusTimer.cancel()
    }

    private fun showCountdownTime(millis: Long) {
        // Integer division gives whole minutes and the leftover seconds. For example, 65000 ms
        // gives 1 and 5, shown as "01:05", and 120000 ms shows "02:00".
        val minutes = millis / 1000 / 60
        val seconds = millis / 1000 % 60
        binding.tvCountdown.text = String.format("%02d:%02d", minutes, seconds)
    }
}
