/*
 * Shows a troubleshooting screen whose button texts and third-button visibility come from
 * sharedDataViewModel, and sends button taps to Wi-Fi settings or to other screens depending on
 * sharedDataViewModel.lastPageType. onViewCreated creates the view model, asks it to load the
 * model type and observes its LiveData. Each model-type value not yet handled is stored, the click
 * listeners are attached and the buttons are filled. When no contents were set, the defaults are
 * two texts with the third button hidden. onResume loads the model type again, so this setup can
 * run again whenever the screen resumes, and the system back action is ignored while the view
 * exists.
 */
package com.telvetor.zyxelone.view.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.util.AppUtil
import com.telvetor.zyxelone.viewModel.common.TroubleShootingViewModel
import kotlin.math.min
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.FragmentTroubleShootingBinding
import unnamed.LayoutIds
import unnamed.ResourceIds
import unnamed.StringResourceIds

class TroubleShootingFragment : BaseBindingFragment<FragmentTroubleShootingBinding>() {
    private val logTag = "TroubleShootingFragment"
    private lateinit var viewModel: TroubleShootingViewModel
    private var modelType = ""

    private val clickListener =
        View.OnClickListener { view ->
            onButtonClicked(view)
        }

    private fun onButtonClicked(view: View) {
        // Runs for the third button whatever lastPageType is; the when below is then skipped.
        if (view == binding.thirdButton) {
            findNavController().navigate(ResourceIds.action_navigation_trouble_shooting_to_navigation_scan_qrcode)
            return
        }

        // Coming from StartLoginFragment, the second button goes to the install countdown. From
        // anywhere else, the second button retries connecting.
        when (sharedDataViewModel.lastPageType) {
            AppConfig.LastPageType.StartLoginFragment -> {
                if (view == binding.firstButton) {
                    AppUtil.openWifiSettings(requireActivity())
                } else if (view == binding.secondButton) {
                    // Records this screen as the last page before moving to the countdown, so any
                    // later reader of lastPageType sees TroubleShootingFragment instead of
                    // StartLoginFragment.
                    sharedDataViewModel.lastPageType = AppConfig.LastPageType.TroubleShootingFragment
                    findNavController().navigate(ResourceIds.action_navigation_trouble_shooting_to_navigation_install_countdown)
                } else if (view == binding.thirdButton) {
                    findNavController().navigate(ResourceIds.action_navigation_trouble_shooting_to_navigation_connecting_to_device)
                }
            }

            else -> {
                if (view == binding.firstButton) {
                    AppUtil.openWifiSettings(requireActivity())
                } else if (view == binding.secondButton || view == binding.thirdButton) {
                    findNavController().navigate(ResourceIds.action_navigation_trouble_shooting_to_navigation_connecting_to_device)
                }
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        return DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_trouble_shooting,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val application = requireActivity().application
        val factory = AppViewModelFactory(application)

        viewModel = ViewModelProvider(this, factory)[TroubleShootingViewModel::class.java]
        viewModel.loadModelType()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so no
        // callback touches a binding that is gone.
        viewModel.liveData.observe(viewLifecycleOwner) { event ->
            onModelTypeObserved(event)
        }

        // back pressed handler
        val backButtonHandler = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                /*no-op*/
            }
        }

        // Tying the callback to viewLifecycleOwner unregisters it with the view, so back
        // navigation works again on other screens.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backButtonHandler)

        AppLogger.log(logTag, "sharedDataViewModel.lastVisitedPage: ${sharedDataViewModel.lastPageType}")
    }

    override fun onResume() {
        super.onResume()
        logScreen(logTag)

        viewModel.loadModelType()
    }

    private fun onModelTypeObserved(event: Handle<String>) {
        // Only a non-null result from getContentIfNotHandled runs the setup below, so a value
        // already consumed through this Handle is skipped.
        event.getContentIfNotHandled()?.let {
            AppLogger.log(logTag, "observe ModelType: $it")
            modelType = it

            initCommon()
            bindClickListeners()
            // Defaults are applied only when no earlier screen filled buttonContents; otherwise
            // both the texts and isThirdButtonVisible set elsewhere are kept.
            if (sharedDataViewModel.buttonContents.isEmpty()) {
                sharedDataViewModel.buttonContents =
                    arrayOf(
                        getString(StringResourceIds.button_goto_setting),
                        getString(StringResourceIds.troubleshooting_try_again)
                    )
                sharedDataViewModel.isThirdButtonVisible = false
            }

            updateButtons(sharedDataViewModel.buttonContents)
            // INVISIBLE rather than GONE keeps the third button's space in the layout.
            binding.thirdButton.visibility =
                if (!sharedDataViewModel.isThirdButtonVisible) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * @param buttonContentArray String array with the texts of the first two buttons.
     * A button with an entry is "VISIBLE" and shows its text,
     * a button without an entry is "GONE".
     */
    private fun updateButtons(buttonContentArray: Array<String>) {
        val buttons = arrayOf(
            binding.firstButton,
            binding.secondButton,
        )

        val arraySize = buttonContentArray.size

        // text update for index 0,1
        for (i in 0..min(arraySize, 2) - 1) {
            buttons[i].text = buttonContentArray[i]
            buttons[i].visibility = View.VISIBLE
        }

        // hide the buttons that have no entry
        for (i in arraySize..2 - 1) {
            buttons[i].visibility = View.GONE
        }
    }

    /**
     * setOnClickListener replaces any earlier listener, so running this on each model-type event
     * does not stack handlers.
     */
    private fun bindClickListeners() {
        binding.firstButton.setOnClickListener(clickListener)
        binding.secondButton.setOnClickListener(clickListener)
        binding.thirdButton.setOnClickListener(clickListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
