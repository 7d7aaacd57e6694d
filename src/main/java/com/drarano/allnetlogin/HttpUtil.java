/*
 * Holds the login service endpoint, builds a TLS socket factory and schedules RefreshService to
 * start when a validity time ends. baseUrl is a mutable static field, and switchEnvironment
 * overwrites it for every later reader. scheduleRefresh passes the app id and key to the service
 * through the alarm's intent.
 */
package com.drarano.allnetlogin;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.drarano.allnetlogin.sdk.RefreshService;
import com.drarano.allnetlogin.sdk.util.LogUtil;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class HttpUtil {



    /**
     * 生产环境
     */
    public static String baseUrl = "https://prod.api.example:7196/appapi/v1/query_services";


    public static SSLSocketFactory createSslSocketFactory() {
        // Stays null when getting or initializing the context throws, so callers get null instead
        // of an exception and must check for it.
        SSLSocketFactory ssf = null;
        try {
            // Use the platform's default trust managers to validate certificate chains
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            ssf = sc.getSocketFactory();
        } catch (Exception e) {
            LogUtil.i("HttpUtil","createSSLSocketFactory exception: " + e.getMessage());
        }
        return ssf;
    }

    public static class TrustAllManager implements X509TrustManager {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }


    /**
     * 切换接口地址
     * @param envType 1 生产环境  2 开发环境  3 测试环境
     */
    public static void switchEnvironment(int envType){
        String configMsg = "";
        if(envType == 1){
            configMsg = "生产环境";
            baseUrl = "https://prod.api.example:7196/appapi/v1/query_services";
        } else if(envType == 2){
            configMsg = "开发环境";
            baseUrl = "https://203.0.113.209:666/appapi/v1/query_services";
        }else if(envType == 3){
            configMsg = "测试环境";
            baseUrl = "https://test.api.example:26778/appapi/v1/query_services";
        }else {
            // Any envType other than 1, 2 or 3 returns here, so baseUrl is unchanged and nothing
            // is logged.
            return;
        }
        LogUtil.i("HttpUtil", configMsg);

    }


    /**
     * 在过期时间设置闹钟，启动 RefreshService 进行刷新。
     * 过期时间早于当前时间时不设置。
     * @param context
     */
    public static void scheduleRefresh(Context context, long vaildTime, int appId, String appKey) {

        LogUtil.i("HttpUtil","setRefreshAction,过期时间为： " + vaildTime +",当前时间："+System.currentTimeMillis());

        // vaildTime is an absolute wall-clock time in milliseconds; only times strictly earlier
        // than now are dropped, so a time equal to now still schedules.
        if (vaildTime < System.currentTimeMillis()) {
            LogUtil.i("HttpUtil", "expired time < current time,return and do nothing in setRefreshAction()");
            return;
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            LogUtil.e("HttpUtil", "alarmManager == null can not setRefreshAction");
            return;
        }

        Intent intent = new Intent(context, RefreshService.class);
        Bundle bundle = new Bundle();
        bundle.putInt("app_id",appId);
        bundle.putString("app_key",appKey);
        // The service gets its inputs from the nested bundle under "extra_data", not from
        // top-level extras.
        intent.putExtra("extra_data",bundle);
        // Same class and request code 100 each time, so calls share one PendingIntent. On API 31+
        // FLAG_IMMUTABLE is combined with FLAG_UPDATE_CURRENT, so the extras of an existing one are replaced.
        // Below 31 FLAG_UPDATE_CURRENT replaces them.
        PendingIntent pendingIntent = PendingIntent.getService(context, 100, intent,Build.VERSION.SDK_INT >= 31 ? (PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) : PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC uses wall-clock time and does not wake a sleeping device; on API 19 and later set is
        // inexact, so the service may start after vaildTime.
        alarmManager.set(AlarmManager.RTC, vaildTime, pendingIntent);

    }


}
