package com.telvetor.zyxelone.view.home.extender

import android.text.Editable
import android.text.TextWatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.viewModel.home.extender.ExtenderManualFindModelViewModel
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.FragmentExtenderManualFindModelBinding
import unnamed.IdResources
import unnamed.LayoutResources
import unnamed.StringResourceIds

class ExtenderManualFindModelFragment : BaseBindingFragment<FragmentExtenderManualFindModelBinding>() {

    private val tag: String = "ExtenderManualFindModelFragment"

    /**
     * Assigned in onViewCreated before the listeners are bound, so no click can reach it
     * uninitialized.
     */
    lateinit var viewModel: ExtenderManualFindModelViewModel

    /**
     * Shared by M and O, and handleClick dispatches on view identity.
     */
    val clickListener = View.OnClickListener { view -> handleClick(view) }

    override fun onResume() {
        super.onResume()
        logScreen(tag)
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutResources.fragment_extender_manual_find_model, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the view model outlives configuration changes but not the
        // fragment itself.
        viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(requireActivity().application)
        ).get(ExtenderManualFindModelViewModel::class.java)

        initToolbar()
        bindClickListeners()
        watchModelNameInput()
    }

    private fun handleClick(view: View) {
        when (view) {
            binding.O -> findNavController().navigateUp()
            binding.M -> {
                // Only a zero-length entry is rejected. A name made only of spaces passes and is
                // stored as typed.
                if (binding.W.text.toString().isEmpty()) {
                    binding.V.error = getString(StringResourceIds.error_model_name)
                    return
                } else binding.V.error = null
                // Stored before navigating so it is set by the time the package tip opens.
                viewModel.setExtenderModel(binding.W.text.toString())
                val action = IdResources.action_navigation_extender_manual_find_model_to_navigation_extender_install_tips_package
                findNavController().navigate(action)
            }
        }
    }

    private fun bindClickListeners() {
        binding.M.setOnClickListener(clickListener)
        binding.O.setOnClickListener(clickListener)
    }

    /**
     * Watch model name input and clear the error once text is entered.
     */
    private fun watchModelNameInput() {
        // The watcher only clears the error. Setting it is left to the M click.
        binding.W.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clear error when user starts typing
                if (s.toString().isNotEmpty()) {
                    binding.V.error = null
                }
            }
            
            override fun afterTextChanged(s: Editable?) {}
        })
    }
}
