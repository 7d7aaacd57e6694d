/*
 * Backs one row of the purchased-column list, holding either live info or column info together
 * with a columnType and the package-list flag. A click forwards all four of these unchanged to the
 * parent's jump, which decides where to navigate.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.business.bean.PayMemberBuyGoodsColumnInfo
import com.km.kmbaselib.business.bean.PayMemberBuyGoodsLiveInfo

class MyBuyColumnListItemViewModel(parent: KmBaseViewModel, var mPayMemberBuyGoodsLiveInfo: PayMemberBuyGoodsLiveInfo? = null,
                                   var mPayMemberBuyGoodsColumnInfo: PayMemberBuyGoodsColumnInfo? = null, val title: String,
                                   val imgurl: String, var columnType: Int,
                                   var packageListNull: Boolean? = true) : KmItemViewModel<KmBaseViewModel>(parent) {

    /**
     * The parent is cast to MyBuyMusicColumnListViewModel, so this item must be built by that view
     * model; a null packageListNull is passed on as true, the same as its default.
     */
    var itemClick = BindingCommand<Any>(BindingAction {
        (parent as MyBuyMusicColumnListViewModel).jump(mPayMemberBuyGoodsLiveInfo, mPayMemberBuyGoodsColumnInfo, columnType, packageListNull ?: true)
    })
}
