package cntv.sdk.player.presenter;

import cntv.sdk.player.Info.CNVideoInfo;
import cntv.sdk.player.Info.Const;

/**
 * Picks the presenter that resolves the current video: by its flag (live, time-shift/back, VOD)
 * and by whether the param already holds play addresses (isPlayerUrl).
 */
public class PlayerPresenterFactory {

    public static ICBoxVideoPresenter createCNVideoPresenter(ICBoxVideoPresenter.CallBack callBack) {
        CNVideoInfo videoInfo = callBack.getCurrentVideoInfo();
        boolean isPlayerUrl = videoInfo.getParam().isPlayerUrl();
        switch (videoInfo.getFlag()) {
            case Const.LIVE:
                return isPlayerUrl ? new LiveUrlVideoPresenter(callBack) : new LiveVideoPresenterNew(callBack);
            case Const.TIMESHIFT:
            case Const.BACK:
                return new TimeShiftBackVideoPresenterNew(callBack);
            default:
                return isPlayerUrl ? new VodUrlVideoPresenter(callBack) : new VodVideoPresenter(callBack);
        }
    }
}
