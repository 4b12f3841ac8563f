/*
 * Shows the Wi-Fi network topology as a zoomable tree and sends node taps and buttons to other
 * screens. Each resume shows the loading state and starts a chain of loads: a new device list
 * triggers end-device loading, the LAN list result triggers the topology request, and the topology
 * result fills the tree view and hides loading. Three other observers log API results and turn
 * failures into a timeout dialog or an error dialog. Touches on the tree go to a double-tap
 * detector, a pinch detector and the view itself. Both gestures share currentScale and the
 * animating lock through animateScale.
 */
package com.telvetor.zyxelone.view.network

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.view.common.shareBottomDialog.ShareBottomDialogFragment
import com.telvetor.zyxelone.viewModel.devices.DeviceListViewModel
import com.telvetor.zyxelone.viewModel.more.zyxeldevice.TelvetorDeviceListViewModel
import com.telvetor.zyxelone.viewModel.network.NetworkTopologyViewModel
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.DialogCallback
import unnamed.FragmentNetworkTopologyBinding
import unnamed.LayoutIds
import unnamed.NetworkNode
import unnamed.ResourceIds
import unnamed.StringResourceIds
import androidx.databinding.DataBindingUtil

/**
 * The three view model fields are set in onViewCreated, which must run before onResume, any
 * observer or any click reads them.
 */
class NetworkTopologyFragment : BaseBindingFragment<FragmentNetworkTopologyBinding>(), DialogCallback {

    lateinit var viewModel: NetworkTopologyViewModel
    lateinit var telvetorDeviceListViewModel: TelvetorDeviceListViewModel
    lateinit var deviceListViewModel: DeviceListViewModel

    private val tag: String = "NetworkTopologyFragment"
    /**
     * Placeholder root with id 0 until the first non-empty topology arrives; onWifiTopologyChanged
     * replaces it.
     */
    var rootNode: NetworkNode = NetworkNode(0)
    /**
     * A double tap sets this before it starts an animation, and the animation's end clears it. A
     * double tap during a running animation is therefore dropped.
     */
    private val animating = AtomicBoolean(false)
    /**
     * Zoom bounds and step. With these values currentScale is only ever 1.0 or 1.25.
     */
    private var minScale = 1.0f
    private var maxScale = 1.25f
    private var currentScale = 1.0f
    private var scaleStep = 0.25f
    /**
     * Last pinch factor from the scale detector; only whether it is above 1 is used.
     */
    private var zoomLevel = 1.0f
    /**
     * Event handed to the extend-network dialog; it stays NONE until that dialog has been shown
     * once.
     */
    var pendingDialogEvent = AppConfig.DIALOG_BUTTON_EVENT.NONE

    /**
     * Lazy because requireContext throws before the fragment is attached. Both detectors are first
     * built on the first touch of the tree.
     */
    private val gestureDetector by lazy {
        GestureDetector(this.requireContext(),
            DoubleTapListener()
        )
    }

    private val scaleGestureDetector by lazy {
        ScaleGestureDetector(this.requireContext(),
            ScaleListener()
        )
    }

    // --- Event handlers ---

    private fun onTopologyRefresh(handle: Handle<*>) {
        // Only the arrival of new LAN-list content matters here; its value is not read.
        handle.getContentIfNotHandled() ?: return
        viewModel.getWiFiTopologyInfo()
    }

    private fun onDeviceApiResult(handle: Handle<*>) {
        // Success is only logged. An error whose message contains the timeout text, in any letter
        // case, gets the timeout dialog and stops there. Any other error gets the error dialog.
        val apiResult = handle.getContentIfNotHandled() ?: return
        when (apiResult) {
            is ApiResult.Success<*> -> {
                AppLogger.debug(tag, "ApiResult Success URL: ${apiResult.url}")
            }
            is ApiResult.Error<*> -> {
                AppLogger.error(tag, "ApiResult Error, error code:${apiResult.code}, error message:${apiResult.message}")
                if (!apiResult.message.isNullOrEmpty() &&
                    apiResult.message.contains(getString(StringResourceIds.timeout), ignoreCase = true)
                ) {
                    val timeoutDialogData = Pair(
                        getString(StringResourceIds.dialog_api_timeout_title),
                        getString(StringResourceIds.dialog_api_error_content)
                    )
                    showTimeoutDialog(timeoutDialogData)
                    return
                }
                // The fallback text replaces a null or empty message.
                val errorMessage = apiResult.message?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content)
                showErrorDialog(errorMessage)
            }
        }
    }

    /**
     * Second step of the load chain. A new device list makes the device view model load end-device
     * info, and its LAN list result then reaches onTopologyRefresh.
     */
    private fun onDeviceListUpdated(handle: Handle<*>) {
        handle.getContentIfNotHandled() ?: return
        deviceListViewModel.loadEndDeviceInfo()
    }

    private fun onWifiTopologyChanged(handle: Handle<*>) {
        val topologyData = handle.getContentIfNotHandled()
        if (topologyData != null) {
            AppLogger.debug(tag, "wifi topology: $topologyData")

            // An empty string means there is no topology, so the tree is hidden with GONE. Loading
            // is hidden in both branches, but only when content arrived.
            if (topologyData != "") {
                rootNode = topologyData as NetworkNode
                // The tree view gets the new root before it is made visible.
                binding.topologyTreeView.setRootNode(rootNode)

                binding.topologyTreeView.visibility = View.VISIBLE
            } else {
                binding.topologyTreeView.visibility = View.GONE
            }
            hideLoading()
        }
    }

    private fun onNetworkApiResult(handle: Handle<*>) {
        // Same handling as onDeviceApiResult, applied to the topology request's result.
        val apiResult = handle.getContentIfNotHandled() ?: return
        when (apiResult) {
            is ApiResult.Success<*> -> {
                AppLogger.debug(tag, "ApiResult Success URL: ${apiResult.url}")
            }
            is ApiResult.Error<*> -> {
                AppLogger.error(tag, "ApiResult Error, error code:${apiResult.code}, error message:${apiResult.message}")
                if (!apiResult.message.isNullOrEmpty() &&
                    apiResult.message.contains(getString(StringResourceIds.timeout), ignoreCase = true)
                ) {
                    val timeoutDialogData = Pair(
                        getString(StringResourceIds.dialog_api_timeout_title),
                        getString(StringResourceIds.dialog_api_error_content)
                    )
                    showTimeoutDialog(timeoutDialogData)
                    return
                }
                val errorMessage = apiResult.message?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content)
                showErrorDialog(errorMessage)
            }
        }


    }

    private fun onExtenderApiResult(handle: Handle<*>) {
        // Same handling as onDeviceApiResult, applied to the device info list request's result.
        val apiResult = handle.getContentIfNotHandled() ?: return
        when (apiResult) {
            is ApiResult.Success<*> -> {
                AppLogger.debug(tag, "ApiResult Success URL: ${apiResult.url}")
            }
            is ApiResult.Error<*> -> {
                AppLogger.error(tag, "ApiResult Error, error code:${apiResult.code}, error message:${apiResult.message}")
                if (!apiResult.message.isNullOrEmpty() &&
                    apiResult.message.contains(getString(StringResourceIds.timeout), ignoreCase = true)
                ) {
                    val timeoutDialogData = Pair(
                        getString(StringResourceIds.dialog_api_timeout_title),
                        getString(StringResourceIds.dialog_api_error_content)
                    )
                    showTimeoutDialog(timeoutDialogData)
                    return
                }
                val errorMessage = apiResult.message?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content)
                showErrorDialog(errorMessage)
            }
        }



    }

    private fun openManualSetup() {
        // Reached directly from the extend button when there are fewer than three extenders, or
        // through the dialog's Proceed button otherwise.
        findNavController().navigate(ResourceIds.action_navigation_network_topology_navigation_extender_manual_setup_model)
    }

    // --- Android lifecycle ---

    override fun onDestroyView() {
        // The binding is released after the superclass teardown. Touch or observer code must not
        // read binding once the view is destroyed.
        super.onDestroyView()
        releaseViewResources()
    }

    /**
     * Runs the whole load chain again on every resume, so coming back from device details or
     * manual setup reloads the tree behind the loading state.
     */
    override fun onResume() {
        super.onResume()

        logScreen(tag)
        showLoading()
        initCommon()

        // First step of the chain; its results come back through the observers registered in
        // onViewCreated.
        telvetorDeviceListViewModel.getTelvetorDeviceInfoList()
    }

    private val clickListener = View.OnClickListener { v ->
        onButtonClick(v)
    }

    /**
     * Inflated with attachToRoot false, so the fragment's container adds the view itself.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding = DataBindingUtil.inflate<FragmentNetworkTopologyBinding>(
        inflater,
        LayoutIds.fragment_network_topology,
        container,
        false
    )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Bind the viewModels (via one shared Factory)
        val factory = AppViewModelFactory(requireActivity().application)

        // The fragment is the owner, so all three view models live as long as this fragment and
        // not as long as the activity.
        viewModel = ViewModelProvider(
            this,
            factory
        )
            .get(NetworkTopologyViewModel::class.java)

        telvetorDeviceListViewModel = ViewModelProvider(
            this,
            factory
        )
            .get(TelvetorDeviceListViewModel::class.java)

        deviceListViewModel = ViewModelProvider(
            this,
            factory
        )
            .get(DeviceListViewModel::class.java)

        // Lets the layout's binding expressions read the topology view model.
        binding.setViewModel(viewModel)

        // INVISIBLE keeps the tree's layout space while the first load runs; onWifiTopologyChanged
        // later makes it VISIBLE or GONE.
        binding.topologyTreeView.visibility = View.INVISIBLE

        // All observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again if the view is recreated.
        telvetorDeviceListViewModel.telvetorDeviceList.observe(viewLifecycleOwner) { handle ->
            onDeviceListUpdated(handle)
        }

        deviceListViewModel.lanList.observe(viewLifecycleOwner) { handle ->
            onTopologyRefresh(handle)
        }

        viewModel.topologyResult.observe(viewLifecycleOwner) { handle ->
            onWifiTopologyChanged(handle)
        }

        viewModel.topologyInfo.observe(viewLifecycleOwner) { handle ->
            onNetworkApiResult(handle)
        }

        telvetorDeviceListViewModel.apiResult.observe(viewLifecycleOwner) { handle ->
            onExtenderApiResult(handle)
        }

        deviceListViewModel.deviceList.observe(viewLifecycleOwner) { handle ->
            onDeviceApiResult(handle)
        }

        // Bind the click listeners
        bindClickListeners()



        // Every touch on the tree goes through onTopologyTouch, where zoom gestures and the view's
        // own handling share each event.
        binding.topologyTreeView.setOnTouchListener { v, event ->
            onTopologyTouch(v, event)
        }
        binding.topologyTreeView.setOnNodeClickListener(object : TopologyTreeView.OnNodeClickListener {
            override fun onNodeClick(node: NetworkNode) {

                AppLogger.debug(tag, "Node id: ${node.nodeID}")

                AppLogger.debug(tag, "Node Clicked: ${node.hostName}")
                // The selection is handed on through sharedDataViewModel. A non-empty curHostName
                // wins, so a node with curHostName empty and hostName set passes hostName as the
                // name.
                sharedDataViewModel.selectedDeviceIndex = node.nodeID
                sharedDataViewModel.selectedDeviceName = if (node.curHostName.isEmpty()) node.hostName else node.curHostName
                sharedDataViewModel.selectedModelName = node.modelName
                findNavController().navigate(ResourceIds.action_navigation_network_topology_to_navigation_telvetor_device_details)
            }
        })
    }

    private fun bindClickListeners() {
        binding.btnBack.setOnClickListener(clickListener)
        binding.btnNetwork.setOnClickListener(clickListener)
        binding.btnExtendNetwork.setOnClickListener(clickListener)
    }

    private fun onTopologyTouch(v: View, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        scaleGestureDetector.onTouchEvent(event)
        // All three receive every event. Returning true claims the gesture, so the later move and
        // up events keep arriving.
        binding.topologyTreeView.handleTouchEvent(event)
        return true
    }

    // --- DialogCallback implementation ---

    override fun onClose(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {
    }

    override fun onItemSelected(
        event: AppConfig.DIALOG_BUTTON_EVENT,
        result: Pair<String, String>
    ){
        // Forwards to the interface's own implementation, since this fragment adds nothing for
        // item selection.
        super<DialogCallback>.onItemSelected(event, result)
    }

    override fun onPositive(
        dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT,
        returnValue: String
    ) {}

    /**
     * The dialog's second button (Proceed) opens manual setup, whatever the event. The only
     * dialog shown here is the extend-network one.
     */
    override fun onNegative(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {
        openManualSetup()
    }

    private fun onButtonClick(
        view: View
    ) = when (view) {

        binding.btnBack -> /* navigate back */
            findNavController().navigateUp()

        binding.btnNetwork -> findNavController().navigate(ResourceIds.action_navigation_network_topology_to_navigation_network)

        // An extender count of 3 or more shows the warning dialog first, where Proceed leads to
        // manual setup. A count of 2 or fewer opens manual setup at once.
        binding.btnExtendNetwork -> {
            val deviceCount = viewModel.extenderCount
            if (deviceCount.get()!! >= 3) {
               showExtendNetworkDialog()
            } else {
                openManualSetup()
            }
        }
        else -> {} // unhandled
    }

    private fun showExtendNetworkDialog() {
        // This event is handed to the dialog as dialogButtonEvent and comes back in the DialogCallback
        // methods.
        pendingDialogEvent = AppConfig.DIALOG_BUTTON_EVENT.EXTEND_NETWORK_DIALOG
        // The fragment passes itself as the listener, so the button callbacks come back to
        // onNegative and the other DialogCallback methods here. The dialog is shown on the child
        // fragment manager.
        ShareBottomDialogFragment.create(
            dialogType = AppConfig.DIALOG_TYPE.STYLE_NORMAL,
            dialogTitle = getString(StringResourceIds.important),
            dialogContent = getString(StringResourceIds.extend_network_important_dialog_content),
            dialogButtonContentArray = listOf(
                getString(StringResourceIds.button_cancel),
                getString(StringResourceIds.button_proceed)
            ),
            null,
            dialogButtonEvent = pendingDialogEvent,
            listener = this,
        ).show(childFragmentManager, "ShareBottomSheetDialogFragment")
    }


    /**
     * Animates the tree's scaleX and scaleY from their current values to currentScale over 100 ms.
     * It then sets the same scale on the view right away, while the animation still runs.
     */
    private fun animateScale() {
        val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, currentScale)
        val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, currentScale)

        val scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.topologyTreeView, scaleX, scaleY)
        scaleAnimator.duration = 100L
        scaleAnimator.addListener(object : AnimatorListenerAdapter() {
            // The lock is cleared here even when a pinch started the animation.
            override fun onAnimationEnd(animation: Animator) {
                // Reset the lock when animation completes.
                animating.set(false)
            }
        })
        scaleAnimator.start()

        binding.topologyTreeView.setScale(currentScale)
    }

    /**
     * Double taps toggle the zoom. A single confirmed tap is taken but does nothing.
     */
    private inner class DoubleTapListener : GestureDetector.SimpleOnGestureListener() {

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // Single tap returns true
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Only proceed if no animation is in progress.
            if (animating.compareAndSet(false, true)) {
                // Toggle between max and min scale.
                currentScale = if (currentScale == maxScale) minScale else maxScale
                animateScale()
            }
            return true
        }
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        /**
         * Pinches do not check the animating lock, so each callback starts a new 100 ms animation
         * even while one is running.
         */
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomLevel = detector.scaleFactor

            // zoomLevel holds only this callback's pinch factor, so a pinch-out steps in and a
            // pinch-in steps out. Each
            // callback moves one whole step, so with min 1.0, max 1.25 and step 0.25 the scale
            // only ever lands on 1.0 or 1.25.
            currentScale = if (zoomLevel > 1f) {  // Zooming in
                (currentScale + scaleStep).coerceAtMost(maxScale)
            } else {  // Zooming out
                (currentScale - scaleStep).coerceAtLeast(minScale)
            }

            animateScale()

            return true
        }
    }
}
