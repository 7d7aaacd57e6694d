package cntv.sdk.player.model;

import android.text.TextUtils;

import cntv.sdk.player.bean.LiveVdnInfo;
import cntv.sdk.player.config.CNPlayer;
import cntv.sdk.player.http.HttpUtils;
import cntv.sdk.player.http.NoSuccessfulException;
import cntv.sdk.player.http.listener.JsonHttpListener;
import cntv.sdk.player.model.interfaces.ILiveModel;
import cntv.sdk.player.tool.LogUtils;
import cntv.sdk.player.tool.StringUtils;

import com.google.gson.JsonSyntaxException;

import okhttp3.Headers;

public class LiveModel extends LiveStrategyModel implements ILiveModel {

    private void getLiveVdnInfo(final boolean isTimeShift, final String tvid, final int vtokenpos, final String vtoken, final String CHANNEL_URL, final String ffi, final String hbss, final GetLiveVdnInfoListener listener, final int retryCount) {
        String vdn_url = CNPlayer.INSTANCE.getUrlData().getLiveVdnUrl();
        // Returning here never calls the listener, so the caller gets no callback at all.
        if (TextUtils.isEmpty(vdn_url)) {
            LogUtils.i("Model", "直播VDN请求地址为空");
            return;
        }

        StringBuilder vdnUrl = new StringBuilder();
        vdnUrl.append(StringUtils.addParams(vdn_url));
        // The channel value is CHANNEL_URL with tvid appended, e.g. "x" and "y" give channel=xy.
        vdnUrl.append("channel=").append(CHANNEL_URL).append(tvid);
        vdnUrl.append("&client=androidapp");
        vdnUrl.append("&im=1");
        vdnUrl.append("&channel_id=").append(tvid);
        vdnUrl.append("&video_player=1");
        vdnUrl.append("&hbss=").append(hbss);
        // In effect the token goes into the URL only when vtokenpos is 2 and vtoken is non-empty.
        if (vtokenpos == 1 || vtokenpos == 2 || !TextUtils.isEmpty(vtoken)) {
            if(vtokenpos == 2 && !TextUtils.isEmpty(vtoken)){
                vdnUrl.append("&vtoken=").append(vtoken);
            }
        }

        ModelHelper.appendFlowFreeIpParam(vdnUrl, ffi);

        Headers.Builder builder = new Headers.Builder();
        builder.add("utdid", CNPlayer.INSTANCE.getUtdid());

        // vtokenpos为1时vtoken放在header中，为2时放在url参数中
        if(vtokenpos == 1 && !TextUtils.isEmpty(vtoken)){
            // For vtokenpos 1 the token travels only in the header and the URL carries just
            // vtokenpos=1; for any value other than 1 or 2 no token or position is sent.
            vdnUrl.append("&vtokenpos=").append(vtokenpos);
            builder.add("vtoken", vtoken);
        }else if(vtokenpos == 2 && !TextUtils.isEmpty(vtoken)){
            vdnUrl.append("&vtokenpos=").append(vtokenpos);
        }

        // Kept final so the callback can report this raw URL on a JSON error, while the request
        // itself goes through StringUtils.vdnUrl.
        final String url =ModelHelper.appendVdnParam(vdnUrl,Boolean.TRUE);

        LogUtils.i("Model", "直播VDN请求(" + retryCount + ")：" + StringUtils.vdnUrl(url));
        HttpUtils.exec(StringUtils.vdnUrl(url), builder.build(), new JsonHttpListener<LiveVdnInfo>() {
            @Override
            public void onFailure(Exception e, String responseString) {
                // The public call passes 1, so the first failure retries with 0 and a second
                // failure reports; at most two requests are made.
                if (retryCount > 0) {
                    getLiveVdnInfo(isTimeShift, tvid, vtokenpos, vtoken, CHANNEL_URL, ffi, hbss, listener, retryCount - 1);

                } else {
                    // A JSON syntax error is reported with the raw response text before the
                    // general failure callback.
                    if (null != e && e instanceof JsonSyntaxException)
                        listener.onLiveVdnJsonError(url, e, responseString);
                    listener.onGetLiveVdnInfoFinish(false, this, null);
                }
            }

            @Override
            public void onSuccess(LiveVdnInfo liveVdnInfo) {
                // A null result goes through onFailure, so it is retried like a network failure.
                if (null == liveVdnInfo) {
                    onFailure(new NoSuccessfulException(), "");
                    return;
                } else {
                    LogUtils.i("Model", "直播VDN响应：" + getResponseString());
                    // 更新服务器精确时间
                    ServerTime.getInstance().update(liveVdnInfo);
                }

                // A missing hls_url object gives an empty string, which counts as having no stream
                // below.
                String hlsUrl = liveVdnInfo.getHls_url() != null ? liveVdnInfo.getHls_url().getHls1() : "";
                if (isTimeShift) {
                    listener.onGetLiveVdnInfoFinish(true, this, liveVdnInfo);
                    LogUtils.i("Model", "时移回看只请求VDN数据，不需要校验版权");
                }else {
                    liveVdnInfo.setmCopyrightBean(CopyrightMange.getInstance().getVdnVideoTip(liveVdnInfo.getAck(), liveVdnInfo.getStatus(), liveVdnInfo.getPublics(), liveVdnInfo.getVideo_protect(),liveVdnInfo.getAudio_protect(),tvid,liveVdnInfo.getPlay(),liveVdnInfo.getTip_msg(),true));
                    if (!TextUtils.isEmpty(hlsUrl)) {
                        listener.onGetLiveVdnInfoFinish(true, this, liveVdnInfo);
                    } else {
                        listener.onGetLiveVdnInfoFinish(false, this, liveVdnInfo);
                    }
                }
            }
        });
    }

    @Override
    public void getLiveVdnInfo(final boolean isTimeShift, final String tvid, final int vtokenpos, final String vtoken, final String CHANNEL_URL, final String ffi, final String hbss, final GetLiveVdnInfoListener listener) {
        // Starts with one retry.
        getLiveVdnInfo(isTimeShift, tvid, vtokenpos, vtoken, CHANNEL_URL, ffi, hbss, listener, 1);
    }

}
