/*
 * Builds live-channel interaction events, such as seeks, ads, bitrate changes and screen toggles,
 * and sends them through BigdataCustomEvent. Each public method starts a new BigdataEventParams
 * and fills the shared live fields via addParams. It then adds the event's own fields and sends
 * them under a fixed event id. The ad reports also add the user id and the ad fields from the
 * caller's map. Boolean settings go out as the strings "1" and "0", and no state is kept between
 * calls.
 */
package cntv.sdk.player.tracker.bigdata;

import androidx.collection.ArrayMap;

import cntv.sdk.player.Info.LiveVideoInfo;
import cntv.sdk.player.bean.Definition;
import cntv.sdk.player.bean.HlsCdnInfo;
import cntv.sdk.player.bean.LiveVdnInfo;
import cntv.sdk.player.config.CNPlayer;

public class LiveEventReporter {

    /**
     * Shared fields for every live event: bitrate, a fixed type "LIVE", the hbss session key, the
     * send time in milliseconds, crumbs, and the channel name, id and URL. The CDN code comes from
     * the VDN info's HLS CDN record and is "" when either of them is absent.
     */
    private static BigdataEventParams addParams(BigdataEventParams bigdataEventParams, LiveVideoInfo liveVideoInfo) {

        LiveVdnInfo livedn = liveVideoInfo.getLiveVdnInfo();
        HlsCdnInfo hls_cdn_info = null;
        if (livedn != null) {
            hls_cdn_info = livedn.getHls_cdn_info();
        }

        bigdataEventParams.put("bit", liveVideoInfo.getCurrentBitrate())
                .put("type", "LIVE")
                .put("hbss", liveVideoInfo.getHbss())
                .put("unixts", System.currentTimeMillis())
                .put("crbpath", liveVideoInfo.getCrumbs())
                .put("cdn", hls_cdn_info == null ? "" : hls_cdn_info.getCdn_code())
                .put("ch_n", liveVideoInfo.getChannelName())
                .put("ch_id", liveVideoInfo.getChannelId())
                .put("ch_url", liveVideoInfo.getDataSource());

        return bigdataEventParams;
    }


    /**
     * Sets uid to the device id alone, or, when the user id is non-empty, to the device id plus
     * the user id in "_{...}"; e.g. device "d1" and user "42" give "d1_{42}". It writes hbss again
     * with the value addParams already put.
     */
    private static BigdataEventParams addUserParam(BigdataEventParams bigdataEventParams, LiveVideoInfo liveVideoInfo) {

        String userId = CNPlayer.INSTANCE.getUtdid();
        if (liveVideoInfo != null && liveVideoInfo.getUserId() != null && !liveVideoInfo.getUserId().isEmpty()) {
            userId = userId + "_{" + liveVideoInfo.getUserId() + "}";
        }
        bigdataEventParams.put("uid", userId);
        bigdataEventParams.put("hbss", liveVideoInfo.getHbss());

        return bigdataEventParams;
    }

    /**
     * Copies the seven ad keys from extMap under the same names; a null map adds none of them.
     */
    private static BigdataEventParams addAdParams(BigdataEventParams bigdataEventParams, ArrayMap<String, String> extMap) {

        if (extMap != null) {
            bigdataEventParams.put("ad_url", extMap.get("ad_url"));
            bigdataEventParams.put("ad_sum", extMap.get("ad_sum"));
            bigdataEventParams.put("ad_num", extMap.get("ad_num"));
            bigdataEventParams.put("ad_len", extMap.get("ad_len"));
            bigdataEventParams.put("adid", extMap.get("adid"));
            bigdataEventParams.put("matid", extMap.get("matid"));
            bigdataEventParams.put("ad_type", extMap.get("ad_type"));
        }

        return bigdataEventParams;
    }

    /**
     * Sends only the shared live fields; reportDataUpdate, reportExitState, reportBufferState and
     * reportLoadEnd below differ only in their event id.
     */
    public static void reportInitState(LiveVideoInfo liveVideoInfo) {
        BigdataEventParams event = BigdataEventParams.create();
        event = addParams(event, liveVideoInfo);
        BigdataCustomEvent.sendCustomEvent("940015", event);
    }

    public static void reportDataUpdate(LiveVideoInfo liveVideoInfo) {
        BigdataEventParams event = BigdataEventParams.create();
        event = addParams(event, liveVideoInfo);
        BigdataCustomEvent.sendCustomEvent("940017", event);
    }

    public static void reportExitState(LiveVideoInfo liveVideoInfo) {
        BigdataEventParams event = BigdataEventParams.create();
        event = addParams(event, liveVideoInfo);
        BigdataCustomEvent.sendCustomEvent("940018", event);
    }

    public static void reportBufferState(LiveVideoInfo liveVideoInfo) {
        BigdataEventParams event = BigdataEventParams.create();
        event = addParams(event, liveVideoInfo);
        BigdataCustomEvent.sendCustomEvent("940019", event);
    }

    public static void reportLoadEnd(LiveVideoInfo liveVideoInfo) {
        BigdataEventParams event = BigdataEventParams.create();
        event = addParams(event, liveVideoInfo);
        BigdataCustomEvent.sendCustomEvent("940023", event);
    }

    /**
     * The seek time is passed through as given, as bt_time.
     */
    public static void reportTimeSeek(LiveVideoInfo liveVideoInfo, String seekTime) {
        BigdataEventParams event = BigdataEventParams.create();
        event = addParams(event, liveVideoInfo);
        event.put("bt_time", seekTime);
        BigdataCustomEvent.sendCustomEvent("940022", event);
    }

    /**
     * The ad count goes out as a number, as bt_ad.
     */
    public static void reportAdCount(LiveVideoInfo liveVideoInfo, int num) {
        BigdataEventParams event = BigdataEventParams.create();
        event = addParams(event, liveVideoInfo);
        event.put("bt_ad", num);
        BigdataCustomEvent.sendCustomEvent("940016", event);
    }

    /**
     * The progress value goes out unchanged, as bt_liv_pl.
     */
    public static void reportLiveProgress(LiveVideoInfo vod, int progress) {
        BigdataEventParams event = BigdataEventParams.create();
        event = addParams(event, vod);
        event.put("bt_liv_pl", progress);
        BigdataCustomEvent.sendCustomEvent("940013", event);
    }

    /**
     * Both the multi flag and the cast type go out as ints, unlike the "1"/"0" strings of the
     * toggle reports.
     */
    public static void reportProjection(LiveVideoInfo vod, int isMulti, int cast_type) {
        BigdataEventParams event = BigdataEventParams.create();
        event = addParams(event, vod);
        event.put("bt_prj", isMulti);
        event.put("cast_type", cast_type);
        BigdataCustomEvent.sendCustomEvent("940008", event);
    }

    /**
     * Reads the begin time from the video info itself rather than from a parameter.
     */
    public static void reportLiveBeginTime(LiveVideoInfo vod) {
        BigdataEventParams event = BigdataEventParams.create();
        event = addParams(event, vod);
        event.put("bt_liv_drg", vod.getBeginTimeMillis());
        BigdataCustomEvent.sendCustomEvent("940001", event);
    }

    /**
     * The replay count goes out as bt_rep.
     */
    public static void reportReplay(LiveVideoInfo vod, int num) {
        BigdataEventParams event = BigdataEventParams.create();
        event = addParams(event, vod);
        event.put("bt_rep", num);
        BigdataCustomEvent.sendCustomEvent("940002", event);
    }

    /**
     * Ad events carry the shared, user and ad fields in that order; reportAdPlaying, reportAdSkip
     * and reportAdEnd build the same set under their own ids.
     */
    public static void reportAdStart(LiveVideoInfo livingInfo, ArrayMap<String, String> extMap) {
        BigdataEventParams event = BigdataEventParams.create();
        event = addParams(event, livingInfo);
        event = addUserParam(event, livingInfo);
        event = addAdParams(event, extMap);
        BigdataCustomEvent.sendCustomEvent("400001", event);
    }

    public static void reportAdPlaying(LiveVideoInfo livingInfo, ArrayMap<String, String> extMap) {
        BigdataEventParams event = BigdataEventParams.create();
        event = addParams(event, livingInfo);
        event = addUserParam(event, livingInfo);
        event = addAdParams(event, extMap);
        BigdataCustomEvent.sendCustomEvent("400002", event);
    }

    public static void reportAdSkip(LiveVideoInfo livingInfo, ArrayMap<String, String> extMap) {
        BigdataEventParams event = BigdataEventParams.create();
        event = addParams(event, livingInfo);
        event = addUserParam(event, livingInfo);
        event = addAdParams(event, extMap);
        BigdataCustomEvent.sendCustomEvent("400003", event);
    }

    public static void reportAdEnd(LiveVideoInfo vod, ArrayMap<String, String> extMap) {
        BigdataEventParams event = BigdataEventParams.create();
        event = addParams(event, vod);
        // The helpers return the same object they were passed, so ignoring their return values
        // still leaves every field in event.
        addUserParam(event, vod);
        addAdParams(event, extMap);
        BigdataCustomEvent.sendCustomEvent("400004", event);
    }

    /**
     * definition must be non-null; its name goes out as bt_bit.
     */
    public static void reportBitrateSwitch(LiveVideoInfo livingInfo, Definition definition) {
        BigdataEventParams event = BigdataEventParams.create();
        event = addParams(event, livingInfo);
        event.put("bt_bit", definition.getName());
        BigdataCustomEvent.sendCustomEvent("940009", event);
    }

    /**
     * The speed string is passed through as given, as bt_spd.
     */
    public static void reportPlaySpeed(LiveVideoInfo livingInfo, String speed) {
        BigdataEventParams event = BigdataEventParams.create();
        event = addParams(event, livingInfo);
        event.put("bt_spd", speed);
        BigdataCustomEvent.sendCustomEvent("940020", event);
    }

    /**
     * The caller chooses the event id, and the shared live fields are still sent.
     */
    public static void reportCustomEvent(LiveVideoInfo livingInfo, String eventName) {
        BigdataEventParams event = BigdataEventParams.create();
        event = addParams(event, livingInfo);
        BigdataCustomEvent.sendCustomEvent(eventName, event);
    }

    /**
     * Toggle reports send true as "1" and false as "0"; the full-screen, favorite, listen, lock
     * and volume reports below follow the same rule.
     */
    public static void reportPictureMode(LiveVideoInfo livingInfo, boolean isPictureMode) {
        BigdataEventParams event = BigdataEventParams.create();
        event = addParams(event, livingInfo);
        event.put("bt_pic", isPictureMode ? "1" : "0");
        BigdataCustomEvent.sendCustomEvent("940010", event);
    }

    public static void reportFullScreen(LiveVideoInfo livingInfo, boolean isFullScreen) {
        BigdataEventParams event = BigdataEventParams.create();
        event = addParams(event, livingInfo);
        event.put("bt_fs", isFullScreen ? "1" : "0");
        BigdataCustomEvent.sendCustomEvent("940004", event);
    }

    public static void reportFavorite(LiveVideoInfo livingInfo, boolean isFavorite) {
        BigdataEventParams event = BigdataEventParams.create();
        event = addParams(event, livingInfo);
        event.put("bt_fav", isFavorite ? "1" : "0");
        BigdataCustomEvent.sendCustomEvent("940005", event);
    }

    public static void reportListen(LiveVideoInfo livingInfo, boolean isListenMode) {
        BigdataEventParams event = BigdataEventParams.create();
        event = addParams(event, livingInfo);
        event.put("bt_lis", isListenMode ? "1" : "0");
        BigdataCustomEvent.sendCustomEvent("940012", event);
    }

    public static void reportLock(LiveVideoInfo livingInfo, boolean isLock) {
        BigdataEventParams event = BigdataEventParams.create();
        event = addParams(event, livingInfo);
        event.put("bt_lock", isLock ? "1" : "0");
        BigdataCustomEvent.sendCustomEvent("940011", event);
    }

    /**
     * The share type goes out as an int, as bt_shr.
     */
    public static void reportShare(LiveVideoInfo livingInfo, int shareType) {
        BigdataEventParams event = BigdataEventParams.create();
        event = addParams(event, livingInfo);
        event.put("bt_shr", shareType);
        BigdataCustomEvent.sendCustomEvent("940006", event);
    }

    /**
     * The reverse of the other toggles: isPlaying true sends bt_pl "0", and a pause sends "1".
     */
    public static void reportPlayPause(LiveVideoInfo livingInfo, boolean isPlaying) {
        BigdataEventParams event = BigdataEventParams.create();
        event = addParams(event, livingInfo);
        event.put("bt_pl", isPlaying ? "0" : "1");
        BigdataCustomEvent.sendCustomEvent("940003", event);
    }

    public static void reportVolumeChange(LiveVideoInfo livingInfo, boolean isVolume) {
        BigdataEventParams event = BigdataEventParams.create();
        event = addParams(event, livingInfo);
        event.put("bt_vol", isVolume ? "1" : "0");
        BigdataCustomEvent.sendCustomEvent("940007", event);
    }

    /**
     * The scale string is passed through as given, as bt_scl.
     */
    public static void reportScale(LiveVideoInfo livingInfo, String scale) {
        BigdataEventParams event = BigdataEventParams.create();
        event = addParams(event, livingInfo);
        event.put("bt_scl", scale);
        BigdataCustomEvent.sendCustomEvent("940021", event);
    }


}
