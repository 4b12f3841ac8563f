/*
 * Drives a SIM PIN unlock screen: the user types a PIN, and confirm sends it with the current SIM
 * info through SimUnlockPinViewModel. Three observed LiveData streams steer the rest. A successful
 * unlock result schedules fetchSimPinStatus after a delay. The status stream hides the loading
 * indicator or reports errors, and the SIM info stream leads to the PUK, exhausted or
 * analyzing-signal screens, pops back, or shows the remaining-attempts error. SIM info lives both
 * in the simInfo field and in sharedDataViewModel, and sharedDataViewModel.lastPageType picks the
 * title, the skip button, and where close and a ready SIM lead.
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
import com.telvetor.zyxelone.viewModel.more.sim.SimUnlockPinViewModel
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import androidx.databinding.DataBindingUtil
import com.telvetor.zyxelone.R
import unnamed.PinEntryBinding as FragmentSimUnlockPinBinding
import unnamed.LayoutIds
import androidx.core.content.ContextCompat as ResourceColors
import unnamed.ResourceIds
import unnamed.StringResourceIds

/**
 * Enter your PIN page.
 */
class SimUnlockPinFragment : BaseBindingFragment<FragmentSimUnlockPinBinding>() {
    private val logTag = "SimUnlockPinFragment"
    private lateinit var viewModel: SimUnlockPinViewModel
    /**
     * Starts as an empty object and is replaced from sharedDataViewModel in onViewCreated and by
     * each SIM info update. It is the object that confirm sends along with the PIN.
     */
    private var simInfo: AirCellWanSIMInfoObject = AirCellWanSIMInfoObject()

    private val clickListener = View.OnClickListener { view ->
        handleButtonClick(view)
    }

    /**
     * Only onTextChanged acts, and it reads the field's text rather than s. Confirm is enabled at
     * four or more characters, so "123" leaves it disabled and "1234" enables it.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val txtSize = binding.pinEditText.text?.length ?: 0
            binding.confirmButton.isEnabled = txtSize >= 4
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Dispatches by comparing the clicked view with the binding's three buttons, and any other
     * view does nothing.
     */
    private fun handleButtonClick(view: View) {
        when (view) {
            binding.closeButton -> {
                // From the setup-finish or change-password origins, close navigates to home, while
                // every other origin just pops the back stack.
                when (sharedDataViewModel.lastPageType) {
                    AppConfig.LastPageType.SetupFinishFragment,
                    AppConfig.LastPageType.ChangePasswordFragment -> {
                        findNavController().navigate(ResourceIds.action_navigation_sim_unlock_pin_to_navigation_home)
                    }

                    else -> {
                        findNavController().popBackStack()
                    }
                }
            }

            binding.skipButton -> {
                findNavController().navigate(ResourceIds.action_navigation_sim_unlock_pin_to_navigation_analyzing_signal)
            }

            binding.confirmButton -> {
                // The length check repeats the text watcher's rule, so fewer than four characters
                // sends nothing. Loading is shown first and stays until one of the result handlers
                // hides it.
                if (binding.pinEditText.text.toString().length >= 4) {
                    showLoading()
                    viewModel.setCellSimStatus(simInfo, binding.pinEditText.text.toString())
                }
            }
        }
    }

    /**
     * Handles the result of setCellSimStatus, and a null content is ignored. On success loading
     * stays up and the status is re-read after 3000 ms, so the later handlers decide what the
     * screen shows. On error loading is hidden and the error is reported at once.
     */
    private fun handleUnlockResultWithDelay(handle: Handle<*>) {
        val result = handle.getContentIfNotHandled() as ApiResult<*>?
        result?.let {
            when (it) {
                is ApiResult.Success -> {
                    AppLogger.d(logTag, "ApiResult Success URL: ${it.url}")
                    // execute after 3 seconds
                    Handler(Looper.getMainLooper()).postDelayed({
                        refreshSimStatus()
                    }, 3000)
                }

                is ApiResult.Error -> {
                    hideLoading()
                    // The match ignores case, so any casing of the timeout resource text inside a
                    // non-empty message selects the timeout dialog instead of a toast.
                    if (it.message.isNullOrEmpty().not() &&
                        it.message?.contains(getString(StringResourceIds.timeout), true) == true
                    ) {
                        showTimeoutDialog(
                            Pair(
                                getString(StringResourceIds.dialog_api_timeout_title),
                                getString(StringResourceIds.dialog_api_error_content)
                            )
                        )
                    } else {
                        // Other errors toast the server message, falling back to the generic error
                        // text when the message is null or empty.
                        showToast(it.message?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content))
                    }

                    AppLogger.e(logTag, "ApiResult Error, error code:${it.code}, error message:${it.message}")
                }
            }
        }
    }

    private fun refreshSimStatus() {
        viewModel.fetchSimPinStatus()
    }

    /**
     * Handles the view model's status stream. Success only hides the loading left from the confirm
     * path, and errors are reported the same way as unlock errors.
     */
    private fun handlePinResult(handle: Handle<*>) {
        val result = handle.getContentIfNotHandled() as ApiResult<*>?
        result?.let {
            when (it) {
                is ApiResult.Success -> {
                    AppLogger.d(logTag, "ApiResult Success URL: ${it.url}")
                    hideLoading()
                }

                is ApiResult.Error -> {
                    hideLoading()
                    if (it.message.isNullOrEmpty().not() &&
                        it.message?.contains(getString(StringResourceIds.timeout), true) == true
                    ) {
                        showTimeoutDialog(
                            Pair(
                                getString(StringResourceIds.dialog_api_timeout_title),
                                getString(StringResourceIds.dialog_api_error_content)
                            )
                        )
                    } else {
                        showToast(it.message?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content))
                    }

                    AppLogger.e(logTag, "ApiResult Error, error code:${it.code}, error message:${it.message}")
                }
            }
        }
    }

    private fun handleSimInfo(handle: Handle<*>) {
        (handle.getContentIfNotHandled() as AirCellWanSIMInfoObject?)?.let {
            simInfo = it
            // Stored in both places, so the hint set in onResume reads the newest
            // remaining-attempts count.
            sharedDataViewModel.simInfo = it

            when (it.USIM_Status) {
                "DEVST_SIM_ERR" -> {
                    // jump to sim card exhausted page.
                    sharedDataViewModel.lastPageType = AppConfig.LastPageType.SimUnlockPinFragment
                    findNavController().navigate(ResourceIds.action_navigation_sim_unlock_pin_to_navigation_sim_exhausted)
                }

                "DEVST_SIM_PIN" -> {
                    // With attempts left, this status is shown as a wrong-PIN error, so 2 shows
                    // the error with 2. With 0 attempts left, the screen moves to PUK entry.
                    if (it.USIM_PIN_RemainingAttempts > 0L) {
                        showWrongPinError(it.USIM_PIN_RemainingAttempts)
                    } else {
                        // jump to pin puk page.
                        sharedDataViewModel.lastPageType = AppConfig.LastPageType.SimUnlockPinFragment
                        findNavController().navigate(ResourceIds.action_navigation_sim_unlock_pin_to_navigation_sim_enter_puk)
                    }
                }

                "DEVST_SIM_PUK" -> {
                    // Goes to PUK entry only when PIN attempts are 0 and PUK attempts remain, so
                    // PIN 0 with PUK 10 goes to PUK entry. Any other mix, such as PUK 0, goes to
                    // the exhausted page.
                    if (it.USIM_PIN_RemainingAttempts == 0L && it.USIM_PUK_RemainingAttempts > 0L) {
                        // jump to enter puk page
                        sharedDataViewModel.lastPageType = AppConfig.LastPageType.SimUnlockPinFragment
                        findNavController().navigate(ResourceIds.action_navigation_sim_unlock_pin_to_navigation_sim_enter_puk)
                    } else {
                        // jump to sim card exhausted page.
                        sharedDataViewModel.lastPageType = AppConfig.LastPageType.SimUnlockPinFragment
                        findNavController().navigate(ResourceIds.action_navigation_sim_unlock_pin_to_navigation_sim_exhausted)
                    }
                }

                "DEVST_SIM_RDY" -> {
                    // A ready SIM counts as unlocked only with 3 or more PIN attempts left, and
                    // with 2 the wrong-PIN error shows instead. The origin then decides:
                    // setup-finish and change-password go on to analyzing signal, and others toast
                    // success and pop back.
                    if (it.USIM_PIN_RemainingAttempts >= 3L) {
                        when (sharedDataViewModel.lastPageType) {
                            AppConfig.LastPageType.SetupFinishFragment,
                            AppConfig.LastPageType.ChangePasswordFragment -> {
                                // jump to analyzing signal page
                                findNavController().navigate(ResourceIds.action_navigation_sim_unlock_pin_to_navigation_analyzing_signal)
                            }

                            else -> {
                                // back
                                showToast(getString(StringResourceIds.unlock_sim_card_success))
                                findNavController().popBackStack()
                            }
                        }
                    } else {
                        showWrongPinError(it.USIM_PIN_RemainingAttempts)
                    }
                }

                else -> {
                    // Unknown statuses are only logged, so the screen and any loading state stay
                    // as they are.
                    AppLogger.e(logTag, "ApiResult Error, error code:${it.USIM_Status}")
                }
            }
        }
    }

    private fun bindListeners() {
        binding.closeButton.setOnClickListener(clickListener)
        binding.skipButton.setOnClickListener(clickListener)
        binding.confirmButton.setOnClickListener(clickListener)
        binding.pinEditText.addTextChangedListener(textWatcher)
    }

    /**
     * Formats the count into the error string and shows it in the error color. Clearing the field
     * fires the text watcher, which disables confirm until four characters are typed again.
     */
    private fun showWrongPinError(count: Long) {
        binding.pinInputLayout.setHelperText(String.format(getString(StringResourceIds.error_wrong_pin), count))
        binding.pinInputLayout.setHelperTextColor(
            ColorStateList.valueOf(ResourceColors.getColor(requireContext(), R.color.error_text_color))
        )
        binding.pinEditText.setText("")
    }

    /**
     * Uses the same helper slot as the error, but with the neutral field color and without
     * clearing the typed PIN.
     */
    private fun showPinHint(count: Long) {
        binding.pinInputLayout.setHelperText(String.format(getString(StringResourceIds.unlock_sim_card_pin_hint), count))
        binding.pinInputLayout.setHelperTextColor(
            ColorStateList.valueOf(ResourceColors.getColor(requireContext(), R.color.input_layout_field_text_color))
        )
    }

    /**
     * Skip is visible only for the setup-finish and change-password origins, the same origins for
     * which close goes home and a ready SIM goes on to analyzing signal.
     */
    private fun updateTitle() {
        when (sharedDataViewModel.lastPageType) {
            AppConfig.LastPageType.SetupFinishFragment,
            AppConfig.LastPageType.ChangePasswordFragment -> {
                binding.titleText.text = getString(StringResourceIds.your_sim_unlock_title)
                binding.skipButton.visibility = View.VISIBLE
            }

            else -> {
                binding.titleText.text = getString(StringResourceIds.unlock_sim_card_title)
                binding.skipButton.visibility = View.GONE
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding =
        DataBindingUtil.inflate(inflater, LayoutIds.fragment_sim_unlock_pin, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment and built with the application-level factory.
        viewModel =
            ViewModelProvider(this, AppViewModelFactory(requireActivity().application))[SimUnlockPinViewModel::class.java]
        // Seeding from shared data means a confirm before any SIM info update still sends the last
        // known SIM info rather than the empty default.
        simInfo = sharedDataViewModel.simInfo
        // All three observers are tied to viewLifecycleOwner, so updates only arrive while this
        // view exists.
        viewModel.setResult.observe(viewLifecycleOwner) { handle ->
            handleUnlockResultWithDelay(handle)
        }
        viewModel.status.observe(viewLifecycleOwner) { handle ->
            handlePinResult(handle)
        }
        viewModel.simObjects.observe(viewLifecycleOwner) { handle ->
            handleSimInfo(handle)
        }

        // Listeners are bound only after viewModel is assigned, so a confirm click always finds it
        // initialized.
        bindListeners()
        updateTitle()
    }

    override fun onResume() {
        super.onResume()
        logScreen(logTag)
        initCommon()
        // This runs on every resume and resets the helper text to the neutral hint. The count
        // comes from sharedDataViewModel.simInfo, not from the simInfo field.
        showPinHint(sharedDataViewModel.simInfo.USIM_PIN_RemainingAttempts)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseViewResources()
    }
}
