/*
 * Collects a SIM PUK and a new PIN, sends them through SimEnterPukViewModel, then routes the user
 * by the SIM state read back afterwards. A confirm click sends the codes with setCellSimStatus.
 * When at most one PUK attempt is left, a bottom dialog appears first and the codes go out only
 * from its onNegative callback. After a successful send, getSimPinStatus is requested three
 * seconds later, and its result reaches onSimStatusChanged. simInfo is shared with
 * sharedDataViewModel in both directions: it is read in onViewCreated and written back on each
 * status update. Navigation targets depend on sharedDataViewModel.lastPageType, which this screen
 * sets before opening the PIN or exhausted screens.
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
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.AirCellWanSIMInfoObject
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.view.common.shareBottomDialog.ShareBottomDialogFragment
import com.telvetor.zyxelone.viewModel.more.sim.SimEnterPukViewModel
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import androidx.databinding.DataBindingUtil
import com.telvetor.zyxelone.R
import unnamed.DialogCallback
import androidx.core.content.ContextCompat
import unnamed.ResourceIds as IdRes
import unnamed.LayoutIds as LayoutRes
import unnamed.PinPukBinding
import unnamed.StringResourceIds

class SimEnterPukFragment :BaseBindingFragment<PinPukBinding>(),
    DialogCallback {
    private val tag = "SimEnterPukFragment"
    private lateinit var viewModel: SimEnterPukViewModel
    /**
     * Replaced by the shared copy in onViewCreated and by each status update; the attempt count
     * checked on a confirm click is read from here.
     */
    private var simInfo = AirCellWanSIMInfoObject()
    /**
     * Set to PUK_REMAIN_ONE only when the confirmation dialog is built, and handed to it as its
     * button event; the dialog callbacks here ignore the event they receive.
     */
    private var pendingButtonEvent = AppConfig.DIALOG_BUTTON_EVENT.NONE

    private val clickListener =
        View.OnClickListener {
            handleClick(it)
        }

    // The confirm button is enabled only once the PUK has 8 and the new PIN at least 4 characters
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val pukLength = binding.pukInput.text?.length ?: 0
            val pinLength = binding.pinInput.text?.length ?: 0
            // Both fields share this watcher, so editing either one rechecks both lengths; for
            // example a 7-character PUK with a 6-character PIN keeps the button disabled.
            binding.confirmButton.isEnabled = pukLength>=8 && pinLength >= 4
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    private fun handleClick(view: View?) {
        // After setup or a password change, back jumps to home through an explicit action; from
        // any other origin it just pops the stack.
        if (view == binding.backButton) {
            when (sharedDataViewModel.lastPageType) {
                AppConfig.LastPageType.SetupFinishFragment, AppConfig.LastPageType.ChangePasswordFragment -> {
                    findNavController().navigate(IdRes.action_navigation_sim_enter_puk_to_navigation_home)
                }
                else -> {
                    findNavController().navigateUp()
                }
            }

        } else if (view == binding.confirmButton) {
            // The same limits as textWatcher are checked again on click, and short input is
            // ignored without any message.
            if (binding.pukInput.text.toString().length>=8 &&
                binding.pinInput .text.toString().length>=4) {
                // With 2 attempts left the codes go straight out; with 1 or 0 the dialog opens
                // instead, because only counts above 1 skip it.
                if (simInfo.USIM_PUK_RemainingAttempts > 1) {
                    showLoading()
                    viewModel.setCellSimStatus(simInfo, binding.pukInput.text.toString(), binding.pinInput.text.toString())
                } else {
                    // Last attempt left: ask for confirmation first
                    showPukExhaustedDialog()
                }
            }
        }
    }
    /**
     * Handles the reply to setCellSimStatus; on success the loading indicator is left showing,
     * since this method hides it only on error.
     */
    private fun onUnlockResult(result: Handle<ApiResult<Any?>>) {
        result.getContentIfNotHandled()?.let {
            when (it) {
                is ApiResult.Success -> {
                    AppLogger.debug(tag, "ApiResult Success URL: ${it.url}")
                    // Give the device time to apply the new SIM state before reading it back
                    Handler(Looper.getMainLooper()).postDelayed({
                        requestSimStatus()
                    }, 3000)
                }
                is ApiResult.Error -> {
                    hideLoading()
                    // The timeout word is matched ignoring case; a null or empty message falls
                    // through to the generic error dialog with the default content.
                    if (!it.message.isNullOrEmpty() && it.message!!.contains(getString(StringResourceIds.timeout), true)) {
                        showTimeoutDialog(Pair(getString(StringResourceIds.dialog_api_timeout_title),
                            getString(StringResourceIds.dialog_api_error_content)))
                    } else {
                        showErrorDialog(it.message?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content))
                    }
                    AppLogger.error(tag, "ApiResult Error, error code:${it.code}," + " error message:${it.message}")
                }
            }
        }
    }

    private fun requestSimStatus() {
        viewModel.getSimPinStatus()
    }
    /**
     * Observes viewModel.status; success only hides the loading indicator, and errors get the same
     * timeout or generic dialog split as onUnlockResult.
     */
    private fun onPukSubmitResult(result: Handle<ApiResult<Any?>>) {
        result.getContentIfNotHandled()?.let {
            when (it) {
                is ApiResult.Success -> {
                    AppLogger.debug(tag, "ApiResult Success URL: ${it.url}")
                    hideLoading()
                }
                is ApiResult.Error -> {
                    hideLoading()
                    if (!it.message.isNullOrEmpty() && it.message!!.contains(getString(StringResourceIds.timeout), true)) {
                        showTimeoutDialog(Pair(getString(StringResourceIds.dialog_api_timeout_title),
                            getString(StringResourceIds.dialog_api_error_content)))
                    } else {
                        showErrorDialog(it.message?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content))
                    }
                    AppLogger.error(tag, "ApiResult Error, error code:${it.code}," + " error message:${it.message}")
                }
            }
        }
    }
    /**
     * Stores each new SIM info locally and in sharedDataViewModel, so later confirm clicks and
     * other screens see the latest attempt count, then navigates by USIM_Status.
     */
    private fun onSimStatusChanged(result: Handle<AirCellWanSIMInfoObject>) {
        result.getContentIfNotHandled()?.let {
            simInfo = it
            sharedDataViewModel.simInfo = it
            when (simInfo.USIM_Status) {
                "DEVST_SIM_RDY" ->
                    when (sharedDataViewModel.lastPageType) {
                        AppConfig.LastPageType.SetupFinishFragment, AppConfig.LastPageType.ChangePasswordFragment -> {
                            findNavController().navigate(IdRes.action_navigation_sim_enter_puk_to_navigation_analyzing_signal)
                        }
                        else -> {
                            findNavController().navigateUp()
                        }
                    }
                "DEVST_SIM_PUK" -> {
                    // The PUK is still required: with, say, 3 attempts left the form stays and
                    // shows that count; at 0 the exhausted screen opens.
                    if (simInfo.USIM_PUK_RemainingAttempts > 0) {
                        showWrongPukError(simInfo.USIM_PUK_RemainingAttempts)
                    } else {
                        // With this screen marked as the origin, SimExhaustedFragment takes its
                        // else branches, so its back button is labelled and leads back to the more
                        // menu.
                        sharedDataViewModel.lastPageType = AppConfig.LastPageType.SimEnterPukFragment
                        findNavController().navigate(IdRes.action_navigation_sim_enter_puk_to_navigation_sim_exhausted)
                    }
                }
                "DEVST_SIM_PIN" ->{
                    sharedDataViewModel.lastPageType = AppConfig.LastPageType.SimEnterPukFragment
                    findNavController().navigate(IdRes.action_navigation_sim_enter_puk_to_navigation_sim_and_pin)
                }
                "DEVST_SIM_ERR" ->{
                    sharedDataViewModel.lastPageType = AppConfig.LastPageType.SimEnterPukFragment
                    findNavController().navigate(IdRes.action_navigation_sim_enter_puk_to_navigation_sim_exhausted)
                }
                else -> AppLogger.error(tag, "ApiResult Error, error code:${simInfo.USIM_Status}")
            }
        }
    }
    fun setupListeners() {
        binding.backButton.setOnClickListener(clickListener)
        binding.confirmButton.setOnClickListener(clickListener)
        binding.pinInput.addTextChangedListener(textWatcher)
        binding.pukInput.addTextChangedListener(textWatcher)
    }
    /**
     * Clearing the PUK field fires textWatcher, which disables the confirm button until a new
     * 8-character PUK is typed; the helper text turns the error colour.
     */
    fun showWrongPukError(attemptsRemaining: Long) {
        binding.pukInputLayout.helperText = getString(StringResourceIds.error_wrong_puk).format(attemptsRemaining)
        binding.pukInputLayout.setHelperTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.error_text_color)))
        binding.pukInput.setText("")
    }
    /**
     * The dialog is passed this fragment as its listener, so its button presses come back through
     * onNegative, onPositive or onClose.
     */
    fun showPukExhaustedDialog() {
        pendingButtonEvent = AppConfig.DIALOG_BUTTON_EVENT.PUK_REMAIN_ONE
        ShareBottomDialogFragment.create(
            AppConfig.DIALOG_TYPE.STYLE_NORMAL,
            getString(StringResourceIds.enter_puk_dialog_title),
            getString(StringResourceIds.enter_puk_dialog_content),
            listOf(getString(StringResourceIds.button_cancel), getString(StringResourceIds.button_proceed)),
            null,
            dialogButtonEvent = pendingButtonEvent,
            listener = this
        ).show(parentFragmentManager, "ShareBottomSheetDialogFragment")
    }
    /**
     * Called from onResume with the PUK attempt count; the neutral colour replaces any red error
     * text left by showWrongPukError.
     */
    fun showPinAttemptsRemaining(attemptsRemaining: Long) {
        binding.pukInputLayout.helperText = getString(StringResourceIds.sim_pin_attempts_remaining).format(attemptsRemaining)
        binding.pukInputLayout.setHelperTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.input_layout_field_text_color)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseViewResources()
    }
    /**
     * Runs on every resume, so the helper text is reset from sharedDataViewModel.simInfo each time
     * the screen returns.
     */
    override fun onResume() {
        super.onResume()
        logScreen(tag)
        initCommon()
        showPinAttemptsRemaining(sharedDataViewModel.simInfo.USIM_PUK_RemainingAttempts)
    }
    /**
     * Resubmits whatever codes are in the fields without rechecking their lengths; onPositive and
     * onClose leave the form untouched.
     */
    override fun onNegative(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {
        showLoading()
        viewModel.setCellSimStatus(simInfo, binding.pukInput.text.toString(), binding.pinInput.text.toString())
    }
    override fun onPositive(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT, returnValue: String) {
    }
    override fun onClose(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {
    }
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutRes.fragment_sim_enter_puk, container, false)
    /**
     * The view model is scoped to this fragment and the observers to the view lifecycle. simInfo
     * is taken from the shared model before listeners are attached, so a click always finds a
     * value.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModelFactory = AppViewModelFactory(requireActivity().application)
        viewModel = ViewModelProvider(this, viewModelFactory)[SimEnterPukViewModel::class.java]
        simInfo = sharedDataViewModel.simInfo
        viewModel.setResult.observe(
            viewLifecycleOwner,
            ::onUnlockResult
        )
        viewModel.status.observe(
            viewLifecycleOwner,
            ::onPukSubmitResult
        )
        viewModel.simInfo.observe(
            viewLifecycleOwner,
            ::onSimStatusChanged
        )
        setupListeners()
    }
}
