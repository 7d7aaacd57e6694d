/*
 * Fetches the live strategy and reports through one callback a success flag, the URLAnswer and the
 * parsed LiveStrategyNew.
 */
package cntv.sdk.player.model.interfaces;

import cntv.sdk.player.bean.LiveStrategyNew;
import cntv.sdk.player.http.URLAnswer;

public interface ILiveStrategyModelNew {
    void getLiveStrategy(GetLiveStrategyNewListener listener);

    interface GetLiveStrategyNewListener {
        void onGetLiveStrategyFinish(boolean success, URLAnswer answer, LiveStrategyNew liveStrategy);
    }
}
