/*
 * Receives the WeChat payment result and turns it into an OrderSuccessStatus posted on the default
 * EventBus, then closes. onCreate, and onNewIntent for a reused instance, pass the intent to
 * IWXAPI, which calls back onResp on this handler. Only responses of type COMMAND_PAY_BY_WX are
 * acted on. Any other type is just logged, and the activity stays open. Lifecycle overrides wrap
 * the super calls with tracing hooks.
 */
package cn.ixtato.wxapi;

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
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

@NBSInstrumented
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
    public NBSTraceUnit _nbs_trace;
    /**
     * Set in onCreate, and needed by onNewIntent for later intents.
     */
    private IWXAPI api;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);

		api = WXAPIFactory.createWXAPI(this, ConstantUtils.INSTANCE.getWEIXIN_APPID());

        api.handleIntent(getIntent(), this);
		MyLogger.INSTANCE.e("WXPayEntryActivity","onCreate");
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// Stores the new intent so getIntent matches what is handed to the SDK.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	/**
	 * Requests from WeChat are ignored.
	 */
	@Override
	public void onReq(BaseReq baseReq) {


	}

	@Override
	public void onResp(BaseResp resp) {
		MyLogger.INSTANCE.e("WXPayEntryActivity","resp"+"errCode"+resp.errCode);
		MyLogger.INSTANCE.e("WXPayEntryActivity","resp"+"errStr"+resp.errStr);
		// Other response types fall through with no event posted and no finish, so the activity is
		// left open.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode 0 is success. Every other value, including user cancellation, goes to the
            // FAIL branch.
            if (resp.errCode==0){
                // The cast relies on the type check above, which guarantees a pay response.
                String extData=((PayResp) resp).extData;
                // Both success branches post SUCCESS, show the same toast and finish. They differ
                // only in the first constructor value: extData when present, otherwise "". For
                // example, extData "A1" posts ("A1", "SUCCESS", false, "").
                if (!TextUtils.isEmpty(extData)){
					MyLogger.INSTANCE.e("extData:" + extData);
					Toast.makeText(WXPayEntryActivity.this, "支付成功！",
                            Toast.LENGTH_LONG).show();
                    OrderSuccessStatus orderSuccessStatus=new OrderSuccessStatus(extData,StateOrder.SUCCESS.name(),false,"");
                    EventBus.getDefault().post(orderSuccessStatus);
                    finish();
                }else{
                    // Null or empty extData becomes "". Here the event is posted before the toast,
                    // which does not change what subscribers receive.
                    OrderSuccessStatus orderSuccessStatus=new OrderSuccessStatus("",StateOrder.SUCCESS.name(),false,"");
                    EventBus.getDefault().post(orderSuccessStatus);
                    Toast.makeText(WXPayEntryActivity.this, "支付成功！",
                            Toast.LENGTH_LONG).show();
                    finish();
                }

            }else{
				// Failure posts ("", "FAIL", false, "") and shows no toast.
				OrderSuccessStatus orderSuccessStatus=new OrderSuccessStatus("",StateOrder.FAIL.name(),false,"");
				EventBus.getDefault().post(orderSuccessStatus);
                finish();
            }
        }
	}

	/**
	 * Passes each touch to the tracing agent before normal dispatch.
	 */
	public boolean dispatchTouchEvent(MotionEvent motionEvent) {
		NBSGestureInstrument.dispatchTouchEvent(motionEvent);
		return super.dispatchTouchEvent(motionEvent);
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

    /**
     * The begin and end hooks bracket super, so the restart timing includes the framework's own
     * work.
     */
    @Override public void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}
    @Override public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}
    @Override public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}
    @Override public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
}
