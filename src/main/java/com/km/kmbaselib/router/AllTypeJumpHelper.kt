/*
 * Turns a navigation request into an ARouter screen launch. jump takes either a ready
 * JumpTypeBean, which goes straight to pageJump, or a Uri, which flipperDeeplink first checks
 * against a fixed scheme and host and then converts into a JumpTypeBean built from a TypePath type
 * and the link's query parameters. pageJump picks the target route and extras from the bean's
 * vType string and calls navigation. Anything that matches no branch is dropped without feedback:
 * other input types, links with a different scheme or host, unknown path segments and unlisted
 * vType codes.
 */
package com.km.kmbaselib.router

import android.net.Uri
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.OnItemClickUtils
import com.km.kmbaselib.utils.SPUtils
import java.util.Locale

/**
 * A singleton, so the scheme and host below are shared by every caller in the process.
 */
object AllTypeJumpHelper {
    /**
     * Deep links are accepted only when their scheme equals this value exactly, since String == is
     * case-sensitive.
     */
    private var mScheme = "hallapp"
    private var mHost = "www.music-hall.example"
    /**
     * Any argument that is neither a JumpTypeBean nor a Uri, including null, matches no branch and
     * does nothing.
     */
    fun jump(info:Any?){
        when(info){
            is JumpTypeBean->{
                pageJump(info)
            }

            is Uri->{
                // The is Uri check already rules out null, so the !! cannot throw here.
                flipperDeeplink(info!!)
            }
        }
    }

    // Deep links are matched by their last path segment, ignoring case
    private fun flipperDeeplink(mUri: Uri) {
        val scheme = mUri.scheme
        val host = mUri.host
        // A link with no scheme or host gives null here, fails the comparison and is ignored.
        if (scheme == mScheme && host == mHost) {
            // Each branch label is uppercased with the same default locale, so matching is
            // case-insensitive. For example, /x/videoplay and /x/VIDEOPLAY both reach the
            // videoPlay branch. A null last segment matches no label and falls into else.
            val aiModule = mUri.lastPathSegment?.uppercase(Locale.getDefault())
            when (aiModule) {
                "videoPlay".uppercase(Locale.getDefault())->//视频
                {
                    // Wrapping getQueryParameter in a string template turns a missing parameter
                    // into the literal text "null", not a null reference. A link without itemId
                    // therefore gives a bean whose id is "null", which the emptiness checks in
                    // pageJump treat as non-empty.
                    val bean = JumpTypeBean( TypePath.videoPlay.type, "${mUri.getQueryParameter("itemId")}", null, null, null, null, null, null, "${mUri.getQueryParameter("cmsId")}")
                    pageJump(bean)
                }
                "songLibraryNew".uppercase(Locale.getDefault())->//音乐库
                {
                    // Reads no query parameters, so only the type reaches pageJump.
                    val bean = JumpTypeBean(TypePath.songLibraryNew.type, null, null, null, null, null, null, null, null)
                    pageJump(bean)
                }
                "singleVideo".uppercase(Locale.getDefault())->//有间有点点老系列
                {
                    // vipFlag is taken from the query the same way, so a missing flag becomes
                    // "null" and can never equal "2".
                    val bean = JumpTypeBean(TypePath.singleVideo.type, "${mUri.getQueryParameter("itemId")}", null, null, "${mUri.getQueryParameter("vipFlag")}", null, null, null, null)
                    pageJump(bean)
                }
                "videoSet".uppercase(Locale.getDefault())->//视频系列合集
                {
                    val bean = JumpTypeBean( TypePath.videoSet.type,"${mUri.getQueryParameter("itemId")}", null, null, null, null, null, null, null)
                    pageJump(bean)
                }
                "audioSet".uppercase(Locale.getDefault())->//音频合集
                {
                    // Unlike most branches, itemId goes in the fourth constructor slot and the
                    // second slot stays null, together with cmsId in the last slot.
                    val bean = JumpTypeBean(TypePath.audioSet.type, null, null, "${mUri.getQueryParameter("itemId")}", null, null, null, null, "${mUri.getQueryParameter("cmsId")}")
                    pageJump(bean)
                }
                "webPage".uppercase(Locale.getDefault())->//网页链接
                {
                    // The raw nullable value is passed without a template, so a missing itemUrl
                    // stays null rather than becoming "null".
                    val bean = JumpTypeBean( TypePath.webPage.type, null, mUri.getQueryParameter("itemUrl"), null, null, null, null, null, null)
                    pageJump(bean)
                }
                "liveVideo".uppercase(Locale.getDefault())->//直播视频
                {
                    // Both values are passed raw, so either one can be null when the parameter is
                    // absent.
                    val bean = JumpTypeBean(TypePath.liveVideo.type, mUri.getQueryParameter("itemId"), mUri.getQueryParameter("itemUrl"), null, null, null, null, null, null)
                    pageJump(bean)
                }
                "imageText".uppercase(Locale.getDefault())->//图文列表
                {
                    val bean = JumpTypeBean(TypePath.imageText.type,"${mUri.getQueryParameter("itemId")}", null, null, null, null, null,   null,null)
                    pageJump(bean)
                }
                "songLibrary".uppercase(Locale.getDefault())->//歌库列表
                {
                    val bean = JumpTypeBean( TypePath.songLibrary.type, "${mUri.getQueryParameter("itemId")}", null, null, null, null, null, null, null)
                    pageJump(bean)
                }
                "audioSetChenLi".uppercase(Locale.getDefault())->//音频系列
                {
                    val bean = JumpTypeBean(TypePath.audioSetChenLi.type, "${mUri.getQueryParameter("itemId")}", null, null, null, null, null, null, null)
                    pageJump(bean)
                }
                "videoSetChangZheng".uppercase(Locale.getDefault())-> //长征回式
                {
                    // Labels are matched exactly, so songLibrary and songLibraryNew, or audioSet
                    // and audioSetChenLi, reach different branches rather than matching by prefix.
                    val bean = JumpTypeBean(TypePath.videoSetChangZheng.type, "${mUri.getQueryParameter("itemId")}", null, null, null, null, null, null, null)
                    pageJump(bean)
                }
                "audioprogramsSet".uppercase(Locale.getDefault())->{
                    val bean = JumpTypeBean(TypePath.audioprogramsSet.type, "${mUri.getQueryParameter("itemId")}", null, null, null, null, null, null, "${mUri.getQueryParameter("cmsId")}")
                    pageJump(bean)
                }
                "buyMembership".uppercase(Locale.getDefault())->{
                    val bean = JumpTypeBean(TypePath.buyMembership.type, "${mUri.getQueryParameter("itemId")}", null, null, null, null, null, null, null)
                    pageJump(bean)
                }
                "memberCenter".uppercase(Locale.getDefault())->{
                    val bean = JumpTypeBean(TypePath.memberCenter.type, "${mUri.getQueryParameter("itemId")}", null, null, null, null, null, null, null)
                    pageJump(bean)
                }
                "subjectJump".uppercase(Locale.getDefault())->{
                    val bean = JumpTypeBean(TypePath.subjectJump.type, "${mUri.getQueryParameter("itemId")}", null, null, null, null, null, null, null)
                    pageJump(bean)
                }
                "audioProgram".uppercase(Locale.getDefault())->{
                    val bean = JumpTypeBean(TypePath.audioProgram.type, "${mUri.getQueryParameter("itemId")}", null, null, null, null, null, null, null)
                    pageJump(bean)
                }
                "digitalRecord".uppercase(Locale.getDefault())->{
                    val bean = JumpTypeBean(TypePath.digitalRecord.type, "${mUri.getQueryParameter("itemId")}", null, null, null, null, null, null, null)
                    pageJump(bean)
                }
                "audioPlayer".uppercase(Locale.getDefault())->{
                    // The same itemId query value fills both the second and the fourth constructor
                    // slots.
                    val bean = JumpTypeBean(TypePath.audioPlayer.type, "${mUri.getQueryParameter("itemId")}",null, "${mUri.getQueryParameter("itemId")}", null, null, null, null, null)
                    pageJump(bean)
                }

                else -> {
                }
            }
        }
    }

    /**
     * Branches are chosen by exact string equality on vType. A null or unlisted code reaches the
     * empty else and nothing opens.
     */
    private fun pageJump(bean: JumpTypeBean) {
        when(bean.vType){
            "1"->{
                val videoData = bean
                // The toast replaces navigation only when vipFlag is "2" and either no user UUID
                // is stored or IS_MAIN_HUIYUAN is false. For example, vipFlag "2" with a stored
                // UUID and IS_MAIN_HUIYUAN true opens the detail screen, and vipFlag "1" always
                // opens it.
                if (("2"==videoData?.vipFlag)&& (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID)) || !ConstantUtils.IS_MAIN_HUIYUAN)) {
                    showToast("请开通会员观看此内容")
                } else {
                    ARouter.getInstance().build("/app/VideoDetailActivity")
                        .withString(ConstantUtils.bundle_key_tovideo_vip_flog, videoData?.vipFlag)
                        .withString(ConstantUtils.bundle_key_tovideo_withguid, videoData?.itemId)
                        .navigation()
                }
            }
            "2"->{//新的视频专辑
                // Opens the same detail activity as "1", but passes only the album id key, with no
                // VIP check.
                ARouter.getInstance().build("/app/VideoDetailActivity").withString(ConstantUtils.bundle_key_tovideo_withAlbumId, bean.itemId).navigation()
            }
            "8"->{
                // TextUtils.isEmpty treats both null and "" as empty, so without a URL nothing
                // opens.
                if (!TextUtils.isEmpty(bean.itemUrl)) {
                    ARouter.getInstance().build("/base/LiveDetailActivity") .withString("url", bean.itemUrl).navigation()
                }
            }
            "7"->{
                if (!TextUtils.isEmpty(bean?.itemUrl)) {
                    // title may be null. It is passed as is alongside the required URL.
                    ARouter.getInstance().build("/base/WebviewActivity")
                        .withString(ConstantUtils.bundle_key_towebshow_withtitle, bean.title)
                        .withString(ConstantUtils.bundle_key_towebshow_withurl, bean.itemUrl) .navigation()
                }
            }
            "31"->{//图集
                ARouter.getInstance().build("/app/NewsDetailActivity").withString(ConstantUtils.bundle_key_tomusicplayer_withurl, bean.itemUrl) .withString(ConstantUtils.bundle_key_totemplatelist_withid, bean.itemId).navigation()
            }
            "5"->{//音频
                // Whether mid is present decides both extras. With a non-empty mid, isNeedPay is
                // true and itemUrl is sent as the share URL. Otherwise isNeedPay is false and the
                // share URL is "".
                ARouter.getInstance().build("/base/MusicPlayerActivity").withBoolean("isNeedPay",!TextUtils.isEmpty(bean.mid)) .withString(ConstantUtils.bundle_key_tomusicplayer_withshareurl, if (TextUtils.isEmpty(bean.mid)) "" else bean.itemUrl).withString(ConstantUtils.bundle_key_totemplatelist_withid, bean.itemId).navigation()
            }
            "6"->{//音频专辑
                // An empty or null mid opens the digital record screen by itemId. Otherwise the
                // music package screen receives mid and cmsId.
                if (TextUtils.isEmpty(bean.mid)){
                    ARouter.getInstance().build("/app/DigitalRecordDetailActivity") .withString(ConstantUtils.bundle_key_totemplatelist_withid, bean.itemId).navigation()
                }else{
                    ARouter.getInstance().build("/app/MusicPackageDetailActivity").withString("musicpackId",bean.mid) .withString("cmsId",bean.cmsId).navigation()
                }
            }
            "102"->{//音乐殿堂
                ARouter.getInstance().build("/app/AtmosActivity").navigation()
            }
            "94"-> {
                ARouter.getInstance().build("/app/AudioDetailActivity").withString(ConstantUtils.bundle_key_totemplatelist_withid, bean.itemId).navigation()
            }
            "95"-> {
                ARouter.getInstance().build("/base/ChenliActivity")
                    .withString("serviceId",bean.itemId).navigation()
            }
            "96"-> {//长征
                ARouter.getInstance().build("/app/ChangZhengVideoDetailActivity") .withString(ConstantUtils.bundle_key_columd_with,bean.itemId).navigation()
            }
            "401"->{
                // Codes 401 to 413 all open MainActivity and differ only in the key extra. 401,
                // 403, 404 and 405 send "1", "2", "3" and "4". 402 sends "22" plus itemId. 406 to
                // 413 send their own code.
                ARouter.getInstance() .build("/app/MainActivity")
                    .withString("key","1")
                    .navigation()
            }
            "402"->{
                ARouter.getInstance() .build("/app/MainActivity")
                    .withString("key","22")
                    .withString("itemId",bean.itemId)
                    .navigation()
            }
            "403"->{
                ARouter.getInstance() .build("/app/MainActivity")
                    .withString("key","2")
                    .navigation()
            }
            "404"->{
                ARouter.getInstance() .build("/app/MainActivity")
                    .withString("key","3")
                    .navigation()
            }"405"->{
                ARouter.getInstance() .build("/app/MainActivity")
                    .withString("key","4")
                    .navigation()
            }"406"->{
                ARouter.getInstance() .build("/app/MainActivity")
                    .withString("key","406")
                    .navigation()
            }"407"->{
                ARouter.getInstance() .build("/app/MainActivity")
                    .withString("key","407")
                    .navigation()
            }"408"->{
                ARouter.getInstance() .build("/app/MainActivity")
                    .withString("key","408")
                    .navigation()
            }"409"->{
                ARouter.getInstance() .build("/app/MainActivity")
                    .withString("key","409")
                    .navigation()
            }"410"->{
                ARouter.getInstance() .build("/app/MainActivity")
                    .withString("key","410")
                    .navigation()
            }"411"->{
                ARouter.getInstance() .build("/app/MainActivity")
                    .withString("key","411")
                    .navigation()
            }"412"->{
                ARouter.getInstance() .build("/app/MainActivity")
                    .withString("key","412")
                    .navigation()
            }"413"->{
                ARouter.getInstance() .build("/app/MainActivity")
                    .withString("key","413")
                    .navigation()
            }"414","417","418","419"->{
                // Four codes share one screen. The original vType is forwarded so that screen can
                // tell them apart, and the auto-play flag is read from the global ConstantUtils
                // value at call time.
                ARouter.getInstance().build("/base/MySaleActivity").withBoolean("isAutoPlay",ConstantUtils.IS_AUTO_PLAY).withString("vType",bean.vType).navigation()
            }
            "415"->{
                ARouter.getInstance().build("/app/AudioPackageDetailActivity")
                    .withString(ConstantUtils.bundle_key_totemplatelist_withid,bean.itemId)
                    .withString("cmsId",bean.cmsId).navigation()
            }
              "416"->{
                  // isNullOrBlank also treats whitespace-only values as missing, which is stricter
                  // than the TextUtils.isEmpty checks used elsewhere.
                  if (bean.modelBottomId.isNullOrBlank()) {
                      ARouter.getInstance()
                          .build("/base/Classical100MusicActivity")
                          .withString(ConstantUtils.bundle_key_totemplatelist_withid, bean.itemId)
                          .navigation()
                  }else{
                      // When modelBottomId is present it takes the template-id key, and itemId
                      // moves to its own "itemId" extra together with source.
                      ARouter.getInstance()
                          .build("/base/Classical100MusicActivity")
                          .withString(ConstantUtils.bundle_key_totemplatelist_withid,bean.modelBottomId)
                          .withString("itemId",bean.itemId)
                          .withString("source",bean.source)
                          .navigation()
                  }
              }
            "420"->{
                ARouter.getInstance()
                    .build("/app/DigitalRecordDetailActivity")
                    .withString(ConstantUtils.bundle_key_totemplatelist_withid, bean.itemId)
                    .navigation()
            }
              "421"->{
                  ARouter.getInstance()
                      .build("/app/VideoDetailActivity")
                      .withString(ConstantUtils.bundle_key_tovideo_withguid, bean.itemId)
                      .withString(ConstantUtils.bundle_key_tovideo_withAlbumId,bean.cmsId)
                      .navigation()
              }
              "422"->{
                  ARouter.getInstance()
                      .build("/base/AllMusicActivity")
                      .navigation()
              }
            "82"->{//有间有点点
                // Navigation is delegated to OnItemClickUtils.customJump with the bean's itemId
                // and title, rather than built with ARouter here.
                OnItemClickUtils.customJump(bean.itemId,bean.title)
            }
            else->{
            }
        }
    }
}
