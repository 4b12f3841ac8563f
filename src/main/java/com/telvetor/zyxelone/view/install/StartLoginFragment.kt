/*
 * Drives the screen that connects to and logs in to a device, then routes the user based on the
 * outcome. onStart triggers viewModel.connectDevice after a delay, and onViewCreated wires five
 * view-model LiveData streams to handlers. Those handlers chain the flow: a positive device-find
 * or gateway check calls login; a finished login stores device info and sets the install flags;
 * the database insert result moves on to setup finish. Negative checks go to troubleshooting, and
 * login errors navigate by sharedDataViewModel.lastPageType. Back presses are swallowed, and every
 * dialog button opens Wi-Fi settings.
 */
package com.telvetor.zyxelone.view.install

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.R
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.util.AppUtil
import com.telvetor.zyxelone.viewModel.install.StartLoginViewModel
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.DialogCallback
import unnamed.FragmentStartLoginBinding

class StartLoginFragment : BaseBindingFragment<FragmentStartLoginBinding>(), DialogCallback {
    /**
     * Used as the log tag and as the screen name passed to logScreen.
     */
    private val tag = "StartLoginFragment"

    /**
     * Assigned in onViewCreated, which the fragment lifecycle runs before onStart, so the delayed
     * connectDevice call finds it set.
     */
    lateinit var viewModel: StartLoginViewModel

    /**
     * A null content from the handle skips all handling; Success only logs, while Error chooses a
     * navigation action.
     */
    private fun handleApiResult(handle: Handle<*>) {
        handle.getContentIfNotHandled()?.let {
            when (it) {
                is ApiResult.Success<*> -> {
                    AppLogger.info(tag, "ApiResult Success, res:${it.data}")
                }

                is ApiResult.Error<*> -> {
                    AppLogger.error(tag, "ApiResult Error, error code:${it.code}, error message:${it.message}")
                    val lastVisitedPageType = sharedDataViewModel.lastPageType
                    // A user who reached this screen from TroubleShootingFragment goes to manual
                    // login verification; any other last page, including StartLoginFragment set by
                    // navigateToTroubleShooting, goes back to connecting to device.
                    val directionId = when (lastVisitedPageType) {
                        AppConfig.LastPageType.TroubleShootingFragment ->{
                            R.id.action_navigation_start_login_to_navigation_manual_login_verify
                        }
                        else -> R.id.action_navigation_start_login_to_navigation_connecting_to_device
                    }
                    findNavController().navigate(directionId)

                }
            }
        }
    }

    /**
     * The handle content must be a Boolean or null; any other type makes the cast throw
     * ClassCastException.
     */
    private fun onBroadcastResponse(handle: Handle<*>) {
        (handle.getContentIfNotHandled() as Boolean?)?.let {
            AppLogger.debug(tag, "broadcastResponse: $it")
            // Handle broadcast checkup response
            if (it) {
                viewModel.login(sharedDataViewModel.lastPageType)
            } else {
                navigateToTroubleShooting()
            }
        }
    }

    /**
     * Same branching as onBroadcastResponse: true starts login with the current last page type,
     * false opens troubleshooting.
     */
    private fun onCheckFirmwareResponse(handle: Handle<*>) {
        (handle.getContentIfNotHandled() as Boolean?)?.let {
            AppLogger.debug(tag, "checkFirmwareResponse: $it")

            when (it) {
                true -> {
                    viewModel.login(sharedDataViewModel.lastPageType)
                }
                false -> {
                    navigateToTroubleShooting()
                }
            }
        }
    }

    /**
     * Only a true result has an effect; false is logged and otherwise ignored, and neither flag is
     * changed.
     */
    private fun onLoginResponse(handle: Handle<*>) {
        (handle.getContentIfNotHandled() as Boolean?)?.let {
            AppLogger.debug(tag, "loginResponse: $it")
            AppLogger.debug(
                tag,
                "sharedDataViewModel.lastVisitedPage: ${sharedDataViewModel.lastPageType}"
            )
            if (it) {
                viewModel.insertDeviceInfo(sharedDataViewModel.lastPageType)
                // Arriving from InstallTipsKeepAwayFragment or
                // OptimizeSignalTroubleshootingFragment marks the session as an install flow with
                // setup finished; every other last page clears both flags.
                when (sharedDataViewModel.lastPageType) {
                    AppConfig.LastPageType.InstallTipsKeepAwayFragment -> {
                        sharedDataViewModel.isInInstallFlow.set(true)
                        sharedDataViewModel.isSetupFinished.set(true)
                    }
                    AppConfig.LastPageType.OptimizeSignalTroubleshootingFragment -> {
                        sharedDataViewModel.isInInstallFlow.set(true)
                        sharedDataViewModel.isSetupFinished.set(true)
                    }
                    else -> {
                        AppLogger.debug(
                            tag,
                            "sharedDataViewModel.isInInstallFlow: ${sharedDataViewModel.isInInstallFlow.get()}"
                        )
                        sharedDataViewModel.isInInstallFlow.set(false)
                        sharedDataViewModel.isSetupFinished.set(false)
                    }
                }
            }
        }
    }

    /**
     * Navigates whether the content is true or false; only a null content is skipped.
     */
    private fun onInsertDatabaseResponse(handle: Handle<*>) {
        (handle.getContentIfNotHandled() as Boolean?)?.let {
            AppLogger.debug(tag, "insertDatabaseResponse: $it")
            // The navigate call is limited to the start-login destination, so a result delivered
            // after the user has already left this screen does not trigger an action that is
            // invalid from another destination.
            when (findNavController().currentDestination?.id) {
                R.id.navigation_start_login -> {
                    findNavController().navigate(R.id.action_navigation_start_login_to_navigation_setup_finish)
                }
            }
        }
    }

    fun navigateToTroubleShooting() {
        // Recording StartLoginFragment as the last page makes a later login error take the
        // connecting-to-device route and makes a later successful login clear the install flags.
        sharedDataViewModel.lastPageType = AppConfig.LastPageType.StartLoginFragment
        // Supplies the labels for the troubleshooting screen's two buttons, go to settings and try
        // again, and hides its third button.
        sharedDataViewModel.buttonContents = (
            arrayOf(
                getString(R.string.button_goto_setting), getString(R.string.troubleshooting_try_again)
            )
        )
        sharedDataViewModel.isThirdButtonVisible = false
        findNavController().navigate(R.id.action_navigation_start_login_to_navigation_trouble_shooting)
    }

    fun showLoadingAnimation() {
        binding.lottieLoading.visibility = View.VISIBLE
        // Loads the animation from the loading.json asset each time before starting playback.
        binding.lottieLoading.setAnimation("loading.json")
        binding.lottieLoading.playAnimation()
    }

    override fun onStart() {
        super.onStart()
        logScreen(tag)
        // Posts connectDevice to the main thread 500 ms after each onStart, so returning to this
        // screen starts a new connection attempt.
        Handler(Looper.getMainLooper()).postDelayed({ viewModel.connectDevice() }, 500)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_start_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCommon()
        val application = requireActivity().application
        val factory = AppViewModelFactory(application)
        // The factory receives the Application so the view model can be built with it; scoping to
        // this fragment keeps one instance across configuration changes.
        viewModel = ViewModelProvider(this, factory).get(StartLoginViewModel::class.java)
        viewModel.also { binding.viewModel = it }
        // Binding to viewLifecycleOwner lets LiveData in the layout update only while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner

        initCommon()
        // Finished login
        viewModel.loginResult.observe(viewLifecycleOwner) { handleApiResult(it) }
        viewModel.findDeviceResult.observe(viewLifecycleOwner) { onBroadcastResponse(it) }
        // Check firmware
        viewModel.gatewayCheck.observe(viewLifecycleOwner) { onCheckFirmwareResponse(it) }
        // loginFinished leads to insertDeviceInfo, whose result arrives on databaseInsert and
        // completes the navigation to setup finish.
        viewModel.loginFinished.observe(viewLifecycleOwner) { onLoginResponse(it) }
        viewModel.databaseInsert.observe(viewLifecycleOwner) { onInsertDatabaseResponse(it) }
        // Back Press Callback (i.e. Lock back key)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, BackPressCallback()
        )
        showLoadingAnimation()
    }

    /**
     * Disable onBackPressed
     */
    internal class BackPressCallback : OnBackPressedCallback(true) {
        /**
         * Enabled from construction with an empty body, it consumes every back press while the
         * view lifecycle is active, so the user cannot leave mid-connection.
         */
        override fun handleOnBackPressed() {

        }
    }

    /**
     * All three dialog callbacks ignore the button event and open Wi-Fi settings.
     */
    override fun onNegative(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {
        AppUtil.openWifiSettings(requireActivity())
    }
    override fun onPositive(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT, returnValue: String) {
        AppUtil.openWifiSettings(requireActivity())
    }
    override fun onClose(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {
        AppUtil.openWifiSettings(requireActivity())
    }

}
