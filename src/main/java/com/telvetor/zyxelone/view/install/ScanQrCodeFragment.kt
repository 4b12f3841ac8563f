/*
 * Runs the camera-based QR scan step of the install flow: it checks the camera permission, binds a
 * back-camera preview and an image analyser, and turns a detected Wi-Fi QR code into an
 * InstallInfo for the view model to check. Analyser results arrive on a single background
 * executor, and the shared scanned flag decides whether a frame is processed. It also decides
 * between the device check and the error dialog. The model type the view model reports drives
 * navigation to the 5G setup screen or a retry dialog. Bottom dialogs report back through the
 * DialogCallback methods, keyed by the event stored in pendingDialogEvent.
 */
package com.telvetor.zyxelone.view.install

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.common.Barcode
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.sharedPreferences.InstallInfo
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.view.common.BarCodeAndQRCodeAnalyser
import com.telvetor.zyxelone.view.common.shareBottomDialog.ShareBottomDialogFragment
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import unnamed.AnalyzingSignalStateViewModel
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.DialogCallback
import unnamed.DrawableIds
import unnamed.LoginScreenBindingBase as FragmentScanQrcodeBinding
import unnamed.ResourceIds
import unnamed.StringResourceIds
import androidx.databinding.DataBindingUtil
import unnamed.LayoutIds as LayoutRes

class ScanQrCodeFragment : BaseBindingFragment<FragmentScanQrcodeBinding>(),
    DialogCallback {
    val logTag: String = "ScanQrCodeFragment"

    /**
     * Set only after a grant through the launcher or when the user is sent to system settings, not
     * when the permission was already held; onResume uses it to restart the camera on return.
     */
    var cameraPermissionGranted: Boolean = false
    private lateinit var viewModel: AnalyzingSignalStateViewModel
    private lateinit var cameraInfo: CameraInfo
    /**
     * False means frames are still processed; true is set when a Wi-Fi code is read or an error
     * dialog is shown, which halts processing until a dialog callback or onResume clears it.
     */
    private val scanned = AtomicBoolean(false)
    private lateinit var cameraControl: CameraControl
    /**
     * Holds the event of the last dialog shown; the same value is handed to the dialog and comes
     * back in onPositive, onClose or onNegative to pick the branch.
     */
    private var pendingDialogEvent: AppConfig.DIALOG_BUTTON_EVENT = AppConfig.DIALOG_BUTTON_EVENT.NONE

    /**
     * A single thread runs the analyser, so only one frame's barcodes are handled at a time; it is
     * shut down in onDestroy.
     */
    private val executor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }
    private val cameraPermission = Manifest.permission.CAMERA
    private val manualSetupClickListener = View.OnClickListener {
        onManualSetupClicked(it)
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val permissionLauncher = registerForActivityResult(RequestPermission()) { isGranted: Boolean ->
        onPermissionResult(isGranted)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutRes.fragment_scan_qrcode, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initCommon()
        viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(
                requireActivity().application
            )
        ).get(AnalyzingSignalStateViewModel::class.java)

        binding.setViewModel(viewModel)

        // Each model type the view model reports after checkInstallInfo is routed to navigation or
        // the error dialog.
        viewModel.getModelType().observe(viewLifecycleOwner) {
            handleCheckResult(it)
        }

        setupClickListener()
        // Runs last so the view model and click listener exist before any camera callback or
        // dialog result can arrive.
        checkCameraPermission()

    }

    override fun onResume() {
        super.onResume()
        logScreen(logTag)
        // Clearing the flag here re-enables frame processing each time the screen returns to the
        // foreground.
        scanned.set(false)
        // Both checks are needed: the flag may have been set before the user actually granted the
        // permission in settings.
        if (cameraPermissionGranted && ContextCompat.checkSelfPermission(
                requireContext(),
                cameraPermission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startCamera()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the analyser thread; queued frames are not processed after this.
        executor.shutdown()
    }



    override fun onItemSelected(event: AppConfig.DIALOG_BUTTON_EVENT, pair: Pair<String, String>) {
        super.onItemSelected(event, pair)
    }

    override fun onPositive(
        dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT,
        returnValue: String
    ) {
        AppLogger.info(logTag, "dialog positive button click dialogButtonEvent:${dialogButtonEvent}")

        // SCAN_QRCODE_ERROR is the Retry button, which resumes scanning; PERMISSION_DENIED opens
        // this app's system settings page.
        when (dialogButtonEvent) {
            AppConfig.DIALOG_BUTTON_EVENT.SCAN_QRCODE_ERROR -> {
                scanned.set(false)
            }
            AppConfig.DIALOG_BUTTON_EVENT.PERMISSION_DENIED -> {
                // Set before leaving so onResume, on return, checks the real permission and starts
                // the camera if it was granted.
                cameraPermissionGranted = true
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", requireActivity().packageName, null)
                intent.data = uri
                startActivity(intent)
            }
            AppConfig.DIALOG_BUTTON_EVENT.EXPLAIN_CAMERA_PERMISSION -> {
                permissionLauncher.launch(cameraPermission)
            }
            else -> Unit
        }
    }

    override fun onClose(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {
        // Closing the explanation dialog still requests the permission; closing any other dialog
        // resumes scanning.
        when (dialogButtonEvent) {
            AppConfig.DIALOG_BUTTON_EVENT.EXPLAIN_CAMERA_PERMISSION -> {
                permissionLauncher.launch(cameraPermission)
            }
            else -> {
                scanned.set(false)
            }
        }
    }

    override fun onNegative(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {
        // For the error and denied dialogs the second button is "set up manually", which leads to
        // the manual setup screen.
        when (dialogButtonEvent) {
            AppConfig.DIALOG_BUTTON_EVENT.EXPLAIN_CAMERA_PERMISSION -> {
                permissionLauncher.launch(cameraPermission)
            }
            else -> {
                findNavController()
                    .navigate(ResourceIds.action_navigation_scan_qrcode_to_navigation_manual_setup_model)
            }
        }
    }

    private fun onManualSetupClicked(view: View) {
        if (view == binding.btnManualLogin) {
            findNavController()
                .navigate(ResourceIds.action_navigation_scan_qrcode_to_navigation_manual_setup_model)
        }
    }

    /**
     * Picks the nearer of 4:3 and 16:9 using long side over short side. Example: 1080x2340 gives
     * 2.167, which is 0.389 from 16:9 and 0.833 from 4:3, so 16:9; 1200x1600 gives 1.333, so 4:3.
     */
    private fun chooseAspectRatio(width: Int, height: Int): Int {
        val previewRatio = max(width, height).toDouble() / min(width, height)
        if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            return AspectRatio.RATIO_4_3
        }
        return AspectRatio.RATIO_16_9
    }

    private fun initializeAnalyzer(screenAspectRatio: Int, rotation: Int): UseCase {
        return ImageAnalysis.Builder()
            .setTargetAspectRatio(screenAspectRatio)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .setTargetRotation(rotation).build().apply {
                // compareAndSet(false, false) leaves the flag unchanged and succeeds only while it
                // is false, so frames arriving after a scan or during a dialog are dropped.
                setAnalyzer(executor, BarCodeAndQRCodeAnalyser { barcodes ->
                    if (scanned.compareAndSet(false, false)) {
                        processBarcodes(barcodes)
                    }
                })
            }
    }

    private fun bindCamera(
        cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
        aspectRatio: Int,
        rotation: Int,
        qrFragment: ScanQrCodeFragment,
        cameraSelector: CameraSelector
    ) {
        // The listener runs after the future completes, so get() returns without blocking.
        val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
        val preview = Preview.Builder()
            .setTargetAspectRatio(aspectRatio)
            .setTargetRotation(rotation).build()

        preview.setSurfaceProvider(binding.previewView.surfaceProvider)

        val textBarcodeAnalyzer: UseCase = qrFragment
            .initializeAnalyzer(aspectRatio, rotation)

        // Clearing earlier bindings keeps a second startCamera call, such as from onResume, from
        // stacking another preview and analyser.
        cameraProvider.unbindAll()

        try {
            val camera = cameraProvider.bindToLifecycle(
                qrFragment,
                cameraSelector,
                preview,
                textBarcodeAnalyzer
            )

            cameraControl = camera.cameraControl
            cameraInfo = camera.cameraInfo

            // Linear zoom runs from 0 to 1, so 0.5 sets zoom halfway between the minimum and
            // maximum.
            cameraControl.setLinearZoom(0.5F)
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.error(logTag, "Use case binding failed : ${e}")
        }
    }

    private fun startCamera() {
        AppLogger.info(logTag, "startCamera")

        // Reading previewView.display needs the view attached to a window, which is why
        // checkCameraPermission posts this call.
        val metrics = DisplayMetrics().also { binding.previewView.display.getMetrics(it) }
        val screenAspectRatio = chooseAspectRatio(metrics.widthPixels, metrics.heightPixels)

        val rotation = binding.previewView.display.rotation
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()

        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        // Binding runs on the main thread once the provider is ready, since bindToLifecycle must
        // be called from the main thread.
        cameraProviderFuture.addListener(
            {
                bindCamera(cameraProviderFuture, screenAspectRatio, rotation, this, cameraSelector)
            },
            ContextCompat.getMainExecutor(requireContext())
        )

    }

    private fun checkCameraPermission() {
        when {
            ContextCompat.checkSelfPermission(requireContext(), cameraPermission) ==
                    PackageManager.PERMISSION_GRANTED -> {
                // Posting defers startCamera until the preview view is laid out and attached.
                binding.previewView.post { startCamera() }
            }

            else -> {
                showCameraPermissionExplanation()
            }
        }
    }


    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            cameraPermissionGranted = true
            // A fresh grant starts the camera directly; the view exists because the request came
            // from a dialog on this screen.
            startCamera()
        } else {
            AppLogger.info(logTag, "permission denied")
            // This dialog's first button opens settings (onPositive) and its second goes to manual
            // setup (onNegative).
            pendingDialogEvent = AppConfig.DIALOG_BUTTON_EVENT.PERMISSION_DENIED
            ShareBottomDialogFragment.create(
                dialogType = AppConfig.DIALOG_TYPE.STYLE_NORMAL,
                dialogTitle = getString(StringResourceIds.scan_the_qr_code_permission_denied_title),
                dialogContent = getString(StringResourceIds.scan_the_qr_code_permission_denied_content),
                dialogButtonContentArray = listOf(
                    getString(StringResourceIds.button_open_settings),
                    getString(StringResourceIds.button_set_up_manually)
                ),
                dialogImage = null,
                dialogButtonEvent = pendingDialogEvent,
                listener = this
            ).show(parentFragmentManager,"ShareBottomSheetDialogFragment")
        }
    }

    private fun handleCheckResult(handle: Handle<String>) {
        // Content already consumed gives null, so a re-delivered result after rotation or return
        // does not navigate twice.
        val apiResult = handle.getContentIfNotHandled() ?: return

        // Values other than the three listed are ignored and leave the flag as it is.
        when (apiResult) {
            "MPRO", "AIR" -> {
                findNavController()
                    .navigate(ResourceIds.action_navigation_scan_qrcode_to_navigation_setup_5g_network)
            }
            "OTHERS" -> {
                showScanErrorDialog()
            }
        }
    }

    private fun setupClickListener() {
        binding.btnManualLogin.setOnClickListener(manualSetupClickListener)
    }

    private fun showScanErrorDialog() {
        // Stops frame processing while the dialog is up; Retry or close clears the flag again.
        scanned.set(true)
        pendingDialogEvent = AppConfig.DIALOG_BUTTON_EVENT.SCAN_QRCODE_ERROR
        ShareBottomDialogFragment.create(
            dialogType = AppConfig.DIALOG_TYPE.STYLE_NORMAL,
            dialogTitle = getString(StringResourceIds.scan_the_qr_code_error_title),
            dialogContent = getString(StringResourceIds.scan_the_qr_code_error_content),
            dialogButtonContentArray = listOf(
                getString(StringResourceIds.button_retry),
                getString(StringResourceIds.button_set_up_manually)
            ),
            dialogImage = null,
            dialogButtonEvent = pendingDialogEvent,
            listener = this
        ).show(parentFragmentManager, "ShareBottomSheetDialogFragment")
    }

    private fun showScanErrorWithImage() {
        scanned.set(true)
        pendingDialogEvent = AppConfig.DIALOG_BUTTON_EVENT.SCAN_QRCODE_ERROR
        ShareBottomDialogFragment.create(
            dialogType = AppConfig.DIALOG_TYPE.STYLE_SHOW_IMAGE,
            dialogTitle = getString(StringResourceIds.scan_the_qr_code_error_title),
            dialogContent = getString(StringResourceIds.scan_the_qr_code_error_content),
            dialogButtonContentArray = listOf(
                getString(StringResourceIds.button_retry),
                getString(StringResourceIds.button_set_up_manually)
            ),
            dialogImage = DrawableIds.baseline_qr_code,
            dialogButtonEvent = pendingDialogEvent,
            listener = this
        ).show(parentFragmentManager,"ShareBottomSheetDialogFragment")
    }

    private fun showCameraPermissionExplanation() {
        pendingDialogEvent = AppConfig.DIALOG_BUTTON_EVENT.EXPLAIN_CAMERA_PERMISSION
        ShareBottomDialogFragment.create(
            dialogType = AppConfig.DIALOG_TYPE.STYLE_NORMAL,
            dialogTitle = getString(StringResourceIds.explain_camera_permission_title),
            dialogContent = getString(StringResourceIds.explain_camera_permission_content),
            dialogButtonContentArray = listOf(getString(StringResourceIds.button_ok)),
            dialogImage = null,
            dialogButtonEvent = pendingDialogEvent,
            listener = this
        ).show(parentFragmentManager,"ShareBottomSheetDialogFragment")
    }

    /**
     * Runs on the analyser thread. The flag here is true only when processBarcodes found a Wi-Fi
     * type code.
     */
    private fun checkScanResult(installInfo: InstallInfo) {
        AppLogger.info(logTag, "checkScanResult :${scanned.get()}")
        AppLogger.info(logTag, "checkScanResult installInfo received")
        // Check if scanning atomic is true
        if (scanned.get() ) {
            // The result comes back through getModelType and is handled in handleCheckResult.
            viewModel.checkInstallInfo(installInfo)
        } else {
            // Any frame without a Wi-Fi code, including an empty list or a non-QR format, shows
            // the error dialog with the QR image.
            showScanErrorWithImage()
        }
    }

    private fun processBarcodes(barcodes: List<Barcode>) {
        // Stays default-constructed when no QR code is found; checkScanResult then goes to the
        // error branch.
        var installInfo = InstallInfo()
        var ssid: String
        var ssidPwd: String
        var username: String
        var password: String
        var model: String

        if (barcodes.isNotEmpty()) {
            AppLogger.info(logTag, "QR code Detected")
            // only QR codes are parsed
            val barcodeFormat = barcodes[0].format
            // Only the first barcode's format is checked; the others in the list are parsed
            // whatever their format.
            if (barcodeFormat == Barcode.FORMAT_QR_CODE) {
                // installInfo is replaced on each pass, so with several codes in one frame the
                // last one wins.
                barcodes.forEach { barcode ->
                    var valueType = barcode.valueType

                    when (valueType) {
                        Barcode.TYPE_WIFI -> {
                            ssid = "${barcode.wifi!!.ssid}"
                            ssidPwd = "${barcode.wifi!!.password}"

                            // Marks a usable scan, which stops further frames and sends
                            // checkScanResult to the view model branch.
                            scanned.set(true)
                        }

                        else -> {
                            // Non-Wi-Fi codes still go through the field regexes below, but leave
                            // the flag unchanged.
                            ssid = ""
                            ssidPwd = ""
                        }
                    }
                    // Each pattern takes the first text between the key and the next semicolon.
                    // Example: raw "USERNAME:admin;PASSWORD:pw1;" gives username "admin" and
                    // password "pw1". A missing key or null raw value gives "".
                    username = barcode.rawValue?.let { "USERNAME:([^;]+);".toRegex().find(it) }?.groupValues?.get(1)
                        ?: ""
                    password = barcode.rawValue?.let { "PASSWORD:([^;]+);".toRegex().find(it) }?.groupValues?.get(
                        1
                    ) ?: ""
                    model = barcode.rawValue?.let { "MODEL:([^;]+);".toRegex().find(it) }?.groupValues?.get(1) ?: ""
                    installInfo = InstallInfo(username,password,ssid, ssidPwd, model)
                }
            }
        }
        // Called for every analysed frame that passes the flag check, even with an empty list.
        checkScanResult(installInfo)
    }



    /**
     * Reference ratios compared in chooseAspectRatio: 1.333 and 1.778.
     */
    companion object {
        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0
    }

}
