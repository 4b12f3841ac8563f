/*
 * Shows a model selection screen backed by ExtenderStateViewModel. When the view model reports a
 * selected model name, the fragment logs it, hides loading and navigates to the manual device
 * login screen. The back button navigates up, and the fragment reacts to a selection only through
 * the observed getModelSelected value.
 */
package com.telvetor.zyxelone.view.install.manual

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.telvetor.zyxelone.model.data.Handle
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.ExtenderStateViewModel
import unnamed.LayoutIds
import unnamed.ResourceIds
import unnamed.FragmentManualSetupModelBinding as SetupModelBinding

class ManualSetupModelFragment : BaseBindingFragment<SetupModelBinding>() {
    lateinit var viewModel: ExtenderStateViewModel
    private val TAG: String = "ManualSetupModelFragment"

    private fun handleBackClick(view: View) {
        NavHostFragment.findNavController(this).navigateUp()
    }

    private fun handleModelSelected(handle: Handle<String>) {
        // Null content stops here with no log and no navigation.
        val modelName = handle.getContentIfNotHandled() ?: return
        // Example log text: a name X is logged as "Model Selected:X", with no space after the
        // colon.
        AppLogger.log(TAG, "Model Selected:$modelName")
        hideLoading()
        NavHostFragment.findNavController(this).navigate(ResourceIds.action_navigation_manual_setup_model_to_navigation_manual_device_login)
    }

    override fun onResume() {
        super.onResume()
        logScreen(TAG)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_manual_setup_model, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCommon()

        val factory = AppViewModelFactory(requireActivity().application)
        viewModel = ViewModelProvider(this, factory)[ExtenderStateViewModel::class.java]
        binding.viewModel = viewModel

        binding.btnBack.setOnClickListener { handleBackClick(it) }
        // Observed with viewLifecycleOwner, so it is re-attached each time the view is created.
        viewModel.getModelSelected().observe(viewLifecycleOwner) { handleModelSelected(it) }
    }
}
