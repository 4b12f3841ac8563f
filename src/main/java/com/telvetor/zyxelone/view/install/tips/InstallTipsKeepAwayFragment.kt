/*
 * Shows the keep-away install tip: Back pops the navigation stack, and Next stores this page as
 * the last page type in the shared view model and then moves to the compass view. onViewCreated
 * runs the base setup and only then wires both buttons to one listener, which picks the action by
 * checking which binding field was clicked.
 */
package com.telvetor.zyxelone.view.install.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController

import com.telvetor.zyxelone.util.AppConfig

import unnamed.BaseBindingFragment
import unnamed.FragmentInstallTipsKeepAwayBinding
import unnamed.LayoutIds
import unnamed.ResourceIds

class InstallTipsKeepAwayFragment : BaseBindingFragment<FragmentInstallTipsKeepAwayBinding>() {

    private val tag: String = "InstallTipsKeepAwayFragment"
    /**
     * Both buttons share this listener. onClick tells them apart by view identity, and any other
     * view falls through and does nothing.
     */
    private val clickListener = View.OnClickListener { view -> onClick(view) }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        logScreen(tag)
    }

    /**
     * attachToParent is false because the fragment framework adds the returned root view to the
     * container itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        DataBindingUtil.inflate(inflater, LayoutIds.fragment_install_tips_keep_away, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCommon()
        setClickListeners()
    }

    private fun onClick(view: View) {
        when (view) {
            binding.imgBack -> findNavController().popBackStack()
            binding.btnNext -> {
                // This is set before navigate, so the value is already stored when the compass
                // destination starts.
                sharedDataViewModel.lastPageType = AppConfig.LastPageType.InstallTipsKeepAwayFragment
                findNavController().navigate(ResourceIds.action_navigation_install_tips_keep_away_to_navigation_compass_view)
            }
        }
    }

    private fun setClickListeners() {
        binding.btnNext.setOnClickListener(clickListener)
        binding.imgBack.setOnClickListener(clickListener)
    }
}
