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
    private val tag = "StartLoginFragment"

    lateinit var viewModel: StartLoginViewModel

    private fun handleApiResult(handle: Handle) {
        // Success only logs here; moving on after a successful login goes through
        // loginFinishedResult and databaseInsertResult.
        handle.getContentIfNotHandled()?.let {
            when (it) {
                is ApiResult.Success -> {
                    AppLogger.info(tag, "ApiResult Success, res:${it.data}")
                }

                is ApiResult.Error -> {
                    AppLogger.error(tag, "ApiResult Error, error code:${it.code}, error message:${it.message}")
                    val lastVisitedPageType = manualSetupStateViewModel().lastVisitedPage()
                    // An error after a troubleshooting visit goes to manual login verification;
                    // any other origin goes back to connecting to the device.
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

    private fun onBroadcastResponse(handle: Handle) {
        (handle.getContentIfNotHandled() as Boolean?)?.let {
            AppLogger.debug(tag, "broadcastResponse: $it")
            // Handle broadcast checkup response
            if (it) {
                // A found device goes straight to login with the recorded origin; otherwise the
                // user is sent to troubleshooting.
                viewModel.login(manualSetupStateViewModel().lastVisitedPage())
            } else {
                navigateToTroubleShooting()
            }
        }
    }

    private fun onCheckFirmwareResponse(handle: Handle) {
        (handle.getContentIfNotHandled() as Boolean?)?.let {
            AppLogger.debug(tag, "checkFirmwareResponse: $it")

            when (it) {
                true -> {
                    viewModel.login(manualSetupStateViewModel().lastVisitedPage())
                }
                false -> {
                    navigateToTroubleShooting()
                }
            }
        }
    }

    private fun onLoginResponse(handle: Handle) {
        (handle.getContentIfNotHandled() as Boolean?)?.let {
            AppLogger.debug(tag, "loginResponse: $it")
            AppLogger.debug(
                tag,
                "sharedDataViewModel.lastVisitedPage: ${manualSetupStateViewModel().lastVisitedPage()}"
            )
            if (it) {
                // The insert result drives onInsertDatabaseResponse, which navigates to setup
                // finish; a false login result inserts nothing and stays on this screen.
                viewModel.insertDeviceInfo(manualSetupStateViewModel().lastVisitedPage())
                // Only the keep-away and optimize-signal origins mark the install flow and setup
                // as finished; every other origin clears both flags.
                when (manualSetupStateViewModel().lastVisitedPage()) {
                    AppConfig.LastPageType.InstallTipsKeepAwayFragment -> {
                        manualSetupStateViewModel().isInInstallFlow().set(true)
                        manualSetupStateViewModel().isSetupFinished().set(true)
                    }
                    AppConfig.LastPageType.OptimizeSignalTroubleshootingFragment -> {
                        manualSetupStateViewModel().isInInstallFlow().set(true)
                        manualSetupStateViewModel().isSetupFinished().set(true)
                    }
                    else -> {
                        AppLogger.debug(
                            tag,
                            "sharedDataViewModel.isInInstallFlow: ${manualSetupStateViewModel().isInInstallFlow().get()}"
                        )
                        manualSetupStateViewModel().isInInstallFlow().set(false)
                        manualSetupStateViewModel().isSetupFinished().set(false)
                    }
                }
            }
        }
    }

    private fun onInsertDatabaseResponse(handle: Handle) {
        (handle.getContentIfNotHandled() as Boolean?)?.let {
            AppLogger.debug(tag, "insertDatabaseResponse: $it")
            // Navigates only while still on the start-login destination, because this action is
            // defined from that destination and navigating with it from anywhere else would throw.
            when (findNavController().currentDestination?.id) {
                R.id.navigation_start_login -> {
                    findNavController().navigate(R.id.action_navigation_start_login_to_navigation_setup_finish)
                }
            }
        }
    }

    fun navigateToTroubleShooting() {
        // Records this screen as the origin before navigating, so the troubleshooting screen and
        // later login calls see where the flow came from.
        manualSetupStateViewModel().setLastVisitedPage(AppConfig.LastPageType.StartLoginFragment)
        manualSetupStateViewModel().setBottomButtons(
            arrayOf(
                getString(R.string.button_goto_setting), getString(R.string.troubleshooting_try_again)
            )
        )
        manualSetupStateViewModel().setTroubleshootingVisible(false)
        findNavController().navigate(R.id.action_navigation_start_login_to_navigation_trouble_shooting)
    }

    fun showLoading() {
        binding.lottieLoading.visibility = View.VISIBLE
        binding.lottieLoading.setAnimation("loading.json")
        binding.lottieLoading.playAnimation()
    }

    override fun onStart() {
        super.onStart()
        logScreen(tag)
        // Runs on every onStart, so returning from the background (for example from Wi-Fi
        // settings) starts a new connection attempt after a 500 ms delay.
        Handler(Looper.getMainLooper()).postDelayed({ viewModel.connectDevice() }, 500)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_start_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBaseUi()
        val application = requireActivity().application
        val factory = AppViewModelFactory(application)
        viewModel = ViewModelProvider(this, factory).get(StartLoginViewModel::class.java)
        viewModel.also { binding.viewModel = it }
        binding.lifecycleOwner = lifecycleOwner

        setupBindings()
        // Finished login
        viewModel.loginResult.observe(viewLifecycleOwner) { handleApiResult(it as Handle) }
        viewModel.findDeviceResult.observe(viewLifecycleOwner) { onBroadcastResponse(it as Handle) }
        // Check firmware
        viewModel.gatewayCheckResult.observe(viewLifecycleOwner) { onCheckFirmwareResponse(it as Handle) }
        viewModel.loginFinishedResult.observe(viewLifecycleOwner) { onLoginResponse(it as Handle) }
        viewModel.databaseInsertResult.observe(viewLifecycleOwner) { onInsertDatabaseResponse(it as Handle) }
        // Back Press Callback (i.e. Lock back key)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, BackPressCallback()
        )
        // Nothing in this class hides the loading animation once it starts.
        showLoading()
    }

    /**
     * Disable onBackPressed
     */
    internal class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {

        }
    }

    /**
     * Every dialog outcome, including dismissal, opens the Wi-Fi settings.
     */
    override fun onDialogAction(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {
        AppUtil.openWifiSettings(requireActivity())
    }
    override fun onDialogReturnValue(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT, returnValue: String) {
        AppUtil.openWifiSettings(requireActivity())
    }
    override fun onDialogDismiss(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {
        AppUtil.openWifiSettings(requireActivity())
    }

}
