package cntv.sdk.player.model;

import android.text.TextUtils;

import cntv.sdk.player.bean.TimeShiftBackCopyrightVdnInfo;
import cntv.sdk.player.config.CNPlayer;
import cntv.sdk.player.http.HttpUtils;
import cntv.sdk.player.http.listener.JsonHttpListener;
import cntv.sdk.player.model.interfaces.ITimeShiftBackModel;
import cntv.sdk.player.tool.LogUtils;
import cntv.sdk.player.tool.StringUtils;
import cntv.sdk.player.tool.TimeUtils;

import okhttp3.Headers;

public class TimeShiftBackModelNew implements ITimeShiftBackModel {

    /**
     * Server time taken from a status-24 response, where zero means use the device clock. The next
     * request that is built reads it and resets it.
     */
    private long serverMills = 0;
    /**
     * Cleared when a new request starts, so the server-time re-sign happens at most once per
     * request.
     */
    private boolean isAuthKeyRetry = false;

    private TimeShiftBackCopyrightVdnInfo defTimeShiftCopyRightVdnInfo(String channel) {
        TimeShiftBackCopyrightVdnInfo info = new TimeShiftBackCopyrightVdnInfo();
        info.setChannel(channel);
        info.setStatus("1");
        info.setAck("yes");
        info.setPlay("1");
        info.newCopyrightBean();
        return info;
    }

    /**
     * Any retryCount other than 0, 1 or 2 leaves url empty, as does an empty configured address,
     * and then the method logs and returns without calling the listener.
     */
    private void getTimeShiftBackCopyrightVdnInfo(final String channel, final long startTime, final boolean isLive, final GetTimeShiftBackCopyrightVdnInfoListener listener,final int retryCount) {

        String url = "";

        if(retryCount == 2){
            //timeShift接口地址
            url = CNPlayer.INSTANCE.getUrlData().getNewLiveTimeShiftUrl();

            LogUtils.i("vdnInfo", "1.timeShift接口 请求 ："+url);

        } else if(retryCount == 1 || retryCount == 0){
            //加速接口地址
            url = CNPlayer.INSTANCE.getUrlData().getNewLiveTimeShiftSpeedUrl();

            if(retryCount == 1) { //timeShift接口 失败 切换加速接口 请求
                LogUtils.i("vdnInfo", "2.timeShift失败 切换加速接口请求：" + url +"\n");
            }else if(retryCount == 0){//timeShift接口 加速接口请求失败 重试 加速地址
                LogUtils.i("vdnInfo", "3.加速失败 重试 加速接口请求：：" + url +"\n");
            }
        }

        if (TextUtils.isEmpty(url)) {
            LogUtils.i("Model", "直播/时移/回看版权请求地址为空");
            return;
        }

        String vn = CNPlayer.INSTANCE.getLiveVdnVn();

        // Because the value is reset right after it is read, the server time signs exactly one
        // request, and later requests go back to System.currentTimeMillis.
        long currentTimeMillis = (serverMills == 0) ? System.currentTimeMillis() : serverMills;
        serverMills = 0;

        StringBuilder urlBuilder = new StringBuilder(StringUtils.addParams(url));
        urlBuilder.append("channel=");
        urlBuilder.append(channel);
        urlBuilder.append("&vn=");
        urlBuilder.append(vn);
        urlBuilder.append("&starttime=");
        urlBuilder.append(TimeUtils.getTimeMillis(startTime));
        urlBuilder.append("&iflv=");
        urlBuilder.append(isLive ? "1" : "0");
        urlBuilder.append("&video-player=1");
        urlBuilder.append("&pdrm=1");
        urlBuilder.append("&uid=");
        urlBuilder.append(CNPlayer.INSTANCE.getUtdid());


        Headers.Builder headersBuilder = new Headers.Builder();
        // The auth-key is built from the channel, the chosen millisecond timestamp as a string,
        // and the configured live VDN key, so it changes with the time value.
        String auth_key = ModelHelper.buildAuthKey(channel, currentTimeMillis + "", CNPlayer.INSTANCE.getLiveVdnKey());
        headersBuilder.add("auth-key", auth_key);
        headersBuilder.add("Origin", "https://app.example");
        headersBuilder.add("Referer", "https://app.example");

        LogUtils.i("Model", "直播/时移/回看版权请求：(" + retryCount + ")" + urlBuilder.toString());

        HttpUtils.exec(urlBuilder.toString(), headersBuilder.build(), new JsonHttpListener<TimeShiftBackCopyrightVdnInfo>() {
            @Override
            public void onFailure(Exception exception, String errorMsg) {
                LogUtils.i("vdnInfo", " timeShift请求失败 onfail exception:" + exception +"\n");
                // isHttpNetWorkException decides whether a failure counts as a network error. On a
                // network error at 2 or 1 the call recurses with retryCount-1, which switches to
                // the speed URL or repeats it.
                if(isHttpNetWorkException(exception)){//先判断是否是 网络异常 类型的失败 网络异常 即重试
                    //如果是网络异常 才会执行下面逻辑
                    if(retryCount == 2 || retryCount == 1){//网络异常 retryCount == 2 切换对应加速接口 请求 retryCount == 1  重试 对应加速接口 请求
                        getTimeShiftBackCopyrightVdnInfo(channel, startTime, isLive,listener, retryCount-1);
                    }else{//网络异常 但是 retryCount !=2 && retryCount != 1 直接 走onFinish
                        listener.onGetTimeShiftBackCopyrightVdnInfoFinish(false, this, null);
                    }
                } else {//非网络类异常 直接走 finish
                    listener.onGetTimeShiftBackCopyrightVdnInfoFinish(false, this, null);
                }
            }

            @Override
            public void onSuccess(TimeShiftBackCopyrightVdnInfo info) {
                LogUtils.i("vdnInfo", "直播策略 请求 success");

                LogUtils.i("Model", "直播/时移/回看版权响应成功：" + getResponseString());

                if(!CNPlayer.INSTANCE.isTimeShiftAndBackAudio()) {
                    info.setAudio_protect("0");
                }

                if(!isLive) {
                    info.setAudio_protect("0");
                }

                // The re-sign happens at most once per public call, because isAuthKeyRetry blocks
                // a second one. retryCount is passed unchanged, so the same endpoint is asked
                // again, and the listener is not called for the status-24 response itself.
                // Example: a device-time request returns status 24 with gt=G, so the repeat is
                // signed with G. If that repeat also returns 24, it is delivered as a success.
                if(!isAuthKeyRetry && info!=null && info.getStatus()!=null && "24".equals(info.getStatus()) && info.getGt()!=0) {
                    serverMills = info.getGt();
                    isAuthKeyRetry = true;
                    getTimeShiftBackCopyrightVdnInfo(channel, startTime, isLive, listener, retryCount);
                    LogUtils.i("Model", "时移版权 "+" status = 25 "+"重新计算auth-key 重新请求");
                    return;
                }
                info.newCopyrightBean();
                listener.onGetTimeShiftBackCopyrightVdnInfoFinish(true, this, info);
            }
        });
    }

    @Override
    public void getTimeShiftBackCopyrightVdnInfo(String channel, long startTime, boolean isLive, GetTimeShiftBackCopyrightVdnInfoListener listener) {
        // Each public call starts at the time-shift endpoint with the full fallback chain.
        isAuthKeyRetry = false;
        getTimeShiftBackCopyrightVdnInfo(channel,startTime,isLive,listener,2);
    }
}
