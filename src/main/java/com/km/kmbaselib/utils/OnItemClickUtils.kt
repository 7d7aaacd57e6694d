/*
 * Turns a tapped item's payload into a screen change: customJump reads a string that is either a
 * brace-wrapped JSON object or a plain link, and routes by its jumptype field to ARouter paths, a
 * web view or a WeChat mini program, showing a toast when nothing matches. The two template
 * handlers instead copy bean fields into a JumpTypeBean and hand it to AllTypeJumpHelper.jump.
 * gotoPrivate is reached from the "store" branch when the title matches. The object holds no
 * state; each call builds its own Gson, route or WeChat API.
 */
package com.km.kmbaselib.utils

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.business.bean.JumpTypeData
import com.km.kmbaselib.business.bean.TemplateContentBean
import com.km.kmbaselib.business.bean.requset.SubDataListBean
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.router.AllTypeJumpHelper
import com.km.kmbaselib.router.JumpTypeBean
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.Serializable

object OnItemClickUtils {


    /**
     * 自定义 Json 处理
     */
    fun customJump(dataStr: String?, title: String?) {
        // A null or empty payload still navigates when the title contains "有声", opening the audio
        // program screen without extras; otherwise it only shows the unsupported toast.
        if (TextUtils.isEmpty(dataStr)) {
            if (title?.contains("有声") == true) {
                ARouter.getInstance().build("/app/AudioProgramActivity").navigation()
                return
            }
            showToast("不支持的跳转类型")
            return
        }

        // Only a string that both starts with "{" and ends with "}" is treated as JSON; anything
        // else, such as a bare URL, goes to the link branch below.
        if (dataStr != null && dataStr.startsWith("{") && dataStr.endsWith("}")) {
            // Json 格式
            val newContent = dataStr.replace("\\\"", "")
            try {
                val jumpTypeData = Gson().fromJson(newContent, JumpTypeData::class.java)
                // Branches are tested in order by exact, case-sensitive jumptype match; a missing
                // or unknown jumptype, as with the input "{}", reaches the else toast.
                when {
                    "oms" == jumpTypeData?.jumptype -> {
                        // 跳转模板列表界面
                        ARouter.getInstance().build("/base/TemplateListActivity")
                                .withString(ConstantUtils.bundle_key_totemplatelist_withid, jumpTypeData.pageid)
                                .withString(ConstantUtils.bundle_key_totemplatelist_withtitle, title ?: "")
                                .navigation()
                    }
                    "custom" == jumpTypeData?.jumptype -> {
                        ARouter
                                .getInstance()
                                .build("/base/VideoClassActivity")
                                .withSerializable("JumpTypeBean", jumpTypeData as Serializable)
                                .navigation()

                    }
                    "songlib" == jumpTypeData?.jumptype -> {
                        ARouter.getInstance().build("/base/AllMusicActivity").navigation()
                    }
                    "audioprogram" == jumpTypeData?.jumptype -> {
                        ARouter.getInstance()
                                .build("/app/AudioProgramActivity")
                                .withInt("type", 1)
                                .navigation()
                    }
                    "audiosetprogram" == jumpTypeData?.jumptype -> {
                        ARouter.getInstance()
                                .build("/app/AudioProgramActivity")
                                .withString("title", title)
                                .navigation()
                    }
                    "digitalrecord" == jumpTypeData?.jumptype -> {
                        ARouter.getInstance().build("/app/DigitalRecordActivity")
                                .withString(ConstantUtils.bundle_key_totemplatelist_withid, jumpTypeData.pageid)
                                .navigation()
                    }
                    "musicstore" == jumpTypeData?.jumptype -> {
                        ARouter.getInstance()
                                .build("/app/MusicStoreActivity")
                                .withString(ConstantUtils.bundle_key_totemplatelist_withid, jumpTypeData.pageid)
                                .navigation()

                    }
                    "store" == jumpTypeData?.jumptype -> {
                        //跳转 音乐包==》小程序
                        if (title == "私人定律") {
                            gotoPrivate()
                        } else {
                            ARouter.getInstance()
                                    .build("/app/MusicPackageActivity")
                                    .withString("ownCategoryId", jumpTypeData.musicPackageCategoryId)//ownCategoryId
                                    .withString("title", title)
                                    .navigation()
                        }

                    }
                    "classic" == jumpTypeData?.jumptype -> {
                        //跳转 数字化专辑 列表
                        ARouter.getInstance().build("/app/DigitalRecordListActivity")
                                .withString("title", title)
                                .navigation()
                    }
                    "classical" == jumpTypeData?.jumptype -> {
                        //跳转 百曲模块
                        ARouter.getInstance().build("/base/Classical100MusicActivity")
                                .withString(ConstantUtils.bundle_key_totemplatelist_withid, jumpTypeData.pageid)
                                .navigation()
                    }
                    else -> {
                        showToast("不支持的跳转类型")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showToast("数据异常")
            }
        } else {
            // 普通的 URL
            if (dataStr?.contains("http") == true) {
                ARouter.getInstance().build("/base/WebviewActivity")
                        .withString(ConstantUtils.bundle_key_towebshow_withtitle, "")
                        .withString(ConstantUtils.bundle_key_towebshow_withurl, dataStr)
                        .navigation()
            } else {
                showToast("不支持的跳转类型")
            }
        }
    }

    /**
     * 模板跳转
     */
    fun templateOnclick(templateContentBean: TemplateContentBean?, title: String?) {
        // A null bean does nothing; a null vtype is passed as an empty string, while the other
        // fields pass through unchanged.
        templateContentBean?.let {
            val jumpTypeBean = JumpTypeBean(
                    vType = templateContentBean.vtype ?: "",
                    itemId = templateContentBean.itemId,
                    itemUrl = templateContentBean.itemUrl,
                    mid = templateContentBean.mid,
                    vipFlag = templateContentBean.vip_flag,
                    title = title,
                    source = templateContentBean.source,
                    modelBottomId = templateContentBean.modelBottomId,
            )
            jumpTypeBean?.let {
                AllTypeJumpHelper.jump(it)
            }
        }
    }

    /**
     * 默认首页模块跳转
     */
    fun templateOnclick1(data: SubDataListBean, s: String) {
        // Only vtype, itemId, url and title come from the data; mid, vipFlag, source and
        // modelBottomId are always sent as empty strings, and a null vtype becomes an empty
        // string.
        val jumpTypeBean = JumpTypeBean(
                vType = data.vtype ?: "",
                itemId = data.itemId,
                itemUrl = data.url,
                mid = "",
                vipFlag = "",
                title = data.title,
                source = "",
                modelBottomId = "",
        )
        jumpTypeBean?.let {
            AllTypeJumpHelper.jump(it)
        }
    }

    /**
     * 私人定律 打开小程序
     */
    fun gotoPrivate(){
        // Each call creates a fresh WeChat API instance bound to the configured app id and sends
        // one launch request; the result of sendReq is not checked.
        val iwxapi = WXAPIFactory.createWXAPI(BaseApplication.baseApplication, ConstantUtils.WEIXIN_APPID)
        val launchMiniProgram = WXLaunchMiniProgram.Req()
        launchMiniProgram.userName = "gh_xxxxxxxxxxxx"  //小程序ID
        launchMiniProgram.path = ""  //拉起小程序页面的可带参路径，不填默认拉起主页
        launchMiniProgram.miniprogramType = 0// 正式版

        iwxapi.sendReq(launchMiniProgram)
    }
}
