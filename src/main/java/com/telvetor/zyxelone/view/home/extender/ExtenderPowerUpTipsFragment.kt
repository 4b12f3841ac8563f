/*
 * Shows a slide pager of extender power-up tips and, from the slides' main action, checks whether
 * a known extender network is in range. onViewCreated wires the pager, the three page-indicator
 * icons and three LiveData observers, and onSlideButtonAction turns slide buttons into page moves
 * or navigation. The main action runs a chain: location permission, then a Wi-Fi scan, then a
 * match against ssidList, then viewModel.checkExtenderExist, whose answer arrives through
 * existLiveData and either navigates on or shows a not-ready dialog. ssidList is filled by one
 * observer and read by the scan receiver, and dialogButtonEvent tags each dialog so that
 * onPositive can tell which one answered.
 */
package com.telvetor.zyxelone.view.home.extender

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager

import com.telvetor.zyxelone.R
import unnamed.FragmentExtenderPowerUpTipsBinding
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.view.common.shareBottomDialog.ShareBottomDialogFragment
import com.telvetor.zyxelone.viewModel.home.extender.ExtenderPowerUpTipsViewModel

import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.DialogCallback
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission as RequestPermissionContract
import unnamed.TipPagerAdapter as SlidePagerAdapter
import unnamed.SlideViewModel

class ExtenderPowerUpTipsFragment : BaseBindingFragment<FragmentExtenderPowerUpTipsBinding>(), SlideViewModel, DialogCallback, ViewPager.OnPageChangeListener {
    private lateinit var viewModel: ExtenderPowerUpTipsViewModel
    private lateinit var pagerAdapter: SlidePagerAdapter
    /**
     * Copied from the adapter once in onViewCreated; it bounds the NEXT and SKIP moves and the
     * indicator loop.
     */
    private var pageCount = 0

    private val logTag: String = "ExtenderPowerUpTipsFragment"
    /**
     * Empty until ssidLiveData delivers, so a scan that finishes earlier matches nothing and leads
     * to the troubleshooting screen.
     */
    private var ssidList : ArrayList<String> = arrayListOf()
    /**
     * One icon per page position, indexed directly by updatePagingIndicator, so the pager must not
     * have more pages than icons.
     */
    private var pagingIcons = ArrayList<ImageView>()

    /**
     * Set just before a dialog is built and handed to it, so the dialog's button callback returns
     * the event that created it.
     */
    private var dialogButtonEvent = AppConfig.DIALOG_BUTTON_EVENT.NONE
    private lateinit var wifiManager: WifiManager
    /**
     * Replaced on every scan; resetWifiScan unregisters whichever receiver was built last.
     */
    private lateinit var wifiScanReceiver: BroadcastReceiver

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_extender_power_up_tips, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCommon()
        val viewModelFactory = AppViewModelFactory(requireActivity().application)
        // Scoped to this fragment, so its LiveData outlives view recreation but not the fragment
        // itself.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ExtenderPowerUpTipsViewModel::class.java)
        // Create the pager adapter with the required style and pass fragment context
        pagerAdapter = SlidePagerAdapter(AppConfig.SHARE_SLIDE_VIEW_PAGER_STYLE.EXTENDER_POWER_UP, this)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.addOnPageChangeListener(this)
        // Initialize paging indicator for total pages
        pageCount = pagerAdapter.count
        // The fragment can outlive its view, so the list is cleared before the new view's icons
        // are added, which keeps it at exactly three entries.
        pagingIcons.clear()
        pagingIcons.add(binding.pagingIcon1)
        pagingIcons.add(binding.pagingIcon2)
        pagingIcons.add(binding.pagingIcon3)
        //update view pager by slideState
        binding.viewPager.currentItem = sharedDataViewModel.currentStep

        // Both loads answer asynchronously through the LiveData observed below, not through return
        // values.
        viewModel.setNotificationMessage()
        viewModel.getCurrentSSIDList()
        viewModel.ssidLiveData.observe(viewLifecycleOwner, Observer {
            // Only content not already handled is used, so a value seen by an earlier view is not
            // applied again.
            it.getContentIfNotHandled()?.let { ssidListData ->
                this.ssidList = ssidListData as ArrayList<String>

            }
        })
        viewModel.resultLiveData.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { result ->
                hideLoading()
                when (result) {
                    is ApiResult.Success<*> -> AppLogger.debug(logTag,"ApiResult Success URL: ${result.url}")
                    is ApiResult.Error<*> -> {
                        AppLogger.error(logTag,"ApiResult Error, error code:${result.code}, error message:${result.message}")
                        // A message containing the localized timeout text, ignoring case, gets the
                        // timeout dialog; any other error shows its own message, or the generic
                        // error text when the message is null or empty.
                        if((!result.message.isNullOrEmpty()) && (result.message.contains(getString(R.string.timeout), ignoreCase = true))) {
                            showTimeoutDialog(Pair(getString(R.string.dialog_api_timeout_title), getString(R.string.dialog_api_error_content)))
                        }
                        else {
                            showErrorDialog(result.message?.takeIf { it.isNotEmpty() } ?: getString(R.string.dialog_api_error_content))
                        }
                    }
                }
            }
        })
        viewModel.existLiveData.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { isExtenderReady ->
                if(isExtenderReady) {
                    findNavController().navigate(R.id.action_navigation_extender_power_up_tips_to_navigation_extender_analyzing_signal)
                }
                else {
                    showExtenderNotReadyDialog()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        logScreen(logTag)
    }

    override fun onDestroyView() {
        // Runs before super so a receiver still waiting for scan results is dropped while the
        // activity is still reachable through requireActivity.
        resetWifiScan()
        super.onDestroyView()
    }

    override fun onNegative(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {
    }

    override fun onClose(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {
    }

    override fun onPositive(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT, returnValue: String) {
        // Only the permission-denied dialog acts on its positive button, by opening this app's
        // system details page where location access can be granted; every other event is ignored.
        if(dialogButtonEvent == AppConfig.DIALOG_BUTTON_EVENT.PERMISSION_DENIED) {            //allow settings
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", requireActivity().packageName, null)
            }
            startActivity(intent)
        }
    }

    /**
     * index is the page that raised the action. BACK from page 2 shows page 1, but BACK from page
     * 0 leaves for the find-best-location screen. NEXT from the last page does nothing: with
     * pageCount 3, index 2 gives 3, which is not below 3. SKIP jumps to the last page, CLOSE
     * leaves for reposition, and MAIN_ACTION starts the permission and scan chain.
     */
    override fun onSlideButtonAction(index: Int, action: AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION) {
        AppLogger.debug(logTag, "page index:$index, action:$action")
        when(action) {
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.BACK -> {
                if((index - 1) >= 0) binding.viewPager.currentItem = (index - 1)    //current page
                else {
                    findNavController().navigate(R.id.action_navigation_extender_power_up_tips_to_navigation_extender_find_best_location)
                }
            }
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.NEXT -> {
                val nexPageIndex = index + 1
                if(nexPageIndex < pageCount) binding.viewPager.currentItem = nexPageIndex
            }
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.SKIP -> {
                binding.viewPager.currentItem = (pageCount - 1)
            }
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.CLOSE -> {
                findNavController().navigate(R.id.action_navigation_extender_power_up_tips_to_navigation_extender_reposition)
            }
            AppConfig.SHARE_SLIDE_VIEW_PAGER_BTN_ACTION.MAIN_ACTION -> {
                checkLocationPermission()
            }
            else -> {}
        }
    }

    /**
     * Android returns Wi-Fi scan results only to apps holding fine location permission, so the
     * scan is gated on it.
     */
    private fun checkLocationPermission() {
        val permission = Manifest.permission.ACCESS_FINE_LOCATION

        if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            scanWifiNetworks()
        } else {
            permissionLauncher.launch(permission) // ask for the permission
        }
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started, not from inside a click handler.
     */
    private val permissionLauncher = registerForActivityResult(
        RequestPermissionContract()
    ) { isGranted: Boolean ->
        if (isGranted) {
            scanWifiNetworks()
        } else {
            AppLogger.debug(logTag, "permission denied")

            // handle denied
            dialogButtonEvent = AppConfig.DIALOG_BUTTON_EVENT.PERMISSION_DENIED
            val buttons = listOf(getString(R.string.button_open_settings))
            val dialog = ShareBottomDialogFragment.create(
                AppConfig.DIALOG_TYPE.STYLE_NORMAL,
                dialogTitle = getString(R.string.scan_target_wifi_permission_denied_title),
                dialogContent = getString(R.string.scan_target_wifi_permission_denied_content),
                dialogButtonContentArray = buttons,
                null,
                dialogButtonEvent = dialogButtonEvent,
                listener = this
            )
            dialog.show(parentFragmentManager, "ShareBottomSheetDialogFragment")
        }
    }

    private fun scanWifiNetworks() {
        AppLogger.debug(logTag, "scanWifiNetworks")
        // Any earlier receiver is removed first, so results from a repeated tap are handled by one
        // receiver only.
        resetWifiScan()
        wifiManager = requireContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
        // A new receiver is built on every scan. It is unregistered once a results broadcast
        // arrives, or by the next scan (resetWifiScan).
        wifiScanReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                AppLogger.debug(logTag, "ssidList: $ssidList")
                if (intent?.action == WifiManager.SCAN_RESULTS_AVAILABLE_ACTION) {
                    val scanResults = wifiManager.scanResults
                    // Takes the first scan result whose SSID is in ssidList. A match asks the view
                    // model whether the extender exists, while no match hides loading and goes to
                    // troubleshooting, and the receiver is unregistered on both branches.
                    val targetSsid = scanResults.find { ssidList.contains(it.SSID) }
                    if (targetSsid != null) {
                        AppLogger.debug(logTag, "targetSsid ssid: ${targetSsid.SSID}")
                        requireActivity().unregisterReceiver(wifiScanReceiver)
                        refreshViewModel()
                    } else {
                        AppLogger.debug(logTag, "target SSID not found")
                        hideLoading()
                        requireActivity().unregisterReceiver(wifiScanReceiver)
                        findNavController().navigate(R.id.action_navigation_extender_power_up_tips_to_navigation_extender_lost_connection_trouble_shooting)
                    }
                }
            }
        }

        val intentFilter = IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        // The receiver is registered before startScan so the results broadcast cannot arrive
        // unheard.
        requireActivity().registerReceiver(wifiScanReceiver, intentFilter)
        wifiManager.startScan()
    }
    /** Drops the receiver of an earlier scan whose results never came, so only one scan answers. */
    private fun resetWifiScan() {
        // Guards the case where no scan has run yet. The catch covers a receiver that already
        // unregistered itself when its results arrived.
        if (::wifiScanReceiver.isInitialized) {
            try {
                requireActivity().unregisterReceiver(wifiScanReceiver)
            } catch (e: IllegalArgumentException) {
                // already unregistered when its results came
            }
        }
    }

    private fun refreshViewModel() {
        viewModel.checkExtenderExist()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }
    override fun onPageSelected(position: Int) {
        updatePagingIndicator(position)
    }
    override fun onPageScrollStateChanged(state: Int) {
    }
    /**
     * Each position gets the selected drawable only when it equals currentIndex; for example,
     * position 1 marks icon 1 selected and icons 0 and 2 plain.
     */
    private fun updatePagingIndicator(currentIndex: Int) {
        for (i in 0 until pageCount) {
            pagingIcons[i].setImageResource(
                if (i == currentIndex) R.drawable.main_icon_paging_s else R.drawable.main_icon_paging
            )
        }
    }

    private fun showExtenderNotReadyDialog() {
        // onPositive takes no action for this event, so pressing Done leaves the user on this
        // page.
        dialogButtonEvent = AppConfig.DIALOG_BUTTON_EVENT.EXTENDER_NOT_READY
        val buttons = listOf(getString(R.string.button_done))
        val dialog = ShareBottomDialogFragment.create(
            AppConfig.DIALOG_TYPE.STYLE_NORMAL,
            dialogTitle = getString(R.string.extender_wait_connect_title),
            dialogContent = getString(R.string.extender_wait_connect_content),
            dialogButtonContentArray = buttons,
            null,
            dialogButtonEvent = dialogButtonEvent,
            listener = this
        )
        dialog.show(parentFragmentManager, "ShareBottomSheetDialogFragment")
    }
}
