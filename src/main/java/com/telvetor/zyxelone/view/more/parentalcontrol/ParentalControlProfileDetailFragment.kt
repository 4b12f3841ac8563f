/*
 * Shows one parental control profile taken from sharedDataViewModel and lets the user switch it on
 * or off, change its picture, add or edit block schedules, add devices, rename it, delete chosen
 * schedules and devices, or delete the whole profile. Each user action calls a
 * ParentalControlProfileDetailViewModel method, usually after showLoading, and the outcome returns
 * through the LiveData observers registered in onViewCreated. Those handlers unwrap a Handle, hide
 * loading, update the local profileInfo and redraw the affected section. The mode field switches
 * the screen between NORMAL (view, toggle, add) and EDIT (rename and multi-select for deletion),
 * and refreshUi redraws every section from profileInfo and mode. The picture flow runs from a
 * permission check to the gallery or camera, then the cropper, then saveProfilePic.
 */
package com.telvetor.zyxelone.view.more.parentalcontrol

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImageView
import com.google.android.material.textfield.TextInputLayout
import com.khoiron.actionsheets.ActionSheet
import com.telvetor.zyxelone.model.data.Handle
import com.telvetor.zyxelone.model.data.common.ParentalControlDeviceInfo
import com.telvetor.zyxelone.model.data.common.ParentalControlProfileInfo
import com.telvetor.zyxelone.model.data.common.ParentalControlScheduleInfo
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppConfig.DIALOG_BUTTON_EVENT
import com.telvetor.zyxelone.util.AppConfig.DIALOG_TYPE
import com.telvetor.zyxelone.util.AppConfig.PARENTAL_CONTROL_PROFILE_MODE
import com.telvetor.zyxelone.view.common.shareBottomDialog.ShareBottomDialogFragment
import com.telvetor.zyxelone.viewModel.more.parentalcontrol.ParentalControlProfileDetailViewModel
import java.io.File
import com.khoiron.actionsheets.callback.ActionSheetCallBack as ActionSheetListener
import unnamed.AppLogger
import unnamed.AppViewModelFactory
import unnamed.BaseBindingFragment
import com.telvetor.zyxelone.R
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import androidx.databinding.DataBindingUtil
import unnamed.DeviceSelectionListener
import unnamed.DialogCallback
import unnamed.DrawableIds
import unnamed.FragmentParentalControlProfileDetailBinding
import unnamed.LayoutIds
import unnamed.ParentalControlAddDeviceDialogFragment
import unnamed.ParentalControlBlockScheduleDialog
import unnamed.ParentalControlDeviceAdapter
import unnamed.ParentalControlScheduleAdapter
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission as RequestPermissionContract
import unnamed.ScheduleChangeListener
import unnamed.StringResourceIds

/**
 * Implements the three listener interfaces because it passes itself as the callback to the block
 * schedule dialog, the add-device dialog and the bottom confirmation dialog, so their results come
 * back into this fragment.
 */
class ParentalControlProfileDetailFragment :
    BaseBindingFragment<FragmentParentalControlProfileDetailBinding>(),
    ScheduleChangeListener, DeviceSelectionListener, DialogCallback {

    // ================= LOG TAG =================
    private val logTag: String = "ParentalControlProfileDetailFragment"

    // ================= ViewModel =================
    private lateinit var viewModel: ParentalControlProfileDetailViewModel

    // ================= State =================
    private var profileInfo: ParentalControlProfileInfo = ParentalControlProfileInfo()
    /**
     * Most update methods test only for NORMAL and send every other value through their else
     * branch, which behaves like EDIT, while onButtonClick acts only on NORMAL and EDIT.
     */
    private var mode: PARENTAL_CONTROL_PROFILE_MODE = PARENTAL_CONTROL_PROFILE_MODE.NORMAL
    /**
     * Set on ACTION_DOWN over the switch and cleared after the enable request is sent, and also
     * whenever updateEnableSwitch sets the switch from profileInfo, so only a change the user
     * makes reaches the view model.
     */
    private var userToggled = false

    // ================= Normal Mode State =================
    private var profilePicUri: Uri? = Uri.parse("")

    // ================= Edit Mode State =================
    private var selectedSchedules = arrayListOf<Pair<ParentalControlScheduleInfo, Int>>()
    /**
     * Together with selectedSchedules, this holds the items ticked in EDIT mode. Schedules keep
     * their list position so they can be removed by index later. Both lists are cleared on
     * entering EDIT, and updateActionButtons shows the delete-selected button while either one is
     * non-empty.
     */
    private var selectedDevices = arrayListOf<ParentalControlDeviceInfo>()

    // ================= Dialog Data =================
    private var pendingDialogEvent: DIALOG_BUTTON_EVENT = DIALOG_BUTTON_EVENT.NONE

    // ================= Click Listener =================
    private val onClickListener = View.OnClickListener { onButtonClick(it) }

    // ================= onViewCreated =================

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = AppViewModelFactory(requireActivity().application)
        viewModel = ViewModelProvider(this, factory)[ParentalControlProfileDetailViewModel::class.java]

        // Each observer casts the value to a Handle of the expected type and passes it to a
        // handler that acts only when getContentIfNotHandled returns content. Binding to
        // viewLifecycleOwner ties the observers to the view's lifetime.
        viewModel.statusLiveData.observe(viewLifecycleOwner) { onApiResult(it as Handle<ApiResult<*>>) }
        viewModel.profileImageFolderPathLiveData.observe(viewLifecycleOwner) { onCameraDirectoryReady(it as Handle<String>) }
        viewModel.savedPicPathLiveData.observe(viewLifecycleOwner) { onProfileImagePathReceived(it as Handle<String>) }
        viewModel.enableLiveData.observe(viewLifecycleOwner) { onEnableChanged(it as Handle<Boolean>) }
        viewModel.scheduleLiveData.observe(viewLifecycleOwner) { onScheduleAdded(it as Handle<ParentalControlScheduleInfo>) }
        viewModel.deviceLiveData.observe(viewLifecycleOwner) { onDeviceListUpdated(it as Handle<ArrayList<ParentalControlDeviceInfo>>) }
        viewModel.editScheduleLiveData.observe(viewLifecycleOwner) { onScheduleEdited(it as Handle<Pair<Int, ParentalControlScheduleInfo>>) }
        viewModel.nameLiveData.observe(viewLifecycleOwner) { onNameUpdated(it as Handle<String>) }
        viewModel.deleteResultLiveData.observe(viewLifecycleOwner) { onProfileDeleted(it as Handle<Boolean>) }
        viewModel.deleteScheduleDeviceLiveData.observe(viewLifecycleOwner) { onDeleteSelectedSchedules(it as Handle<Pair<*, ArrayList<ParentalControlDeviceInfo>>>) }
        viewModel.deviceInfoLiveData.observe(viewLifecycleOwner) { onDeviceListLoaded(it as Handle<List<ParentalControlDeviceInfo>>) }

        setupClickListeners()
        setupSwitchListeners()
        // This must run before refreshUi, because it loads profileInfo from sharedDataViewModel
        // and refreshUi draws everything from that object.
        setupRecyclerViews()
        refreshUi()
    }

    /**
     * Dims the button and blocks taps but leaves it visible. The same button serves as Edit in
     * NORMAL mode and as Save otherwise.
     */
    private fun disableSaveButton() {
        binding.editSaveButton.alpha = 0.5f
        binding.editSaveButton.isClickable = false
    }

    private fun enableSaveButton() {
        binding.editSaveButton.alpha = 1.0f
        binding.editSaveButton.isClickable = true
    }

    override fun onResume() {
        super.onResume()
        logScreen(logTag)
        initCommon()
    }

    override fun onPause() {
        super.onPause()
        // Clears any loading indicator when the screen leaves the foreground while a request is
        // still pending.
        hideLoading()
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewDataBinding {
        // Inflates without attaching to the container; the fragment machinery adds the view
        // itself.
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_parental_control_profile_detail, container, false)
    }

    // ================= API Result Observers =================

    private fun onApiResult(handle: Handle<ApiResult<*>>) {
        // A success only logs, since each real result arrives on its own LiveData. On an error the
        // handler hides loading, then picks a timeout dialog when the message contains the
        // localized timeout string, ignoring case, or a general error dialog otherwise. For
        // example, "Read TIMEOUT" matches when that string is "timeout".
        handle.getContentIfNotHandled()?.let { apiResult ->
            when (apiResult) {
                is ApiResult.Success -> {
                    AppLogger.debug(logTag, "ApiResult Success URL: ${apiResult.url}")
                }
                is ApiResult.Error -> {
                    hideLoading()
                    AppLogger.error(logTag, "ApiResult Error, error code:${apiResult.code}, error message:${apiResult.message}")
                    val rawMessage = apiResult.message
                    when {
                        !rawMessage.isNullOrEmpty() &&
                        rawMessage.contains(getString(StringResourceIds.timeout), ignoreCase = true) -> {
                            showTimeoutDialog(Pair(
                                getString(StringResourceIds.dialog_api_timeout_title),
                                getString(StringResourceIds.dialog_api_error_content)
                            ))
                        }
                        else -> {
                            // An empty or null message falls back to the generic error content.
                            showErrorDialog(rawMessage?.takeIf { it.isNotEmpty() } ?: getString(StringResourceIds.dialog_api_error_content))
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * When the file at profileInfo.imagePath exists, it is decoded into the image view and the
     * initial letter is hidden. If decoding returns null, the earlier image stays but the letter
     * is still hidden. When the file is missing, a round background and the name's first character
     * are shown instead.
     */
    private fun updateProfileImage() {
        val imageFile = File(profileInfo.imagePath)
        when {
            imageFile.exists() -> {
                AppLogger.debug(logTag, "Profile Image File:${profileInfo.imagePath}, exists")
                BitmapFactory.decodeFile(imageFile.absolutePath)?.let { bitmap -> binding.profileImageView.setImageBitmap(bitmap) }
                binding.profileInitialTextView.visibility = View.GONE
            }
            else -> {
                AppLogger.debug(logTag, "Profile Image File not exists")
                binding.profileImageView.background = context?.let {
                    ContextCompat.getDrawable(it, DrawableIds.shape_parental_control_profile_icon_background)
                }
                binding.profileInitialTextView.visibility = View.VISIBLE
                // A name such as "Bob" shows "B", and an empty name shows an empty label.
                binding.profileInitialTextView.text = (profileInfo.name.firstOrNull() ?: "").toString()
            }
        }
    }

    /**
     * Reached after requestCameraPermission or onCameraPermissionResult calls
     * getProfileImageFolderPath. The delivered folder becomes the target of the camera capture.
     */
    private fun onCameraDirectoryReady(handle: Handle<String>) {
        handle.getContentIfNotHandled()?.let { imageFolderPath -> startCameraCapture(imageFolderPath) }
    }

    /**
     * Delivered after saveProfilePic in onCropResult. It stores the saved path and redraws the
     * picture from that file.
     */
    private fun onProfileImagePathReceived(handle: Handle<String>) {
        handle.getContentIfNotHandled()?.let { imagePath ->
            profileInfo.imagePath = imagePath
            updateProfileImage()
        }
    }

    /**
     * Applies the enable state the view model reports. updateEnableSwitch resets userToggled
     * before setting the switch, so this change is not sent back as a new request. The schedule
     * list is redrawn because its dimming and the add button depend on enable.
     */
    private fun onEnableChanged(handle: Handle<Boolean>) {
        handle.getContentIfNotHandled()?.let { enable ->
            hideLoading()
            profileInfo.enable = enable
            updateEnableSwitch()
            // Dim/block schedule + add buttons when enable=false
            updateScheduleList()
        }
    }

    /**
     * Appends locally to match the server. The new count counts toward the three-schedule limit
     * checked in updateScheduleList.
     */
    private fun onScheduleAdded(handle: Handle<ParentalControlScheduleInfo>) {
        handle.getContentIfNotHandled()?.let { scheduleInfo ->
            hideLoading()
            profileInfo.scheduleList.add(scheduleInfo)
            updateScheduleList()
        }
    }

    /**
     * The index is the position passed to editParentalControlProfileSchedule. It must be within
     * scheduleList, because the element there is replaced in place.
     */
    private fun onScheduleEdited(handle: Handle<Pair<Int, ParentalControlScheduleInfo>>) {
        handle.getContentIfNotHandled()?.let { (index, scheduleInfo) ->
            hideLoading()
            profileInfo.scheduleList[index] = scheduleInfo
            updateScheduleList()
        }
    }

    /**
     * Replaces the whole local device list with the list the view model returns, rather than
     * merging into it.
     */
    private fun onDeviceListUpdated(handle: Handle<ArrayList<ParentalControlDeviceInfo>>) {
        handle.getContentIfNotHandled()?.let { selectedDeviceList ->
            hideLoading()
            profileInfo.deviceList = selectedDeviceList
            updateDeviceList()
        }
    }

    /**
     * A confirmed rename ends EDIT mode. The full refresh rewrites both the label and the edit
     * field from the new name.
     */
    private fun onNameUpdated(handle: Handle<String>) {
        handle.getContentIfNotHandled()?.let { newName ->
            hideLoading()
            profileInfo.name = newName
            mode = PARENTAL_CONTROL_PROFILE_MODE.NORMAL
            refreshUi()
        }
    }

    /**
     * Any delivered value counts as completion: a toast is shown and the screen goes back to the
     * previous destination.
     */
    private fun onProfileDeleted(handle: Handle<Boolean>) {
        handle.getContentIfNotHandled()?.let { _ ->
            hideLoading()
            showToast(getString(StringResourceIds.parental_control_profile_deleted))
            findNavController().navigateUp()
        }
    }

    // ================= Permission Launchers =================

    private val cameraPermissionLauncher =
        registerForActivityResult(RequestPermissionContract()) { isGranted ->
            onCameraPermissionResult(isGranted)
        }

    /**
     * Like cameraPermissionLauncher, this is registered in a property initializer, so registration
     * happens while the fragment is constructed, as registerForActivityResult requires.
     */
    private val readImagePermissionLauncher =
        registerForActivityResult(RequestPermissionContract()) { isGranted ->
            onReadImagePermissionResult(isGranted)
        }

    /**
     * On grant, this continues the camera flow by asking for the image folder, which leads to
     * onCameraDirectoryReady. A denial is only logged and nothing else happens.
     */
    private fun onCameraPermissionResult(granted: Boolean) {
        when (granted) {
            true -> {
                AppLogger.debug(logTag, "CAMERA permission granted!")
                viewModel.getProfileImageFolderPath()
            }
            false -> {
                AppLogger.error(logTag, "CAMERA permission denied!")
            }
        }
    }

    /**
     * On grant, this opens the picker. A denial is only logged.
     */
    private fun onReadImagePermissionResult(granted: Boolean) {
        when (granted) {
            true -> {
                AppLogger.debug(logTag, "READ IMAGE permission granted!")
                launchImagePicker()
            }
            false -> {
                AppLogger.error(logTag, "READ IMAGE permission denied!")
            }
        }
    }

    /**
     * With the permission already held, the request dialog is skipped and the folder lookup starts
     * at once.
     */
    private fun requestCameraPermission() {
        when {
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED -> viewModel.getProfileImageFolderPath()
            else -> cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * From API level TIRAMISU onward the image-specific media permission is requested, and on
     * older levels the general external storage read permission.
     */
    private fun requestImagePermission() {
        val permission = when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            true -> Manifest.permission.READ_MEDIA_IMAGES
            false -> Manifest.permission.READ_EXTERNAL_STORAGE
        }
        when {
            ContextCompat.checkSelfPermission(requireContext(), permission)
                    == PackageManager.PERMISSION_GRANTED -> launchImagePicker()
            else -> readImagePermissionLauncher.launch(permission)
        }
    }

    // ================= ActivityResult Launchers =================

    // Request code 1000: pick an image from the gallery
    private fun launchImagePicker() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(intent, 1000)
    }

    // Request code 2000: take a photo into "<imagePath>/tmp.jpg"
    fun startCameraCapture(imagePath: String) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            // The same file name is reused each time, so each capture replaces the previous
            // temporary photo in that folder.
            val photoFile = File("$imagePath/tmp.jpg")
            // The camera app receives a content URI for the file rather than a file path. The URI
            // is null if the fragment is not attached to an activity.
            profilePicUri = activity?.let {
                FileProvider.getUriForFile(it, "com.telvetor.klikklaar.fileprovider", photoFile)
            }
            AppLogger.debug(logTag, "profilePicURI = $profilePicUri")
            intent.putExtra(MediaStore.EXTRA_OUTPUT, profilePicUri)
            // Together with the write flag, this lets the camera app open the content URI named in
            // EXTRA_OUTPUT.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        startActivityForResult(intent, 2000)
    }

    /**
     * Registered at construction, like the permission launchers. Its result is passed to
     * onCropResult.
     */
    private val cropImageLauncher = registerForActivityResult(CropImageContract()) { result ->
        onCropResult(result)
    }

    /**
     * On success, the cropped URI replaces profilePicUri and is saved under the profile's index.
     * The stored path later returns through savedPicPathLiveData. A failed crop is only logged.
     */
    private fun onCropResult(result: CropImageView.CropResult) {
        when (result.isSuccessful) {
            true -> {
                val uriContent = result.uriContent
                profilePicUri = uriContent
                AppLogger.debug(logTag, "Cropper Image URL:$uriContent")
                viewModel.saveProfilePic(profilePicUri!!, profileInfo.index)
            }
            false -> {
                AppLogger.error(logTag, "Cropper Image error:${result.error}")
            }
        }
    }

    /**
     * Both request codes lead to the cropper only with RESULT_OK, and cancelled or unrelated
     * results are ignored. For code 2000 no data is read: profilePicUri still holds the
     * EXTRA_OUTPUT URI set in startCameraCapture, which the camera wrote to.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            (requestCode == 1000 || requestCode == 2000) &&
            (resultCode == Activity.RESULT_OK) -> {
                if (requestCode == 1000) {
                    // A gallery result carries the chosen image in data; without it a placeholder
                    // URI is used.
                    profilePicUri = data?.data ?: Uri.parse("N/A")
                }
                AppLogger.debug(logTag, "Image URL:$profilePicUri")
                cropImageLauncher.launch(CropImageContractOptions(
                    profilePicUri, CropImageOptions().apply {
                        imageSourceIncludeGallery = false
                        imageSourceIncludeCamera = true
                    }
                ))
            }
        }
    }

    // ================= Setup Methods =================

    private fun setupSwitchListeners() {
        // The touch listener and the checked-change listener together separate a user flip from a
        // programmatic isChecked assignment.
        binding.enableSwitch.setOnTouchListener { _, event ->
            onSwitchTouch(event)
        }
        binding.enableSwitch.setOnCheckedChangeListener { _, isChecked ->
            onSwitchCheckedChanged(isChecked)
        }
    }

    // Only a touch by the user marks the next check change as a user toggle
    private fun onSwitchTouch(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> userToggled = true
        }
        // Returning false leaves the event unconsumed, so the switch still handles the touch and
        // toggles itself.
        return false
    }

    /**
     * When the user flips the switch, the new checked state is sent with the profile index and the
     * flag is cleared. The switch already shows the new state, and onEnableChanged later sets it
     * to the value the server reports.
     */
    private fun onSwitchCheckedChanged(isChecked: Boolean) {
        if (userToggled) {
            showLoading()
            viewModel.setParentalControlProfileEnable(binding.enableSwitch.isChecked, profileInfo.index)
            userToggled = false
        }
    }

    /**
     * Besides configuring both lists, this copies the selected profile from sharedDataViewModel
     * into profileInfo and sets which header views are visible.
     */
    private fun setupRecyclerViews() {
        profileInfo = sharedDataViewModel.selectedProfileInfo
        binding.apply {
            headerSecondaryView.visibility = View.GONE
            backButton.visibility = View.VISIBLE
            headerPrimaryView.visibility = View.VISIBLE
            scheduleRecyclerView.addItemDecoration(createTransparentDivider(DrawableIds.transparent_divider))
            scheduleRecyclerView.setHasFixedSize(true)
            scheduleRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            deviceRecyclerView.addItemDecoration(createTransparentDivider(DrawableIds.transparent_divider))
            deviceRecyclerView.setHasFixedSize(true)
            deviceRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        }
    }

    /**
     * Builds a vertical divider using the given drawable. If that drawable cannot be loaded,
     * DividerItemDecoration keeps its default divider.
     */
    private fun createTransparentDivider(drawableId: Int): RecyclerView.ItemDecoration {
        return DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL).apply {
            ContextCompat.getDrawable(requireContext(), drawableId)?.let { setDrawable(it) }
        }
    }

    /**
     * Every button shares one listener, and onButtonClick tells them apart by view identity.
     */
    private fun setupClickListeners() {
        binding.apply {
            backButton.setOnClickListener(onClickListener)
            editImageButton.setOnClickListener(onClickListener)
            addScheduleButton.setOnClickListener(onClickListener)
            addScheduleTextView.setOnClickListener(onClickListener)
            addDeviceButton.setOnClickListener(onClickListener)
            addDeviceTextView.setOnClickListener(onClickListener)
            deleteSelectedButton.setOnClickListener(onClickListener)
            deleteProfileButton.setOnClickListener(onClickListener)
            editSaveButton.setOnClickListener(onClickListener)

            profileNameEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Clearing the field disables the button, and typing "A" enables it again. The
                    // setText call in updateHeaderViews also triggers this, so in NORMAL mode the
                    // Edit button follows whether profileInfo.name is empty.
                    if (binding.profileNameEditText.text.toString().isNotEmpty()) {
                        enableSaveButton()
                    } else {
                        disableSaveButton()
                    }
                }
            })
        }
    }

    // ================= UI Update Methods =================

    private fun refreshUi() {
        // Redraws every section from profileInfo and mode. Handlers that change only one section
        // call the matching update method instead.
        updateHeaderViews()
        updateEnableSwitch()
        updateProfileImage()
        updateEditControls()
        updateScheduleList()
        updateDeviceList()
        updateActionButtons()
    }

    /**
     * The setText call puts the stored name back into the edit field, dropping any unsaved text.
     * This is how leaving EDIT with back restores the name.
     */
    private fun updateHeaderViews() {
        binding.editSaveButton.text = when (mode) {
            PARENTAL_CONTROL_PROFILE_MODE.NORMAL -> {
                getString(StringResourceIds.button_edit)
            }
            else -> {
                getString(StringResourceIds.button_save)
            }
        }
        binding.profileNameTextView.text = profileInfo.name
        binding.profileNameEditText.setText(profileInfo.name)
    }

    /**
     * Clearing userToggled first keeps the isChecked assignment below from sending an enable
     * request.
     */
    private fun updateEnableSwitch() {
        userToggled = false
        binding.enableSwitch.isChecked = profileInfo.enable
        binding.enableSwitch.visibility = when (mode) {
            PARENTAL_CONTROL_PROFILE_MODE.NORMAL -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * In NORMAL mode the name field is read-only with no box. In other modes it is editable and
     * filled, and the save button's state follows whether the field has text.
     */
    private fun updateEditControls() {
        when (mode) {
            PARENTAL_CONTROL_PROFILE_MODE.NORMAL -> {
                binding.profileNameEditText.isEnabled = false
                binding.profileNameInputLayout.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_NONE
            }
            else -> {
                binding.profileNameEditText.isEnabled = true
                binding.profileNameInputLayout.boxBackgroundMode = TextInputLayout.BOX_BACKGROUND_FILLED
                if (binding.profileNameEditText.text.toString().isNotEmpty()) {
                    enableSaveButton()
                } else {
                    disableSaveButton()
                }
            }
        }
    }

    private fun onButtonClick(view: View) {
        when (view) {
            // In NORMAL mode back leaves the screen. In EDIT mode it cancels editing without
            // saving and returns to NORMAL, and the refresh hides the selection controls.
            binding.backButton -> {
                when (mode) {
                    PARENTAL_CONTROL_PROFILE_MODE.NORMAL -> findNavController().navigateUp()
                    PARENTAL_CONTROL_PROFILE_MODE.EDIT -> {
                        mode = PARENTAL_CONTROL_PROFILE_MODE.NORMAL
                        refreshUi()
                    }
                    else -> {}
                }
            }
            // The order of the sheet items decides the position reported back: 0 for the gallery
            // and 1 for the camera.
            binding.editImageButton -> {
                context?.let {
                    val items = arrayListOf<String>().apply {
                        add(getString(StringResourceIds.parental_control_photo_gallery))
                        add(getString(StringResourceIds.parental_control_camera))
                    }
                    ActionSheet(it, items).hideTitle()
                        .setCancelTitle(getString(StringResourceIds.parental_control_cancel))
                        .setColorTitleCancel(ContextCompat.getColor(requireContext(), R.color.parental_control_profile_image_camera_color))
                        .setColorData(ContextCompat.getColor(requireContext(), R.color.parental_control_profile_image_camera_color))
                        .create(object : ActionSheetListener {
                            override fun onItemSelected(actionText: String, position: Int) {
                                AppLogger.error(logTag, "position:$position")
                                when (position) {
                                    0 -> requestImagePermission()
                                    1 -> requestCameraPermission()
                                }
                            }
                        })
                }
            }
            // A blank schedule with position -1 makes onScheduleChanged treat the dialog result as
            // an addition rather than an edit.
            binding.addScheduleButton, binding.addScheduleTextView -> {
                ParentalControlBlockScheduleDialog(ParentalControlScheduleInfo(), -1, this)
                    .show(childFragmentManager, "ParentalControlBlockScheduleDialogFragment")
            }
            // The device list is fetched first, and the add-device dialog opens only when
            // deviceInfoLiveData delivers it, in onDeviceListLoaded.
            binding.addDeviceButton, binding.addDeviceTextView -> {
                showLoading()
                viewModel.getDeviceInfo()
            }
            // The event stored here is handed to the dialog and comes back in onPositive, which
            // uses it to tell this confirmation apart from profile deletion.
            binding.deleteSelectedButton -> {
                pendingDialogEvent = DIALOG_BUTTON_EVENT.PARENTAL_CONTROL_SCHEDULE_DEVICE_DELETE
                ShareBottomDialogFragment.create(
                    DIALOG_TYPE.STYLE_NORMAL,
                    getString(StringResourceIds.parental_control_delete_select_dialog_title),
                    getString(StringResourceIds.parental_control_delete_select_dialog_content),
                    listOf(
                        getString(StringResourceIds.button_yes_delete),
                        getString(StringResourceIds.button_cancel)
                    ),
                    null,
                    dialogButtonEvent = pendingDialogEvent,
                    listener = this
                ).show(childFragmentManager, "ShareBottomSheetDialogFragment")
            }
            binding.deleteProfileButton -> {
                pendingDialogEvent = DIALOG_BUTTON_EVENT.PARENTAL_CONTROL_PROFILE_DELETE
                ShareBottomDialogFragment.create(
                    DIALOG_TYPE.STYLE_NORMAL,
                    getString(StringResourceIds.parental_control_delete_profile_dialog_title),
                    getString(StringResourceIds.parental_control_delete_profile_dialog_content),
                    listOf(
                        getString(StringResourceIds.button_yes_delete),
                        getString(StringResourceIds.button_cancel)
                    ),
                    null,
                    dialogButtonEvent = pendingDialogEvent,
                    listener = this
                ).show(childFragmentManager, "ShareBottomSheetDialogFragment")
            }
            // From NORMAL this enters EDIT with empty selections. From EDIT it sends the typed
            // name, and the mode returns to NORMAL only when onNameUpdated receives the confirmed
            // name.
            binding.editSaveButton -> {
                when (mode) {
                    PARENTAL_CONTROL_PROFILE_MODE.NORMAL -> {
                        mode = PARENTAL_CONTROL_PROFILE_MODE.EDIT
                        selectedSchedules.clear()
                        selectedDevices.clear()
                        refreshUi()
                    }
                    PARENTAL_CONTROL_PROFILE_MODE.EDIT -> {
                        showLoading()
                        viewModel.editParentalControlProfileName(binding.profileNameEditText.text.toString(), profileInfo.index)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Only a confirmation acts; onClose and onNegative do nothing, so cancelling leaves the
     * selections and mode unchanged.
     */
    override fun onPositive(dialogButtonEvent: DIALOG_BUTTON_EVENT, returnValue: String) {
        AppLogger.debug(logTag, "onPositive dialogButtonEvent:$dialogButtonEvent")
        when (dialogButtonEvent) {
            DIALOG_BUTTON_EVENT.PARENTAL_CONTROL_PROFILE_DELETE -> {
                showLoading()
                viewModel.deleteParentalControlProfile(profileInfo.index)
            }
            DIALOG_BUTTON_EVENT.PARENTAL_CONTROL_SCHEDULE_DEVICE_DELETE -> {
                showLoading()
                // Works on a copy, so profileInfo.deviceList stays unchanged until the response
                // arrives. removeAll matches devices through the element type's equals. The
                // schedules are sent together with their stored positions.
                val updatedDeviceList = ArrayList(profileInfo.deviceList).apply {
                    removeAll(selectedDevices.toList())
                }
                viewModel.deleteParentalControlScheduleAndDevice(
                    selectedSchedules, updatedDeviceList, profileInfo.index
                )
            }
            else -> Unit
        }
    }

    private fun onDeleteSelectedSchedules(handle: Handle<out Pair<*, ArrayList<ParentalControlDeviceInfo>>>) {
        // Removes the confirmed schedules by stored position, and the first part of the pair is
        // not used. For example, selecting positions 0 and 2 in a list of three removes index 2,
        // then index 0, which leaves the schedule that was at index 1.
        handle.getContentIfNotHandled()?.let { (_, updatedDevices) ->
            hideLoading()
            // Remove from the highest index down so earlier removals don't shift the later ones
            selectedSchedules.map { it.second }.sortedDescending().forEach { deleteIndex ->
                profileInfo.scheduleList.removeAt(deleteIndex)
            }
            // The device list is taken from the response rather than recomputed here. The screen
            // then returns to NORMAL mode.
            profileInfo.deviceList = updatedDevices
            mode = PARENTAL_CONTROL_PROFILE_MODE.NORMAL
            refreshUi()
        }
    }

    override fun onClose(dialogButtonEvent: DIALOG_BUTTON_EVENT) {
        // No-op
    }

    override fun onNegative(dialogButtonEvent: DIALOG_BUTTON_EVENT) {
        // No-op
    }

    /**
     * In NORMAL mode only profile deletion is offered. In other modes the delete-selected button
     * shows only while at least one schedule or device is ticked, and the item click handlers call
     * this again after each toggle.
     */
    private fun updateActionButtons() {
        when (mode) {
            PARENTAL_CONTROL_PROFILE_MODE.NORMAL -> {
                binding.deleteSelectedButton.visibility = View.GONE
                binding.deleteProfileButton.visibility = View.VISIBLE
            }
            else -> {
                binding.deleteProfileButton.visibility = View.GONE
                binding.deleteSelectedButton.visibility = if (selectedSchedules.isNotEmpty() || selectedDevices.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    /**
     * Builds a new adapter on every call from the current list and mode. In NORMAL mode, tapping a
     * schedule opens its edit dialog with the tapped position, but only while the profile is
     * enabled. In other modes a tap adds or removes a Pair of schedule and position. Removal
     * relies on Pair equality, so it needs the same schedule and the same position.
     */
    private fun updateScheduleList() {
        when (profileInfo.scheduleList.isEmpty()) {
            true -> {
                binding.emptyScheduleView.visibility = View.VISIBLE
                binding.scheduleRecyclerView.visibility = View.GONE
            }
            false -> {
                binding.emptyScheduleView.visibility = View.GONE
                binding.scheduleRecyclerView.visibility = View.VISIBLE
                binding.scheduleRecyclerView.adapter = ParentalControlScheduleAdapter(
                    profileInfo.scheduleList,
                    binding.scheduleRecyclerView.context,
                    mode
                ) { scheduleInfo, position, isClicked ->
                    when (mode) {
                        PARENTAL_CONTROL_PROFILE_MODE.NORMAL -> {
                            when (profileInfo.enable) {
                                true -> {
                                    AppLogger.debug(logTag, "click schedule info:$scheduleInfo, position:$position")
                                    ParentalControlBlockScheduleDialog(
                                        scheduleInfo, position, this@ParentalControlProfileDetailFragment
                                    ).show(childFragmentManager, "ParentalControlBlockScheduleDialogFragment")
                                }
                                false -> Unit
                            }
                        }
                        else -> {
                            when (isClicked) {
                                true -> selectedSchedules.add(Pair(scheduleInfo, position))
                                else -> selectedSchedules.remove(Pair(scheduleInfo, position))
                            }
                            AppLogger.debug(logTag, "deleteScheduleList:$selectedSchedules")
                            updateActionButtons()
                        }
                    }
                }
            }
        }
        // Dim the schedule list when the profile is disabled
        when (profileInfo.enable) {
            true -> {
                binding.scheduleRecyclerView.alpha = 1f
            }
            false -> {
                binding.scheduleRecyclerView.alpha = 0.5f
            }
        }
        // Adding schedules needs an enabled profile and fewer than 3 schedules
        when {
            // For example, with the profile enabled, two schedules leave adding active, while a
            // third schedule dims the button and blocks it.
            profileInfo.enable == true && profileInfo.scheduleList.size < 3 -> {
                binding.addScheduleButton.alpha = 1f
                binding.addScheduleButton.isClickable = true
                binding.addScheduleTextView.alpha = 1f
                binding.addScheduleTextView.isClickable = true
            }
            else -> {
                binding.addScheduleButton.alpha = 0.5f
                binding.addScheduleButton.isClickable = false
                binding.addScheduleTextView.alpha = 0.5f
                binding.addScheduleTextView.isClickable = false
            }
        }
        // EDIT mode: hide the add schedule buttons
        when (mode) {
            // The alpha is reset to 1 here so that in EDIT mode the list is selectable at full
            // strength even when the profile is disabled.
            PARENTAL_CONTROL_PROFILE_MODE.EDIT -> {
                binding.emptyScheduleView.visibility = View.GONE
                binding.addScheduleButton.visibility = View.GONE
                binding.addScheduleTextView.visibility = View.GONE
                binding.scheduleRecyclerView.alpha = 1f
            }
            else -> {
                binding.addScheduleButton.visibility = View.VISIBLE
                binding.addScheduleTextView.visibility = View.VISIBLE
            }
        }
    }

    // ================= Add Schedule =================

    override fun onScheduleChanged(scheduleInfo: ParentalControlScheduleInfo, position: Int) {
        AppLogger.debug(logTag, "scheduleInfo:$scheduleInfo, index:$position")
        // Position -1 comes from the add button and adds a schedule; its result arrives on
        // scheduleLiveData. Any other position edits that slot, and its result arrives on
        // editScheduleLiveData.
        when (position) {
            -1 -> {
                showLoading()
                viewModel.addParentalControlProfileSchedule(scheduleInfo, profileInfo.index)
            }
            else -> {
                showLoading()
                viewModel.editParentalControlProfileSchedule(scheduleInfo, profileInfo.index, position)
            }
        }
    }

    // ================= Add Device =================

    override fun onDevicesSelected(deviceList: ArrayList<ParentalControlDeviceInfo>) {
        AppLogger.debug(logTag, "deviceList:$deviceList")
        showLoading()
        // Only the entries the dialog marks as selected are merged. Devices already in the profile
        // stay even if they were left unselected.
        val result = ArrayList(deviceList.filter { it.selected })
        ArrayList(result).forEach {
            // MAC addresses are compared ignoring case, so "AA:BB" and "aa:bb" count as the same
            // device and are not added twice.
            val isExist = profileInfo.deviceList.any { info -> info.mac.equals(it.mac, ignoreCase = true) }
            if (!isExist) {
                profileInfo.deviceList.add(it)
            }
        }
        // The whole merged list is sent, and it has already been written into
        // profileInfo.deviceList before the response arrives.
        viewModel.addParentalControlProfileDevice(profileInfo.deviceList, profileInfo.index)
    }

    /**
     * Builds a new adapter on every call. In NORMAL mode, tapping a device reloads the device list
     * and opens the add-device dialog. In other modes a tap toggles the device in selectedDevices,
     * and removal relies on the device type's equals.
     */
    private fun updateDeviceList() {
        when (profileInfo.deviceList.isEmpty()) {
            true -> {
                binding.emptyDeviceView.visibility = View.VISIBLE
                binding.deviceRecyclerView.visibility = View.GONE
            }
            false -> {
                binding.emptyDeviceView.visibility = View.GONE
                binding.deviceRecyclerView.visibility = View.VISIBLE
                binding.deviceRecyclerView.adapter = ParentalControlDeviceAdapter(
                    profileInfo.deviceList,
                    mode
                ) { deviceInfo, position, isClicked ->
                    when (mode) {
                        PARENTAL_CONTROL_PROFILE_MODE.NORMAL -> {
                            AppLogger.debug(logTag, "click device info:$deviceInfo, position:$position")
                            showLoading()
                            viewModel.getDeviceInfo()
                        }
                        else -> {
                            when (isClicked) {
                                true -> selectedDevices.add(deviceInfo)
                                else -> selectedDevices.remove(deviceInfo)
                            }
                            AppLogger.debug(logTag, "deleteDeviceList:$selectedDevices")
                            updateActionButtons()
                        }
                    }
                }
            }
        }
        // EDIT mode: hide the add device buttons
        when (mode) {
            PARENTAL_CONTROL_PROFILE_MODE.EDIT -> {
                binding.emptyDeviceView.visibility = View.GONE
                binding.addDeviceButton.visibility = View.GONE
                binding.addDeviceTextView.visibility = View.GONE
            }
            else -> {
                binding.addDeviceButton.visibility = View.VISIBLE
                binding.addDeviceTextView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Loading is hidden before the dialog opens. The choices made in the dialog return through
     * onDevicesSelected.
     */
    private fun handleDeviceListLoaded(deviceInfoList: List<ParentalControlDeviceInfo>) {
        hideLoading()
        ParentalControlAddDeviceDialogFragment(
            deviceInfoList,
            this
        ).show(childFragmentManager, "ParentalControlAddDeviceDialogFragment")
    }

    /**
     * Reached after getDeviceInfo, which is called from both the add-device buttons and a device
     * tap in NORMAL mode.
     */
    private fun onDeviceListLoaded(handle: Handle<List<ParentalControlDeviceInfo>>) {
        handle.getContentIfNotHandled()?.let { deviceInfoList ->
            handleDeviceListLoaded(deviceInfoList)
        }
    }
}
