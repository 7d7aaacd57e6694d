/*
 * Shows a URL in a WebView that fills the whole screen. startActivity puts the URL into the
 * intent, and onCreate reads it back. Back steps through the page history before the activity
 * closes. The WebView is destroyed together with the activity.
 */
package com.km.kmbaselib.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * 打开一个 H5 页面（页内链接仍在本页打开）
 */
class XWebViewMyActivity : AppCompatActivity() {
    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A default WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        // When the extra is missing, an empty URL is loaded.
        webView.loadUrl(intent.getStringExtra(KEY_URL) ?: "")
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Each back press goes back one page while history remains. Only then does it close the
        // activity.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // Destroys the WebView before the activity is torn down.
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        private const val KEY_URL = "url"

        @JvmStatic
        fun startActivity(context: Context, url: String) {
            context.startActivity(Intent(context, XWebViewMyActivity::class.java).apply {
                putExtra(KEY_URL, url)
                // NEW_TASK lets the activity start from a Context that is not an Activity, such as
                // the application context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }
}
