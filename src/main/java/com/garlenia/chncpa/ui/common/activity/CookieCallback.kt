/*
 * Handles the reply to an OkHttp call made before a page is shown. On success it keeps a cookie
 * from the response, stores it on the activity and syncs it. It then loads the activity's url in
 * its WebView and installs CookieWebViewClient, which re-syncs that cookie on later requests.
 */
package com.garlenia.chncpa.ui.common.activity

import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

@NBSInstrumented
class CookieCallback(private val activity: WebViewActivity)  : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
    }
    override fun onResponse(call: Call, response: Response) {
        // 设置cookies
        val headers = response.headers
        // Only the headers are needed, so the response is closed as soon as they have been read.
        response.close()
        val cookieList = headers.values("Set-Cookie")
        // Cookies are only set when a Set-Cookie header is present. Only the
        // first cookie's name=value part is kept: "a=1; Path=/" becomes "a=1".
        if (cookieList.isNotEmpty()) {
            var strCookiesTemp = cookieList[0];
            val end = strCookiesTemp.indexOf(";")
            if (end >= 0) {
                strCookiesTemp = strCookiesTemp.substring(0, end);
            }
            activity.strCookies = strCookiesTemp
            activity.synCookies(activity.strCookies)
        }
        // WebView calls must run on the UI thread. The page is loaded even when no Set-Cookie
        // header was found.
        activity.runOnUiThread {
            activity.viewDataBinding?.let { binding->
                binding.webView?.let {
                    it.loadUrl(activity.url)
                }
            }
            activity.viewDataBinding?.webView?.webViewClient = CookieWebViewClient(activity)
        }
    }

}
