/*
 * Collects the fields for a new parental control profile and asks the view model to create it: a
 * name, an enable switch, up to three block schedules, the selected devices and an optional
 * cropped picture. Every button goes through one click listener into handleClick. That opens
 * dialogs, which report back through the ScheduleChangeListener and DeviceSelectionListener
 * callbacks; each callback edits the fragment's own lists and redraws them with updateUI. A
 * picture is chosen through an action sheet, then a permission check, then the gallery or camera
 * activity, then the cropper, with profilePicUri carried between these steps. View model results
 * arrive through four LiveData observers, which hide the loader and continue the flow.
 */
package com.telvetor.zyxelone.view.more.parentalcontrol

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImageView
import com.khoiron.actionsheets.ActionSheet
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.common.ParentalControlDeviceInfo
import com.telvetor.zyxelone.model.data.common.ParentalControlScheduleInfo
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.viewModel.more.parentalcontrol.ParentalControlCreateProfileViewModel
import java.io.File
import com.khoiron.actionsheets.callback.ActionSheetCallBack as ActionSheetCallback
import androidx.core.content.ContextCompat as ActivityStarter
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.telvetor.zyxelone.R
import androidx.databinding.DataBindingUtil
import unnamed.ParentalControlDeviceAdapter as DeviceAdapter
import unnamed.DeviceSelectionListener
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.ParentalControlAddDeviceDialogFragment
import unnamed.ParentalControlBlockScheduleDialog
import unnamed.FragmentParentalControlProfileDetailBinding as ParentalControlProfileDetailBinding
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission as RequestPermissionContract
import unnamed.ParentalControlScheduleAdapter as ScheduleAdapter
import unnamed.ScheduleChangeListener
import unnamed.StringResourceIds

/**
 * Implements both listener interfaces so the schedule and device dialogs it opens can hand their
 * results back to this fragment.
 */
class ParentalControlCreateProfileFragment : BaseBindingFragment<ParentalControlProfileDetailBinding>(),
    ScheduleChangeListener, DeviceSelectionListener {
    private val tag = "ParentalControlCreateProfileFragment"
    private lateinit var viewModel: ParentalControlCreateProfileViewModel
    /**
     * Holds the source image first (the gallery pick or the camera output file) and then the
     * cropped image; whatever it holds at save time is passed to createProfile.
     */
    private var profilePicUri: Uri? = Uri.parse("")
    /**
     * Working copy of the profile's schedules, edited only by onScheduleChanged; the schedule
     * adapter is given this list directly.
     */
    private var scheduleList: ArrayList<ParentalControlScheduleInfo> = arrayListOf()
    /**
     * Working copy of the chosen devices, replaced wholesale by onDevicesSelected and sent to both
     * getDeviceInfo and createProfile.
     */
    private var deviceList: ArrayList<ParentalControlDeviceInfo> = arrayListOf()

    private val actionClickListener = View.OnClickListener {
        handleClick(it)
    }

    /**
     * The launchers are registered as property initializers because registerForActivityResult must
     * run before the fragment reaches STARTED.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        RequestPermissionContract()
    ) { isGranted ->
        handleCameraPermissionResult(isGranted)
    }

    private val readImagePermissionLauncher = registerForActivityResult(
        RequestPermissionContract()
    ) { isGranted ->
        handleReadImagePermissionResult(isGranted)
    }


    /**
     * The cropper runs after the gallery or camera returns, and its outcome goes to
     * handleCropResult.
     */
    private val cropImageLauncher = registerForActivityResult(CropImageContract()) { result ->
        handleCropResult(result)
    }

    // Request code 1000: photo gallery, 2000: camera
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results are ignored. For the camera code, profilePicUri was already set to the
        // output file's URI in launchCameraIntent, so only the gallery result reads the URI from
        // the returned intent.
        when (requestCode) {
            1000, 2000 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (requestCode == 1000) {
                        profilePicUri = data?.data ?: Uri.parse("")
                    }
                    AppLogger.info(tag, "Image URL:$profilePicUri")
                    val cropImageOptions = CropImageOptions()
                    // The cropper is opened on the image that was just picked or taken, with these
                    // source flags set on its options.
                    cropImageOptions.imageSourceIncludeGallery = false
                    cropImageOptions.imageSourceIncludeCamera = true
                    val options = CropImageContractOptions(profilePicUri, cropImageOptions)
                    cropImageLauncher.launch(options)
                }
            }
        }
    }

    /**
     * With the permission granted, this only asks the view model for a folder path; the camera
     * opens later, when handleCameraPath receives that path. Without it,
     * handleCameraPermissionResult repeats the same request once the permission is granted.
     */
    private fun checkCameraPermission() {
        if (ActivityStarter.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            viewModel.getProfileImageFolderPath()
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun checkReadImagePermission() {
        // From Android 13 (TIRAMISU) on, reading images needs READ_MEDIA_IMAGES, so older releases
        // request READ_EXTERNAL_STORAGE instead.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        if (ActivityStarter.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            openGallery()
        } else {
            readImagePermissionLauncher.launch(permission)
        }
    }

    /**
     * If the drawable cannot be loaded, the platform's default vertical divider is kept.
     */
    private fun createDividerDecoration(drawableId: Int): RecyclerView.ItemDecoration {
        val dividerDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        ActivityStarter.getDrawable(requireContext(), drawableId)?.let {
            dividerDecoration.setDrawable(it)
        }
        return dividerDecoration
    }

    /**
     * Disables the button by dimming it and clearing isClickable; the click listener stays
     * attached.
     */
    private fun disableSaveButtonView() {
        binding.saveButton.alpha = 0.5f
        binding.saveButton.isClickable = false
    }

    private fun enableSaveButtonView() {
        binding.saveButton.alpha = 1.0f
        binding.saveButton.isClickable = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseViewResources()
    }

    /**
     * The action that is finally sent is ACTION_GET_CONTENT, filtered to image MIME types; the
     * result comes back under code 1000.
     */
    private fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(intent, 1000)
    }

    override fun onResume() {
        super.onResume()
        logScreen(tag)
        initCommon()
    }

    /**
     * Keeps only entries whose selected flag is exactly true, so false or null entries are
     * dropped, and replaces the whole list rather than merging into it.
     */
    override fun onDevicesSelected(deviceList: ArrayList<ParentalControlDeviceInfo>) {
        AppLogger.info(tag, "deviceList:$deviceList")
        this.deviceList = deviceList.filter { it.selected == true } as ArrayList<ParentalControlDeviceInfo>
        updateUI()
    }

    private fun setupListeners() {
        binding.backButton.setOnClickListener(actionClickListener)
        binding.saveButton.setOnClickListener(actionClickListener)
        binding.editImageButton.setOnClickListener(actionClickListener)
        binding.enableSwitch.setOnClickListener(actionClickListener)
        binding.addScheduleButton.setOnClickListener(actionClickListener)
        binding.addScheduleTextView.setOnClickListener(actionClickListener)
        binding.addDeviceButton.setOnClickListener(actionClickListener)
        binding.addDeviceTextView.setOnClickListener(actionClickListener)
        binding.profileNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // not used
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // not used
            }

            override fun afterTextChanged(s: Editable?) {
                // Only emptiness is checked, so a name of spaces enables saving.
                if (binding.profileNameEditText.text.toString().isNotEmpty())
                    enableSaveButtonView()
                else
                    disableSaveButtonView()
            }
        })
    }

    /**
     * Position -1 comes from the add path in handleClick and appends. Any other position comes
     * from a tap in the schedule adapter and replaces that entry, so it must be a valid index into
     * scheduleList.
     */
    override fun onScheduleChanged(scheduleInfo: ParentalControlScheduleInfo, position: Int) {
        AppLogger.info(tag, "scheduleInfo:$scheduleInfo, index:$position")
        if (position == -1) {
            scheduleList.add(scheduleInfo)
        } else {
            scheduleList[position] = scheduleInfo
        }
        updateUI()
    }

    private fun launchCameraIntent(cameraFolderPath: String) {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            // The file name is fixed, so each capture writes to the same path inside the folder
            // the view model returned.
            val photo = File("$cameraFolderPath/tmp.jpg")
            // The URI comes from the app's FileProvider authority, and the camera app writes the
            // photo through it; if the fragment has no activity, profilePicUri becomes null.
            profilePicUri = activity?.let { FileProvider.getUriForFile(it, "com.telvetor.klikklaar.fileprovider", photo) }
            AppLogger.info(tag, "profilePicURI = $profilePicUri")
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, profilePicUri)
            // These flags let the camera app read and write the content URI it was given.
            cameraIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The intent is started even when the try block failed, in which case it carries no output
        // URI.
        startActivityForResult(cameraIntent, 2000)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_parental_control_profile_detail, container, false)
    }

    /**
     * Called after every change to either list. It rebuilds both adapters from the current lists
     * instead of notifying the existing ones, and switches between each list's empty view and its
     * RecyclerView.
     */
    private fun updateUI() {
        if (scheduleList.isEmpty()) {
            binding.emptyScheduleView.visibility = View.VISIBLE
            binding.scheduleRecyclerView.visibility = View.GONE
        } else {
            binding.emptyScheduleView.visibility = View.GONE
            binding.scheduleRecyclerView.visibility = View.VISIBLE
            binding.scheduleRecyclerView.adapter = ScheduleAdapter(scheduleList, binding.scheduleRecyclerView.context, AppConfig.PARENTAL_CONTROL_PROFILE_MODE.NORMAL, onClick = { schedule, position, _ ->
                AppLogger.info(tag, "click schedule info:$schedule, position:$position")
                val blockScheduleDialog = ParentalControlBlockScheduleDialog(schedule, position, this)
                blockScheduleDialog.show(childFragmentManager, "ParentalControlBlockScheduleDialogFragment")
            })

            // No more schedules can be added once there are three
            if (scheduleList.size >= 3) {
                // Example: saving a third schedule makes the size 3, so both add controls are
                // dimmed and made unclickable; editing an existing entry keeps the size at 3.
                binding.addScheduleButton.alpha = 0.5f
                binding.addScheduleButton.isClickable = false
                binding.addScheduleTextView.alpha = 0.5f
                binding.addScheduleTextView.isClickable = false
            } else {
                binding.addScheduleButton.alpha = 1.0f
                binding.addScheduleButton.isClickable = true
                binding.addScheduleTextView.alpha = 1.0f
                binding.addScheduleTextView.isClickable = true
            }
        }

        if (deviceList.isEmpty()) {
            binding.emptyDeviceView.visibility = View.VISIBLE
            binding.deviceRecyclerView.visibility = View.GONE
        } else {
            binding.emptyDeviceView.visibility = View.GONE
            binding.deviceRecyclerView.visibility = View.VISIBLE
            // Tapping a listed device requests the device list again, which reopens the add-device
            // dialog through handleDeviceList.
            binding.deviceRecyclerView.adapter = DeviceAdapter(deviceList, AppConfig.PARENTAL_CONTROL_PROFILE_MODE.NORMAL, onClick = { device, position, _ ->
                AppLogger.info(tag, "click device info:$device, position:$position")
                showLoading()
                viewModel.getDeviceInfo(deviceList)
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val application = requireActivity().application
        val factory = AppViewModelFactory(application)
        // The view model is scoped to this fragment and built by the app factory from the
        // Application.
        viewModel = ViewModelProvider(this, factory).get(ParentalControlCreateProfileViewModel::class.java)

        binding.scheduleRecyclerView.addItemDecoration(createDividerDecoration(DrawableIds.transparent_divider))
        binding.scheduleRecyclerView.setHasFixedSize(true)
        binding.scheduleRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        binding.deviceRecyclerView.addItemDecoration(createDividerDecoration(DrawableIds.transparent_divider))
        binding.deviceRecyclerView.setHasFixedSize(true)
        binding.deviceRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again when it is recreated.
        viewModel.apiResultLiveData.observe(viewLifecycleOwner) { handleApiResult(it) }
        viewModel.imageFolderPathLiveData.observe(viewLifecycleOwner) { handleCameraPath(it) }
        viewModel.deviceListLiveData.observe(viewLifecycleOwner) { handleDeviceList(it) }
        viewModel.createResultLiveData.observe(viewLifecycleOwner) { handleProfileCreated(it) }

        // setupListeners must run before disableSaveButtonView, because setOnClickListener makes a
        // view clickable again; in the other order the save button would be dimmed but still
        // clickable.
        setupListeners()
        disableSaveButtonView()
        updateUI()
    }

    /**
     * Positions follow the order in which handleClick adds the items: 0 is the gallery and 1 is
     * the camera. Any other position does nothing.
     */
    class ActionSheetListener(private val fragment: ParentalControlCreateProfileFragment) : ActionSheetCallback {

        override fun onItemSelected(data: String, position: Int) {
            AppLogger.error(fragment.tag, "position:$position")
            when (position) {
                0 -> {
                    fragment.checkReadImagePermission()
                }

                1 -> {
                    fragment.checkCameraPermission()
                }
            }
        }
    }

    /**
     * Matches on the identity of the clicked view, so each binding view must be registered in
     * setupListeners to reach this method.
     */
    private fun handleClick(view: View) {
        when {
            view == binding.backButton -> {
                findNavController().navigateUp()
            }

            view == binding.editImageButton -> {
                val items = arrayListOf<String>()
                items.add(getString(StringResourceIds.parental_control_photo_gallery))
                items.add(getString(StringResourceIds.parental_control_camera))
                context?.let { sheet ->
                    ActionSheet(sheet, items).hideTitle().setCancelTitle(getString(StringResourceIds.parental_control_cancel))
                        .setColorTitleCancel(ActivityStarter.getColor(requireContext(), R.color.parental_control_profile_image_camera_color))
                        .setColorData(ActivityStarter.getColor(requireContext(), R.color.parental_control_profile_image_camera_color)).create(ActionSheetListener(this))
                }
            }

            view == binding.addScheduleButton || view == binding.addScheduleTextView -> {
                var schedule = ParentalControlScheduleInfo()
                // The new empty schedule goes out with index -1, which tells onScheduleChanged to
                // append it.
                val blockScheduleDialog = ParentalControlBlockScheduleDialog(schedule, -1, this)
                blockScheduleDialog.show(childFragmentManager, "ParentalControlBlockScheduleDialogFragment")
            }

            view == binding.addDeviceButton || view == binding.addDeviceTextView -> {
                showLoading()
                // The loader stays visible until handleDeviceList or an API error hides it.
                viewModel.getDeviceInfo(deviceList)
            }

            view == binding.saveButton -> {
                AppLogger.info(tag, "save scheduleList:$scheduleList")
                AppLogger.info(tag, "save deviceList:$deviceList")
                showLoading()
                // The switch state and the name are read at the moment of saving; the loader is
                // hidden in handleProfileCreated or on an API error.
                viewModel.createProfile(binding.enableSwitch.isChecked, binding.profileNameEditText.text.toString(), deviceList, scheduleList, profilePicUri!!)
            }
        }
    }


    private fun handleCropResult(result: CropImageView.CropResult) {
        // On failure only the error is logged, and profilePicUri keeps the uncropped source
        // image's URI.
        if (result.isSuccessful) {
            val uriContent = result.uriContent
            profilePicUri = uriContent
            AppLogger.info(tag, "Cropper Image URL:$uriContent")
            binding.profileImageView.setImageURI(profilePicUri)  // crop and display
        } else {
            val error = result.error
            AppLogger.error(tag, "Cropper Image error:$error")
        }
    }


    /**
     * Success is only logged; the loader is hidden by the data handlers that receive the actual
     * result.
     */
    private fun handleApiResult(handle: Handle<*>) {
        val apiResult = handle.getContentIfNotHandled()

        apiResult?.let { result ->
            when (result) {
                is ApiResult.Success<*> -> {
                    AppLogger.info(tag, "ApiResult Success URL: ${result.url}")
                }

                is ApiResult.Error<*> -> {
                    hideLoading()
                    AppLogger.error(tag, "ApiResult Error, error code:${result.code}, error message:${result.message}")
                    when {
                        // The checks run in order: a null or empty message gives the generic
                        // dialog, then a case-insensitive match on the localized timeout text
                        // gives the timeout dialog, and anything else shows the server message.
                        result.message.isNullOrEmpty() -> {
                            showErrorDialog(getString(StringResourceIds.dialog_api_error_content))
                        }

                        result.message.contains(getString(StringResourceIds.timeout), true) -> {
                            showTimeoutDialog(Pair(getString(StringResourceIds.dialog_api_timeout_title), getString(StringResourceIds.dialog_api_error_content)))
                        }

                        else -> {
                            showErrorDialog(result.message?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content))
                        }
                    }
                }
            }
        }
    }

    private fun handleCameraPath(handle: Handle<*>) {
        // Acts only when getContentIfNotHandled returns a path; a null result leaves the camera
        // closed.
        val path = handle.getContentIfNotHandled() as String?

        if (path != null) {
            launchCameraIntent(path)
        }
    }

    private fun handleDeviceList(handle: Handle<*>) {
        // The loader is hidden before the add-device dialog is shown, and the dialog returns its
        // choice through onDevicesSelected.
        val deviceList = handle.getContentIfNotHandled() as List<ParentalControlDeviceInfo>?
        if (deviceList != null) {
            hideLoading()
            AppLogger.error(tag, "getDeviceList:$deviceList")
            val parentalControlAddDeviceDialogFragment = ParentalControlAddDeviceDialogFragment(deviceList, this)
            parentalControlAddDeviceDialogFragment.show(childFragmentManager, "ParentalControlAddDeviceDialogFragment")
        }
    }

    private fun handleProfileCreated(handle: Handle<*>) {
        // Any non-null value hides the loader, shows the created toast and returns to the previous
        // screen.
        val isCreated = handle.getContentIfNotHandled() as Boolean?
        if (isCreated != null) {
            hideLoading()
            showToast(getString(StringResourceIds.parental_control_profile_created))
            findNavController().navigateUp()
        }
    }

    /**
     * A denial is only logged, so the user must tap the picture button again to retry.
     */
    private fun handleCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            AppLogger.info(tag, "CAMERA permission granted!")
            viewModel.getProfileImageFolderPath()
        } else {
            AppLogger.error(tag, "CAMERA permission denied!")
        }
    }

    private fun handleReadImagePermissionResult(isGranted: Boolean) {
        if (isGranted) {
            AppLogger.info(tag, "READ IMAGE permission granted!")
            openGallery()
        } else {
            AppLogger.error(tag, "READ IMAGE permission denied!")
        }
    }
}
