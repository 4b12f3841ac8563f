/*
 * Shows the device's web interface inside a WebView by loading the address held in the shared view
 * model, with JavaScript, DOM storage and cookies (including third-party ones) turned on. Page
 * start and finish are only logged, and every link stays inside the WebView. On a certificate
 * error, the pending SslErrorHandler is kept in a field and a bottom dialog is shown with this
 * fragment as its listener. The dialog callbacks then either proceed, or cancel and leave the
 * screen.
 */
package com.telvetor.zyxelone.view.more.zyxeldevice

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ViewDataBinding
import com.telvetor.zyxelone.util.AppConfig
import com.telvetor.zyxelone.view.common.shareBottomDialog.ShareBottomDialogFragment
import unnamed.AppLogger
import unnamed.BaseBindingFragment
import unnamed.DialogCallback
import unnamed.FragmentGuiWebViewBinding
import unnamed.LayoutIds
import unnamed.StringResourceIds
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController

class GuiWebViewFragment :
        BaseBindingFragment<FragmentGuiWebViewBinding>(), DialogCallback {
    /**
     * Handler of the latest certificate error, kept so the dialog callbacks can answer it later.
     * It stays null until onReceivedSslError runs, and the ?. calls in the callbacks then do
     * nothing.
     */
    private var sslErrorHandler: SslErrorHandler? = null
    private val logTag: String = "GuiWebViewFragment"

    override fun onResume() {
        super.onResume()
        logScreen(logTag)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate(inflater, LayoutIds.fragment_gui_web_view, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCommon()
        // Scripts and DOM storage are turned on for the loaded page; the SuppressLint annotation
        // on this method silences the lint warning this line raises.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // CookieManager is process-wide, while the third-party setting below applies only to this
        // WebView.
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                AppLogger.debug(logTag, "Page started loading: $url")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                AppLogger.debug(logTag, "Page finished loading: $url")
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return false //false:continue loading the URL in the WebView
            }

            // Lets the user decide whether to proceed despite the certificate error
            override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
            ) {
                // Stored before the dialog is shown because the user's answer arrives later in
                // onPositive, onNegative or onClose, which act on this field. A second error
                // before an answer replaces the earlier handler.
                sslErrorHandler = handler
                // Two buttons, proceed then cancel, with this fragment as the listener; the dialog
                // is shown on the parent fragment manager.
                ShareBottomDialogFragment.create(
                        AppConfig.DIALOG_TYPE.STYLE_NORMAL,
                        getString(StringResourceIds.important),
                        getString(StringResourceIds.webview_ssl_content),
                        listOf(
                                getString(StringResourceIds.button_proceed),
                                getString(StringResourceIds.button_cancel)
                        ),
                        null,
                        dialogButtonEvent = AppConfig.DIALOG_BUTTON_EVENT.NONE,
                        listener = this@GuiWebViewFragment,
                ).show(parentFragmentManager, "ShareBottomSheetDialogFragment")
            }
        }
        binding.webView.webChromeClient = PlainWebChromeClient()
        AppLogger.debug(logTag, "GUI IP: ${sharedDataViewModel.guiAddress}")
        // Clearing the cache, including disk files, before loading makes the page come from the
        // device address rather than from stored copies.
        binding.webView.clearCache(true)
        // The address is read from the view model shared across screens, so it is whatever the
        // previous screen left there.
        binding.webView.loadUrl(sharedDataViewModel.guiAddress)
    }

    /**
     * Proceed answer: lets the WebView continue loading past the certificate error; if no error
     * was recorded, nothing happens.
     */
    override fun onPositive(
            dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT,
            returnValue: String
    ) {
        sslErrorHandler?.proceed()
    }

    /**
     * Cancel answer: aborts the pending load and pops this screen off the navigation back stack.
     */
    override fun onNegative(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {
        sslErrorHandler?.cancel()
        findNavController().popBackStack()
    }

    /**
     * Closing the dialog without a button is handled the same way as cancel.
     */
    override fun onClose(dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT) {
        sslErrorHandler?.cancel()
        findNavController().popBackStack()
    }
}
