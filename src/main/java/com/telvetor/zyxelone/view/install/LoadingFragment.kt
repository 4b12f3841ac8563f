/*
 * Shows a loading animation on an install step that ignores the back button, then forwards
 * straight to the start-login screen. onViewCreated binds the shared view model to the layout and
 * registers the back callback tied to the view lifecycle. It then starts the animation, hides the
 * countdown view of the reused countdown layout and calls gotoNextStage.
 */
package com.telvetor.zyxelone.view.install

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import unnamed.AppLogger
import unnamed.BaseBindingFragment
import androidx.databinding.DataBindingUtil
import unnamed.ResourceIds as IdRes
import unnamed.LayoutIds as LayoutRes
import unnamed.FragmentInstallCountdownBinding as LoadingBinding

class LoadingFragment : BaseBindingFragment<LoadingBinding>() {
    private val TAG: String = "LoadingFragment"

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        logScreen(TAG)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutRes.fragment_install_countdown, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCommon()

        binding.setViewModel(sharedDataViewModel)
        binding.executePendingBindings()

        // Registered against viewLifecycleOwner, so the callback is removed when this view is
        // destroyed and back presses on other screens are unaffected.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, LoadingBackCallback())

        showLoadingAnimation()

        binding.countdownView.visibility = View.GONE

        // Runs within the same onViewCreated call as the setup above, so nothing is awaited before
        // leaving this screen.
        gotoNextStage()
    }

    private fun showLoadingAnimation() {
        binding.loadingAnimation.visibility = View.VISIBLE
        binding.loadingAnimation.setAnimation("loading.json")
        binding.loadingAnimation.playAnimation()
    }

    private fun gotoNextStage() {
        AppLogger.debug(TAG, "gotoNextStage lastVisitedPage:${sharedDataViewModel.lastPageType}")

        // Navigates only while the fragment is attached and the controller still sits on the
        // loading destination. A call after the screen has moved on therefore does nothing,
        // instead of firing the action from the wrong destination.
        if (isAddedToScreen()) {
            val nav = findNavController()
            when (nav.currentDestination?.id) {
                IdRes.navigation_loading -> {
                    if(isAddedToScreen()) {
                        when (nav.currentDestination?.id) {
                            IdRes.navigation_loading -> nav.navigate(IdRes.action_navigation_loading_to_navigation_start_login)
                        }
                    }
                }
            }
        }
    }

    private fun isAddedToScreen(): Boolean = isAdded

    // Swallows the back press while loading.
    class LoadingBackCallback : OnBackPressedCallback( true) {
        override fun handleOnBackPressed() {

        }
    }
}
