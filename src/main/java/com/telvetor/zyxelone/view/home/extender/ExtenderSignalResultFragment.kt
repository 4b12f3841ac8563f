package com.telvetor.zyxelone.view.home.extender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController

import com.telvetor.zyxelone.util.AppConfig

import unnamed.BaseBindingFragment
import unnamed.BindingInflater
import unnamed.ExtenderSignalResultBinding
import unnamed.IconRes
import unnamed.IdRes
import unnamed.LayoutRes
import unnamed.StringResourceIds

/**
 * Result screen after a signal check. Wording, image and buttons are each chosen from a separate
 * field of getSlideViewModel().p(), so any combination of the three can appear.
 */
class ExtenderSignalResultFragment : BaseBindingFragment<ExtenderSignalResultBinding>() {

    /**
     * Defaults to false and is set only for DEAD_ZONE_HANDLE wording. bindResultContent runs in
     * onViewCreated, before any click, so handleMainButton reads the final value.
     */
    var deadZoneHandled : Boolean=false
    private val tag = "ExtenderSignalResultFragment"
    override fun onCreateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewDataBinding {
        return BindingInflater.inflate(inflater, LayoutRes.fragment_extender_signal_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindResultContent()
        bindClickListeners()
    }

    private fun bindResultContent() {
        val data = getSlideViewModel().p()

        val wordStyle = data.wording
        // Values with no branch fall to else and leave the layout's own text unchanged.
        when (wordStyle) {
            AppConfig.EXTENDER_ANALY_SIGN_WORD.GOOD -> {
                getBinding().Y.text = getString(StringResourceIds.signal_result_good_title)
                getBinding().X.text = getString(StringResourceIds.signal_result_good_content)
            }
            AppConfig.EXTENDER_ANALY_SIGN_WORD.POOR_REPLACEMENT -> {
                getBinding().Y.text = getString(StringResourceIds.signal_result_poor_title)
                getBinding().X.text = getString(StringResourceIds.signal_result_poor_move_content)
            }
            AppConfig.EXTENDER_ANALY_SIGN_WORD.POOR_OPTIMIZE_SIGN -> {
                getBinding().Y.text = getString(StringResourceIds.signal_result_poor_title)
                getBinding().X.text = getString(StringResourceIds.signal_result_poor_content)
            }
            AppConfig.EXTENDER_ANALY_SIGN_WORD.DEAD_ZONE_HANDLE -> {
                getBinding().Y.text = getString(StringResourceIds.signal_result_dead_zone_handle_title)
                // Dead-zone wording has a title only. The body is blanked so no layout default
                // text shows under it.
                getBinding().X.text = ""
                deadZoneHandled = true
            }
            else -> {}
        }

        val imageStyle = getSlideViewModel().p().image
        when (imageStyle) {
            AppConfig.EXTENDER_ANALY_SIGN_IMG.GOOD -> {
                getBinding().Q.setImageResource(IconRes.initial_icon_signal_4)
            }
            AppConfig.EXTENDER_ANALY_SIGN_IMG.POOR -> {
                getBinding().Q.setImageResource(IconRes.initial_icon_signal_2)
            }
            // With no signal image, Q is hidden, and P switches to the placement tips image with
            // its padding cleared.
            AppConfig.EXTENDER_ANALY_SIGN_IMG.NONE -> {
                getBinding().Q.visibility = View.GONE
                getBinding().P.setImageResource(IconRes.ex_placement_tips)
                getBinding().P.setPadding(0,0,0,0)
            }
            else -> {}
        }

        val btnStyle = getSlideViewModel().p().btnStyle
        when (btnStyle) {
            AppConfig.EXTENDER_ANALY_SIGN_BTN_STYLE.FINISH -> {
                getBinding().M.text = getString(StringResourceIds.button_finish_installation)
                // FINISH has a single action, so N is hidden rather than relabelled.
                getBinding().N.visibility = View.GONE
            }
            AppConfig.EXTENDER_ANALY_SIGN_BTN_STYLE.PLACEMENT -> {
                getBinding().M.text = getString(StringResourceIds.button_move_device)
                getBinding().N.text = getString(StringResourceIds.button_finish_installation)
            }
            AppConfig.EXTENDER_ANALY_SIGN_BTN_STYLE.TROUBLESHOOT -> {
                getBinding().M.text = getString(StringResourceIds.button_troubleshoot)
                getBinding().N.text = getString(StringResourceIds.extender_tip_help_center)
            }
            else -> {}
        }

    }

    private fun bindClickListeners() {
        getBinding().O.setOnClickListener { goHome() }
        getBinding().M.setOnClickListener { handleMainButton() }
        getBinding().N.setOnClickListener { handlePlacementButton() }
    }

    private fun goHome() {
        findNavController().navigate(
            IdRes.action_navigation_extender_signal_result_to_navigation_home
        )
    }

    /**
     * btnStyle is read again at click time. Labels and actions come from the same field, so they
     * stay in step.
     */
    private fun handleMainButton() {
        val btnStyle = getSlideViewModel().p().btnStyle
        when (btnStyle) {
            AppConfig.EXTENDER_ANALY_SIGN_BTN_STYLE.PLACEMENT -> {
                // Called before navigate, so the flag is handed over before the reposition tips
                // destination is created.
                getSlideViewModel().J(deadZoneHandled)
                findNavController().navigate(
                    IdRes.action_navigation_extender_signal_result_to_navigation_extender_reposition_tips
                )
            }
            AppConfig.EXTENDER_ANALY_SIGN_BTN_STYLE.TROUBLESHOOT -> {
                findNavController().navigate(
                    IdRes.action_navigation_extender_signal_result_to_navigation_extender_troubleshooting_tips
                )
            }
            // FINISH goes to the dead-zone handle screen, not home. Home is reached through O, or
            // through N under PLACEMENT.
            AppConfig.EXTENDER_ANALY_SIGN_BTN_STYLE.FINISH -> {
                findNavController().navigate(
                    IdRes.action_navigation_extender_signal_result_to_navigation_extender_dead_zone_handle
                )
            }
            else -> {}
        }
    }

    /**
     * Acts only for PLACEMENT, where N is labelled finish installation and returns home.
     */
    private fun handlePlacementButton() {
        val btnStyle = getSlideViewModel().p().btnStyle
        when (btnStyle) {
            AppConfig.EXTENDER_ANALY_SIGN_BTN_STYLE.PLACEMENT -> {
                findNavController().navigate(
                    IdRes.action_navigation_extender_signal_result_to_navigation_home
                )
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        logScreen(tag)
    }

}
