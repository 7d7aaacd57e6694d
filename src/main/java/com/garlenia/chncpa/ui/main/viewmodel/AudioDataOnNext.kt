/*
 * Success handler for the audio detail collection request: closes the dialog, marks the data state
 * successful and, unless the hint is EXPIRED, passes the first entry to addMusicBean.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.garlenia.chncpa.widget.VideoHintType
import com.km.kmbaselib.business.bean.VideoCollectionDataBean
import com.km.kmbaselib.business.bean.VideoCollectionDetailBean
import com.km.kmbaselib.utils.ConstantUtils

class AudioDataOnNext(private val model: AudioDetailViewModel,
                      private val data: VideoCollectionDataBean)
{
    operator fun invoke()
    {
        model.dismissDialog()
        model.dataState.value = ConstantUtils.DATA_STATE_SUCCESS
        if (model.mVideoHintType != VideoHintType.EXPIRED) {
            // Expects at least one entry in list, of type VideoCollectionDetailBean.
            model.addMusicBean(data.data.list[0] as VideoCollectionDetailBean,model.dataBrief,model.dataUrl)
        }
    }
}
