/*
 * A music-store search row. It reuses the shared search item's display and click, and adds a
 * song-count label, a price label and a "more" command that hands the result to the parent.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.business.bean.SearchResultBean

/**
 * 曲库搜索结果的一项（vip单曲、音乐包、专栏），点击跳转与 SearchVideoItemViewModel 相同
 */
class SearchItemListMusicStoreViewModel(
    parent: SearchListMusicStoreViewModel,
    data: SearchResultBean
) : SearchVideoItemViewModel(parent, data) {

    //共**首
    val allCount: String = if (data.VIDEOCOUNT.isNotEmpty()) "共${data.VIDEOCOUNT}首" else ""

    //¥***
    val dPrice: String = if (data.price.isNotEmpty()) "￥${data.price}" else ""

    //更多：先查收藏状态，再弹出操作框
    var moreActionCarClick: BindingCommand<Boolean> = BindingCommand(BindingAction {
        // OBJECTTYPE picks the parent call: fee audio lists and fee columns each have their own
        // handler, and every other type goes to moreMusic.
        when (data.OBJECTTYPE) {
            SearchType.FEE_AUDIO_LIST.type -> parent.moreMusicPackage(data)
            SearchType.FEE_CLOLUMN.type -> parent.moreMusicService(data)
            else -> parent.moreMusic(data)
        }
    })
}
