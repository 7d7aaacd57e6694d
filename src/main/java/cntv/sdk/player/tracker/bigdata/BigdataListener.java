/*
 * Turns player status updates into big-data playback events and runs the playback heartbeats that
 * go with them. onVideoStatusUpdate maps each status code to a BigdataPlaybackEvents call. When a
 * session starts it stamps a new session key (hbss) on the video info, and it starts or stops the
 * heartbeats. A HeartbeatScheduler runs for each started session. A separate HeartbeatTimer runs
 * only when the configured and player heartbeat intervals differ. isHeartbeatUnchanged decides
 * both whether that timer exists and which callback sends the strategy beat, so each path sends it
 * once.
 */
package cntv.sdk.player.tracker.bigdata;

import android.text.TextUtils;

import cntv.sdk.player.Info.CNVideoInfo;
import cntv.sdk.player.Info.LiveVideoInfo;
import cntv.sdk.player.SimpleOnCNVideoListener;
import cntv.sdk.player.tracker.CNVideoTracker;
import cntv.sdk.player.tracker.TrackerLogUtils;

public class BigdataListener extends SimpleOnCNVideoListener implements HeartbeatScheduler.HeartbeatListener, HeartbeatTimer.HeartbeatCallback {

    private static final String TAG = "Bigdata";

    /**
     * Second heartbeat, which exists only while the configured and player intervals differ; its
     * beats arrive in onHeartbeat.
     */
    private HeartbeatTimer timerHeartbeat;
    /**
     * Heartbeat built anew by every startHeartbeats call and dropped by stopHeartbeats.
     */
    private HeartbeatScheduler primaryHeartbeat;

    /**
     * True only when both the VOD and the live configured times equal their player times, e.g.
     * 20000 and 20000 for each; then no HeartbeatTimer is created and one heartbeat carries both
     * reports.
     */
    private boolean isHeartbeatUnchanged() {
        return CNVideoTracker.INSTANCE.getVodHeartbeatTime() == CNVideoTracker.INSTANCE.getVodPlayerHeartBeatTime()
                && CNVideoTracker.INSTANCE.getLiveHeartbeatTime() == CNVideoTracker.INSTANCE.getLivePlayerHeartBeatTime();
    }

    private void stopHeartbeats() {
        if (primaryHeartbeat != null) {
            primaryHeartbeat.stop();
            primaryHeartbeat = null;
            if (TrackerLogUtils.isEnableOutput()) {
                TrackerLogUtils.logInfo(TAG, "大数据播放心跳停止");
            }
        }

        // The timer is built only under this same test in startHeartbeats, so it is cancelled
        // under it too.
        if (!isHeartbeatUnchanged()) {
            if (timerHeartbeat != null) {
                timerHeartbeat.cancelHeartbeat();
                timerHeartbeat = null;
                if (TrackerLogUtils.isEnableOutput()) {
                    TrackerLogUtils.logInfo(TAG, "神策大数据播放心跳停止");
                }
            }
        }
    }

    /**
     * The old scheduler is stopped before a new one starts, so two never report for one player; a
     * cancelled HeartbeatTimer has no timer left, so a new one is built each time.
     */
    private void startHeartbeats(CNVideoInfo videoInfo) {
        if (primaryHeartbeat != null) {
            primaryHeartbeat.stop();
            primaryHeartbeat = null;
        }
        primaryHeartbeat = new HeartbeatScheduler(this);
        primaryHeartbeat.start(videoInfo);

        if (!isHeartbeatUnchanged()) {
            if (timerHeartbeat != null) {
                timerHeartbeat.cancelHeartbeat();
                timerHeartbeat = null;
            }
            timerHeartbeat = new HeartbeatTimer(this);
            timerHeartbeat.scheduleHeartbeat(videoInfo);
        }
    }

    @Override
    public void onHeartbeat(CNVideoInfo videoInfo) {
        // If the player is gone, both heartbeats stop and nothing is reported.
        if (videoInfo.getMediaPlayer() == null) {
            stopHeartbeats();
            return;
        }
        BigdataPlaybackEvents.onHeartbeatStrategy(videoInfo);
    }

    @Override
    public void onHeartbeat2(CNVideoInfo videoInfo) {
        if (videoInfo.getMediaPlayer() == null) {
            stopHeartbeats();
            return;
        }
        BigdataPlaybackEvents.onHeartbeat(videoInfo);
        // With equal intervals no HeartbeatTimer exists, so this beat also sends the strategy
        // report that onHeartbeat would otherwise send.
        if (isHeartbeatUnchanged()) {
            BigdataPlaybackEvents.onHeartbeatStrategy(videoInfo);
        }
    }

    @Override
    public void onVideoStatusUpdate(CNVideoInfo videoInfo, int status) {

        switch (status) {
            case 114:
            case 118:
                //结束 播放心跳
                stopHeartbeats();
                break;
            case 103:
            case 105:
            case 115:
                //结束 播放心跳
                stopHeartbeats();
                BigdataPlaybackEvents.onPlayEnd(videoInfo);
                break;
            case 108:

                // Only the first load of a session reports and records its hbss in is05hbss. For
                // example, with hbss "A" and is05hbss empty it reports and sets "A"; a second 108
                // with hbss "A" returns early, which also skips reportPlayerError below. A new
                // hbss set by status 104, 106 or 9 lets the next load report again.
                if (!TextUtils.isEmpty(videoInfo.getIs05hbss()) && TextUtils.equals(videoInfo.getIs05hbss(), videoInfo.getHbss())) {
                    //同个资源 多次cntvplayer load 只上报一次主内容相关事件
                    return;
                } else {
                    BigdataPlaybackEvents.onMainContentLoad(videoInfo);
                    videoInfo.setIs05hbss(videoInfo.getHbss());

                }
                break;
            case 109:
            case 123:
            case 124:
                //结束 播放心跳
                stopHeartbeats();
                break;
            case 113:
                if (videoInfo.isPlayerRendering()) {
                    BigdataPlaybackEvents.onStallEnd(videoInfo);
                }
                break;

            case 104:
                // Starts a new session: clears the P2P flag, stamps hbss with the current time in
                // milliseconds and resets the status to 111 before the live-only start report.
                videoInfo.setPlayUrlP2P(false);
                videoInfo.setHbss("" + System.currentTimeMillis());
                videoInfo.resetStatus(111);
                //仅直播上报开始播放
                if (videoInfo instanceof LiveVideoInfo) {
                    BigdataPlaybackEvents.onPlayStart(videoInfo);
                }
                break;
            case 111:
                BigdataPlaybackEvents.onMainContentPlay(videoInfo);
                // Rendering must be set for later 112 and 113 statuses to report a stall start or
                // end.
                videoInfo.setPlayerRendering(true);
                //开始计时之前关闭 不影响状态
                startHeartbeats(videoInfo);
                break;
            case 106:
                videoInfo.getPlayMode();
                //已做过播放类型比较且不是P2P地址时不上报
                if (videoInfo.isComparePlayType() && !videoInfo.isPlayUrlP2P()) {
                    break;
                }
                // A reported start gets a new hbss session key, the same as in 104 and 9.
                videoInfo.setHbss(System.currentTimeMillis() + "");
                videoInfo.resetStatus(111);
                BigdataPlaybackEvents.onPlayStart(videoInfo);
                break;
            case 112: //缓冲中
                if (videoInfo.isPlayerRendering()) {
                    BigdataPlaybackEvents.onStallStart(videoInfo);
                }
                break;
            case 9:
                videoInfo.setHbss(System.currentTimeMillis() + "");
                videoInfo.resetStatus(111);
                BigdataPlaybackEvents.onPlayStart(videoInfo);
                break;
            default:
                break;
        }
        // Runs for every status, known or not, except a repeated 108 load, which returns above.
        BigDataTracker.reportPlayerError(videoInfo, status);
    }
}
