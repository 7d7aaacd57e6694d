/*
 * Hosts the login page. startLoginAuthActivity launches it with the number, privacy text, privacy
 * link, source and channel as extras. onCreate then picks a dialog or full-screen theme from the
 * UI config, places the window, and puts an AuthFragment carrying those extras into a FrameLayout.
 * A static weak reference to the newest instance lets finishAuthActivity close the page from
 * outside. finish and back press mark the auth proxy as not working, and back press also calls
 * onPageBackPressed; the NBS calls in lifecycle methods are tracing hooks only.
 */
package com.drarano.allnetlogin.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.drarano.allnetlogin.R;
import com.drarano.allnetlogin.sdk.AuthManager;
import com.drarano.allnetlogin.sdk.auth.AuthProxyObject;
import com.drarano.allnetlogin.sdk.auth.AuthUiConfig;
import com.drarano.allnetlogin.sdk.util.LogUtil;
import com.drarano.allnetlogin.sdk.util.ScreenUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.lang.ref.WeakReference;

@NBSInstrumented
public class LoginAuthActivity extends Activity   {

    /**
     * Weak, so the static field doesn't keep a destroyed Activity in memory; each onCreate points
     * it at the newest instance.
     */
    public static WeakReference<Activity> activityRef;

    public NBSTraceUnit _nbs_trace;

    public AuthUiConfig uiConfig;

    /**
     * Only logs when no instance has been created yet or the referenced one has been
     * garbage-collected.
     */
    public static void finishAuthActivity() {

        Activity sActivity = null;
        if (activityRef != null) {
            sActivity = activityRef.get(); // 获取 Activity
        }

        if (sActivity != null) {
            sActivity.finish(); // 结束 Activity
        } else {
            LogUtil.i("LoginAuthActivity", "sActivity is null, can not finish");
        }
    }

    public final void addContentFragment() {

        Fragment fragment = new AuthFragment();

        Bundle bundle = new Bundle();

        Intent intent = getIntent();

        // Defaults used when an extra is missing: from is 2 and channel_id is -1.
        int from = intent.getIntExtra("from", 2);
        int channelId = intent.getIntExtra("channel_id", -1);
        String numberText = intent.getStringExtra("numberText");
        String privacyText = intent.getStringExtra("privacyText");
        String defaultPrivacyUrl = intent.getStringExtra("defaultPrivacyUrl");

        bundle.putInt("from", from);
        bundle.putInt("channel_id", channelId);
        bundle.putString("numberText", numberText);
        bundle.putString("privacyText", privacyText);
        bundle.putString("defaultPrivacyUrl", defaultPrivacyUrl);

        fragment.setArguments(bundle);
        FragmentManager manager  = getFragmentManager();

        // R.id.content_layout is the id onCreate gives its root FrameLayout, so this must run
        // after setContentView; replace drops any fragment already in that container.
        manager.beginTransaction().replace(R.id.content_layout, fragment).commit();
    }

    /**
     * 开启自定义的授权页
     *
     * @param context 来源context
     */
    public static void startLoginAuthActivity(Context context, int from, String numberText, String privacyText, String  defaultPrivacyUrl, int channelId) {

        Intent intent = new Intent(context, LoginAuthActivity.class);
        // Needed because context may be a non-Activity context such as an Application, and
        // starting an Activity from one without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("from", from);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("numberText", numberText);
        intent.putExtra("privacyText", privacyText);
        intent.putExtra("defaultPrivacyUrl", defaultPrivacyUrl);
        context.startActivity(intent);
        // 设置打开动画
        AuthUiConfig uiConfig = AuthManager.getAuthUiConfig();
        if(uiConfig != null){
            // Called right after startActivity, which is when overridePendingTransition applies to
            // the launching Activity.
            overridePageAnim(context, uiConfig.getAuthPageActIn(), uiConfig.getActivityOut());
        }
    }
    
    public static void overridePageAnim(Context context, String pageIn, String pageOut){
        // overridePendingTransition exists only on Activity, so other contexts keep the default
        // animation.
        if(!(context instanceof Activity)){
            return;
        }
        
        if(TextUtils.isEmpty(pageIn) || TextUtils.isEmpty(pageOut)){
            return;
        }

        // Names are looked up as "anim" resources in the caller's package; getIdentifier returns 0
        // for an unknown name, and unless both names resolve no transition is set.
        int pageInId = context.getResources().getIdentifier(pageIn, "anim", context.getPackageName());
        int pageOutId = context.getResources().getIdentifier(pageOut, "anim", context.getPackageName());
        if(pageInId == 0 || pageOutId == 0){
            return;
        }

        ((Activity) context).overridePendingTransition(pageInId, pageOutId);
        
    }


    @Override  
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);

        // Set before the UI is built, so finishAuthActivity can close this page even while it is
        // still starting.
        activityRef = new WeakReference<>(LoginAuthActivity.this);

        LogUtil.i("LoginAuthActivity", "LoginAuthActivity start");

        uiConfig = AuthManager.getAuthUiConfig();
        if(uiConfig == null){
            uiConfig = new AuthUiConfig.UiConfigBuilder().build();
        }

        // size有效， 自定义对话框样式，否则用默认样式。
        if(hasSizedWindow()){
            setTheme(R.style.AuthDialog);
        }else {
            setTheme(R.style.AuthTheme);
            // 设置状态栏颜色
            setStatusBarColor();
        }

        // 设置窗口位置和偏移
        setWindowLocation();

        FrameLayout layout = new FrameLayout(this);
        layout.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Pads the root for the system bars, which matters when setStatusBarColor lets content
        // extend under the status bar.
        layout.setFitsSystemWindows(true);
        layout.setId(R.id.content_layout);
        setContentView(layout);
        // Must follow setContentView, since the fragment goes into the content_layout container
        // set just above.
        addContentFragment();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 界面宽高是否有效
     */
    public final boolean hasSizedWindow() {
        if(uiConfig == null){
            return false;
        }

        // Same test AuthFragment uses to size its layout, so the window and its content agree on
        // sized mode.
        return uiConfig.getWindowWidth() > 0 && uiConfig.getWindowHeight() > 0;
    }

    public final void setStatusBarColor() {

        // One config color paints both the status bar and the navigation bar.
        int color = uiConfig.getStatusBarColor();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(color);
            getWindow().setNavigationBarColor(color); // 底部导航栏颜色
        }
        if (uiConfig.isLightColor() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and later a light color switches the status bar icons to dark; this call
            // replaces any other system UI flags with these two.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public final void setWindowLocation() {

        // Only a sized dialog window is moved; a full-screen page keeps its default placement.
        if(uiConfig.getWindowWidth() <= 0 || uiConfig.getWindowHeight() <= 0){
            return;
        }

        Window window = getWindow();

        WindowManager.LayoutParams params = window.getAttributes();

        int x = 0;
        int y = 0;

        // 兼容多分辨率机型
        x = ScreenUtils.dp2px(this, uiConfig.getWindowX());

        // With bottom gravity y stays 0, so windowY is not used, while the x offset still applies.
        if(uiConfig.isWindowBottom()){
            // 如果窗口居底，则y值无效
            window.setGravity(Gravity.BOTTOM);
        }else {
            y = ScreenUtils.dp2px(this, uiConfig.getWindowY());
        }
        params.x = x;
        params.y = y;
        window.setAttributes(params);
    }

    @Override
    public void onStart() {
     NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());   super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
     }  
  
    @Override  
    public void onResume() {
     NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());   super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
     }
  
    @Override  
    public void onStop() {
     NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());   super.onStop();
     }  

    @Override  
    public void onDestroy() {
     if (LoginAuthActivity.activityRef != null)
      LoginAuthActivity.activityRef.get();    super.onDestroy();

    }

    @Override
    public void onRestart() {
     NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());   super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
     }

    @Override
    public void finish() {
        LogUtil.i("LoginAuthActivity", "finish activity");
        // Marks the proxy as not working on every call to finish, including one made through
        // finishAuthActivity.
        AuthProxyObject.getProxy(this).setWorking(false);
        super.finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
    NBSGestureInstrument.dispatchTouchEvent(event);    return super.dispatchTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        LogUtil.i("LoginAuthActivity", "onBackPressed finish activity");
        AuthProxyObject.getProxy(this).setWorking(false);
        // The proxy is marked as not working and told of the back press before the default
        // handling runs.
        AuthProxyObject.getProxy(this).onPageBackPressed();
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

}
