/*
 * Lets the user change the SIM PIN and follows the device's response until a final state is
 * reached. The Change PIN button is enabled once each of the three fields holds at least four
 * characters. A click checks the new PIN against its confirmation and sends the old PIN, the new
 * PIN and the stored SIM info through the view model. A successful request schedules a status
 * fetch after three seconds, and the SIM info result is fetched again every three seconds while
 * USIM_PIN_STATE is PINNING. On CHANGE_SUCC, the SIM status and remaining attempts choose between
 * going back, showing the attempts left, or moving to the unlock, PUK or exhausted screen. All
 * delayed work goes through one main-thread handler that is emptied when the view is destroyed.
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
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.AirCellWanSIMInfoObject
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.viewModel.more.sim.SimChangePinViewModel
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import com.telvetor.zyxelone.R
import unnamed.FragmentSimChangePinBinding
import unnamed.ResourceIds as IdResources
import unnamed.LayoutIds as LayoutResources
import unnamed.StringResourceIds

class SimChangePinFragment : BaseBindingFragment<FragmentSimChangePinBinding>() {

    private lateinit var viewModel: SimChangePinViewModel
    private val tag = "SimChangePinFragment"

    /**
     * Seeded from sharedDataViewModel in onViewCreated and replaced by each SIM info result; this
     * is the object sent with the change request.
     */
    private var simInfo = AirCellWanSIMInfoObject()

    /**
     * Runs the three-second refresh delays on the main thread; using a single handler lets
     * onDestroyView cancel every pending refresh at once.
     */
    private val refreshHandler = Handler(Looper.getMainLooper())

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutResources.fragment_sim_change_pin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModel
        val factory = AppViewModelFactory(requireActivity().application)
        viewModel = ViewModelProvider(this, factory)[SimChangePinViewModel::class.java]
        // Taken from the shared view model, which SimAndPinFragment updates with each SIM info
        // result it receives.
        simInfo = sharedDataViewModel.simInfo

        viewModel.status.observe(viewLifecycleOwner) { result ->
            handleApiResult(result)
        }

        // Observe the result of the PIN change request
        viewModel.setResult.observe(viewLifecycleOwner) { result ->
            handlePinChangeResult(result)
        }

        viewModel.simInfo.observe(viewLifecycleOwner) { result ->
            handleSimInfo(result)
        }

        setClickAndTextListeners()

    }

    override fun onResume() {
        super.onResume()

        logScreen(tag)

        initCommon()

        val simSharedInfo = sharedDataViewModel.simInfo
        // Helper text under the old PIN shows the remaining PIN attempts from the shared copy in
        // the normal text color, replacing any wrong-PIN message on each resume.
        showPinRequired(simSharedInfo.USIM_PIN_RemainingAttempts)

    }

    override fun onDestroyView() {
        // Pending refreshes are removed before the view is torn down, so no delayed status fetch
        // starts for a screen that no longer exists.
        refreshHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
        releaseViewResources()
    }

    // ─── Click & Text Listeners ───────────────────────────────────────────────────
    private fun setClickAndTextListeners() {
        binding.backButton.setOnClickListener(onClickListener)
        binding.changePinButton.setOnClickListener(onClickListener)

        // Live-enable the Change PIN button only when all 3 fields have >= 4 characters
        binding.oldPinInput.addTextChangedListener(textWatcher)
        binding.newPinInput.addTextChangedListener(textWatcher)
        binding.confirmPinInput.addTextChangedListener(textWatcher)
    }

    private val onClickListener = View.OnClickListener {
        onButtonClick(it)
    }

    // TextWatcher: updates button enabled state as the user types
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // All three fields share this watcher, so any change rereads every length; e.g. lengths 4,
        // 6 and 3 keep the button disabled until the confirmation reaches 4.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val oldLength = binding.oldPinInput.text?.length ?: 0           // Old PIN
            val newLength = binding.newPinInput.text?.length ?: 0           // New PIN
            val confirmLength = binding.confirmPinInput.text?.length ?: 0   // Confirm New PIN
            binding.changePinButton.isEnabled = (oldLength >= 4 && newLength >= 4 && confirmLength >= 4)
        }
    }

    private fun onButtonClick(v: View?) {
        when (v) {
            binding.backButton -> {
                findNavController().popBackStack()
            }
            binding.changePinButton -> {
                // Validate lengths first
                val oldPin = binding.oldPinInput.text.toString()
                val newPin = binding.newPinInput.text.toString()
                val confirmPin = binding.confirmPinInput.text.toString()

                // The confirmation needs no length check of its own, because it must equal newPin,
                // which is at least four characters here.
                if (oldPin.length >= 4 && newPin.length >= 4) {
                    if(newPin == confirmPin){

                        binding.confirmPinLayout.error = null

                        showLoading()

                        // The loading shown above is hidden by handleApiResult or by an error in
                        // handlePinChangeResult; a successful change result does not hide it.
                        viewModel.setCellSimStatus(
                            simInfo,
                            oldPin,
                            newPin
                        )

                    } else {

                        // A mismatch only sets the error on the confirmation layout, and nothing
                        // is sent.
                        binding.confirmPinLayout.error = getString(StringResourceIds.change_sim_pin_unmatched)

                    }
                }
            }
        }
    }

    /**
     * Handles the view model's general status events: success logs and hides loading, and errors
     * show the timeout or general dialog using the same substring check as the change result.
     */
    private fun handleApiResult(event: Handle<out ApiResult<*>>) {

        // Retrieve result from ViewModel event
        event.getContentIfNotHandled()?.let { result ->
            when (result) {
                // Success
                is ApiResult.Success -> {

                    AppLogger.info(tag, "ApiResult Success URL: ${result.url}")

                    hideLoading()

                }

                // Error
                is ApiResult.Error -> {

                    hideLoading()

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

    /**
     * Handles the result of the change request itself; success does not end the flow but waits
     * three seconds and fetches the SIM status, whose answer handleSimInfo evaluates.
     */
    private fun handlePinChangeResult(event: Handle<out ApiResult<*>>) {

        // Retrieve result from ViewModel event
        event.getContentIfNotHandled()?.let { result ->
            when (result) {
                // Success
                is ApiResult.Success -> {

                    AppLogger.info(tag, "ApiResult Success URL: ${result.url}")

                    // Wait 3s, then refresh the SIM info
                    refreshHandler.postDelayed({
                        refreshAfterSuccess()
                    }, 3000L)

                }

                // Error
                is ApiResult.Error -> {

                    // On failure nothing further is scheduled, so the fields keep what was typed
                    // for another attempt.
                    hideLoading()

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

    private fun refreshAfterSuccess() {

        // Re-fetch SIM PIN status
        viewModel.getSimPinStatus()

    }

    private fun handleSimInfo(event: Handle<out AirCellWanSIMInfoObject>) {

        // Retrieve result from ViewModel event
        event.getContentIfNotHandled()?.let { simResult ->

            simInfo = simResult
            // The shared copy is updated so the previous screen and the next onResume see the
            // newest attempt counts.
            sharedDataViewModel.simInfo = simResult

            val pinStatus = simResult.USIM_PIN_STATE
            // Each PINNING result schedules another fetch three seconds later, so polling
            // continues until a different state arrives or the view is destroyed.
            if(pinStatus == "PINNING"){

                // Still pinning: re-fetch after 3s
                refreshHandler.postDelayed({
                    refreshAfterPinning()
                }, 3000L)

            }else if(pinStatus == "CHANGE_SUCC"){

                // After CHANGE_SUCC, USIM_Status picks the next step; each navigation first
                // records this fragment as lastPageType.
                when (simInfo.USIM_Status) {
                    "DEVST_SIM_ERR" -> {
                        // SIM error: Navigate to SIM Card Exhausted
                        sharedDataViewModel.lastPageType = AppConfig.LastPageType.SimChangePinFragment
                        findNavController().navigate(IdResources.action_navigation_sim_change_pin_to_navigation_sim_exhausted)
                    }
                    "DEVST_SIM_PIN" -> {
                        sharedDataViewModel.lastPageType = AppConfig.LastPageType.SimChangePinFragment
                        // Any positive PIN attempt count goes to the unlock screen; zero or less
                        // goes to the PUK screen.
                        if (simInfo.USIM_PIN_RemainingAttempts > 0L) {
                            // PIN attempts left: Navigate to Unlock PIN
                            findNavController().navigate(IdResources.action_navigation_sim_change_pin_to_navigation_sim_unlock_pin)
                        } else {
                            // No PIN attempts left: Navigate to Enter PUK
                            findNavController().navigate(IdResources.action_navigation_sim_change_pin_to_navigation_sim_enter_puk)
                        }
                    }
                    "DEVST_SIM_RDY" -> {
                        // While the SIM is ready, remaining PIN attempts decide the outcome: 3 or
                        // more counts as a successful change (toast and back), 2 or 1 keeps the
                        // user here with the wrong-PIN message, and 0 or any negative value goes
                        // to the PUK screen.
                        when (val pin = simInfo.USIM_PIN_RemainingAttempts) {

                            // PIN changed successfully
                            in 3..Long.MAX_VALUE -> {

                                showToast(getString(StringResourceIds.sim_and_pin_change_success))

                                findNavController().popBackStack()

                            }

                            // wrong old pin and less two times can pin
                            in 1..2 -> {
                                // Wrong PIN: show error message below input
                                showPinWrongAttempts(pin)
                            }

                            // wrong old pin and runs out of two chances to set
                            else -> {
                                // 0 PIN attempts: Navigate to Enter PUK
                                sharedDataViewModel.lastPageType = AppConfig.LastPageType.SimChangePinFragment
                                findNavController().navigate(IdResources.action_navigation_sim_change_pin_to_navigation_sim_enter_puk)
                            }

                        }
                    }
                    "DEVST_SIM_PUK" -> {

                        // PIN attempts exhausted => based on PUK remain attempts
                        // Two scenarios to handle:
                        // a) PIN 0 + PUK > 0 => Navigate to Enter PUK (user can still recover via PUK)
                        // b) otherwise => Navigate to Exhausted
                        if (simInfo.USIM_PIN_RemainingAttempts == 0L && simInfo.USIM_PUK_RemainingAttempts > 0L) {
                            // Navigate to Enter PUK
                            sharedDataViewModel.lastPageType = AppConfig.LastPageType.SimChangePinFragment
                            // PUK entry is offered only with exactly zero PIN attempts and at
                            // least one PUK attempt; e.g. PIN 0 and PUK 5 goes to Enter PUK, while
                            // PIN 1 and PUK 5, or PIN 0 and PUK 0, go to the exhausted screen.
                            findNavController().navigate(IdResources.action_navigation_sim_change_pin_to_navigation_sim_enter_puk)
                        } else {
                            // Navigate to SIM Card Exhausted
                            sharedDataViewModel.lastPageType = AppConfig.LastPageType.SimChangePinFragment
                            findNavController().navigate(IdResources.action_navigation_sim_change_pin_to_navigation_sim_exhausted)
                        }

                    }
                    else -> {
                        // An unlisted status is only logged, with no navigation.
                        AppLogger.error(tag, "ApiResult Error, error code:${simInfo.USIM_Status}")
                    }
                }

            }else{

                // Any PIN state other than PINNING or CHANGE_SUCC counts as a failed change: a
                // toast, the attempts shown in the error color, and the old PIN cleared.
                showToast(getString(StringResourceIds.sim_and_pin_change_fail))
                showPinWrongAttempts(simInfo.USIM_PIN_RemainingAttempts)

            }

        }

    }

    /**
     * Reached only from the PINNING branch of handleSimInfo, three seconds after that result.
     */
    private fun refreshAfterPinning(){

        // Re-fetch SIM PIN status
        viewModel.getSimPinStatus()

    }

    // Wrong PIN: show error message below old PIN input field
    private fun showPinWrongAttempts(remaining: Long) {
        // The remaining count is inserted into the resource's format string and shown in the error
        // color.
        binding.oldPinLayout.helperText = String.format(getString(StringResourceIds.error_wrong_pin), remaining)
        binding.oldPinLayout.setHelperTextColor(
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.error_text_color))
        )
        // Clearing the old PIN also makes the text watcher disable the button, since that field is
        // then shorter than four characters.
        binding.oldPinInput.setText("")
    }

    // Normal prompt: show attempts remaining below old PIN input field
    private fun showPinRequired(remaining: Long) {
        // Uses the same helper slot as the wrong-PIN message but the normal field color, so it
        // replaces an earlier error.
        binding.oldPinLayout.helperText = String.format(getString(StringResourceIds.unlock_sim_card_pin_hint), remaining)
        binding.oldPinLayout.setHelperTextColor(
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.input_layout_field_text_color))
        )
    }
}
