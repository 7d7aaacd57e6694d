package cntv.sdk.player;

import cntv.sdk.player.Info.CNVideoInfo;
import cntv.sdk.player.Info.LiveVideoInfo;
import cntv.sdk.player.Info.NoCopyrightInfo;
import cntv.sdk.player.Info.StatusVideoInfo;
import cntv.sdk.player.Info.VideoErrorInfo;
import cntv.sdk.player.Info.VodVideoInfo;
import cntv.sdk.player.config.CNPlayer;
import cntv.sdk.player.controller.ICNVideoController;
import cntv.sdk.player.tool.LogUtils;
import cntv.sdk.player.trackers.CNVideoTrackerFactory;

import java.util.ArrayList;
import java.util.List;

public class VideoListenerInfo implements OnCNVideoListener {
    /**
     * Receivers notified after the controller, in insertion order. Duplicates are kept, so a
     * listener added twice is called twice per event. Each entry must be non-null, because
     * dispatch calls it without a check. A listener must not add or remove entries from inside a
     * callback, since the for-each loops over this ArrayList would then throw
     * ConcurrentModificationException.
     */
    private ArrayList<OnCNVideoListener> listeners = new ArrayList<>();
    /**
     * Optional; when null, every dispatch skips it and still reaches the listeners. Only one
     * controller is held, so setting a new one replaces the old.
     */
    private ICNVideoController videoController;
    /**
     * Log tag used for every status line written in onVideoStatusUpdate.
     */
    private String TAG = "Status";

    /**
     * Seeds the list from the tracker factory of the shared player configuration. Those trackers
     * therefore sit at the front and hear every event before listeners added later through
     * addVideoListener. A missing factory or a null list leaves the list empty.
     */
    public VideoListenerInfo() {
        CNVideoTrackerFactory trackerFactory = CNPlayer.INSTANCE.getVideoTrackerFactory();
        if (trackerFactory != null) {
            List<OnCNVideoListener> list = trackerFactory.createVideoTrackers();
            // addAll copies the element references, so later changes to the factory's returned
            // list do not change this one.
            if (list != null)
                listeners.addAll(list);
        }
    }

    /**
     * Appends without checking for null or for an existing entry, so the rules on the list field
     * apply to callers. The list is recreated first if it is null.
     */
    public void addVideoListener(OnCNVideoListener listener) {
        if (null == listeners) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    /**
     * ArrayList.remove(Object) drops only the first entry equal to the argument, so a listener
     * added twice needs two calls. An unknown listener leaves the list unchanged.
     */
    public void removeVideoListener(OnCNVideoListener listener) {
        if (null != listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * Replaces the controller that each callback reaches before the listeners; passing null stops
     * controller notifications.
     */
    public void setVideoController(ICNVideoController videoController) {
        this.videoController = videoController;
    }

    /**
     * Forwards the percentage unchanged; the controller receives only the number, while listeners
     * also receive the video info.
     */
    @Override
    public void onBufferingUpdate(CNVideoInfo videoInfo, int p2pBufferRadioPercent) {
        if (null != videoController) {
            videoController.onBufferingUpdate(p2pBufferRadioPercent);
        }
        for (OnCNVideoListener listener : listeners) {
            listener.onBufferingUpdate(videoInfo, p2pBufferRadioPercent);
        }
    }

    /**
     * The controller call takes no arguments, while listeners get videoInfo; the order is again
     * controller first, then listeners.
     */
    @Override
    public void onBufferingUpdateComplete(CNVideoInfo videoInfo) {
        if (null != videoController) {
            videoController.onBufferingUpdateComplete();
        }
        for (OnCNVideoListener listener : listeners) {
            listener.onBufferingUpdateComplete(videoInfo);
        }
    }

    /**
     * Also reached from onVideoStatusUpdate on PLAYER_COMPLETION, right after onLoadingEnd.
     */
    @Override
    public void onCompletion() {
        if (null != videoController) {
            videoController.onCompletion();
        }
        for (OnCNVideoListener listener : listeners) {
            listener.onCompletion();
        }
    }

    /**
     * Called directly by the player, or from the end of onVideoStatusUpdate with the error info
     * chosen there. The object goes as is to the controller and then to every listener.
     */
    @Override
    public void onError(VideoErrorInfo errorInfo) {
        if (null != videoController) {
            videoController.onError(errorInfo);
        }
        for (OnCNVideoListener listener : listeners) {
            listener.onError(errorInfo);
        }
    }

    /**
     * Also reached from onVideoStatusUpdate for ANALYZE_TARGET_BEGIN, PLAYER_SWITCH_RATE,
     * PLAYER_CREATED, PLAYER_BUFFER_BEGIN and PLAYER_P2P_BUFFERING.
     */
    @Override
    public void onLoadingBegin() {
        if (null != videoController) {
            videoController.onLoadingBegin();
        }
        for (OnCNVideoListener listener : listeners) {
            listener.onLoadingBegin();
        }
    }

    /**
     * Called from onVideoStatusUpdate for most terminal statuses, before onError, onNoCopyright,
     * onPrepared or onCompletion, so observers receive the loading end before the outcome.
     */
    @Override
    public void onLoadingEnd() {
        if (null != videoController) {
            videoController.onLoadingEnd();
        }
        for (OnCNVideoListener listener : listeners) {
            listener.onLoadingEnd();
        }
    }

    /**
     * Callers inside this class build the info with a fixed numeric code per status; the object is
     * passed through untouched.
     */
    @Override
    public void onNoCopyright(NoCopyrightInfo noCopyrightInfo) {
        if (null != videoController) {
            videoController.onNoCopyright(noCopyrightInfo);
        }
        for (OnCNVideoListener listener : listeners) {
            listener.onNoCopyright(noCopyrightInfo);
        }
    }

    /**
     * Also reached from PLAYER_PREPARED, after onLoadingEnd.
     */
    @Override
    public void onPrepared() {
        if (null != videoController) {
            videoController.onPrepared();
        }
        for (OnCNVideoListener listener : listeners) {
            listener.onPrepared();
        }
    }

    /**
     * Also reached from PLAYER_RENDERING, with no loading-end call before it.
     */
    @Override
    public void onRenderingStart() {
        if (null != videoController) {
            videoController.onRenderingStart();
        }
        for (OnCNVideoListener listener : listeners) {
            listener.onRenderingStart();
        }
    }

    /**
     * Also reached from PLAYER_SEEK_COMPLETION, likewise without onLoadingEnd.
     */
    @Override
    public void onSeekComplete() {
        if (null != videoController) {
            videoController.onSeekComplete();
        }
        for (OnCNVideoListener listener : listeners) {
            listener.onSeekComplete();
        }
    }

    /**
     * Subtitle events are only forwarded; no status code in onVideoStatusUpdate produces them.
     */
    @Override
    public void onSubtitleHide(long time) {
        if (null != videoController) {
            videoController.onSubtitleHide(time);
        }
        for (OnCNVideoListener listener : listeners) {
            listener.onSubtitleHide(time);
        }
    }

    /**
     * The time and text go unchanged to the controller and then to each listener.
     */
    @Override
    public void onSubtitleShow(long time, String text) {
        if (null != videoController) {
            videoController.onSubtitleShow(time, text);
        }
        for (OnCNVideoListener listener : listeners) {
            listener.onSubtitleShow(time, text);
        }
    }

    /**
     * Runs in three stages: log the code, forward it, then derive a higher-level event. Example
     * for PLAYER_PREPARED with two listeners: controller.syncUpdateController runs and both
     * listeners get onVideoStatusUpdate. Then onLoadingEnd reaches the controller and both
     * listeners, and onPrepared does the same, so each listener sees three calls in that order.
     */
    @Override
    public void onVideoStatusUpdate(CNVideoInfo videoInfo, int state) {
        // Logging only. Codes without a case here, such as SWITCH_RATE_VIDEO_NO_COPYRIGHT or
        // LIVE_GOBACK_NO_COPYRIGHT, are not logged but still go through forwarding and the second
        // switch.
        switch (state) {
            case StatusVideoInfo.ANALYZE_TARGET_BEGIN:
                LogUtils.i(TAG, "ANALYZE_TARGET_BEGIN");
                break;
            case StatusVideoInfo.ANALYZE_NO_AUTH:
                LogUtils.i(TAG, "ANALYZE_NO_AUTH(播放器SDK鉴权失败)");
                break;
            case StatusVideoInfo.PARAM_ERROR:
                LogUtils.i(TAG, "PARAM_ERROR");
                break;
            case StatusVideoInfo.VOD_VDNING:
                LogUtils.i(TAG, "VOD_VDNING");
                break;
            case StatusVideoInfo.VOD_VDN_SUCCEED:
                LogUtils.i(TAG, "VOD_VDN_SUCCEED");
                break;
            case StatusVideoInfo.VOD_VDN_FAILURE:
                LogUtils.i(TAG, "VOD_VDN_FAILURE");
                break;
            case StatusVideoInfo.VOD_VDN_CACHE_SUCCEED:
                LogUtils.i(TAG, "VOD_VDN_CACHE_SUCCEED");
                break;
            case StatusVideoInfo.VOD_COMPLETE:
                LogUtils.i(TAG, "VOD_COMPLETE");
                break;
            case StatusVideoInfo.VOD_NO_COPYRIGHT:
                LogUtils.i(TAG, "VOD_NO_COPYRIGHT");
                break;
            case StatusVideoInfo.VOD_M3U8ING:
                LogUtils.i(TAG, "VOD_M3U8ING");
                break;
            case StatusVideoInfo.VOD_M3U8_SUCCEED:
                LogUtils.i(TAG, "VOD_M3U8_SUCCEED");
                break;
            case StatusVideoInfo.VOD_M3U8_FAILURE:
                LogUtils.i(TAG, "VOD_M3U8_FAILURE");
                break;
            case StatusVideoInfo.VOD_M3U8_CACHE_SUCCEED:
                LogUtils.i(TAG, "VOD_M3U8_CACHE_SUCCEED");
                break;
            case StatusVideoInfo.VOD_DEFSTREAM_CACHE_COMPLETE:
                LogUtils.i(TAG, "VOD_DEFSTREAM_CACHE_COMPLETE");
                break;
            case StatusVideoInfo.VOD_DEFSTREAMING:
                LogUtils.i(TAG, "VOD_DEFSTREAMING");
                break;
            case StatusVideoInfo.VOD_DEFSTREAM_COMPLETE:
                LogUtils.i(TAG, "VOD_DEFSTREAM_COMPLETE");
                break;
            case StatusVideoInfo.VOD_AUDIO_PARAM_ERROR:
                LogUtils.i(TAG, "VOD_AUDIO_PARAM_ERROR");
                break;
            case StatusVideoInfo.VOD_AUDIO_COMPLETE:
                LogUtils.i(TAG, "VOD_AUDIO_COMPLETE");
                break;
            case StatusVideoInfo.LIVE_VDNING:
                LogUtils.i(TAG, "LIVE_VDNING");
                break;
            case StatusVideoInfo.LIVE_VDN_SUCCEED:
                LogUtils.i(TAG, "LIVE_VDN_SUCCEED");
                break;
            case StatusVideoInfo.LIVE_VDN_FAILURE:
                LogUtils.i(TAG, "LIVE_VDN_FAILURE");
                break;
            case StatusVideoInfo.LIVE_STRATEGYING:
                LogUtils.i(TAG, "LIVE_STRATEGYING(直播策略请求)");
                break;
            case StatusVideoInfo.LIVE_STRATEGY_SUCCEED:
                LogUtils.i(TAG, "LIVE_STRATEGY_SUCCEED(直播策略成功)");
                break;
            case StatusVideoInfo.LIVE_STRATEGY_FAILURE:
                LogUtils.i(TAG, "LIVE_STRATEGY_FAILURE(直播策略失败)");
                break;
            case StatusVideoInfo.LIVE_STRATEGY_CACHE_SUCCEED:
                LogUtils.i(TAG, "LIVE_STRATEGY_CACHE_SUCCEED(直播策略缓存成功)");
                break;
            case StatusVideoInfo.LIVE_VDN_CACHE_SUCCEED:
                LogUtils.i(TAG, "LIVE_VDN_CACHE_SUCCEED");
                break;
            case StatusVideoInfo.LIVE_NO_COPYRIGHT:
                LogUtils.i(TAG, "LIVE_NO_COPYRIGHT(直播无版权)");
                break;
            case StatusVideoInfo.LIVE_COMPLETE:
                LogUtils.i(TAG, "LIVE_COMPLETE(直播获取地址完成，且有版权)");
                break;
            case StatusVideoInfo.LIVE_AUDIO_PARAM_ERROR:
                LogUtils.i(TAG, "LIVE_AUDIO_PARAM_ERROR");
                break;
            case StatusVideoInfo.LIVE_AUDIO_COMPLETE:
                LogUtils.i(TAG, "LIVE_AUDIO_COMPLETE");
                break;
            case StatusVideoInfo.LIVE_AUDIO_NO_LSCOPYRIGHT:
                LogUtils.i(TAG, "LIVE_AUDIO_NO_LSCOPYRIGHT(音频直播策略不支持音频)");
                break;
            case StatusVideoInfo.LIVE_BITRATE_NOT_CONTAIN_DEFAULT:
                LogUtils.i(TAG, "LIVE_BITRATE_NOT_CONTAIN_DEFAULT(直播策略码率列表不包含默认码率)");
                break;
            case StatusVideoInfo.LIVE_NOT_RATE_LIST:
                LogUtils.i(TAG, "LIVE_NOT_RATE_LIST(直播码率播放地址获取失败)");
                break;
            case StatusVideoInfo.LIVE_TIMESHIFT_POLLING_NO_COPYRIGHT:
                LogUtils.i(TAG, "LIVE_TIMESHIFT_POLLING_NO_COPYRIGHT(直播时移播放到下一个节目无版权)");
                break;
            case StatusVideoInfo.LIVE_TIMESHIFT_POLLING_FAILURE:
                LogUtils.i(TAG, "LIVE_TIMESHIFT_POLLING_FAILURE(直播时移播放到下一个节目版权效验失败)");
                break;
            case StatusVideoInfo.LIVE_STRATEGY_FAILURE_TO_P2P:
                LogUtils.i(TAG, "LIVE_STRATEGY_FAILURE_TO_P2P(直播策略失败转P2P播放)");
                break;
            case StatusVideoInfo.LIVE_VDN_FAILURE_TO_P2P:
                LogUtils.i(TAG, "LIVE_VDN_FAILURE_TO_P2P");
                break;
            case StatusVideoInfo.LIVE_COPYRIGHTING:
                LogUtils.i(TAG, "LIVE_COPYRIGHTING(直播版权判断开始)");
                break;
            case StatusVideoInfo.LIVE_COPYRIGHT_SUCCEED:
                LogUtils.i(TAG, "LIVE_COPYRIGHT_SUCCEED(直播版权判断成功)");
                break;
            case StatusVideoInfo.LIVE_COPYRIGHT_FAILURE:
                LogUtils.i(TAG, "LIVE_COPYRIGHT_FAILURE(直播判断版权失败)");
                break;

            case StatusVideoInfo.BACK_NO_LSCOPYRIGHT:
                LogUtils.i(TAG, "BACK_NO_LSCOPYRIGHT(回看直播策略不支持回看)");
                break;
            case StatusVideoInfo.BACK_NO_HLS4_FAILURE:
                LogUtils.i(TAG, "BACK_NO_HLS4_FAILURE(回看直播VDN缺少hls4地址)");
                break;
            case StatusVideoInfo.BACK_NO_COPYRIGHT:
                LogUtils.i(TAG, "BACK_NO_COPYRIGHT");
                break;
            case StatusVideoInfo.BACK_COPYRIGHTING:
                LogUtils.i(TAG, "BACK_COPYRIGHTING");
                break;
            case StatusVideoInfo.BACK_COPYRIGHT_SUCCEED:
                LogUtils.i(TAG, "BACK_COPYRIGHT_SUCCEED");
                break;
            case StatusVideoInfo.BACK_COPYRIGHT_FAILURE:
                LogUtils.i(TAG, "BACK_COPYRIGHT_FAILURE");
                break;
            case StatusVideoInfo.BACK_COMPLETE:
                LogUtils.i(TAG, "BACK_COMPLETE");
                break;
            case StatusVideoInfo.TIMESHIFT_NO_LSCOPYRIGHT:
                LogUtils.i(TAG, "TIMESHIFT_NO_LSCOPYRIGHT(时移直播策略不支持时移)");
                break;
            case StatusVideoInfo.TIMESHIFT_NO_HLS4_FAILURE:
                LogUtils.i(TAG, "TIMESHIFT_NO_HLS4_FAILURE(时移直播VDN缺少hls4地址)");
                break;
            case StatusVideoInfo.TIMESHIFT_NO_COPYRIGHT:
                LogUtils.i(TAG, "TIMESHIFT_NO_COPYRIGHT");
                break;
            case StatusVideoInfo.TIMESHIFT_COPYRIGHTING:
                LogUtils.i(TAG, "TIMESHIFT_COPYRIGHTING");
                break;
            case StatusVideoInfo.TIMESHIFT_COPYRIGHT_SUCCEED:
                LogUtils.i(TAG, "TIMESHIFT_COPYRIGHT_SUCCEED");
                break;
            case StatusVideoInfo.TIMESHIFT_COPYRIGHT_FAILURE:
                LogUtils.i(TAG, "TIMESHIFT_COPYRIGHT_FAILURE");
                break;
            case StatusVideoInfo.TIMESHIFT_COMPLETE:
                LogUtils.i(TAG, "TIMESHIFT_COMPLETE");
                break;
            case StatusVideoInfo.LOCAL_PARAM_ERROR:
                LogUtils.i(TAG, "LOCAL_PARAM_ERROR");
                break;
            case StatusVideoInfo.LOCAL_COMPLETE:
                LogUtils.i(TAG, "LOCAL_COMPLETE");
                break;

            case StatusVideoInfo.PLAYER_START:
                LogUtils.i(TAG, "PLAYER_START(执行启动播放方法)");
                break;
            case StatusVideoInfo.PLAYER_PAUSE:
                LogUtils.i(TAG, "PLAYER_PAUSE(执行暂停播放方法)");
                break;
            case StatusVideoInfo.PLAYER_STOPLAYBACK:
                LogUtils.i(TAG, "PLAYER_STOPLAYBACK(执行停止播放方法)");
                break;
            case StatusVideoInfo.PLAYER_RESUME:
                LogUtils.i(TAG, "PLAYER_RESUME(执行恢复播放方法)");
                break;
            case StatusVideoInfo.PLAYER_SUSPEND:
                LogUtils.i(TAG, "PLAYER_SUSPEND(执行挂起播放方法)");
                break;
            case StatusVideoInfo.PLAYER_SWITCH_RATE:
                LogUtils.i(TAG, "PLAYER_SWITCH_RATE(执行切换码率播放方法)");
                break;
            case StatusVideoInfo.PLAYER_SET_PATH:
                LogUtils.i(TAG, "PLAYER_SET_PATH(执行设置播放地址方法)");
                break;
            case StatusVideoInfo.PLAYER_CREATED:
                LogUtils.i(TAG, "PLAYER_CREATED(播放器播放创建)");
                break;
            case StatusVideoInfo.PLAYER_RELEASE:
                LogUtils.i(TAG, "PLAYER_RELEASE(播放器播放释放)");
                break;
            case StatusVideoInfo.PLAYER_PREPARED:
                LogUtils.i(TAG, "PLAYER_PREPARED(播放器准备完成)");
                break;
            case StatusVideoInfo.PLAYER_RENDERING:
                LogUtils.i(TAG, "PLAYER_RENDERING(播放器开始渲染)");
                break;
            case StatusVideoInfo.PLAYER_BUFFER_BEGIN:
                LogUtils.i(TAG, "PLAYER_BUFFER_BEGIN(播放器缓存开始)");
                break;
            case StatusVideoInfo.PLAYER_BUFFER_END:
                LogUtils.i(TAG, "PLAYER_BUFFER_END(播放器缓存结束)");
                break;
            case StatusVideoInfo.PLAYER_ERROR:
                LogUtils.i(TAG, "PLAYER_ERROR(播放器播放错误)");
                break;
            case StatusVideoInfo.PLAYER_COMPLETION:
                LogUtils.i(TAG, "PLAYER_COMPLETION(播放器播放完成)");
                break;
            case StatusVideoInfo.PLAYER_SEEK:
                LogUtils.i(TAG, "PLAYER_SEEK(执行设置进度播放方法)");
                break;
            case StatusVideoInfo.PLAYER_SEEK_COMPLETION:
                LogUtils.i(TAG, "PLAYER_SEEK_COMPLETION(播放器设置进度完成)");
                break;
            case StatusVideoInfo.PLAYER_DRM_CHECK_FAIL:
                LogUtils.i(TAG, "PLAYER_DRM_CHECK_FAIL(播放器DRM检查失败)");
                break;

            case StatusVideoInfo.PLAYER_P2P_BUFFERING:
                LogUtils.i(TAG, "PLAYER_P2P_BUFFERING(播放器P2P播放缓冲开始)");
                break;
            case StatusVideoInfo.PLAYER_P2P_BUFFER_SUCCESS:
                LogUtils.i(TAG, "PLAYER_P2P_BUFFER_SUCCESS(播放器P2P播放缓冲成功)");
                break;
            case StatusVideoInfo.PLAYER_P2P_BUFFER_FAIL:
                LogUtils.i(TAG, "PLAYER_P2P_BUFFER_FAIL(播放器P2P播放缓冲失败)");
                break;
            case StatusVideoInfo.PLAYER_VIP_URL_ERROR:
                LogUtils.i(TAG, "PLAYER_VIP_URL_ERROR(播放VIP地址失败)");
                break;
            case StatusVideoInfo.PLAYER_P2P_NO_COPYRIGHT:
                LogUtils.i(TAG, "PLAYER_P2P_NO_COPYRIGHT(播放器P2P播放无版权)");
                break;
            case StatusVideoInfo.PLAYER_DRM_CHECK_FAIL_TO_P2P:
                LogUtils.i(TAG, "PLAYER_P2P_NO_COPYRIGHT(播放器DRM检查失败转P2P)");
                break;
            case StatusVideoInfo.PLAYER_ERROR_TO_P2P:
                LogUtils.i(TAG, "PLAYER_P2P_NO_COPYRIGHT(播放器播放错误转P2P)");
                break;
        }

        // The controller is only told to resync here, not given the code; it learns of the derived
        // event through the method calls in the second switch.
        if (null != videoController) {
            videoController.syncUpdateController();
        }
        // Listeners get the raw code before any derived callback, so they always see the status
        // first.
        for (OnCNVideoListener listener : listeners) {
            listener.onVideoStatusUpdate(videoInfo, state);
        }
        // Every case that breaks assigns errorInfo, so the single onError call after the switch is
        // reached with a value. Cases that return have already delivered their event or have none.
        VideoErrorInfo errorInfo;
        NoCopyrightInfo noCopyrightInfo;
        // Maps codes to outcomes: return means finished, and break means report errorInfo through
        // onError.
        switch (state) {
            case StatusVideoInfo.ANALYZE_TARGET_BEGIN://ANALYZE_TARGET_BEGIN
            case StatusVideoInfo.PLAYER_SWITCH_RATE://PLAYER_SWITCH_RATE
            case StatusVideoInfo.PLAYER_CREATED://PLAYER_CREATED
            case StatusVideoInfo.PLAYER_BUFFER_BEGIN://PLAYER_BUFFER_BEGIN
            case StatusVideoInfo.PLAYER_P2P_BUFFERING://PLAYER_P2P_BUFFERING
                onLoadingBegin();
                return;
            // The live error getter needs a LiveVideoInfo. Any other type, including null, returns
            // after the loading end without reporting an error.
            case StatusVideoInfo.LIVE_VDN_FAILURE://LIVE_VDN_FAILURE
                onLoadingEnd();
                if (!(videoInfo instanceof LiveVideoInfo))
                    return;
                errorInfo = ((LiveVideoInfo) videoInfo).getLiveVdnErrorInfo();
                break;
            case StatusVideoInfo.BACK_NO_COPYRIGHT://BACK_NO_COPYRIGHT
                onLoadingEnd();
                noCopyrightInfo = new NoCopyrightInfo(3);
                onNoCopyright(noCopyrightInfo);
                return;
            // Back and timeshift statuses share one getter and the same type check.
            case StatusVideoInfo.BACK_NO_HLS4_FAILURE://BACK_NO_HLS4_FAILURE
            case StatusVideoInfo.TIMESHIFT_NO_HLS4_FAILURE://TIMESHIFT_NO_HLS4_FAILURE
                onLoadingEnd();
                if (!(videoInfo instanceof LiveVideoInfo))
                    return;
                errorInfo = ((LiveVideoInfo) videoInfo).getTimeShiftBackNoHls4ErrorInfo();
                break;
            case StatusVideoInfo.BACK_COPYRIGHT_FAILURE://BACK_COPYRIGHT_FAILURE
            case StatusVideoInfo.TIMESHIFT_COPYRIGHT_FAILURE://TIMESHIFT_COPYRIGHT_FAILURE
            case StatusVideoInfo.LIVE_TIMESHIFT_POLLING_FAILURE://LIVE_TIMESHIFT_POLLING_FAILURE
            case StatusVideoInfo.LIVE_COPYRIGHT_FAILURE://LIVE_COPYRIGHT_FAILURE
                onLoadingEnd();
                if (!(videoInfo instanceof LiveVideoInfo))
                    return;
                errorInfo = ((LiveVideoInfo) videoInfo).getTimeShiftBackCopyrightErrorInfo();
                break;
            // Built with code 7; the audio variant below uses 8.
            case StatusVideoInfo.SWITCH_RATE_VIDEO_NO_COPYRIGHT:
                onLoadingEnd();
                noCopyrightInfo = new NoCopyrightInfo(7);
                onNoCopyright(noCopyrightInfo);
                return;
            case StatusVideoInfo.LIVE_NO_COPYRIGHT://LIVE_NO_COPYRIGHT
                onLoadingEnd();
                noCopyrightInfo = new NoCopyrightInfo(1);
                onNoCopyright(noCopyrightInfo);
                return;
            // Unlike LIVE_VDN_FAILURE, no onLoadingEnd is sent, so observers get the live VDN
            // error while the loading state stays as it was.
            case StatusVideoInfo.LIVE_VDN_FAILURE_TO_P2P://LIVE_VDN_FAILURE_TO_P2P
                if (!(videoInfo instanceof LiveVideoInfo))
                    return;
                errorInfo = ((LiveVideoInfo) videoInfo).getLiveVdnErrorInfo();
                break;
            case StatusVideoInfo.SWITCH_RATE_AUDIO_NO_COPYRIGHT:
                onLoadingEnd();
                noCopyrightInfo = new NoCopyrightInfo(8);
                onNoCopyright(noCopyrightInfo);
                return;
            case StatusVideoInfo.TIMESHIFT_NO_COPYRIGHT://TIMESHIFT_NO_COPYRIGHT
                onLoadingEnd();
                noCopyrightInfo = new NoCopyrightInfo(4);
                onNoCopyright(noCopyrightInfo);
                return;
            // These three call onLoadingEnd and then fall through into the next case, reporting
            // the player error info. videoInfo must be non-null, since getPlayerErrorInfo is
            // called without a type check.
            case StatusVideoInfo.PARAM_ERROR://PARAM_ERROR
            case StatusVideoInfo.PLAYER_VIP_URL_ERROR://PLAYER_VIP_URL_ERROR
            case StatusVideoInfo.PLAYER_ERROR://PLAYER_ERROR
                onLoadingEnd();
            // Entered directly, this case reports the same player error without onLoadingEnd.
            case StatusVideoInfo.PLAYER_ERROR_TO_P2P://player error, switching to P2P
                errorInfo = videoInfo.getPlayerErrorInfo();
                break;
            case StatusVideoInfo.VOD_NO_COPYRIGHT://VOD_NO_COPYRIGHT
                onLoadingEnd();
                noCopyrightInfo = new NoCopyrightInfo(6);
                onNoCopyright(noCopyrightInfo);
                return;
            case StatusVideoInfo.VOD_VDN_FAILURE://VOD_VDN_FAILURE
                onLoadingEnd();
                if (!(videoInfo instanceof VodVideoInfo))
                    return;
                errorInfo = ((VodVideoInfo) videoInfo).getVodVdnErrorInfo();
                break;
            case StatusVideoInfo.VOD_M3U8_FAILURE://VOD_M3U8_FAILURE
                onLoadingEnd();
                if (!(videoInfo instanceof VodVideoInfo))
                    return;
                errorInfo = ((VodVideoInfo) videoInfo).getVodM3u8ErrorInfo();
                break;
            case StatusVideoInfo.LIVE_TIMESHIFT_POLLING_NO_COPYRIGHT://LIVE_TIMESHIFT_POLLING_NO_COPYRIGHT
                onLoadingEnd();
                noCopyrightInfo = new NoCopyrightInfo(5);
                onNoCopyright(noCopyrightInfo);
                return;
            // No loading end is sent here, and videoInfo must be non-null for the auth getter.
            case StatusVideoInfo.ANALYZE_NO_AUTH://ANALYZE_NO_AUTH
                errorInfo = videoInfo.getAuthErrorInfo();
                break;
            case StatusVideoInfo.LIVE_GOBACK_NO_COPYRIGHT:
                onLoadingEnd();
                noCopyrightInfo = new NoCopyrightInfo(2);
                onNoCopyright(noCopyrightInfo);
                return;
            // Observers receive onLoadingEnd before onPrepared.
            case StatusVideoInfo.PLAYER_PREPARED://PLAYER_PREPARED
                onLoadingEnd();
                onPrepared();
                return;
            case StatusVideoInfo.PLAYER_RENDERING://PLAYER_RENDERING
                onRenderingStart();
                return;
            case StatusVideoInfo.PLAYER_BUFFER_END://PLAYER_BUFFER_END
                onLoadingEnd();
                return;
            // Same order for completion: loading end first, then onCompletion.
            case StatusVideoInfo.PLAYER_COMPLETION://PLAYER_COMPLETION
                onLoadingEnd();
                onCompletion();
                return;
            case StatusVideoInfo.PLAYER_SEEK_COMPLETION://PLAYER_SEEK_COMPLETION
                onSeekComplete();
                return;
            // Calls onLoadingEnd and then falls through to the next case, so both codes report the
            // DRM error info; entered at the next case, the loading end is skipped.
            case StatusVideoInfo.PLAYER_DRM_CHECK_FAIL://PLAYER_DRM_CHECK_FAIL
                onLoadingEnd();
            case StatusVideoInfo.PLAYER_DRM_CHECK_FAIL_TO_P2P://DRM check failed, switching to P2P
                errorInfo = videoInfo.getDrmErrorInfo();
                break;
            // Ends loading, then reports the P2P error info; videoInfo must be non-null here as
            // well.
            case StatusVideoInfo.PLAYER_P2P_BUFFER_FAIL://PLAYER_P2P_BUFFER_FAIL
                onLoadingEnd();
                errorInfo = videoInfo.getP2pErrorInfo();
                break;
            case StatusVideoInfo.PLAYER_P2P_NO_COPYRIGHT://PLAYER_P2P_NO_COPYRIGHT
                onLoadingEnd();
                noCopyrightInfo = new NoCopyrightInfo(1001);
                onNoCopyright(noCopyrightInfo);
                return;
            // Any other code, including ones only logged above such as PLAYER_START or
            // VOD_COMPLETE, produces no derived callback.
            default:
                return;
        }
        // Reached only through break, so errorInfo is assigned; whatever the chosen getter
        // returned is forwarded without a check.
        onError(errorInfo);
    }
}
