/*
 * A row in the screen-projection device list; its click stores the device in useLelinkServiceInfo,
 * posts it on the default EventBus, then calls finish() on the parent ProjectionViewModel.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import org.greenrobot.eventbus.EventBus

/**
 * 投屏设备列表的一项；点击选中该设备，发给播放页投屏并关闭设备列表
 */
class LelinkItemViewModel(
    parent: ProjectionViewModel,
    val info: LelinkServiceInfo,
    val name: String,
    val isFirst: Boolean
) : KmItemViewModel<ProjectionViewModel>(parent) {

    var itemClick: BindingCommand<Boolean> = BindingCommand(BindingAction {
        // The device is stored before the post, so code that handles the event sees the same
        // device in useLelinkServiceInfo.
        useLelinkServiceInfo = info
        EventBus.getDefault().post(info)
        parent.finish()
    })
}
