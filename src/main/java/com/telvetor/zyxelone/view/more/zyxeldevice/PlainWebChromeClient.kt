/*
 * Supplies a WebChromeClient whose title and progress callbacks do nothing beyond calling the base
 * class.
 */
package com.telvetor.zyxelone.view.more.zyxeldevice

import android.webkit.WebChromeClient
import android.webkit.WebView

class PlainWebChromeClient : WebChromeClient() {
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
    }
}
