/*
 * Builds flat key/value parameter sets from a VodVideoInfo and sends them as playback lifecycle
 * events through BigdataCustomEvent. Most public report methods send two events. The first goes on
 * channel 1 with a numeric code and carries the detailed set from addInfoParams. The second goes
 * on channel 2 with a named event and carries the shorter set from addPlayParams. addInfoParams
 * hands the CDN and location fields to addCdnParams. Each report starts from a fresh
 * BigdataEventParams.create(), so no state is shared between reports, and each value reflects the
 * info object at the moment of the call.
 */
package cntv.sdk.player.tracker.bigdata;

import cntv.sdk.player.Info.VodVideoInfo;
import cntv.sdk.player.bean.HlsCdnInfo;
import cntv.sdk.player.bean.Location;
import cntv.sdk.player.bean.VodVdnInfo;
import cntv.sdk.player.config.CNPlayer;
import cntv.sdk.player.tracker.TrackerPlayerKeys;

public class PlaybackLifecycleReporter {

    /**
     * Writes the same eight keys on every path, so the receiver always sees the same field set,
     * with absent objects turned into empty strings. It returns the params instance it was given,
     * which lets addInfoParams keep chaining on it.
     */
    private static BigdataEventParams addCdnParams(BigdataEventParams params,VodVideoInfo info) {
        if (info != null) {
            VodVdnInfo vodVdnInfo = info.getVodVdnInfo();
            if (vodVdnInfo != null) {
                HlsCdnInfo hlsCdnInfo = vodVdnInfo.getHls_cdn_info();
                Location lc = vodVdnInfo.getLc();
                // When only one of hlsCdnInfo or lc is null, only that object's fields fall back
                // to an empty string. client_sid is taken from vodVdnInfo as it is.
                params.put("cdn", hlsCdnInfo == null ? "":hlsCdnInfo.getCdn_code())  // CDN 连接 ID
                        .put("cdn_n", hlsCdnInfo == null ? "":hlsCdnInfo.getCdn_name()) // CDN 名称
                        .put("lc_isp", lc == null ? "":lc.getIsp_code())      // 用户 ISP
                        .put("lc_city", lc == null ? "":lc.getCity_code())     // 用户城市代码
                        .put("lc_prov", lc == null ? "":lc.getProvice_code())    // 用户省份代码
                        .put("lc_coun", lc == null ? "":lc.getCountry_code())   // 用户国家代码
                        .put("lc_ip", lc == null ? "":lc.getIp())        // 用户 IP
                        .put("client_sid", vodVdnInfo.getClient_sid()); // 统计sid
                return params;
            }
        }


        // Reached when info or its VodVdnInfo is null; every key, including client_sid, is set to
        // an empty string.
        params.put("cdn", "")  // CDN 连接 ID
                .put("cdn_n", "") // CDN 名称
                .put("lc_isp", "")      // 用户 ISP
                .put("lc_city", "")     // 用户城市代码
                .put("lc_prov", "")    // 用户省份代码
                .put("lc_coun", "")   // 用户国家代码
                .put("lc_ip", "")        // 用户 IP
                .put("client_sid", ""); // 统计sid
        return params;
    }

    /// bigData 初始化上报
    /// - Parameters:
    ///   - info: 点播视频信息 VodVideoInfo
    public static void reportInit(VodVideoInfo info) {
        // 播放器行为：播放启动
        BigdataEventParams params = addInfoParams(BigdataEventParams.create(),info);
        // Replaces the P2PStyle value that addInfoParams derived from isPlayUrlP2P, so the 920001
        // init event always reports F.
        params.put("P2PStyle","F");
        BigdataCustomEvent.sendCustomEvent(1,"920001", params);
        // The named PlayInit event is built on its own freshly created params, so keys from the
        // 920001 set are not carried into it.
        BigdataCustomEvent.sendCustomEvent(2,"PlayInit",addPlayParams(BigdataEventParams.create(),info));

    }

    /**
     * Assembles the detailed parameter set used by every channel-1 event. Callers must pass a
     * non-null info, because its getters are called directly after the uid step.
     */
    private static BigdataEventParams addInfoParams(BigdataEventParams params,VodVideoInfo info) {
        String uid;
        // uid joins the device utdid with the user id when one is present. For example, utdid
        // "abc" with user id "42" gives "abc_{42}", while a null or empty user id leaves just
        // "abc".
        if (info != null && info.getUserId() != null && !info.getUserId().isEmpty()) {
            uid = CNPlayer.INSTANCE.getUtdid() + "_{" + info.getUserId() + "}";
        } else {
            uid = CNPlayer.INSTANCE.getUtdid();
        }
        // 添加播放参数
        params.put("videotype", info.isAudioTv()?"F":"T")
                .put("bit", info.getCurrentBitrate())  // 码率
                .put("type", "VOD")   // 流类型
                .put("unixts", System.currentTimeMillis()) // UNIX 时间，从 1970 年 1 月 1 日以来的毫秒数
                .put("crbpath", info.getCrumbs()); // 频道面包屑导航
        // addCdnParams returns the same params object, so this chain keeps filling the map started
        // above. player_n is built from BigdataConfig.appKey together with info.
        addCdnParams(params,info)
                .put("v_n", info.getTitle()) // 视频名称
                .put("v_id", info.getVodId()) // 视频 ID
                .put("uid", uid)              // 用户id
                .put("v_url", info.getDataSource()) // 流链接地址
                .put("v_len", info.getDurationSecond()) // 视频时长（秒）
                .put("v_sec", info.getCurrentPositionSecond()) // 视频进度（秒）
                .put("v_ch", info.getVodVdnChannel())  // 栏目
                .put("v_set", info.getVsetId())   // 专辑ID
                .put("v_set_n", info.getVsetTitle()) // 专辑名称
                .put("v_em", info.getEm()) // 业务类型
                .put("v_fc", info.getFirstClassify()) // 分类类型 1
                .put("v_sc", info.getSecondClassify()) //分类类型 2
                .put("v_tc", info.getThirdClassify()) // 分类类型 3
                .put("P2PStyle", info.isPlayUrlP2P()?"T":"F") //是否P2P
                .put("hbss", info.getHbss()) //视频链接中带的sessionid
                .put("playerversion", info.getPlayerVersion()+"_"+CNPlayer.INSTANCE.getSdkVersion())   //播放器名称及版本
                .put("cntvsdkname", CNPlayer.INSTANCE.getSdkName()) //统计名称
                .put("player_n", TrackerPlayerKeys.buildPlayerKey(BigdataConfig.appKey,info)) ;

        //ip数据
        String[] cdnSipCip = info.getCdnSipCip();
        //cdnip
        params.put("cdnsip",cdnSipCip == null ? "0": cdnSipCip[0]);
        //sip
        params.put("cdncip",cdnSipCip == null ? "0": cdnSipCip[1]);
        //是否小视频
        params.put("preVideo",info.isCarousel() ? "T": "F");
        //真实播放地址
        params.put("source_req_url",(String) info.getExtraMap().get("source_req_url"));

        // Returns the instance it was given. cdnsip and cdncip read indexes 0 and 1 of
        // getCdnSipCip, so a non-null array needs at least two entries, while a null array yields
        // "0" for both.
        return params;
    }

    /// 点播数据更新上报
    /// - Parameters:
    ///   - info: 点播视频信息 VodVideoInfo
    public static void reportPlayInfo(VodVideoInfo info) {
        // 播放器行为：点播播放器播放详情
        BigdataCustomEvent.sendCustomEvent(1,"920002", addInfoParams(BigdataEventParams.create(),info));
    }

    /**
     * Builds the shorter parameter set for channel-2 named events. play_duration is the current
     * position in milliseconds, whereas v_sec in addInfoParams is in seconds. player_n here is the
     * SDK name, not the player key that addInfoParams writes.
     */
    private static BigdataEventParams addPlayParams(BigdataEventParams params,VodVideoInfo info) {
        params.put("play_sid", info.getHbss())
                .put("play_type", "VOD")
                .put("play_id", info.getVodId())
                .put("play_name", info.getTitle())
                .put("play_url", info.getDataSource())
                .put("play_duration", info.getCurrentPositionMillis()) //播放时长
                .put("player_ver", info.getPlayerVersion())
                .put("player_n", CNPlayer.INSTANCE.getSdkName());

        //ip数据
        String[] cdnSipCip = info.getCdnSipCip();
        params.put("cdnsip",cdnSipCip == null ? "0": cdnSipCip[0]);
        // The key cdn here carries the second entry of getCdnSipCip, not the CDN code that
        // addCdnParams writes under the same name for channel-1 events.
        params.put("cdn",cdnSipCip == null ? "0": cdnSipCip[1]);

        return params;
    }

    /// 点播播放器上报播放结束
    /// - Parameters:
    ///   - info: 点播视频信息 VodVideoInfo
    public static void reportPlayEnd(VodVideoInfo info) {
        // 播放器行为：播放结束上报
        BigdataCustomEvent.sendCustomEvent(1,"920003", addInfoParams(BigdataEventParams.create(),info));
        // Both events read the position and other fields from info at call time, so the values
        // sent depend on when the caller reports the end.
        BigdataCustomEvent.sendCustomEvent(2,"PlayEnd",addPlayParams(BigdataEventParams.create(),info));
    }

    /// 点播播放器播放加载数据
    /// - Parameters:
    ///   - info: 点播视频信息 VodVideoInfo
    public static void reportPlayLoad(VodVideoInfo info) {
        // 播放器行为：播放加载完成上报
        BigdataCustomEvent.sendCustomEvent(1,"920005", addInfoParams(BigdataEventParams.create(),info));
        BigdataCustomEvent.sendCustomEvent(2,"PlayLoad",addPlayParams(BigdataEventParams.create(),info));
    }

    /// 点播播放器上报播放开始
    /// - Parameters:
    ///   - info: 点播视频信息 VodVideoInfo
    public static void reportPlayStart(VodVideoInfo info) {
        // 播放器行为：播放中状态
        BigdataCustomEvent.sendCustomEvent(1,"920006", addInfoParams(BigdataEventParams.create(),info));
        BigdataCustomEvent.sendCustomEvent(2,"PlayStart",addPlayParams(BigdataEventParams.create(),info));
    }

    /// 点播播放器上报播放卡顿
    /// - Parameters:
    ///   - info: 点播视频信息 VodVideoInfo
    public static void reportRebufferStart(VodVideoInfo info){
        // 播放器行为：播放额外信息上报
        BigdataEventParams params = addInfoParams(BigdataEventParams.create(),info);
        // Adds the buffer count as kanumber to the channel-1 event only; the channel-2 event below
        // carries the same count under buf_num.
        params.put("kanumber",info.getBufferCount());

        BigdataCustomEvent.sendCustomEvent(1,"920007", params);

        BigdataEventParams playParams = addPlayParams(BigdataEventParams.create(),info);
        playParams.put("buf_num",info.getBufferCount());
        BigdataCustomEvent.sendCustomEvent(2,"PlayRebufferStart",playParams);
    }

    /// 点播播放卡顿结束/恢复
    /// - Parameters:
    ///   - info: 点播视频信息 VodVideoInfo
    public static void reportRebufferEnd(VodVideoInfo info){
        // 播放器行为：卡顿结束/恢复上报
        BigdataCustomEvent.sendCustomEvent(1,"920008", addInfoParams(BigdataEventParams.create(),info));
        BigdataCustomEvent.sendCustomEvent(2,"PlayRebufferEnd",addPlayParams(BigdataEventParams.create(),info));
    }

    /// 点播播放心跳上报
    /// - Parameters:
    ///   - info: 点播视频信息 VodVideoInfo
    public static void reportHeartbeat(VodVideoInfo info){
        addInfoParams(BigdataEventParams.create(),info);
        // Heartbeats go out only as the named channel-2 event built by addPlayParams.
        BigdataCustomEvent.sendCustomEvent(2,"PlayHeartbeat",addPlayParams(BigdataEventParams.create(),info));
    }

}
