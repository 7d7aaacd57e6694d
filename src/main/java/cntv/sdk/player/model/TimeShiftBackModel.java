package cntv.sdk.player.model;

import android.text.TextUtils;

import cntv.sdk.player.bean.TimeShiftBackCopyrightVdnInfo;
import cntv.sdk.player.config.CNPlayer;
import cntv.sdk.player.http.HttpUtils;
import cntv.sdk.player.http.listener.JsonHttpListener;
import cntv.sdk.player.model.interfaces.ITimeShiftBackModel;
import cntv.sdk.player.tool.LogUtils;
import cntv.sdk.player.tool.StringUtils;

import okhttp3.Headers;

public class TimeShiftBackModel implements ITimeShiftBackModel {

    /**
     * retryCount is the number of attempts still allowed after this one. Starting at 2, failures
     * go 2, 1, 0, so at most three requests are sent before the listener hears of a failure. An
     * empty configured URL returns without calling the listener.
     */
    private void getTimeShiftBackCopyrightVdnInfo(final String channel, final long startTime, final boolean isLive, final GetTimeShiftBackCopyrightVdnInfoListener listener, final int retryCount) {
        String url = CNPlayer.INSTANCE.getUrlData().getLiveCopyrightUrl();

        if (TextUtils.isEmpty(url)) {
            LogUtils.i("Model", "直播/时移/回看版权请求地址为空");
            return;
        }

        StringBuilder urlBuilder = new StringBuilder(StringUtils.addParams(url));
        // The channel value is sent twice, as channel and as channel_id, and iflv is 1 for live
        // and 0 otherwise.
        urlBuilder.append("channel=");
        urlBuilder.append(channel);
        urlBuilder.append("&iflv=");
        urlBuilder.append(isLive ? "1" : "0");
        urlBuilder.append("&starttime=");
        urlBuilder.append(startTime);
        urlBuilder.append("&client=androidapp");
        urlBuilder.append("&im=1");
        urlBuilder.append("&channel_id=");
        urlBuilder.append(channel);
        urlBuilder.append("&video_player=1");

        url = ModelHelper.appendVdnParam(urlBuilder, true);

        Headers.Builder headersBuilder = new Headers.Builder();
        headersBuilder.add("utdid", CNPlayer.INSTANCE.getUtdid());

        LogUtils.i("Model", "直播/时移/回看版权请求：("+retryCount+")" + url);

        HttpUtils.exec(url, headersBuilder.build(), new JsonHttpListener<TimeShiftBackCopyrightVdnInfo>() {
            @Override
            public void onFailure(Exception exception, String errorMsg) {
                if (retryCount > 0) {
                    getTimeShiftBackCopyrightVdnInfo(channel, startTime, isLive,listener,retryCount-1);
                } else {
                    LogUtils.i("Model", "直播/时移/回看版权响应失败：" + getCode().toString());

                    // Only the last failed attempt reaches the listener, which receives this HTTP
                    // listener so it can read the response details, with null data.
                    listener.onGetTimeShiftBackCopyrightVdnInfoFinish(false, this, null);
                }
            }

            @Override
            public void onSuccess(TimeShiftBackCopyrightVdnInfo data) {
                LogUtils.i("Model", "直播/时移/回看版权响应成功：" + getResponseString());

                // Either condition alone clears audio protection: the global time-shift/back audio
                // switch is off, or the request is not live.
                if(!CNPlayer.INSTANCE.isTimeShiftAndBackAudio()) {
                    data.setAudio_protect("0");
                }

                if(!isLive) {
                    data.setAudio_protect("0");
                }

                data.setmCopyrightBean(CopyrightMange.getInstance().getVdnVideoTip(data.getAck(),data.getStatus(), data.getPublics(), data.getVideo_protect(),data.getAudio_protect(), channel, data.getPlay(), data.getTip_msg(), true));

                listener.onGetTimeShiftBackCopyrightVdnInfoFinish(true, this, data);
            }
        });
    }

    @Override
    public void getTimeShiftBackCopyrightVdnInfo(String channel, long startTime, boolean isLive, GetTimeShiftBackCopyrightVdnInfoListener listener) {
        getTimeShiftBackCopyrightVdnInfo(channel,startTime,isLive,listener,2);
    }
}
