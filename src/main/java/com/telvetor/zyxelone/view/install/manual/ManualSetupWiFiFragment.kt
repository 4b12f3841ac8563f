/*
 * Collects a Wi-Fi network name and password, merges them into an InstallInfo loaded from
 * ManualSetupWiFiViewModel, and saves it back through the view model. On view creation the
 * fragment observes two results and then asks the view model for the stored install info, which
 * replaces the fragment's installInfo when it arrives. Next is enabled only while both fields are
 * non-empty, and a true save result navigates to the 5G network setup screen.
 */
package com.telvetor.zyxelone.view.install.manual

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.sharedPreferences.InstallInfo
import com.telvetor.zyxelone.viewModel.install.manual.ManualSetupWiFiViewModel
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.BaseLayoutBinding
import unnamed.LayoutIds
import unnamed.ResourceIds

class ManualSetupWiFiFragment : BaseBindingFragment<BaseLayoutBinding>() {
    lateinit var viewModel: ManualSetupWiFiViewModel
    private var hasSsid = false
    private var hasPassword = false
    private val TAG: String = "ManualSetupWiFiFragment"
    /**
     * Starts as a fresh InstallInfo and is swapped for the loaded one by handleInstallInfo. If
     * next is pressed before that arrives, the SSID and password go into this default object.
     */
    var installInfo = InstallInfo()

    private val clickListener = View.OnClickListener {
        handleClick(it)
    }

    private fun handleClick(view: View) {
        when (view) {
            binding.imgFirst -> NavHostFragment.findNavController(this).navigateUp()
            binding.btnNext -> submitWifiSettings()
        }
    }

    private fun handleNavigationResult(handle: Handle<Boolean>) {
        // Null content returns early, and false content also stays on this screen.
        val shouldNavigate = handle.getContentIfNotHandled() ?: return
        if (shouldNavigate) {
            NavHostFragment.findNavController(this).navigate(ResourceIds.action_navigation_manual_setup_wifi_to_navigation_setup_5g_network)
        }
    }

    private fun handleInstallInfo(handle: Handle<InstallInfo>) {
        // Replaces the whole object, so any SSID or password written into the old object by
        // submitWifiSettings is dropped in favour of the loaded values.
        val info = handle.getContentIfNotHandled() ?: return
        installInfo = info
    }

    private fun submitWifiSettings() {
        // inputSecond supplies the SSID and inputFirst the password, the same pairing the watchers
        // use for hasSsid and hasPassword.
        installInfo.wifiSSID = binding.inputSecond.text.toString()
        installInfo.wifiPWD = binding.inputFirst.text.toString()
        viewModel.setInstallInfo(installInfo)
    }

    private fun bindClickListeners() {
        binding.btnNext.setOnClickListener(clickListener)
        binding.imgFirst.setOnClickListener(clickListener)
    }

    private fun addTextWatchers() {
        binding.inputSecond.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                hasSsid = s.toString().isNotEmpty()
                updateNextButtonState()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.inputFirst.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                hasPassword = s.toString().isNotEmpty()
                updateNextButtonState()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun updateNextButtonState() {
        binding.btnNext.isEnabled = hasSsid && hasPassword
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        logScreen(TAG)
        initCommon()
        // Reapplies the flags to the current button on each resume; with both flags false at
        // first, the button starts disabled.
        updateNextButtonState()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_manual_setup_wifi, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = AppViewModelFactory(requireActivity().application)
        viewModel = ViewModelProvider(this, factory)[ManualSetupWiFiViewModel::class.java]
        binding.viewModel = sharedViewModel

        hideLoading()
        viewModel.saveResultLiveData.observe(viewLifecycleOwner) { handleNavigationResult(it) }
        viewModel.installInfoLiveData.observe(viewLifecycleOwner) { handleInstallInfo(it) }
        // Requested after both observers are attached, so the loaded info and later save results
        // reach handlers bound to this view.
        viewModel.getInstallWiFiInfo()
        bindClickListeners()
        addTextWatchers()
    }
}
