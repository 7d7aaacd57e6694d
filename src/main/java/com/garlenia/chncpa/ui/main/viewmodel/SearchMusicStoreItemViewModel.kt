/*
 * Turns one search result row into navigation: the row carries a type code plus one of several
 * payloads, and its two commands read them to pick where to go. itemClick opens a detail or player
 * screen through ARouter. It chooses by typeTemplate and, for service rows, by the newer payload
 * when present or else by the older one. moreActionCarClick hands the payload matching the type
 * back to the parent list view model, so the parent passed in must be a
 * SearchListMusicStoreViewModel for that command to work.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.business.bean.MusicPackageBean
import com.km.kmbaselib.business.bean.MusicServiceBean
import com.km.kmbaselib.business.bean.MusicServiceBeanNew
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.utils.ConstantUtils

/**
 * 搜索列表item ViewModel
 *   1  音乐包
 *   2 单集音乐
 *   4 服务数据
 */
class SearchMusicStoreItemViewModel(
        parent: KmBaseViewModel,
        //展示数据
        val data1: MusicBean?,
        val data2: MusicPackageBean?,
        val data3: MusicServiceBean?,//超级直播服务
        val title: String,
        val imgurl: String,
        val desc: String,
        val typeTemplate: String,
        val price:String="",
        val time:String="",
        val dataNew: MusicServiceBeanNew? = null) : KmItemViewModel<KmBaseViewModel>(parent) {

    //item点击
    var itemClick = BindingCommand<Boolean>(object : BindingAction {
        // Only the payload that matches typeTemplate is read, and a typeTemplate other than "1",
        // "2" or "4" does nothing. On the package and single-music paths a missing id falls back
        // to an empty string.
        override fun call() {
            when (typeTemplate) {
                "1" -> {//音乐包
                    ARouter.getInstance().build("/app/MusicPackageDetailActivity")
                            .withString("musicpackId", data2?.musicPackageId ?: "")
                            .navigation()
                }
                "2" -> {//单集音乐
                    ARouter.getInstance().build("/base/MusicPlayerActivity")
                            .withBoolean("isNeedPay", true)
                            .withString(ConstantUtils.bundle_key_totemplatelist_withid, data1?.musicId ?: "")
                            .navigation()
                }
                "4" -> {//服务数据
                    //长征or直播数据
                    if (dataNew != null) {
                        // The newer payload takes priority over data3. columnType 3 opens the live
                        // page with its webUrl, and 1 and 2 pass columnId as serviceId to two
                        // different detail pages. Any other value opens a web view titled with
                        // columnName.
                        when (dataNew?.columnType) {
                            3 -> {//直播
                                ARouter.getInstance().build("/base/LiveDetailActivity")
                                        .withString("url", dataNew?.webUrl)
                                        .navigation()
                            }
                            1 -> {
                                ARouter.getInstance().build("/base/ChenliActivity")
                                        .withString("serviceId", dataNew?.columnId!!)
                                        .navigation()
                            }
                            2 -> {//长征
                                ARouter.getInstance().build("/base/ChangzhengDetailActivity")
                                        .withString("serviceId", dataNew?.columnId ?: "")
                                        .navigation()
                            }
                            else -> {
                                ARouter.getInstance().build("/base/WebviewActivity")
                                        .withString(ConstantUtils.bundle_key_towebshow_withtitle, dataNew?.columnName)
                                        .withString(ConstantUtils.bundle_key_towebshow_withurl, dataNew?.webUrl)
                                        .navigation()
                            }
                        }

                    } else {//老的数据逻辑
                        // Older service rows carry no type field, so the kind is inferred: a
                        // positive numeric endTime means a live service, otherwise the play URL
                        // decides.
                        if (!TextUtils.isEmpty(data3?.endTime)) {
                            // Elvis binds tighter than the comparison, so this reads (value ?: 0)
                            // > 0. For example "0" or a non-numeric endTime yields 0 and falls
                            // through to the URL check, while "120" opens the live page.
                            if (data3?.endTime?.toLongOrNull()?.toLong()
                                            ?: 0 > 0) {//如果endTime 有值，判定属于直播服务
                                ARouter.getInstance().build("/base/LiveDetailActivity")
                                        .withString("url", data3?.playUrl)
                                        .navigation()
                                // Returning here keeps the URL check below from also opening a
                                // second screen.
                                return
                            }
                        }
                        // A play URL containing "/music" goes to the same page as columnType 1.
                        // Anything else, including a null URL, goes to the same page as columnType
                        // 2.
                        if (data3?.playUrl?.contains("/music") == true) {// 室内音乐会
                            ARouter.getInstance().build("/base/ChenliActivity")
                                    .withString("serviceId", data3?.id)
                                    .navigation()
                        } else {// 长征文化服务
                            ARouter.getInstance().build("/base/ChangzhengDetailActivity")
                                    .withString("serviceId", data3?.id ?: "")
                                    .navigation()
                        }
                    }
                }
            }
        }
    })

    /**
     * 查看更多点击
     */
    var moreActionCarClick = BindingCommand<Boolean>(object : BindingAction {
        // Each branch casts parent, so a parent of any other type throws ClassCastException.
        // Service rows pass dataNew, which may be null.
        override fun call() {
            when (typeTemplate) {
                "1" -> {//音乐包
                    (parent as SearchListMusicStoreViewModel).moreMusicPackage(data2)
                }
                "2" -> {//单集音乐
                    (parent as SearchListMusicStoreViewModel).moreMusic(data1)
                }
                "4" -> {//服务数据
                    (parent as SearchListMusicStoreViewModel).moreMusicService(dataNew)
                }
            }
        }
    })
}
