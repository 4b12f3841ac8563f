/*
 * Collects two text fields, sends them to ManualLoginVerifyViewModel.setInstallInfo, and navigates
 * to the start login screen once the view model's result delivers content. Like the device login
 * screen, each watcher sets one flag and btnNext is enabled only while both fields are non-empty.
 * While the view exists, the system back press is consumed and ignored, so the user can only go
 * back through imgFirst. The view model is created in onViewCreated, which runs before onResume
 * calls displayLoginInfo on it.
 */
package com.telvetor.zyxelone.view.install.manual

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.viewModel.install.manual.ManualLoginVerifyViewModel
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.LayoutIds
import unnamed.FragmentManualLoginVerifyBinding as LoginVerifyBinding
import unnamed.ResourceIds

class ManualLoginVerifyFragment : BaseBindingFragment<LoginVerifyBinding>() {
    private var hasUsername = false
    private var hasPassword = false
    private val TAG: String = "ManualLoginVerifyFragment"

    lateinit var viewModel: ManualLoginVerifyViewModel

    private val clickListener = View.OnClickListener {
        handleClick(it)
    }

    private fun handleClick(view: View) {
        when (view) {
            binding.imgFirst -> findNavController().navigateUp()
            binding.btnNext -> attemptLogin()
        }
    }

    private fun handleVerifyResult(handle: Handle<Boolean>) {
        // Any non-null content navigates, whatever its value, so a false result moves on exactly
        // like true.
        if (handle.getContentIfNotHandled() != null) {
            findNavController().navigate(ResourceIds.action_navigation_manual_login_verify_to_navigation_start_login)
        }
    }

    private fun attemptLogin() {
        // inputSecond, the field behind hasUsername, is passed first and inputFirst second.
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
        binding.btnNext.isEnabled = hasUsername && hasPassword
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        logScreen(TAG)
        // Called on every resume, not only the first, so the view model gets the request again
        // each time the user returns to this screen.
        viewModel.displayLoginInfo()
        updateLoginButtonState()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_manual_login_verify, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCommon()

        val factory = AppViewModelFactory(requireActivity().application)
        viewModel = ViewModelProvider(this, factory)[ManualLoginVerifyViewModel::class.java]

        // The layout receives both this screen's view model and the shared one from the base
        // class.
        binding.viewModel = viewModel
        binding.sharedViewModel = sharedViewModel

        viewModel.result.observe(viewLifecycleOwner) { handleVerifyResult(it) }

        // Registered with viewLifecycleOwner so the callback is removed along with the view.
        // Because it is enabled from the start (true), it takes the back press ahead of the
        // default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Explicitly do nothing
                }
            })

        bindClickListeners()
        addTextWatchers()
    }
}
