/*
 * Base for presenters: it holds the CallBack given at construction, reads the current video info
 * through it, and hands out model objects. Each model is created on its first request and then
 * reused for the presenter's lifetime. The type parameter only narrows what getCurrentVideoInfo
 * returns.
 */
package cntv.sdk.player.presenter;

import cntv.sdk.player.Info.CNVideoInfo;
import cntv.sdk.player.model.EpgModel;
import cntv.sdk.player.model.LiveModel;
import cntv.sdk.player.model.LiveModelNew;
import cntv.sdk.player.model.TimeShiftBackModel;
import cntv.sdk.player.model.TimeShiftBackModelNew;
import cntv.sdk.player.model.VodModel;
import cntv.sdk.player.model.interfaces.IEpgModel;
import cntv.sdk.player.model.interfaces.IVodModel;

public abstract class VideoPresenter<T extends CNVideoInfo> implements ICBoxVideoPresenter {
    private final CallBack callBack;
    private IEpgModel mEpgModel;
    private LiveModel mLiveModel;
    private LiveModelNew mLiveModelNew;
    private TimeShiftBackModel mTimeShiftBackModel;
    private TimeShiftBackModelNew mTimeShiftBackModelNew;
    private IVodModel mVodModel;

    public VideoPresenter(CallBack callBack) {
        this.callBack = callBack;
    }


    /**
     * The cast is unchecked, so a mismatch between T and the callback's real info shows up as
     * ClassCastException where the caller stores the result. TimeShiftBackVideoPresenterNew tests
     * instanceof before each such call.
     */
    @SuppressWarnings("unchecked")
    T getCurrentVideoInfo() {
        return (T) CallBack().getCurrentVideoInfo();
    }


    CallBack CallBack() {
        return callBack;
    }

    /**
     * This getter and the ones after it create their model lazily on first use, with no locking
     * around the null check.
     */
    IEpgModel EpgModel() {
        if (mEpgModel == null) {
            mEpgModel = new EpgModel();
        }
        return mEpgModel;
    }

    LiveModel LiveModel() {
        if (mLiveModel == null) {
            mLiveModel = new LiveModel();
        }
        return mLiveModel;
    }

    LiveModelNew LiveModelNew() {
        if (mLiveModelNew == null) {
            mLiveModelNew = new LiveModelNew();
        }
        return mLiveModelNew;
    }

    TimeShiftBackModel TimeShiftBackModel() {
        if (mTimeShiftBackModel == null) {
            mTimeShiftBackModel = new TimeShiftBackModel();
        }
        return mTimeShiftBackModel;
    }

    TimeShiftBackModelNew TimeShiftBackModelNew() {
        if (mTimeShiftBackModelNew == null) {
            mTimeShiftBackModelNew = new TimeShiftBackModelNew();
        }
        return mTimeShiftBackModelNew;
    }

    IVodModel VodModel() {
        if (mVodModel == null) {
            mVodModel = new VodModel();
        }
        return mVodModel;
    }


}
