/*
 * Shows the package-contents tips. A next button leads to the turn-on tips, and a back image
 * returns to the previous screen.
 */
package com.telvetor.zyxelone.view.home.extender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import unnamed.BaseBindingFragment
import unnamed.AbstractConnectionTipsBinding as FragmentExtenderInstallTipsPackageBinding
import unnamed.ResourceIds as IdRes
import unnamed.LayoutIds

class ExtenderInstallTipsPackageFragment :
    BaseBindingFragment<FragmentExtenderInstallTipsPackageBinding>() {

    private val logTag: String = "ExtenderInstallTipsPackageFragment"


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCommon()


        /** click listeners **/
        binding.btnNext.setOnClickListener { onTurnOnClick(it) }
        binding.imgBack.setOnClickListener { onBackClick(it) }
    }

    private fun onTurnOnClick(view: View) {
        findNavController().navigate(IdRes.action_navigation_extender_install_tips_package_to_navigation_extender_install_tips_turn_on)
    }

    private fun onBackClick(view: View) {
        // Pops this destination off the navigation back stack. The Boolean result, which is false
        // when nothing was popped, is ignored.
        findNavController().popBackStack()
    }

    /**
     * logScreen runs on every resume, not only the first time the screen is shown.
     */
    override fun onResume() {
        super.onResume()
        logScreen(logTag)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_extender_install_tips_package,
            container,
            false
        )
    }

}
