/*
 * Runs the first screen a user sees when no controller is stored. It sets a default app language,
 * warns and stops on rooted phones, and otherwise walks through a queue of runtime permissions one
 * at a time. The walk moves in a loop: requestNextPermission shows an explanation dialog, any of
 * the dialog handlers launches the system prompt, and onPermissionResult polls the queue head and
 * calls requestNextPermission again. The scan and connect buttons also need fine location; without
 * it they show a dialog that leads to the app settings page. The language dialog sends its choice
 * back through onPositive into changeLanguage.
 */
package com.telvetor.zyxelone.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.os.LocaleListCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.telvetor.zyxelone.R
import com.telvetor.zyxelone.util.AppConfig.COMMON_DIALOG_TYPE
import com.telvetor.zyxelone.util.AppConfig.DIALOG_BUTTON_EVENT
import com.telvetor.zyxelone.util.AppConfig.DIALOG_TYPE
import com.telvetor.zyxelone.util.AppUtil
import com.telvetor.zyxelone.view.common.shareBottomDialog.ShareBottomDialogFragment
import java.util.LinkedList
import java.util.Locale
import java.util.Queue
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.Pair
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import unnamed.CommonMessageDialog
import unnamed.CommonDialogListener as DialogButtonListener
import unnamed.DialogCallback
import unnamed.FragmentWelcomeBinding
import unnamed.ProfileStateViewModel

/**
 * Serves as its own listener for both dialog kinds. ShareBottomDialogFragment reports back through
 * onPositive, onNegative, onClose and onItemSelected, and the root warning CommonMessageDialog
 * reports back through onConfirm.
 */
class WelcomeFragment : BaseBindingFragment<FragmentWelcomeBinding>(), DialogButtonListener,
    DialogCallback {
    private val TAG = "WelcomeFragment"
    private lateinit var viewModel: ProfileStateViewModel

    private var initialized = AtomicBoolean()
    /**
     * The head of the queue is the permission being handled now. It is removed only after it is
     * granted, skipped, or answered in the system prompt. Fine location must come before
     * background location, because the check for background location reads the fine location
     * grant. On API 33 and above the queue holds four entries, and otherwise three.
     */
    private val permissionQueue: Queue<String> = LinkedList<String>().apply {
        add(Manifest.permission.ACCESS_FINE_LOCATION)
        add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            add(Manifest.permission.POST_NOTIFICATIONS)
            add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }
    /**
     * Overwritten each time showChangeLanguageDialog runs, and passed to the dialog as the
     * preselected value; it is only ever "en" or "nl".
     */
    private var selectedLanguage: String = "nl"
    /**
     * Views are matched against the bound buttons by identity. Both navigation buttons check only
     * ACCESS_FINE_LOCATION, so a denied background, notification or storage permission does not
     * block them.
     */
    private val clickListener = View.OnClickListener { view ->
        when (view) {
            binding.btnScanQrCode -> {
                if (hasLocationPermission()) {
                    findNavController().navigate(R.id.action_navigation_welcome_to_navigation_scan_qrcode)
                } else {
                    showPermissionDialog(
                        getString(R.string.user_reject_location_permission_title),
                        getString(R.string.user_reject_fine_location_permission_content)
                    )
                }
            }

            binding.btnConnectDevice -> {
                if (hasLocationPermission()) {
                    findNavController().navigate(R.id.action_navigation_welcome_to_navigation_connecting_to_device)
                } else {
                    showPermissionDialog(
                        getString(R.string.user_reject_location_permission_title),
                        getString(R.string.user_reject_fine_location_permission_content)
                    )
                }
            }

            binding.btnChangeLanguage -> {
                showChangeLanguageDialog()
            }}
    }
    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed, which the Activity Result API requires. Every result goes to
     * onPermissionResult, which polls the queue head. This assumes the permission that was
     * launched is the current head.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(RequestPermission()) { isGranted ->
            onPermissionResult(isGranted)
        }
    /**
     * The tag is a language code such as "en" or "nl". The self-navigation runs only while welcome
     * is the current destination, because that action id starts from it.
     */
    private fun changeLanguage(language: String) {
        val args = LocaleListCompat.forLanguageTags(language)
        AppLogger.debug(TAG, "setting language: $language")
        AppCompatDelegate.setApplicationLocales(args)
        sharedViewModel.requestReset()
        val destination =NavHostFragment.findNavController(this).currentDestination
        if (destination != null && destination.id == R.id.navigation_welcome) {
            NavHostFragment.findNavController(this).navigate(R.id.action_navigation_welcome_to_navigation_welcome)
        }
    }

    /**
     * Only fine location counts here; the background permission is not checked.
     */
    private fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Each call does one of two things. It can show an explanation dialog and stop; the walk then
     * resumes through a dialog handler, the launcher and onPermissionResult. Or it can poll and
     * recurse, so the recursion is at most as deep as the queue, which holds four entries at most.
     * For example, on a first open with fine location granted and background location not granted,
     * fine location is polled and the background explanation is shown.
     */
    private fun requestNextPermission() {
        val firstOpenApp = viewModel.isFirstOpenApp
        AppLogger.debug(TAG, "Checking next permission firstOpenApp:${firstOpenApp}")
        if (permissionQueue.isNotEmpty()) {
            val permission = permissionQueue.peek()
            // A skipped background location is not put back into the queue, so it is not asked
            // again in this walk.
            if (permission == Manifest.permission.ACCESS_BACKGROUND_LOCATION && ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionQueue.poll()// ACCESS_BACKGROUND_LOCATION requires ACCESS_FINE_LOCATION to be granted
                requestNextPermission() // We don't need to request this permission until ACCESS_FINE_LOCATION is granted
            } else {
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        permission!!
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    AppLogger.debug(TAG, "Permission granted: $permission")
                    permissionQueue.poll()
                    requestNextPermission()
                } else {
                    AppLogger.debug(
                        TAG,
                        permission.toString() + " shouldShowRequestPermissionRationale: " + shouldShowRequestPermissionRationale(
                            permission
                        )
                    )
                    // Outside the first open, a permission is prompted only when the system says a
                    // rationale should be shown. Otherwise it is dropped from the queue without
                    // any prompt.
                    if (viewModel.isFirstOpenApp || shouldShowRequestPermissionRationale(permission)) {
                        handleShowExplainDialog(permission)
                    } else {
                        permissionQueue.poll()
                        requestNextPermission()
                    }
                }
            }
        } else {
            // isFirstOpenApp is cleared only here, after the whole queue has been used up. While
            // it stays true, every permission that is not yet granted gets its explanation dialog.
            AppLogger.debug(TAG, "All permissions checked")
            if (!hasLocationPermission())
                showPermissionDialog(getString(R.string.user_reject_location_permission_title),getString(R.string.user_reject_fine_location_permission_content))
            viewModel.isFirstOpenApp = false //init flag for first open app
        }
    }

    /**
     * Opens the system page for this app's details, addressed by a "package" URI built from the
     * activity's package name.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", requireActivity().packageName, null)
        }
        startActivity(intent)
    }

    /**
     * The head is polled whatever the answer. A denial therefore still moves the walk forward, so
     * each permission is prompted at most once per walk.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        val permission = permissionQueue.poll()
        if (isGranted) {
            AppLogger.debug(TAG, "Permission granted: $permission")
        } else {
            AppLogger.warning(TAG, "Permission denied: $permission")
        }
        requestNextPermission()
    }

    /**
     * LocaleListCompat returns null for index 0 when no app locale is set. Only in that case is a
     * default chosen and applied. Any system language code containing "en" maps to "en", and any
     * other maps to "nl". For example, a system language of "de" gives "nl", and "en" gives "en".
     */
    private fun detectDefaultLanguage() {
        val appLanguage = AppCompatDelegate.getApplicationLocales()[0]?.language
        val systemLanguage = Locale.getDefault().language
        AppLogger.debug(TAG, "app Language: $appLanguage")
        AppLogger.debug(TAG, "system Language: $systemLanguage")

        // Check if language needs to be changed automatically
        //notice that this function will resume or recreate and redirect to welcome screen if language has been changed
        if(appLanguage == null){
            val defaultLanguage = if (!systemLanguage.contains("en", ignoreCase = true)) {
                "nl"
            } else {
                "en"
            }
            changeLanguage(defaultLanguage)
        }
    }

    /**
     * All three buttons share the one clickListener, which tells them apart by view.
     */
    private fun bindClickListeners() {
        binding.btnScanQrCode.setOnClickListener(clickListener)
        binding.btnConnectDevice.setOnClickListener(clickListener)
        binding.btnChangeLanguage.setOnClickListener(clickListener)
    }

    /**
     * Uses the app locale when one is set, and otherwise the system language, then folds it into
     * the same en/nl choice. For example, "fr" preselects "nl".
     */
    private fun showChangeLanguageDialog() {
        val currentAppLanguage = AppCompatDelegate.getApplicationLocales().takeIf { !it.isEmpty() }?.get(0)?.language ?: Locale.getDefault().language
        selectedLanguage = currentAppLanguage
        AppLogger.debug(TAG, "showChangeLanguageDialog currentAppLanguage: $currentAppLanguage")
        selectedLanguage = if (!selectedLanguage.contains("en", ignoreCase = true)) {
            "nl"
        } else {
            "en"
        }
        // The chosen language returns as the returnValue of onPositive with the CHANGE_LANGUAGE
        // event.
        ShareBottomDialogFragment.create(
            DIALOG_TYPE.STYLE_CHANGE_LANGUAGE,
            getString(R.string.change_language_title),
            "",
            listOf(
                getString(R.string.change_language_title),
            ),
            null,
            null,
            null,
            null,
            null,
            null,
            DIALOG_BUTTON_EVENT.CHANGE_LANGUAGE,
            selectedLanguage,
            this
        ).show(parentFragmentManager, "ShareBottomSheetDialogFragment")
    }

    /**
     * All three dialog handlers treat USER_REJECT_LOCATION_PERMISSION the same way and open the
     * app settings page.
     */
    private fun showPermissionDialog(title: String, message: String) {
        ShareBottomDialogFragment.create(
            DIALOG_TYPE.STYLE_NORMAL,
            title,
            message,
            listOf(
                getString(R.string.button_ok),
            ),
            null,
            null,
            null,
            null,
            null,
            null,
            DIALOG_BUTTON_EVENT.USER_REJECT_LOCATION_PERMISSION,
            null,
            this
        ).show(parentFragmentManager, "ShareBottomSheetDialogFragment")
    }

    /**
     * The files dialog serves both READ_EXTERNAL_STORAGE and READ_MEDIA_IMAGES; the handlers pick
     * which one to launch from the SDK level. Any other permission shows nothing, and nothing is
     * polled here.
     */
    private fun handleShowExplainDialog(permission: String?) {
        when (permission) {
            Manifest.permission.ACCESS_FINE_LOCATION -> {
                showExplainDialog(
                    getString(R.string.explain_location_permission_title),
                    getString(R.string.explain_location_permission_content),
                    DIALOG_BUTTON_EVENT.EXPLAIN_LOCATION_PERMISSION,
                )
            }
            Manifest.permission.ACCESS_BACKGROUND_LOCATION -> {
                showExplainDialog(
                    getString(R.string.explain_background_location_permission_title),
                    getString(R.string.explain_background_location_permission_content),
                    DIALOG_BUTTON_EVENT.EXPLAIN_BACKGROUND_LOCATION_PERMISSION,
                )
            }
            Manifest.permission.POST_NOTIFICATIONS -> {
                showExplainDialog(
                    getString(R.string.explain_notification_permission_title),
                    getString(R.string.explain_notification_permission_content),
                    DIALOG_BUTTON_EVENT.EXPLAIN_NOTIFICATION_PERMISSION,
                )
            }
            Manifest.permission.READ_EXTERNAL_STORAGE -> {
                //For Android 12 and below
                showExplainDialog(
                    getString(R.string.explain_files_permission_title),
                    getString(R.string.explain_files_permission_content),
                    DIALOG_BUTTON_EVENT.EXPLAIN_FILES_PERMISSION,
                )
            }
            Manifest.permission.READ_MEDIA_IMAGES -> {
                //For Android 13 and above
                showExplainDialog(
                    getString(R.string.explain_files_permission_title),
                    getString(R.string.explain_files_permission_content),
                    DIALOG_BUTTON_EVENT.EXPLAIN_FILES_PERMISSION,
                )
            }
            else -> return  // Return on default case
        }
    }


    /**
     * The event given here is what the dialog hands back to the handlers, and it decides which
     * permission gets launched.
     */
    private fun showExplainDialog(title: String, message: String, event:DIALOG_BUTTON_EVENT) {
        ShareBottomDialogFragment.create(
            DIALOG_TYPE.STYLE_NORMAL,
            title,
            message,
            listOf(
                getString(R.string.button_ok),
            ),
            null,
            null,
            null,
            null,
            null,
            null,
            event,
            null,
            this
        ).show(parentFragmentManager, "ShareBottomSheetDialogFragment")
    }
    /**
     * On first open, a general explanation comes first. Its EXPLAIN_PERMISSION result, handled in
     * onPositive, starts the queue. Otherwise the queue starts right away.
     */
    private fun showPermissionExplanation() {
        AppLogger.debug(TAG, "showPermissionTextDialog")
        if (viewModel.isFirstOpenApp) {
            ShareBottomDialogFragment.create(
                DIALOG_TYPE.STYLE_NORMAL,
                getString(R.string.important),
                getString(R.string.explain_permission),
                listOf(
                    getString(R.string.button_ok),
                ),
                null,
                null,
                null,
                null,
                null,
                null,
                DIALOG_BUTTON_EVENT.EXPLAIN_PERMISSION,
                null,
                this
            ).show(parentFragmentManager, "ShareBottomSheetDialogFragment")
        } else {
            requestNextPermission()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        logScreen(TAG)
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_welcome, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCommon()
        bindClickListeners()

        val application =
            requireActivity().application
        val viewModelFactory = AppViewModelFactory(application)
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[ProfileStateViewModel::class.java]

        // Setting a default language reloads the welcome screen, and the fresh screen runs the
        // flow below.
        val languageUnset = AppCompatDelegate.getApplicationLocales()[0] == null
        detectDefaultLanguage()
        if (languageUnset) return
        // On a rooted phone the permission walk is never started. The only way out of the warning
        // is onConfirm, which closes the activity.
        if (AppUtil.isDeviceRooted()) {
            AppLogger.warning(TAG, "This phone is Rooted !!!!")
            activity?.let {
                CommonMessageDialog(
                    it,
                    "",
                    getString(R.string.dialog_root_warning_content),
                    COMMON_DIALOG_TYPE.STYLE_ROOT_WARNING,
                    this
                ).show()
            }
        } else {
            showPermissionExplanation()
        }
    }

    /**
     * The same dialog events also reach onPositive and onClose with the same
     * actions, so the three handlers need to stay in step.
     */
    override fun onNegative(dialogButtonEvent: DIALOG_BUTTON_EVENT) {
        when (dialogButtonEvent) {
            // Launching even on the negative button keeps the walk moving, because only the
            // launcher result polls the queue and calls requestNextPermission again.
            DIALOG_BUTTON_EVENT.EXPLAIN_LOCATION_PERMISSION -> {
                permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }

            DIALOG_BUTTON_EVENT.EXPLAIN_BACKGROUND_LOCATION_PERMISSION -> {
                permissionLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }

            DIALOG_BUTTON_EVENT.EXPLAIN_NOTIFICATION_PERMISSION -> {
                // POST_NOTIFICATIONS is queued only on API 33 and above, and this guard matches
                // that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }

            // The SDK split matches the way the queue was filled, so the launched permission is
            // the same one as the queue head.
            DIALOG_BUTTON_EVENT.EXPLAIN_FILES_PERMISSION -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    //For Android 13 and above
                    permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    //For Android 12 and below
                    permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }

            DIALOG_BUTTON_EVENT.USER_REJECT_LOCATION_PERMISSION -> {
                openAppSettings()
            }

            else -> {

            }
        }
    }

    override fun onItemSelected(
        event: DIALOG_BUTTON_EVENT,
        returnValue: Pair<String, String>
    ) {
        super.onItemSelected(event, returnValue)
    }

    /**
     * Only this handler acts on CHANGE_LANGUAGE, where returnValue is the language code, and on
     * EXPLAIN_PERMISSION, which starts the permission walk.
     */
    override fun onPositive(dialogButtonEvent: DIALOG_BUTTON_EVENT, returnValue: String) {
        when (dialogButtonEvent) {
            DIALOG_BUTTON_EVENT.CHANGE_LANGUAGE -> {
                changeLanguage(returnValue)
            }
            DIALOG_BUTTON_EVENT.EXPLAIN_PERMISSION -> {
                requestNextPermission()
            }

            DIALOG_BUTTON_EVENT.EXPLAIN_LOCATION_PERMISSION -> {
                permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }

            DIALOG_BUTTON_EVENT.EXPLAIN_BACKGROUND_LOCATION_PERMISSION -> {
                permissionLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }

            DIALOG_BUTTON_EVENT.EXPLAIN_NOTIFICATION_PERMISSION -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }

            DIALOG_BUTTON_EVENT.EXPLAIN_FILES_PERMISSION -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    //For Android 13 and above
                    permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    //For Android 12 and below
                    permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }

            DIALOG_BUTTON_EVENT.USER_REJECT_LOCATION_PERMISSION -> {
                openAppSettings()
            }

            else -> {

            }
        }
    }

    /**
     * CHANGE_LANGUAGE and EXPLAIN_PERMISSION fall through to the empty branch here. Closing the
     * general explanation therefore does not start the permission walk.
     */
    override fun onClose(dialogButtonEvent: DIALOG_BUTTON_EVENT) {
        when (dialogButtonEvent) {
            DIALOG_BUTTON_EVENT.EXPLAIN_LOCATION_PERMISSION -> {
                permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }

            DIALOG_BUTTON_EVENT.EXPLAIN_BACKGROUND_LOCATION_PERMISSION -> {
                permissionLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }

            DIALOG_BUTTON_EVENT.EXPLAIN_NOTIFICATION_PERMISSION -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }

            DIALOG_BUTTON_EVENT.EXPLAIN_FILES_PERMISSION -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    //For Android 13 and above
                    permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    //For Android 12 and below
                    permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }

            DIALOG_BUTTON_EVENT.USER_REJECT_LOCATION_PERMISSION -> {
                openAppSettings()
            }
            else -> {

            }
        }
    }

    /**
     * Confirming the common dialog (the root warning) closes the whole activity.
     */
    override fun onConfirm(type: COMMON_DIALOG_TYPE) {
        activity?.finish()
    }
}
