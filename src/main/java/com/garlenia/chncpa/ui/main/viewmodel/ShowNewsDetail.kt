/*
 * Closes the dialog, then copies a news detail into the view model's observable fields, prefixing
 * source and publish date with labels.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.NewsDetailModelBean

internal suspend fun NewsDetailViewModel.showNewsDetail(newsDetail: NewsDetailModelBean?) {
    dismissDialog()
    try {
        // A null bean, data or field gives an empty string, so from and time keep only their
        // label.
        title.value = newsDetail?.data?.title ?: ""
        from.value = "来源：" + (newsDetail?.data?.source ?: "")
        time.value = "发布时间：" + (newsDetail?.data?.create_date ?: "")
        content.value = newsDetail?.data?.content ?: ""
        desc.value = newsDetail?.data?.desc ?: ""
        img.value = newsDetail?.data?.image ?: ""
        url.value = newsDetail?.data?.url ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
