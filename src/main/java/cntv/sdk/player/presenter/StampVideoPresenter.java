/*
 * Holds a stamp taken from the current video when analysis starts, so that async answers can tell
 * whether they still match the current video. It also owns a lazily created Handler that, for
 * message 123, calls a polling hook after a configurable delay.
 */
package cntv.sdk.player.presenter;

import android.os.Handler;
import android.os.Message;

import cntv.sdk.player.Info.CNVideoInfo;
import cntv.sdk.player.config.CNPlayerConfig;
import cntv.sdk.player.tool.StringUtils;

abstract class StampVideoPresenter<CVI extends CNVideoInfo> extends VideoPresenter<CVI> {

    /**
     * Copy of the video info stamp taken by analyzeTargetVideo or updateStamp; invalidStamp
     * compares against it.
     */
    private long stamp;

    private Handler mHandler;

    private CNPlayerConfig cnPlayerConfig;

    /**
     * The Handler is created on first use and rebuilt after release nulls it.
     */
    Handler Handler() {
        if (mHandler == null) {
            mHandler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // Other message codes are left unhandled so they fall through to the Handler's
                    // default handling.
                    if (msg.what != 123) //轮训播放
                        return false;
                    pollingLiveTimeShiftProgramAndCopyright();
                    return true;
                }
            });
        }
        return mHandler;
    }

    StampVideoPresenter(ICBoxVideoPresenter.CallBack callBack) {
        super(callBack);
    }

    @Override
    public void analyzeTargetVideo() {
        CVI currentVideoInfo = getCurrentVideoInfo();
        stamp = currentVideoInfo.stamp();
        // Records the stamp before any request, so answers from an earlier analysis fail
        // invalidStamp.
        currentVideoInfo.addStatus(9);
        CallBack().onAnalyzeTargetVideoSync();
    }

    /**
     * Example: isChannel true with vid "c1" appends "channelId=c1" after the base returned by
     * addParams; false uses "guid=".
     */
    public String build920001VdnUrl(boolean isChannel, String vdnUrl, String vid) {
        StringBuilder vUrlTracker001Builder = new StringBuilder();
        vUrlTracker001Builder.append(StringUtils.addParams(vdnUrl));
        String key = null;
        if (isChannel) {
            key = "channelId=";
        } else {
            key = "guid=";
        }
        vUrlTracker001Builder.append(key);
        vUrlTracker001Builder.append(vid);
        return vUrlTracker001Builder.toString();
    }

    /**
     * Stale if the current video's stamp changed or the current video state is 3.
     */
    boolean invalidStamp() {
        return stamp != CallBack().getCurrentVideoInfo().stamp() ||
                3 == CallBack().getCurrentVideoState();
    }

    @Override
    public void updateStamp() {
        stamp = getCurrentVideoInfo().stamp();
    }

    protected void pollingLiveTimeShiftProgramAndCopyright() {
    }

    @Override
    public void startPollingLiveTimeShiftProgramAndCopyright() {
    }

    @Override
    public void stopPollingLiveTimeShiftProgramAndCopyright() {
    }

    /**
     * The pending poll is removed first, so at most one message 123 is queued; the delay is 3000
     * ms unless a config is set.
     */
    void sendPollingProgramAndCopyrightDelayedHandler() {
        Handler().removeMessages(123);
        Message message = Handler().obtainMessage(123);
        int time = 3000;
        if (cnPlayerConfig != null) time = cnPlayerConfig.getProgramPollingTime();
        Handler().sendMessageDelayed(message, time);
    }

    void stopPollingProgramAndCopyrightDelayedHandler() {
        Handler().removeMessages(123);
    }

    @Override
    public void release() {
        if (mHandler != null) {
            // Drops every pending message, including polls, before the Handler is discarded.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }


}
