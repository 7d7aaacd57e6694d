package cntv.sdk.player.presenter;

import cntv.sdk.player.Info.StatusVideoInfo;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import cntv.sdk.player.Info.CNVideoInfo;
import cntv.sdk.player.Info.LiveVideoInfo;
import cntv.sdk.player.Info.VideoErrorInfo;
import cntv.sdk.player.Info.VideoErrorInfoHelper;
import cntv.sdk.player.bean.BitrateBean;
import cntv.sdk.player.bean.Definition;
import cntv.sdk.player.bean.LiveDefaultVdnInfo;
import cntv.sdk.player.bean.LiveStrategyNew;
import cntv.sdk.player.bean.LiveVdnInfo;
import cntv.sdk.player.bean.PlayMode;
import cntv.sdk.player.bean.TimeShiftBackCopyrightVdnInfo;
import cntv.sdk.player.config.CNPlayer;
import cntv.sdk.player.config.DefaultLiveStrategy;
import cntv.sdk.player.config.LiveChannelConfigNew;
import cntv.sdk.player.http.URLAnswer;
import cntv.sdk.player.model.CopyrightMange;
import cntv.sdk.player.model.interfaces.ILiveModelNew;
import cntv.sdk.player.model.interfaces.ILiveStrategyModelNew;
import cntv.sdk.player.model.interfaces.ITimeShiftBackModel;
import cntv.sdk.player.param.LiveParam;
import cntv.sdk.player.tool.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveVideoPresenterNew extends BaseLiveVideoPresenter implements ILiveModelNew.GetLiveVdnInfoNewListener,
        ILiveStrategyModelNew.GetLiveStrategyNewListener, ITimeShiftBackModel.GetTimeShiftBackCopyrightVdnInfoListener {

    public LiveVideoPresenterNew(ICBoxVideoPresenter.CallBack callBack) {
        super(callBack);
    }

    private void musicAndAudioCopyRight(LiveVideoInfo currentVideoInfo) {
        if (currentVideoInfo.isHasAudioCopyright()) {
            CallBack().onAnalyzeTargetVideoSuccess();
            currentVideoInfo.addStatus(StatusVideoInfo.LIVE_COMPLETE);
            CallBack().onAnalyzeTargetVideoSync();
        } else {
            currentVideoInfo.addStatus(StatusVideoInfo.LIVE_NO_COPYRIGHT);
            currentVideoInfo.setPlayMode(null);
            CallBack().onAnalyzeTargetVideoError();
        }
    }

    /**
     * Non-live video infos are ignored, so no status is added and no callback fires for them.
     */
    @Override
    public void analyzeTargetVideo() {
        if (!(getCurrentVideoInfo() instanceof LiveVideoInfo)) return;
        LiveVideoInfo currentVideoInfo = (LiveVideoInfo) getCurrentVideoInfo();
        // The tracker URL ends in "channelId=" plus the channel id; the base is the new live VDN
        // URL when getUseNewVdn is set, otherwise the old one.
        currentVideoInfo.setvUrlTracker001(build920001VdnUrl(true,
                !CNPlayer.INSTANCE.getUseNewVdn() ? CNPlayer.INSTANCE.getUrlData().getLiveVdnUrl() : CNPlayer.INSTANCE.getUrlData().getNewLiveVdnUrl(), currentVideoInfo.getChannelId()));
        super.analyzeTargetVideo();
        isEffectiveTimeShiftEpg(currentVideoInfo);
        // No strategy is stored yet, so it is fetched first; onGetLiveStrategyFinish then requests
        // the VDN info itself.
        if (LiveChannelConfigNew.getInstance().getLiveStrategy() == null) {
            //正在获取直播下发策略
            LiveModelNew().getLiveStrategy(this);
        } else {
            if (LiveChannelConfigNew.getInstance().getLiveStrategy() != null && currentVideoInfo.getParam() instanceof LiveParam) {
                LiveParam param = (LiveParam) currentVideoInfo.getParam();
                // Bitrate info is copied into the param before setDefinitions, so the definitions
                // are built from the current strategy.
                param.setLSBitrateInfo(LiveChannelConfigNew.getInstance().getBitrateInfo());
                param.setLSCdnBitrateInfo(LiveChannelConfigNew.getInstance().getCdnBitrateInfo());
                LiveChannelConfigNew.getInstance().setDefinitions(currentVideoInfo);
            }
            if (currentVideoInfo.getLiveVdnInfo() != null && currentVideoInfo.getLiveVdnInfo().getManifest() != null &&
                    currentVideoInfo.getPlayModeList() != null) {
                getLimitTimes(currentVideoInfo.getChannelId());
                TimeShiftBackModelNew().getTimeShiftBackCopyrightVdnInfo(currentVideoInfo.getChannelIdConfig() + currentVideoInfo.getChannelId(), System.currentTimeMillis(), true, this);
            } else {
                currentVideoInfo.addStatus(StatusVideoInfo.LIVE_VDNING);     //等待直播VDN信息中...
                CallBack().onAnalyzeTargetVideoSync();
                //加载直播VDN信息
                LiveModelNew().getLiveVdnInfo(false, currentVideoInfo, this);
            }
        }
    }

    @Override
    public void onGetLiveStrategyFinish(boolean success, URLAnswer answer, LiveStrategyNew liveStrategyNew) {
        // A stale stamp or current video state 3 means this answer belongs to an earlier request,
        // so it is dropped.
        if (invalidStamp()) return;
        CNVideoInfo currentVideoInfo_ = getCurrentVideoInfo();
        // A successful call without a strategy body records error 1015 and a failure status, but
        // the method goes on, so the defaults below may still fill in a strategy and the VDN
        // request still runs.
        if (success && liveStrategyNew == null) {
            currentVideoInfo_.setPlayerErrorInfo(VideoErrorInfoHelper.getVDNErrorCodeF(1015, answer));
            currentVideoInfo_.addStatus(StatusVideoInfo.LIVE_STRATEGY_FAILURE);
            CallBack().onAnalyzeTargetVideoSync();
        }
        if (!(currentVideoInfo_ instanceof LiveVideoInfo)) return;
        LiveVideoInfo currentVideoInfo = (LiveVideoInfo) currentVideoInfo_;
        LiveDefaultVdnInfo.ClientConfigBean clientConfig = DefaultLiveStrategy.INSTANCE.getDefaultVDNStrategy();
        // Defaults are used only if a default client config exists, the static switch is exactly
        // "1", and the strategy is missing or lacks any of its four lists. Example: a strategy
        // with only bitrate_desc null gets all four lists replaced by the defaults.
        boolean defaultVdnLSListReset = clientConfig != null && "1".equals(DefaultLiveStrategy.INSTANCE.getDefauleLiveStaticSwitch())
                && (liveStrategyNew == null || liveStrategyNew.getBitrate_info() == null || liveStrategyNew.getBitrate_desc() == null
                || liveStrategyNew.getCdnbitrate_info() == null || liveStrategyNew.getUserbitrate_info() == null);
        if (defaultVdnLSListReset) {
            // With no strategy at all, an empty one is created so the default lists have a holder.
            if (liveStrategyNew == null) liveStrategyNew = new LiveStrategyNew();
            liveStrategyNew.setBitrate_info(clientConfig.getBitrate_info());
            liveStrategyNew.setBitrate_desc(clientConfig.getBitrate_desc());
            liveStrategyNew.setCdnbitrate_info(clientConfig.getCdnbitrate_info());
            liveStrategyNew.setUserbitrate_info(clientConfig.getUserbitrate_info());
        }
        // The strategy is stored in the shared channel config, so later analyzeTargetVideo calls
        // skip the strategy fetch.
        LiveChannelConfigNew.getInstance().setLiveStrategy(liveStrategyNew);
        currentVideoInfo.addStatus(StatusVideoInfo.LIVE_STRATEGY_SUCCEED);
        CallBack().onAnalyzeTargetVideoSync();
        currentVideoInfo.addStatus(StatusVideoInfo.LIVE_VDNING);
        CallBack().onAnalyzeTargetVideoSync();
        //加载直播VDN信息
        LiveModelNew().getLiveVdnInfo(false, currentVideoInfo, this);
    }

    @Override
    public void onGetLiveVdnInfoFinish(boolean success, URLAnswer answer, LiveVdnInfo liveVdnInfo) {
        if (invalidStamp()) return;
        if (!(getCurrentVideoInfo() instanceof LiveVideoInfo)) return;
        LiveVideoInfo currentVideoInfo = (LiveVideoInfo) getCurrentVideoInfo();
        // The called URL is recorded on success and on failure alike; this reads answer without a
        // null check.
        currentVideoInfo.setLiveVdnCallUrl(answer.getUrl().toString());
        if (success && liveVdnInfo != null) {
            currentVideoInfo.setLiveVdnInfo(liveVdnInfo);
            currentVideoInfo.addStatus(StatusVideoInfo.LIVE_VDN_SUCCEED);
            CallBack().onAnalyzeTargetVideoSync();
            if (currentVideoInfo.getParam() instanceof LiveParam) {
                LiveParam liveParam = (LiveParam) currentVideoInfo.getParam();
                liveParam.setLSBitrateInfo(LiveChannelConfigNew.getInstance().getBitrateInfo());
                liveParam.setLSCdnBitrateInfo(LiveChannelConfigNew.getInstance().getCdnBitrateInfo());
                LiveChannelConfigNew.getInstance().setDefinitions(currentVideoInfo);
            }
            ArrayMap<Definition, BitrateBean> definitions = currentVideoInfo.getDefinitions();

            //直播码率列表
            List modeList = getLiveDefaultDefinition(definitions, false);
            currentVideoInfo.setLiveModeList(modeList);
            //时移码率列表
            if (CNPlayer.INSTANCE.getEnableTimeShiftBitrate()) {
                List timeShiftModelIst = getLiveDefaultDefinition(definitions, true);
                currentVideoInfo.setTimeShiftModeList(timeShiftModelIst);
            }
            // The list is read back from the video info, so playModeList gets whatever
            // setLiveModeList kept.
            modeList = currentVideoInfo.getLiveModeList();

            if (modeList != null)
                currentVideoInfo.setPlayModeList(modeList);
            LogUtils.i("Model", "直播playModeList ");
            LiveVdnInfo.ManifestBean manifest = liveVdnInfo.getManifest();
            List<PlayMode> List = new ArrayList<>();
            // An audio-only mode is offered only when the manifest has a non-empty HLS audio URL
            // and the definitions hold an AUDIO entry; its title comes from that entry's name.
            if (manifest != null && !TextUtils.isEmpty(manifest.getHls_audio()) && definitions.containsKey(Definition.AUDIO)) {
                Definition definition = Definition.AUDIO;
                BitrateBean bitrateBean = definitions.get(definition);
                PlayMode PlayMode = new PlayMode(1, definition);
                PlayMode.setLive(true);
                PlayMode.setUseP2P(currentVideoInfo.isTencentP2P());
                PlayMode.setPlayUrl(manifest.getHls_audio());
                PlayMode.setTitle(bitrateBean.getName());
                List.add(PlayMode);
                currentVideoInfo.setAudioList(List);
            } else if (liveVdnInfo.isAudio()) {
                liveVdnInfo.setAudio(false);
                liveVdnInfo.setAudioTips(CopyrightMange.getInstance().getAudioTips(currentVideoInfo.getChannelId(), true));
            }

            if (currentVideoInfo.isHasVideoCopyright()) {
                LogUtils.i("Model", "码率列表：" + modeList.size());
                if (modeList.size() > 0 || currentVideoInfo.getAudioList().size() > 0) {
                    if (currentVideoInfo.isMusic()) {
                        musicAndAudioCopyRight(currentVideoInfo);
                    } else {
                        CallBack().onAnalyzeTargetVideoSuccess();
                        currentVideoInfo.addStatus(StatusVideoInfo.LIVE_COMPLETE);
                        CallBack().onAnalyzeTargetVideoSync();
                    }
                    return;
                } else {
                    // No playable mode at all: the play mode is cleared and control falls through
                    // to the analysis error at the end.
                    currentVideoInfo.addStatus(StatusVideoInfo.LIVE_NO_COPYRIGHT);
                    currentVideoInfo.setPlayMode(null);
                }
            } else {
                if (currentVideoInfo.isMusic()) {
                    musicAndAudioCopyRight(currentVideoInfo);
                } else {
                    currentVideoInfo.setLiveVdnErrorInfo(VideoErrorInfoHelper.getLiveVDNErrorCodeS(1001, liveVdnInfo));
                    currentVideoInfo.setLiveVdnInfo(liveVdnInfo);
                    LogUtils.i("Model", "直播无版权，返回无版权错误");
                    currentVideoInfo.addStatus(StatusVideoInfo.LIVE_NO_COPYRIGHT);
                    currentVideoInfo.setPlayMode(null);
                    CallBack().onAnalyzeTargetVideoSync();
                }
                // Returns so that no second error callback follows the branches above.
                return;
            }
        } else {
            // Error 1001 is built from the HTTP answer when nothing was parsed, from the
            // default-VDN error when the default VDN failed, or from the VDN body otherwise.
            VideoErrorInfo liveVdnErrorInfo;
            if (liveVdnInfo == null) {
                liveVdnErrorInfo = VideoErrorInfoHelper.getVDNErrorCodeF(1001, answer);
            } else if (liveVdnInfo.isDefVdnError()) {
                liveVdnErrorInfo = VideoErrorInfoHelper.getDefLiveVDNErrorCodeS(1001);
            } else {
                liveVdnErrorInfo = VideoErrorInfoHelper.getLiveVDNErrorCodeS(1001, liveVdnInfo);
                // For a 4010 error, the recorded call URL is switched to the new default live VDN
                // URL.
                if (liveVdnInfo.isIs4010Error()) {
                    currentVideoInfo.setLiveVdnCallUrl(CNPlayer.INSTANCE.getUrlData().getNewLiveDefaultVdnUrl());
                }
            }
            currentVideoInfo.setLiveVdnErrorInfo(liveVdnErrorInfo);
            LogUtils.i("Model", "直播VDN响应错误信息：" + liveVdnErrorInfo.toString());
            currentVideoInfo.setLiveVdnInfo(liveVdnInfo);
            currentVideoInfo.addStatus(StatusVideoInfo.LIVE_VDN_FAILURE);
        }
        CallBack().onAnalyzeTargetVideoError();
    }

    @Override
    public void onGetTimeShiftBackCopyrightVdnInfoFinish(boolean success, URLAnswer answer, TimeShiftBackCopyrightVdnInfo backCopyrightVdnInfo) {
        if (invalidStamp()) return;
        if (!(getCurrentVideoInfo() instanceof LiveVideoInfo)) return;
        LiveVideoInfo currentVideoInfo = (LiveVideoInfo) getCurrentVideoInfo();
        LiveVdnInfo liveVdnInfo = currentVideoInfo.getLiveVdnInfo();
        if (backCopyrightVdnInfo != null && liveVdnInfo != null) {
            if (backCopyrightVdnInfo.getmCopyrightBean() != null) {
                liveVdnInfo.setmCopyrightBean(backCopyrightVdnInfo.getmCopyrightBean());
            }
            if (!TextUtils.isEmpty(backCopyrightVdnInfo.getAck())) {
                liveVdnInfo.setAck(backCopyrightVdnInfo.getAck());
            }
            if (!TextUtils.isEmpty(backCopyrightVdnInfo.getStatus())) {
                liveVdnInfo.setStatus(backCopyrightVdnInfo.getStatus());
            }
            if (!TextUtils.isEmpty(backCopyrightVdnInfo.getPublics())) {
                liveVdnInfo.setPublics(backCopyrightVdnInfo.getPublics());
            }
            if (!TextUtils.isEmpty(backCopyrightVdnInfo.getVideo_protect())) {
                liveVdnInfo.setVideo_protect(backCopyrightVdnInfo.getVideo_protect());
            }
            if (!TextUtils.isEmpty(backCopyrightVdnInfo.getAudio_protect())) {
                liveVdnInfo.setAudio_protect(backCopyrightVdnInfo.getAudio_protect());
            }
        }
        if (success && backCopyrightVdnInfo != null) {
            if (backCopyrightVdnInfo.isVideo()) {
                CallBack().onAnalyzeTargetVideoSuccess();
                currentVideoInfo.addStatus(StatusVideoInfo.LIVE_COMPLETE);
                CallBack().onAnalyzeTargetVideoSync();
                return;
            } else {
                currentVideoInfo.setLiveVdnInfo(liveVdnInfo);
                currentVideoInfo.addStatus(StatusVideoInfo.LIVE_NO_COPYRIGHT);
                currentVideoInfo.setPlayMode(null);
            }
        } else {
            VideoErrorInfo timeShiftBackCopyrightErrorCodeF;
            if (backCopyrightVdnInfo == null) {
                timeShiftBackCopyrightErrorCodeF = VideoErrorInfoHelper.getTimeShiftBackCopyrightErrorCodeF(1007, answer);
            } else {
                // With an answer present, the error is built from its body; with none, from the
                // HTTP answer.
                timeShiftBackCopyrightErrorCodeF = VideoErrorInfoHelper.getTimeShiftCopyrightErrorCodeS(1007, backCopyrightVdnInfo);
            }
            currentVideoInfo.setTimeShiftBackCopyrightErrorInfo(timeShiftBackCopyrightErrorCodeF);
            currentVideoInfo.setCopyrightVdnInfo(backCopyrightVdnInfo);
            LogUtils.i("Model", "时移回看-》直播版权响应错误信息：" + timeShiftBackCopyrightErrorCodeF.toString());
            currentVideoInfo.setLiveVdnErrorInfo(timeShiftBackCopyrightErrorCodeF);
            currentVideoInfo.setLiveVdnInfo(liveVdnInfo);
            currentVideoInfo.addStatus(StatusVideoInfo.TIMESHIFT_COPYRIGHT_FAILURE);
        }
        CallBack().onAnalyzeTargetVideoError();
    }

    @Override
    public void onLiveVdnJsonError(String urlStr, Exception e, String jsonData) {
        // JSON parse errors from the VDN request are passed straight to the callback without
        // touching status.
        CallBack().onVdnJsonError(urlStr, e, jsonData);
    }

    @Override
    public void onLiveNewVdnError(String code, String msg, String urlStr) {
        // Error code and message from the new VDN are forwarded unchanged together with the
        // request URL.
        this.CallBack().onLiveNewVdnError(code, msg, urlStr);
    }

}
