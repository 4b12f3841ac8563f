/*
 * Shows a static screen with a back button and a download button, built from a data-binding layout
 * that the base class inflates through createBinding. Listeners are attached in onViewCreated and
 * the base class releases the view resources in onDestroyView. Back pops the navigation stack, and
 * download hands a store-listing URL to the system to open.
 */
package com.telvetor.zyxelone.view.more.parentalcontrol

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import unnamed.BaseBindingFragment
import unnamed.FragmentFSecureBinding as FSecureBinding
import unnamed.LayoutIds
import androidx.databinding.DataBindingUtil

class FSecureFragment : BaseBindingFragment<FSecureBinding>() {

    private val tag = "FSecureFragment"

    /**
     * One listener serves both buttons, and handleClick tells them apart by comparing the clicked
     * view with the binding's fields.
     */
    private val clickListener = View.OnClickListener { handleClick(it) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        DataBindingUtil.inflate(inflater, LayoutIds.fragment_f_secure, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseViewResources()
    }

    /**
     * The screen is logged and initCommon runs on every resume, not only the first time the
     * fragment is shown.
     */
    override fun onResume() {
        super.onResume()
        logScreen(tag)
        initCommon()
    }

    private fun setupClickListeners() {
        binding.backButton.setOnClickListener(clickListener)
        binding.downloadButton.setOnClickListener(clickListener)
    }

    private fun handleClick(v: View) {
        when (v) {
            binding.backButton -> {
                findNavController().navigateUp()
            }
            binding.downloadButton -> {
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.fsecure.sensesdk")
                // ACTION_VIEW with an https URI lets the system choose the app that opens the
                // listing, and the intent is started from the hosting activity.
                requireActivity().startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        }
    }
}
