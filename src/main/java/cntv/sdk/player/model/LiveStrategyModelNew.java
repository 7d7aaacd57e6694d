/*
 * Fetches the live bitrate strategy from the live config endpoint and hands it to a
 * GetLiveStrategyNewListener. Failures fall back to a strategy built from the default config. The
 * public method resets the auth-key retry flag and starts at level 2 on the primary URL. Network
 * errors step down to level 1 and then 0 on the speed URL before the fallback is used. A status
 * "24" reply with a server time triggers a re-request signed with that time via the serverMills
 * field.
 */
package cntv.sdk.player.model;

import android.text.TextUtils;

import cntv.sdk.player.bean.LiveDefaultVdnInfo;
import cntv.sdk.player.bean.LiveStrategyNew;
import cntv.sdk.player.config.CNPlayer;
import cntv.sdk.player.config.DefaultLiveStrategy;
import cntv.sdk.player.http.HttpUtils;
import cntv.sdk.player.http.URLAnswer;
import cntv.sdk.player.http.listener.JsonHttpListener;
import cntv.sdk.player.model.interfaces.ILiveStrategyModelNew;
import cntv.sdk.player.tool.LogUtils;
import cntv.sdk.player.tool.StringUtils;

import okhttp3.Headers;

public class LiveStrategyModelNew implements ILiveStrategyModelNew {


    /**
     * These fields are private to this class, so the subclass LiveModelNew keeps its own separate
     * copies.
     */
    private long serverMills = 0;
    private boolean isAuthKeyRetry = false;

    /**
     * Succeeds with a converted default strategy when the default config exists; otherwise it
     * reports failure with a null strategy. The answer is null when no request was made.
     */
    private void changeDefaultStratgy(GetLiveStrategyNewListener listener, URLAnswer answer) {
        LiveDefaultVdnInfo.ClientConfigBean boots2 = DefaultLiveStrategy.INSTANCE.getDefaultVDNStrategy();
        if (boots2 != null) {
            LiveStrategyNew iftm = convertLiveStrategyNew(boots2);
            listener.onGetLiveStrategyFinish(true, answer, iftm);
        } else {
            listener.onGetLiveStrategyFinish(false, answer, null);
        }
    }


    /**
     * Copies only the four bitrate tables; ack and status stay unset on the result.
     */
    private LiveStrategyNew convertLiveStrategyNew(LiveDefaultVdnInfo.ClientConfigBean boots2) {
        LiveStrategyNew iftm = new LiveStrategyNew();
        iftm.setBitrate_info(boots2.getBitrate_info());
        iftm.setBitrate_desc(boots2.getBitrate_desc());
        iftm.setCdnbitrate_info(boots2.getCdnbitrate_info());
        iftm.setUserbitrate_info(boots2.getUserbitrate_info());
        return iftm;
    }

    /**
     * 请求直播策略，失败时按 retryCount 切换域名重试或使用兜底策略
     *
     * @param listener
     * @param retryCount
     */
    private void getLiveStrategy(final GetLiveStrategyNewListener listener, final int retryCount) {
        String url = "";
        String vn = CNPlayer.INSTANCE.getLiveVdnVn();

        if (retryCount == 2) {
            url = CNPlayer.INSTANCE.getUrlData().getNewLiveConfigUrl();
        } else if (retryCount == 1 || retryCount == 0) {
            url = CNPlayer.INSTANCE.getUrlData().getNewLiveConfigSpeedUrl();
        }

        // An empty URL, including any retryCount outside 0..2, skips the request and uses the
        // default strategy at once.
        if (TextUtils.isEmpty(url)) {
            changeDefaultStratgy(listener, null);
            return;
        }

        long time = serverMills != 0 ? serverMills : System.currentTimeMillis();// 当前时间戳,时间的毫秒数
        serverMills = 0;

        StringBuilder b = new StringBuilder();
        b.append(StringUtils.addParams(url));
        b.append("vn=");
        b.append(vn);
        b.append("&uid=");
        b.append(CNPlayer.INSTANCE.getUtdid());

        Headers.Builder builder = new Headers.Builder();

        // The signature uses an empty channel id, since the strategy is not tied to one channel.
        builder.add("auth-key", ModelHelper.buildAuthKey("", time + "", CNPlayer.INSTANCE.getLiveVdnKey()));
        builder.add("Origin", "https://player.example");
        builder.add("Referer", "https://player.example");

        final String url_new = b.toString();
        LogUtils.i("Model", "直播策略请求：" + url_new);

        HttpUtils.exec(url_new, builder.build(), new JsonHttpListener<LiveStrategyNew>() {
            @Override
            public void onSuccess(final LiveStrategyNew liveStrategyNew) {
                LogUtils.i("Model", "直播策略：\n" + getResponseString());

                // Re-requests through the public method, which starts again from level 2 with the
                // server time stored in serverMills.
                if (!isAuthKeyRetry && liveStrategyNew != null && liveStrategyNew.getStatus() != null && "24".equals(liveStrategyNew.getStatus()) && liveStrategyNew.getGt() != 0) {
                    serverMills = liveStrategyNew.getGt();
                    getLiveStrategy(listener);
                    isAuthKeyRetry = true;
                    LogUtils.i("Model", "直播策略  status = 25 重新计算auth-key");
                    return;
                }
                // Only ack "yes" together with status "1" is accepted; any other reply uses the
                // default strategy.
                if ("yes".equals(liveStrategyNew.getAck()) && "1".equals(liveStrategyNew.getStatus())) {
                    listener.onGetLiveStrategyFinish(true, this, liveStrategyNew);
                } else {
                    changeDefaultStratgy(listener, this);
                }
            }

            @Override
            public void onFailure(Exception e, final String response) {
                LogUtils.i("vdnInfo", " 直播策略接口请求失败 onfail exception:" + e + "\n");
                // Network errors walk levels 2, 1 and 0 before the fallback; other errors fall
                // back at once.
                if (isHttpNetWorkException(e)) {
                    if (retryCount == 2 || retryCount == 1) {
                        getLiveStrategy(listener, retryCount - 1);
                    } else if (retryCount == 0) {
                        changeDefaultStratgy(listener, this);
                    } else {
                        listener.onGetLiveStrategyFinish(false, this, null);
                    }
                    return;
                }
                changeDefaultStratgy(listener, this);
            }
        });
    }

    @Override
    public void getLiveStrategy(GetLiveStrategyNewListener listener) {
        isAuthKeyRetry = false;
        getLiveStrategy(listener, 2);
    }
}
