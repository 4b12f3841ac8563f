/*
 * Shows the screen reached when the SIM can no longer be unlocked, with a way back and a link to
 * the community. Both the back button's target and its label come from
 * sharedDataViewModel.lastPageType. Setup and password-change origins lead home, and any other
 * origin, including SimEnterPukFragment, leads to the more menu. The layout is bound to
 * sharedViewModel, and listeners are attached once the view exists.
 */
package com.telvetor.zyxelone.view.more.sim

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.util.AppUtil
import unnamed.BaseBindingFragment
import androidx.databinding.DataBindingUtil
import unnamed.ResourceIds as IdRes
import unnamed.LayoutIds as LayoutRes
import unnamed.FragmentSimExhaustedBinding as SimExhaustedBinding
import unnamed.StringResourceIds

class SimExhaustedFragment : BaseBindingFragment<SimExhaustedBinding>() {
    private val tag = "SimExhaustedFragment"

    private val clickListener =
        View.OnClickListener {
            handleClick(it)
        }

    private fun handleClick(view: View?) {
        // Both cases navigate with explicit actions rather than navigateUp, unlike the back
        // handling in SimEnterPukFragment.
        if (view == binding.backButton) {
            when (sharedDataViewModel.lastPageType) {
                AppConfig.LastPageType.SetupFinishFragment, AppConfig.LastPageType.ChangePasswordFragment ->
                    findNavController().navigate(IdRes.action_navigation_sim_exhausted_to_navigation_home)
                else ->
                    findNavController().navigate(IdRes.action_navigation_sim_exhausted_to_navigation_more)
            }

        } else if (view == binding.communityButton) {
            // The hosting activity is passed to AppUtil.openCommunity, which performs the actual
            // opening.
            AppUtil.openCommunity(requireActivity())
        }
    }

    fun setupListeners() {
        binding.backButton.setOnClickListener(clickListener)
        binding.communityButton.setOnClickListener(clickListener)
    }

    // The back button leads home during setup, otherwise back to the menu
    fun updateBackButtonText() {
        val text = when (sharedDataViewModel.lastPageType) {
            AppConfig.LastPageType.SetupFinishFragment, AppConfig.LastPageType.ChangePasswordFragment ->
                getString(StringResourceIds.sim_exhausted_back_to_home)
            else ->
                getString(StringResourceIds.sim_exhausted_back_to_menu)
        }
        binding.backButton.text = text
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseViewResources()
    }

    override fun onResume() {
        super.onResume()

        logScreen(tag)
        // initCommon runs again on each resume, in addition to the call in onViewCreated.
        initCommon()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutRes.fragment_sim_exhausted, container, false)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(sharedViewModel)
        initCommon()
        setupListeners()
        // The label is set only once per view, so a later change to lastPageType shows only after
        // the view is recreated.
        updateBackButtonText()
    }
}
