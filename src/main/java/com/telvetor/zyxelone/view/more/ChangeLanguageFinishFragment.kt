/*
 * Confirmation screen shown after the app language has been applied. Both the confirm button and
 * the system back action use the same navigation action to the settings screen, so the user never
 * pops back to the language screen. On creation it clears the shared flag that makes the language
 * screen forward here.
 */
package com.telvetor.zyxelone.view.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import unnamed.BaseBindingFragment
import unnamed.FragmentChangeLanguageFinishBinding
import unnamed.LayoutIds
import unnamed.ResourceIds

class ChangeLanguageFinishFragment : BaseBindingFragment<FragmentChangeLanguageFinishBinding>() {
    private val tag = ChangeLanguageFinishFragment::class.java.simpleName

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_change_language_finish, container, false)
    }

    /**
     * Only btnConfirm has a branch; the action leads to the settings screen, not to the previous
     * entry.
     */
    private val clickListener = View.OnClickListener { view ->
        when (view) {
            binding.btnConfirm -> {
                findNavController().navigate(ResourceIds.action_navigation_change_language_finish_to_navigation_settings)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCommon()
        // The language screen's forward to this screen is done once this screen exists.
        sharedDataViewModel.isLanguageChangeFinished = false

        // The callback is enabled from the start and tied to viewLifecycleOwner, so it replaces
        // the default back behaviour only while this view exists. Without it, back would pop to
        // the language screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigate(ResourceIds.action_navigation_change_language_finish_to_navigation_settings)
                }
            })

        setClickListeners()
    }

    override fun onResume() {
        super.onResume()
        logScreen(tag)
    }

    private fun setClickListeners() {
        binding.btnConfirm.setOnClickListener(clickListener)
    }
}
