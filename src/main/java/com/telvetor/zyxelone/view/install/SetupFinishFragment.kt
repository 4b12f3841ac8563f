/*
 * Shows a loading animation for 1.5 seconds after setup finishes, then navigates to the signal
 * analysis screen. While the view exists, a BackPressBlocker tied to the view lifecycle swallows
 * back presses, so the user cannot leave during the wait. The screen name is logged on every
 * resume.
 */
package com.telvetor.zyxelone.view.install

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.model.data.air.AirCellWanSIMInfoObject
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BaseBindingFragment
import unnamed.FragmentSetupFinishBinding
import unnamed.LayoutIds
import unnamed.ResourceIds

class SetupFinishFragment : BaseBindingFragment<FragmentSetupFinishBinding>() {

    private val logTag: String = "SetupFinishFragment"

    private var simInfo: AirCellWanSIMInfoObject = AirCellWanSIMInfoObject()
    private var networkType: String = "AIR"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_setup_finish, container, false)
    }

    override fun onResume() {
        super.onResume()
        logScreen(logTag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCommon()

        binding.owner = viewLifecycleOwner
        // The callback is registered with viewLifecycleOwner, so it is removed when the view is
        // destroyed and does not keep blocking back on later screens.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, BackPressBlocker())

        showLoadingAnimation()

        // Shows the loader briefly before moving on to the signal analysis.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // The coroutine runs in the view lifecycle scope, so leaving before the 1500 ms delay
            // ends cancels it and the navigate call never runs.
            delay(1500)
            findNavController().navigate(ResourceIds.action_navigation_setup_finish_to_navigation_analyzing_signal)
        }
    }

    private fun showLoadingAnimation() {
        binding.ivLoader.visibility = View.VISIBLE
        binding.ivLoader.setAnimation("loading.json")
        binding.ivLoader.playAnimation()
    }
}
