/*
 * Builds the login page shown inside LoginAuthActivity. onCreateView loads the UI config, reads
 * the number, privacy text, privacy link, source and channel from its arguments, and stacks the
 * customer's content view and an AuthLayout in a FrameLayout sized from the config. Pressing login
 * with the privacy box checked shows a progress dialog. For the CHANNEL_BJ_CM and CHANNEL_CM_ALL
 * channels it also asks the auth proxy for a token. onDestroy detaches the content view and
 * dismisses the dialog; the NBS calls in lifecycle methods are tracing hooks and hold no page
 * logic.
 */
package com.drarano.allnetlogin.activity;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.drarano.allnetlogin.AuthLayout;
import com.drarano.allnetlogin.LoginButton;
import com.drarano.allnetlogin.NumberView;
import com.drarano.allnetlogin.R;
import com.drarano.allnetlogin.sdk.AuthManager;
import com.drarano.allnetlogin.sdk.auth.AuthProxyObject;
import com.drarano.allnetlogin.sdk.auth.AuthUiConfig;
import com.drarano.allnetlogin.sdk.auth.Channel;
import com.drarano.allnetlogin.sdk.util.ScreenUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class AuthFragment extends Fragment{

    public NBSTraceUnit _nbs_trace;

    public AuthUiConfig uiConfig;

    public int channelId;
    public String numberText;
    public String privacyText;
    public String defaultPrivacyUrl;

    /**
     * Copied from the "from" argument and passed unchanged to getNonCmLoginToken.
     */
    public int from;

    public FrameLayout layout;
    /**
     * Progress dialog from the latest accepted login click; onDestroy dismisses it.
     */
    public Dialog dialog;

    /**
     * An Activity context is needed to show the Dialog created when login is clicked.
     */
    public Context hostContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(),"com.drarano.allnetlogin.activity.AuthFragment",container);

        // 初始化ui配置信息
        initUiConfig();

        // 获取bundle数据
        Bundle bundle = getArguments();
        // The arguments must be set, as LoginAuthActivity.addContentFragment does; a fragment
        // created without arguments fails on this line.
        from = bundle.getInt("from");
        channelId = bundle.getInt("channel_id");
        numberText = bundle.getString("numberText");
        privacyText = bundle.getString("privacyText");
        defaultPrivacyUrl = bundle.getString("defaultPrivacyUrl");

        // 优先使用宿主Activity作为context
        hostContext = getActivity() != null ? getActivity() : this.getContext();
        this.layout = new FrameLayout(hostContext);
        // 创建页面内容view
        attachContentView(layout);
        // 创建授权登录页面
        addPrivacyView(layout, numberText, privacyText, defaultPrivacyUrl);

        // 如果有客户自定义ui，必须是有size的, 否则默认是match_parent
        if(uiConfig.getWindowWidth() > 0 && uiConfig.getWindowHeight() > 0){

            // The configured sizes are in dp and are converted to pixels with ScreenUtils.dp2px.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ScreenUtils.dp2px(hostContext, uiConfig.getWindowWidth()), ScreenUtils.dp2px(hostContext, uiConfig.getWindowHeight()));
            layout.setLayoutParams(layoutParams);

        }else {

            layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }

        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(),"com.drarano.allnetlogin.activity.AuthFragment");

        return this.layout;

    }

    /**
     * Leaves uiConfig non-null: it is the AuthManager config when one is set, otherwise the
     * defaults of an empty builder.
     */
    public final void initUiConfig() {

        uiConfig = AuthManager.getAuthUiConfig();
        if(uiConfig != null){
            return;
        }
        uiConfig = new AuthUiConfig.UiConfigBuilder().build();
    }

    public final void attachContentView(ViewGroup layout) {

        // A null content view means no customer content, and the page shows only the AuthLayout.
        View contentView = uiConfig.getContentView();
        if(contentView == null){
            return;
        }
        // 如果view被其它viewGroup引用了，将该引用清除
        ViewParent viewParent = contentView.getParent();
        // A view can have only one parent, and addView throws if it still has one, so a content
        // view reused across pages must be detached first.
        if(viewParent != null && viewParent instanceof ViewGroup){
            ((ViewGroup) viewParent).removeView(contentView);
        }

        // Removing it before adding keeps it from being added twice when this layout already holds
        // it.
        layout.removeView(contentView);
        layout.addView(contentView);
    }

    public final void addPrivacyView(ViewGroup layout, String number, String privacyInfo, String defaultPrivacyUrl) {
        LoginButton.Params loginButton;
        NumberView.Params numberView;
        PrivacyView.PrivacyParams privacyParams;

        loginButton = LoginButton.Params.fromConfig(uiConfig);
        numberView = NumberView.Params.fromConfig(uiConfig);
        // Only the number and the privacy middle text and link are taken from the arguments; every
        // other field comes from the config.
        numberView.number = number;

        privacyParams = PrivacyView.PrivacyParams.fromConfig(uiConfig);
        privacyParams.privacyMiddle = privacyInfo;
        privacyParams.privacyMiddleUrl = defaultPrivacyUrl;

        final AuthLayout authLayout = new AuthLayout(hostContext, loginButton, numberView, privacyParams);

        authLayout.setOnLoginClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Clicks do nothing until the privacy box is checked; the early return still
                // closes the click trace.
                if (!authLayout.isPrivacyChecked()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Each accepted click creates a new dialog and stores it in the field.
                dialog = new Dialog(hostContext, R.style.AuthProgressDialog);
                ProgressBar progressBar = new ProgressBar(hostContext, null, 0, R.style.AuthProgressBar);
                dialog.getWindow().setContentView(progressBar);
                dialog.show();
                // For any other channelId the listener shows the dialog without asking for a
                // token.
                if (channelId == Channel.CHANNEL_BJ_CM.channelId || channelId == Channel.CHANNEL_CM_ALL.channelId) { // 移动渠道的取号
                    AuthProxyObject.getProxy(hostContext).getNonCmLoginToken(AuthProxyObject.getProxyContext(hostContext), from);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        layout.addView(authLayout);

    }

    @Override
    public void onDestroy() {
        // 移除客户自定义的内容view，避免被重复引用
        if (uiConfig != null && uiConfig.getContentView() != null) {
            if (layout != null) {
                // Detaching it here lets the next AuthFragment attach the same content view, which
                // uiConfig still holds.
                layout.removeView(uiConfig.getContentView());
            }
        }
        if (layout != null) {
            layout.removeAllViews();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this);
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(),"com.drarano.allnetlogin.activity.AuthFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(),"com.drarano.allnetlogin.activity.AuthFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(),"com.drarano.allnetlogin.activity.AuthFragment", this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(),"com.drarano.allnetlogin.activity.AuthFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
