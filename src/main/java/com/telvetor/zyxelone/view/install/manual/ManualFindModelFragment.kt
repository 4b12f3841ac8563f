/*
 * Asks for a model name and moves on to the manual device login screen only when the field is not
 * empty. Pressing next with an empty field puts an error on the field's layout instead, and the
 * text watcher clears that error as soon as the field holds any text. The back image navigates up.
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
import androidx.navigation.fragment.findNavController
import unnamed.BaseBindingFragment
import unnamed.FragmentManualFindModelBinding as FindModelBinding
import unnamed.LayoutIds
import unnamed.ResourceIds
import unnamed.StringResourceIds

class ManualFindModelFragment : BaseBindingFragment<FindModelBinding>() {
    private val TAG: String = "ManualFindModelFragment"

    /**
     * Shared by btnNext and imgFirst, and handleClick dispatches by view identity.
     */
    private val clickListener = View.OnClickListener {
        handleClick(it)
    }

    private fun handleClick(view: View) {
        when (view) {
            binding.imgFirst -> findNavController().navigateUp()
            binding.btnNext -> handleNextButtonClick()
        }
    }

    private fun handleNextButtonClick() {
        // Only emptiness is checked, so a single space counts as a model name and passes.
        if (binding.inputFirst.text.toString().isEmpty()) {
            binding.inputFirstLayout.error = getString(StringResourceIds.error_model_name)
        } else {
            // Cleared before navigating so the error is not left set on the layout.
            binding.inputFirstLayout.error = null
            findNavController().navigate(ResourceIds.action_navigation_manual_find_model_to_navigation_manual_device_login)
        }
    }

    private fun bindClickListeners() {
        binding.btnNext.setOnClickListener(clickListener)
        binding.imgFirst.setOnClickListener(clickListener)
    }

    private fun addModelNameWatcher() {
        binding.inputFirst.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only clears the error; emptying the field again does not restore the error until
                // next is pressed.
                if (s.toString().isNotEmpty()) {
                    binding.inputFirstLayout.error = null
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        logScreen(TAG)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_manual_find_model, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCommon()
        bindClickListeners()
        addModelNameWatcher()
    }
}
