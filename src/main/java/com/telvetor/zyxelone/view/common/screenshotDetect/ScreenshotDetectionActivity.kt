package com.telvetor.zyxelone.view.common.screenshotDetect

import androidx.appcompat.app.AppCompatActivity

abstract class ScreenshotDetectionActivity : AppCompatActivity(), ScreenshotDetector.ScreenshotListener {
    /**
     * The activity is both the context and the listener the detector reports to.
     */
    private val detector: ScreenshotDetector = ScreenshotDetector(this, this)

    // When reach to the desired screen, start detecting
    override fun onStart() {
        super.onStart()
        // Screenshots are only reported between onStart and onStop, while the activity is visible.
        detector.startObserving()
    }

    // When move from the desired screen, stop detecting
    override fun onStop() {
        super.onStop()
        detector.stopObserving()
    }

    // Do stuff when screenshot taken
    override fun onScreenshotTaken(path: String) {}

    // When user denied the permission
    override fun onPermissionDenied() {}
}
