/*
 * Calls a callback at a fixed interval while a video plays and skips beats while paused or
 * buffering. A java.util.Timer thread runs heartbeatTask, which posts a message to handler, so the
 * callback runs on the handler's thread. scheduleHeartbeat picks the VOD or live interval from the
 * tracker config, and cancelHeartbeat stops both the timer and the task.
 */
package cntv.sdk.player.tracker.bigdata;

import android.os.Handler;
import android.os.Message;

import cntv.sdk.player.Info.CNVideoInfo;
import cntv.sdk.player.Info.VodVideoInfo;
import cntv.sdk.player.tracker.CNVideoTracker;
import cntv.sdk.player.tracker.TrackerLogUtils;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

import java.util.Timer;
import java.util.TimerTask;

public class HeartbeatTimer {
    HeartbeatCallback callback;

    //上报时间间隔 毫秒
    private long intervalMillis = 20 * 1000;
    /**
     * cancelHeartbeat cancels and nulls this, so an instance can be scheduled only once.
     */
    private Timer timer = new Timer();
    private CNVideoInfo videoInfo;

    public HeartbeatTimer(HeartbeatCallback callback) {
        this.callback = callback;
    }

    /**
     * A Handler built without a Looper argument uses the Looper of the thread that creates this
     * object, and the callback runs there.
     */
    Handler handler = new Handler() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void handleMessage(Message msg) {
            NBSRunnableInspect nbsHandler = this.nbsHandler;
            if (nbsHandler != null) {
                nbsHandler.preRunMethod();
            }
            // Only this message is handled here. A missing video info ends the heartbeat, while
            // states 102 and 112 skip one beat without cancelling.
            if (msg.what == 920002) {
                if (videoInfo == null) {
                    TrackerLogUtils.logDebug("Bigdata", "数据为空 取消心跳");
                    cancelHeartbeat();
                    return;
                }
                if (videoInfo.getCurrentState() == 102) {
                    TrackerLogUtils.logDebug("Bigdata", "当前是暂停播放状态跳过此次心跳上报");
                    return;
                }
                if (HeartbeatTimer.this.videoInfo.getCurrentState() == 112) {
                    TrackerLogUtils.logDebug("Bigdata", "当前是播放缓冲状态跳过此次心跳上报");
                    return;
                }
                callback.onHeartbeat(videoInfo);
            } else {
                super.handleMessage(msg);
            }
        }
    };

    private TimerTask heartbeatTask = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 920002;
            handler.sendMessage(message);
        }
    };

    //取消心跳
    public void cancelHeartbeat() {
        TrackerLogUtils.logDebug("Bigdata", "心跳取消");
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (heartbeatTask != null) {
            heartbeatTask.cancel();
            heartbeatTask = null;
        }
    }

    //启动心跳
    public void scheduleHeartbeat(CNVideoInfo videoInfo) {
        this.videoInfo = videoInfo;

        if (videoInfo instanceof VodVideoInfo) {
            intervalMillis = CNVideoTracker.INSTANCE.getVodPlayerHeartBeatTime();
        } else {
            intervalMillis = CNVideoTracker.INSTANCE.getLivePlayerHeartBeatTime();
        }

        // A zero interval leaves the task unscheduled, so no beats arrive.
        if (intervalMillis == 0) {
            return;
        }

        // The first beat comes one full interval after scheduling and then repeats with a fixed
        // delay; e.g. 20000 gives beats at about 20 s, 40 s, 60 s.
        timer.schedule(heartbeatTask, intervalMillis, intervalMillis);

    }

    /**
     * Receives each beat that passes the pause and buffering checks.
     */
    interface HeartbeatCallback {
        void onHeartbeat(CNVideoInfo videoInfo);
    }

}
