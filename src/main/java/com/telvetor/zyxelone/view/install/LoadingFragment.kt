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
import unnamed.BindingInflater
import unnamed.IdRes
import unnamed.LayoutRes
import unnamed.LoadingBinding

/**
 * Shows the loading animation and then moves on to the login start screen straight from
 * onViewCreated.
 */
class LoadingFragment : BaseBindingFragment<LoadingBinding>() {
    private val TAG: String = "LoadingFragment"

    override fun Z0() {
        super.Z0()
    }

    override fun e1() {
        super.e1()

        logPageVisit(TAG)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return BindingInflater.inflate(inflater, LayoutRes.fragment_install_countdown, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBaseView()

        getBinding().setViewModel(getActivityViewModel())
        prepareBinding()

        // Bound to the view lifecycle, so back is swallowed only while this view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, LoadingBackCallback())

        showLoadingAnimation()

        // The layout is shared with a countdown screen, and the countdown part is hidden here.
        getBinding().countdownView.visibility = View.GONE

        gotoNextStage()
    }

    private fun showLoadingAnimation() {
        getBinding().loadingAnimation.visibility = View.VISIBLE
        getBinding().loadingAnimation.setAnimation("loading.json")
        getBinding().loadingAnimation.r()
    }

    private fun gotoNextStage() {
        AppLogger.debug(TAG, "gotoNextStage lastVisitedPage:${getSharedViewModel().getLastVisitedPage()}")

        // A navigation action only resolves from its own source destination. Checking that loading
        // is still current keeps a late call from navigating from elsewhere.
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

    private fun isAddedToScreen(): Boolean = u0()

    // Swallows the back press while loading.
    class LoadingBackCallback : OnBackPressedCallback( true) {
        override fun handleOnBackPressed() {

        }
    }
}
