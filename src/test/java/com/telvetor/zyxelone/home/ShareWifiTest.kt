package com.telvetor.zyxelone.home

import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.telvetor.zyxelone.AppUnderTest
import com.telvetor.zyxelone.RouterStandIn
import com.telvetor.zyxelone.home.HomeSession.home
import com.telvetor.zyxelone.model.repository.air.AirApiRepository
import com.telvetor.zyxelone.model.restful.ApiResult
import com.telvetor.zyxelone.view.MainActivity
import com.telvetor.zyxelone.view.common.shareBottomDialog.ShareBottomDialogFragment
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import unnamed.ResourceIds

/** Job 10: sharing a Wi-Fi network from Home by QR code or as text. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareWifiTest {
    /**
     * Resets shared state before each test, so controllers or preferences saved by earlier runs
     * cannot leak in.
     */
    @Before
    fun fresh() {
        AppUnderTest.freshDatabase()
        AppUnderTest.wifiGatewayOnThisMachine()
    }

    @Test
    fun sharingANetworkShowsItsQrCodeAndOffersItsTextAndALongPasswordGetsItsMessage() {
        RouterStandIn("air").use {
            AppUnderTest.saveController(model = "NR5307", username = "admin", password = "Router1234")
            HomeSession.preferences.firstDeviceFound = false // the extender was set up before
            val controller = HomeSession.openHome()
            // The test reads this one fixed path after every share, so each decode checks the
            // image from the share just before it.
            val qrFile = File(controller.get().cacheDir, "wifi_qrcode.png")

            // Both bands carry Home-WiFi (the guest networks are off): one row.
            val qr = share(controller, "Home-WiFi")
            assertEquals("Scan this code to join Home-WiFi.", qr.view!!.findViewById<TextView>(ResourceIds.txt_dialog_content).text.toString())
            // The payload is T: type, S: SSID and P: password, ended by two semicolons.
            assertEquals("WIFI:T:WPA2;S:Home-WiFi;P:homepass123;;", decodeQr(qrFile))

            qr.view!!.findViewById<View>(ResourceIds.btn_positive).performClick()
            val chooser = shadowOf(controller.get()).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT; it is unwrapped here
            // to read the shared text.
            val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals("Wi-Fi name: Home-WiFi\nPassword: homepass123", send.getStringExtra(Intent.EXTRA_TEXT))

            // Writes psk_value for both entries, Index 1 and 5, so both bands keep the same
            // password and the list still shows a single Home-WiFi row. It then waits up to 12 s
            // for Home's stored info to contain the password; without that wait, the next share
            // could encode the old one.
            fun setPassword(password: String) {
                runBlocking {
                    val write = AirApiRepository(AppUnderTest.application).setWiFiInfo(JsonArray().apply {
                        for (index in listOf(1, 5)) add(JsonObject().apply { addProperty("Index", index); addProperty("psk_value", password) })
                    })
                    assertTrue(write is ApiResult.Success)
                }
                assertTrue(AppUnderTest.settle(12_000) { HomeSession.preferences.currentWiFiInfo.contains(password) })
            }
            // The code's own separators in a password are escaped with a backslash.
            setPassword("pa;ss,wo:rd")
            val escaped = share(controller, "Home-WiFi")
            // In the Kotlin source, "\\;" is one backslash before the semicolon, so ';', ',' and
            // ':' each come out as a backslash plus the character.
            assertEquals("WIFI:T:WPA2;S:Home-WiFi;P:pa\\;ss\\,wo\\:rd;;", decodeQr(qrFile))
            // Dismissed so that the next share finds only the new QR dialog.
            escaped.dismiss()

            // A password of 64 characters fits no QR code: the dialog asks to type it instead.
            val long = "p".repeat(64)
            setPassword(long)
            val tooLong = share(controller, "Home-WiFi")
            assertEquals(
                "This password is too long for a QR code. Type the password to join the network.",
                tooLong.view!!.findViewById<TextView>(ResourceIds.txt_dialog_content).text.toString()
            )
            // With the 64-character password, the written image is only 1 pixel wide and holds no
            // code, so it is measured here instead of being decoded.
            assertEquals(1, BitmapFactory.decodeFile(qrFile.path).width)
            controller.pause().stop().destroy()
        }
    }

    /** Presses Share Wi-Fi, picks the network named [ssid] and returns the QR dialog. */
    private fun share(controller: ActivityController<MainActivity>, ssid: String): ShareBottomDialogFragment {
        val home = home(controller)!!
        // Both conditions are needed: the Wi-Fi info must be loaded and the button must already
        // read "Share Wi-Fi" before the click means sharing.
        assertTrue(AppUnderTest.settle { HomeSession.preferences.currentWiFiInfo.isNotEmpty() && home.binding.nextButton.text.toString() == "Share Wi-Fi" })
        home.binding.nextButton.performClick()
        val list = dialog(controller, DialogKind.LIST)
        val rows = list.view!!.findViewById<RecyclerView>(ResourceIds.layout_wifi_list)
        // The RecyclerView lays out its rows after the dialog appears, so the test waits until at
        // least one row exists.
        assertTrue(AppUnderTest.settle { rows.childCount > 0 })
        // single fails on zero matches or on more than one, which is how the test asserts that the
        // two bands collapse into one row.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(ResourceIds.txt_wifi_name).text.toString() == ssid }
        row.performClick()
        return dialog(controller, DialogKind.QR)
    }

    private enum class DialogKind { LIST, QR }

    /** The share dialog Home shows now: the list (no buttons) or the QR dialog (with its image). */
    private fun dialog(controller: ActivityController<MainActivity>, type: DialogKind): ShareBottomDialogFragment {
        // A var because it is assigned inside the settle lambda.
        var found: ShareBottomDialogFragment? = null
        AppUnderTest.settle {
            found = home(controller)!!.childFragmentManager.fragments.filterIsInstance<ShareBottomDialogFragment>()
                .lastOrNull { it.view?.findViewById<View>(ResourceIds.img) != null == (type == DialogKind.QR) && !it.isRemoving }
            found?.view != null
        }
        assertNotNull(found)
        return found!!
    }

    private fun decodeQr(file: File): String {
        val bitmap = BitmapFactory.decodeFile(file.path)
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // The ARGB pixels become luminance, HybridBinarizer thresholds them to black and white,
        // and QRCodeReader decodes the text. The decode throws if no code is found, which is why
        // the 1-pixel image is never passed here.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }
}
