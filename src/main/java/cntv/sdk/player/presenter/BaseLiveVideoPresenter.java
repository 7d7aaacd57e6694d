package cntv.sdk.player.presenter;

import cntv.sdk.player.Info.Const;
import cntv.sdk.player.Info.StatusVideoInfo;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import cntv.sdk.player.Info.LiveVideoInfo;
import cntv.sdk.player.Info.VideoErrorInfo;
import cntv.sdk.player.Info.VideoErrorInfoHelper;
import cntv.sdk.player.bean.BitrateBean;
import cntv.sdk.player.bean.Definition;
import cntv.sdk.player.bean.LiveVdnInfo;
import cntv.sdk.player.bean.PlayMode;
import cntv.sdk.player.bean.SmallEpgBean;
import cntv.sdk.player.bean.TimeShiftBackCopyrightVdnInfo;
import cntv.sdk.player.bean.TimeShiftEpg;
import cntv.sdk.player.config.CNPlayer;
import cntv.sdk.player.http.URLAnswer;
import cntv.sdk.player.model.interfaces.IEpgModel;
import cntv.sdk.player.model.interfaces.ITimeShiftBackModel;
import cntv.sdk.player.param.LiveParam;
import cntv.sdk.player.tool.LogUtils;
import cntv.sdk.player.tool.SortPlayModeOrder;
import cntv.sdk.player.tool.StringUtils;
import cntv.sdk.player.tool.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Also serves as its own EPG-list listener, passed as this in isEffectiveTimeShiftEpg.
 */
public abstract class BaseLiveVideoPresenter extends StampVideoPresenter<LiveVideoInfo> implements IEpgModel.OnGetTimeShiftEpgListListener {

    private boolean isStopPolling = false;
    long checkInterval = 10 * 60 * 1000L;
    /**
     * Playback position in milliseconds at which the next no-EPG check may fire; 0 means no
     * deadline has been set yet.
     */
    long nextCheckTime = 0L;

    /**
     * 时移版权请求结果回调
     */
    ITimeShiftBackModel.GetTimeShiftBackCopyrightVdnInfoListener listener = new ITimeShiftBackModel.GetTimeShiftBackCopyrightVdnInfoListener() {
        @Override
        public void onGetTimeShiftBackCopyrightVdnInfoFinish(boolean success, URLAnswer answer, TimeShiftBackCopyrightVdnInfo info) {
            // Drops responses that belong to a video whose stamp is no longer current.
            if (invalidStamp()) {
                return;
            }
            if (isStopPolling) {
                return;
            }
            if (!(getCurrentVideoInfo() instanceof LiveVideoInfo)) {
                return;
            }
            LiveVideoInfo currentInfo = getCurrentVideoInfo();
            currentInfo.setCopyrightVdnCallUrl(answer.getUrl().toString());
            LiveVdnInfo mLiveVdnInfo = currentInfo.getLiveVdnInfo();
            int status;
            //请求成功并且有版权响应结果
            if (success && info != null) {
                currentInfo.setCopyrightVdnInfo(info);
                if (mLiveVdnInfo != null && currentInfo.getFlag() == Const.LIVE) {
                    //设置到实体中去
                    mLiveVdnInfo.setmCopyrightBean(info.getmCopyrightBean());
                }
                // Playable when an audio-only channel has audio rights or a video channel has
                // video rights; then the next poll is scheduled and no status is added.
                if ((currentInfo.isAudioTv() && info.isAudio())
                        || (!currentInfo.isAudioTv() && info.isVideo())) {
                    //可播放
                    LogUtils.i("Polling", "直播(时移)到下一个节目，执行版权响应成功有版权。继续轮询");
                    sendPollingProgramAndCopyrightDelayedHandler();
                    return;
                }
                // Rights exist but not for this channel's medium, so the shared tail adds a status
                // and notifies; this path does not schedule another poll itself.
                status = StatusVideoInfo.LIVE_TIMESHIFT_POLLING_NO_COPYRIGHT;
            } else {
                //请求出错 或者 无版权响应结果
                VideoErrorInfo errorInfo = null;
                // A null info means the request failed, so both the audio and video flags on the
                // VDN info are cleared.
                if (info == null) {
                    //请求出错
                    errorInfo = VideoErrorInfoHelper.getTimeShiftBackCopyrightErrorCodeF(1009, answer);
                    if (mLiveVdnInfo != null) {
                        mLiveVdnInfo.setVideo(false);
                        mLiveVdnInfo.setAudio(false);
                    }
                } else {//无版权响应结果
                    //设置到实体中去
                    if (mLiveVdnInfo != null) {
                        mLiveVdnInfo.setmCopyrightBean(info.getmCopyrightBean());
                    }
                    // A response without rights still yields an error built from the returned info
                    // rather than from the HTTP answer.
                    errorInfo = VideoErrorInfoHelper.getTimeShiftCopyrightErrorCodeS(1009, info);
                }
                LogUtils.i("Model", "直播(时移)到下一个节目，执行版权响应错误信息：" + errorInfo.toString());
                currentInfo.setTimeShiftBackCopyrightErrorInfo(errorInfo);
                //无版权信息
                currentInfo.setCopyrightVdnInfo(info);
                status = StatusVideoInfo.LIVE_TIMESHIFT_POLLING_FAILURE;
            }

            // Both failure paths and the no-medium path end here; the callback reads the new
            // status during analysis.
            currentInfo.addStatus(status);
            CallBack().onAnalyzeTargetVideoSync();
        }
    };

    BaseLiveVideoPresenter(ICBoxVideoPresenter.CallBack callback) {
        super(callback);
    }

    /**
     * 检查是否无Epg
     */
    private boolean checkWithNoEpg(long currentPosition, LiveVideoInfo currentVideoInfo) {
        //epg空 或者 为epg列表中找不到节目
        boolean isEpgNull = currentVideoInfo.getTimeShiftEpg() == null;
        boolean isBadProgram = false;
        if (!isEpgNull) {
            // A non-null EPG can still have no program covering the position, which counts the
            // same as no EPG.
            isBadProgram = currentVideoInfo.getTimeShiftEpg().getEpgProgram(currentPosition) == null;
        }

        LogUtils.i("Polling", "epg列表：" + isEpgNull + "  当前节目：" + isBadProgram);

        // Becomes true only when the position has reached the deadline while the EPG or program is
        // missing.
        boolean hadAwakenPolling = false;
        // The first call, or a position more than one interval before the deadline, sets the
        // deadline even when an EPG exists, so the no-EPG check can first fire one full interval
        // later. For example, a position of 12:00:00 gives 12:10:00, and a trigger at 12:10:00
        // moves it to 12:20:00.
        if (nextCheckTime == 0L || nextCheckTime - currentPosition > checkInterval) {
            nextCheckTime = currentPosition + checkInterval;
            hadAwakenPolling = false;
            LogUtils.i("Polling",
                    "EPG or Program为空 nextTime默认0 "
                            + "下一次检查时间：" + TimeUtils.getDateFormat(nextCheckTime, "yyyyMMdd HH:mm:ss"));
        }

        if (isEpgNull || isBadProgram) {
            //epg为空 或者 找不到当前节目
            if (currentPosition >= nextCheckTime) {
                // nextCheckTime is set 10 minutes after the current position on each trigger, so
                // a far jump ahead triggers only once.
                hadAwakenPolling = true;
                nextCheckTime = currentPosition + checkInterval; //再加10分钟
                LogUtils.i("Polling",
                        "EPG or Program为空 条件满足 执行检测逻辑 更新下一次检测时间:"
                                + TimeUtils.getDateFormat(nextCheckTime, "yyyyMMdd HH:mm:ss"));
            } else {
                //未到时间
                hadAwakenPolling = false;
            }
        }

        // Only a finished EPG request, succeeded or failed, lets the check pass, so nothing fires
        // while the EPG is still loading.
        boolean isDone = false;
        if (currentVideoInfo.isStatus(StatusVideoInfo.TIMESHIFT_EPG_SUCCEED)
                || currentVideoInfo.isStatus(StatusVideoInfo.TIMESHIFT_EPG_FAILURE)) {
            isDone = true;
        }

        // The deadline still moves on a trigger while isDone is false, so that trigger is used up
        // without a request. For example, with no EPG, a call at 12:00 sets 12:10 and returns
        // false, and a call at 12:10 after an EPG failure returns true and sets 12:20.
        LogUtils.i("Polling", "epg请求是否执行完成 ：" + isDone);

        //请求完成才能进入下一步逻辑
        return (isEpgNull || isBadProgram)
                && hadAwakenPolling && isDone;
    }


    /**
     * 获取限时信息
     */
    public void getLimitTimes(String channelId) {
        // Each call sends a new request, and both the polling and EPG paths call it.
        EpgModel().getLimitTimes(channelId, new IEpgModel.OnGetLimitTimeListener() {
            @Override
            public void onGetLimitTimes(boolean statusBoolean, SmallEpgBean smallEpgBean) {
                // The result goes to whichever live info is current when the response arrives;
                // there is no stamp check here.
                if (statusBoolean && getCurrentVideoInfo() != null && getCurrentVideoInfo() instanceof LiveVideoInfo) {
                    LiveVideoInfo liveVideoInfo = getCurrentVideoInfo();
                    if (liveVideoInfo != null) {
                        liveVideoInfo.setSmallEpgBean(smallEpgBean);
                    }
                }
            }
        });
    }

    /**
     * 获取直播默认码率
     */
    public List<PlayMode> getLiveDefaultDefinition(ArrayMap<Definition, BitrateBean> mapMediaUrl, boolean isReplay) {
        // Non-live media gets an empty list rather than a fallback mode.
        if (!(getCurrentVideoInfo() instanceof LiveVideoInfo)) {
            return new ArrayList<>();
        }
        LiveVideoInfo currentVideoInfo = getCurrentVideoInfo();

        if (!(currentVideoInfo.getParam() instanceof LiveParam)) {
            return new ArrayList<>();
        }
        // Both maps are keyed by definition name: the first gives a display title, the second a
        // URL parameter fragment for that bitrate.
        Map<String, String> lsBitrateInfo = currentVideoInfo.getLSBitrateInfo();
        Map<String, String> lsCdnBitrateInfo = currentVideoInfo.getLSCdnBitrateInfo();
        LogUtils.i("Model", "definitions=" + mapMediaUrl.size());

        LiveVdnInfo mLiveVdnInfo = currentVideoInfo.getLiveVdnInfo();
        String url = "";
        LiveParam param = currentVideoInfo.getParam();
        //根据类型接不同的码率url
        if (mLiveVdnInfo != null) {
            // The base URL comes from Hls4 for replay and Hls1 for live, read from the new or old
            // VDN fields. It stays empty when there is no VDN info.
            boolean useNewVdn = CNPlayer.INSTANCE.getUseNewVdn();
            if (isReplay) {
                if (useNewVdn) {
                    url = mLiveVdnInfo.getNewHls4Url();
                } else {
                    url = mLiveVdnInfo.getHls_url() != null ? mLiveVdnInfo.getHls_url().getHls4() : "";
                }
                LogUtils.i("Model", "回看码率Hls4 " + url);
            } else {
                if (useNewVdn) {
                    url = mLiveVdnInfo.getNewHlsUrl1();
                } else {
                    url = mLiveVdnInfo.getHls_url() != null ? mLiveVdnInfo.getHls_url().getHls1() : "";
                }
                LogUtils.i("Model", "直播码率Hls " + url);
            }
            //drm需要带上密钥信息 其余去掉contentid参数
            if (!TextUtils.isEmpty(url) && !CallBack().isDrm() && url.contains("?contentid")) {
                // Non-DRM URLs lose everything from "?contentid" on. For example,
                // "a.m3u8?contentid=x&b=1" becomes "a.m3u8".
                url = url.substring(0, url.indexOf("?contentid"));
            }
        }


        List<PlayMode> playModes = new ArrayList<>();
        for (Map.Entry<Definition, BitrateBean> entry : mapMediaUrl.entrySet()) {
            Definition definition = entry.getKey();
            BitrateBean bitrateBean = entry.getValue();
            // Audio, missing bitrate beans and missing bitrate maps produce no mode.
            if (definition == Definition.AUDIO ||
                    bitrateBean == null ||
                    lsBitrateInfo == null ||
                    lsCdnBitrateInfo == null) {
                LogUtils.i("Model", "definitions=" + mapMediaUrl.size());
                continue;
            }
            //mode配置的中文
            String definitionName = definition.getName();
            String tempDefinition = lsBitrateInfo.get(definitionName);
            String playUrl = "";
            int bandWidth = 0;
            LogUtils.i("Model", "definitionName" + definitionName);
            //不同码率所需url
            if (definition == Definition.AD) {
                //判断是否配置了区间值
                if (param == null ||
                        TextUtils.isEmpty(param.getAdBitrateRange())) {
                    // With no configured range, the AD mode plays the base URL unchanged.
                    playUrl = url;
                } else {
                    //url带b参数的话 替换
                    if (url.contains("b=")) {
                        playUrl = StringUtils.replaceUrlParams(url, "b", param.getAdBitrateRange());
                    } else {
                        //用url带参数的方式
                        String adBitrateRange = param.getAdBitrateRange();
                        if (adBitrateRange.contains("b=")) {
                            // The separator is "&" when the URL already has a query, else "?". For
                            // example, "a.m3u8" with range "100-800" gives "a.m3u8?b=100-800" in
                            // the next branch.
                            playUrl = url + (url.indexOf("?") > 0 ? "&" : "?") + adBitrateRange;
                        } else {
                            playUrl = url + (url.indexOf("?") > 0 ? "&" : "?") + "b=" + adBitrateRange;
                        }
                    }
                }
            } else if (definition == Definition.PD) {
                // PD entries never become modes.
                continue;
            } else {
                // An empty or missing fragment leaves playUrl empty, so no mode is built for this
                // definition.
                playUrl = lsCdnBitrateInfo.get(definitionName);
                if (!TextUtils.isEmpty(playUrl)) {
                    if (url.contains("b=") && playUrl.contains("b=")) {
                        // When both the base URL and the fragment carry b=, the fragment goes to
                        // replaceUrlParams instead of being appended, which avoids a second b
                        // parameter.
                        playUrl = StringUtils.replaceUrlParams(url, "b", playUrl);
                    } else {
                        playUrl = url + (url.indexOf("?") > 0 ? "&" : "?") + playUrl;
                    }
                }
                // Only non-AD definitions get a bandwidth; AD keeps 0.
                bandWidth = bitrateBean.getBitrateEnd();
            }
            //中文展示
            if (!TextUtils.isEmpty(tempDefinition)) {
                definitionName = tempDefinition;
            }
            //拼接上创建Mode 没有则不要
            if (!TextUtils.isEmpty(playUrl)) {
                //回看固定拼接
                if (isReplay) {
                    // Replay URLs always carry begintimeabs with the info's begin time in
                    // milliseconds.
                    playUrl += (playUrl.indexOf("?") > 0 ? "&" : "?") + "begintimeabs=" + currentVideoInfo.getBeginTimeMillis();
                }

                // The mode is created with 3 and the definition, then marked live with the P2P
                // flag from the info.
                PlayMode mode = new PlayMode(3, definition);
                mode.setLive(true);
                mode.setUseP2P(currentVideoInfo.isTencentP2P());
                mode.setPlayUrl(playUrl);
                mode.setTitle(definitionName);
                mode.setBandWidth(bandWidth);
                playModes.add(mode);
            }
        }

        // When no mode could be built, a single AD mode wraps the base URL, titled from the "AD"
        // entry or "自动". The URL is empty when there was no VDN info.
        if (playModes.size() == 0) {
            String title = lsBitrateInfo != null ? lsBitrateInfo.get("AD") : "";
            title = TextUtils.isEmpty(title) ? "自动" : title;

            //配置了区间值则替换b参数
            if (!TextUtils.isEmpty(param.getAdBitrateRange())) {
                url = StringUtils.replaceUrlParams(url, "b", param.getAdBitrateRange());
            }

            //再由url - 》PlayModel
            PlayMode mode = new PlayMode(3, Definition.AD);
            mode.setLive(true);
            mode.setUseP2P(currentVideoInfo.isTencentP2P());
            mode.setPlayUrl(url);
            mode.setTitle(title);
            mode.setBandWidth(0);

            //完成构建
            playModes.add(mode);
        }

        //排序
        Collections.sort(playModes, new SortPlayModeOrder());
        return playModes;
    }


    @Override
    protected void pollingLiveTimeShiftProgramAndCopyright() {
        if (invalidStamp()) {
            return;
        }
        if (isStopPolling) {
            return;
        }
        //不是直播的话退出
        if (!(getCurrentVideoInfo() instanceof LiveVideoInfo)) {
            return;
        }
        LiveVideoInfo currentVideoInfo = getCurrentVideoInfo();
        // The position is in milliseconds, and updateCurrentProgram returns true when it enters a
        // new EPG program.
        long currentPosition = CallBack().getLiveTimeShiftCurrentPosition();
        boolean isSucceeded = currentVideoInfo.updateCurrentProgram(currentPosition);  //匹配当前节目单
        //匹配到新节目 或者 在限定时间内 或者 无EPG检查条件满足 则请求版权
        if (isSucceeded || currentVideoInfo.inLimitTime(currentPosition) || checkWithNoEpg(currentPosition, currentVideoInfo)) {
            getLimitTimes(currentVideoInfo.getChannelId()); //每次都请求一次限时信息
            LogUtils.i("Polling", ">>" + TimeUtils.getDateFormat(currentPosition, "yyyyMMdd HH:mm:ss") + "直播(时移)到下一个节目，执行版权请求...");

            // Both models get the same arguments: the config-prefixed channel id, the position in
            // seconds, and whether the flag is live. The outcome arrives in listener, which
            // decides whether polling continues.
            boolean useNewVdn = CNPlayer.INSTANCE.getUseNewVdn();
            if (useNewVdn) {
                TimeShiftBackModelNew().getTimeShiftBackCopyrightVdnInfo(
                        currentVideoInfo.getChannelIdConfig() + currentVideoInfo.getChannelId(),
                        TimeUtils.getTimeSecond(currentPosition),
                        currentVideoInfo.getFlag() == Const.LIVE,
                        listener);
            } else {
                TimeShiftBackModel().getTimeShiftBackCopyrightVdnInfo(
                        currentVideoInfo.getChannelIdConfig() + currentVideoInfo.getChannelId(),
                        TimeUtils.getTimeSecond(currentPosition),
                        currentVideoInfo.getFlag() == Const.LIVE,
                        listener);
            }
        } else {
            //无任何处理 等待下一次轮询
            sendPollingProgramAndCopyrightDelayedHandler();
        }
    }

    @Override
    public void startPollingLiveTimeShiftProgramAndCopyright() {
        // The flag is cleared even when program polling is disabled, so a later enabled poll is
        // not blocked. getCurrentVideoInfo must be non-null here.
        isStopPolling = false;
        if (getCurrentVideoInfo().isEnableProgramPolling()) {
            pollingLiveTimeShiftProgramAndCopyright();
        }
    }

    @Override
    public void stopPollingLiveTimeShiftProgramAndCopyright() {
        // The flag is set whatever the polling setting is, but the delayed handler is cancelled
        // only when polling is enabled.
        isStopPolling = true;
        if (getCurrentVideoInfo().isEnableProgramPolling()) {
            stopPollingProgramAndCopyrightDelayedHandler();
        }
    }

    /**
     * 执行epg请求
     */
    public void isEffectiveTimeShiftEpg(LiveVideoInfo currentVideoInfo) {
        // When program polling is disabled, no EPG or limit-time request is sent and no status is
        // added.
        if (currentVideoInfo.isEnableProgramPolling()) {
            //EPG 正在请求状态
            currentVideoInfo.addStatus(StatusVideoInfo.TIMESHIFT_EPGING);
            CallBack().onAnalyzeTargetVideoSync();
            EpgModel().getTimeShiftEpgList(currentVideoInfo.getChannelId(), BaseLiveVideoPresenter.this);
            getLimitTimes(currentVideoInfo.getChannelId()); //每次都请求一次限时信息
        }
    }

    /**
     * epg节目列表请求结果
     */
    @Override
    public void onGetTimeShiftEpgListFinish(boolean status, URLAnswer answer, TimeShiftEpg epg) {
        if (invalidStamp()) {
            return;
        }
        if (getCurrentVideoInfo() instanceof LiveVideoInfo) {
            LiveVideoInfo currentInfo = getCurrentVideoInfo();
            if (status) {
                currentInfo.setTimeShiftEpg(epg);
                currentInfo.addStatus(StatusVideoInfo.TIMESHIFT_EPG_SUCCEED);
            } else {
                // A failure clears any earlier EPG, so checkWithNoEpg then treats the channel as
                // having no EPG.
                currentInfo.setTimeShiftEpg(null);
                currentInfo.addStatus(StatusVideoInfo.TIMESHIFT_EPG_FAILURE);
            }
        }
        // The callback is notified even when the current info is not live and nothing was stored.
        CallBack().onAnalyzeTargetVideoSync();
    }

}
