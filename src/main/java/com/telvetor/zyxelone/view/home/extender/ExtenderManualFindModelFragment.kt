/*
 * Asks the user to type an extender model name by hand, stores it through a fragment-scoped view
 * model, and moves on to the install tips. onViewCreated creates the view model first, then runs
 * initCommon, wires the listeners and adds the text watcher. All clicks go through one listener
 * into handleClick. Next is blocked while the field is empty and shows an error on the input
 * layout. The text watcher clears that error again once the user types.
 */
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
import unnamed.ResourceIds as IdResources
import unnamed.LayoutIds as LayoutResources
import unnamed.StringResourceIds

class ExtenderManualFindModelFragment : BaseBindingFragment<FragmentExtenderManualFindModelBinding>() {

    private val tag: String = "ExtenderManualFindModelFragment"

    /**
     * Assigned in onViewCreated; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ExtenderManualFindModelViewModel

    /**
     * Shared by next and back, and handleClick dispatches on view identity.
     */
    val clickListener = View.OnClickListener { view -> handleClick(view) }

    override fun onResume() {
        super.onResume()
        logScreen(tag)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutResources.fragment_extender_manual_find_model, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the same instance is returned across configuration changes
        // and is cleared with the fragment.
        viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(requireActivity().application)
        ).get(ExtenderManualFindModelViewModel::class.java)

        initCommon()
        bindClickListeners()
        watchModelNameInput()
    }

    /**
     * when compares the clicked view with each binding view, so an unmatched view does nothing.
     */
    private fun handleClick(view: View) {
        when (view) {
            binding.imgBack -> findNavController().navigateUp()
            binding.btnNext -> {
                // The text is not trimmed, so a single space counts as a model name and passes
                // this check; only a truly empty field shows the error.
                if (binding.editModelName.text.toString().isEmpty()) {
                    binding.layoutModelName.error = getString(StringResourceIds.error_model_name)
                    return
                } else binding.layoutModelName.error = null
                // The text is read again here, so the stored model is exactly what the field holds
                // at the moment of the click.
                viewModel.setExtenderModel(binding.editModelName.text.toString())
                val action = IdResources.action_navigation_extender_manual_find_model_to_navigation_extender_install_tips_package
                findNavController().navigate(action)
            }
        }
    }

    private fun bindClickListeners() {
        binding.btnNext.setOnClickListener(clickListener)
        binding.imgBack.setOnClickListener(clickListener)
    }

    /**
     * Watch model name input and clear the error once text is entered.
     */
    private fun watchModelNameInput() {
        // The watcher only clears the error. Setting it is left to the next click.
        binding.editModelName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            
            // Only clears the error. An empty field shows the error again only on the next click
            // of next.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clear error when user starts typing
                if (s.toString().isNotEmpty()) {
                    binding.layoutModelName.error = null
                }
            }
            
            override fun afterTextChanged(s: Editable?) {}
        })
    }
}
