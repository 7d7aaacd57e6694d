/*
 * Writes the route cache with AppRoutes before the base class starts up. It then runs the rest of
 * the SDK setup in initFullMode at launch only if the saved privacy-consent flag is already true.
 * initFullMode is public and is written so that a second call does no harm.
 */
package com.garlenia.chncpa

import com.alnonia.mobiledissector.util.ConfigManager
import com.brilerio.base.CntvApplication
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.rxbus.event.GuidePage
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.liulishuo.okdownload.OkDownload
import cntv.sdk.player.config.CNPlayer
import cntv.sdk.player.config.CNPlayerInit
import org.greenrobot.eventbus.EventBus

/**
 * 应用入口：基础库在 onCreate 中初始化，用户同意隐私协议后（FristEnterActivity）再由 initFullMode 初始化其余 SDK。
 */
class MyApplication : BaseApplication() {

    override fun onCreate() {
        // The route table must be in place before BaseApplication starts ARouter.
        AppRoutes.register(this)
        super.onCreate()
        // The default is false, so on a fresh install the full setup is skipped here.
        if (SPUtils.getBoolean(ConstantUtils.SP_IS_AGREE_PRIVACY, false)) {
            initFullMode()
        }
    }

    /**
     * 同意隐私协议后的完整初始化：渠道、播放器、下载以及旧版模块。
     */
    fun initFullMode() {
        // 记录渠道（清单 meta-data）
        val channel = ConfigManager.getMetaData(this, ConfigManager.CHANNEL)
        // A missing or empty meta-data value leaves any channel saved earlier unchanged.
        if (!channel.isNullOrEmpty()) {
            SPUtils.save(ConstantUtils.SP_APP_CHANNL, channel)
        }
        // The player is set up only while no play config exists, so a repeated call does not set
        // it up again.
        if (CNPlayer.playConfig == null) {
            CNPlayerInit.init(
                this, "", "",
                ConstantUtils.Play_VodVdnUrl, ConstantUtils.Play_VodConfigUrl,
                ConstantUtils.Play_LiveVdnUrl, ConstantUtils.Play_LiveConfigUrl,
                ConstantUtils.Play_ExoDrmLicense, ConstantUtils.Play_OriginUrl, ConstantUtils.Play_RefererUrl
            )
        }
        // OkDownload throws IllegalArgumentException when its singleton already exists. Catching
        // it lets a repeated call go on to the steps below.
        try {
            OkDownload.setSingletonInstance(OkDownload.Builder(this).build())
        } catch (e: IllegalArgumentException) {
            // already set
        }
        CntvApplication.init(this)
        // 通知启动页渠道已就绪，可以拉取配置
        EventBus.getDefault().post(GuidePage(1))
    }
}
