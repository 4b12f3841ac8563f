/*
 * Fills a signal-check result screen from sharedDataViewModel.signalStatus and routes its close,
 * main and secondary buttons to other screens. onViewCreated binds the title, content, image and
 * button labels first, then attaches the click listeners. The click handlers read btnStyle again
 * at click time rather than keeping the value seen during binding, so labels and actions match
 * only while signalStatus is unchanged. The deadZoneHandled flag set during binding reaches
 * sharedDataViewModel only when the main button is pressed under PLACEMENT.
 */
package com.telvetor.zyxelone.view.home.extender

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
import unnamed.AbstractSignalResultBinding as ExtenderSignalResultBinding
import unnamed.DrawableIds as IconRes
import unnamed.ResourceIds as IdRes
import unnamed.LayoutIds as LayoutRes
import unnamed.StringResourceIds

/**
 * Result screen after a signal check. Wording, image and buttons are each chosen from a separate
 * field of sharedDataViewModel.signalStatus, so any combination of the three can appear.
 */
class ExtenderSignalResultFragment : BaseBindingFragment<ExtenderSignalResultBinding>() {

    /**
     * Set to true only by the DEAD_ZONE_HANDLE wording and never reset in this class, so once set
     * it stays true for the life of the fragment instance, even if the view is rebuilt.
     */
    var deadZoneHandled : Boolean=false
    private val tag = "ExtenderSignalResultFragment"
    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewDataBinding {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return DataBindingUtil.inflate(inflater, LayoutRes.fragment_extender_signal_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindResultContent()
        bindClickListeners()
    }

    private fun bindResultContent() {
        // Only the wording is taken from this local; the image and button branches read
        // sharedDataViewModel.signalStatus again.
        val data = sharedDataViewModel.signalStatus

        val wordStyle = data.wording
        // A wording value outside these four falls to else and leaves whatever title and content
        // text the layout defines.
        when (wordStyle) {
            AppConfig.EXTENDER_ANALY_SIGN_WORD.GOOD -> {
                binding.txtSignalResultTitle.text = getString(StringResourceIds.signal_result_good_title)
                binding.txtSignalResultContent.text = getString(StringResourceIds.signal_result_good_content)
            }
            // Both poor wordings share one title and differ only in content: POOR_REPLACEMENT uses
            // signal_result_poor_move_content and POOR_OPTIMIZE_SIGN uses
            // signal_result_poor_content.
            AppConfig.EXTENDER_ANALY_SIGN_WORD.POOR_REPLACEMENT -> {
                binding.txtSignalResultTitle.text = getString(StringResourceIds.signal_result_poor_title)
                binding.txtSignalResultContent.text = getString(StringResourceIds.signal_result_poor_move_content)
            }
            AppConfig.EXTENDER_ANALY_SIGN_WORD.POOR_OPTIMIZE_SIGN -> {
                binding.txtSignalResultTitle.text = getString(StringResourceIds.signal_result_poor_title)
                binding.txtSignalResultContent.text = getString(StringResourceIds.signal_result_poor_content)
            }
            AppConfig.EXTENDER_ANALY_SIGN_WORD.DEAD_ZONE_HANDLE -> {
                binding.txtSignalResultTitle.text = getString(StringResourceIds.signal_result_dead_zone_handle_title)
                // Content is set to empty rather than left alone, so the layout's default text
                // cannot show under the dead-zone title.
                binding.txtSignalResultContent.text = ""
                deadZoneHandled = true
            }
            else -> {}
        }

        val imageStyle = sharedDataViewModel.signalStatus.image
        // An unlisted image value leaves the layout's status and device images as they are.
        when (imageStyle) {
            AppConfig.EXTENDER_ANALY_SIGN_IMG.GOOD -> {
                binding.imgSignalResultStatus.setImageResource(IconRes.initial_icon_signal_4)
            }
            AppConfig.EXTENDER_ANALY_SIGN_IMG.POOR -> {
                binding.imgSignalResultStatus.setImageResource(IconRes.initial_icon_signal_2)
            }
            // With no signal image, the status image is hidden, and the device image switches to the placement tips image with
            // its padding cleared.
            AppConfig.EXTENDER_ANALY_SIGN_IMG.NONE -> {
                binding.imgSignalResultStatus.visibility = View.GONE
                binding.imgSignalResultDevice.setImageResource(IconRes.ex_placement_tips)
                binding.imgSignalResultDevice.setPadding(0,0,0,0)
            }
            else -> {}
        }

        val btnStyle = sharedDataViewModel.signalStatus.btnStyle
        // Only FINISH changes the secondary button's visibility. PLACEMENT and TROUBLESHOOT just
        // relabel it, and an unlisted style leaves both buttons visible with their layout text.
        when (btnStyle) {
            AppConfig.EXTENDER_ANALY_SIGN_BTN_STYLE.FINISH -> {
                binding.btnSignalResultMain.text = getString(StringResourceIds.button_finish_installation)
                // FINISH has a single action, so the secondary button is hidden rather than relabelled.
                binding.btnSignalResultSecondary.visibility = View.GONE
            }
            AppConfig.EXTENDER_ANALY_SIGN_BTN_STYLE.PLACEMENT -> {
                binding.btnSignalResultMain.text = getString(StringResourceIds.button_move_device)
                binding.btnSignalResultSecondary.text = getString(StringResourceIds.button_finish_installation)
            }
            AppConfig.EXTENDER_ANALY_SIGN_BTN_STYLE.TROUBLESHOOT -> {
                binding.btnSignalResultMain.text = getString(StringResourceIds.button_troubleshoot)
                binding.btnSignalResultSecondary.text = getString(StringResourceIds.extender_tip_help_center)
            }
            else -> {}
        }

    }

    private fun bindClickListeners() {
        // Close goes home under every button style.
        binding.imgSignalResultClose.setOnClickListener { goHome() }
        binding.btnSignalResultMain.setOnClickListener { handleMainButton() }
        // Under FINISH the secondary button is gone, so this listener only fires under PLACEMENT,
        // TROUBLESHOOT or an unlisted style, and the last of these does nothing.
        binding.btnSignalResultSecondary.setOnClickListener { handlePlacementButton() }
    }

    private fun goHome() {
        findNavController().navigate(
            IdRes.action_navigation_extender_signal_result_to_navigation_home
        )
    }

    private fun handleMainButton() {
        val btnStyle = sharedDataViewModel.signalStatus.btnStyle
        when (btnStyle) {
            AppConfig.EXTENDER_ANALY_SIGN_BTN_STYLE.PLACEMENT -> {
                // The flag is written before navigating, so it is already in the shared view model
                // when the reposition tips screen opens. The other styles never write it.
                sharedDataViewModel.isDeadZoneHandled = deadZoneHandled
                findNavController().navigate(
                    IdRes.action_navigation_extender_signal_result_to_navigation_extender_reposition_tips
                )
            }
            AppConfig.EXTENDER_ANALY_SIGN_BTN_STYLE.TROUBLESHOOT -> {
                findNavController().navigate(
                    IdRes.action_navigation_extender_signal_result_to_navigation_extender_troubleshooting_tips
                )
            }
            // FINISH goes to the dead-zone handle screen, not home. Home is reached through close, or
            // through the secondary button under PLACEMENT.
            AppConfig.EXTENDER_ANALY_SIGN_BTN_STYLE.FINISH -> {
                findNavController().navigate(
                    IdRes.action_navigation_extender_signal_result_to_navigation_extender_dead_zone_handle
                )
            }
            else -> {}
        }
    }

    /**
     * Under PLACEMENT the secondary button is labelled finish installation and returns home; under
     * TROUBLESHOOT it is labelled help center and opens the community page.
     */
    private fun handlePlacementButton() {
        val btnStyle = sharedDataViewModel.signalStatus.btnStyle
        when (btnStyle) {
            AppConfig.EXTENDER_ANALY_SIGN_BTN_STYLE.PLACEMENT -> {
                findNavController().navigate(
                    IdRes.action_navigation_extender_signal_result_to_navigation_home
                )
            }
            AppConfig.EXTENDER_ANALY_SIGN_BTN_STYLE.TROUBLESHOOT -> AppUtil.openCommunity(requireActivity())
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs it again.
        logScreen(tag)
    }

}
