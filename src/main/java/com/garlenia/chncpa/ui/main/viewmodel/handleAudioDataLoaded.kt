/*
 * Handles a successful audio load by closing the dialog, setting the success state and adding the
 * first list entry as music.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.VideoCollectionDataBean
import com.km.kmbaselib.business.bean.VideoCollectionDetailBean
import com.km.kmbaselib.utils.ConstantUtils

/**
 * Description: 保证获取 成功数据后 显示数据成功状态
 */
internal fun AudioDetailViewModel.handleAudioDataLoaded(data: VideoCollectionDataBean, bief: String, shareUrl: String) {
    dismissDialog()
    //通知拿到数据成功
    dataState.value = ConstantUtils.DATA_STATE_SUCCESS
    // 添加音乐数据
    addMusicBean(data.data.list[0] as VideoCollectionDetailBean?,bief,shareUrl)
}
