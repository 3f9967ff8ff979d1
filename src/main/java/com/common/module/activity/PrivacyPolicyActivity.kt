/*
 * Builds a WebView in code as the whole content view and loads the page named by the url extra.
 */
package com.common.module.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the privacy policy page given in the "url" extra.
 */
class PrivacyPolicyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        // Setting a WebViewClient keeps link taps inside this WebView instead of handing them to a
        // browser.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra("url").orEmpty())
    }
}
