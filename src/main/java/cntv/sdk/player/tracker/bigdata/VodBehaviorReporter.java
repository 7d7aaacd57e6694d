/*
 * Reports user actions on the on-demand player as single custom events through BigdataCustomEvent,
 * among them seeking, fullscreen, sharing, playback speed and ad events. Each public method builds
 * a fresh BigdataEventParams and fills the common video fields with addVodParams. Most methods
 * then add one or two event-specific keys before sending under a fixed event code. The ad methods
 * nest the helpers as addVodParams, then addUserParams, then addAdParams, so ad events also carry
 * uid and the ad fields. Boolean switches are sent as the strings "1" and "0", and nothing is kept
 * between calls.
 */
package cntv.sdk.player.tracker.bigdata;

import androidx.collection.ArrayMap;

import cntv.sdk.player.Info.VodVideoInfo;
import cntv.sdk.player.bean.Definition;
import cntv.sdk.player.bean.HlsCdnInfo;
import cntv.sdk.player.bean.VodVdnInfo;
import cntv.sdk.player.config.CNPlayer;

/**
 * Every send here uses the two-argument sendCustomEvent with an event code and params, with no
 * channel number as in the lifecycle reporter.
 */
public class VodBehaviorReporter {

    /**
     * Fills the fields shared by all behavior events. info must be non-null, since its getters are
     * called without a check. A missing VodVdnInfo or HLS CDN info only blanks cdn to an empty
     * string. Compared with the lifecycle set, it has no uid, location, P2P or IP fields.
     */
    private static BigdataEventParams addVodParams(BigdataEventParams params,VodVideoInfo info) {
        VodVdnInfo vodVdnInfo = info.getVodVdnInfo();
        HlsCdnInfo hlsCdnInfo = null;
        if (vodVdnInfo != null) {
            hlsCdnInfo = vodVdnInfo.getHls_cdn_info();
        }
        // 添加播放参数
        params.put("bit", info.getCurrentBitrate())  // 码率
                .put("type", "VOD")   // 流类型
                .put("unixts", System.currentTimeMillis()) // UNIX 时间，从 1970 年 1 月 1 日以来的毫秒数
                .put("crbpath", info.getCrumbs()) // 频道面包屑导航
                .put("cdn", hlsCdnInfo == null? "":hlsCdnInfo.getCdn_code())  // CDN 连接 ID
                .put("v_n", info.getTitle()) // 视频名称
                .put("v_id", info.getVodId()) // 视频 ID
                .put("v_url", info.getDataSource()) // 流链接地址
                .put("v_len", info.getDurationSecond()) // 视频时长（秒）
                .put("v_sec", info.getCurrentPositionSecond()) // 视频进度（秒）
                .put("v_ch", info.getVodVdnChannel())  // 栏目
                .put("v_set", info.getVsetId())   // 专辑ID
                .put("v_set_n", info.getVsetTitle()) // 专辑名称
                .put("v_em", info.getEm()) // 业务类型
                .put("v_fc", info.getFirstClassify()) // 分类类型 1
                .put("v_sc", info.getSecondClassify()) // 分类类型 2
                .put("hbss", info.getHbss())
                .put("v_tc", info.getThirdClassify()); // 分类类型 3

        // Returns the same instance, so callers chain their event-specific put calls directly onto
        // the result.
        return params;
    }

    /*------点播行为上报-----*/

    // 发送各个点播行为埋点上报数据

    /// 进度拖动
    /// - Parameters:
    ///   - info: 点播视频信息 VodVideoInfo
    public static void reportDrag(VodVideoInfo info) {
        // 播放器行为：进度拖动
        BigdataCustomEvent.sendCustomEvent("940001",addVodParams(BigdataEventParams.create(),info)
                                .put("bt_vod_drg", info.getSeekPosition()));

    }

    /// 播放循环
    /// - Parameters:
    ///   - isOn: 开关状态
    public static void reportRepeat(VodVideoInfo info, int isOn ) {
        // 播放器行为：播放循环
        BigdataCustomEvent.sendCustomEvent("940002",addVodParams(BigdataEventParams.create(),info)
                                .put("bt_rep", isOn));

    }

    /// 投屏功能
    /// - Parameters:
    ///   - isOn: 开关状态
    ///   - projectionType: 投屏方式
    public static void reportProjection(VodVideoInfo info, int isOn, int projectionType) {
        // 播放器行为：投屏
        BigdataCustomEvent.sendCustomEvent("940008",addVodParams(BigdataEventParams.create(),info)
                                .put("bt_prj", isOn).put("cast_type", projectionType));

    }

    /// 广告播放
    /// - Parameters:
    ///   - info: 点播视频信息 VodVideoInfo
    ///   - adInfo: 广告信息
    public static void reportAdEvent(VodVideoInfo info, ArrayMap<String, String> adInfo) {
        // 播放器行为：广告播放
        BigdataCustomEvent.sendCustomEvent("400001",addAdParams(addUserParams(addVodParams(BigdataEventParams.create(),info),info),adInfo));

    }

    /**
     * Copies the seven ad keys from adInfo by name. A key absent from the map is passed to put as
     * the null that ArrayMap.get returns. A null adInfo adds no ad keys at all, leaving the video
     * and user fields already present.
     */
    private static BigdataEventParams addAdParams(BigdataEventParams params,ArrayMap<String, String> adInfo) {
        if (adInfo != null) {
            params.put("ad_url", adInfo.get("ad_url")) // 广告链接地址
                    .put("ad_sum", adInfo.get("ad_sum")) //同时间段内广告总个数
                    .put("ad_num", adInfo.get("ad_num"))  //同时间段内个数的序列号
                    .put("ad_len", adInfo.get("ad_len"))  //每个广告的播放时长
                    .put("adid", adInfo.get("adid"))  //广告的ID
                    .put("matid", adInfo.get("matid"))  //广告的素材ID
                    .put("ad_type", adInfo.get("ad_type"));    //广告前贴、中贴、后贴广告类型
        }
        return params;
    }

    /**
     * Adds uid and hbss for the ad events. uid follows the same rule as in the lifecycle reporter:
     * utdid "abc" with user id "42" gives "abc_{42}", and otherwise just "abc".
     */
    private static BigdataEventParams addUserParams(BigdataEventParams params,VodVideoInfo info) {
        String uid;
        if (info != null && info.getUserId() != null && !info.getUserId().isEmpty()) {
            uid = CNPlayer.INSTANCE.getUtdid() + "_{" + info.getUserId() + "}";
        } else {
            uid = CNPlayer.INSTANCE.getUtdid();
        }
        // The null check above only chooses uid; getHbss is then called on info directly, so info
        // must be non-null here as well.
        params.put("uid", uid).put("hbss", info.getHbss()); // 用户id

        return params;
    }

    /// 点播启动播放
    /// - Parameters:
    ///   - info: 点播视频信息 VodVideoInfo
    public static void  reportStartup(VodVideoInfo info) {
        // 播放器行为：播放启动
        BigdataCustomEvent.sendCustomEvent("940015",addVodParams(BigdataEventParams.create(),info));

    }

    /// 点播是否分享视频
    /// - Parameters:
    ///   - share: 分享方式
    public static void reportShare(VodVideoInfo info, int share) {
        // 播放器行为：分享
        BigdataCustomEvent.sendCustomEvent("940006",addVodParams(BigdataEventParams.create(),info)
                                .put("bt_shr", share));

    }

    /// 点播广告点击
    /// - Parameters:
    ///   - adInfo: 广告信息
    public static void reportAdClick(VodVideoInfo info, ArrayMap<String, String> adInfo) {
        // 播放器行为：广告点击
        BigdataCustomEvent.sendCustomEvent("400002",addAdParams(addUserParams(addVodParams(BigdataEventParams.create(),info),info),adInfo));

    }

    /// 缩放比例
    /// - Parameters:
    ///   - dlnaName: 缩放比例
    public static void reportScale(VodVideoInfo info, String dlnaName) {
        // 播放器行为：缩放比例上报
        BigdataCustomEvent.sendCustomEvent("940021",addVodParams(BigdataEventParams.create(),info)
                .put("bt_scl", dlnaName));

    }

    /// 点播是否全屏
    /// - Parameters:
    ///   - fullScreen: 全屏参数 true 全屏，false非全屏
    public static void reportFullscreen(VodVideoInfo info, boolean fullScreen) {
        // 播放器行为：全屏上报
        BigdataCustomEvent.sendCustomEvent("940004",addVodParams(BigdataEventParams.create(),info)
                 .put("bt_fs", fullScreen?"1":"0"));

    }

    /// 上报 940017 事件
    public static void reportEvent17(VodVideoInfo info) {
        // Sends only the common fields under 940017, with no event-specific key; 940018, 940019
        // and 940023 are built the same way.
        BigdataCustomEvent.sendCustomEvent("940017",addVodParams(BigdataEventParams.create(),info));

    }

    /// 点播列表播放
    /// - Parameters:
    ///   - index: 点播列表播放序号
    public static void reportPlaylist(VodVideoInfo info, int index) {
        // 播放器行为：播放列表上报
        BigdataCustomEvent.sendCustomEvent("940014",addVodParams(BigdataEventParams.create(),info)
                 .put("bt_vod_pl", index));

    }

    /// 广告跳过
    /// - Parameters:
    ///   - adInfo: 广告信息
    public static void reportAdSkip(VodVideoInfo info, ArrayMap<String, String> adInfo) {
        // 播放器行为：广告跳过上报
        BigdataCustomEvent.sendCustomEvent("400003",addAdParams(addUserParams(addVodParams(BigdataEventParams.create(),info),info),adInfo));
    }

    /// 点播时间段上报
    /// - Parameters:
    ///   - dlnaName: 播放时间段
    public static void reportTime(VodVideoInfo info, String dlnaName) {
        // 播放器行为：播放时间段上报
        BigdataCustomEvent.sendCustomEvent("940022",addVodParams(BigdataEventParams.create(),info)
                 .put("bt_time", dlnaName));

    }

    /// 收藏上报
    /// - Parameters:
    ///   - isFavorite: 是否收藏
    public static void reportFavorite(VodVideoInfo info, boolean isFavorite) {
        // 播放器行为：收藏上报
        BigdataCustomEvent.sendCustomEvent("940005",addVodParams(BigdataEventParams.create(),info)
                .put("bt_fav", isFavorite?"1":"0"));

    }

    /// 上报 940018 事件
    public static void reportEvent18(VodVideoInfo info) {
        BigdataCustomEvent.sendCustomEvent("940018",addVodParams(BigdataEventParams.create(),info));

    }

    /// 广告位上报
    /// - Parameters:
    ///   - adType: 广告位类型
    public static void reportAdPosition(VodVideoInfo info, int adType) {
        // 播放器行为：广告位
        BigdataCustomEvent.sendCustomEvent("940016",addVodParams(BigdataEventParams.create(),info)
                .put("bt_ad", adType));
    }

    /// 广告展示
    /// - Parameters:
    ///   - adInfo: 广告信息
    public static void reportAdImpression(VodVideoInfo info,ArrayMap<String, String> adInfo) {
        // 播放器行为：广告展示
        BigdataCustomEvent.sendCustomEvent("400004",addAdParams(addUserParams(addVodParams(BigdataEventParams.create(),info),info),adInfo));

    }

    /// 组件集成数据上报方法
    /// - Parameters:
    ///   - info: 点播视频信息 VodVideoInfo
    ///   - eventCode: 事件ID
    public static void reportNamedEvent(VodVideoInfo info, String eventCode) {
        // The event code comes from the caller unchanged, so this sends the common field set under
        // any code, including codes without a method of their own here.
        BigdataCustomEvent.sendCustomEvent(eventCode,addVodParams(BigdataEventParams.create(),info));
    }


    /// 静音上报
    /// - Parameters:
    ///   - bt_vol: 是否静音： 0：否，1：是
    public static void reportVolume(VodVideoInfo info, boolean bt_vol) {
        // 播放器行为：静音
        BigdataCustomEvent.sendCustomEvent("940007",addVodParams(BigdataEventParams.create(),info)
                .put("bt_vol", bt_vol?"1":"0"));

    }

    /// 上报 940019 事件
    public static void reportEvent19(VodVideoInfo info) {
        BigdataCustomEvent.sendCustomEvent("940019",addVodParams(BigdataEventParams.create(),info));
    }

    /// 点播画中画
    /// - Parameters:
    ///   - pip: true：开关打开进入画中画模式；false：关闭画中画模式
    public static void reportPictureInPicture(VodVideoInfo info, boolean pip) {
        // 播放器行为：点播播放器画中画
        BigdataCustomEvent.sendCustomEvent("940010",addVodParams(BigdataEventParams.create(),info)
                .put("bt_pic", pip?"1":"0"));

    }

    /// 上报 940023 事件
    public static void  reportEvent23(VodVideoInfo info) {
        BigdataCustomEvent.sendCustomEvent("940023",addVodParams(BigdataEventParams.create(),info));
    }

    /// 锁定图标
    /// - Parameters:
    ///   - lock: true锁定，false解锁
    public static void  reportLock(VodVideoInfo info, boolean lock) {
        // true maps to "1" and false to "0" under bt_lock, matching the other boolean switches.
        BigdataCustomEvent.sendCustomEvent("940011",addVodParams(BigdataEventParams.create(),info)
                .put("bt_lock", lock?"1":"0"));
    }

    /// 听视频
    /// - Parameters:
    ///   - listen: true音频模式，false视频模式
    public static void reportListen(VodVideoInfo info, boolean listen) {
        // 播放器行为：点播播放器听视频
        BigdataCustomEvent.sendCustomEvent("940012",addVodParams(BigdataEventParams.create(),info)
                .put("bt_lis", listen?"1":"0"));

    }

    /// 点播播放速度
    /// - Parameters:
    ///   - switchLog: 播放速度
    public static void reportSpeed(VodVideoInfo info, String switchLog) {
        // 播放器行为：视频慢放/快放
        BigdataCustomEvent.sendCustomEvent("940020",addVodParams(BigdataEventParams.create(),info)
                .put("bt_spd", switchLog));
    }

    /// 点播播放状态(播放/暂停)
    /// - Parameters:
    ///   - play: 播放/暂停状态
    public static void reportPlayState(VodVideoInfo info, boolean play) {
        // The mapping is reversed compared with the other switches: play true sends "0" and false
        // sends "1" under bt_pl.
        BigdataCustomEvent.sendCustomEvent("940003",addVodParams(BigdataEventParams.create(),info)
                .put("bt_pl", play?"0":"1"));
    }

    ///码率切换
    public static void reportBitrate(VodVideoInfo info, Definition bitrate) {
        // 播放器行为：码率切换上报
        BigdataCustomEvent.sendCustomEvent("940009",addVodParams(BigdataEventParams.create(),info)
                .put("bt_bit", bitrate.getName()));
    }
}
