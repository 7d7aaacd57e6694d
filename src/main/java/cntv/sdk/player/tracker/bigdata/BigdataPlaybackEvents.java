/*
 * Sends player lifecycle moments to a live or an on-demand reporter and logs each one. Every hook
 * routes the same way. An item that passes isLiveState and is a LiveVideoInfo goes to
 * LivePlayReporter and is identified by its channel id. Otherwise a VodVideoInfo goes to
 * PlaybackLifecycleReporter and is identified by its vod id. Anything else returns with nothing
 * reported or logged. The hbss value is logged as the session id. The main-content play hook and
 * both stall hooks also need a non-empty hbss before they do anything.
 */
package cntv.sdk.player.tracker.bigdata;

import cntv.sdk.player.Info.CNVideoInfo;
import cntv.sdk.player.Info.LiveVideoInfo;
import cntv.sdk.player.Info.VodVideoInfo;
import cntv.sdk.player.tracker.TrackerLogUtils;

/**
 * 播放生命周期事件上报并记录日志：92xxxx 为点播，93xxxx 为直播。
 */

public class BigdataPlaybackEvents {

    /**
     * Only writes an info log line with code, id and session; it sends nothing itself.
     */
    private static void logEvent(String eventCode, String id, String sessionId) {
        TrackerLogUtils.logInfo("event_code", "event_code:" + eventCode + " id:" + id + "   hbss:" + sessionId);
    }

    /**
     * True only for flags 101, 104 and 105. Any other flag sends callers down the on-demand
     * branch, even when the item is a LiveVideoInfo.
     */
    public static boolean isLiveState(CNVideoInfo info) {
        int flag = info.getFlag();
        return flag == 101
                || flag == 105
                || flag == 104;
    }

    /**
     * Live items go to reportPlayInit and on-demand items to reportInit, each before the log line.
     * Example: a VodVideoInfo with flag 101 passes isLiveState but fails the instanceof check, so
     * it is reported as on-demand.
     */
    public static void onPlayStart(CNVideoInfo cNVideoInfo) {
        String id, sessionId, eventCode;
        if (isLiveState(cNVideoInfo) && cNVideoInfo instanceof LiveVideoInfo) {
            LiveVideoInfo liveVideoInfo = (LiveVideoInfo) cNVideoInfo;
            LivePlayReporter.reportPlayInit(liveVideoInfo);

            id = liveVideoInfo.getChannelId();
            sessionId = cNVideoInfo.getHbss();
            eventCode = "930001:开始播放";
        } else {
            // A LiveVideoInfo without a live flag, or an info of any other type, stops here
            // unreported and unlogged.
            if (!(cNVideoInfo instanceof VodVideoInfo)) return;
            VodVideoInfo vodVideoInfo = (VodVideoInfo) cNVideoInfo;
            PlaybackLifecycleReporter.reportInit(vodVideoInfo);

            id = vodVideoInfo.getVodId();
            sessionId = cNVideoInfo.getHbss();
            eventCode = "920001:开始播放";
        }
        logEvent(eventCode, id, sessionId);
    }

    /**
     * Live items go to reportPlayBegin and on-demand items to reportPlayInfo. This hook shares
     * codes 930002/920002 with onHeartbeatStrategy, and only the label text tells the two apart in
     * the log.
     */
    public static void onHeartbeat(CNVideoInfo cNVideoInfo) {
        String id, sessionId, eventCode;
        if (isLiveState(cNVideoInfo) && cNVideoInfo instanceof LiveVideoInfo) {//直播
            LiveVideoInfo liveVideoInfo = (LiveVideoInfo) cNVideoInfo;
            LivePlayReporter.reportPlayBegin(liveVideoInfo);

            id = liveVideoInfo.getChannelId();
            sessionId = cNVideoInfo.getHbss();
            eventCode = "930002默认:心跳数据";
        } else {//点播
            if (!(cNVideoInfo instanceof VodVideoInfo)) return;
            VodVideoInfo vodInfo = (VodVideoInfo) cNVideoInfo;
            PlaybackLifecycleReporter.reportPlayInfo(vodInfo);

            id = vodInfo.getVodId();
            sessionId = cNVideoInfo.getHbss();
            eventCode = "920002默认:心跳数据";
        }
        logEvent(eventCode, id, sessionId);
    }

    /**
     * Live items go to reportPlayEnd on LivePlayReporter, and on-demand items to reportPlayEnd on
     * PlaybackLifecycleReporter.
     */
    public static void onPlayEnd(CNVideoInfo cNVideoInfo) {
        String id, sessionId, eventCode;
        if (isLiveState(cNVideoInfo) && cNVideoInfo instanceof LiveVideoInfo) {//直播
            LiveVideoInfo liveVideoInfo = (LiveVideoInfo) cNVideoInfo;
            LivePlayReporter.reportPlayEnd(liveVideoInfo);

            id = liveVideoInfo.getChannelId();
            sessionId = cNVideoInfo.getHbss();
            eventCode = "930003:播放结束";
        } else {//点播
            if (!(cNVideoInfo instanceof VodVideoInfo)) return;
            VodVideoInfo vodInfo = (VodVideoInfo) cNVideoInfo;
            PlaybackLifecycleReporter.reportPlayEnd(vodInfo);

            id = vodInfo.getVodId();
            sessionId = cNVideoInfo.getHbss();
            eventCode = "920003:播放结束";
        }
        logEvent(eventCode, id, sessionId);
    }

    /**
     * Both reporters get reportPlayLoad. Unlike the three hooks that follow, this one makes no
     * hbss check.
     */
    public static void onMainContentLoad(CNVideoInfo cNVideoInfo) {
        String id, sessionId, eventCode;
        if (isLiveState(cNVideoInfo) && cNVideoInfo instanceof LiveVideoInfo) {
            LiveVideoInfo liveVideoInfo = (LiveVideoInfo) cNVideoInfo;
            LivePlayReporter.reportPlayLoad(liveVideoInfo);

            id = liveVideoInfo.getChannelId();
            sessionId = cNVideoInfo.getHbss();
            eventCode = "930005:正片加载";
        } else {
            if (!(cNVideoInfo instanceof VodVideoInfo)) return;
            VodVideoInfo vodInfo = (VodVideoInfo) cNVideoInfo;
            PlaybackLifecycleReporter.reportPlayLoad(vodInfo);

            id = vodInfo.getVodId();
            sessionId = cNVideoInfo.getHbss();
            eventCode = "920005:正片加载";
        }
        logEvent(eventCode, id, sessionId);
    }

    /**
     * Live items go to reportPlayStarted, on-demand items to reportPlayStart.
     */
    public static void onMainContentPlay(CNVideoInfo cNVideoInfo) {
        // Without a session id nothing is reported or logged; testing null before isEmpty avoids a
        // NullPointerException.
        if (cNVideoInfo.getHbss() == null || cNVideoInfo.getHbss().isEmpty()) return;
        String id, sessionId, eventCode;
        if (isLiveState(cNVideoInfo) && cNVideoInfo instanceof LiveVideoInfo) {//直播
            LiveVideoInfo liveVideoInfo = (LiveVideoInfo) cNVideoInfo;
            LivePlayReporter.reportPlayStarted(liveVideoInfo);

            id = liveVideoInfo.getChannelId();
            sessionId = cNVideoInfo.getHbss();
            eventCode = "930006:正片播放";
        } else {//点播
            if (!(cNVideoInfo instanceof VodVideoInfo)) return;
            VodVideoInfo vodInfo = (VodVideoInfo) cNVideoInfo;
            PlaybackLifecycleReporter.reportPlayStart(vodInfo);

            id = vodInfo.getVodId();
            sessionId = cNVideoInfo.getHbss();
            eventCode = "920006:正片播放";
        }
        logEvent(eventCode, id, sessionId);
    }

    /**
     * Both reporters get reportRebufferStart, behind the same non-empty hbss check as
     * onMainContentPlay.
     */
    public static void onStallStart(CNVideoInfo cNVideoInfo) {
        if (cNVideoInfo.getHbss() == null || cNVideoInfo.getHbss().isEmpty()) return;
        String id, sessionId, eventCode;
        if (isLiveState(cNVideoInfo) && cNVideoInfo instanceof LiveVideoInfo) {//直播
            LiveVideoInfo liveVideoInfo = (LiveVideoInfo) cNVideoInfo;
            LivePlayReporter.reportRebufferStart(liveVideoInfo);

            id = liveVideoInfo.getChannelId();
            sessionId = cNVideoInfo.getHbss();
            eventCode = "930007:卡顿开始";
        } else {//点播
            if (!(cNVideoInfo instanceof VodVideoInfo)) return;
            VodVideoInfo vodInfo = (VodVideoInfo) cNVideoInfo;
            PlaybackLifecycleReporter.reportRebufferStart(vodInfo);

            id = vodInfo.getVodId();
            sessionId = cNVideoInfo.getHbss();
            eventCode = "920007:卡顿开始";
        }
        logEvent(eventCode, id, sessionId);
    }

    /**
     * Both branches make a reporter call and write a log line, but in a different order: the live
     * branch reports then logs, the on-demand branch logs then reports.
     */
    public static void onStallEnd(CNVideoInfo cNVideoInfo) {
        if (cNVideoInfo.getHbss() == null || cNVideoInfo.getHbss().isEmpty()) return;
        String id, sessionId, eventCode;
        if (isLiveState(cNVideoInfo) && cNVideoInfo instanceof LiveVideoInfo) {//直播
            LiveVideoInfo liveVideoInfo = (LiveVideoInfo) cNVideoInfo;
            LivePlayReporter.reportRebufferEnd(liveVideoInfo);

            id = liveVideoInfo.getChannelId();
            sessionId = cNVideoInfo.getHbss();
            eventCode = "930008:卡顿结束";
            logEvent(eventCode, id, sessionId);
        } else {//点播
            if (!(cNVideoInfo instanceof VodVideoInfo)) return;
            VodVideoInfo vodInfo = (VodVideoInfo) cNVideoInfo;

            id = vodInfo.getVodId();
            sessionId = cNVideoInfo.getHbss();
            eventCode = "920008:卡顿结束";
            logEvent(eventCode, id, sessionId);

            // Runs after logEvent, so the log line is written before the on-demand reporter sees
            // the stall end.
            PlaybackLifecycleReporter.reportRebufferEnd(vodInfo);
        }
    }

    /**
     * Both reporters get reportHeartbeat. No hbss check is made, so this runs whatever the session
     * id.
     */
    public static void onHeartbeatStrategy(CNVideoInfo cNVideoInfo) {
        String id, sessionId, eventCode;
        if (isLiveState(cNVideoInfo) && cNVideoInfo instanceof LiveVideoInfo) {
            LiveVideoInfo liveVideoInfo = (LiveVideoInfo) cNVideoInfo;
            LivePlayReporter.reportHeartbeat(liveVideoInfo);

            id = liveVideoInfo.getChannelId();
            sessionId = cNVideoInfo.getHbss();
            eventCode = "930002神策:心跳数据";
        } else {//点播
            if (!(cNVideoInfo instanceof VodVideoInfo)) return;
            VodVideoInfo vodInfo = (VodVideoInfo) cNVideoInfo;
            PlaybackLifecycleReporter.reportHeartbeat(vodInfo);

            id = vodInfo.getVodId();
            sessionId = cNVideoInfo.getHbss();
            eventCode = "920002神策:心跳数据";
        }
        logEvent(eventCode, id, sessionId);
    }

}
