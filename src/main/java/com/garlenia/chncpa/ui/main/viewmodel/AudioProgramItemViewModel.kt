/*
 * Item view model for one audio program row, carrying a chat-room record plus the title, image
 * URL, optional time and type (default 1) that the row binds to.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.business.bean.ChatRoomBean
import com.km.kmbaselib.utils.ConstantUtils

class AudioProgramItemViewModel(
    parent: KmBaseViewModel,
    val data: ChatRoomBean,
    val title: String,
    val imgurl: String,
    val time: String?,
    val type: Int = 1,
) : KmItemViewModel<KmBaseViewModel>(
    parent
) {

    /**
     * Tapping the row routes to the detail activity through ARouter, passing data.pid under the
     * template-list id key.
     */
    var itemClick: BindingCommand<Boolean> = BindingCommand(BindingAction {
        ARouter.getInstance().build("/app/DigitalRecordDetailActivity")
            .withString(ConstantUtils.bundle_key_totemplatelist_withid, data.pid)
            .navigation()
    })

}
