/*
 * A click sets the parent's pageId to this item's guid and then calls getVideoData, so the parent
 * detail page reloads for that programme.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.business.bean.VideoCollectionDetailBean

//相关节目列表项
class RelateVideoItemViewModel(
        parent: VideoDetailViewModel,
        val data: VideoCollectionDetailBean,
        val title: String?,
        val imgurl: String?) : KmItemViewModel<VideoDetailViewModel>(parent) {
    //点击相关节目：播放该节目
    var itemClick = BindingCommand<Boolean>(BindingAction {
        parent.pageId.value = data.guid
        parent.getVideoData()
    })
}
