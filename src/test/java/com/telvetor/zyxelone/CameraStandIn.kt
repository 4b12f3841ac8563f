package com.telvetor.zyxelone

import android.graphics.Point
import android.graphics.Rect
import androidx.camera.core.ImageAnalysis
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.telvetor.zyxelone.view.common.BarCodeAndQRCodeAnalyser
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stands in for the camera and ML Kit's detector, which this host has not: CameraX's analysis use
 * case tells it (through the shadow below) which analyser the screen set up, and [showCode] hands
 * that analyser a frame's result, on the analyser's own executor, as the detector would.
 * Tests using it: @Config(instrumentedPackages = ["androidx.camera.core"], shadows = [CameraStandIn.ShadowImageAnalysis::class]).
 */
object CameraStandIn {
    @Volatile private var analyser: ImageAnalysis.Analyzer? = null
    @Volatile private var executor: Executor? = null

    val ready: Boolean get() = analyser != null

    /** A frame showing one QR code: a Wi-Fi code (when [ssid] is given) whose raw text is [raw]. */
    fun showCode(raw: String, ssid: String? = null, password: String = "") {
        val code = Barcode(QrCode(raw, ssid?.let { Barcode.WiFi(it, password, Barcode.WiFi.TYPE_WPA) }))
        val target = analyser as BarCodeAndQRCodeAnalyser
        executor!!.execute { target.onFrameResult(listOf(code)) }
    }

    fun reset() {
        analyser = null
        executor = null
    }

    @Implements(ImageAnalysis::class)
    class ShadowImageAnalysis {
        @Implementation
        fun setAnalyzer(executor: Executor, analyzer: ImageAnalysis.Analyzer) {
            CameraStandIn.executor = executor
            CameraStandIn.analyser = analyzer
        }
    }

    /** What the detector reports for a QR code. */
    private class QrCode(private val raw: String, private val wifi: Barcode.WiFi?) : BarcodeSource {
        override fun getFormat() = Barcode.FORMAT_QR_CODE
        override fun getValueType() = if (wifi != null) Barcode.TYPE_WIFI else Barcode.TYPE_TEXT
        override fun getRawValue() = raw
        override fun getDisplayValue() = raw
        override fun getRawBytes() = raw.toByteArray()
        override fun getWifi() = wifi
        override fun getBoundingBox(): Rect? = null
        override fun getCornerPoints(): Array<Point>? = null
        override fun getCalendarEvent() = null
        override fun getContactInfo() = null
        override fun getDriverLicense() = null
        override fun getEmail() = null
        override fun getGeoPoint() = null
        override fun getPhone() = null
        override fun getSms() = null
        override fun getUrl() = null
    }
}
