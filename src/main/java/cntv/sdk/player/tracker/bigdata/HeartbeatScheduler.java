/*
 * Drives periodic heartbeat reports for one video item. A java.util.Timer fires heartbeatTask on
 * its own thread, and the task only posts message 920002 to a Handler. The Handler then checks the
 * current item on its looper thread and calls the listener's onHeartbeat2 unless the item is
 * paused or buffering. start sets the item and interval and schedules the task; stop cancels both
 * and discards them.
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

public class HeartbeatScheduler {

    /**
     * Defaults to 20 seconds in milliseconds; start always overwrites it with the tracker's
     * on-demand or live setting.
     */
    private long heartbeatInterval = 20 * 1000;

    private CNVideoInfo currentInfo;

    private Timer timer = new Timer();

    HeartbeatListener listener;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates it, so
     * the scheduler must be built on a thread that has one.
     */
    Handler handler = new Handler() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void handleMessage(Message msg) {
            NBSRunnableInspect nbsHandler = this.nbsHandler;
            if (nbsHandler != null) {
                nbsHandler.preRunMethod();
            }
            if (msg.what == 920002) {
                if (currentInfo == null) {
                    TrackerLogUtils.logDebug("Bigdata", "数据为空 取消心跳");
                    // A missing item stops the whole schedule instead of skipping one tick.
                    HeartbeatScheduler.this.stop();
                } else {
                    //数据不为空 心跳信息上传
                    if (currentInfo.getCurrentState() == 102) {
                        // State 102 skips only this tick; the timer keeps running.
                        TrackerLogUtils.logDebug("Bigdata", "当前是暂停播放状态跳过此次心跳上报");
                    } else if (currentInfo.getCurrentState() == 112) {
                        TrackerLogUtils.logDebug("Bigdata", "当前是播放缓冲状态跳过此次心跳上报");
                    } else {
                        listener.onHeartbeat2(currentInfo);
                    }
                }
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

    public HeartbeatScheduler(HeartbeatListener listener) {
        this.listener = listener;
    }

    public void stop() {
        TrackerLogUtils.logDebug("Bigdata", "心跳取消");
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        //取消计时任务
        if (heartbeatTask != null) {
            heartbeatTask.cancel();
            heartbeatTask = null;
        }
    }

    /**
     * Can run only once: a TimerTask cannot be scheduled twice, and after stop both timer and task
     * are null.
     */
    public void start(CNVideoInfo info) {
        currentInfo = info;
        heartbeatInterval = (info instanceof VodVideoInfo) ? CNVideoTracker.INSTANCE.getVodHeartbeatTime() : CNVideoTracker.INSTANCE.getLiveHeartbeatTime();
        timer.schedule(heartbeatTask, heartbeatInterval, heartbeatInterval);
    }

    interface HeartbeatListener {
        /**
         * 心跳通知
         */
        void onHeartbeat2(CNVideoInfo info);
    }
}
