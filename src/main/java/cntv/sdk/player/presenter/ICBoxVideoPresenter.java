package cntv.sdk.player.presenter;

import cntv.sdk.player.Info.CNVideoInfo;

/**
 * 视频解析P层
 */
public interface ICBoxVideoPresenter {

    void release();

    void analyzeTargetVideo();

    void startPollingLiveTimeShiftProgramAndCopyright();

    void stopPollingLiveTimeShiftProgramAndCopyright();

    void updateStamp();

    /**
     * The presenter's owner supplies video info, state, DRM flag and time-shift position, and
     * receives analysis results and errors.
     */
    interface CallBack {

        void onAnalyzeTargetVideoSuccess();

        void onAnalyzeTargetVideoError();

        void onAnalyzeTargetVideoSync();

        CNVideoInfo getCurrentVideoInfo();

        int getCurrentVideoState();

        long getLiveTimeShiftCurrentPosition();

        boolean isDrm();

        void onVdnJsonError(String url, Exception e, String msg);

        void onLiveNewVdnError(String errorUrl, String code, String msg);


    }
}
