/*
 * Turns one search result in the member zone into a click command that opens the matching page
 * through ARouter. The constructor carries every possible payload; typeTemplate decides which one
 * is read when itemClick fires. Type 4 picks between a live page, two service detail pages and a
 * web page. Type 10 first checks the login and membership state before opening the video page.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.business.bean.DataZhuangXiang
import com.km.kmbaselib.business.bean.MusicPackageBean
import com.km.kmbaselib.business.bean.MusicServiceBean
import com.km.kmbaselib.business.bean.MusicServiceBeanNew
import com.km.kmbaselib.business.bean.requset.StateZhuanXiang
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

/**
 * title, imgurl, desc, price and time are only stored for binding here; navigation reads data1,
 * data2, data3, dataNew or zhuanxiang, one set per typeTemplate.
 */
class SearchVipZoneItemViewModel(
  parent: KmBaseViewModel,
  val data1: MusicBean?,
  val data2: MusicPackageBean?,
  val data3: MusicServiceBean?,
  val title: String,
  val imgurl: String,
  val desc: String,
  val typeTemplate: String,
  val price: String = "",
  val time: String = "",
  val dataNew: MusicServiceBeanNew? = null,
  val zhuanxiang: DataZhuangXiang? = null,
) :
  KmItemViewModel<KmBaseViewModel>(parent) {

  /**
   * @param data1 type 2 是单曲
   * @param data2 type 1 是合辑
   * @param data3 type 4 是长征系列
   * @param typeTemplate 根据此类型判断该执行哪个页面跳转
   */
  var itemClick =
    BindingCommand<Boolean>(BindingAction {
      // Only "1", "2", "4" and "10" are handled; any other typeTemplate makes the click do
      // nothing.
      when (typeTemplate) {
        "1" -> {
          //合辑
          ARouter.getInstance().build("/app/MusicPackageDetailActivity")
            .withString("musicpackId", data2?.musicPackageId ?: "").navigation()
        }

        "2" -> {
          //单曲
          ARouter.getInstance().build("/base/MusicPlayerActivity")
            .withBoolean("isNeedPay", true)
            .withString(
              ConstantUtils.bundle_key_totemplatelist_withid,
              data1?.musicId ?: ""
            )
            .navigation()
        }

        "4" -> {
          //长征系列或者独立系列
          if (data3 == null) {
            //判断直播或这其他链接
            when (dataNew?.columnType) {
              // This branch runs only when data3 is null, so the page is chosen from
              // dataNew.columnType instead.
              3 -> {
                ARouter.getInstance().build("/base/LiveDetailActivity")
                  .withString("url", dataNew?.webUrl)
                  .navigation()
              }
              // columnId is passed as is here, without the empty-string fallback used for type 2.
              1 -> {
                ARouter.getInstance().build("/base/ChenliActivity")
                  .withString("serviceId", dataNew?.columnId)
                  .navigation()
              }
              2 -> {
                ARouter.getInstance().build("/base/ChangzhengDetailActivity")
                  .withString("serviceId", dataNew?.columnId ?: "")
                  .navigation()
              }
              else -> {
                // Any other columnType lands here, including a null dataNew. Columnname becomes
                // the title and webUrl the address, both possibly null.
                ARouter.getInstance().build("/base/WebviewActivity")
                  .withString(
                    ConstantUtils.bundle_key_towebshow_withtitle,
                    dataNew?.columnName
                  )
                  .withString(ConstantUtils.bundle_key_towebshow_withurl, dataNew?.webUrl)
                  .navigation()
              }
            }
          } else {
            // The item counts as live only when endTime parses to a positive number. For example,
            // "1700" is live, while "0", "abc" or an empty value are not.
            if (!TextUtils.isEmpty(data3?.endTime) && (data3?.endTime?.toLongOrNull()
                ?: 0) > 0
            ) {
              ARouter.getInstance().build("/base/LiveDetailActivity")
                .withString("url", data3?.playUrl)
                .navigation()
              // Returning here skips the playUrl check below, so a live item never opens a detail
              // page.
              return@BindingAction
            }

            // A null playUrl counts as not H5. For example, a URL containing "/music" opens
            // ChenliActivity, and anything else opens ChangzhengDetailActivity.
            val isH5 = data3?.playUrl?.contains("/music") ?: false
            if (isH5) {
              ARouter.getInstance().build("/base/ChenliActivity")
                .withString("serviceId", data3?.id)
                .navigation()
            } else {
              ARouter.getInstance().build("/base/ChangzhengDetailActivity")
                .withString("serviceId", data3?.id ?: "")
                .navigation()
            }
          }
        }

        "10" -> {
          //会员视频
          if (zhuanxiang!!.VIDEO_TYPE == StateZhuanXiang.video.name) {
            // An empty saved user id is treated as not logged in. It gets the same membership
            // toast as a non-member.
            if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
              showToast("请开通会员观看此内容")
              return@BindingAction
            } else if (!ConstantUtils.IS_MAIN_HUIYUAN) {
              showToast("请开通会员观看此内容")
              return@BindingAction
            } else {
              // This is reached only for a logged-in main member. The video flag is sent as "2"
              // together with zhuanxiang's SOURCEDB_ID.
              ARouter.getInstance().build("/app/VideoDetailActivity")
                .withString(
                  ConstantUtils.bundle_key_tovideo_vip_flog,
                  "2"
                )
                .withString(
                  ConstantUtils.bundle_key_tovideo_withguid,
                  zhuanxiang!!.SOURCEDB_ID!!
                )
                .navigation()
            }

          }
        }
      }

    })


  var moreActionCarClick = BindingCommand<Boolean>(BindingAction {

  })

}
