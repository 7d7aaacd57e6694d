/*
 * Item view model for one list entry. It holds the entry's display fields and the shared
 * collection-status LiveData, and turns item, collect and share taps into calls on the parent.
 * Every such call casts the parent to ChangzhengDetailViewModel, so the item must be built with a
 * parent of that type.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.business.bean.BigImgBean
import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

/**
 * 长征文化列表item 的ViewModel
 */
class ChangzhengChildViewModel(
    var parent: KmBaseViewModel,
    val data: BigImgBean?,
    val title: String?,
    val desc: String?,
    val imageUrl: String?,
    var mCollectionStatusBean: MutableLiveData<CollectionStatusBean>
) : KmItemViewModel<KmBaseViewModel>(parent) {

    /**
     * Collection status is fetched only when a user UUID is stored, both here at creation and
     * later in updateCollectionStatus.
     */
    init {
        if (!TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))){
            (parent as ChangzhengDetailViewModel).getCollectionStatus(this)
        }
    }

    var itemClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            (parent as ChangzhengDetailViewModel).toChangListDetailActivity(data)
        }
    })

    var collectClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            // handleCollection runs inside the block given to judgeIsBindPhone. The labelled this
            // passes this item rather than the anonymous BindingAction.
            viewModel.judgeIsBindPhone{
                (parent as ChangzhengDetailViewModel).handleCollection(this@ChangzhengChildViewModel)
            }
        }
    })

    var shareClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            (parent as ChangzhengDetailViewModel).shareVideo(data)
        }
    })

    /**
     * 更新收藏状态
     */
    fun updateCollectionStatus(){
        if (!TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))){
            (parent as ChangzhengDetailViewModel).getCollectionStatus(this)
        }
    }
}
