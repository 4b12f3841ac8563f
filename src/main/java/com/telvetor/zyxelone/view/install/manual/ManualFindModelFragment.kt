package com.telvetor.zyxelone.view.install.manual

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.a
import unnamed.BaseBindingFragment
import unnamed.FindModelBinding
import unnamed.LayoutIds
import unnamed.ResourceIds
import unnamed.StringResourceIds

/**
 * Manual-install screen asking for a model name. Next is never disabled here; the field is checked
 * on click instead.
 */
class ManualFindModelFragment : BaseBindingFragment<FindModelBinding>() {
    private val TAG: String = "ManualFindModelFragment"

    private val clickListener = View.OnClickListener {
        handleClick(it)
    }

    private fun handleClick(view: View) {
        when (view) {
            requireBinding().imgFirst -> a.a(this).W()
            requireBinding().btnNext -> handleNextButtonClick()
        }
    }

    private fun handleNextButtonClick() {
        // Only an empty string fails, so text made only of spaces passes.
        if (requireBinding().inputFirst.text.toString().isEmpty()) {
            requireBinding().inputFirstLayout.error = getString(StringResourceIds.error_model_name)
        } else {
            // The error is cleared before moving on, so it does not linger if the user returns to
            // this screen.
            requireBinding().inputFirstLayout.error = null
            a.a(this).P(ResourceIds.action_navigation_manual_find_model_to_navigation_manual_device_login)
        }
    }

    private fun bindClickListeners() {
        requireBinding().btnNext.setOnClickListener(clickListener)
        requireBinding().imgFirst.setOnClickListener(clickListener)
    }

    private fun addModelNameWatcher() {
        requireBinding().inputFirst.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The watcher only ever clears the error. It is set again only by a Next click on
                // an empty field.
                if (s.toString().isNotEmpty()) {
                    requireBinding().inputFirstLayout.error = null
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
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_manual_find_model, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupScreen()
        bindClickListeners()
        addModelNameWatcher()
    }
}
