/*
 * Shows the extender model for the user to confirm during manual setup and then moves on to the
 * install tips. onViewCreated creates a fragment-scoped view model and hands it, together with the
 * shared data view model, to the layout binding. It then asks the view model to load the model.
 * Next stores the model and navigates to the same install tips package step as the manual
 * find-model screen.
 */
package com.telvetor.zyxelone.view.home.extender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.viewModel.home.extender.ExtenderManualSetupModelViewModel
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.FragmentExtenderManualSetupModelBinding
import unnamed.ResourceIds as IdResources
import unnamed.LayoutIds as LayoutResources

class ExtenderManualSetupModelFragment : BaseBindingFragment<FragmentExtenderManualSetupModelBinding>() {

    private val tag: String = "ExtenderManualSetupModelFragment"

    lateinit var viewModel: ExtenderManualSetupModelViewModel

    val clickListener = View.OnClickListener { view ->
        handleClick(view)
    }

    override fun onResume() {
        super.onResume()
        logScreen(tag)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutResources.fragment_extender_manual_setup_model, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must be created before the binding assignments below, because the layout
        // reads both view models.
        viewModel = ViewModelProvider(this, AppViewModelFactory(requireActivity().application)).get(ExtenderManualSetupModelViewModel::class.java)
        // Giving the view models to the binding lets layout expressions read their values
        // directly, without code here copying them into views.
        binding.viewModel = viewModel
        binding.mainViewModel = sharedDataViewModel
        initCommon()
        // Runs after the binding has its view models, so whatever the load changes is already
        // reachable from the layout.
        viewModel.getExtenderModel()
        initCommon()
        bindClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun handleClick(view: View) {
        when (view) {
            // Back goes back without calling setExtenderModel.
            binding.imgBack -> findNavController().navigateUp()
            binding.btnNext -> {
                // No text is passed from this fragment; setExtenderModel stores whatever value the
                // view model already holds.
                viewModel.setExtenderModel()
                val action = IdResources.action_navigation_extender_manual_setup_model_to_navigation_extender_install_tips_package
                findNavController().navigate(action)
            }
        }
    }

    private fun bindClickListeners() {
        binding.btnNext.setOnClickListener(clickListener)
        binding.imgBack.setOnClickListener(clickListener)
    }
}
