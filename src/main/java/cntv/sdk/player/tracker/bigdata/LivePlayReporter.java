/*
 * Sends live playback lifecycle events (init, load, begin, start, rebuffer, end and heartbeat)
 * through BigdataCustomEvent, using two kinds of send. Sends with first argument 1 carry the full
 * field set from addParams under numeric ids. That set includes user, player and CDN/location
 * fields from addCdnParam. Sends with first argument 2 carry the shorter session set from
 * addPlaySession under named events. Both sets include the same hbss session key.
 */
package cntv.sdk.player.tracker.bigdata;

import cntv.sdk.player.Info.LiveVideoInfo;
import cntv.sdk.player.bean.HlsCdnInfo;
import cntv.sdk.player.bean.LiveVdnInfo;
import cntv.sdk.player.bean.Location;
import cntv.sdk.player.config.CNPlayer;
import cntv.sdk.player.tracker.TrackerPlayerKeys;

public class LivePlayReporter {
    /**
     * Session fields: hbss as play_sid, the channel id and name, the URL, the current position in
     * milliseconds, the player version and the SDK name. cdnSipCip entry 0 goes to cdnsip and
     * entry 1 to cdn here, while addParams sends entry 1 as cdncip. A null array gives "0" for
     * both; a non-null array needs at least two entries.
     */
    private static BigdataEventParams addPlaySession(BigdataEventParams bigdataEventParams, LiveVideoInfo liveVideoInfo) {

        bigdataEventParams.put("play_sid", liveVideoInfo.getHbss());
        bigdataEventParams.put("play_type", "LIVE");
        bigdataEventParams.put("play_id", liveVideoInfo.getChannelId());
        bigdataEventParams.put("play_name", liveVideoInfo.getChannelName());
        bigdataEventParams.put("play_url", liveVideoInfo.getDataSource());
        bigdataEventParams.put("play_duration", liveVideoInfo.getCurrentPositionMillis());
        bigdataEventParams.put("player_ver", liveVideoInfo.getPlayerVersion());
        bigdataEventParams.put("player_n", CNPlayer.INSTANCE.getSdkName());
        String[] cdnSipCip = liveVideoInfo.getCdnSipCip();
        bigdataEventParams.put("cdnsip", cdnSipCip == null ? "0" : cdnSipCip[0]);
        bigdataEventParams.put("cdn", cdnSipCip == null ? "0" : cdnSipCip[1]);

        return bigdataEventParams;
    }

    /**
     * Builds the full field set. uid follows the device-plus-user rule, e.g. "d1" and "42" give
     * "d1_{42}". videotype is "F" for audio TV and "T" otherwise. flag is passed to addCdnParam,
     * which picks real, P2P or blank CDN fields.
     */
    private static BigdataEventParams addParams(BigdataEventParams bigdataEventParams, LiveVideoInfo liveVideoInfo, boolean flag) {

        String userId = CNPlayer.INSTANCE.getUtdid();
        if (liveVideoInfo != null && liveVideoInfo.getUserId() != null && !liveVideoInfo.getUserId().isEmpty()) {
            userId = userId + "_{" + liveVideoInfo.getUserId() + "}";
        }

        bigdataEventParams.put("videotype", liveVideoInfo.isAudioTv() ? "F" : "T")
                .put("bit", liveVideoInfo.getCurrentBitrate())
                .put("type", "LIVE")
                .put("uid", userId)
                .put("unixts", System.currentTimeMillis())
                .put("crbpath", liveVideoInfo.getCrumbs());


        addCdnParam(bigdataEventParams, liveVideoInfo, flag)
                .put("ch_n", liveVideoInfo.getChannelName())
                .put("ch_id", liveVideoInfo.getChannelId())
                .put("ch_url", liveVideoInfo.getDataSource())
                .put("hbss", liveVideoInfo.getHbss())
                .put("playerversion", liveVideoInfo.getPlayerVersion() + "_" + CNPlayer.INSTANCE.getSdkVersion())
                .put("cntvsdkname", CNPlayer.INSTANCE.getSdkName())
                .put("player_n", TrackerPlayerKeys.buildPlayerKey(BigdataConfig.appKey, liveVideoInfo));

        String[] cdnSipCip = liveVideoInfo.getCdnSipCip();
        bigdataEventParams.put("cdnsip", cdnSipCip == null ? "0" : cdnSipCip[0]);
        bigdataEventParams.put("cdncip", cdnSipCip == null ? "0" : cdnSipCip[1]);

        bigdataEventParams.put("preVideo", liveVideoInfo.isCarousel() ? "T" : "F"); //是否为轮巡节目
        // The extra-map value is cast to String, so it must be a String or absent.
        bigdataEventParams.put("source_req_url", (String) liveVideoInfo.getExtraMap().get("source_req_url"));

        return bigdataEventParams;

    }

    /**
     * There are three outcomes. With flag set, VDN info present and a non-P2P URL, it sends the
     * real CDN code and name and the location fields, each "" when its record is null. With flag
     * set, VDN info present and a P2P URL, it sends a fixed P2P CDN code and name with blank
     * location fields. In any other case every CDN and location field is "". Every branch also
     * sets P2PStyle to "T" or "F" from the P2P flag.
     */
    private static BigdataEventParams addCdnParam(BigdataEventParams bigdataEventParams, LiveVideoInfo liveVideoInfo, boolean flag) {
        if (liveVideoInfo != null && !liveVideoInfo.isPlayUrlP2P() && liveVideoInfo.getLiveVdnInfo() != null && flag) {
            LiveVdnInfo liveVdnInfo = liveVideoInfo.getLiveVdnInfo();
            HlsCdnInfo hls_cdn_info = liveVdnInfo.getHls_cdn_info();
            Location lc = liveVdnInfo.getLc();
            bigdataEventParams.put("cdn", hls_cdn_info == null ? "" : hls_cdn_info.getCdn_code())
                    .put("cdn_n", hls_cdn_info == null ? "" : hls_cdn_info.getCdn_name())
                    .put("lc_isp", lc == null ? "" : lc.getIsp_code())
                    .put("lc_city", lc == null ? "" : lc.getCity_code())
                    .put("lc_prov", lc == null ? "" : lc.getProvice_code())
                    .put("lc_coun", lc == null ? "" : lc.getCountry_code())
                    .put("lc_ip", lc == null ? "" : lc.getIp())
                    .put("P2PStyle", liveVideoInfo.isPlayUrlP2P() ? "T" : "F")
                    .put("client_sid", liveVdnInfo.getClient_sid());
        } else {

            if (liveVideoInfo != null && liveVideoInfo.isPlayUrlP2P() && liveVideoInfo.getLiveVdnInfo() != null && flag) {
                bigdataEventParams.put("cdn", "LIVE-P2P-CDN-CNTV")
                        .put("cdn_n", "CNTV-P2P")
                        .put("lc_isp", "")
                        .put("lc_city", "")
                        .put("lc_prov", "")
                        .put("lc_coun", "")
                        .put("lc_ip", "")
                        .put("client_sid", "");
            } else {

                bigdataEventParams.put("cdn", "")
                        .put("cdn_n", "")
                        .put("lc_isp", "")
                        .put("lc_city", "")
                        .put("lc_prov", "")
                        .put("lc_coun", "")
                        .put("lc_ip", "")
                        .put("client_sid", "");

            }
            bigdataEventParams.put("P2PStyle", liveVideoInfo.isPlayUrlP2P() ? "T" : "F");
        }
        return bigdataEventParams;
    }

    public static void reportPlayInit(LiveVideoInfo liveVideoInfo) {
        BigdataEventParams event = BigdataEventParams.create();
        // flag false keeps the CDN fields blank at init, and P2PStyle is then forced to "F"
        // whatever the URL.
        event = addParams(event, liveVideoInfo, false);
        event.put("P2PStyle", "F");
        BigdataCustomEvent.sendCustomEvent(1, "930001", event);
        BigdataCustomEvent.sendCustomEvent(2, "PlayInit", addPlaySession(BigdataEventParams.create(), liveVideoInfo));
    }

    public static void reportPlayBegin(LiveVideoInfo liveVideoInfo) {
        BigdataEventParams event = BigdataEventParams.create();
        event = addParams(event, liveVideoInfo, true);
        // Sends only the full set; no named session event follows.
        BigdataCustomEvent.sendCustomEvent(1, "930002", event);
    }

    public static void reportPlayEnd(LiveVideoInfo liveVideoInfo) {
        BigdataEventParams event = BigdataEventParams.create();
        event = addParams(event, liveVideoInfo, true);
        BigdataCustomEvent.sendCustomEvent(1, "930003", event);
        BigdataCustomEvent.sendCustomEvent(2, "PlayEnd", addPlaySession(BigdataEventParams.create(), liveVideoInfo));

    }


    /**
     * Like start, rebuffer end and end, this sends the full set and then the session set under its
     * named event.
     */
    public static void reportPlayLoad(LiveVideoInfo liveVideoInfo) {
        BigdataEventParams event = BigdataEventParams.create();
        event = addParams(event, liveVideoInfo, true);
        BigdataCustomEvent.sendCustomEvent(1, "930005", event);
        BigdataCustomEvent.sendCustomEvent(2, "PlayLoad", addPlaySession(BigdataEventParams.create(), liveVideoInfo));
    }

    public static void reportPlayStarted(LiveVideoInfo liveVideoInfo) {
        BigdataEventParams event = BigdataEventParams.create();
        event = addParams(event, liveVideoInfo, true);
        BigdataCustomEvent.sendCustomEvent(1, "930006", event);
        BigdataCustomEvent.sendCustomEvent(2, "PlayStart", addPlaySession(BigdataEventParams.create(), liveVideoInfo));
    }

    public static void reportRebufferStart(LiveVideoInfo liveVideoInfo) {
        BigdataEventParams event = BigdataEventParams.create();
        event = addParams(event, liveVideoInfo, true);
        // The buffer count goes out as kanumber in the full set and as buf_num in the session set.
        event.put("kanumber", liveVideoInfo.getBufferCount());
        BigdataCustomEvent.sendCustomEvent(1, "930007", event);

        BigdataEventParams etEvent = BigdataEventParams.create();
        etEvent = addPlaySession(etEvent, liveVideoInfo);
        etEvent.put("buf_num", liveVideoInfo.getBufferCount());
        BigdataCustomEvent.sendCustomEvent(2, "PlayRebufferStart", etEvent);
    }

    public static void reportRebufferEnd(LiveVideoInfo liveVideoInfo) {
        BigdataEventParams event = BigdataEventParams.create();
        event = addParams(event, liveVideoInfo, true);
        BigdataCustomEvent.sendCustomEvent(1, "930008", event);
        BigdataCustomEvent.sendCustomEvent(2, "PlayRebufferEnd", addPlaySession(BigdataEventParams.create(), liveVideoInfo));
    }

    public static void reportHeartbeat(LiveVideoInfo liveVideoInfo) {
        BigdataEventParams event = BigdataEventParams.create();
        event = addParams(event, liveVideoInfo, true);
        // Only the session set is sent, as PlayHeartbeat.
        BigdataCustomEvent.sendCustomEvent(2, "PlayHeartbeat", addPlaySession(BigdataEventParams.create(), liveVideoInfo));
    }

}
