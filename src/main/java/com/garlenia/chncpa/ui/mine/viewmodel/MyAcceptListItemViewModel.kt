/*
 * Item view model for one order row. The parent passes the display strings and flags, which are
 * kept as properties for binding, and a click command opens a page chosen by the order's type.
 * Only statestr can be reassigned after construction.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.business.bean.OrderNewData

class MyAcceptListItemViewModel(
        parent: KmBaseViewModel,
        bean: OrderNewData,
        title:String,
        orderno:String,
        date:String,
        state:Boolean,
        price:String,
        imgurl:String,
        name:String,
        statestr:String,
        actionstr:String
) : KmItemViewModel<KmBaseViewModel>(parent) {

    val bean = bean //订单内容
    val title = title //标题
    val orderno = orderno //订单号
    val date = date //日期
    val state = state //状态
    val price = price //价格
    val imgurl = imgurl //图片地址
    val name = name //名称
    var statestr = statestr //状态描述
    val actionstr = actionstr //操作文字

    //订单点击跳转页面
    var itemJumpOnClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {

            // Type 2 opens the music package detail with the package id from the order, type 3
            // opens the full music page, and any other type does nothing on click.
            when (bean.type) {
                2 -> //	音乐包支付
                    ARouter.getInstance().build("/app/MusicPackageDetailActivity").withString("musicpackId",bean.payMemberBuyGoodsMusicPackageInfo.musicPackageId).navigation()
                3 -> //	包月/包年支付
                    ARouter.getInstance().build("/base/AllMusicActivity").navigation()
            }

        }
    })


}
