/*
 * Runs the main menu screen. onViewCreated creates and binds the view model and observes feature
 * status and logout status. It then requests the feature status behind a loading indicator, which
 * handleLoadingComplete hides. Each menu area navigates by its own action through one shared
 * listener. The logout area shows the indicator and calls viewModel.logout(). handleLogoutResult
 * then always clears the setup flag and resets the session, but navigates to login only on
 * success. onPause cancels the view model's running child coroutines whenever the screen is
 * paused.
 */
package com.telvetor.zyxelone.view.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.viewModel.more.MoreViewModel
import kotlin.Pair
import kotlinx.coroutines.cancelChildren
import androidx.lifecycle.viewModelScope
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import androidx.databinding.DataBindingUtil
import unnamed.ResourceIds as IdRes
import unnamed.LayoutIds as LayoutRes
import unnamed.MoreMenuBinding
import unnamed.StringResourceIds

/**
 * More Fragment
 * Main menu screen with navigation to the sub-features
 */
class MoreFragment : BaseBindingFragment<MoreMenuBinding>() {

    private lateinit var viewModel: MoreViewModel
    private val tag = "MoreFragment"

    private val clickListener = View.OnClickListener { view -> handleClick(view) }

    private fun handleClick(view: View) {
        when {
            // Close uses an explicit action to the home destination instead of navigateUp.
            view === binding.imgClose -> findNavController().navigate(IdRes.action_navigation_more_to_navigation_home)
            view === binding.menuTelvetorDevicesArea -> findNavController().navigate(IdRes.action_navigation_more_to_navigation_telvetor_device_list)
            view === binding.menuWifiArea -> findNavController().navigate(IdRes.action_navigation_more_to_navigation_network)
            view === binding.menuSpeedTestArea -> findNavController().navigate(IdRes.action_navigation_more_to_navigation_speed_test)
            view === binding.menuParentalControlArea -> findNavController().navigate(IdRes.action_navigation_more_to_navigation_parental_control)
            view === binding.menuPowerMonitorArea -> findNavController().navigate(IdRes.action_navigation_more_to_navigation_power_monitor)
            view === binding.menuSettingsArea -> findNavController().navigate(IdRes.action_navigation_more_to_navigation_settings)
            view === binding.menuHelpArea -> findNavController().navigate(IdRes.action_navigation_more_to_navigation_help)
            view === binding.menuAboutArea -> findNavController().navigate(IdRes.action_navigation_more_to_navigation_about)
            view === binding.menuLogoutArea -> {
                // The loading indicator stays visible until handleLogoutResult receives content.
                showLoading()
                viewModel.logout()
            }
            view === binding.helpPlacementTipsArea -> findNavController().navigate(IdRes.action_navigation_more_to_navigation_move_5g_modem)
        }
    }

    /**
     * Any non-null content hides the indicator, and the value itself is ignored.
     */
    private fun handleLoadingComplete(handle: Handle<*>) {
        if (handle.getContentIfNotHandled() != null) {
            hideLoading()
        }
    }

    private fun handleLogoutResult(handle: Handle<*>) {
        // The early return on null keeps the session untouched. Otherwise hideLoading, the
        // setup-flag reset and resetSession all run before the result type is checked.
        val content = handle.getContentIfNotHandled() ?: return
        hideLoading()

        // Both statements run for Success and Error alike, so a failed logout still clears the
        // setup flag and resets the session.
        sharedDataViewModel.isSetupFinished.set(false)
        resetSession()

        val result = content as ApiResult<*>
        if (result is ApiResult.Success) {
            AppLogger.info(tag, "ApiResult Success URL: ${result.url}")
            // Only a successful logout leaves this screen. On Error the user stays on the menu and
            // sees a dialog.
            findNavController().navigate(IdRes.action_navigation_more_to_navigation_login)
        } else if (result is ApiResult.Error) {
            AppLogger.error(tag, "ApiResult Error, error code:${result.code}, error message:${result.message}")
            val errorMessage = result.message
            // Timeout detection is a case-insensitive match of the localized "timeout" text in the
            // message. Other errors show the message, or the generic text when
            // it is null or empty.
            if (!errorMessage.isNullOrEmpty() && errorMessage.contains(getString(StringResourceIds.timeout), ignoreCase = true)) {
                showTimeoutDialog(Pair(getString(StringResourceIds.dialog_api_timeout_title), getString(StringResourceIds.dialog_api_error_content)))
            } else {
                showErrorDialog(errorMessage?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content))
            }
        }
    }

    private fun bindClickListeners() {
        binding.imgClose.setOnClickListener(clickListener)
        binding.menuTelvetorDevicesArea.setOnClickListener(clickListener)
        binding.menuWifiArea.setOnClickListener(clickListener)
        binding.menuSpeedTestArea.setOnClickListener(clickListener)
        binding.menuParentalControlArea.setOnClickListener(clickListener)
        binding.menuPowerMonitorArea.setOnClickListener(clickListener)
        binding.menuSettingsArea.setOnClickListener(clickListener)
        binding.menuHelpArea.setOnClickListener(clickListener)
        binding.menuAboutArea.setOnClickListener(clickListener)
        binding.menuLogoutArea.setOnClickListener(clickListener)
        binding.helpPlacementTipsArea.setOnClickListener(clickListener)
    }

    override fun onPause() {
        super.onPause()
        // cancelChildren cancels the jobs running in viewModelScope but leaves the scope active,
        // so later calls such as getFeatureStatus can still launch work after resume.
        viewModel.viewModelScope.coroutineContext.cancelChildren()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // attachToRoot is false, leaving attachment of the view to the fragment machinery.
        return DataBindingUtil.inflate(inflater, LayoutRes.fragment_more, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(requireActivity().application)
        )[MoreViewModel::class.java]

        // Assigning the view model lets expressions in the layout read from it.
        binding.viewModel = viewModel

        viewModel.featureStatus.observe(viewLifecycleOwner, ::handleLoadingComplete)
        viewModel.logoutStatus.observe(viewLifecycleOwner, ::handleLogoutResult)

        bindClickListeners()
        // The indicator is paired with this request, and the featureStatus observer hides it once
        // non-null content arrives.
        viewModel.getFeatureStatus()
        showLoading()
    }

    override fun onResume() {
        super.onResume()
        logScreen(tag)
        // initCommon runs on every resume here, not once per view creation.
        initCommon()
    }
}
