package com.telvetor.zyxelone.view.common

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

/**
 * Feeds camera frames to the barcode scanner and reports only frames where at least one code was
 * found.
 */
class BarCodeAndQRCodeAnalyser(
    private val barcodeListener: (List<Barcode>) -> Unit
) : ImageAnalysis.Analyzer {
    /**
     * Restricted to QR codes, so other barcode formats are never reported.
     */
    private val scannerOptions = BarcodeScannerOptions.Builder()
        .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
        .build()

    /**
     * Lazy, so the scanner client is created on the first analyzed frame.
     */
    private val scanner by lazy {
        BarcodeScanning.getClient(scannerOptions)
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        val image = imageProxy.image
        if (image != null) {
            val processImage = InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees)
            val task = scanner.process(processImage)
            task.addOnSuccessListener { barcodes ->
                onFrameResult(barcodes)
            }.addOnFailureListener {
                it.printStackTrace()
            }.addOnCompleteListener {
                // Release the frame so the analyzer receives the next one
                imageProxy.close()
            }
        }
    }

    /**
     * A frame's result: the codes the scanner found in it. Empty results are dropped, so the
     * listener never receives an empty list.
     */
    fun onFrameResult(barcodes: List<Barcode>) {
        if (barcodes.isNotEmpty()) {
            barcodeListener(barcodes)
        }
    }
}
