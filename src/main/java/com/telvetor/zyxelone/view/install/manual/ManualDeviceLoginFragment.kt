/*
 * Collects two text fields for a manual device login, enables the next button only while both are
 * non-empty, and passes their contents to ManualDeviceLoginViewModel.setInstallInfo. Each text
 * watcher updates one flag and then recomputes the button state. The fragment observes the view
 * model's result, and on a true value it hides loading and navigates to the manual Wi-Fi setup
 * screen. The view model must be created in onViewCreated before result is observed.
 */
package com.telvetor.zyxelone.view.install.manual

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.viewModel.install.manual.ManualDeviceLoginViewModel
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.LayoutIds
import unnamed.BaseLayoutBinding as ManualDeviceLoginBinding
import unnamed.ResourceIds

class ManualDeviceLoginFragment : BaseBindingFragment<ManualDeviceLoginBinding>() {
    /**
     * Set by the inputSecond watcher, and together with hasPassword it gates btnNext. Both flags
     * start false, so the button stays disabled until each field has had at least one non-empty
     * change.
     */
    private var hasUsername = false
    private var hasPassword = false
    private val TAG: String = "ManualDeviceLoginFragment"

    lateinit var viewModel: ManualDeviceLoginViewModel

    /**
     * One listener serves both views, and handleClick tells them apart by reference, so a view the
     * when does not match does nothing.
     */
    private val clickListener = View.OnClickListener {
        handleClick(it)
    }

    private fun handleClick(view: View) {
        when (view) {
            binding.imgFirst -> NavHostFragment.findNavController(this).navigateUp()
            binding.btnNext -> attemptLogin()
        }
    }

    private fun handleLoginResult(handle: Handle<Boolean>) {
        // Null content ends handling here, so neither loading nor navigation is touched.
        val success = handle.getContentIfNotHandled() ?: return
        // A false result leaves the user on this screen with the loading state unchanged; only
        // true moves on.
        if (success) {
            hideLoading()
            NavHostFragment.findNavController(this).navigate(ResourceIds.action_navigation_manual_device_login_to_navigation_manual_setup_wifi)
        }
    }

    private fun attemptLogin() {
        // Argument order matters: inputSecond, the field behind hasUsername, goes first and
        // inputFirst goes second.
        viewModel.setInstallInfo(
            binding.inputSecond.text.toString(),
            binding.inputFirst.text.toString()
        )
    }

    private fun bindClickListeners() {
        binding.btnNext.setOnClickListener(clickListener)
        binding.imgFirst.setOnClickListener(clickListener)
    }

    private fun addTextWatchers() {
        binding.inputSecond.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                hasUsername = s.toString().isNotEmpty()
                updateLoginButtonState()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.inputFirst.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                hasPassword = s.toString().isNotEmpty()
                updateLoginButtonState()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun updateLoginButtonState() {
        // Example: text in inputSecond only gives true && false, so the button stays disabled.
        binding.btnNext.isEnabled = hasUsername && hasPassword
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        logScreen(TAG)
        initCommon()
        // Reapplies the stored flags to the current button on each resume, since the flags live on
        // the fragment while the button belongs to the inflated view.
        updateLoginButtonState()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // attachToRoot is false so that the fragment framework adds the returned view to the
        // container itself.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_manual_device_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = AppViewModelFactory(requireActivity().application)
        viewModel = ViewModelProvider(this, factory)[ManualDeviceLoginViewModel::class.java]
        binding.viewModel = sharedViewModel

        hideLoading()
        // Observed with viewLifecycleOwner, so the observer stops when the view is destroyed and a
        // new one is added for the next view.
        viewModel.result.observe(viewLifecycleOwner) { handleLoginResult(it) }
        bindClickListeners()
        addTextWatchers()
    }
}
