/*
 * WebView client that keeps the WebView on the activity's url and in step with its cookie string.
 * Before each resource request the stored cookies are synced again. After each page finishes, the
 * cookie store's value for that page is written back to the activity, so the next sync uses the
 * latest cookies.
 */
package com.garlenia.chncpa.ui.common.activity

import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient

@NBSInstrumented
class CookieWebViewClient(private val activity: WebViewActivity) : NBSWebViewClient() {

    /**
     * Returning true stops the WebView from following the requested link. Instead activity.url is
     * reloaded, so any navigation lands on that same page.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        activity.viewDataBinding?.let { binding->
            binding.webView?.let {
                it.loadUrl(activity.url)
            }
        }
        return true
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        activity.synCookies(activity.strCookies)
        return super.shouldInterceptRequest(view, request)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        val cookieManager = CookieManager.getInstance()
        // The finished page's cookies are saved back to the activity (empty if the page has none).
        val cookies = cookieManager.getCookie(url)
        activity.strCookies = cookies ?: ""
        super.onPageFinished(view, url)
    }

}
