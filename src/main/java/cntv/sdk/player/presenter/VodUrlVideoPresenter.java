/*
 * Completes a video played from a direct URL with no request: after the base analysis it marks the
 * video VOD_COMPLETE and reports success.
 */
package cntv.sdk.player.presenter;

import cntv.sdk.player.Info.StatusVideoInfo;
import cntv.sdk.player.Info.VodVideoInfo;

public class VodUrlVideoPresenter extends StampVideoPresenter {
    public VodUrlVideoPresenter(CallBack callBack) {
        super(callBack);
    }

    @Override
    public void analyzeTargetVideo() {
        super.analyzeTargetVideo();
        // Any other video type leaves without a callback.
        if (!(getCurrentVideoInfo() instanceof VodVideoInfo)) return;
        VodVideoInfo c = (VodVideoInfo) getCurrentVideoInfo();
        c.addStatus(StatusVideoInfo.VOD_COMPLETE);
        CallBack().onAnalyzeTargetVideoSuccess();
    }
}
