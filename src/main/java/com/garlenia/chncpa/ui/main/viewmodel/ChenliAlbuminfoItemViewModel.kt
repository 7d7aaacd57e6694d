/*
 * Item view model for one Chenli album entry, holding its brief bean, title and image URL for
 * binding.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.business.bean.ChenliBriefBean

class ChenliAlbuminfoItemViewModel(
        parent: KmBaseViewModel,
        var mChenliBriefBean: ChenliBriefBean,
        val title: CharSequence,
        val imgurl: String) : KmItemViewModel<KmBaseViewModel>(parent) {
    /**
     * The wrapped action's call does nothing, so clicking this item has no effect.
     */
    var itemClick = BindingCommand<Boolean>(ChenliAlbuminfoItemClickAction())
}
