/*
 * Runs the screen for composing a new message to a phone number. A shared text watcher enables the
 * send button from the lengths of both fields, and a click handler shows loading and asks the view
 * model to send. The view model's result LiveData feeds handleApiResult: on success it navigates
 * back after a short delay, and on error it hides loading and shows a timeout or generic error
 * dialog. onViewCreated must create the view model before the listeners and observer are bound,
 * and onDestroyView clears any delayed navigation that is still pending.
 */
package com.telvetor.zyxelone.view.home.message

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
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.viewModel.home.message.MessageAddNewViewModel
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.FragmentMessageAddNewBinding
import unnamed.LayoutIds
import unnamed.StringResourceIds
import androidx.databinding.DataBindingUtil

class MessageAddNewFragment : BaseBindingFragment<FragmentMessageAddNewBinding>() {

    /**
     * Used as the log tag and also as the screen name passed to logScreen.
     */
    private val TAG = "MessageAddNewFragment"
    private lateinit var viewModel: MessageAddNewViewModel
    /**
     * Bound to the main looper so the delayed navigation after a success runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    // use clickListener to handle the onClick action from view
    private val clickListener: View.OnClickListener = View.OnClickListener { view ->
        handleClick(view)
    }

    // sending needs at least 10 characters in the number field and a non-empty message
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // Both fields share this watcher, so it reads the current lengths of both fields instead
        // of s. For example, 9 digits and "hi" leave the button disabled, while 10 digits and "hi"
        // enable it.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // A null text counts as length 0, which keeps the button disabled.
            val phone: Int = binding.phoneEditText.text?.length ?: 0
            val textRes: Int = binding.messageEditText.text?.length ?: 0
            binding.sendButton.isEnabled = phone >= 10 && textRes > 0
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_message_add_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init views
        initCommon()
        // bind view model
        val factory = AppViewModelFactory(requireActivity().application)
        // The provider is scoped to this fragment, so the same view model instance is returned for
        // as long as the fragment lives.
        viewModel = ViewModelProvider(this, factory).get(MessageAddNewViewModel::class.java)
        // bind layout with view model
        binding.setViewModel(viewModel)
        // setup click listeners
        bindListeners()
        // observe view model
        viewModel.result.observe(viewLifecycleOwner) { result ->
            handleApiResult(result)
        }
    }

    private fun bindListeners() {
        binding.sendButton.setOnClickListener(clickListener)
        binding.backButton.setOnClickListener(clickListener)

        binding.phoneEditText.addTextChangedListener(textWatcher)
        binding.messageEditText.addTextChangedListener(textWatcher)
    }

    private fun handleClick(view: View) {
        if (view == binding.sendButton) {
            AppLogger.d(TAG, "text:" + binding.phoneEditText.text + ", message: " + binding.messageEditText.text)
            // This check only requires that both fields are non-empty. The 10-character rule
            // applies only through the button's enabled state.
            if (binding.phoneEditText.text != null && binding.phoneEditText.text!!.isNotEmpty()
                && binding.messageEditText.text != null && binding.messageEditText.text!!.isNotEmpty()) {
                // Loading stays visible until handleApiResult hides it on an error, or
                // navigateBack hides it after a success.
                showLoading()
                viewModel.sendNewMessage()
            }
        } else if (view == binding.backButton) {
            findNavController().navigateUp()
        }
    }

    private fun handleApiResult(result: Handle<out Any>) {
        // A null content stops handling here, so a result that was already delivered is not
        // processed again.
        val apiResult = result.getContentIfNotHandled() ?: return
        when(apiResult) {
            is ApiResult.Success<*> -> {
                AppLogger.d(TAG, "ApiResult Success URL: ${apiResult.url}")
                // Waits 500 ms before navigateBack, which hides loading and then pops this screen.
                handler.postDelayed({
                    navigateBack()
                }, 500)
            }
            is ApiResult.Error<*> -> {
                hideLoading()
                val errorCode = apiResult.code
                val errorMsg = apiResult.message
                when {
                    // The timeout text is matched as a substring, ignoring case. A null or empty
                    // message skips the timeout dialog and falls back to the generic error text.
                    !errorMsg.isNullOrEmpty() && errorMsg.contains(getString(StringResourceIds.timeout), true) -> {
                        showTimeoutDialog(
                            Pair(
                                getString(StringResourceIds.dialog_api_timeout_title),
                                getString(StringResourceIds.dialog_api_error_content)
                            )
                        )
                    }
                    else -> {
                        showErrorDialog(errorMsg?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content))
                    }
                }
                // Both error branches reach this line, so the log runs after either dialog is
                // shown.
                AppLogger.e(TAG, "ApiResult Error, error code:${errorCode}, error message:${errorMsg}")
            }
        }
    }

    private fun navigateBack() {
        hideLoading()
        findNavController().navigateUp()
    }

    override fun onResume() {
        super.onResume()
        logScreen(TAG)
    }

    override fun onDestroyView() {
        // A null token removes every pending callback, including the delayed navigateBack, so it
        // never runs after the view is torn down.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
