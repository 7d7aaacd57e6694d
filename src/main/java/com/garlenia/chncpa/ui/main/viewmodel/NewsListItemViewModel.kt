/*
 * Holds one news entry for a list row, with its bean, a title, an image url and an isSkin flag
 * that defaults to false. Tapping the row through itemClick opens the news detail route with the
 * bean's id.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.business.bean.NewsListBean
import com.km.kmbaselib.utils.ConstantUtils

class NewsListItemViewModel(
    parent: KmBaseViewModel,
    var mNewsListBean: NewsListBean,
    val title: String,
    val imgurl: String,
    val isSkin: MutableLiveData<Boolean> = MutableLiveData(false),
) : KmItemViewModel<KmBaseViewModel>(parent) {
    /**
     * mNewsListBean is read at click time, so reassigning it changes which id gets sent under the
     * bundle key.
     */
    var itemClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            ARouter.getInstance().build("/app/NewsDetailActivity")
                .withString(ConstantUtils.bundle_key_totemplatelist_withid, mNewsListBean.id)
                .navigation()
        }
    })
}
