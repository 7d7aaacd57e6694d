/*
 * Fills the detail screen's LiveData from a VideoAlbumInfo and records a visit-history entry keyed
 * by pageid, then triggers initTab. An exception inside the try is printed and skips the remaining
 * steps, including initTab.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils

import com.km.kmbaselib.business.VisitHistoryManager
import com.km.kmbaselib.business.bean.HistorNormalBean
import com.km.kmbaselib.business.bean.VideoAlbumInfo

fun DigitalRecordDetailViewModel.showMyData(info: VideoAlbumInfo?) {

    dismissDialog()
    dataIsEmpty.value = false
    showPermiss.call()
    try {

        title.value = info?.data?.title
        // image2 is used when it is non-empty; otherwise image is used, even if it is null.
        if (!TextUtils.isEmpty(info?.data?.image2) ) {
            imgurl.value = info?.data?.image2
        } else {
            imgurl.value = info?.data?.image
        }
        desc.value = info?.data?.brief
        shareUrl.value = info?.data?.url
        VisitHistoryManager.addVisitHistoryBean(
            "VisitHistoryDigitalRecordlist",
            HistorNormalBean(pageid?.value ?: "", info?.data?.title ?: "", imgurl?.value ?: "", "")
        )
        initTab.call()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
