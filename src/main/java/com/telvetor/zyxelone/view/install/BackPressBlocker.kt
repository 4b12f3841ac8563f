package com.telvetor.zyxelone.view.install

import androidx.activity.OnBackPressedCallback

/**
 * Enabled from construction, so it intercepts back as soon as registered.
 */
class BackPressBlocker : OnBackPressedCallback(true) {
    /** Consumes back presses without navigating. */
    override fun handleOnBackPressed() {
        // do nothing
    }
}
