/*
 * Lets the user type a SIM PIN, submit it through SimPinProtectionViewModel, and then move to the
 * screen that matches the SIM state reported afterwards. The confirm button sends the current
 * simInfo and the typed PIN. A successful submit schedules a status fetch 3 seconds later. The
 * fetched SIM info replaces simInfo, is copied into sharedDataViewModel, and its USIM_Status and
 * remaining-attempt counters pick one outcome: navigate up, show a wrong-PIN hint, or open the
 * unlock-PIN, PUK or exhausted screen. The observers and listeners are registered in
 * onViewCreated, so the view model must exist before any click can reach it.
 */
package com.telvetor.zyxelone.view.more.sim

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.model.data.air.AirCellWanSIMInfoObject
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.viewModel.more.sim.SimPinProtectionViewModel
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import androidx.databinding.DataBindingUtil
import com.telvetor.zyxelone.R
import androidx.core.content.ContextCompat as ColorUtil
import unnamed.FragmentSimPinProtectionBinding
import unnamed.ResourceIds as IdRes
import unnamed.LayoutIds as LayoutRes
import unnamed.StringResourceIds

class SimPinProtectionFragment : BaseBindingFragment<FragmentSimPinProtectionBinding>() {

    /**
     * Tag for every AppLogger call and for the logScreen call in onResume.
     */
    private val logTag: String = "SimPinProtectionFragment"
    private lateinit var viewModel: SimPinProtectionViewModel
    /**
     * Starts as an empty default object. It is replaced by the shared copy in onViewCreated and by
     * every fetched status, and it is the object the confirm button sends with the PIN.
     */
    private var simInfo = AirCellWanSIMInfoObject()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutRes.fragment_sim_pin_protection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = AppViewModelFactory(requireActivity().application)
        viewModel = ViewModelProvider(this, factory)[SimPinProtectionViewModel::class.java]
        // Copying the shared SIM info here means a confirm click sends the state that the earlier
        // screen left behind, not the empty default.
        simInfo = sharedDataViewModel.simInfo

        // Each result is wrapped in a one-shot event, so getContentIfNotHandled returns null on a
        // repeat delivery and the observer then does nothing.
        viewModel.setResult.observe(viewLifecycleOwner) { event ->
            val apiResult = event.getContentIfNotHandled() ?: return@observe
            if (apiResult is ApiResult.Success) {
                AppLogger.info(logTag, "ApiResult Success URL: ${apiResult.url}")
                // Refresh the SIM status after a short delay
                Handler(Looper.getMainLooper()).postDelayed({
                    refreshSimStatus()
                }, 3000L)
            } else if (apiResult is ApiResult.Error) {
                hideLoading()
                // A timeout is detected by a case-insensitive substring match against the
                // localized timeout string, so the check follows the device language.
                if (!apiResult.message.isNullOrEmpty() && apiResult.message.contains(getString(StringResourceIds.timeout), true)) {
                    showTimeoutDialog(Pair(getString(StringResourceIds.dialog_api_timeout_title), getString(StringResourceIds.dialog_api_error_content)))
                } else {
                    // A null or empty message falls back to the generic error text.
                    showErrorDialog(apiResult.message?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content))
                }
                AppLogger.error(logTag, "ApiResult Error, error code:${apiResult.code}, error message:${apiResult.message}")
            }
        }

        // Receives the outcome of fetchSimPinStatus. Both branches hide the loading indicator that
        // was started by the confirm click.
        viewModel.status.observe(viewLifecycleOwner) { event ->
            val apiResult = event.getContentIfNotHandled() ?: return@observe
            if (apiResult is ApiResult.Success) {
                AppLogger.info(logTag, "ApiResult Success URL: ${apiResult.url}")
                hideLoading()
            } else if (apiResult is ApiResult.Error) {
                hideLoading()
                if (!apiResult.message.isNullOrEmpty() && apiResult.message.contains(getString(StringResourceIds.timeout), true)) {
                    showTimeoutDialog(Pair(getString(StringResourceIds.dialog_api_timeout_title), getString(StringResourceIds.dialog_api_error_content)))
                } else {
                    showErrorDialog(apiResult.message?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content))
                }
                AppLogger.error(logTag, "ApiResult Error, error code:${apiResult.code}, error message:${apiResult.message}")
            }
        }

        // Carries the SIM info produced by a status fetch. It is written to both the local and the
        // shared copy before routing, so the next screen reads the fresh counters.
        viewModel.simObjects.observe(viewLifecycleOwner) { event ->
            val air_cell_wan_sim_info_object = event.getContentIfNotHandled() ?: return@observe
            simInfo = air_cell_wan_sim_info_object
            sharedDataViewModel.simInfo = air_cell_wan_sim_info_object

            // Unknown status strings fall through to the else branch. That branch only logs and
            // leaves the user on this screen.
            when (simInfo.USIM_Status) {
                "DEVST_SIM_ERR" -> {
                    sharedDataViewModel.lastPageType = AppConfig.LastPageType.SimPinProtectionFragment
                    findNavController().navigate(IdRes.action_navigation_sim_pin_protection_to_navigation_sim_exhausted)
                }
                "DEVST_SIM_PIN" -> {
                    // For example, 2 PIN attempts left opens the unlock-PIN screen, while 0 opens
                    // PUK entry.
                    if (simInfo.USIM_PIN_RemainingAttempts > 0) {
                        sharedDataViewModel.lastPageType = AppConfig.LastPageType.SimPinProtectionFragment
                        findNavController().navigate(IdRes.action_navigation_sim_pin_protection_to_navigation_sim_unlock_pin)
                    } else {
                        sharedDataViewModel.lastPageType = AppConfig.LastPageType.SimPinProtectionFragment
                        findNavController().navigate(IdRes.action_navigation_sim_pin_protection_to_navigation_sim_enter_puk)
                    }
                }
                "DEVST_SIM_PUK" -> {
                    // PUK entry is offered only when PIN attempts are exactly 0 and some PUK
                    // attempts remain. For example, PIN 0 and PUK 0 leads to the exhausted screen.
                    if (simInfo.USIM_PIN_RemainingAttempts == 0L && simInfo.USIM_PUK_RemainingAttempts > 0L) {
                        sharedDataViewModel.lastPageType = AppConfig.LastPageType.SimPinProtectionFragment
                        findNavController().navigate(IdRes.action_navigation_sim_pin_protection_to_navigation_sim_enter_puk)
                    } else {
                        sharedDataViewModel.lastPageType = AppConfig.LastPageType.SimPinProtectionFragment
                        findNavController().navigate(IdRes.action_navigation_sim_pin_protection_to_navigation_sim_exhausted)
                    }
                }
                "DEVST_SIM_RDY" -> {
                    // A count of 3 or more is taken as the PIN having been accepted, so the screen
                    // closes without setting lastPageType.
                    if (simInfo.USIM_PIN_RemainingAttempts >= 3) {
                        findNavController().navigateUp()
                        return@observe
                    }

                    // For example, 2 attempts shows the red hint with 2, clears the field and
                    // keeps the user here to retry.
                    if (simInfo.USIM_PIN_RemainingAttempts < 3 && simInfo.USIM_PIN_RemainingAttempts > 0) {
                        showWrongPinHint(simInfo.USIM_PIN_RemainingAttempts)
                        return@observe
                    }

                    // No PIN attempts left
                    sharedDataViewModel.lastPageType = AppConfig.LastPageType.SimChangePinFragment
                    // Reached when PIN attempts are 0 or negative. Unlike the other branches,
                    // lastPageType is set to SimChangePinFragment before PUK entry opens.
                    findNavController().navigate(IdRes.action_navigation_sim_pin_protection_to_navigation_sim_enter_puk)
                }
                else -> {
                    AppLogger.error(logTag, "ApiResult Error, error code:${simInfo.USIM_Status}")
                }
            }
        }

        binding.backButton.setOnClickListener(onClickListener)
        binding.confirmButton.setOnClickListener(onClickListener)
        binding.pinEditText.addTextChangedListener(textWatcher)
    }

    override fun onPause() {
        super.onPause()
        // Hides the loading indicator when the screen is paused, so it does not remain if the
        // fragment leaves while a request is pending.
        hideLoading()
    }

    override fun onResume() {
        super.onResume()
        logScreen(logTag)
        initCommon()
        // Uses the shared copy, so the hint shows the latest fetched attempt count when returning
        // to this screen.
        showPinHint(sharedDataViewModel.simInfo.USIM_PIN_RemainingAttempts)
    }

    private val onClickListener = View.OnClickListener { v ->
        when (v) {
            binding.backButton -> {
                findNavController().navigateUp()
            }

            binding.confirmButton -> {
                // Uses the same 4-character minimum that enables the button in the text watcher.
                if (binding.pinEditText.text.toString().length >= 4) {
                    showLoading()
                    viewModel.setCellSimStatus(simInfo, binding.pinEditText.text.toString())
                }
            }
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Reads the field directly instead of the callback argument. Null text counts as
            // length 0, which keeps confirm disabled.
            val input_length = binding.pinEditText.text?.length ?: 0

            binding.confirmButton.isEnabled = input_length >= 4
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    private fun refreshSimStatus() {
        viewModel.fetchSimPinStatus()
    }

    private fun showWrongPinHint(attempts: Long) {
        val input_layout = binding.pinInputLayout
        // The attempt count is filled into the format string from the error_wrong_pin resource.
        input_layout.helperText = String.format(getString(StringResourceIds.error_wrong_pin), attempts)
        input_layout.setHelperTextColor(ColorStateList.valueOf(ColorUtil.getColor(requireContext(), R.color.error_text_color)))
        // Clearing the field fires the text watcher, which disables confirm until 4 characters are
        // typed again.
        binding.pinEditText.setText("")
    }

    private fun showPinHint(attempts: Long) {
        val input_layout = binding.pinInputLayout
        input_layout.helperText = String.format(getString(StringResourceIds.unlock_sim_card_pin_hint), attempts)
        // Uses the neutral field color, which overwrites the red set by showWrongPinHint whenever
        // the screen resumes.
        input_layout.setHelperTextColor(ColorStateList.valueOf(ColorUtil.getColor(requireContext(), R.color.input_layout_field_text_color)))
    }

}
