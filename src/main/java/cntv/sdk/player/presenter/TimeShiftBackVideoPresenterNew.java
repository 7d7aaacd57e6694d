package cntv.sdk.player.presenter;

import cntv.sdk.player.Info.Const;
import cntv.sdk.player.Info.StatusVideoInfo;
import android.text.TextUtils;

import cntv.sdk.player.Info.LiveVideoInfo;
import cntv.sdk.player.Info.VideoErrorInfo;
import cntv.sdk.player.Info.VideoErrorInfoHelper;
import cntv.sdk.player.authenticate.UrlConfig;
import cntv.sdk.player.bean.LiveVdnInfo;
import cntv.sdk.player.bean.TimeShiftBackCopyrightVdnInfo;
import cntv.sdk.player.bean.TimeShiftEpg;
import cntv.sdk.player.config.CNPlayer;
import cntv.sdk.player.http.URLAnswer;
import cntv.sdk.player.model.interfaces.ILiveModelNew;
import cntv.sdk.player.model.interfaces.ITimeShiftBackModel;
import cntv.sdk.player.tool.LogUtils;

/**
 * Implements both model listener interfaces so that each request can pass this presenter as its
 * callback.
 */
public class TimeShiftBackVideoPresenterNew extends BaseLiveVideoPresenter implements ITimeShiftBackModel.GetTimeShiftBackCopyrightVdnInfoListener, ILiveModelNew.GetLiveVdnInfoNewListener {
    /**
     * Fixed once at construction from the video info's flag, so changing the flag afterwards does
     * not switch this presenter between the look-back and time-shift flows.
     */
    private final boolean isBack;

    public TimeShiftBackVideoPresenterNew(ICBoxVideoPresenter.CallBack callBack) {
        super(callBack);
        // flag 104 marks look-back playback, anything else is time shift
        isBack = getCurrentVideoInfo().getFlag() == Const.BACK;
    }

    private void requestTimeShift() {
        if (!(getCurrentVideoInfo() instanceof LiveVideoInfo)) {
            return;
        }
        final LiveVideoInfo currentVideoInfo = getCurrentVideoInfo();
        currentVideoInfo.addStatus(isBack ? StatusVideoInfo.BACK_COPYRIGHTING : StatusVideoInfo.TIMESHIFT_COPYRIGHTING);
        CallBack().onAnalyzeTargetVideoSync();
        long seconds = currentVideoInfo.getBeginTimeSecond();
        getLimitTimes(currentVideoInfo.getChannelId());
        TimeShiftBackModelNew().getTimeShiftBackCopyrightVdnInfo(currentVideoInfo.getChannelIdConfig() + currentVideoInfo.getChannelId(), seconds, false, this);

    }

    @Override
    public void analyzeTargetVideo() {
        if (!(getCurrentVideoInfo() instanceof LiveVideoInfo)) {
            return;
        }
        final LiveVideoInfo currentVideoInfo = getCurrentVideoInfo();
        CNPlayer cnPlayer = CNPlayer.INSTANCE;
        boolean useNewVdn = cnPlayer.getUseNewVdn();
        String newLiveVdnUrl;
        UrlConfig urlData = cnPlayer.getUrlData();
        if (useNewVdn) {
            newLiveVdnUrl = urlData.getNewLiveVdnUrl();
        } else {
            newLiveVdnUrl = urlData.getLiveVdnUrl();
        }
        // The tracker URL is set before super.analyzeTargetVideo() runs, built from the new or the
        // old live VDN endpoint depending on CNPlayer's getUseNewVdn switch.
        currentVideoInfo.setvUrlTracker001(build920001VdnUrl(true, newLiveVdnUrl, currentVideoInfo.getChannelId()));
        super.analyzeTargetVideo();
        if (currentVideoInfo.isStatus(StatusVideoInfo.LIVE_VDN_SUCCEED) && currentVideoInfo.getLiveVdnInfo() != null) {
            if (TextUtils.isEmpty(currentVideoInfo.getLiveVdnHls4())) {
                currentVideoInfo.setTimeShiftBackNoHls4ErrorInfo(
                        VideoErrorInfoHelper.getTimeShiftBackNoHls4ErrorCode(isBack ? 1004 : 1006)
                );
                currentVideoInfo.addStatus(isBack ? StatusVideoInfo.BACK_NO_HLS4_FAILURE : StatusVideoInfo.TIMESHIFT_NO_HLS4_FAILURE);
                CallBack().onAnalyzeTargetVideoError();
            } else {
                currentVideoInfo.addStatus(StatusVideoInfo.LIVE_VDN_SUCCEED);
                CallBack().onAnalyzeTargetVideoSync();
                requestTimeShift();
            }

        } else {
            // Time shift makes no live VDN request here; it goes through isEffectiveTimeShiftEpg,
            // and onGetTimeShiftEpgListFinish below is where this class sends the request.
            // Look-back requests live VDN at once.
            if (!isBack) {
                isEffectiveTimeShiftEpg(currentVideoInfo);
            } else {
                currentVideoInfo.addStatus(StatusVideoInfo.LIVE_VDNING);
                CallBack().onAnalyzeTargetVideoSync();
                LiveModelNew().getLiveVdnInfo(true, currentVideoInfo, this);
            }
        }
    }

    @Override
    public void onGetLiveVdnInfoFinish(boolean isSuccess, URLAnswer urlAnswer, LiveVdnInfo liveVdnInfo) {
        // Both guards run before anything is written, so a callback they reject leaves the video
        // info untouched.
        if (invalidStamp()) return;
        if (!(getCurrentVideoInfo() instanceof LiveVideoInfo)) {
            return;
        }
        final LiveVideoInfo currentVideoInfo = getCurrentVideoInfo();
        // Recorded even on failure so the error info can be read together with the URL that was
        // called; the default-VDN error branch below replaces it.
        currentVideoInfo.setLiveVdnCallUrl(urlAnswer.getUrl().toString());
        if (isSuccess && liveVdnInfo != null) {
            currentVideoInfo.setLiveVdnInfo(liveVdnInfo);
            currentVideoInfo.addStatus(StatusVideoInfo.LIVE_VDN_SUCCEED);
            CallBack().onAnalyzeTargetVideoSync();
            if (!TextUtils.isEmpty(currentVideoInfo.getLiveVdnHls4())) {
                if (CNPlayer.INSTANCE.getEnableTimeShiftBitrate()) {
                    currentVideoInfo.setTimeShiftModeList(getLiveDefaultDefinition(currentVideoInfo.getDefinitions(), true));
                    if (currentVideoInfo.getTimeShiftModeList() != null) {
                        currentVideoInfo.setPlayModeList(currentVideoInfo.getTimeShiftModeList());
                    }
                }
                requestTimeShift();
            } else {
                currentVideoInfo.setTimeShiftBackNoHls4ErrorInfo(
                        VideoErrorInfoHelper.getTimeShiftBackNoHls4ErrorCode(isBack ? 1004 : 1006)
                );
                currentVideoInfo.addStatus(isBack ? StatusVideoInfo.BACK_NO_HLS4_FAILURE : StatusVideoInfo.TIMESHIFT_NO_HLS4_FAILURE);
                CallBack().onAnalyzeTargetVideoError();
            }
        } else {
            VideoErrorInfo videoErrorInfo;
            // Error source: with no response body the error is built from the HTTP answer;
            // otherwise it is built from the response, with a separate default-VDN variant.
            if (liveVdnInfo == null) {
                videoErrorInfo = VideoErrorInfoHelper.getVDNErrorCodeF(1001, urlAnswer);

            } else if (liveVdnInfo.isDefVdnError()) {
                videoErrorInfo = VideoErrorInfoHelper.getDefLiveVDNErrorCodeS(1001);
                currentVideoInfo.setLiveVdnCallUrl(CNPlayer.INSTANCE.getUrlData().getNewLiveDefaultVdnUrl());
            } else {
                videoErrorInfo = VideoErrorInfoHelper.getLiveVDNErrorCodeS(1001, liveVdnInfo);
            }
            currentVideoInfo.setLiveVdnErrorInfo(videoErrorInfo);
            LogUtils.i("Model", "直播VDN响应错误信息：" + videoErrorInfo.toString());

            // Stored even when null, which overwrites any earlier live VDN answer on the video
            // info.
            currentVideoInfo.setLiveVdnInfo(liveVdnInfo);
            currentVideoInfo.addStatus(StatusVideoInfo.LIVE_VDN_FAILURE);
            CallBack().onAnalyzeTargetVideoError();

        }
    }


    @Override
    public void onGetTimeShiftBackCopyrightVdnInfoFinish(boolean isSuccess, URLAnswer urlAnswer, TimeShiftBackCopyrightVdnInfo timeShiftBackCopyrightVdnInfo) {
        if (invalidStamp()) return;
        if (!(getCurrentVideoInfo() instanceof LiveVideoInfo)) {
            return;
        }
        final LiveVideoInfo currentVideoInfo = getCurrentVideoInfo();
        currentVideoInfo.setCopyrightVdnCallUrl(urlAnswer.getUrl().toString());
        if (isSuccess && timeShiftBackCopyrightVdnInfo != null) {
            if (CNPlayer.INSTANCE.getEnableTimeShiftBitrate()) {//时移或者回看版权请求优先使用缓存码率
                if (currentVideoInfo.getTimeShiftModeList() != null) {
                    currentVideoInfo.setPlayModeList(currentVideoInfo.getTimeShiftModeList());
                }
            }
            currentVideoInfo.setCopyrightVdnInfo(timeShiftBackCopyrightVdnInfo);
            currentVideoInfo.addStatus(isBack ? StatusVideoInfo.BACK_COPYRIGHT_SUCCEED : StatusVideoInfo.TIMESHIFT_COPYRIGHT_SUCCEED);
            CallBack().onAnalyzeTargetVideoSync();
            // With a current program set, the decision comes from the video info's
            // isHasTimeShiftBackCopyright; without one it comes from the response's isVideo flag.
            // For example, a null program and isVideo() false leads to the NO_COPYRIGHT status and
            // then the error callback.
            if (currentVideoInfo.getCurrentProgram() != null ? (currentVideoInfo.isHasTimeShiftBackCopyright()) : (timeShiftBackCopyrightVdnInfo.isVideo())) {
                currentVideoInfo.addStatus(isBack ? StatusVideoInfo.BACK_COMPLETE : StatusVideoInfo.TIMESHIFT_COMPLETE);
                CallBack().onAnalyzeTargetVideoSync();
                CallBack().onAnalyzeTargetVideoSuccess();
                return;
            } else {
                currentVideoInfo.addStatus(isBack ? StatusVideoInfo.BACK_NO_COPYRIGHT : StatusVideoInfo.TIMESHIFT_NO_COPYRIGHT);
                CallBack().onAnalyzeTargetVideoSync();
            }
        } else {
            VideoErrorInfo timeShiftBackCopyrightErrorInfo;
            if (timeShiftBackCopyrightVdnInfo == null) {
                // A null response gets an error built from the HTTP answer; a non-null one gets a
                // back- or time-shift-specific error built from the response fields.
                timeShiftBackCopyrightErrorInfo = VideoErrorInfoHelper.getTimeShiftBackCopyrightErrorCodeF(isBack ? 1005 : 1007, urlAnswer);
            } else {
                if (isBack) {
                    timeShiftBackCopyrightErrorInfo = VideoErrorInfoHelper.getBackCopyrightErrorCodeS(1005, timeShiftBackCopyrightVdnInfo);
                } else {
                    timeShiftBackCopyrightErrorInfo = VideoErrorInfoHelper.getTimeShiftCopyrightErrorCodeS(1007, timeShiftBackCopyrightVdnInfo);
                }
            }
            currentVideoInfo.setTimeShiftBackCopyrightErrorInfo(timeShiftBackCopyrightErrorInfo);
            LogUtils.i("Model", "时移回看版权响应错误信息：" + timeShiftBackCopyrightErrorInfo.toString());

            currentVideoInfo.setCopyrightVdnInfo(timeShiftBackCopyrightVdnInfo);
            currentVideoInfo.addStatus(isBack ? StatusVideoInfo.BACK_COPYRIGHT_FAILURE : StatusVideoInfo.TIMESHIFT_COPYRIGHT_FAILURE);
        }
        CallBack().onAnalyzeTargetVideoError();
    }

    @Override
    public void onGetTimeShiftEpgListFinish(boolean isSuccess, URLAnswer urlAnswer, TimeShiftEpg timeShiftEpg) {
        // The base handling runs before the stamp check. After that, the live VDN request is sent
        // whatever isSuccess was, so an EPG failure does not stop the flow.
        super.onGetTimeShiftEpgListFinish(isSuccess, urlAnswer, timeShiftEpg);
        if (invalidStamp()) return;
        if (!(getCurrentVideoInfo() instanceof LiveVideoInfo)) {
            return;
        }
        final LiveVideoInfo currentVideoInfo = getCurrentVideoInfo();
        currentVideoInfo.addStatus(StatusVideoInfo.LIVE_VDNING);
        CallBack().onAnalyzeTargetVideoSync();
        LiveModelNew().getLiveVdnInfo(true, currentVideoInfo, this);
    }

    @Override
    public void onLiveNewVdnError(String errorCode, String errorMessage, String url) {
        CallBack().onLiveNewVdnError(errorCode, errorMessage, url);
    }

    @Override
    public void onLiveVdnJsonError(String errorMessage, Exception ex, String json) {
        // The JSON error is forwarded under the callback's onVdnJsonError name, unchanged.
        CallBack().onVdnJsonError(errorMessage, ex, json);
    }
}
