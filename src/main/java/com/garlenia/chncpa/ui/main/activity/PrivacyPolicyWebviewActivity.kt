/*
 * Shows the terms of service or the privacy policy in a WebView built in code, choosing which by
 * the "webviewTpye" extra.
 */
package com.garlenia.chncpa.ui.main.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.OutLinkKeyConfig

/**
 * 用户服务协议、隐私政策页：按 "webviewTpye" 打开对应的H5
 */
class PrivacyPolicyWebviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        // With a WebViewClient set, links the page follows load inside this WebView.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        // Any other value, including a missing extra, opens the privacy policy.
        if (intent.getStringExtra("webviewTpye") == OutLinkKeyConfig.OUT_LINK_KEY_BY_USER_PROTOCOL) {
            title = "用户服务协议"
            webView.loadUrl(ConstantUtils.H5_termsOfService)
        } else {
            title = "隐私政策"
            webView.loadUrl(ConstantUtils.H5_privacyPolicy)
        }
    }
}
