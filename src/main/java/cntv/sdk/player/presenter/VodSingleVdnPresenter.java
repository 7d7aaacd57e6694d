/*
 * Fetches on-demand VDN info for one video id and reports either a failure or a list of play modes
 * to a SingleVdnListener. getVodVdnInfo builds the request URL and headers from CNPlayer settings,
 * the token position and an optional free-flow IP, then sends the request through HttpUtils. On a
 * transport failure it calls itself with retryCount lowered by one until the count reaches zero. A
 * successful response yields only an audio play mode taken from the manifest; without an audio URL
 * it is reported as a failure.
 */
package cntv.sdk.player.presenter;

import android.text.TextUtils;

import cntv.sdk.player.Info.VodVideoInfo;
import cntv.sdk.player.bean.Definition;
import cntv.sdk.player.bean.PlayMode;
import cntv.sdk.player.bean.VodVdnInfo;
import cntv.sdk.player.config.CNPlayer;
import cntv.sdk.player.http.HttpUtils;
import cntv.sdk.player.http.listener.JsonHttpListener;
import cntv.sdk.player.model.CopyrightMange;
import cntv.sdk.player.model.ModelHelper;
import cntv.sdk.player.tool.LogUtils;
import cntv.sdk.player.tool.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

//单独去获取点播VDN
public class VodSingleVdnPresenter {
    /**
     * The listener may be null; every notification checks it first, so a null listener silently
     * drops results.
     */
    private VodVideoInfo mVideoInfo;

    public VodSingleVdnPresenter(VodVideoInfo mVideoInfo, SingleVdnListener listener) {
        this.mVideoInfo = mVideoInfo;
        this.mListener = listener;
    }

    private SingleVdnListener mListener;

    public interface SingleVdnListener {

        void onSingleFial();

        void onSingleSuccess(List<PlayMode> modes);
    }


    /**
     * retryCount counts extra attempts after the first: with 2, up to three requests are sent
     * before onSingleFial. Each retry rebuilds the URL and headers from scratch.
     */
    public void getVodVdnInfo(final String vodId, final String flowFreeIp, final int vTokenPos, final String vToken, final int retryCount) {
        CNPlayer mPlayer = CNPlayer.INSTANCE;
        String urlVdn = mPlayer.getUrlData().getVodVdnUrl();
        // An empty VDN endpoint fails at once and is not retried.
        if (TextUtils.isEmpty(urlVdn)) {
            LogUtils.i("Model", "点播VDN请求地址为空 ");
            if (mListener != null) {
                mListener.onSingleFial();
            }
            return;
        }
        final StringBuilder url = new StringBuilder(StringUtils.addParams(urlVdn));
        url.append("pid=").append(vodId).append("&im=1").append("&client=").append("androidapp");
        //流量免费vdn接口参数
        ModelHelper.appendFlowFreeIpParam(url, flowFreeIp);

        // This test holds only when vTokenPos is 2 and vToken is non-empty, so the vtoken query
        // parameter is never added for position 1.
        if ((vTokenPos == 1 || vTokenPos == 2) && vTokenPos == 2 && !TextUtils.isEmpty(vToken)) {
            url.append("&vtoken=").append(vToken);
        }
        Headers.Builder headerBuilder = new Headers.Builder();
        String utid = mPlayer.getUtdid();
        // The utid header is sent on every request, whatever the token position.
        headerBuilder.add("utid", utid);


        // vTokenPos 1: token sent as header, 2: token sent as query parameter
        if (vTokenPos == 1 && !TextUtils.isEmpty(vToken)) {
            url.append("&vtokenpos=").append(vTokenPos);
            headerBuilder.add("vtoken", vToken);
        } else if (vTokenPos == 2 && !TextUtils.isEmpty(vToken)) {
            url.append("&vtokenpos=").append(vTokenPos);
        }

        // The final URL string comes from ModelHelper.appendVdnParam, and that same string is both
        // logged and sent.
        final String urlString = ModelHelper.appendVdnParam(url, Boolean.FALSE);
        LogUtils.i("Model", "点播VDN请求(" + retryCount + ")：" + urlString);
        HttpUtils.exec(urlString, headerBuilder.build(), new JsonHttpListener<VodVdnInfo>() {
            @Override
            public void onFailure(Exception exception, String errorMessage) {
                LogUtils.i("Model", "点播VDN 失败");
                // Retries reuse the original arguments, so the only thing that changes between
                // attempts is the shrinking count.
                if (retryCount > 0) {
                    VodSingleVdnPresenter.this.getVodVdnInfo(vodId, flowFreeIp, vTokenPos, vToken, retryCount - 1);
                } else {
                    if (mListener != null) {
                        mListener.onSingleFial();
                    }
                }
            }

            @Override
            public void onSuccess(VodVdnInfo info) {
                String urlVdnResult = info.getHleEncUrl();
                if (!"1".equals(info.getPublics())) {
                    info.setAudio_protect("0");
                }
                info.setmCopyrightBean(CopyrightMange.getInstance().getVdnVideoTip(info.getAck(), info.getStatus(), info.getPublics(), info.getVideo_protect(), info.getAudio_protect(), vodId, "", "", false));
                // The HLS encrypted URL is only checked for emptiness here; it is never used as a
                // play URL, so an otherwise valid response still fails without it.
                if (info.isAckError() || info.isAckStatusError() || TextUtils.isEmpty(urlVdnResult)) {
                    if (mListener != null) {
                        mListener.onSingleFial();
                    }
                    LogUtils.i("Model", "点播VDN success  ok false");
                } else {
                    List<PlayMode> modes = new ArrayList<>();
                    // Only the manifest's HLS audio URL becomes a play mode, giving a single fixed
                    // audio entry.
                    if (info.getManifest() != null && !TextUtils.isEmpty(info.getManifest().getHls_audio_url())) {
                        PlayMode mode = new PlayMode(1, Definition.AUDIO);
                        mode.setTitle("标清");
                        mode.setBandWidth(64);
                        mode.setPlayUrl(info.getManifest().getHls_audio_url());
                        modes.add(mode);
                    }
                    {
                        // An empty list, meaning there was no manifest or no audio URL, is
                        // reported as a failure even though the VDN checks passed.
                        if (modes.size() > 0) {
                            if (mListener != null) {
                                mListener.onSingleSuccess(modes);
                            }
                        } else {
                            if (mListener != null) {
                                mListener.onSingleFial();
                            }
                        }
                        LogUtils.i("Model", "点播VDN success  ok true");
                    }
                }

            }
        });

    }
}
