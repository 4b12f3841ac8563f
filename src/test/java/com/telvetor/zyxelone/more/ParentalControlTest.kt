/*
 * Drives the parental-control screens under Robolectric from app launch. The tests create, rename
 * and delete a profile, check that rotation closes the device and schedule pickers, and set a
 * profile picture from a gallery pick and from a camera shot. Each test runs inside a
 * RouterStandIn and calls openParentalControl first, because that call sets the activity field
 * that every helper reads. After each UI step the test waits with AppUnderTest.settle, then reads
 * the router back through MproApiRepository (profiles, expectedStatuses), so the screen is
 * compared with the router's own data. Activities started for a result are taken with
 * startedForResult and answered by hand, the crop included.
 */
package com.telvetor.zyxelone.more

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.AppUnderTest.clickToNextScreen
import com.telvetor.zyxelone.AppUnderTest.currentScreen
import com.telvetor.zyxelone.AppUnderTest.openTab
import com.telvetor.zyxelone.R
import com.telvetor.zyxelone.RouterStandIn
import com.telvetor.zyxelone.model.data.common.SystemDate
import com.telvetor.zyxelone.model.data.mpro.MproParentalControlInfoProfile
import com.telvetor.zyxelone.model.data.mpro.MproSystemDateInfo
import com.telvetor.zyxelone.model.repository.mpro.MproApiRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.util.AppUtil
import com.telvetor.zyxelone.view.MainActivity
import com.telvetor.zyxelone.view.common.shareBottomDialog.ShareBottomDialogFragment
import com.telvetor.zyxelone.view.more.MoreFragment
import com.telvetor.zyxelone.view.more.parentalcontrol.ParentalControlCreateProfileFragment
import com.telvetor.zyxelone.view.more.parentalcontrol.ParentalControlFragment
import com.telvetor.zyxelone.view.more.parentalcontrol.ParentalControlProfileDetailFragment
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.util.ReflectionHelpers
import unnamed.ParentalControlAddDeviceDialogFragment
import unnamed.ParentalControlBlockScheduleDialog
import unnamed.ParentalControlProfileAdapter
import unnamed.ResourceIds

/** Job 25 from the app's start with the Mpro stand-in: More → Parental control → create, edit, delete. */
@RunWith(RobolectricTestRunner::class)
class ParentalControlTest {
    private val application = AppUnderTest.application
    /**
     * Set by openParentalControl and replaced after a recreate, so helpers always reach the
     * activity that is live.
     */
    private lateinit var activity: FragmentActivity

    @Before
    fun fresh() {
        // Each test starts from an empty app database.
        AppUnderTest.freshDatabase()
        AppUnderTest.wifiGatewayOnThisMachine()
    }

    @Test
    fun profileWithNameTwoHostsAndScheduleIsCreatedListedEditedAndDeleted() = RouterStandIn("mpro").use {
        openParentalControl()
        val list = currentScreen<ParentalControlFragment>(activity)
        // The list starts with the router's one existing profile; settle waits for the
        // asynchronous load.
        assertTrue(AppUnderTest.settle { adapter(list)?.itemCount == 1 })
        // Each profile's shown status must equal what AppUtil computes from the router's own time
        // and master switch.
        assertEquals(expectedStatuses(), adapter(list)!!.profiles.map { it.name to it.status })

        clickToNextScreen<ParentalControlFragment>(activity) { it.binding.addProfileButton }
        val create = currentScreen<ParentalControlCreateProfileFragment>(activity)
        // Save stays unclickable while the name is empty, and goes back to unclickable when the
        // name is cleared again.
        assertFalse(create.binding.saveButton.isClickable)
        create.binding.profileNameEditText.setText("Homework")
        assertTrue(create.binding.saveButton.isClickable)
        create.binding.profileNameEditText.setText("")
        assertFalse(create.binding.saveButton.isClickable)
        create.binding.profileNameEditText.setText("Homework")

        // Devices: the two hosts in no profile (Kids-Tablet is in "Kids", the extender is no host)
        create.binding.addDeviceTextView.performClick()
        // The dialog is shown on the create screen's child fragment manager under this tag; the
        // helper waits until its view exists.
        val devices = dialog<ParentalControlAddDeviceDialogFragment>(create, "ParentalControlAddDeviceDialogFragment")
        val available = devices.binding.availableDevicesRecyclerView
        assertEquals(2, available.adapter!!.itemCount)
        // Every available row is clicked, so both hosts are selected before confirming.
        rows(available).forEach { it.performClick() }
        devices.binding.confirmButton.performClick()
        // The chosen devices appear on the create screen once the dialog hands them back.
        assertTrue(AppUnderTest.settle { create.binding.deviceRecyclerView.adapter?.itemCount == 2 })

        // Schedule: 08:00 to 17:00, Monday to Friday
        create.binding.addScheduleTextView.performClick()
        val schedule = dialog<ParentalControlBlockScheduleDialog>(create, "ParentalControlBlockScheduleDialogFragment")
        // turn sets the wheel the way a drag does, so the dialog's change listener runs;
        // NumberPicker.setValue does not notify it.
        turn(schedule.binding.startHourPicker, 8)
        // Switches to the stop-time wheel, which is turned only after this click.
        schedule.binding.stopTimeLayout.performClick()
        turn(schedule.binding.stopHourPicker, 17)
        // Each day row toggles one weekday; together these five should be stored as Days "62".
        listOf(schedule.binding.monLayout, schedule.binding.tueLayout, schedule.binding.wedLayout,
            schedule.binding.thuLayout, schedule.binding.friLayout).forEach { it.performClick() }
        schedule.binding.saveButton.performClick()
        assertTrue(AppUnderTest.settle { create.binding.scheduleRecyclerView.adapter?.itemCount == 1 })

        // Saving sends the profile to the router and returns to the list, which should then show
        // two profiles.
        create.binding.saveButton.performClick()
        assertTrue(AppUnderTest.settle { currentScreen<Fragment>(activity) is ParentalControlFragment && adapter(currentScreen(activity))?.itemCount == 2 })
        // The new profile sits at position 1 of the router's list, right after the existing
        // profile.
        val created = profiles()[1]
        assertEquals("Homework", created.Name)
        // The two hosts' MAC addresses are joined by a comma with no space, in this order.
        assertEquals("02:aa:00:00:00:22,02:aa:00:00:00:23", created.MACAddressList)
        // Each schedule is compared as days, start hour and minute, then stop hour and minute; the
        // minutes stay 0 because only hours were turned.
        assertEquals(listOf(listOf("62", "8", "0", "17", "0")), created.Schedule.map {
            listOf(it.Days, "${it.timeStartHour}", "${it.timeStartMin}", "${it.timeStopHour}", "${it.timeStopMin}")
        })
        assertEquals(expectedStatuses(), adapter(currentScreen(activity))!!.profiles.map { it.name to it.status })

        // Rename the new profile on its detail screen
        val listed = currentScreen<ParentalControlFragment>(activity).binding.profileRecyclerView
        // Measures and lays out the list so its rows exist; the result is not asserted, and the
        // click below needs row 1.
        AppUnderTest.settle { rows(listed).size == 2 }
        rows(listed)[1].performClick()
        // Waits for the detail screen to be current and to have a view, which its binding needs.
        assertTrue(AppUnderTest.settle { currentScreen<Fragment>(activity) is ParentalControlProfileDetailFragment && currentScreen<Fragment>(activity).view != null })
        val detail = currentScreen<ParentalControlProfileDetailFragment>(activity)
        assertEquals("Homework", detail.binding.profileNameTextView.text.toString())
        // The same button first switches to edit mode and then saves, so it is clicked before and
        // after the new name.
        detail.binding.editSaveButton.performClick()
        detail.binding.profileNameEditText.setText("Homework time")
        detail.binding.editSaveButton.performClick()
        assertTrue(AppUnderTest.settle { detail.binding.profileNameTextView.text.toString() == "Homework time" })
        // The rename reached the router, not just the screen.
        assertEquals("Homework time", profiles()[1].Name)

        // Delete it, confirmed in the dialog
        detail.binding.deleteProfileButton.performClick()
        // The confirmation is a ShareBottomDialogFragment under the tag
        // "ShareBottomSheetDialogFragment"; its positive button is found through the fragment's
        // dialog.
        val confirm = dialog<ShareBottomDialogFragment>(detail, "ShareBottomSheetDialogFragment")
        confirm.dialog!!.findViewById<View>(R.id.btn_positive).performClick()
        assertTrue(AppUnderTest.settle { currentScreen<Fragment>(activity) is ParentalControlFragment && adapter(currentScreen(activity))?.itemCount == 1 })
        // Deleting marks slot 1 as an empty instance instead of removing it, so the list drops
        // back to one profile.
        assertTrue(profiles()[1]._EmptyInstance)
    }

    /** A rotation with the device or the schedule dialog up: the profile being made stays, the dialog closes. */
    @Test
    fun aRotationClosesTheDeviceAndScheduleDialogsAndKeepsTheNewProfile() = RouterStandIn("mpro").use {
        // Keeps the controller so the activity can be recreated the way a rotation does.
        val controller = openParentalControl()
        assertTrue(AppUnderTest.settle { adapter(currentScreen(activity))?.itemCount == 1 })
        clickToNextScreen<ParentalControlFragment>(activity) { it.binding.addProfileButton }
        // Each pair holds a dialog tag and the create-screen view that opens that dialog; both go
        // through the same open, rotate and check steps.
        for ((tag, open) in listOf<Pair<String, (ParentalControlCreateProfileFragment) -> View>>(
            "ParentalControlAddDeviceDialogFragment" to { it.binding.addDeviceTextView },
            "ParentalControlBlockScheduleDialogFragment" to { it.binding.addScheduleTextView })) {
            // currentScreen is read again on each round because the recreate replaced the create
            // screen.
            open(currentScreen(activity)).performClick()
            // Waits for the dialog to be up before rotating.
            dialog<DialogFragment>(currentScreen(activity), tag)
            // recreate tears down and rebuilds the activity; the field is updated so later lookups
            // use the new instance.
            activity = controller.recreate().get()
            assertTrue(AppUnderTest.settle {
                val screen = currentScreen<Fragment>(activity)
                // Holds only when the create screen is back with a view and no fragment with the
                // dialog's tag remains in its child manager.
                screen is ParentalControlCreateProfileFragment && screen.view != null && screen.childFragmentManager.findFragmentByTag(tag) == null
            })
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picture views decode through ImageDecoder
    fun aGalleryPictureIsCroppedAndSavedAsTheNewProfilesPicture() = RouterStandIn("mpro").use {
        openParentalControl()
        assertTrue(AppUnderTest.settle { adapter(currentScreen(activity))?.itemCount == 1 })
        clickToNextScreen<ParentalControlFragment>(activity) { it.binding.addProfileButton }
        val create = currentScreen<ParentalControlCreateProfileFragment>(activity)
        create.binding.profileNameEditText.setText("Photo")
        // The permission is granted before the click that opens the chooser.
        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        create.binding.editImageButton.performClick()
        val sheet = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // Item 0 of the chooser is the gallery; the camera test uses item 1.
        sheet.listView.performItemClick(null, 0, 0) // the gallery

        // The gallery (the host's) answers with a picture
        val picture = File(application.cacheDir, "picked.png")
        // A 64 x 64 solid blue PNG, the picture answerCrop cuts its centre from.
        picture.outputStream().use { bluePicture(it) }
        val pick = startedForResult()
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Hands the file back as the gallery's result, with its Uri as the data.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        // answerCrop takes the crop request the app starts next, answers it, and returns the JPEG
        // it wrote.
        val cropped = answerCrop(Uri.fromFile(picture))
        assertTrue(AppUnderTest.settle { create.binding.profileImageView.drawable != null })

        create.binding.saveButton.performClick()
        assertTrue(AppUnderTest.settle { currentScreen<Fragment>(activity) is ParentalControlFragment && adapter(currentScreen(activity))?.itemCount == 2 })
        val listed = adapter(currentScreen(activity))!!.profiles[1]
        assertEquals("Photo", listed.name)
        // The saved picture has the cropped file's length, which shows that the crop result was
        // stored rather than the picked picture.
        assertEquals(cropped.length(), File(listed.imagePath).length())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picture views decode through ImageDecoder
    fun aCameraPhotoIsCroppedAndBecomesAProfilesPictureOnItsDetailScreen() = RouterStandIn("mpro").use {
        openParentalControl()
        val list = currentScreen<ParentalControlFragment>(activity).binding.profileRecyclerView
        assertTrue(AppUnderTest.settle { rows(list).size == 1 })
        // Opens the router's existing profile.
        rows(list)[0].performClick()
        assertTrue(AppUnderTest.settle { currentScreen<Fragment>(activity) is ParentalControlProfileDetailFragment && currentScreen<Fragment>(activity).view != null })
        val detail = currentScreen<ParentalControlProfileDetailFragment>(activity)
        // Before a picture is set, the detail screen shows the profile's initial.
        assertEquals(View.VISIBLE, detail.binding.profileInitialTextView.visibility)
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        detail.binding.editImageButton.performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).listView.performItemClick(null, 1, 1) // the camera

        // The camera (the host's) writes its photo where the app asked
        val capture = startedForResult()
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The app named this Uri in EXTRA_OUTPUT; the test writes the blue picture there in the
        // camera's place.
        val photo = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        application.contentResolver.openOutputStream(photo)!!.use { bluePicture(it) }
        // RESULT_OK with no data, since the photo is already at the Uri the app gave.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)

        val cropped = answerCrop(photo)
        // The initial is hidden once the cropped picture is shown.
        assertTrue(AppUnderTest.settle { detail.binding.profileInitialTextView.visibility == View.GONE })
        // Exactly one file in filesDir/profilePic may end in "-1.jpg"; single fails on none or on
        // several.
        val saved = File(File(application.filesDir, "profilePic").listFiles()!!.single { it.name.endsWith("-1.jpg") }.path)
        assertEquals(cropped.length(), saved.length())
    }

    /**
     * The cropper gets the picture. Its activity decodes through EGL, which this host lacks, so the
     * run answers for it: the centre 48 x 48 of the picture, as the library reports a crop.
     */
    private fun answerCrop(picture: Uri): File {
        // The next activity started for a result must be the cropper, launched with the picked
        // picture as its source.
        val crop = startedForResult()
        assertEquals(CropImageActivity::class.java.name, crop.intent.component!!.className)
        val source = crop.intent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)!!
        assertEquals(picture, source.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE, Uri::class.java))
        val whole = application.contentResolver.openInputStream(picture)!!.use { BitmapFactory.decodeStream(it) }
        val cropped = File(application.cacheDir, "cropped.jpg")
        // Cuts 48 x 48 from x 8, y 8, which is the centre because 8 + 48 + 8 = 64.
        cropped.outputStream().use { Bitmap.createBitmap(whole, 8, 8, 48, 48).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Reports the crop rectangle 8..56 within a 64 x 64 whole picture, with rotation 0, sample
        // size 1 and the cropped file as the result Uri.
        val result = CropImage.ActivityResult(picture, Uri.fromFile(cropped), null, floatArrayOf(), Rect(8, 8, 56, 56), 0, Rect(0, 0, 64, 64), 1)
        // Delivered as the cropper's answer under CROP_IMAGE_EXTRA_RESULT.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        return cropped
    }

    /**
     * Writes a 64 x 64 solid blue PNG at quality 100 to out; the caller opens and closes the
     * stream.
     */
    private fun bluePicture(out: java.io.OutputStream) =
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, out)

    private fun startedForResult(): ShadowActivity.IntentForResult {
        var started: ShadowActivity.IntentForResult? = null
        // settle polls until an activity started for a result shows up, and also keeps it. Each
        // poll takes the next entry off the shadow's queue, so each call of this helper gets the
        // next request.
        assertTrue(AppUnderTest.settle { shadowOf(activity).nextStartedActivityForResult?.also { started = it } != null })
        return started!!
    }

    /** Home → bottom bar More → the parental-control row. */
    private fun openParentalControl(): ActivityController<MainActivity> {
        // A controller is saved before launch, and the launch then has up to 30 s to reach Home.
        AppUnderTest.saveController("WX5600-T0", "admin", "Router1234!")
        val controller = AppUnderTest.launch()
        activity = controller.get()
        assertTrue(AppUnderTest.settle(30_000) { AppUnderTest.navController(activity).currentDestination?.id == ResourceIds.navigation_home })
        openTab(activity, ResourceIds.navigation_more)
        // Clicks the parental-control row on More and waits for the next screen.
        clickToNextScreen<MoreFragment>(activity) { it.binding.menuParentalControlArea }
        return controller
    }

    /** The stand-in's profiles, read back through the router's API. */
    private fun profiles(): List<MproParentalControlInfoProfile> = runBlocking {
        (MproApiRepository(application).getParentalControlInfo() as ApiResult.Success).data.Object.Profile
    }

    /** Each named profile with the status AppUtil gives for it at the router's time. */
    private fun expectedStatuses() = runBlocking {
        val repository = MproApiRepository(application)
        val enabled = (repository.getParentalControlInfo() as ApiResult.Success).data.Object.Enable
        // localTime splits on spaces into weekday, month, day and clock, in that order.
        val time = ((repository.getSystemDate() as ApiResult.Success).data as MproSystemDateInfo).Object.localTime.split(" ")
        // The clock splits on colons into hour, minute and second; "08:30:15" gives 8, 30, 15.
        val clock = time[3].split(":").map { it.toInt() }
        val date = SystemDate(week = time[0], month = time[1], day = time[2].toInt(), hour = clock[0], min = clock[1], sec = clock[2])
        // Only profiles with a non-empty Name are kept, the ones the list screen shows.
        profiles().filter { it.Name != "" }.map { it.Name to AppUtil.getParentalControlStatus(enabled, it, date) }
    }

    /**
     * Null until the list has its adapter, which the settle conditions allow for.
     */
    private fun adapter(screen: ParentalControlFragment) = screen.binding.profileRecyclerView.adapter as ParentalControlProfileAdapter?

    private fun rows(list: RecyclerView): List<View> {
        // Lays the list out at 1080 wide and at most 1920 high so view holders get bound; a row
        // without a holder is dropped by mapNotNull.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /** Turns a number wheel to [value] as a user's turn ends: the wheel sets it and tells its listener. */
    private fun turn(picker: NumberPicker, value: Int) {
        // Calls NumberPicker's hidden setValueInternal with notify set to true, so the
        // value-change listener fires as it does after a drag.
        ReflectionHelpers.callInstanceMethod<Unit>(picker, "setValueInternal",
            ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, value),
            ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true))
    }

    private fun <D : DialogFragment> dialog(screen: Fragment, tag: String): D {
        // Waits until a fragment under the tag exists and has a view. The cast to D is unchecked,
        // so a wrong type only fails where the caller uses it.
        assertTrue(AppUnderTest.settle { (screen.childFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.view != null })
        @Suppress("UNCHECKED_CAST")
        return screen.childFragmentManager.findFragmentByTag(tag) as D
    }
}
