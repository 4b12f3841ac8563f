/*
 * Shows and edits the APN settings through APNConfigurationViewModel. Each time the screen
 * resumes, it shows the loading indicator and asks the view model for the current configuration.
 * Saving sends the text of the APN, username and password inputs to the view model. Results of
 * both calls come back as one-shot Handle wrappers on the view model's liveData, and handleResult
 * turns them into a hidden loader plus, on error, a dialog. The auto/manual choice lives in two
 * places, the view model's manualApnField and the manual layout's visibility with the two check
 * images, and the click listener updates both together.
 */
package com.telvetor.zyxelone.view.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.viewModel.more.APNConfigurationViewModel
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.DrawableIds
import unnamed.FragmentApnConfigurationBinding
import unnamed.LayoutIds
import unnamed.StringResourceIds

class APNConfigurationFragment : BaseBindingFragment<FragmentApnConfigurationBinding>() {
    private val tag = APNConfigurationFragment::class.java.simpleName
    private lateinit var viewModel: APNConfigurationViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(
            inflater, LayoutIds.fragment_apn_configuration, container, false
        )
    }

    /**
     * One listener serves all four clickable views and picks a branch by comparing the clicked
     * view with the binding's views. It reads binding and viewModel, so it only works after
     * onViewCreated has set them up.
     */
    private val clickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            when {
                view == binding.imgBack -> {
                    findNavController().navigateUp()
                }
                
                view == binding.btnAuto -> {
                    // Auto mode clears the flag, hides the manual fields and swaps the images so
                    // only btnAuto looks selected; the manual branch below does the mirror image.
                    viewModel.manualApnField.set(false)
                    binding.layoutManual.visibility = View.GONE
                    binding.btnAuto.setImageResource(DrawableIds.main_btn_check_s)
                    binding.btnManual.setImageResource(DrawableIds.main_btn_check)
                }
                
                view == binding.btnManual -> {
                    viewModel.manualApnField.set(true)
                    binding.layoutManual.visibility = View.VISIBLE
                    binding.btnAuto.setImageResource(DrawableIds.main_btn_check)
                    binding.btnManual.setImageResource(DrawableIds.main_btn_check_s)
                }
                
                // All three inputs are sent even in auto mode, where the manual layout is hidden.
                // The loading indicator stays up until handleResult receives a result.
                view == binding.btnSave -> {
                    showLoading()
                    viewModel.setAPNConfiguration(
                        binding.apnInput.text.toString(),
                        binding.usernameInput.text.toString(),
                        binding.passwordInput.text.toString()
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(requireActivity().application)
        )[APNConfigurationViewModel::class.java]

        binding.viewModel = viewModel

        // Observing with the view's lifecycle owner drops the observer when the view is destroyed,
        // so no result touches a binding that no longer exists.
        viewModel.liveData.observe(getViewLifecycleOwner()) { handle ->
            handleResult(handle)
        }

        setClickListeners()
    }

    override fun onResume() {
        super.onResume()
        logScreen(tag)
        // Fetching on every resume refreshes the fields each time the screen comes back to the
        // foreground, not just on first creation.
        showLoading()
        viewModel.getAPNConfiguration()
    }

    private fun handleResult(handle: Handle<ApiResult<*>>) {
        // Only content the Handle still yields is acted on; a null from getContentIfNotHandled
        // skips the whole block, so a result is not shown twice.
        handle.getContentIfNotHandled()?.let { result ->
            when (result) {
                is ApiResult.Success -> {
                    AppLogger.debug(tag, "ApiResult Success URL: ${result.url}")
                    hideLoading()
                }

                is ApiResult.Error -> {
                    hideLoading()

                    val message = result.message
                    // The timeout check is a case-insensitive substring match of the message
                    // against the localized timeout string. Any other non-empty message is shown
                    // as it stands.
                    if (!message.isNullOrEmpty() && message.contains(getString(StringResourceIds.timeout), ignoreCase = true)) {
                        showTimeoutDialog(Pair(getString(StringResourceIds.dialog_api_timeout_title), getString(StringResourceIds.dialog_api_error_content)))
                    } else {
                        // A null or empty message falls back to the generic error content.
                        showErrorDialog(message?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content))
                    }
                    AppLogger.error(tag, "ApiResult Error, error code:${result.code}, error message:${result.message}")
                }
            }
        }
    }

    private fun setClickListeners() {
        binding.imgBack.setOnClickListener(clickListener)
        binding.btnAuto.setOnClickListener(clickListener)
        binding.btnManual.setOnClickListener(clickListener)
        binding.btnSave.setOnClickListener(clickListener)
    }
}
