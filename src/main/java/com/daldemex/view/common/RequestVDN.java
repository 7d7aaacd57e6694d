/*
 * Asks a video service for playback addresses of one video and returns them, rewritten to a CDN
 * form, through a listener. go checks its inputs and calls requestVdn, which signs the request
 * with a timestamp, a version number and the device id and runs it on a new cached thread pool.
 * The type given to the constructor picks the reply: 0 yields only the second address, 1 yields
 * both joined by a semicolon.
 */
package com.daldemex.view.common;

import android.content.Context;

import com.brilerio.util.VdnUrlMD5;
import com.daldemex.module.http.MyAsyncTask;
import com.daldemex.module.listener.OnCallBackListener;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.Logger;

import java.util.concurrent.Executors;

/**
 * 请求VDN
 */
public class RequestVDN {
    private static final String TAG ="RequestVDN";
    private String vc;
    private int vn;
    private String uid;
    private String wlan;
    private String origialVideoId;
    private int type;
    private Context context;
    private OnCallBackListener onCallBackListener;

    public RequestVDN(String originalVideoId,Context context,int type) {
        this.origialVideoId = originalVideoId;
        this.context = context;
        this.type = type;

        vn = DeviceUtils.getAppVersionCode(context);
        uid = DeviceUtils.getDeviceId(context);
    }

    /**
     * 请求VDN
     */
    public void go(){
        if(origialVideoId ==null || context==null){
            Logger.e(TAG,"origialVideoId或者context为空");
            // Failing before any request reports status 0 with null; a failed parse later reports
            // status 1 with null.
            exceptionBack(0);
        }else {
            requestVdn();
        }
    }

    /**
     * 异常回调
     *
     */
    private void exceptionBack(int status) {
        if(onCallBackListener!=null){
            onCallBackListener.onCallBack(status, null);
        }
    }

    private void requestVdn() {
        final long beginTime = System.currentTimeMillis();
        String tempTsp = String.valueOf(beginTime);
        String tsp = tempTsp;
        // Keeps the first ten digits of the millisecond clock, which for today's 13-digit values
        // is the time in whole seconds.
        if (tempTsp.length() > 10) {
            tsp = tempTsp.substring(0, 10);
        }
        vn = 6;
        // vc is derived from the same tsp, vn and uid values that are placed in the query below.
        vc = VdnUrlMD5.getVc(Long.parseLong(tsp), vn, uid);
        if (DeviceUtils.isWifi(context)) {
            wlan = "w";
        } else {
            wlan = "m";
        }
        final String Url = "http://vdn.video.example/api/getNationalTheaterInfo.do?pid="
                + origialVideoId + "&client=androidapp&tsp=" + tsp + "&vn=" + vn
                + "&vc=" + vc + "&uid=" + uid + "&wlan=" + wlan;
        final MyAsyncTask task = new MyAsyncTask(Url);
        task.setOnCallBackListener(new OnCallBackListener() {
            @Override
            public void onCallBack(int status, Object obj) {
                Logger.i(TAG,"从VDN请求数据用时："+(System.currentTimeMillis()-beginTime));
                String[] playURL = JsonAPI.getVdnPlayerURL((String) obj);
                if (playURL == null) {
                    Logger.e(TAG,"获取播放地址失败");
                    exceptionBack(1);
                } else {
                    String playerURL = playURL[0];
                    String playerURLBD = playURL[1];
                    final String playerURLCDN = getCdnUrl(playerURL);
                    final String playerURLBDCDN = getCdnUrl(playerURLBD);
                    if(onCallBackListener!=null) {
                        // Any type other than 0 or 1 produces no callback at all.
                        switch (type) {
                            case 0:
                                onCallBackListener.onCallBack(status, playerURLBDCDN);
                                break;
                            case 1:
                                onCallBackListener.onCallBack(status, playerURLCDN + ";" + playerURLBDCDN);
                                break;
                        }
                    }
                }
            }
        });
        //执行异步任务（并行）
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * 拼接CDN地址：在主机后加上端口8000和/flv前缀
     *
     * @param url
     * @return
     */
    private String getCdnUrl(String url) {
        String[] urlParts = url.split("://");
        String host = urlParts[1].substring(0, urlParts[1].indexOf("/"));
        String path = urlParts[1].substring(urlParts[1].indexOf("/"));
        String cdnUrl = urlParts[0] + "://" + host + ":8000/flv" + path;

        return cdnUrl;
    }

    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

}
