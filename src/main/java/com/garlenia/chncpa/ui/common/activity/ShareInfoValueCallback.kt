/*
 * Turns the string returned by a WebView script call into share info and opens the activity's
 * share dialog with it.
 */
package com.garlenia.chncpa.ui.common.activity

import android.text.TextUtils
import android.webkit.ValueCallback

import com.google.gson.Gson
import com.km.kmbaselib.business.bean.H5ShareInfoBean

class ShareInfoValueCallback(private val activity: WebViewActivity)
    : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        var mH5ShareInfoBean: H5ShareInfoBean? = null
        // Empty input or the literal "null" falls back to the page title. A non-empty value not
        // wrapped in braces leaves the bean null, and null is what the dialog receives.
        if (!TextUtils.isEmpty(value) && "null" != value) {
            if (value!!.trim().startsWith("{")
                && value.trim().endsWith("}")
            ) {
                mH5ShareInfoBean = Gson().fromJson(value, H5ShareInfoBean::class.java)
            }
        } else {
            // 如果未获取到分享信息，默认使用标题
            val title = activity.viewDataBinding?.tvTitle?.text?.toString()?.trim() ?: ""
            mH5ShareInfoBean =
                H5ShareInfoBean("", "", title)
        }
        activity.showShareDialog(mH5ShareInfoBean)
    }
}
