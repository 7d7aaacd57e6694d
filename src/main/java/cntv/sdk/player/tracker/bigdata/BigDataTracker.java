/*
 * Builds and sends playback error telemetry for live and on-demand videos. reportPlayerError is
 * the entry point: it picks a report builder from the player status code and whether the video is
 * a LiveVideoInfo or VodVideoInfo, and passes along the error info and request URL that fit that
 * case. Each builder fills a fresh BigdataEventParams with shared fields (timestamp, utdid, uid,
 * SDK name and version, carousel flag) plus case-specific ones, and hands it to
 * BigdataCustomEvent.sendCustomEvent. Play failures are sent under event id 690008; every other
 * report uses 690009. The helpers buildUid and addCdnAndLocation are shared by the builders, and
 * no state is kept between calls.
 */
package cntv.sdk.player.tracker.bigdata;

import android.text.TextUtils;

import cntv.sdk.player.Info.CNVideoInfo;
import cntv.sdk.player.Info.LiveVideoInfo;
import cntv.sdk.player.Info.VideoErrorInfo;
import cntv.sdk.player.Info.VodVideoInfo;
import cntv.sdk.player.Info.log.LogManager;
import cntv.sdk.player.bean.HlsCdnInfo;
import cntv.sdk.player.bean.LiveVdnInfo;
import cntv.sdk.player.bean.Location;
import cntv.sdk.player.bean.TimeShiftBackCopyrightVdnInfo;
import cntv.sdk.player.bean.VodVdnInfo;
import cntv.sdk.player.config.CNPlayer;
import cntv.sdk.player.tool.StringUtils;
import cntv.sdk.player.tracker.CNVideoTracker;
import cntv.sdk.player.tracker.TrackerPlayerKeys;

import java.util.Map;

public class BigDataTracker {
    /**
     * Copies CDN and client-location fields from the video's VDN response into the given params
     * and returns that same instance. Live and VOD videos are read from their own VDN info types;
     * any other video, a null video, or a missing VDN info gets all eight keys as empty strings,
     * so every caller sees the same key set.
     */
    private static BigdataEventParams addCdnAndLocation(BigdataEventParams bigdataEventParams, CNVideoInfo video) {
        if (video instanceof LiveVideoInfo) {
            LiveVdnInfo vdnInfo = ((LiveVideoInfo) video).getLiveVdnInfo();
            if (vdnInfo != null) {
                HlsCdnInfo cdnInfo = vdnInfo.getHls_cdn_info();
                Location lc = vdnInfo.getLc();
                // Each missing HlsCdnInfo or Location turns only its own keys into empty strings,
                // while client_sid is read straight from vdnInfo, which is known to be non-null
                // here.
                bigdataEventParams.put("cdn", cdnInfo == null ? "" : cdnInfo.getCdn_code())
                        .put("cdn_n", cdnInfo == null ? "" : cdnInfo.getCdn_name())
                        .put("lc_isp", lc == null ? "" : lc.getIsp_code())
                        .put("lc_city", lc == null ? "" : lc.getCity_code())
                        .put("lc_prov", lc == null ? "" : lc.getProvice_code())
                        .put("lc_coun", lc == null ? "" : lc.getCountry_code())
                        .put("lc_ip", lc == null ? "" : lc.getIp())
                        .put("client_sid", vdnInfo.getClient_sid());
                // Returning here keeps the blank fallback at the end from running for a live video
                // that has VDN info.
                return bigdataEventParams;
            }
        }
        // Same mapping as the live branch, but read from the VOD VDN info.
        if (video instanceof VodVideoInfo) {
            VodVdnInfo vdnInfo = ((VodVideoInfo) video).getVodVdnInfo();
            if (vdnInfo != null) {
                HlsCdnInfo cdnInfo = vdnInfo.getHls_cdn_info();
                Location lc = vdnInfo.getLc();
                bigdataEventParams.put("cdn", cdnInfo == null ? "" : cdnInfo.getCdn_code())
                        .put("cdn_n", cdnInfo == null ? "" : cdnInfo.getCdn_name())
                        .put("lc_isp", lc == null ? "" : lc.getIsp_code())
                        .put("lc_city", lc == null ? "" : lc.getCity_code())
                        .put("lc_prov", lc == null ? "" : lc.getProvice_code())
                        .put("lc_coun", lc == null ? "" : lc.getCountry_code())
                        .put("lc_ip", lc == null ? "" : lc.getIp())
                        .put("client_sid", vdnInfo.getClient_sid());
                return bigdataEventParams;
            }
        }
        // Reached for a null video, a type other than live or VOD, or a video whose VDN info is
        // still null.
        bigdataEventParams.put("cdn", "")
                .put("cdn_n", "")
                .put("lc_isp", "")
                .put("lc_city", "")
                .put("lc_prov", "")
                .put("lc_coun", "")
                .put("lc_ip", "")
                .put("client_sid", "");
        return bigdataEventParams;
    }

    /**
     * Uses the player's utdid alone when there is no user id, and otherwise appends the user id in
     * braces; for example utdid "abc" and user id "42" give "abc_{42}". A null or empty user id
     * both take the short form.
     */
    private static String buildUid(CNVideoInfo video) {
        return video == null || video.getUserId() == null || video.getUserId().isEmpty() ?
                CNPlayer.INSTANCE.getUtdid() :
                CNPlayer.INSTANCE.getUtdid() + "_{" + video.getUserId() + "}";
    }

    /**
     * p2p初始化失败上报
     */
    public static void reportP2pInitFailure(int cede1, int cede2) {
        // Sent without any video, so it carries a fixed code and only device and SDK fields; for
        // example cede1=3 and cede2=7 produce the message suffix "cede1=3-cede2=7".
        BigdataEventParams bigdataEventParams = BigdataEventParams.create();
        bigdataEventParams.put("code", "10002");
        bigdataEventParams.put("unixts", System.currentTimeMillis());
        bigdataEventParams.put("msg", "P2P初始化失败：cede1=" + cede1 + "-cede2=" + cede2);
        bigdataEventParams.put("utdid", CNVideoTracker.INSTANCE.getUtdid());
        // With no video there is no user or request URL, so both keys are sent as empty strings
        // instead of being left out.
        bigdataEventParams.put("uid", "");
        bigdataEventParams.put("url", "");
        bigdataEventParams.put("cntvsdkname", CNPlayer.INSTANCE.getSdkName());
        bigdataEventParams.put("cntvsdkversion", CNPlayer.INSTANCE.getSdkVersion());
        BigdataCustomEvent.sendCustomEvent("690009", bigdataEventParams);
    }

    //按播放状态码上报错误
    static void reportPlayerError(CNVideoInfo video, int status) {
        // These locals are filled per case and passed to a builder; location_public stays "-"
        // whenever the case finds no VDN info to read the public flag from.
        String track_code = null;
        VideoErrorInfo errorInfo = null;
        String track_url = "";
        String location_public = "-";
        // Each case checks the video type before casting, so a status that arrives with the wrong
        // video type falls through to break and sends nothing.
        switch (status) {
            // Live status 12 reports the player's own error info against the live policy URL
            // configured on CNPlayer.
            case 12:
                if (video instanceof LiveVideoInfo) {
                    errorInfo = video.getPlayerErrorInfo();
                    track_url = CNPlayer.INSTANCE.getUrlData().getLivePolicyUrl();
                    reportErrorEvent(video, errorInfo, track_url);
                }
                break;
            case 15:
            case 29:
                if (video instanceof LiveVideoInfo) {
                    LiveVideoInfo liveVideo = (LiveVideoInfo) video;
                    errorInfo = liveVideo.getLiveVdnErrorInfo();
                    LiveVdnInfo liveVdnInfo = liveVideo.getLiveVdnInfo();
                    // Without a VDN response there is nothing to inspect, so it is treated as a
                    // play failure against the VDN call URL.
                    if (liveVdnInfo == null) {
                        track_url = liveVideo.getLiveVdnCallUrl();
                        reportPlayFailure(video, errorInfo, track_url);
                    } else {
                        // When the VDN answered play "0", statuses matched by isPlay0Error009 go
                        // out as a plain error event; every other status is a play failure.
                        if (TextUtils.equals(liveVdnInfo.getPlay(), "0")) {
                            if (StringUtils.isPlay0Error009(liveVdnInfo.getStatus())) {
                                track_url = liveVideo.getLiveVdnCallUrl();
                                reportErrorEvent(video, errorInfo, track_url);
                            } else {
                                track_url = liveVideo.getLiveVdnCallUrl();
                                reportPlayFailure(video, errorInfo, track_url);
                            }
                        } else {
                            // A playable response with an empty hls1 address is a play failure; if
                            // hls1 is present, nothing is reported for this status.
                            if (TextUtils.isEmpty(liveVdnInfo.getHls1())) {
                                track_url = liveVideo.getLiveVdnCallUrl();
                                reportPlayFailure(video, errorInfo, track_url);
                            }
                        }
                    }
                }
                break;
            case 18:
            case 36:
            case 62:
            case 74:
                if (video instanceof LiveVideoInfo) {
                    LiveVideoInfo liveVideo = (LiveVideoInfo) video;
                    TimeShiftBackCopyrightVdnInfo copyrightInfo = liveVideo.getCopyrightVdnInfo();
                    if (copyrightInfo != null)
                        location_public = copyrightInfo.getPublics();
                    track_url = liveVideo.getCopyrightVdnCallUrl();
                    track_code = "M-4005";
                    reportNoCopyrightVdn(video, location_public, track_url, track_code);
                }
                break;
            // Live status 77 reports with the code, message and URL the video already holds for
            // its new VDN error.
            case 77:
                if (video instanceof LiveVideoInfo) {
                    reportNewVdnError(video);
                }
                break;
            case 23:
            case 35:
            case 69:
            case 72:
                if (video instanceof LiveVideoInfo) {
                    LiveVideoInfo liveVideo = (LiveVideoInfo) video;
                    LiveVdnInfo liveVdnInfo = liveVideo.getLiveVdnInfo();
                    errorInfo = liveVideo.getTimeShiftBackCopyrightErrorInfo();
                    if (liveVdnInfo == null) {
                        track_url = liveVideo.getLiveVdnCallUrl();
                        reportPlayFailure(video, errorInfo, track_url);
                    } else {
                        if (TextUtils.equals(liveVdnInfo.getPlay(), "0")) {
                            track_url = liveVideo.getCopyrightVdnCallUrl();
                            reportErrorEvent(video, errorInfo, track_url);
                        } else {
                            if (TextUtils.isEmpty(liveVdnInfo.getHls1())) {
                                track_url = liveVideo.getCopyrightVdnCallUrl();
                                reportPlayFailure(video, errorInfo, track_url);
                            }
                        }
                    }
                }
                break;
            // Live statuses 19 and 32 use the time-shift error info for a missing hls4 address and
            // report it as a play failure.
            case 19:
            case 32:
                if (video instanceof LiveVideoInfo) {
                    LiveVideoInfo liveVideo = (LiveVideoInfo) video;
                    errorInfo = liveVideo.getTimeShiftBackNoHls4ErrorInfo();
                    track_url = liveVideo.getLiveVdnCallUrl();
                    reportPlayFailure(video, errorInfo, track_url);
                }
                break;
            case 26:
                if (video instanceof LiveVideoInfo) {
                    LiveVideoInfo liveVideo = (LiveVideoInfo) video;
                    LiveVdnInfo liveVdnInfo = liveVideo.getLiveVdnInfo();
                    if (liveVdnInfo != null)
                        location_public = liveVdnInfo.getPublics();
                    try {
                        errorInfo = ((LiveVideoInfo) video).getLiveVdnErrorInfo();
                        if (TextUtils.equals(liveVdnInfo.getPlay(), "0")) {
                            if (StringUtils.isPlay0Error009(liveVdnInfo.getStatus())) {
                                track_code = "M-4006";
                                track_url = ((LiveVideoInfo) video).getLiveVdnCallUrl();
                                reportNoCopyrightVdn(video, location_public, track_url, track_code);
                            } else {
                                // Only play "0" with a status not matched by isPlay0Error009 and
                                // an existing VDN error info becomes a play failure; all other
                                // paths report M-4006.
                                if (errorInfo != null) {
                                    track_url = ((LiveVideoInfo) video).getLiveVdnCallUrl();
                                    reportPlayFailure(video, errorInfo, track_url);
                                } else {
                                    track_code = "M-4006";
                                    track_url = ((LiveVideoInfo) video).getLiveVdnCallUrl();
                                    reportNoCopyrightVdn(video, location_public, track_url, track_code);
                                }
                            }
                        } else {
                            track_code = "M-4006";
                            track_url = ((LiveVideoInfo) video).getLiveVdnCallUrl();
                            reportNoCopyrightVdn(video, location_public, track_url, track_code);
                        }
                    } catch (Exception e) {
                        track_code = "M-4006";
                        track_url = liveVideo.getLiveVdnCallUrl();
                        reportNoCopyrightVdn(video, location_public, track_url, track_code);
                    }
                }
                break;
            case 48:
                if (video instanceof VodVideoInfo) {
                    VodVideoInfo vodVideo = (VodVideoInfo) video;
                    VodVdnInfo vodVdnInfo = vodVideo.getVodVdnInfo();
                    if (vodVdnInfo != null)
                        location_public = vodVdnInfo.getPublics();
                    track_code = "M-4026";
                    track_url = vodVideo.getVodVdnCallUrl();
                    reportNoCopyrightVdn(video, location_public, track_url, track_code);
                }
                break;
            // Status 30 is handled for both video types: live reports M-4007 and VOD reports
            // M-4027, each with its own VDN call URL and public flag.
            case 30:
                if (video instanceof LiveVideoInfo) {
                    LiveVideoInfo liveVideo = (LiveVideoInfo) video;
                    LiveVdnInfo liveVdnInfo = liveVideo.getLiveVdnInfo();
                    if (liveVdnInfo != null)
                        location_public = liveVdnInfo.getPublics();
                    track_code = "M-4007";
                    track_url = liveVideo.getLiveVdnCallUrl();
                    reportNoCopyrightVdn(video, location_public, track_url, track_code);
                } else if (video instanceof VodVideoInfo) {
                    VodVideoInfo vodVideo = (VodVideoInfo) video;
                    VodVdnInfo vodVdnInfo = vodVideo.getVodVdnInfo();
                    if (vodVdnInfo != null)
                        location_public = vodVdnInfo.getPublics();
                    track_code = "M-4027";
                    track_url = vodVideo.getVodVdnCallUrl();
                    reportNoCopyrightVdn(video, location_public, track_url, track_code);
                }
                break;
            case 49: {
                if (video instanceof VodVideoInfo) {
                    VodVideoInfo vod = (VodVideoInfo) video;
                    errorInfo = vod.getVodVdnErrorInfo();
                    // VDN error type 1017 is sent as a plain error event; any other type is a play
                    // failure. Both use the VOD VDN call URL.
                    int code = errorInfo.getType();
                    track_url = vod.getVodVdnCallUrl();
                    if (code == 1017) {
                        reportErrorEvent(video, errorInfo, track_url);
                    } else {
                        reportPlayFailure(video, errorInfo, track_url);
                    }
                }
                break;
            }
            // DRM failures have no type check and report the DRM error info against the video's
            // data source.
            case 118:
            case 123:
                //drm 播放失败
                errorInfo = video.getDrmErrorInfo();
                track_url = video.getDataSource();
                reportPlayFailure(video, errorInfo, track_url);
                break;

            // Statuses 114 and 124 report the player error info against the data source for any
            // video type.
            case 114:
            case 124:
                errorInfo = video.getPlayerErrorInfo();
                track_url = video.getDataSource();
                reportPlayFailure(video, errorInfo, track_url);
                break;
            // A VOD m3u8 failure is reported against the HLS URL that was requested, not the VDN
            // call URL.
            case 50:
                //点播m3u8播放失败
                if (video instanceof VodVideoInfo) {
                    VodVideoInfo vod = (VodVideoInfo) video;
                    errorInfo = vod.getVodM3u8ErrorInfo();
                    track_url = vod.getVodHlsUrl();
                    reportPlayFailure(video, errorInfo, track_url);
                }
                break;
            // A live P2P request failure reports the P2P error info against the P2P path.
            case 121:
                //HLS——P2P请求失败
                if (video instanceof LiveVideoInfo) {
                    errorInfo = video.getP2pErrorInfo();
                    track_url = ((LiveVideoInfo) video).getLiveP2pPath();
                    reportPlayFailure(video, errorInfo, track_url);
                }
                break;
            case 122:
                if (video instanceof LiveVideoInfo) {
                    LiveVideoInfo liveVideo = (LiveVideoInfo) video;
                    //获取版权状态码
                    int code = liveVideo.getLiveP2pNoCopyrightCode();
                    String channelId = liveVideo.getChannelId();
                    String p2pPath = liveVideo.getLiveP2pPath();
                    //无版权P2P
                    reportP2pNoCopyright(video, channelId, code, p2pPath);
                }
                break;
            // Statuses not listed above send nothing.
            default:
                break;
        }
    }


    /**
     * Sends a short error event with code and message copied from errorInfo as they are, with no
     * CDN, location or stage fields. Live videos add channel name and id; VOD videos add only the
     * vod id. Callers pass a non-null errorInfo, because its getters are called without a check.
     */
    private static void reportErrorEvent(CNVideoInfo video, VideoErrorInfo errorInfo, String url) {
        BigdataEventParams bigdataEventParams = BigdataEventParams.create();
        bigdataEventParams.put("code", errorInfo.getCode());
        bigdataEventParams.put("unixts", System.currentTimeMillis());
        bigdataEventParams.put("msg", errorInfo.getMessage());
        bigdataEventParams.put("utdid", CNVideoTracker.INSTANCE.getUtdid());
        bigdataEventParams.put("uid", buildUid(video));
        bigdataEventParams.put("url", url);
        bigdataEventParams.put("hbss", video.getHbss());
        bigdataEventParams.put("cntvsdkname", CNPlayer.INSTANCE.getSdkName());
        bigdataEventParams.put("preVideo", video.isCarousel() ? "T" : "F");
        bigdataEventParams.put("cntvsdkversion", CNPlayer.INSTANCE.getSdkVersion());
        bigdataEventParams.put("tracedebug", LogManager.buildLogInfo());
        if (video instanceof LiveVideoInfo) {
            LiveVideoInfo liveVideo = (LiveVideoInfo) video;
            bigdataEventParams.put("ch_n", liveVideo.getChannelName());
            bigdataEventParams.put("ch_id", liveVideo.getChannelId());
            bigdataEventParams.put("type", "LIVE");
        } else if (video instanceof VodVideoInfo) {
            bigdataEventParams.put("v_id",((VodVideoInfo) video).getVodId());
            bigdataEventParams.put("type", "VOD");
        }
        BigdataCustomEvent.sendCustomEvent("690009", bigdataEventParams);
    }

    /**
     * 无版权P2P上报
     */
    private static void reportP2pNoCopyright(CNVideoInfo video, String channelId, int code, String url) {
        String code_msg = "";
        if (code == 501) {
            code_msg = "P2P_LIMIT_BROADCAST(501)";
        } else if (code == 502) {
            code_msg = "P2P_PROGRAM_OFFLINE(502)";
        } else if (code == 503) {
            code_msg = "P2P_LOADING(503)";
        } else if (code == 504) {
            code_msg = "P2P_NO_COPYRIGHT(504)";
        } else {
            code_msg = "(" + code + ")";
        }
        BigdataEventParams bigdataEventParams = BigdataEventParams.create();
        bigdataEventParams.put("unixts", System.currentTimeMillis());
        bigdataEventParams.put("code","M-4005");
        bigdataEventParams.put("uid", buildUid(video));
        bigdataEventParams.put("preVideo", video.isCarousel() ? "T" : "F");
        bigdataEventParams.put("msg", "无版权：channelid=" + channelId + "&code=" + code_msg + "&source=" + "live");
        bigdataEventParams.put("utdid", CNVideoTracker.INSTANCE.getUtdid());
        bigdataEventParams.put("url", url);
        bigdataEventParams.put("hbss", video.getHbss());
        bigdataEventParams.put("cntvsdkname", CNPlayer.INSTANCE.getSdkName());
        bigdataEventParams.put("cntvsdkversion", CNPlayer.INSTANCE.getSdkVersion());
        BigdataCustomEvent.sendCustomEvent("690009", bigdataEventParams);
    }

    /**
     * 上报无版权
     */
    private static void reportNoCopyrightVdn(CNVideoInfo video, String location, String url, String track_code) {
        BigdataEventParams params = BigdataEventParams.create();
        String track_msg = "";
        addCdnAndLocation(params, video);
        if (video instanceof LiveVideoInfo) {
            String source = "";
            // Video flags 104 and 105 are labelled timeshift in the message; any other live flag
            // is labelled live.
            if (video.getFlag() == 104 || video.getFlag() == 105)
                source = "timeshift";
            else
                source = "live";
            LiveVideoInfo liveVideo = (LiveVideoInfo) video;
            params.put("v_url", liveVideo.getLiveVdnCallUrl());
            if (liveVideo.getLiveVdnInfo() != null) {
                // Packs the VDN answer into one query-style string, e.g.
                // "ack=yes&status=001&isPublic=1&isVideoPublic=0&isAudioPublic=0"; the key is left
                // out when there is no VDN info.
                params.put("vdnInfo", "ack=" + liveVideo.getLiveVdnInfo().getAck()
                        + "&status=" + liveVideo.getLiveVdnInfo().getStatus()
                        + "&isPublic=" + liveVideo.getLiveVdnInfo().getPublics()
                        + "&isVideoPublic=" + liveVideo.getLiveVdnInfo().getVideo_protect()
                        + "&isAudioPublic=" + liveVideo.getLiveVdnInfo().getAudio_protect());
            }
            // For example channel cctv1 with location "-" gives the message suffix
            // "channelid=cctv1&public=-&source=live".
            track_msg = "无版权：channelid=" + liveVideo.getChannelId() + "&public=" + location + "&source=" + source;
            params.put("ch_n", liveVideo.getChannelName());
            params.put("ch_id", liveVideo.getChannelId());
            params.put("v_n", "");
            params.put("v_id", "");
            params.put("type", "LIVE");
        } else if (video instanceof VodVideoInfo) {
            VodVideoInfo vodVideo = (VodVideoInfo) video;
            params.put("v_url", vodVideo.getVodVdnCallUrl());
            if (vodVideo.getVodVdnInfo() != null) {
                params.put("vdnInfo", "ack=" + vodVideo.getVodVdnInfo().getAck()
                        + "&status=" + vodVideo.getVodVdnInfo().getStatus()
                        + "&isPublic=" + vodVideo.getVodVdnInfo().getPublics()
                        + "&isVideoPublic=" + vodVideo.getVodVdnInfo().getVideo_protect()
                        + "&isAudioPublic=" + vodVideo.getVodVdnInfo().getAudio_protect());
            }
            track_msg = "无版权：guid=" + vodVideo.getVodId() + "&public=" + location + "&source=vod";
            params.put("ch_n", "");
            params.put("ch_id", "");
            params.put("v_n", vodVideo.getTitle());
            params.put("v_id", vodVideo.getVodId());
            params.put("type", "VOD");
        } else {
            // Leaving here means no event is sent and the common fields below are never added.
            return;
        }
        // The fields from here on are shared by both live and VOD reports, so they are added once
        // after the type-specific branch.
        params.put("player_n", TrackerPlayerKeys.buildPlayerKey(BigdataConfig.appKey, video));
        addCdnAndLocation(params, video);
        params.put("uid", buildUid(video));
        params.put("unixts", System.currentTimeMillis());
        String[] sipCip = video.getCdnSipCip();
        // A null CDN address pair is sent as "0" for both keys; otherwise index 0 is the server
        // address and index 1 the client address.
        params.put("cdnsip", sipCip == null ? "0" : sipCip[0]);
        params.put("cdncip", sipCip == null ? "0" : sipCip[1]);
        params.put("hbss", video.getHbss());
        // The same status 111 check is used in reportPlayFailure, and this key reports it as "1"
        // or "0".
        params.put("bfirstframeplayed", video.isStatus(111) ? "1" : "0");
        // Joins the player version and the SDK version with an underscore, e.g. "2.1_3.0".
        params.put("playerversion", video.getPlayerVersion() + "_" + CNPlayer.INSTANCE.getSdkVersion());
        params.put("code", track_code);
        params.put("msg", track_msg);
        params.put("utdid", CNVideoTracker.INSTANCE.getUtdid());
        params.put("url", url);
        params.put("preVideo", video.isCarousel() ? "T" : "F");
        params.put("cntvsdkname", CNPlayer.INSTANCE.getSdkName());
        BigdataCustomEvent.sendCustomEvent("690009", params);
    }

    /**
     * Sends the code, message and URL that the video stored for its new VDN error, along with the
     * shared device and SDK fields.
     */
    private static void reportNewVdnError(CNVideoInfo video) {
        BigdataEventParams bigdataEventParams = BigdataEventParams.create();
        bigdataEventParams.put("code", video.getNewVdnErrorTrakkerCode());
        bigdataEventParams.put("unixts", System.currentTimeMillis());
        bigdataEventParams.put("msg", video.getNewVdnErrorTrakkerMsg());
        bigdataEventParams.put("utdid", CNVideoTracker.INSTANCE.getUtdid());
        bigdataEventParams.put("uid", buildUid(video));
        bigdataEventParams.put("url", video.getNewVdnErrorTrackerUrl());
        bigdataEventParams.put("hbss", video.getHbss());
        bigdataEventParams.put("cntvsdkname", CNPlayer.INSTANCE.getSdkName());
        bigdataEventParams.put("preVideo", video.isCarousel() ? "T" : "F");
        bigdataEventParams.put("cntvsdkversion", CNPlayer.INSTANCE.getSdkVersion());
        bigdataEventParams.put("tracedebug", LogManager.buildLogInfo());
        // Only live videos get channel fields and a type; any other video is sent without a type
        // key.
        if (video instanceof LiveVideoInfo) {
            LiveVideoInfo liveVideo = (LiveVideoInfo) video;
            bigdataEventParams.put("ch_n", liveVideo.getChannelName());
            bigdataEventParams.put("ch_id", liveVideo.getChannelId());
            bigdataEventParams.put("type", "LIVE");
        }
        BigdataCustomEvent.sendCustomEvent("690009", bigdataEventParams);
    }

    /**
     * Builds the full play-failure report: stage flag, combined error code and message, identity
     * fields for the video type, CDN and location, CDN addresses, the source request URL, and
     * player and SDK versions. It is sent under 690008, unlike the other reports. A null errorInfo
     * is allowed and gives empty code, message and stage flag.
     */
    private static void reportPlayFailure(CNVideoInfo video, VideoErrorInfo errorInfo, String url) {
        // Once status 111 is set (reported as bfirstframeplayed), a failure whose stage flag is
        // "D" is dropped and nothing is sent.
        if (errorInfo != null && (video.isStatus(111))) {
            if (errorInfo.getStageFlag().equals("D")) {
                return;
            }
        }
        BigdataEventParams bigdataEventParams = BigdataEventParams.create();
        String clientId = "";
        bigdataEventParams.put("player_n", TrackerPlayerKeys.buildPlayerKey(BigdataConfig.appKey, video));
        bigdataEventParams.put("stageflag", errorInfo == null ? "" : errorInfo.getStageFlag());
        String msg = "";
        // When the error carries a detail map, its errcode and errmsg are appended after an
        // underscore, e.g. code "M-1001" with errcode "404" becomes "M-1001_404", and the message
        // is extended the same way.
        if (errorInfo != null && errorInfo.getMap() != null) {
            String code = errorInfo.getCode();
            msg = errorInfo.getMessage();
            //如果错误码里面包含的有信息，则做拼接处理
            bigdataEventParams.put("code", code + "_" + errorInfo.getMap().get("errcode"));
            msg = msg + "_" + errorInfo.getMap().get("errmsg");
        } else {
            bigdataEventParams.put("code", errorInfo == null ? "" : errorInfo.getCode());
            msg = errorInfo == null ? "" : errorInfo.getMessage();
        }
        bigdataEventParams.put("msg", msg);
        bigdataEventParams.put("v_url", url);
        // Channel and video fields are always written, as empty strings where they do not apply,
        // so live and VOD reports share one key set.
        if (video instanceof LiveVideoInfo) {
            LiveVideoInfo liveVideo = (LiveVideoInfo) video;
            bigdataEventParams.put("ch_n", liveVideo.getChannelName());
            bigdataEventParams.put("ch_id", liveVideo.getChannelId());
            bigdataEventParams.put("v_n", "");
            bigdataEventParams.put("v_id", "");
            bigdataEventParams.put("type", "LIVE");
            // A missing VDN info throws here and is ignored, which leaves clientId empty so the
            // extra-map fallback below can supply it.
            try {
                clientId = ((LiveVideoInfo) video).getLiveVdnInfo().getClient_sid();
            } catch (Exception e) {

            }
        } else if (video instanceof VodVideoInfo) {
            bigdataEventParams.put("ch_n", "");
            bigdataEventParams.put("ch_id", "");
            VodVideoInfo vodVideo = (VodVideoInfo) video;
            bigdataEventParams.put("v_n", vodVideo.getTitle());
            bigdataEventParams.put("v_id", ((VodVideoInfo) video).getVodId());
            bigdataEventParams.put("type", "VOD");
            try {
                clientId = ((VodVideoInfo) video).getVodVdnInfo().getClient_sid();
            } catch (Exception e) {

            }
        } else {
            // For a video that is neither live nor VOD, the identity keys are blank and no type
            // key is written.
            bigdataEventParams.put("ch_n", "");
            bigdataEventParams.put("ch_id", "");
            bigdataEventParams.put("v_n", "");
            bigdataEventParams.put("v_id", "");
        }
        // addCdnAndLocation also writes client_sid; the writes to client_sid further down come
        // after this call.
        addCdnAndLocation(bigdataEventParams, video);
        bigdataEventParams.put("uid", buildUid(video));
        bigdataEventParams.put("unixts", System.currentTimeMillis());
        String[] sipCip = video.getCdnSipCip();
        bigdataEventParams.put("cdnsip", sipCip == null ? "0" : sipCip[0]);
        bigdataEventParams.put("cdncip", sipCip == null ? "0" : sipCip[1]);
        // The source request URL and client id are added only when the stage flag is present and
        // not "M", and only when the video has an extra map.
        if (errorInfo != null && errorInfo.getStageFlag() != null && !errorInfo.getStageFlag().equals("M")) {
            if (video.getExtraMap() != null) {
                //上报源请求URL
                Map extraMap = video.getExtraMap();
                String sourceReqUrl = (String) extraMap.get("source_req_url");
                bigdataEventParams.put("source_req_url", sourceReqUrl);

                // The client id from the VDN info takes precedence; the extra map's clientid is
                // used only when that id is empty.
                if (!TextUtils.isEmpty(clientId))
                    bigdataEventParams.put("client_sid", clientId);
                else if (extraMap.get("clientid") != null) {
                    bigdataEventParams.put("client_sid", (String) extraMap.get("clientid"));
                }
            }
        }
        bigdataEventParams.put("tracedebug", LogManager.buildLogInfo());
        bigdataEventParams.put("hbss", video.getHbss());
        bigdataEventParams.put("P2PStyle", video.isPlayUrlP2P() ? "T" : "F");
        bigdataEventParams.put("bfirstframeplayed", video.isStatus(111) ? "1" : "0");
        bigdataEventParams.put("playerversion", video.getPlayerVersion() + "_" + CNPlayer.INSTANCE.getSdkVersion());
        bigdataEventParams.put("cntvsdkname", CNPlayer.INSTANCE.getSdkName());
        bigdataEventParams.put("preVideo", video.isCarousel() ? "T" : "F");
        // Play failures use event id 690008, while every other report in this class uses 690009.
        BigdataCustomEvent.sendCustomEvent("690008", bigdataEventParams);
    }
}
