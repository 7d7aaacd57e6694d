/*
 * Fetches the live playback strategy from the configured policy URL and passes the parsed
 * LiveStrategy to the listener. An empty URL is logged and the method returns without calling the
 * listener. Otherwise success gives true with the result, and any failure gives false with null.
 * Both calls also pass the HTTP listener itself.
 */
package cntv.sdk.player.model;

import android.text.TextUtils;

import cntv.sdk.player.bean.LiveStrategy;
import cntv.sdk.player.config.CNPlayer;
import cntv.sdk.player.http.HttpUtils;
import cntv.sdk.player.http.listener.JsonHttpListener;
import cntv.sdk.player.model.interfaces.ILiveStrategyModel;
import cntv.sdk.player.tool.LogUtils;

public class LiveStrategyModel implements ILiveStrategyModel {
    @Override
    public void getLiveStrategy(final GetLiveStrategyListener listener) {
        String url = CNPlayer.INSTANCE.getUrlData().getLivePolicyUrl();
        if (TextUtils.isEmpty(url)) {
            LogUtils.i("Model", "直播策略请求地址为空");
            return;
        }
        LogUtils.i("Model", "直播策略请求：" + url);
        HttpUtils.exec(url, new JsonHttpListener<LiveStrategy>() {

            @Override
            public void onSuccess(LiveStrategy result) {
                // JsonHttpListener calls onSuccess only with non-null data, so calling toString
                // here does not need a null check.
                LogUtils.i("Model", "直播策略：\n" + result.toString());
                listener.onGetLiveStrategyFinish(true, this, result);
            }

            @Override
            public void onFailure(Exception ex, String responseString) {
                listener.onGetLiveStrategyFinish(false, this, null);
            }
        });
    }
}
