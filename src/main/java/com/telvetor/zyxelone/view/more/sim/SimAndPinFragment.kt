/*
 * Shows the SIM's PIN-protection state and sends the user to the PIN-protection or change-PIN
 * screens. Each resume shows a loading indicator and asks the view model for the SIM PIN status.
 * The status observer hides the indicator or shows an error dialog. The simInfo observer stores
 * the result locally and in sharedDataViewModel, then enables or grays out the controls. A touch
 * flag separates user toggles of the switch from the code syncing it, so only a change that starts
 * with a touch navigates. Before each navigation the fragment records itself as lastPageType in
 * sharedDataViewModel.
 */
package com.telvetor.zyxelone.view.more.sim

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.AirCellWanSIMInfoObject
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.viewModel.more.sim.SimAndPinViewModel
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.FragmentSimAndPinBinding
import unnamed.ResourceIds as IdResources
import unnamed.LayoutIds as LayoutResources
import unnamed.StringResourceIds

/**
 * A [BaseBindingFragment] subclass.
 */
class SimAndPinFragment : BaseBindingFragment<FragmentSimAndPinBinding>() {

    lateinit var viewModel: SimAndPinViewModel
    private val tag = "SimAndPinFragment"
    /**
     * Set on ACTION_DOWN over the switch and cleared after every checked change, so only a change
     * that follows a touch leads to navigation.
     */
    private var pinSwitchPressed = false

    /**
     * Latest SIM info from the view model; until the first result arrives, the change-PIN button
     * reads whatever USIM_PIN_Protection the default object holds.
     */
    private var simInfo = AirCellWanSIMInfoObject()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {

        return DataBindingUtil.inflate(inflater, LayoutResources.fragment_sim_and_pin, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModel
        val factory = AppViewModelFactory(requireActivity().application)
        viewModel = ViewModelProvider(this, factory)[SimAndPinViewModel::class.java]

        // Observers
        viewModel.status.observe(viewLifecycleOwner) { result ->
            handleApiResult(result)
        }

        // Each SIM info event updates simInfo, the shared copy and the enabled state of the PIN
        // controls.
        viewModel.simInfo.observe(viewLifecycleOwner) { result ->
            handleSimInfo(result)
        }

        setSwitchListeners()
        setClickListeners()

    }

    override fun onResume() {
        super.onResume()

        logScreen(tag)

        initCommon()

        showLoading()
        // Fetched on every resume, so returning from the protection or change-PIN screen shows the
        // current state; the loading shown just before is hidden by handleApiResult.
        viewModel.getSimPinStatus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseViewResources()
    }

    // ─── Click Listeners ──────────────────────────────────────────────────────────
    private fun setClickListeners() {
        binding.backButton.setOnClickListener(onClickListener)          // Back
        binding.changePinButton.setOnClickListener(onClickListener)     // Change PIN
    }

    private val onClickListener = View.OnClickListener {
        onButtonClick(it)
    }

    private fun onButtonClick(v: View?) {
        when (v) {
            binding.backButton -> {
                findNavController().popBackStack()
            }

            binding.changePinButton -> {

                // Navigation happens only while PIN protection is on; handleSimInfo also disables
                // the button when protection is off.
                if(simInfo.USIM_PIN_Protection){

                    sharedDataViewModel.lastPageType = AppConfig.LastPageType.SimAndPinFragment

                    findNavController().navigate(IdResources.action_navigation_sim_and_pin_to_navigation_sim_change_pin)

                }

            }
        }
    }

    // ─── Switch Listeners ─────────────────────────────────────────────────────────
    @SuppressLint("ClickableViewAccessibility")
    private fun setSwitchListeners() {

        binding.pinProtectionSwitch.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                // Only react to changes made by the user's touch
                pinSwitchPressed = true
            }
            // Returning false leaves the touch unconsumed, so the switch still toggles itself and
            // fires the checked-change listener below.
            false
        }

        // A change with no preceding touch, such as the isChecked sync in handleSimInfo, skips
        // navigation; the flag is cleared either way so the next programmatic change is not taken
        // for a touch.
        binding.pinProtectionSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (pinSwitchPressed) {

                sharedDataViewModel.lastPageType = AppConfig.LastPageType.SimAndPinFragment
                findNavController().navigate(IdResources.action_navigation_sim_and_pin_to_navigation_sim_pin_protection)

            }
            pinSwitchPressed = false
        }

    }

    // ─── Observers ────────────────────────────────────────────────────────────────
    private fun handleApiResult(event: Handle<out ApiResult<*>>) {

        // getContentIfNotHandled yields null for an event already taken, and then nothing runs.
        event.getContentIfNotHandled()?.let { result ->
            when (result) {
                is ApiResult.Success -> {

                    AppLogger.info(tag, "ApiResult Success URL: ${result.url}")

                    hideLoading()

                }

                is ApiResult.Error -> {

                    hideLoading()

                    // Timeout is found by a case-insensitive substring match of the localized
                    // timeout string; a message containing it in any casing gets the timeout
                    // dialog, while a null or empty message falls to the general dialog with the
                    // default content.
                    val errorMessage = result.message

                    // If it is a timeout error => display message timeout
                    if (!errorMessage.isNullOrEmpty() &&
                        errorMessage.contains(getString(StringResourceIds.timeout), ignoreCase = true)
                    ) {
                        showTimeoutDialog(
                            Pair(
                            getString(StringResourceIds.dialog_api_timeout_title),
                            getString(StringResourceIds.dialog_api_error_content)
                        )
                        )
                    }else{
                        // else progress general error message
                        showErrorDialog(result.message?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content))
                    }

                    AppLogger.error(tag, "ApiResult Error, error code:${result.code}, error message:${result.message}")

                }

            }
        }

    }

    private fun handleSimInfo(event: Handle<out AirCellWanSIMInfoObject>) {

        event.getContentIfNotHandled()?.let { simResult ->

            simInfo = simResult
            sharedDataViewModel.simInfo = simResult

            // Controls are enabled only when the status is exactly DEVST_SIM_RDY and PUK attempts
            // are above zero; e.g. DEVST_SIM_RDY with 0 PUK attempts, or any other status, takes
            // the locked branch.
            if(simInfo.USIM_Status == "DEVST_SIM_RDY" && simInfo.USIM_PUK_RemainingAttempts > 0){

                binding.simNotReadyMessage.visibility = View.GONE

                binding.changePinButton.alpha = 1F
                binding.changePinButton.isEnabled = true

                // Sync toggle UI with current PIN status
                pinSwitchPressed = false
                // The flag is cleared first so the checked-change listener treats this as a sync
                // rather than a user toggle and does not navigate.
                binding.pinProtectionSwitch.isChecked = simInfo.USIM_PIN_Protection

                // Sync other UIs with PIN status
                if (simInfo.USIM_PIN_Protection) {
                    // Change PIN is usable only with PIN protection on; with it off the button is
                    // half-transparent and disabled, overriding the enable just above.
                    binding.changePinButton.alpha = 1F
                    binding.changePinButton.isEnabled = true
                } else {
                    binding.changePinButton.alpha = 0.5F
                    binding.changePinButton.isEnabled = false
                }

                binding.pinProtectionLabel.alpha = 1F
                binding.pinProtectionSwitch.alpha = 1F
                binding.pinProtectionSwitch.isEnabled = true
                binding.changePinLabel.alpha = 1F

            } else {
                showSimLockedState()
            }

        }

    }

    // ─── UI Helpers ───────────────────────────────────────────────────────────────
    // SIM not ready: show the notice and gray out and disable the PIN controls
    private fun showSimLockedState() {

        binding.simNotReadyMessage.visibility = View.VISIBLE

        binding.changePinButton.alpha = 0.5F
        binding.changePinButton.isEnabled = false

        binding.pinProtectionLabel.alpha = 0.5F
        binding.pinProtectionSwitch.alpha = 0.5F
        binding.pinProtectionSwitch.isEnabled = false
        binding.changePinLabel.alpha = 0.5F

    }
}
