/*
 * Drives the home screen: it wires a HomeViewModel into the layout binding and observes the view
 * model's LiveData streams. Each stream becomes UI work, such as binding click listeners,
 * switching the bottom buttons, hiding the loading state or opening a bottom-sheet dialog. While
 * the fragment is resumed, a Timer asks the view model for home info every five seconds, and
 * polling pauses when an API error arrives or a new-extender dialog opens. Each dialog gets this
 * fragment as listener and a DIALOG_BUTTON_EVENT tag, and the DialogCallback methods switch on
 * that tag to navigate, restart polling or share Wi-Fi details. Sharing runs in steps: pick a
 * network from a list, see a QR code written to the cache directory, then send name and password
 * as plain text through the system chooser.
 */
package com.telvetor.zyxelone.view.home

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.R
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.air.AirCellWanSIMInfoObject
import com.telvetor.zyxelone.model.data.common.NewExtenderFoundInfo
import com.telvetor.zyxelone.model.data.common.WiFiInfo
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.util.AppUtil
import com.telvetor.zyxelone.view.common.shareBottomDialog.ShareBottomDialogFragment
import com.telvetor.zyxelone.viewModel.home.HomeViewModel
import java.io.File
import java.io.FileOutputStream
import java.util.Timer
import java.util.TimerTask
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.DialogCallback
import unnamed.HomeFragmentBinding

/**
 * Implements DialogCallback so that every bottom sheet it opens reports its button taps back to
 * the methods below.
 */
class HomeFragment : BaseBindingFragment<HomeFragmentBinding>(), DialogCallback {
    private val logTag = "HomeFragment"
    /**
     * Created in onViewCreated; as a lateinit property, any read before that throws.
     */
    lateinit var viewModel: HomeViewModel
    private lateinit var navController: NavController
    /**
     * Last Wi-Fi info from the view model; it is handed to the share list dialog and supplies the
     * fallback MainWifiSsid24G name.
     */
    private var wifiInfo = WiFiInfo()

    /**
     * Replaced on every start, because a cancelled Timer cannot schedule new tasks.
     */
    private var homeInfoTimer = Timer()
    /**
     * Model type text from the view model; it stays empty until modelTypeLiveData delivers a
     * value, and onButtonClick reacts only to "AIR" and "MPRO".
     */
    private var deviceType = ""
    /**
     * The first value is sent as the network name and the second as the password when shared as
     * text.
     */
    private lateinit var shareWifiInfo: Pair<String, String>
    /**
     * Tag of the dialog opened most recently; each show method sets it and passes it on, while the
     * callbacks switch on the tag the dialog hands back, not on this field.
     */
    var dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT = AppConfig.DIALOG_BUTTON_EVENT.NONE
    /**
     * Starts as an empty object; an empty USIM_Status sends the action buttons straight to the
     * install flow.
     */
    private var simInfo = AirCellWanSIMInfoObject()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) : HomeFragmentBinding {
        // attachToRoot is false because the fragment machinery adds the returned root view to the
        // container itself.
        return DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_home,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCommon()
        val application = requireActivity().application
        val factory = AppViewModelFactory(application)
        // Scoped to this fragment, so it survives configuration changes; it must exist before the
        // binding and the observers below use it.
        viewModel = ViewModelProvider(this, factory)[HomeViewModel::class.java]
        binding.homeViewModel = viewModel
        binding.sharedViewModel = sharedViewModel
        // Lets data-binding expressions follow LiveData only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        navController = findNavController()
        viewModel.setAnalySignalPoorAction(AppConfig.ANALY_SIGN_POOR_ACT.FIRST_TIME)
        // The answer arrives through modelTypeLiveData, and only then are the click listeners
        // bound.
        viewModel.getModelType()
        observeViewModel()
        AppLogger.log(logTag, "sharedDataViewModel.shouldShowWifiChangeDialog:${sharedDataViewModel.shouldShowWifiChangeDialog.get()}")
        AppLogger.log(logTag, "sharedDataViewModel.isInMove5gModemFlow:${sharedDataViewModel.isInMove5gModemFlow.get()}")
        // compareAndSet consumes the flag, so one request shows the change-Wi-Fi dialog once even
        // if the view is created again.
        if (sharedDataViewModel.shouldShowWifiChangeDialog.compareAndSet(true, false)) {
            showChangeWifiDialog()
        }

        // The flag is consumed the same way, so the finish toast appears once per completed flow.
        if (sharedDataViewModel.isInMove5gModemFlow.compareAndSet(true, false)) {
            showToast(getString(R.string.compass_finish_toast))
        }
        sharedDataViewModel.isHomeLoaded = true
        sharedDataViewModel.isFirstLoad.set(false)
        sharedViewModel.loadControllerImage()
        // Loading stays up until connectedLiveData delivers true, an API error arrives, or the
        // user is sent to connection troubleshooting.
        showLoading()
    }

    override fun onResume() {
        super.onResume()
        logScreen(logTag)
        // Polling lives between onResume and onPause, so it stops while another screen or app is
        // in front.
        startHomeInfoPolling()
    }

    override fun onPause() {
        super.onPause()
        stopHomeInfoPolling()
    }

    override fun onItemSelected(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT, returnValue: Pair<String, String>) {
       // Shows the QR code for the chosen network, and keeps the pair so a later positive tap can
       // share it as text.
       showShareWifiQrCode(returnValue)
        shareWifiInfo = returnValue
    }

    override fun onPositive(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT, returnValue: String) {
        AppLogger.log(
            logTag, "onPositive dialogButtonEvent:${dialogButtonEvent}")
        // Dispatches on the tag the dialog returns; tags not listed here, such as SHARE_WIFI_LIST,
        // do nothing.
        when(dialogButtonEvent){
            AppConfig.DIALOG_BUTTON_EVENT.NEW_EXTENDER_FOUND -> {
                // Polling stays stopped from onNewExtenderFound while the user sets up the
                // extender; onResume starts it again on return.
                viewModel.setFirstDeviceFound(false)
                findNavController().navigate(R.id.action_navigation_home_to_navigation_extender_name_mesh)
            }
            AppConfig.DIALOG_BUTTON_EVENT.SHOW_CHANGE_WIFI_DIALOG ->
                findNavController().navigate(R.id.action_navigation_home_to_navigation_network)
            AppConfig.DIALOG_BUTTON_EVENT.NO_CONNECT_TROUBLESHOOT ->
                navigateToConnectFailTroubleshooting()
            AppConfig.DIALOG_BUTTON_EVENT.NO_SIM_CARD,
            AppConfig.DIALOG_BUTTON_EVENT.UNLOCK_SIM_CARD ->
                findNavController().navigate(R.id.action_navigation_home_to_navigation_unlock_sim_troubleshooting)
            // Uses the pair saved in onItemSelected. It is only set once a network was picked from the
            // share list.
            AppConfig.DIALOG_BUTTON_EVENT.SHARE_WIFI_QRCODE ->
                shareWifi(shareWifiInfo.first, shareWifiInfo.second)
            else -> {}
        }
    }

    override fun onNegative(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {
        AppLogger.log(
        logTag, "onNegative dialogType:${dialogButtonEvent}")
        when(dialogButtonEvent){
            AppConfig.DIALOG_BUTTON_EVENT.NEW_EXTENDER_FOUND->{
                viewModel.setFirstDeviceFound(false)
                // Polling was stopped when the new-extender dialog opened, so declining setup must
                // restart it.
                startHomeInfoPolling()
            }
            AppConfig.DIALOG_BUTTON_EVENT.EXTEND_NETWORK_DIALOG -> navigateToManualSetup()
            else -> {
            }
        }
    }

    override fun onClose(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {
        AppLogger.log(logTag, "onClose dialogType:${dialogButtonEvent}")
        when(dialogButtonEvent) {
            AppConfig.DIALOG_BUTTON_EVENT.NEW_EXTENDER_FOUND -> {
                viewModel.setFirstDeviceFound(false)
                // Closing the new-extender dialog restarts polling for the same reason as the
                // negative button.
                startHomeInfoPolling()
            }
            else -> {}
        }
    }

    /**
     * Every observer uses viewLifecycleOwner, so observers are removed with the view and added
     * again for a new view.
     */
    private fun observeViewModel() {
        viewModel.modelTypeLiveData.observe(
            viewLifecycleOwner
        ) { event ->
            onDeviceTypeChanged(event)
        }
        viewModel.resultLiveData.observe(viewLifecycleOwner) { event ->
            onApiResult(event)
        }
        viewModel.wifiInfoLiveData.observe(viewLifecycleOwner) { event ->
            onWifiInfoChanged(event)
        }
        viewModel.simInfoLiveData.observe(viewLifecycleOwner) { event ->
            onSimInfoChanged(event)
        }
        viewModel.bottomBtnStyleLiveData.observe(viewLifecycleOwner) { event ->
            onBottomButtonStyleChanged(event)
        }
        viewModel.connectedLiveData.observe(viewLifecycleOwner) { event ->
            onDismissLoadingEvent(event)
        }
        viewModel.noInternetLiveData.observe(viewLifecycleOwner) { event ->
            onNoInternetEvent(event)
        }
        viewModel.newExtenderFoundLiveData.observe(viewLifecycleOwner) { event ->
            onNewExtenderFound(event)
        }
    }

    private fun onDeviceTypeChanged(event: Handle<String>){
        // Only a non-null result from getContentIfNotHandled stores the type and binds listeners;
        // until then this fragment sets no click handlers on those views.
        event.getContentIfNotHandled()?.let { type ->
            deviceType = type
            bindClickListeners()
        }
    }

    private fun onDismissLoadingEvent(event: Handle<Boolean?>){
        event.getContentIfNotHandled()?.let {
            // Only true hides the loading state; false and null leave it as it is.
            if (it)
            hideLoading()
        }
    }

    private fun onNoInternetEvent(event: Handle<Boolean?>){
        event.getContentIfNotHandled()?.let {
            // showNoInternetDialog also needs noInternetFlag to be set, so a true event alone does
            // not always show the dialog.
            if(it){
                showNoInternetDialog()
            }
        }
    }

    private fun onNewExtenderFound(event: Handle<NewExtenderFoundInfo?>){
        event.getContentIfNotHandled()?.let {
            // Polling stops while the dialog is open, and onNegative or onClose resume it.
            stopHomeInfoPolling()
            showNewExtenderDialog(it.mac, it.image)
        }
    }

    /**
     * Successes are only logged; errors hide loading, stop polling and pick a dialog, and polling
     * resumes only on the next onResume.
     */
    private fun onApiResult(event: Handle<*>) {
        event.getContentIfNotHandled()?.let { result ->
            when (result) {
                is ApiResult.Success<*> ->
                    AppLogger.log(logTag, "ApiResult Success URL: ${result.url}")
                is ApiResult.Error<*> -> {
                    hideLoading()

                    stopHomeInfoPolling()
                    AppLogger.logError(
                        logTag, "ApiResult Error, error code:${result.code}, error message:${result.message}"
                    )
                    when{
                        !result.message.isNullOrEmpty() ->{
                            result.message?.let {
                                // A case-insensitive substring match on the localized timeout text
                                // gets the fixed timeout dialog instead of the raw message.
                                if (it.contains(getString(R.string.timeout), ignoreCase = true)) {
                                    val dialogTitle = getString(R.string.dialog_api_timeout_title)
                                    val dialogContent = getString(R.string.dialog_api_error_content)
                                    showTimeoutDialog(Pair(dialogTitle, dialogContent))
                                } else {
                                    showErrorDialog(it)
                                }
                            }
                        }
                        else -> {
                            // A null message falls back to the generic error content.
                            result.message?.let { showErrorDialog(it) }
                                ?: showErrorDialog(getString(R.string.dialog_api_error_content))
                        }
                    }
                }
            }
        }
    }

    private fun onWifiInfoChanged(event: Handle<WiFiInfo?>) {
        event.getContentIfNotHandled()?.let { info ->
            wifiInfo = info
            // This is the default name, kept when the phone's own connection cannot be read.
            var ssid = wifiInfo.MainWifiSsid24G
            // Without fine location permission Android hides the connected SSID, so the model's
            // name is kept in that case.
            if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
                val wifiManager = context?.getSystemService(Context.WIFI_SERVICE) as WifiManager
                if (wifiManager.isWifiEnabled){
                    val ssidWithQuotes = wifiManager.connectionInfo.ssid
                    // Android reports the SSID wrapped in double quotes; the regex strips every
                    // run of quotes at either end, so the quoted "Home" becomes Home.
                    ssid = ssidWithQuotes.replace(Regex("^\"+|\"+$"), "")
                    AppLogger.log(logTag, "current connect SSID：$ssid")
                }
            }
            // Receives either the phone's current SSID or the model's name.
            viewModel.checkNecessaryInfo(ssid)
        }
    }

    private fun onSimInfoChanged(event: Handle<AirCellWanSIMInfoObject>){
        event.getContentIfNotHandled()?.let { info ->
            simInfo = info
        }
    }

    private fun onBottomButtonStyleChanged(event: Handle<AppConfig.HOME_BOTTOM_BTN_STYLE>){
        event.getContentIfNotHandled()?.let { style ->
            setBottomButtonStyle(style)
        }
    }

    /**
     * The single handler behind clickListener; it matches the tapped view against the binding's
     * views by identity.
     */
    private fun onButtonClick(view: View) {
        when(view){
            binding.nextButton -> showShareWifiList()
            binding.actionButton1, binding.actionButton2 -> {
                // Only AIR and MPRO react; any other type ignores taps on the action buttons.
                when(deviceType){
                    "AIR" ->
                        if(simInfo.USIM_Status.isNotEmpty()) {
                            when (simInfo.USIM_Status) {
                                "DEVST_SIM_ERR", "DEVST_SIM_PIN", "DEVST_SIM_PUK" -> {
                                    showUnlockSimDialog()
                                }
                                "DEVST_NO_SIM" -> {
                                    showNoSimCardDialog()
                                }
                                else -> {
                                    // Records this screen as the previous page before navigating.
                                    sharedDataViewModel.lastPageType = AppConfig.LastPageType.HomeFragment
                                    findNavController().navigate(R.id.action_navigation_home_to_navigation_install_move_5g_modem)
                                }
                            }
                        } else {
                            sharedDataViewModel.lastPageType = AppConfig.LastPageType.HomeFragment
                            findNavController().navigate(R.id.action_navigation_home_to_navigation_install_move_5g_modem)
                        }
                    "MPRO" -> findNavController().navigate(R.id.action_navigation_home_to_navigation_ethernet_troubleshooting)
                }
            }
            binding.icon2 -> findNavController().navigate(R.id.action_navigation_home_to_navigation_message)
            binding.cardLayout4 -> findNavController().navigate(R.id.action_navigation_home_to_navigation_network_topology)
            binding.headerLayout -> findNavController().navigate(R.id.action_navigation_home_to_navigation_device_list)
            else -> {}
        }
    }

    private fun navigateToManualSetup() {
        // Sets the extender signal analysis action to its first-time value before manual setup
        // opens.
        viewModel.setExtenderAnalySignalPoorAction(AppConfig.EXTENDER_ANALY_SIGN_POOR_ACT.FIRST_TIME)
        findNavController().navigate(R.id.action_navigation_home_to_navigation_extender_manual_setup_model)
    }

    private fun navigateToConnectFailTroubleshooting() {
        // Hides loading first, because this path is also reached from the no-internet dialog while
        // loading may still be showing.
        hideLoading()
        sharedDataViewModel.lastPageType = AppConfig.LastPageType.HomeFragment
        findNavController().navigate(R.id.action_navigation_home_to_navigation_connect_fail_troubleshooting)
    }

    private fun showShareWifiList(){
        // The list dialog reports the picked network through onItemSelected as a name and password
        // pair.
        dialogButtonEvent = AppConfig.DIALOG_BUTTON_EVENT.SHARE_WIFI_LIST
        ShareBottomDialogFragment.create(
            dialogType = AppConfig.DIALOG_TYPE.STYLE_SHARE_WIFI_LIST,
            dialogTitle = getString(R.string.network_share_wifi_title),
            dialogButtonContentArray = listOf(getString(R.string.button_more_options)),
            dialogButtonEvent = dialogButtonEvent,
            contentValue = wifiInfo,
            listener = this)
            .show(childFragmentManager, "ShareBottomSheetDialogFragment")
    }

    private fun showShareWifiQrCode(wifiInfo: Pair<String, String>){
        dialogButtonEvent =  AppConfig.DIALOG_BUTTON_EVENT.SHARE_WIFI_QRCODE
        try {
            val (bitmap, descriptionText) = createShareWifiContent(wifiInfo.first, wifiInfo.second)
            // Each share writes to the same cache file and overwrites the previous code; if the
            // bitmap is null, nothing is compressed and the truncated file stays empty.
            val file = File(context?.cacheDir, "wifi_qrcode.png")
            FileOutputStream(file).use { fos ->
                bitmap?.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            }
            val uri = Uri.fromFile(file)
            ShareBottomDialogFragment.create(
                dialogType = AppConfig.DIALOG_TYPE.STYLE_SHARE_SINGLE_WIFI_DIALOG,
                dialogTitle = getString(R.string.network_share_your_wifi_title),
                dialogContent = descriptionText,
                dialogButtonContentArray = listOf(getString(R.string.button_more_options), getString(R.string.button_cancel)),
                dialogImageUri = uri,
                dialogButtonEvent = dialogButtonEvent,
                listener = this)
                .show(childFragmentManager, "ShareBottomSheetDialogFragment")
        } catch (e: Exception) {
            // Any failure in building the bitmap, writing the file or showing the dialog only
            // prints the stack trace, and no dialog appears.
            e.printStackTrace()
        }
    }

    private fun shareWifi(ssid: String, pwd: String){
        AppLogger.log(logTag, "showShareDialog")
        // Shares as plain text through the system chooser; ssid and pwd fill the format string's
        // two placeholders in that order.
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        val shareContent = String.format(getString(R.string.network_share_wifi_info), ssid, pwd)
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent)
        startActivity(
            Intent.createChooser(
                shareIntent,
                getString(R.string.network_share_wifi_info)
            )
        )
    }

    private fun createShareWifiContent(ssid: String, pwd: String): Pair<Bitmap?, String> {
        // A password of 63 characters gets a real QR code; one of 64 or more gets the placeholder
        // image and an explanation instead of the network text.
        val bitmap = if(pwd.length < 64) {
            AppUtil.generateWifiQrCode(ssid, pwd)
        } else{
            AppUtil.createPlaceholderBitmap()
        }
        val descriptionText = if (pwd.length >= 64) {
            getString(R.string.network_share_wifi_type_password_too_length)
        } else {
            String.format(getString(R.string.network_share_your_wifi_content), ssid)
        }
        return Pair(bitmap, descriptionText)
    }

    private fun showNoInternetDialog(){
        // compareAndSet clears the shared flag, so repeated no-internet events show the dialog
        // once until the flag is set to true again.
        if(sharedDataViewModel.noInternetFlag.compareAndSet(true, false)) {
            dialogButtonEvent = AppConfig.DIALOG_BUTTON_EVENT.NO_CONNECT_TROUBLESHOOT
            val title = getString(R.string.home_no_internet_title)
            val desc = getString(R.string.home_no_internet_connection_content)
            ShareBottomDialogFragment.create(
                dialogType = AppConfig.DIALOG_TYPE.STYLE_SHOW_IMAGE,
                dialogImage = R.drawable.initial_icon_signal_0,
                dialogTitle = title,
                dialogContent = desc,
                dialogButtonContentArray = listOf(getString(R.string.home_troubleshoot)),
                dialogButtonEvent = dialogButtonEvent,
                listener = this)
                .show(childFragmentManager, "ShareBottomSheetDialogFragment")
        }
    }

    /**
     * Opened by the mesh button once there are three or more extenders; its negative callback
     * leads to manual setup.
     */
    private fun showExtendNetworkDialog(){
        dialogButtonEvent = AppConfig.DIALOG_BUTTON_EVENT.EXTEND_NETWORK_DIALOG
        ShareBottomDialogFragment.create(
            dialogType = AppConfig.DIALOG_TYPE.STYLE_NORMAL,
            dialogTitle = getString(R.string.important),
            dialogContent = getString(R.string.extend_network_important_dialog_content),
            dialogButtonContentArray = listOf(getString(R.string.button_cancel), getString(R.string.button_proceed)),
            dialogButtonEvent = dialogButtonEvent,
            listener = this)
            .show(childFragmentManager, "ShareBottomSheetDialogFragment")
    }

    /**
     * date is used as the dialog's image, and mac is placed into the message format string.
     */
    private fun showNewExtenderDialog(mac: String, date: Int){
        dialogButtonEvent = AppConfig.DIALOG_BUTTON_EVENT.NEW_EXTENDER_FOUND
        ShareBottomDialogFragment.create(
            dialogType = AppConfig.DIALOG_TYPE.STYLE_SHOW_IMAGE_WITH_MESSAGE,
            dialogTitle = getString(R.string.home_new_extender_title),
            dialogContent = getString(R.string.odido_agent),
            dialogImage = date,
            dialogMessage = String.format(getString(R.string.home_new_extender_mac), mac),
            dialogButtonContentArray = listOf(getString(R.string.button_set_up_device)),
            dialogButtonEvent = dialogButtonEvent,
            listener = this)
            .show(childFragmentManager, "ShareBottomSheetDialogFragment")
    }

    private fun showChangeWifiDialog(){
        dialogButtonEvent = AppConfig.DIALOG_BUTTON_EVENT.SHOW_CHANGE_WIFI_DIALOG
        ShareBottomDialogFragment.create(
            dialogType = AppConfig.DIALOG_TYPE.STYLE_NORMAL,
            dialogTitle = getString(R.string.update_wifi_dialog_title),
            dialogContent = getString(R.string.update_wifi_dialog_description),
            dialogButtonContentArray = listOf(getString(R.string.button_update), getString(R.string.button_cancel)),
            dialogButtonEvent = dialogButtonEvent,
            listener = this)
            .show(childFragmentManager, "ShareBottomSheetDialogFragment")
    }

    private fun showNoSimCardDialog(){
        // The positive callback for this tag opens SIM unlock troubleshooting, the same place the
        // unlock dialog leads.
        dialogButtonEvent = AppConfig.DIALOG_BUTTON_EVENT.NO_SIM_CARD
        ShareBottomDialogFragment.create(
            dialogType = AppConfig.DIALOG_TYPE.STYLE_NORMAL,
            dialogTitle = getString(R.string.home_no_sim_card_dialog_title),
            dialogContent = getString(R.string.home_no_sim_card_dialog_content),
            dialogButtonContentArray = listOf(getString(R.string.button_install_sim_card)),
            dialogButtonEvent = dialogButtonEvent,
            listener = this)
            .show(childFragmentManager, "ShareBottomSheetDialogFragment")
    }

    private fun showUnlockSimDialog(){
        // Opened for the DEVST_SIM_ERR, DEVST_SIM_PIN and DEVST_SIM_PUK statuses.
        dialogButtonEvent = AppConfig.DIALOG_BUTTON_EVENT.UNLOCK_SIM_CARD
        ShareBottomDialogFragment.create(
            dialogType = AppConfig.DIALOG_TYPE.STYLE_NORMAL,
            dialogTitle = getString(R.string.home_unlock_sim_card_dialog_title),
            dialogContent = getString(R.string.home_unlock_sim_card_dialog_content),
            dialogButtonContentArray = listOf(getString(R.string.install_tips_sim_title)),
            dialogButtonEvent = dialogButtonEvent,
            listener = this)
            .show(childFragmentManager, "ShareBottomSheetDialogFragment")
    }

    /**
     * Runs each time a model type arrives; the nextButton listener set here and the one set by
     * setBottomButtonStyle replace each other, and the one set last decides what a tap does.
     */
    private fun bindClickListeners(){
        binding.nextButton.setOnClickListener(clickListener)
        binding.actionButton1.setOnClickListener(clickListener)
        binding.actionButton2.setOnClickListener(clickListener)
        binding.icon2.setOnClickListener(clickListener)
        binding.cardLayout4.setOnClickListener(clickListener)
        binding.headerLayout.setOnClickListener(clickListener)
    }

    /**
     * Each style sets the back button's text and action and decides whether the next button shows
     * and what it does; unlisted styles change nothing.
     */
    private fun setBottomButtonStyle(style: AppConfig.HOME_BOTTOM_BTN_STYLE){
        when(style){
            AppConfig.HOME_BOTTOM_BTN_STYLE.HAS_MESH ->{
                binding.backButton.apply {
                    setText(R.string.home_mesh)
                    setOnClickListener {
                        // Example: with two extenders a tap opens manual setup directly, while
                        // with three or more the warning dialog comes first.
                        val extenderCount = viewModel.extenderCount.get()!!
                        if (extenderCount >= 3) {
                            showExtendNetworkDialog()
                        } else {
                            navigateToManualSetup()
                        }
                    }
                }
                binding.nextButton.apply{
                    visibility = View.VISIBLE
                    setText(R.string.home_share_wifi)
                    setOnClickListener { showShareWifiList() }
                }
            }
            AppConfig.HOME_BOTTOM_BTN_STYLE.NO_MESH -> {
                binding.backButton.apply {
                    setText(R.string.home_share_wifi)
                    setOnClickListener { showShareWifiList() }
                }
                // INVISIBLE keeps the button's space in the layout, so the back button does not
                // move.
                binding.nextButton.visibility = View.INVISIBLE
            }
            AppConfig.HOME_BOTTOM_BTN_STYLE.NO_INTERNET_NO_MESH -> {
                binding.backButton.apply {
                    setText(R.string.home_troubleshoot)
                    setOnClickListener { navigateToConnectFailTroubleshooting() }
                }
                binding.nextButton.visibility = View.INVISIBLE
            }
            AppConfig.HOME_BOTTOM_BTN_STYLE.NO_INTERNET_HAS_MESH -> {
                binding.backButton.apply {
                    setText(R.string.home_troubleshoot)
                    setOnClickListener { navigateToConnectFailTroubleshooting() }
                }
                binding.nextButton.apply{
                    visibility = View.VISIBLE
                    setText(R.string.button_extend_network)
                    setOnClickListener { findNavController().navigate(R.id.action_navigation_home_to_navigation_extender_manual_setup_model) }
                }
            }
            else -> {}
        }
    }

    /**
     * Cancels any running timer first, so two timers never poll at once; the task runs at once and
     * then every 5000 ms on the Timer's own background thread, not on the main thread.
     */
    private fun startHomeInfoPolling() {
        homeInfoTimer.cancel()
        homeInfoTimer = Timer()
        homeInfoTimer.schedule(object : TimerTask() {
            override fun run() {
                AppLogger.log(logTag, "getHomeInfo apis")
                viewModel.getHomeInfo()
            }
        }, 0, 5000)
    }

    private fun stopHomeInfoPolling() {
        AppLogger.log(logTag, "cancel getHomeInfo apis")
        // A cancelled Timer stays unusable, so startHomeInfoPolling builds a new one; repeating
        // cancel has no further effect.
        homeInfoTimer.cancel()
    }

    /**
     * Created with the instance; one shared listener sends every bound view to onButtonClick.
     */
    private val clickListener = View.OnClickListener { view ->
        onButtonClick(view)
    }
}
