/*
 * Receives callbacks that the opensdk IWXAPI dispatches from the intent that launched this screen
 * or was re-delivered to it. onCreate and onNewIntent both pass the current intent to handleIntent
 * with this activity as the handler, which leads to onReq or onResp. onResp logs the response,
 * passes it to the parent callback activity and closes the screen. The remaining lifecycle
 * overrides only wrap their super calls in NBS tracing hooks.
 */
package com.brilerio.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.km.kmbaselib.utils.ConstantUtils;
import com.km.kmbaselib.utils.MyLogger;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 *
 * 微信回调页面
 *
 * **/

@NBSInstrumented
public class WXEntryActivity extends WXCallbackActivity {

    /**
     * Trace slot for the NBS instrumentation; no code in this class reads it.
     */
    public NBSTraceUnit _nbs_trace;

    /**
     * Created in onCreate and reused by onNewIntent, so it must exist before any re-delivered
     * intent arrives.
     */
    private IWXAPI api;

    private String orderId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // The app id comes from ConstantUtils, and the handleIntent call right after it makes the
        // SDK parse the launching intent and call onReq or onResp on this object.
        api = WXAPIFactory.createWXAPI(this, ConstantUtils.INSTANCE.getWEIXIN_APPID());
        api.handleIntent(getIntent(), this);
        MyLogger.INSTANCE.e( "WXEntryActivity", "onCreate");
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when the running activity is
        // reused instead of recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        MyLogger.INSTANCE.e(  "WXEntryActivity","resp"+resp.toString());
        MyLogger.INSTANCE.e(  "WXEntryActivity:errStr","resp"+resp.errStr);
        MyLogger.INSTANCE.e(  "WXEntryActivity:errCode","resp"+resp.errCode);
        MyLogger.INSTANCE.e(  "WXEntryActivity:transaction","resp"+resp.transaction);
        // Delegating to super lets the parent WXCallbackActivity process the response before
        // finish closes the screen, so every response ends this activity.
        super.onResp(resp);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch event is reported to the gesture hook before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

}
