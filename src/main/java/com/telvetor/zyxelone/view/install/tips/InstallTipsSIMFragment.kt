/*
 * Shows the SIM install tip, which the package tip's Next leads to; its Next moves on to the
 * placement tip and Back pops the stack. Its only state is the screen tag handed to logScreen on
 * each resume. Listeners go on after initCommon, because the click handler reads binding fields.
 */
package com.telvetor.zyxelone.view.install.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController

import unnamed.BaseBindingFragment
import unnamed.FragmentInstallTipsSimBinding
import unnamed.LayoutIds
import unnamed.ResourceIds

class InstallTipsSIMFragment : BaseBindingFragment<FragmentInstallTipsSimBinding>() {

    private val tag: String = "InstallTipsSIMFragment"
    private val clickListener = View.OnClickListener { view -> onClick(view) }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        logScreen(tag)
    }

    /**
     * attachToParent is false because the fragment framework adds the inflated root to the
     * container.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        DataBindingUtil.inflate(inflater, LayoutIds.fragment_install_tips_sim, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCommon()
        setClickListeners()
    }

    /**
     * This matches the clicked view by identity against the two bound buttons. Any other view is
     * ignored.
     */
    private fun onClick(view: View) {
        when (view) {
            // An empty back stack makes popBackStack return false, and the screen then stays.
            binding.imgBack -> findNavController().popBackStack()
            binding.btnNext -> findNavController().navigate(ResourceIds.action_navigation_install_tips_sim_to_navigation_install_tips_place)
        }
    }

    private fun setClickListeners() {
        binding.btnNext.setOnClickListener(clickListener)
        binding.imgBack.setOnClickListener(clickListener)
    }
}
