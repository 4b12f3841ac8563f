/*
 * Checks the screenshot warning against a fake media store. PhoneMediaStore records each inserted
 * image path, notifies observers of the new item's URI, and answers the query for that URI with
 * its path and file name. The test inserts a camera photo and expects no warning, then inserts two
 * screenshots and expects exactly one showing screenshot dialog.
 */
package com.telvetor.zyxelone.common

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.util.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.CommonMessageDialog

/** Job 39: a new image under a screenshots path in the phone's media store shows the warning once. */
@RunWith(RobolectricTestRunner::class)
class ScreenshotWarningTest {
    @Before
    fun fresh() = AppUnderTest.freshDatabase()

    @Test
    fun screenshotInTheMediaStoreShowsTheWarningOnce() {
        // Registered under MediaStore's authority so the app's queries and observers on the images
        // URI reach this provider.
        Robolectric.setupContentProvider(PhoneMediaStore::class.java, MediaStore.AUTHORITY)
        // Granted before launch so the permission is held from the start.
        shadowOf(AppUnderTest.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val controller = AppUnderTest.launch()
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val resolver = AppUnderTest.application.contentResolver

        resolver.insert(images, ContentValues().apply { put(MediaStore.Images.Media.DATA, "/storage/DCIM/Camera/a.jpg") })
        // The condition never holds, so this always waits the full 500 ms for the app to react.
        AppUnderTest.settle(500) { false }
        assertEquals(0, screenshotWarnings())

        resolver.insert(images, ContentValues().apply { put(MediaStore.Images.Media.DATA, "/storage/Pictures/Screenshots/b.png") })
        resolver.insert(images, ContentValues().apply { put(MediaStore.Images.Media.DATA, "/storage/Pictures/Screenshots/c.png") })
        // Two screenshots in a row must still give a single warning.
        AppUnderTest.settle(2_000) { screenshotWarnings() == 1 }
        assertEquals(1, screenshotWarnings())
        controller.pause().stop().destroy()
    }

    /**
     * Counts only dialogs of the screenshot style that are still showing.
     */
    private fun screenshotWarnings() = ShadowDialog.getShownDialogs()
        .count { it is CommonMessageDialog && it.dialogType == AppConfig.COMMON_DIALOG_TYPE.STYLE_SCREEN_SHOT && it.isShowing }

    /** The phone's media store (the host's): images by path, each insert told to observers. */
    class PhoneMediaStore : ContentProvider() {
        private val paths = mutableListOf<String>()

        override fun onCreate() = true

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            paths += values!!.getAsString(MediaStore.Images.Media.DATA)
            // Row ids are 1-based insert counts: the first image gets images/1, the second
            // images/2.
            val item = ContentUris.withAppendedId(uri, paths.size.toLong())
            context!!.contentResolver.notifyChange(item, null)
            return item
        }

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
            val cursor = MatrixCursor(arrayOf(MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA))
            // The URI must end in an id from insert: id 2 reads paths[1].
            val path = paths[ContentUris.parseId(uri).toInt() - 1]
            // The display name is the last path segment, e.g. b.png for
            // /storage/Pictures/Screenshots/b.png.
            cursor.addRow(arrayOf(path.substringAfterLast('/'), path))
            return cursor
        }

        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
