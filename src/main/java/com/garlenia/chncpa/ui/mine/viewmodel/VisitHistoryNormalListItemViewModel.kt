/*
 * Represents one row of a visit-history list and decides both how the row is drawn and where a tap
 * leads, from the type string it was built with. itemType maps type strings to three view-type
 * numbers for a multi-item adapter. itemClick switches on the same string. Most cases open an
 * ARouter route with the bean's uid or url as an extra, while music rows hand the bean back to the
 * parent view model instead.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.business.bean.HistorNormalBean
import com.km.kmbaselib.utils.ConstantUtils

/**
 * When type is the music list type, parent must be a VisitHistoryNormalListViewModel, because the
 * click casts it. isShowVideoIcon, title, imgurl and desc are stored but not read in this class.
 */
class VisitHistoryNormalListItemViewModel(
    parent: KmBaseViewModel,
    var type: String?,
    var isShowVideoIcon: Boolean,
    var mHistorNormalBean: HistorNormalBean,
    val title: String,
    val imgurl: String,
    val desc: String
) : KmItemViewModel<KmBaseViewModel>(parent), MultiItemEntity {
    /**
     * Audio detail, digital record and music package rows share 333, and music rows get 111. Every
     * other type, including null, gets 222; e.g. "VisitHistoryNewslist" gives 222.
     */
    override val itemType: Int get() {
        return when (type) {
            "VisitHistoryAudioDetaillist", "VisitHistoryDigitalRecordlist",
            "VisitHistoryMusicPackagelist" -> {
                333
            }
            "VisitHistoryMusiclist" -> {
                111
            }
            else -> {
                222
            }
        }
    }

    /**
     * For audio detail rows, a bean sourceType of 13 opens the audio package page and any other
     * value opens the album page. Both pass the uid under the same key.
     */
    var itemClick =
        BindingCommand<Boolean>(BindingAction {
            // The when has no else branch, so a null type, or a type with no case such as one
            // drawn as 222 but not listed, does nothing on tap. The music case sets
            // goToMusicPlayer on the parent rather than navigating.
            when (type) {
                "VisitHistoryVIDEOlist" -> {
                    //视频
                    ARouter.getInstance().build("/app/VideoDetailActivity")
                        .withString(
                            ConstantUtils.bundle_key_tovideo_withguid,
                            mHistorNormalBean.uid
                        )
                        .navigation()
                }

                "VisitHistoryVIDEOLISTlist" -> {
                    // Opens the same activity as the video case, but sends the uid under the
                    // album-id key instead of the guid key.
                    ARouter.getInstance().build("/app/VideoDetailActivity")
                        .withString(
                            ConstantUtils.bundle_key_tovideo_withAlbumId,
                            mHistorNormalBean.uid
                        )
                        .navigation()
                }

                "VisitHistoryLivelist" -> {
                    //直播
                    ARouter.getInstance().build("/base/LiveDetailActivity")
                        .withString("url", mHistorNormalBean.url)
                        .navigation()
                }

                "VisitHistoryNewslist" -> {
                    //图文详情
                    ARouter.getInstance().build("/app/NewsDetailActivity")
                        .withString(
                            ConstantUtils.bundle_key_totemplatelist_withid,
                            mHistorNormalBean.uid
                        )
                        .navigation()

                }

                "VisitHistoryMusiclist" -> {
                    //前往听
                    (parent as VisitHistoryNormalListViewModel).goToMusicPlayer.value =
                        mHistorNormalBean
                }

                "VisitHistoryMusicPackagelist" -> {
                    //音乐套餐
                    ARouter.getInstance().build("/app/MusicPackageDetailActivity")
                        .withString(
                            "musicpackId",
                            mHistorNormalBean.uid
                        )
                        .navigation()
                }

                "VisitHistoryAudioDetaillist" -> {
                    //音频


                    if (mHistorNormalBean.sourceType == 13) {
                        //跳转音频套餐详情
                        ARouter.getInstance().build("/app/AudioPackageDetailActivity")
                            .withString(
                                ConstantUtils.bundle_key_totemplatelist_withid,
                                mHistorNormalBean.uid
                            )
                            .navigation()
                    } else {
                        //跳转专辑详情
                        ARouter.getInstance().build("/app/AudioDetailActivity")
                            .withString(
                                ConstantUtils.bundle_key_totemplatelist_withid,
                                mHistorNormalBean.uid
                            )
                            .navigation()
                    }
                }

                "VisitHistoryDigitalRecordlist" -> {
                    //打开 数字收藏页面
                    ARouter.getInstance().build("/app/DigitalRecordDetailActivity")
                        .withString(
                            ConstantUtils.bundle_key_totemplatelist_withid,
                            mHistorNormalBean.uid
                        )
                        .navigation()
                }

                "VisitHistoryCOLUMNlist" -> {

                    // Column rows choose by content. A url containing "/music" opens
                    // ChenliActivity with the uid as serviceId. Otherwise only a uid equal to
                    // TEMPLATE_ID_CHANGZHENG opens a page, and any other column does nothing. The
                    // url check runs first, so a matching url wins even for that uid.
                    if (mHistorNormalBean.url.contains("/music")) {
                        ARouter.getInstance().build("/base/ChenliActivity")
                            .withString(
                                "serviceId",
                                mHistorNormalBean.uid
                            )
                            .navigation()
                    } else if (ConstantUtils.TEMPLATE_ID_CHANGZHENG == mHistorNormalBean.uid) {
                        //大美长征
                        ARouter.getInstance().build("/app/ChangZhengVideoDetailActivity")
                            .withString(
                                ConstantUtils.bundle_key_columd_with,
                                mHistorNormalBean.uid
                            )
                            .navigation()
                    }
                }


            }
        })


}
