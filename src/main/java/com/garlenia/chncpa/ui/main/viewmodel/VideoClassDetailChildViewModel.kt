/*
 * Item-level view model for one entry of a video collection detail list, holding the entry bean
 * and a collection-status LiveData handed in by the caller. A non-empty stored user UUID counts as
 * logged in; then both construction and updateCollectionStatus ask the parent, cast to
 * VideoClassDetailViewModel, to fetch status for this item. Clicks open a video detail route,
 * publish the bean to the parent's share dialog, or pass collection handling to the parent. The
 * parent must really be a VideoClassDetailViewModel, or these casts throw ClassCastException.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.business.bean.VideoCollectionDetailBean
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

class VideoClassDetailChildViewModel(
    var parent: KmBaseViewModel,
    val data: VideoCollectionDetailBean?,
    val title:String?,
    val desc:String?,
    val imgurl:String?,
    mCollectionStatusBean:MutableLiveData<CollectionStatusBean>
): KmItemViewModel<KmBaseViewModel>(parent) {
    var mCollectionStatusBean:MutableLiveData<CollectionStatusBean>
    var collected = SingleLiveEvent<Boolean>()
    init {
        this.mCollectionStatusBean = mCollectionStatusBean
        // Seeds collected from any status already in the LiveData; a null value, or any status
        // other than 1, gives false.
        collected.value = this.mCollectionStatusBean.value?.status==1
        // This runs after mCollectionStatusBean is assigned, because the parent's fetch receives
        // this item.
        if (!SPUtils.getString(ConstantUtils.SP_USER_UUID).isNullOrEmpty()){
            (parent as VideoClassDetailViewModel).getCollectionStatus(this)
        }
    }

    fun updateCollectionStatus(){
        if (!SPUtils.getString(ConstantUtils.SP_USER_UUID).isNullOrEmpty()){
            (parent as VideoClassDetailViewModel).getCollectionStatus(this)
        }
    }

    var itemClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            // Kotlin's nullable equals makes a null data or type compare false, so only type "0"
            // with a non-empty id navigates.
            if (data?.type.equals("0")){
                if (!data?.id.isNullOrEmpty()){
                    ARouter.getInstance().build("/app/VideoDetailActivity").withString(ConstantUtils.bundle_key_tovideo_withguid,data?.id).navigation()
                }
            }else if (data?.type.equals("2")){
                // no action for type 2
            }
        }
    })

    var shareClick = BindingCommand<Boolean>(object : BindingAction{
        override fun call() {
            (parent as VideoClassDetailViewModel).showShareDialog.value = data
        }
    })

    var collectionClick = BindingCommand<Boolean>(object :BindingAction{
        override fun call() {
            //收藏
            if (!SPUtils.getString(ConstantUtils.SP_USER_UUID).isNullOrEmpty()){
                (parent as VideoClassDetailViewModel).handleCollection(this@VideoClassDetailChildViewModel)
            }else{
                // When logged out, the parent is never called; the user gets a toast and is routed
                // to password login instead.
                showToast("请先登录")
                ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            }
        }
    })
}
