/*
 * Copies a loaded NewsDetailModelBean into the VideoDetailViewModel's observable fields, stores a
 * history entry and then asks for related programmes. dataState becomes success once the fields
 * are set, and any exception switches it to the empty state instead.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils
import com.km.kmbaselib.business.VisitHistoryManager
import com.km.kmbaselib.business.bean.HistorNormalBean
import com.km.kmbaselib.business.bean.NewsDetailModelBean
import com.km.kmbaselib.utils.ConstantUtils
import kotlin.jvm.internal.Ref

internal fun VideoDetailViewModel.updateVideoDetailData(mData:Ref.ObjectRef<NewsDetailModelBean>){
    dismissDialog()
    try {
            title.value = mData.element?.data?.title
            desc.value = mData.element?.data?.brief
            imgurl.value = mData.element?.data?.frame_url
            // The column key doubles as the screen title, with a fixed fallback when it is null.
            showTitle.value = mData.element?.data?.column_key ?: "详情"

            if(!TextUtils.isEmpty(mData.element?.data?.album_ids)){
                // Only the first id of the comma-separated list is kept, for example "12,34" gives
                // relateId "12".
                val idArray = (mData.element?.data?.album_ids?:"").split(",")
                if(idArray.size>0){
                    relateId.value = idArray[0]
                }
            }else{
                relateId.value = mData.element?.data?.album_ids?:""
            }


            url.value = mData.element?.data?.url?:""

            mVideoBean.value = mData.element?.data

            // Success is set before the history save and the related-list request, so an exception
            // in either still replaces it with the empty state.
            dataState.value = ConstantUtils.DATA_STATE_SUCCESS

            //保存历史记录
            VisitHistoryManager.addVisitHistoryBean("VisitHistoryVIDEOlist",
                HistorNormalBean(
                    guid.value?:"",
                    mData.element?.data?.title?:"",
                    imgurl.value?:"",
                    ""
                )
            )

            //获取相关节目
            getRelateListData(null)
        }catch (e:Exception){
            e.printStackTrace()
            // Fields assigned before the exception keep their new values; only dataState is
            // changed.
            dataState.value = ConstantUtils.DATA_STATE_ISEMPTY
        }
}
