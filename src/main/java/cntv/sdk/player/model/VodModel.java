package cntv.sdk.player.model;

import android.text.TextUtils;

import cntv.sdk.player.Constant;
import cntv.sdk.player.Info.VodVideoInfo;
import cntv.sdk.player.bean.Definition;
import cntv.sdk.player.bean.VodDefaultStream;
import cntv.sdk.player.bean.VodDefinitionBean;
import cntv.sdk.player.bean.VodVdnInfo;
import cntv.sdk.player.code.CNConstant;
import cntv.sdk.player.config.CNPlayer;
import cntv.sdk.player.http.HttpUtils;
import cntv.sdk.player.http.listener.JsonHttpListener;
import cntv.sdk.player.http.listener.JsonStringHttpListener;
import cntv.sdk.player.model.interfaces.IVodModel;
import cntv.sdk.player.tool.LogUtils;
import cntv.sdk.player.tool.StringUtils;

import com.google.gson.JsonSyntaxException;

import java.util.List;

import okhttp3.Headers;

public class VodModel implements IVodModel {

    /**
     * retryCount is the number of repeats left. The public method passes 1, so a failing request
     * is sent at most twice.
     */
    private void getVodVdnInfo(final VodVideoInfo videoInfo, final String vodId, final String flowFreeIp, final int vTokenPos, final String vToken, final boolean isDrm, final GetVodVdnInfoListener listener, final int retryCount) {
        String vodVdnUrl = CNPlayer.INSTANCE.getUrlData().getVodVdnUrl();

        // A missing URL is reported to the listener as a failure.
        if (TextUtils.isEmpty(vodVdnUrl)) {
            LogUtils.i("Model", "点播VDN请求地址为空");
            // The presenter reads the answer on every callback, so a never-sent listener stands in.
            listener.onGetVodVdnInfoFinish(false, new JsonHttpListener<VodVdnInfo>() {
                @Override
                public void onSuccess(VodVdnInfo result) {
                }

                @Override
                public void onFailure(Exception ex, String responseString) {
                }
            }, null);
            return;
        }

        StringBuilder urlBuilder = new StringBuilder(StringUtils.addParams(vodVdnUrl));
        urlBuilder.append("pid=");
        urlBuilder.append(vodId);
        urlBuilder.append("&im=1");
        urlBuilder.append("&client=androidapp");
        ModelHelper.appendFlowFreeIpParam(urlBuilder, flowFreeIp);

        // vTokenPos decides where the token travels: 2 puts it in the query as vtoken, and 1
        // (below) puts it in a vtoken header. In both cases vtokenpos is added only when the token
        // is non-empty. Example: vTokenPos=1 with vToken "t" gives &vtokenpos=1 and the header
        // vtoken: t. Any other position, or an empty token, sends neither.
        if (vTokenPos == 1 || vTokenPos == 2) {
            if (vTokenPos == 2 && !TextUtils.isEmpty(vToken)) {
                urlBuilder.append("&vtoken=");
                urlBuilder.append(vToken);
            }
        }

        // The preview parameters are sent only as a set: if any of pre, ptime or bis is empty,
        // none of them is added.
        if (!TextUtils.isEmpty(videoInfo.getPre()) && !TextUtils.isEmpty(videoInfo.getPtime())
                && !TextUtils.isEmpty(videoInfo.getBis())) {
            urlBuilder.append("&pre=");
            urlBuilder.append(videoInfo.getPre());
            urlBuilder.append("&ptime=");
            urlBuilder.append(videoInfo.getPtime());
            urlBuilder.append("&bis=");
            urlBuilder.append(videoInfo.getBis());
        }

        Headers.Builder headersBuilder = new Headers.Builder();
        headersBuilder.add("utid", CNPlayer.INSTANCE.getUtdid());

        if (vTokenPos == 1 && !TextUtils.isEmpty(vToken)) {
            urlBuilder.append("&vtokenpos=");
            urlBuilder.append(vTokenPos);

            headersBuilder.add("vtoken", vToken);
        } else if (vTokenPos == 2 && !TextUtils.isEmpty(vToken)) {
            urlBuilder.append("&vtokenpos=");
            urlBuilder.append(vTokenPos);
        }


        // url is final so that the failure callback can pass it to onVodVdnJsonError.
        final String url = ModelHelper.appendVdnParam(urlBuilder, false);

        LogUtils.i("Model", "点播VDN请求(" + retryCount + ")：" + StringUtils.vdnUrl(url));

        HttpUtils.exec(StringUtils.vdnUrl(url), headersBuilder.build(), new JsonHttpListener<VodVdnInfo>() {
            @Override
            public void onFailure(Exception exception, String errorMsg) {
                if (retryCount > 0) {
                    getVodVdnInfo(videoInfo,vodId, flowFreeIp, vTokenPos, vToken,isDrm,listener, retryCount - 1);
                } else {
                    // After the last retry, a JSON syntax error is first reported through
                    // onVodVdnJsonError, and the normal failure callback still follows it.
                    if (exception != null && exception instanceof JsonSyntaxException) {
                        listener.onVodVdnJsonError(url, exception, errorMsg);
                    }

                    listener.onGetVodVdnInfoFinish(false, this, null);
                }
            }

            @Override
            public void onSuccess(VodVdnInfo data) {
                // In debug mode the raw response text is kept in a static field of Constant.
                if(CNPlayer.INSTANCE.isDebug()){
                    Constant.liveVdnJsonDataTest = getResponseString();
                }

                data.setVodDrmHlsPriority(isDrm);

                String hlsUrl = data.getHleEncUrl();

                // Audio protection is kept only when publics is "1"; any other value, including
                // null, clears it.
                if(!"1".equals(data.getPublics())){
                    data.setAudio_protect("0");
                }

                data.setmCopyrightBean(CopyrightMange.getInstance().getVdnVideoTip(data.getAck(), data.getStatus(), data.getPublics(), data.getVideo_protect(), data.getAudio_protect(), vodId,"", "",false));

                // The data object is passed even when the result is reported as unusable. Success
                // needs neither an ack error nor an ack-status error, plus a non-empty HLS enc
                // URL.
                listener.onGetVodVdnInfoFinish(!(data.isAckError() || data.isAckStatusError()) && !TextUtils.isEmpty(hlsUrl), this, data);
            }
        });
    }


    /**
     * The whole list is stored in CNConstant before scanning. Each matching title overwrites def,
     * so the last match wins. Example: entries (A, HD) and (A, SD) with defaultClarity A give
     * Definition.SD. The result is null for a null list, for no matching title, or for a url other
     * than SD, HD, STD or LD. defaultClarity must be non-null once a non-null entry is reached.
     */
    public Definition getDefailtDefinition(String defaultClarity, List<VodDefaultStream> list) {
        Definition def = null;
        if (list != null) {
            CNConstant.getInstance().setDefinitions(list);
            for (int i = 0; i < list.size(); i++) {
                VodDefaultStream temp = list.get(i);
                if (temp != null && defaultClarity.equals(temp.getTitle())) {
                    String url = temp.getUrl();
                    if ("SD".equals(url)) {
                        def = Definition.SD;
                    } else if ("HD".equals(url)) {
                        def = Definition.HD;
                    } else if ("STD".equals(url)) {
                        def = Definition.STD;
                    } else if ("LD".equals(url)) {
                        def = Definition.LD;
                    }
                }
            }
        }
        return def;
    }

    @Override
    public void getVodVdnInfo(VodVideoInfo videoInfo, String vodId, String flowFreeIp, int vTokenPos, String vToken, boolean isDrm, GetVodVdnInfoListener listener) {
        getVodVdnInfo(videoInfo, vodId, flowFreeIp, vTokenPos, vToken, isDrm, listener, 1);
    }

    @Override
    public void getDefaultDefinitions(final GetDefaultDefinitions listener) {
        String url = CNPlayer.INSTANCE.getUrlData().getVodPolicyUrl();

        // As with the VDN request, a missing URL is reported to the listener as a failure.
        if (TextUtils.isEmpty(url)) {
            LogUtils.i("Model", "点播默认码率请求地址为空");
            listener.onDefaultDefinitions(false, null,null);
            return;
        }
        LogUtils.i("Model", "点播默认码率请求：" + url);

        // There is no retry here, and a null parsed body is reported as a failure just like a
        // failed request.
        HttpUtils.exec(url, new JsonHttpListener<VodDefinitionBean>() {
            @Override
            public void onFailure(Exception exception, String errorMsg) {
                listener.onDefaultDefinitions(false, this, null);
            }

            @Override
            public void onSuccess(VodDefinitionBean data) {
                if (data != null) {
                    listener.onDefaultDefinitions(true, this, data);
                } else {
                    listener.onDefaultDefinitions(false, this, null);
                }
            }
        });
    }

    @Override
    public void getVodM3u8List(String url, String client_sid, final boolean isDrm, final GetVodM3u8ListListener listener) {
        LogUtils.i("Model", "点播码率请求：" + url);

        // The URL is used as given, and the only addition is a client_sid header when that value
        // is non-empty. The raw response string is passed on unparsed, without retry.
        Headers.Builder builder = new Headers.Builder();

        if(!TextUtils.isEmpty(client_sid)){
            builder.add("client_sid", client_sid);
        }

        HttpUtils.exec(url, builder.build(),new JsonStringHttpListener() {
            @Override
            public void onFailure() {
                listener.onGetVodM3u8ListFinish(false, this, null);
            }

            @Override
            public void onSuccess(String data) {
                LogUtils.i("Model", "点播码率请求成功：" + data);

                listener.onGetVodM3u8ListFinish(true, this, data);
            }
        });
    }
}
