/*
 * Receives payment results from the opensdk IWXAPI and turns them into an OrderSuccessStatus event
 * on the default EventBus. onCreate and onNewIntent pass the current intent to handleIntent, which
 * calls onResp on this handler. onResp only acts on payment-type responses: it maps errCode 0 to
 * SUCCESS and any other code to FAIL, posts the event and finishes. Subscribers elsewhere get the
 * outcome through the bus, while responses of other types post nothing and leave the screen open.
 * The other overrides wrap their super calls in NBS tracing hooks.
 */
package com.brilerio.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Toast;

import com.km.kmbaselib.business.bean.OrderSuccessStatus;
import com.km.kmbaselib.business.bean.requset.StateOrder;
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
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public NBSTraceUnit _nbs_trace;

    /**
     * Set in onCreate and reused in onNewIntent for later intents.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, ConstantUtils.INSTANCE.getWEIXIN_APPID());
        // Dispatches the launching intent, so onResp may already run during onCreate.
        api.handleIntent(getIntent(), this);
        MyLogger.INSTANCE.e(   "WXPayEntryActivity","onCreate");
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent updates getIntent to the newest intent before it is handed to the SDK.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        MyLogger.INSTANCE.e(  "WXPayEntryActivity","resperrCode"+baseResp.errCode);
        MyLogger.INSTANCE.e(  "WXPayEntryActivity","resperrStr"+baseResp.errStr);
        // Only type 5 is handled. For any other type nothing is posted and finish is not called,
        // so the activity stays on screen.
        if (baseResp.getType() == 5) { //支付结果
            // errCode 0 is the only success value here; every other code goes to the FAIL branch.
            if (baseResp.errCode == 0) {
                // The cast depends on a type-5 response being a PayResp, and extData is the extra
                // data returned with that payment response.
                String extData=  ((PayResp)baseResp).extData;
                if(!TextUtils.isEmpty(extData)){
                    MyLogger.INSTANCE.e("extData:"+extData);
                    Toast.makeText(this,"支付成功！",Toast.LENGTH_LONG).show();

                    // A non-empty extData is passed as the first constructor argument with status
                    // SUCCESS; in every branch the last two arguments are fixed to false and an
                    // empty string.
                    OrderSuccessStatus successStatus =new OrderSuccessStatus(extData, StateOrder.SUCCESS.name(),false,"");
                    EventBus.getDefault().post(successStatus);
                    finish();
                }else{
                    // Both a null and an empty extData land here, because TextUtils.isEmpty covers
                    // both. The event still reports SUCCESS, but with an empty first argument.
                    OrderSuccessStatus successStatus =new OrderSuccessStatus("", StateOrder.SUCCESS.name(),false,"");
                    EventBus.getDefault().post(successStatus);
                    Toast.makeText(this,"支付成功！",Toast.LENGTH_LONG).show();
                    finish();
                }
            } else {
                // Any non-zero errCode posts FAIL with an empty first argument, because extData is
                // not read on failure.
                OrderSuccessStatus successStatus =new OrderSuccessStatus("", StateOrder.FAIL.name(),false,"");
                EventBus.getDefault().post(successStatus);
                finish();
            }
        }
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }
}
