/*
 * Runs the base live analysis, then marks live video info complete and reports success.
 */
package cntv.sdk.player.presenter;

import cntv.sdk.player.Info.StatusVideoInfo;
import cntv.sdk.player.Info.LiveVideoInfo;

/**
 * 直播地址处理
 */
public class LiveUrlVideoPresenter extends BaseLiveVideoPresenter {
    public LiveUrlVideoPresenter(ICBoxVideoPresenter.CallBack mCallBack) {
        super(mCallBack);
    }

    @Override
    public void analyzeTargetVideo() {
        super.analyzeTargetVideo();
        // instanceof is false for null or non-live info, so no status is added and no success is
        // reported.
        if (!(getCurrentVideoInfo() instanceof LiveVideoInfo)) return;
        getCurrentVideoInfo().addStatus(StatusVideoInfo.LIVE_COMPLETE);
        CallBack().onAnalyzeTargetVideoSuccess();
    }
}
