/*
 * Resolves the playable stream description for a live channel by calling the live VDN endpoint
 * and, when that fails, building one from the locally held default strategy. The public entry
 * point resets the auth-key retry flag and starts the private request at retry level 2, the
 * primary URL. Network failures step the level down to 1 and then 0, both on the speed URL, before
 * falling back to default data. A status "24" reply with a server time causes exactly one
 * re-request signed with that time, carried through the serverMills and isAuthKeyRetry fields.
 * Every outcome reaches the caller through GetLiveVdnInfoNewListener.
 */
package cntv.sdk.player.model;

import android.text.TextUtils;

import cntv.sdk.player.Constant;
import cntv.sdk.player.Info.LiveVideoInfo;
import cntv.sdk.player.Info.VideoErrorInfoHelper;
import cntv.sdk.player.bean.LSChannelInfo;
import cntv.sdk.player.bean.LiveDefaultVdnInfo;
import cntv.sdk.player.bean.LiveStrategyNew;
import cntv.sdk.player.bean.LiveVdnInfo;
import cntv.sdk.player.bean.Location;
import cntv.sdk.player.config.CNPlayer;
import cntv.sdk.player.config.DefaultLiveStrategy;
import cntv.sdk.player.config.LiveChannelConfigNew;
import cntv.sdk.player.http.HttpUtils;
import cntv.sdk.player.http.NoSuccessfulException;
import cntv.sdk.player.http.URLAnswer;
import cntv.sdk.player.http.listener.JsonHttpListener;
import cntv.sdk.player.model.interfaces.ILiveModelNew;
import cntv.sdk.player.tool.LogUtils;
import cntv.sdk.player.tool.StringUtils;

import com.google.gson.JsonSyntaxException;

import okhttp3.Headers;

public class LiveModelNew extends LiveStrategyModelNew implements ILiveModelNew {

    /**
     * Server time taken from a status "24" reply; the next request signs with it instead of the
     * device clock, then clears it back to 0.
     */
    private long serverMills = 0;
    /**
     * Limits the server-time re-request to one per public getLiveVdnInfo call; only that public
     * method resets it.
     */
    private boolean isAuthKeyRetry = false;

    /**
     * Reports the fallback result to the listener. When the static switch is not "1" it reports
     * failure with a null info. When the switch is on, every failure carries a fresh LiveVdnInfo
     * flagged as a 4010 error.
     */
    private void changeDefaultVDN(String flowFreeIp, String channelId, Boolean kernelType, GetLiveVdnInfoNewListener listener, boolean isMusic, URLAnswer answer) {
        LiveVdnInfo vdnInfo = null;
        DefaultLiveStrategy defaultLiveStrategy = DefaultLiveStrategy.INSTANCE;
        if ("1".equals(defaultLiveStrategy.getDefauleLiveStaticSwitch())) {
            LogUtils.i("Model", " 切换兜底逻辑   ");
            // The default info is only built when the strategy confirms its default VDN data is
            // usable.
            vdnInfo = defaultLiveStrategy.checkDefVdnOk() ? defaultLiveVdn(flowFreeIp, channelId) : null;
            if (vdnInfo != null) {
                vdnInfo.setDwk(!TextUtils.isEmpty(flowFreeIp));
                vdnInfo.setKernelType(kernelType);
                // A music request needs a new HLS audio URL, while a video request needs new HLS
                // URL 1. Having the other kind alone still counts as no data.
                if (isMusic) {
                    if (!TextUtils.isEmpty(vdnInfo.getNewHlsAudio())) {
                        listener.onGetLiveVdnInfoFinish(true, answer, vdnInfo);
                        LogUtils.i("Model", "直播VDN  兜底策略成功");
                    } else {
                        vdnInfo = new LiveVdnInfo();
                        vdnInfo.setIs4010Error(true);
                        listener.onGetLiveVdnInfoFinish(false, answer, vdnInfo);
                        LogUtils.i("Model", "直播VDN  兜底策略失败 4010(开关开，无数据)");
                    }
                } else {
                    if (!TextUtils.isEmpty(vdnInfo.getNewHlsUrl1())) {
                        listener.onGetLiveVdnInfoFinish(true, answer, vdnInfo);
                        LogUtils.i("Model", "直播VDN  兜底策略成功");
                    } else {
                        vdnInfo = new LiveVdnInfo();
                        vdnInfo.setIs4010Error(true);
                        listener.onGetLiveVdnInfoFinish(false, answer, vdnInfo);
                        LogUtils.i("Model", "直播VDN  兜底策略失败 4010(开关开，无数据)");
                    }
                }
            } else {
                // Reached when the check fails or no default manifest exists for the channel.
                vdnInfo = new LiveVdnInfo();
                vdnInfo.setIs4010Error(true);
                listener.onGetLiveVdnInfoFinish(false, answer, vdnInfo);
            }
        } else {
            listener.onGetLiveVdnInfoFinish(false, answer, vdnInfo);
        }
    }

    /**
     * Builds a LiveVdnInfo with fixed "ok" values (ack "yes", status "1", play "1", audio_protect
     * "3") and overrides them with the per-channel entry from the default config when one exists.
     * It returns null when no default manifest can be built for the channel, which
     * changeDefaultVDN treats as a 4010 failure.
     */
    private LiveVdnInfo defaultLiveVdn(String flowFreeIp, String channelId) {
        LiveVdnInfo vdnInfo = new LiveVdnInfo();
        vdnInfo.setDwk(!TextUtils.isEmpty(flowFreeIp));
        vdnInfo.setAck("yes");
        vdnInfo.setStatus("1");
        vdnInfo.setChannel(channelId);
        vdnInfo.setAudio(true);
        vdnInfo.setVideo(true);
        vdnInfo.setPlay("1");
        vdnInfo.setAudio_protect("3");
        DefaultLiveStrategy lss = DefaultLiveStrategy.INSTANCE;
        if (lss.getDefaultVDNStrategy() != null) {
            LiveDefaultVdnInfo.ClientConfigBean boots2 = lss.getDefaultVDNStrategy();
            // Besides copying channel fields, this branch replaces the global live strategy. If
            // the current strategy or any one of its four bitrate tables is null, all four tables
            // come from the default config. Otherwise all four current tables are kept, so the two
            // sources are never mixed.
            if (boots2.getLSChannelInfo(channelId) != null) {
                LSChannelInfo info = boots2.getLSChannelInfo(channelId);
                vdnInfo.setLb(info.getLb());
                vdnInfo.setBitrate(info.getBitrate());
                vdnInfo.setLogin_bitrate(info.getLogin_bitrate());
                vdnInfo.setPriority(info.getPriority());
                vdnInfo.setDrm(info.getDrm());
                vdnInfo.setAudio(info.getAudio());
                LiveStrategyNew lzt = LiveChannelConfigNew.getInstance().getLiveStrategy();
                LiveStrategyNew lift = new LiveStrategyNew();
                lift.setAck("yes");
                lift.setStatus("1");
                boolean lztNull = lzt == null || lzt.getBitrate_info() == null || lzt.getBitrate_desc() == null || lzt.getCdnbitrate_info() == null || lzt.getUserbitrate_info() == null;
                lift.setBitrate_info(lztNull ? boots2.getBitrate_info() : lzt.getBitrate_info());
                lift.setBitrate_desc(lztNull ? boots2.getBitrate_desc() : lzt.getBitrate_desc());
                lift.setCdnbitrate_info(lztNull ? boots2.getCdnbitrate_info() : lzt.getCdnbitrate_info());
                lift.setUserbitrate_info(lztNull ? boots2.getUserbitrate_info() : lzt.getUserbitrate_info());
                LiveChannelConfigNew.getInstance().setLiveStrategy(lift);
            }
        }
        // The returned info is still needed when no per-channel entry was found, but only if a
        // manifest can be built here.
        LiveVdnInfo.ManifestBean manifestBean = lss.buildDefManifestBean(channelId);
        if (manifestBean == null) {
            LogUtils.i("Model", "直播VDN  未找到兜底数据");
            return null;
        } else {
            LogUtils.i("Model", "直播VDN  兜底数据 " + manifestBean.toString());
        }
        // A tag of 2 marks a manifest taken from default data; a backup URL from the server is
        // tagged 1 in onSuccess.
        vdnInfo.setSourceUrlTag(2);
        vdnInfo.setManifest(manifestBean);
        return vdnInfo;
    }

    /**
     * 获取error_code
     */
    private String getErrorCode(LiveVdnInfo vdnInfo, URLAnswer answer) {
        // A null info means no usable reply arrived, so the code is derived from the HTTP answer;
        // otherwise it is derived from the reply content. Both use base code 1001.
        if (vdnInfo == null) {
            return VideoErrorInfoHelper.getVDNErrorCodeF(1001, answer).getCode();
        }
        return VideoErrorInfoHelper.getLiveVDNErrorCodeS(1001, vdnInfo).getCode();
    }

    /**
     * The retryCount selects the host: 2 uses the primary live VDN URL, 1 and 0 use the speed URL.
     * Any other value leaves the URL empty, so the method returns without notifying the listener.
     */
    private void getLiveVdnInfo(final boolean fromTimeShift, final String channelId, final String vToken, final String flowFreeIp, String hbss, boolean isKenelType, boolean isMusic, final GetLiveVdnInfoNewListener listener, final int retryCount) {
        String url = "";
        if (retryCount == 2) {
            url = CNPlayer.INSTANCE.getUrlData().getNewLiveVdnUrl();
        } else if (retryCount == 1 || retryCount == 0) {
            url = CNPlayer.INSTANCE.getUrlData().getNewLiveVdnSpeedUrl();
        }
        if (TextUtils.isEmpty(url)) {
            LogUtils.i("Model", "直播VDN" + "请求地址为空");
            return;
        }

        String vn = CNPlayer.INSTANCE.getLiveVdnVn();
        String vc = CNPlayer.INSTANCE.getLiveVdnKey();
        String uid = CNPlayer.INSTANCE.getUtdid();
        // The timestamp is sent both as starttime and inside the auth-key, so a server-supplied
        // time keeps the two consistent. It is cleared at once so that only this one request uses
        // it.
        long time = serverMills != 0 ? serverMills : System.currentTimeMillis();// 当前时间戳,时间的毫秒数
        serverMills = 0;
        StringBuilder b = new StringBuilder();
        b.append(StringUtils.addParams(url));
        b.append("channel=");
        b.append(channelId);
        b.append("&vn=");
        b.append(vn);
        b.append("&starttime=");
        b.append(time);
        b.append("&iflv=");
        // iflv is 0 for time-shift playback and 1 for live; ifdwk is 1 whenever a flow-free IP is
        // given.
        b.append(fromTimeShift ? "0" : "1");
        b.append("&ifdwk=");
        b.append(!TextUtils.isEmpty(flowFreeIp) ? "1" : "0");
        b.append("&video-player=");
        b.append("1");
        b.append("&uid=");
        b.append(uid);
        b.append("&hbss=");
        b.append(hbss);
        b.append("&pdrm=");
        b.append("1");

        Headers.Builder builder = new Headers.Builder();
        // The signature covers channel, timestamp and live VDN key; see ModelHelper.buildAuthKey
        // for its format.
        builder.add("auth-key", ModelHelper.buildAuthKey(channelId, time + "", vc));
        if (!TextUtils.isEmpty(vToken)) {
            builder.add("vtoken", vToken);
        }
        builder.add("Origin", "https://player.example");
        builder.add("Referer", "https://player.example");
        final String url_new = b.toString();
        // Records the last requested URL in a shared static field, including retries and auth-key
        // re-requests.
        Constant.currentVdnUrl = url_new;
        LogUtils.i("Model", "直播VDN请求 new (" + retryCount + ")：" + StringUtils.vdnUrl(url_new));
        HttpUtils.exec(StringUtils.vdnUrl(url_new), builder.build(), new JsonHttpListener<LiveVdnInfo>() {
            @Override
            public void onSuccess(final LiveVdnInfo vdnInfo) {
                // A null parse result is routed through onFailure with a NoSuccessfulException, so
                // it follows the same retry and fallback rules as a failed request.
                if (vdnInfo == null) {
                    LogUtils.i("Model", "直播VDN响应 error");
                    onFailure(new NoSuccessfulException(), "");
                    return;
                }
                LogUtils.i("Model", "直播VDN响应 success new：" + getResponseString());
                if (CNPlayer.INSTANCE.isDebug()) {
                    Constant.liveVdnJsonDataTest = getResponseString();
                }
                Location location = vdnInfo.getLc();

                // The CN flag is only updated when the reply carries a non-empty country code;
                // otherwise the previous value stays.
                if (location != null && !TextUtils.isEmpty(location.getCountry_code())) {
                    CNPlayer.INSTANCE.setCN(location.getCountry_code() != null && location.getCountry_code().equalsIgnoreCase("CN"));
                }
                // Status "24" with a non-zero server time triggers one re-request at the same
                // retry level, signed with that time. The listener is not called for this reply.
                if (!isAuthKeyRetry && vdnInfo.getStatus() != null && "24".equals(vdnInfo.getStatus()) && vdnInfo.getGt() != 0) {
                    serverMills = vdnInfo.getGt();
                    LogUtils.i("Model", "直播VDN  status = 25 重新计算auth-key 重新请求");
                    isAuthKeyRetry = true;
                    getLiveVdnInfo(fromTimeShift, channelId, vToken, flowFreeIp, hbss, isKenelType, isMusic, listener, retryCount);
                    return;
                }
                if (!TextUtils.isEmpty(flowFreeIp)) {
                    vdnInfo.setDwk(true);
                } else {
                    vdnInfo.setDwk(false);
                }
                vdnInfo.setKernelType(isKenelType);
                vdnInfo.setChannel(channelId);
                String playUrl = vdnInfo.getNewHlsUrl1();

                // Time-shift replies skip all content checks below and succeed directly.
                if (!fromTimeShift) {
                    vdnInfo.newVdnCopyrightBean();
                    if (isMusic) {
                        // Audio checks apply only when audio_protect is empty or "3"; any other
                        // value is accepted as is.
                        if (TextUtils.isEmpty(vdnInfo.getAudio_protect()) || "3".equals(vdnInfo.getAudio_protect())) {
                            // With audio_protect or the audio field empty, the reply is unusable
                            // for music and the default data is tried instead.
                            if (TextUtils.isEmpty(vdnInfo.getAudio_protect()) || TextUtils.isEmpty(vdnInfo.getAudio())) {
                                changeDefaultVDN(flowFreeIp, channelId, isKenelType, listener, isMusic, this);
                                return;
                            }
                            // A missing manifest audio URL is filled from the backup and tagged 1.
                            // Without a backup audio URL, the request falls back to the default
                            // data.
                            if (TextUtils.isEmpty(vdnInfo.getManifest().getHls_audio())) {
                                if (vdnInfo.getBackup() != null && !TextUtils.isEmpty(vdnInfo.getBackup().getHls_audio())) {
                                    vdnInfo.getManifest().setHls_audio(vdnInfo.getBackup().getHls_audio());
                                    vdnInfo.setSourceUrlTag(1);
                                } else {
                                    changeDefaultVDN(flowFreeIp, channelId, isKenelType, listener, isMusic, this);
                                    return;
                                }
                            }
                        }
                        listener.onGetLiveVdnInfoFinish(true, this, vdnInfo);
                        return;
                    }

                    String errorCode = getErrorCode(vdnInfo, this);
                    // With play "1" a new HLS URL 1 must exist; an empty play field is an error.
                    // Any other non-empty play value passes through as success.
                    if ("1".equals(vdnInfo.getPlay())) {
                        if (TextUtils.isEmpty(playUrl)) {
                            listener.onLiveNewVdnError(url_new, errorCode, "由于VDN接口play为1，manifest缺少可以播放的视频流");
                            changeDefaultVDN(flowFreeIp, channelId, isKenelType, listener, isMusic, this);
                            return;
                        }
                    } else if (TextUtils.isEmpty(vdnInfo.getPlay())) {
                        listener.onLiveNewVdnError(url_new, errorCode, "由于VDN接口返回内容缺少play字段导致播放失败");
                        changeDefaultVDN(flowFreeIp, channelId, isKenelType, listener, isMusic, this);
                        return;
                    }
                }

                // Also reached for time-shift replies, which skip all content checks.
                listener.onGetLiveVdnInfoFinish(true, this, vdnInfo);
            }

            @Override
            public void onFailure(Exception exception, final String response) {
                LogUtils.i("Model", "直播VDN响应 error:" + exception);

                // A null info selects the answer-based error code.
                String errorCode = getErrorCode(null, this);

                    // Connection errors are reported at levels 2 and 1 only. Level 0 ends in the
                    // default data, so it reports nothing here.
                    if (retryCount == 2) {
                        listener.onLiveNewVdnError(url_new, errorCode, "由于域名解析失败或者域名解析出来的VIP访问不可以导致接口连接不上");
                    } else if (retryCount == 1) {
                        listener.onLiveNewVdnError(url_new, errorCode, "由于加速域名解析失败或者加速域名访问不可达导致接口连接不上");
                    }

                // Only network errors walk the retry ladder, for example 2 to 1 to 0, then
                // fallback. Any other failure goes straight to the default data.
                if (isHttpNetWorkException(exception)) {
                    if (retryCount == 2 || retryCount == 1) {
                        LogUtils.i("Model", "直播VDN请求失败 切换加速域名请求or重试");
                        getLiveVdnInfo(fromTimeShift, channelId, vToken, flowFreeIp, hbss, isKenelType, isMusic, listener, retryCount - 1);
                    } else if (retryCount == 0) {
                        changeDefaultVDN(flowFreeIp, channelId, isKenelType, listener, isMusic, this);
                    } else {
                        // Only reachable with a retryCount outside 0..2; here a JSON syntax error
                        // is also passed to the listener with the raw response.
                        LogUtils.i("Model", "直播VDN   error all ");
                        // json解析异常
                        if (exception != null && exception instanceof JsonSyntaxException) {
                            listener.onLiveVdnJsonError(url_new, exception, response);
                        }
                        listener.onGetLiveVdnInfoFinish(false, this, null);
                    }
                    return;
                }
                changeDefaultVDN(flowFreeIp, channelId, isKenelType, listener, isMusic, this);
            }
        });
    }


    @Override
    public void getLiveVdnInfo(boolean fromTimeShift, LiveVideoInfo liveVideoInfo, GetLiveVdnInfoNewListener listener) {
        // Reset so that each new playback request may use one server-time re-request.
        isAuthKeyRetry = false;
        getLiveVdnInfo(fromTimeShift, liveVideoInfo.getChannelId(), liveVideoInfo.getVToken(), liveVideoInfo.getFlowFreeIp(), liveVideoInfo.getHbss(), liveVideoInfo.isKernelType(), liveVideoInfo.isMusic(), listener, 2);
    }


}
