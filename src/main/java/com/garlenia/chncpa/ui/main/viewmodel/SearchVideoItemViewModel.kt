/*
 * Builds display strings for one search result row from a SearchResultBean and opens the matching
 * screen when the row is tapped. The price, count and duration texts are computed once, when the
 * object is created, from the bean's fields. Each text becomes an empty string when its source
 * field is empty. Tapping the row runs itemClick. It picks an ARouter path and its extras from
 * OBJECTTYPE and, for some types, from VIDEOTYPE or VTYPE.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.utils.TimeUtils
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.business.bean.SearchResultBean
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.OnItemClickUtils

/**
 * The parent is handed to KmItemViewModel. textType is appended after the count, so with the
 * default "" a VIDEOCOUNT of "8" gives "共8个".
 */
open class SearchVideoItemViewModel(
    parent: KmBaseViewModel,
    val data: SearchResultBean,
    val textType: String = ""
) : KmItemViewModel<KmBaseViewModel>(parent) {
    //共**个
    var uiVIDEOCOUNT: String = if (data.VIDEOCOUNT.isNotEmpty()) "共${data.VIDEOCOUNT}个${textType}" else ""
    //FEE_TYPE 为 1 或 2
    val isVip: Boolean =  data.FEE_TYPE == "1" || data.FEE_TYPE == "2"
    //FEE_TYPE 为 3
    val isVipBuy: Boolean =  data.FEE_TYPE == "3"
    //会员***元购买
    val uiOriginalPrice: String =  run {
        // This is set only for FEE_TYPE "3" with a non-empty originalPrice. For example,
        // originalPrice "30" gives "会员¥30购买", and every other case gives "".
        if (isVipBuy && data.originalPrice.isNotEmpty()) {
            "会员¥${data.originalPrice}购买"
        } else {
            ""
        }
    }
    //¥***
    val uiPrice: String =  run {
        // The price is hidden only for FEE_TYPE "1" or "2". A FEE_TYPE "3" item can therefore show
        // both this and uiOriginalPrice. For example, price "12" gives "￥12".
        if (!isVip && data.price.isNotEmpty()) {
            "￥${data.price}"
        } else {
            ""
        }
    }
    //显示时长
    val uiDirection: String = if (data.DURATION.isNotEmpty()) {
        // An empty DURATION returns "" without calling TimeUtils. Otherwise the raw value is
        // formatted by handleTimeShows with its flag set to false.
        TimeUtils.handleTimeShows(data.DURATION, false)
    } else {
        ""
    }


    //点击事件
    var itemClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        // Runs on each tap. OBJECTTYPE is matched against the type value of each SearchType entry
        // in turn, and the first match decides the route.
        override fun call() {

            when(data.OBJECTTYPE) {
                // Single videos and video lists open the same activity. They pass the same
                // SOURCEDB_ID, but under different bundle keys: the GUID key here and the album id
                // key below.
                SearchType.VIDEO.type -> {
                    ARouter.getInstance().build("/app/VideoDetailActivity").withString(
                        ConstantUtils.bundle_key_tovideo_withguid,
                        data.SOURCEDB_ID
                    ).navigation()
                }

                SearchType.VIDEO_LIST.type -> {
                    ARouter.getInstance().build("/app/VideoDetailActivity").withString(
                        ConstantUtils.bundle_key_tovideo_withAlbumId,
                        data.SOURCEDB_ID
                    ).navigation()

                }
                SearchType.AUDIO.type -> {
                    ARouter.getInstance().build("/base/MusicPlayerActivity")
                        .withBoolean("isNeedPay", data.VIPFLAG == 1)
                        .withString(
                            ConstantUtils.KEY_INDEX_MODE,
                            if (data.VIPFLAG == 1){
                                "0"
                            } else {
                                "1"
                            }
                        )
                        .withString(
                            ConstantUtils.bundle_key_totemplatelist_withid,
                            if (data.VIPFLAG == 1){
                                data.SOURCEDB_ID
                            } else {
                                data.DETAILSID
                            }
                        ).withString(
                            ConstantUtils.bundle_key_SearchHasNewImgUrl,
                            data.ALBUMIMAGELINK
                        )
                        .withBoolean(
                            ConstantUtils.bundle_key_CopyrightProtection,
                            true
                        )
                        .navigation()

                }
                // This route and the next three all send SOURCEDB_ID under the template-list id
                // key, each to its own detail screen.
                SearchType.AUDIO_LIST.type -> {
                    ARouter.getInstance()
                        .build("/app/DigitalRecordDetailActivity")
                        .withString(ConstantUtils.bundle_key_totemplatelist_withid, data.SOURCEDB_ID)
                        .navigation()
                }
                SearchType.YIN_YUE_AUDIO.type -> {
                    ARouter.getInstance()
                        .build("/app/AudioDetailActivity")
                        .withString(ConstantUtils.bundle_key_totemplatelist_withid, data.SOURCEDB_ID)
                        .navigation()
                }
                SearchType.YIN_YUE_AUDIO_LIST.type -> {
                    ARouter.getInstance()
                        .build("/app/AudioPackageDetailActivity")
                        .withString(
                            ConstantUtils.bundle_key_totemplatelist_withid,
                            data.SOURCEDB_ID
                        )
                        .navigation()
                }
                SearchType.ARTICLE.type -> {
                    ARouter.getInstance()
                        .build("/app/NewsDetailActivity")
                        .withString(
                            ConstantUtils.bundle_key_totemplatelist_withid,
                            data.SOURCEDB_ID
                        )
                        .navigation()

                }
                // Unlike the other cases, this one uses DETAILSID and a literal "musicpackId" key
                // instead of a ConstantUtils key.
                SearchType.FEE_AUDIO_LIST.type -> {
                    ARouter.getInstance()
                        .build("/app/MusicPackageDetailActivity")
                        .withString("musicpackId", data.DETAILSID)
                        .navigation()

                }
                SearchType.FEE_AUDIO.type -> {
                    ARouter.getInstance()
                        .build("/base/MusicPlayerActivity")
                        .withBoolean("isNeedPay", data.VIPFLAG == 1)
                        .withBoolean(
                            ConstantUtils.bundle_key_searchManBuMusic,
                            true
                        )
                        .withString(
                            ConstantUtils.bundle_key_totemplatelist_withid,
                            if (data.VIPFLAG == 1){
                                data.SOURCEDB_ID
                            } else {
                                data.DETAILSID
                            }
                        ).navigation()

                }
                SearchType.QUANQUKU.type -> {
                    // Passes no extras, so the screen opens the same way for every item of this
                    // type.
                    ARouter.getInstance().build("/base/AllMusicActivity").navigation()
                }
                SearchType.FEE_CLOLUMN.type -> {
                    // Splits paid columns by VIDEOTYPE. Value "4" and any unlisted value fall
                    // through to the web view.
                    when(data.VIDEOTYPE) {
                        "1" -> {
                            ARouter.getInstance().build("/base/ChenliActivity")
                                .withString("serviceId", data.SOURCEDB_ID)
                                .navigation()
                        }
                        "2" -> {
                            ARouter.getInstance().build("/app/ChangZhengVideoDetailActivity").withString(
                                ConstantUtils.bundle_key_columd_with,
                                data.SOURCEDB_ID
                            )
                                .navigation()
                        }
                        "3" -> {
                            // Only this branch passes PAGELINK instead of SOURCEDB_ID.
                            ARouter.getInstance().build("/base/LiveDetailActivity")
                                .withString("url", data.PAGELINK)
                                .navigation()
                        }
                        "5" -> {
                            ARouter.getInstance().build("/base/Classical100MusicActivity").withString(
                                ConstantUtils.bundle_key_totemplatelist_withid,
                                data.SOURCEDB_ID
                            )
                                .navigation()
                        }
                        else -> {
                            // The fallback shows PAGELINK in a web view, using DRETITLE as the
                            // title.
                            ARouter.getInstance()
                                .build("/base/WebviewActivity")
                                .withString(
                                    ConstantUtils.bundle_key_towebshow_withtitle,
                                    data.DRETITLE
                                )
                                .withString(ConstantUtils.bundle_key_towebshow_withurl, data.PAGELINK)
                                .navigation()
                        }
                    }
                }
                else -> {
                    // Only VTYPE "82" is handled here, using XWID and the title. Any other
                    // unmatched item does nothing when tapped.
                    if (data.VTYPE == "82") {
                        OnItemClickUtils.customJump(data.XWID, data.DRETITLE)
                    }
                }
            }


    }

    })

}
