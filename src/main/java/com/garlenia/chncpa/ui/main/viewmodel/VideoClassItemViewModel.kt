/*
 * Item view model for one search result, holding display fields and a click command that opens the
 * detail page with the result's SOURCEDB_ID.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.business.bean.SearchResultBean
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger

class VideoClassItemViewModel(

    //在构造方法里传入父ViewModel
    parent: KmBaseViewModel,
    val titleTheme: String,
    val data: SearchResultBean,
    val title: String,
    val imgurl: String,
    val desc: String,
    val typeTemplate: String,
    val price: String = ""
) : KmItemViewModel<KmBaseViewModel>(parent) {

    //点击跳转视频课程详情
    var itemClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        // Only SOURCEDB_ID is passed, so the detail page gets nothing else from this item.
        override fun call() {
            ARouter.getInstance().build("/base/VideoClassDetailActivity")
                .withString(ConstantUtils.bundle_key_totemplatelist_withid, data.SOURCEDB_ID)
                .navigation()
        }
    })

    fun getId(url: String): String {
        // Takes the text after the last slash and removes ".shtml", e.g. "a/b/123.shtml" gives
        // "123". A string with no slash is kept whole apart from the suffix.
        val id = url.split("/").last().replace(".shtml", "")
        MyLogger.e("uid-->", id)
        return id
    }
}
