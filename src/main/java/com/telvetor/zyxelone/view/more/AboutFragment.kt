/*
 * Shows app information from AboutViewModel and opens two fixed web pages. After the common setup
 * and view model binding, onViewCreated asks the view model once for the app version. The click
 * listener either navigates back or passes one of the two addresses to openUrl.
 */
package com.telvetor.zyxelone.view.more

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.viewModel.more.AboutViewModel
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.FragmentAboutBinding
import unnamed.LayoutIds

class AboutFragment : BaseBindingFragment<FragmentAboutBinding>() {
    private val tag = AboutFragment::class.java.simpleName
    private lateinit var viewModel: AboutViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_about, container, false)
    }

    private val clickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            // Each branch matches the clicked view by equality with a binding view. Clicks from
            // any other view are ignored.
            when(view) {
                binding.imgBack -> {
                    findNavController().navigateUp()
                }
                
                binding.txtLicense -> {
                    openUrl("https://www.provider.example/voorwaarden")
                }
                
                binding.txtPrivacy -> {
                    openUrl("https://www.provider.example/privacy")
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCommon()

        viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(requireActivity().application)
        )[AboutViewModel::class.java]

        binding.viewModel = viewModel
        // The version is requested once per view creation, not on every resume.
        viewModel.getAppVersion()

        setClickListeners()
    }

    override fun onResume() {
        super.onResume()
        logScreen(tag)
    }

    private fun setClickListeners() {
        binding.imgBack.setOnClickListener(clickListener)
        binding.txtLicense.setOnClickListener(clickListener)
        binding.txtPrivacy.setOnClickListener(clickListener)
    }

    /**
     * Builds an implicit ACTION_VIEW intent, so the system chooses which installed app opens the
     * address.
     */
    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setData(Uri.parse(url))
        startActivity(intent)
    }
}
