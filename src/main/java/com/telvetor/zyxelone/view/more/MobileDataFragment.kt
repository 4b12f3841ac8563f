/*
 * Runs the mobile data screen. On each resume it shows the loading indicator and asks the view
 * model for the SIM PIN status. The simPinStatus observer hides the indicator and shows a timeout
 * or error dialog when the request fails. The simInfo observer stores the latest SIM info and
 * disables the footer entry for one status value. One shared listener routes clicks on the close
 * icon, body and footer to navigation. The view model is assigned in onViewCreated, which the
 * fragment lifecycle runs before onResume reads it.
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
import com.telvetor.zyxelone.model.data.air.AirCellWanSIMInfoObject
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.viewModel.more.MobileDataViewModel
import kotlin.Pair
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import androidx.databinding.DataBindingUtil
import unnamed.ResourceIds as IdRes
import unnamed.LayoutIds as LayoutRes
import unnamed.ScreenLayoutBinding
import unnamed.StringResourceIds

/**
 * Mobile Data Fragment
 * Manages mobile data settings and SIM information display
 */
class MobileDataFragment : BaseBindingFragment<ScreenLayoutBinding>() {

    private lateinit var viewModel: MobileDataViewModel
    private val tag = "MobileDataFragment"
    /**
     * Starts as a default-constructed object and is replaced each time handleSimInfo receives
     * content.
     */
    private var simInfo: AirCellWanSIMInfoObject = AirCellWanSIMInfoObject()

    /**
     * One listener serves all three views, and handleClick picks the target by reference identity
     * (===), not by view id.
     */
    private val clickListener = View.OnClickListener { view -> handleClick(view) }

    private fun handleClick(view: View) {
        when {
            view === binding.iconClose -> findNavController().navigateUp()
            view === binding.bodyLayout -> findNavController().navigate(IdRes.action_navigation_mobile_data_to_navigation_data_roaming)
            view === binding.footerLayout -> findNavController().navigate(IdRes.navigation_sim_and_pin)
        }
    }

    private fun handleApiResult(handle: Handle<*>) {
        // Null content returns at once and leaves the loading indicator as it is. Success and
        // Error both hide the indicator, so the showLoading call from onResume is balanced once a
        // result arrives.
        val result = handle.getContentIfNotHandled() as ApiResult<*>? ?: return
        if (result is ApiResult.Success) {
            AppLogger.info(tag, "ApiResult Success URL: ${result.url}")
            hideLoading()
        } else if (result is ApiResult.Error) {
            hideLoading()
            val errorMessage = result.message
            // For example, if the localized timeout text is "timeout", a message of "Request
            // Timeout" matches case-insensitively and shows the timeout dialog. A message of "Bad
            // request" shows that message in the error dialog.
            if (!errorMessage.isNullOrEmpty() && errorMessage.contains(getString(StringResourceIds.timeout), ignoreCase = true)) {
                showTimeoutDialog(Pair(getString(StringResourceIds.dialog_api_timeout_title), getString(StringResourceIds.dialog_api_error_content)))
            } else {
                // A null or empty message falls back to the generic error text.
                showErrorDialog(errorMessage?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content))
            }
            // Logging runs after the dialog is shown and prints the raw message even when it is
            // null.
            AppLogger.error(tag, "ApiResult Error, error code:${result.code}, error message:${result.message}")
        }
    }

    private fun handleSimInfo(handle: Handle<*>) {
        val info = handle.getContentIfNotHandled() as AirCellWanSIMInfoObject? ?: return
        simInfo = info
        AppLogger.info(tag, "cellWanSimStatus: ${info.USIM_Status}")
        // Any other status leaves the footer's enabled state and alpha unchanged, so nothing in
        // this branch enables it again.
        if (info.USIM_Status == "DEVST_NO_SIM") {
            // Without a SIM card the footer entry is shown disabled
            binding.footerLayout.isEnabled = false
            binding.footerLayout.alpha = 0.5f
        }
    }

    private fun bindClickListeners() {
        binding.iconClose.setOnClickListener(clickListener)
        binding.bodyLayout.setOnClickListener(clickListener)
        binding.footerLayout.setOnClickListener(clickListener)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
            // attachToRoot is false, so the fragment machinery attaches the inflated view to the
            // container itself.
            return DataBindingUtil.inflate(inflater, LayoutRes.fragment_mobile_data, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCommon()

        // The provider is scoped to this fragment, so a recreated view gets the same view model
        // instance. The factory receives the application.
        viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(requireActivity().application)
        )[MobileDataViewModel::class.java]

        // Observing with viewLifecycleOwner removes both observers when the fragment's view is
        // destroyed.
        viewModel.simPinStatus.observe(viewLifecycleOwner, ::handleApiResult)
        viewModel.simInfo.observe(viewLifecycleOwner, ::handleSimInfo)

        bindClickListeners()
    }

    override fun onResume() {
        super.onResume()
        logScreen(tag)
        // The indicator is shown before the request so that handleApiResult can hide it when the
        // status arrives. This repeats on every return to the screen.
        showLoading()
        viewModel.getSimPinStatus()
    }
}
