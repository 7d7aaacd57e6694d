/*
 * Runs the channel data request on the IntentService worker thread. Each intent must carry an
 * "extra_data" bundle, and the app id and key in it are used only to schedule a retry. If the
 * current proxy reports it is working, the refresh is rescheduled through HttpUtil ten seconds
 * later instead of running. Otherwise the shared ChannelRequestFutureTask runs synchronously, and
 * is replaced first if it has already completed.
 */
package com.drarano.allnetlogin.sdk;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.drarano.allnetlogin.AuthProxyManager;
import com.drarano.allnetlogin.ChannelRequestFutureTask;
import com.drarano.allnetlogin.HttpUtil;
import com.drarano.allnetlogin.sdk.auth.AuthProxy;
import com.drarano.allnetlogin.sdk.util.LogUtil;

import java.util.concurrent.FutureTask;

/**
 * <pre>
 *     desc   : 负责渠道数据请求的服务
 * </pre>
 */
public class RefreshService extends IntentService {

    private static final String TAG = "RefreshService";

    public RefreshService() {
        super("RefreshService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        LogUtil.i(TAG, "开始请求渠道数据");

        if (intent == null) {
            LogUtil.i(TAG, "intent 为空，停止请求渠道数据");
            return;
        }

        // 获取参数
        Bundle extras = intent.getBundleExtra("extra_data");
        if (extras == null) {
            LogUtil.i(TAG, "intent 中数据为空，停止请求渠道数据");
            return;
        }

        // Missing entries read as 0 and null; these values are only passed on to scheduleRefresh.
        int appId = extras.getInt("app_id");
        String appKey = extras.getString("app_key");

        LogUtil.i(TAG, "RefreshService onHandleIntent");
        AuthProxyManager instance = AuthProxyManager.getInstance(this);
        AuthProxy authProxy = instance.getAuthProxy();
        if (authProxy != null) {
            LogUtil.i(TAG, "当前渠道正在工作中？" + authProxy.isWorking());
        }
        if (authProxy != null && authProxy.isWorking()) {
            // The retry time is now plus 10 * 1000L = 10,000 ms. The long literal keeps the
            // multiplication in long arithmetic.
            HttpUtil.scheduleRefresh(this, System.currentTimeMillis() + 10 * 1000L, appId, appKey);
            LogUtil.i(TAG, "当前渠道正在工作中，将延迟更新数据");
            return;
        }

        FutureTask instance1 = ChannelRequestFutureTask.getInstance(this);
        // A FutureTask runs only once, and after completion run() does nothing. So a finished
        // singleton is cleared and a new one built before running.
        if (instance1.isDone()) {
            ChannelRequestFutureTask.clearInstance();
            instance1 = ChannelRequestFutureTask.getInstance(this);
        }
        // run() executes the request on this worker thread and blocks until it finishes, so the
        // IntentService does not stop mid-request.
        instance1.run();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.i(TAG, "RefreshService onStartCommand");
        // The super call must stay, because IntentService queues the intent for onHandleIntent
        // there.
        return super.onStartCommand(intent, flags, startId);
    }
}
