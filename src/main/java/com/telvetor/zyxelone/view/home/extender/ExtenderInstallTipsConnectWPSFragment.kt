/*
 * WPS counterpart of the Ethernet tips screen. The next button records WPS as the connect type and
 * opens the connecting screen. The other two buttons move to the wait-for-green tips or the
 * Ethernet tips without recording anything.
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
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.viewModel.home.extender.ExtenderInstallTipsSelectConnectTypeViewModel
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.FragmentExtenderInstallTipsConnectWpsBinding
import unnamed.ResourceIds as IdRes
import unnamed.LayoutIds

class ExtenderInstallTipsConnectWPSFragment :
    BaseBindingFragment<FragmentExtenderInstallTipsConnectWpsBinding>() {

    private val logTag: String = "ExtenderInstallTipsConnectWPSFragment"
    /**
     * Scoped to this fragment and used only to record the chosen connect type.
     */
    private lateinit var viewModel: ExtenderInstallTipsSelectConnectTypeViewModel


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCommon()

        /** prepare viewModel **/
        val factory = AppViewModelFactory(requireActivity().application)
        viewModel = ViewModelProvider(
            this,
            factory
        ).get(ExtenderInstallTipsSelectConnectTypeViewModel::class.java)


        /** click listeners **/
        binding.btnNext.setOnClickListener { onWpsClick(it) }
        // Of the three listeners, only btnNext above touches the view model; this one and the next
        // only navigate.
        binding.btnWaitGreen.setOnClickListener { onWaitGreenClick(it) }
        binding.btnConnectEthernet.setOnClickListener { onEthernetTipClick(it) }
    }

    private fun onWpsClick(view: View) {
        // The type is set before navigating, so it is already stored when the connecting screen
        // opens. The Ethernet tips screen does the same with ETHERNET.
        viewModel.setExtenderConnectType(AppConfig.EXTENDER_CONNECT_TYPE.WPS)
        findNavController().navigate(IdRes.action_navigation_extender_install_tips_connect_wps_to_navigation_extender_connecting)
    }

    private fun onWaitGreenClick(view: View) {
        findNavController().navigate(IdRes.action_navigation_extender_install_tips_connect_wps_to_navigation_extender_install_tips_wait_green)
    }

    private fun onEthernetTipClick(view: View) {
        findNavController().navigate(IdRes.action_navigation_extender_install_tips_connect_wps_to_navigation_extender_install_tips_connect_ethernet)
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
            LayoutIds.fragment_extender_install_tips_connect_wps,
            container,
            false
        )
    }

}
