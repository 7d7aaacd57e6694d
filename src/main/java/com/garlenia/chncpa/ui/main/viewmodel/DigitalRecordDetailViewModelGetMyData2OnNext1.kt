/*
 * Applies a fetched album response to the detail view model. It hides the loading dialog, fills
 * the page's observable fields from the response data, records the visit in a history list, then
 * triggers tab setup. Any exception along the way is printed, and the steps after it are skipped.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils

import com.km.kmbaselib.business.VisitHistoryManager
import com.km.kmbaselib.business.bean.HistorNormalBean
import com.km.kmbaselib.business.bean.VideoAlbumInfo

internal fun DigitalRecordDetailViewModelGetMyData2OnNext1(viewModel: DigitalRecordDetailViewModel,t: VideoAlbumInfo?) {
    viewModel.dismissDialog()
    viewModel.dataIsEmpty.value = false
    viewModel.showPermiss.call()
    try {
        viewModel.vPageId.value = t?.data?.id
        viewModel.title.value = t?.data?.title
        // Prefers image2 when it is non-empty; otherwise it falls back to image, which may itself
        // be null.
        if (!TextUtils.isEmpty(t?.data?.image2)) {
            viewModel.imgurl.value = t?.data?.image2
        } else {
            viewModel.imgurl.value = t?.data?.image
        }
        viewModel.desc.value = t?.data?.brief
        viewModel.vmsId.value = t?.data?.vms_id
        viewModel.shareUrl.value = t?.data?.url

        HistorNormalBean.CREATOR.let {
            val pageId=viewModel.pageid.value?:""
            val title=t?.data?.title?:""
            // Reads imgurl back so the history entry gets whichever image was chosen above.
            val imgurl=viewModel.imgurl.value?:""
            val bean = HistorNormalBean(pageId, title, imgurl,"")
            VisitHistoryManager.addVisitHistoryBean("VisitHistoryDigitalRecordlist", bean)
        }

        viewModel.initTab.call()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
