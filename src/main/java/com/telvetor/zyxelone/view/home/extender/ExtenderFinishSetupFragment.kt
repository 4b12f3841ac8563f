/*
 * Shows a loading animation for one second and then moves to the reposition screen, with the back
 * button disabled while this screen is shown.
 */
package com.telvetor.zyxelone.view.home.extender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BaseBindingFragment
import unnamed.FragmentExtenderFinishSetupBinding
import unnamed.ResourceIds as IdRes
import unnamed.LayoutIds

class ExtenderFinishSetupFragment : BaseBindingFragment<FragmentExtenderFinishSetupBinding>() {

    private val logTag: String = "ExtenderFinishSetupFragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCommon()

        // The coroutine belongs to the view lifecycle, so if the view is destroyed within the 1000
        // ms the navigation never runs. Dispatchers.Main keeps navigate on the main thread.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            delay(1000)
            findNavController().navigate(IdRes.action_navigation_extender_finish_setup_to_navigation_extender_reposition)
        }

        // Registered with viewLifecycleOwner, so the callback is removed together with the view
        // and stops swallowing back presses after that.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            BackPressedCallback()
        )


        showLoadingAnimation()
    }

    private fun showLoadingAnimation() {
        binding.loadingAnimation.visibility = View.VISIBLE
        binding.loadingAnimation.setAnimation("loading.json")
        binding.loadingAnimation.playAnimation()
    }

    override fun onResume() {
        super.onResume()
        logScreen(logTag)


    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_extender_finish_setup,
            container,
            false
        )
    }

    /**
     * Constructed as enabled (true), so the dispatcher sends back presses here and the empty
     * handler consumes them.
     */
    private class BackPressedCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // back navigation is blocked on this screen
        }
    }

}
