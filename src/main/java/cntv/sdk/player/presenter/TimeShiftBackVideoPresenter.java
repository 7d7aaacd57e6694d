package cntv.sdk.player.presenter;

import cntv.sdk.player.Info.Const;
import cntv.sdk.player.Info.StatusVideoInfo;
import android.text.TextUtils;

import cntv.sdk.player.Info.LiveVideoInfo;
import cntv.sdk.player.Info.VideoErrorInfo;
import cntv.sdk.player.Info.VideoErrorInfoHelper;
import cntv.sdk.player.bean.LiveVdnInfo;
import cntv.sdk.player.bean.TimeShiftBackCopyrightVdnInfo;
import cntv.sdk.player.bean.TimeShiftEpg;
import cntv.sdk.player.config.CNPlayer;
import cntv.sdk.player.http.URLAnswer;
import cntv.sdk.player.model.interfaces.ILiveModel;
import cntv.sdk.player.model.interfaces.ITimeShiftBackModel;
import cntv.sdk.player.tool.LogUtils;

/**
 * 时移/回看视频解析：先请求直播VDN，再请求时移回看版权
 */
public class TimeShiftBackVideoPresenter extends BaseLiveVideoPresenter implements ITimeShiftBackModel.GetTimeShiftBackCopyrightVdnInfoListener, ILiveModel.GetLiveVdnInfoListener {
    //flag为104时是回看，否则是时移
    private final boolean isBack ;
    public TimeShiftBackVideoPresenter(CallBack callBack) {
        super(callBack);
        // The mode is read once from the flag at construction, so later flag changes on the video
        // info do not switch between back and time-shift.
        isBack=getCurrentVideoInfo().getFlag()==Const.BACK;
    }
    private void requestTimeShift() {
        if(!(getCurrentVideoInfo() instanceof LiveVideoInfo)) return ;
        LiveVideoInfo c= getCurrentVideoInfo();
        c.addStatus(isBack? StatusVideoInfo.BACK_COPYRIGHTING:StatusVideoInfo.TIMESHIFT_COPYRIGHTING);
        CallBack().onAnalyzeTargetVideoSync();

        long beginTime = c.getBeginTimeSecond();
        String channelId = c.getChannelId();
        getLimitTimes(channelId);

        String url=c.getChannelIdConfig()+c.getChannelId();
        TimeShiftBackModel().getTimeShiftBackCopyrightVdnInfo(url,beginTime,false,this);
    }
    @Override
    public void analyzeTargetVideo() {
        if(!(getCurrentVideoInfo() instanceof LiveVideoInfo)) return ;
        LiveVideoInfo c= getCurrentVideoInfo();
        //设置001_url
        c.setvUrlTracker001(build920001VdnUrl(true, CNPlayer.INSTANCE.getUrlData().getLiveVdnUrl(), c.getChannelId()));

        // The base analysis runs before the checks below, so they see any status it set.
        super.analyzeTargetVideo();
        // The network VDN call is skipped only when the success status, the VDN info and an hls4
        // address are all present.
        if (c.isStatus(StatusVideoInfo.LIVE_VDN_SUCCEED)
                && c.getLiveVdnInfo() != null && !TextUtils.isEmpty(c.getLiveVdnHls4())) {
            //已经获取直播VDN
            c.addStatus(StatusVideoInfo.LIVE_VDN_SUCCEED);
            CallBack().onAnalyzeTargetVideoSync();
            requestTimeShift();
        } else if (TextUtils.isEmpty(c.getChannelIdConfig())//channelIdConfig为空
        ) {
            c.addStatus(StatusVideoInfo.LIVE_VDN_FAILURE);
            c.setPlayerErrorInfo(VideoErrorInfoHelper.getCheckParamErrorCode("channelIdConfig为空"));
            CallBack().onAnalyzeTargetVideoError();
        }else if(!isBack){
            isEffectiveTimeShiftEpg(c);
        } else {
            // 回看：直接请求直播VDN
            c.addStatus(StatusVideoInfo.LIVE_VDNING);
            CallBack().onAnalyzeTargetVideoSync();
            LiveModel().getLiveVdnInfo(true, c.getChannelId(), c.getVTokenPos(), c.getVToken(), c.getChannelIdConfig(), c.getFlowFreeIp(), c.getHbss(), this);
        }
    }
    @Override
    public void onGetLiveVdnInfoFinish(boolean ok, URLAnswer urlAnswer, LiveVdnInfo liveVdnInfo) {
        if(invalidStamp()) return ;
        if(!(getCurrentVideoInfo() instanceof LiveVideoInfo)) return ;
        LiveVideoInfo c= getCurrentVideoInfo();
        // The call URL is stored before branching, so it is kept on success and on failure.
        c.setLiveVdnCallUrl(urlAnswer.getUrl().toString());
        if (ok && liveVdnInfo != null) {
            c.setLiveVdnInfo(liveVdnInfo);

            c.addStatus(StatusVideoInfo.LIVE_VDN_SUCCEED);
            CallBack().onAnalyzeTargetVideoSync();
            // An hls4 address is required; without it the chain stops with code 1004 for back or
            // 1006 for time-shift.
            if (!TextUtils.isEmpty(c.getLiveVdnHls4())) {
                //成功
                if( CNPlayer.INSTANCE.getEnableTimeShiftBitrate()){
                    // When time-shift bitrate is enabled, a mode list is built from the channel's
                    // definitions and becomes the play mode list only if it is non-null.
                    c.setTimeShiftModeList(getLiveDefaultDefinition(c.getDefinitions(),true));
                    if(c.getTimeShiftModeList()!=null){
                        c.setPlayModeList(c.getTimeShiftModeList());
                    }
                }
                requestTimeShift();
            } else {
                //没有hls4，说明直播VDN回来的数据不对
                c.setTimeShiftBackNoHls4ErrorInfo(VideoErrorInfoHelper.getTimeShiftBackNoHls4ErrorCode(isBack? 1004:1006));
                //failed
                c.addStatus(isBack? StatusVideoInfo.BACK_NO_HLS4_FAILURE:StatusVideoInfo.TIMESHIFT_NO_HLS4_FAILURE);
                CallBack().onAnalyzeTargetVideoError();
            }
        } else {
            //vdn请求失败
            VideoErrorInfo liveVdnErrorInfo = liveVdnInfo == null ?
                    VideoErrorInfoHelper.getVDNErrorCodeF(1001, urlAnswer) :
                    VideoErrorInfoHelper.getLiveVDNErrorCodeS(1001, liveVdnInfo);
            c.setLiveVdnErrorInfo(liveVdnErrorInfo);
            LogUtils.i("Model", "直播VDN响应错误信息：" + liveVdnErrorInfo.toString());
            // The failing info, possibly null, is still stored.
            c.setLiveVdnInfo(liveVdnInfo);
            //failed
            c.addStatus(StatusVideoInfo.LIVE_VDN_FAILURE);
            CallBack().onAnalyzeTargetVideoError();
        }
    }

    @Override
    public void onGetTimeShiftBackCopyrightVdnInfoFinish(boolean ok, URLAnswer urlAnswer, TimeShiftBackCopyrightVdnInfo copyrightVdnInfo) {
        if(invalidStamp()) return ;
        if(!(getCurrentVideoInfo() instanceof LiveVideoInfo)) return ;
        final LiveVideoInfo c= getCurrentVideoInfo();
        c.setCopyrightVdnCallUrl(urlAnswer.getUrl().toString());
        if (ok && copyrightVdnInfo != null) {
            // The stored time-shift mode list is applied again as the play mode list before
            // completing.
            if(CNPlayer.INSTANCE.getEnableTimeShiftBitrate()&&c.getTimeShiftModeList()!=null) {
                c.setPlayModeList(c.getTimeShiftModeList());
            }
            //正常拿到时移回看版权响应
            c.setCopyrightVdnInfo(copyrightVdnInfo);
            c.addStatus(isBack? StatusVideoInfo.BACK_COPYRIGHT_SUCCEED:StatusVideoInfo.TIMESHIFT_COPYRIGHT_SUCCEED);
            CallBack().onAnalyzeTargetVideoSync();
            if(c.getCurrentProgram()!=null?
                    c.isHasTimeShiftBackCopyright():copyrightVdnInfo.isVideo()
                    ){
                c.addStatus(isBack?  StatusVideoInfo.BACK_COMPLETE:StatusVideoInfo.TIMESHIFT_COMPLETE);
                CallBack().onAnalyzeTargetVideoSync();
                CallBack().onAnalyzeTargetVideoSuccess();
                return;
            }else{
                c.addStatus(isBack?  StatusVideoInfo.BACK_NO_COPYRIGHT:StatusVideoInfo.TIMESHIFT_NO_COPYRIGHT);
                CallBack().onAnalyzeTargetVideoSync();
            }
        } else {
            //版权请求失败
            VideoErrorInfo timeShiftBackCopyrightError = copyrightVdnInfo == null ?
                    VideoErrorInfoHelper.getTimeShiftBackCopyrightErrorCodeF(isBack?  1005: 1007, urlAnswer) :
                    (isBack?VideoErrorInfoHelper.getBackCopyrightErrorCodeS(1005,copyrightVdnInfo ):
                    VideoErrorInfoHelper.getTimeShiftCopyrightErrorCodeS(1007,copyrightVdnInfo ));

            c.setTimeShiftBackCopyrightErrorInfo(timeShiftBackCopyrightError);
            LogUtils.i("Model", "时移回看版权响应错误信息：" + timeShiftBackCopyrightError.toString());
            c.setCopyrightVdnInfo(copyrightVdnInfo);
            c.addStatus(isBack?   StatusVideoInfo.BACK_COPYRIGHT_FAILURE:StatusVideoInfo.TIMESHIFT_COPYRIGHT_FAILURE);
            //failed
        }
        CallBack().onAnalyzeTargetVideoError();
    }

    /**
     * 时移EPG列表返回后请求直播VDN
     * @param epg 时移EPG
     */
    @Override
    public void onGetTimeShiftEpgListFinish(boolean ok, URLAnswer urlAnswer, TimeShiftEpg epg) {
        // The base handling runs before the stamp check, so it also sees stale answers.
        super.onGetTimeShiftEpgListFinish(ok, urlAnswer, epg);
        if(invalidStamp()) return ;
        if(!(getCurrentVideoInfo() instanceof LiveVideoInfo)) return ;
        LiveVideoInfo c= getCurrentVideoInfo();
        // VDN is requested whatever ok says, so a failed EPG request does not stop the chain.
        c.addStatus(StatusVideoInfo.LIVE_VDNING);
        CallBack().onAnalyzeTargetVideoSync();
        LiveModel().getLiveVdnInfo(true, c.getChannelId(), c.getVTokenPos(), c.getVToken(), c.getChannelIdConfig(), c.getFlowFreeIp(), c.getHbss(), this);
    }

    /**
     * 直播VDN请求解析失败
     *
     * @param url               请求地址
     * @param parseException    解析异常信息
     * @param exceptionResponse 异常的json文件
     */
    @Override
    public void onLiveVdnJsonError(String url, Exception parseException, String exceptionResponse) {
        // Parse failures are only forwarded; no status is changed here.
        CallBack().onVdnJsonError(url, parseException, exceptionResponse);
    }
}
