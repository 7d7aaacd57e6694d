/*
 * Routes playback lifecycle events (start, heartbeat, end, main load, main play, stutter start and
 * end) to the live or the VOD big-data reporter, then logs an event code with the id and hbss. The
 * live branch needs both a live flag and a LiveVideoInfo instance. Otherwise a VodVideoInfo takes
 * the VOD branch whatever its flag, and other types are ignored. Live codes start with 930 and VOD
 * codes with 920, with the same suffix per event. Main-play and stutter events are skipped while
 * hbss is null or empty.
 */
package cntv.sdk.player.tracker.bigdata;

import cntv.sdk.player.Info.CNVideoInfo;
import cntv.sdk.player.Info.LiveVideoInfo;
import cntv.sdk.player.Info.VodVideoInfo;
import cntv.sdk.player.tracker.TrackerLog;

/**
 * 事件的触发点
 */
public class BigdataEventReporter {

    /**
     * Only writes a debug-gated info log line; sending happens in the Live/Vod reporters.
     */
    private static void logEvent(String code, String sid, String hbss) {
        TrackerLog.logInfo("event_code", "event_code:" + code + " id:" + sid + "   hbss:" + hbss);
    }

    /**
     * Uses the same flag set as PlayerTypeHelper.isLiveType.
     */
    public static boolean isLiveType(CNVideoInfo cnVideoInfo) {
        if (cnVideoInfo.getFlag() == 101
                || cnVideoInfo.getFlag() == 105
                || cnVideoInfo.getFlag() == 104)
            return true;
        return false;
    }

    /**
     * 开始播放
     */
    public static void reportPlayStart(CNVideoInfo cnVideoInfo) {
        String sid;
        String hbss;
        String code;
        // A live flag on an object that is not a LiveVideoInfo falls through to the VOD check. For
        // example, flag 104 on a VodVideoInfo is reported as VOD with code 920001.
        if (isLiveType(cnVideoInfo) && cnVideoInfo instanceof LiveVideoInfo) {
            LiveVideoInfo liveVideoInfo = (LiveVideoInfo) cnVideoInfo;
            BigdataLiveReporter.reportPlayStart((LiveVideoInfo) cnVideoInfo);
            sid = liveVideoInfo.getChannelId();
            hbss = cnVideoInfo.getHbss();
            code = "930001:开始播放";
        } else if (cnVideoInfo instanceof VodVideoInfo) {
            VodVideoInfo vodVideoInfo = (VodVideoInfo) cnVideoInfo;
            BigdataVodReporter.reportPlayStart((VodVideoInfo) cnVideoInfo);
            sid = vodVideoInfo.getVodId();
            hbss = cnVideoInfo.getHbss();
            code = "920001:开始播放";
        } else {
            // An unrecognised subclass is neither reported nor logged.
            return;
        }
        logEvent(code, sid, hbss);
    }

    /**
     * 发送心跳
     */
    public static void reportHeartbeat(CNVideoInfo cnVideoInfo) {
        String sid;
        String hbss;
        String code;
        if (isLiveType(cnVideoInfo) && cnVideoInfo instanceof LiveVideoInfo) {
            LiveVideoInfo liveVideoInfo = (LiveVideoInfo) cnVideoInfo;
            BigdataLiveReporter.reportHeartbeat(liveVideoInfo);
            sid = liveVideoInfo.getChannelId();
            hbss = cnVideoInfo.getHbss();
            code = "930002:心跳数据";
        } else if (cnVideoInfo instanceof VodVideoInfo) {
            VodVideoInfo videoInfo = (VodVideoInfo) cnVideoInfo;
            BigdataVodReporter.reportHeartbeat(videoInfo);
            sid = videoInfo.getVodId();
            hbss = cnVideoInfo.getHbss();
            code = "920002:心跳数据";
        } else {
            return;
        }
        logEvent(code, sid, hbss);
    }

    /**
     * 播放结束
     */
    public static void reportPlayEnd(CNVideoInfo cnVideoInfo) {
        String sid;
        String hbss;
        String code;
        if (isLiveType(cnVideoInfo) && cnVideoInfo instanceof LiveVideoInfo) {
            LiveVideoInfo liveVideoInfo = (LiveVideoInfo) cnVideoInfo;
            BigdataLiveReporter.reportPlayEnd(liveVideoInfo);
            sid = liveVideoInfo.getChannelId();
            hbss = cnVideoInfo.getHbss();
            code = "930003:播放结束";
            logEvent(code, sid, hbss);
        } else if (cnVideoInfo instanceof VodVideoInfo) {
            VodVideoInfo vodVideoInfo = (VodVideoInfo) cnVideoInfo;
            BigdataVodReporter.reportPlayEnd(vodVideoInfo);
            sid = vodVideoInfo.getVodId();
            hbss = cnVideoInfo.getHbss();
            code = "920003:播放结束";
            logEvent(code, sid, hbss);
        }
        // Runs for every input, even when no branch matched, and after the reporter and the log
        // have read hbss. Clearing it earlier would make them see the cleared value.
        cnVideoInfo.clearHbss();
    }

    /**
     * 正片开始加载
     */
    public static void reportMainLoad(CNVideoInfo cnVideoInfo) {
        String sid;
        String hbss;
        String code;
        if (isLiveType(cnVideoInfo) && cnVideoInfo instanceof LiveVideoInfo) {
            LiveVideoInfo liveVideoInfo = (LiveVideoInfo) cnVideoInfo;
            BigdataLiveReporter.reportMainLoad(liveVideoInfo);
            sid = liveVideoInfo.getChannelId();
            hbss = cnVideoInfo.getHbss();
            code = "930005:正片加载";
        } else if (cnVideoInfo instanceof VodVideoInfo) {
            VodVideoInfo vodVideoInfo = (VodVideoInfo) cnVideoInfo;
            BigdataVodReporter.reportMainLoad(vodVideoInfo);
            sid = vodVideoInfo.getVodId();
            hbss = cnVideoInfo.getHbss();
            code = "920005:正片加载";
        } else {
            return;
        }
        logEvent(code, sid, hbss);
    }

    /**
     * 正片开始播放
     */
    public static void reportMainPlay(CNVideoInfo cnVideoInfo) {
        // No hbss means the event is dropped before any reporter is called.
        if (cnVideoInfo.getHbss() == null || cnVideoInfo.getHbss().isEmpty()) {
            return;
        }
        String sid;
        String hbss;
        String code;
        if (isLiveType(cnVideoInfo) && cnVideoInfo instanceof LiveVideoInfo) {
            LiveVideoInfo liveVideoInfo = (LiveVideoInfo) cnVideoInfo;
            BigdataLiveReporter.reportMainPlay(liveVideoInfo);
            sid = liveVideoInfo.getChannelId();
            hbss = cnVideoInfo.getHbss();
            code = "930006:正片播放";
        } else if (cnVideoInfo instanceof VodVideoInfo) {
            VodVideoInfo vodVideoInfo = (VodVideoInfo) cnVideoInfo;
            BigdataVodReporter.reportMainPlay(vodVideoInfo);
            sid = vodVideoInfo.getVodId();
            hbss = cnVideoInfo.getHbss();
            code = "920006:正片播放";
        } else {
            return;
        }
        logEvent(code, sid, hbss);
    }

    /**
     * 卡顿开始
     */
    public static void reportStutterStart(CNVideoInfo cnVideoInfo) {
        // Same hbss guard as reportMainPlay.
        if (cnVideoInfo.getHbss() == null || cnVideoInfo.getHbss().isEmpty()) {
            return;
        }
        String sid;
        String hbss;
        String code;
        if (isLiveType(cnVideoInfo) && cnVideoInfo instanceof LiveVideoInfo) {
            LiveVideoInfo liveVideoInfo = (LiveVideoInfo) cnVideoInfo;
            BigdataLiveReporter.reportStutterStart(liveVideoInfo);
            sid = liveVideoInfo.getChannelId();
            hbss = cnVideoInfo.getHbss();
            code = "930007:卡顿开始";
        } else if (cnVideoInfo instanceof VodVideoInfo) {
            VodVideoInfo vodVideoInfo = (VodVideoInfo) cnVideoInfo;
            BigdataVodReporter.reportStutterStart(vodVideoInfo);
            sid = vodVideoInfo.getVodId();
            hbss = cnVideoInfo.getHbss();
            code = "920007:卡顿开始";
        } else {
            return;
        }
        logEvent(code, sid, hbss);
    }

    /**
     * 卡顿结束
     */
    public static void reportStutterEnd(CNVideoInfo cnVideoInfo) {
        if (cnVideoInfo.getHbss() == null || cnVideoInfo.getHbss().isEmpty()) {
            return;
        }
        // With no else branch, an unmatched type does nothing here.
        if (isLiveType(cnVideoInfo) && cnVideoInfo instanceof LiveVideoInfo) {
            LiveVideoInfo liveVideoInfo = (LiveVideoInfo) cnVideoInfo;
            BigdataLiveReporter.reportStutterEnd(liveVideoInfo);
            logEvent("930008:卡顿结束", liveVideoInfo.getChannelId(), cnVideoInfo.getHbss());
        } else if (cnVideoInfo instanceof VodVideoInfo) {
            VodVideoInfo vodVideoInfo = (VodVideoInfo) cnVideoInfo;
            // In this VOD branch the log runs before the reporter call, the reverse of the live
            // branch.
            logEvent("920008:卡顿结束", vodVideoInfo.getVodId(), cnVideoInfo.getHbss());
            BigdataVodReporter.reportStutterEnd(vodVideoInfo);
        }
    }
}
