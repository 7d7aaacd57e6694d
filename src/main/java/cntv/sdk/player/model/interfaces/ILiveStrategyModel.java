/*
 * Declares a parameterless fetch of the live strategy, which reports success, the URL answer and
 * the parsed strategy.
 */
package cntv.sdk.player.model.interfaces;

import cntv.sdk.player.bean.LiveStrategy;
import cntv.sdk.player.http.URLAnswer;

public interface ILiveStrategyModel {
    void getLiveStrategy(GetLiveStrategyListener listener);

    interface GetLiveStrategyListener {
        void onGetLiveStrategyFinish(boolean success, URLAnswer answer, LiveStrategy liveStrategy);
    }
}
