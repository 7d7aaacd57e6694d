/*
 * Turns a ColumnBean's databrief entries into the item view models of an album info list. Each
 * getData call rebuilds the list, giving every entry a completed image address, an HTML-parsed
 * title and a reference back to this view model, while itemBinding ties each item to the
 * item_chenlialbuminfo layout.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.app.Application
import android.text.Html
import androidx.databinding.ObservableArrayList
import com.garlenia.chncpa.R
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.ChenliBriefBean
import com.km.kmbaselib.business.bean.ColumnBean
import me.tatarka.bindingcollectionadapter2.ItemBinding

class ChenliAlbuminfoViewModel(application: Application) : KmBaseViewModel(application) {
    //databrief
    val observableList: ObservableArrayList<ChenliAlbuminfoItemViewModel> =
        ObservableArrayList<ChenliAlbuminfoItemViewModel>()
    val itemBinding = ItemBinding.of<ChenliAlbuminfoItemViewModel>(
        41,
        R.layout.item_chenlialbuminfo
    )

    /**
     * The list is cleared first, so repeated calls replace the rows instead of appending to them,
     * and an empty databrief leaves the list empty.
     */
    fun getData(data: ColumnBean) {
        observableList.clear()
        if (data.databrief.isNotEmpty()) {
            for (databrief in data.databrief) {
                val imgUrl =
                    if (!databrief.imgUrl.startsWith("http")) "https:" + databrief.imgUrl else databrief.imgUrl
                val chenliBriefBean = ChenliBriefBean(databrief.title, databrief.imgUrl)
                observableList.add(
                    ChenliAlbuminfoItemViewModel(
                        this,
                        chenliBriefBean,
                        Html.fromHtml(chenliBriefBean.titles),
                        imgUrl
                    )
                )
            }
        }
    }
}
