/*
 * Passes each WebView download to whatever app handles an ACTION_VIEW intent for its URL. The user
 * agent, content disposition, MIME type and length are ignored.
 */
package com.garlenia.chncpa.ui.main.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener
import com.km.kmbaselib.utils.Utils

/**
 * 网页中的下载交给系统（浏览器等）处理。
 */
class MyWebViewDownLoadListener : DownloadListener {
    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // NEW_TASK is needed because the activity is started from Utils.getContext() rather than
        // from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            Utils.getContext().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
