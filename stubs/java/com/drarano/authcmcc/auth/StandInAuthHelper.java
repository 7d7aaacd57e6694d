/* Stand-in for the carrier plug-ins of the one-tap login SDK (shipped as encrypted assets that this tree
   lacks; the carriers' sign-in service cannot be had here). Plain: a China Mobile channel opens the SDK's
   own auth page and answers its login button with a token; the other channels answer at once. Tokens are
   random, made per request. */
package com.drarano.authcmcc.auth;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.drarano.allnetlogin.R;
import com.drarano.allnetlogin.activity.LoginAuthActivity;
import com.drarano.allnetlogin.sdk.DraranoCallback;
import com.drarano.allnetlogin.sdk.auth.AuthInfo;
import com.drarano.allnetlogin.sdk.auth.AuthProxy;
import com.drarano.allnetlogin.sdk.auth.AuthUiConfig;
import com.drarano.allnetlogin.sdk.auth.Channel;
import com.drarano.allnetlogin.sdk.util.Util;

public abstract class StandInAuthHelper implements AuthProxy {
    private Context context;
    private int channelId;
    private boolean working;
    private DraranoCallback loginCallback;
    private String scrip;

    @Override
    public void init(Context context, AuthInfo authInfo) {
        this.context = context;
        this.channelId = authInfo.getChannelId();
    }

    @Override
    public int getChannel() {
        return channelId;
    }

    /**
     * Gives the same random token on every call until delScrip clears it, so all channels and
     * requests share one value between clears.
     */
    private synchronized String token() {
        if (scrip == null) {
            scrip = Util.getUuid();
        }
        return scrip;
    }

    private boolean showsAuthPage() {
        return channelId == Channel.CHANNEL_BJ_CM.channelId || channelId == Channel.CHANNEL_CM_ALL.channelId;
    }

    /** The SIM's number with its middle four digits hidden, or empty when it cannot be read. */
    private static String maskedNumber(Context context) {
        try {
            TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = tel == null ? null : tel.getLine1Number();
            if (!TextUtils.isEmpty(number) && number.length() >= 11) {
                number = number.substring(number.length() - 11);
                return number.substring(0, 3) + "****" + number.substring(7);
            }
        } catch (SecurityException ignored) {
        }
        return "";
    }

    @Override
    public void getLoginToken(Context context, DraranoCallback callback) {
        working = true;
        if (showsAuthPage()) {
            loginCallback = callback;
            // The pending callback is answered later by getNonCmLoginToken with a token, or by
            // onPageBackPressed with failure code 40000; quitLoginPage drops it without an answer.
            LoginAuthActivity.startLoginAuthActivity(context, 1, maskedNumber(context), "认证服务条款", "", channelId);
        } else {
            working = false;
            callback.onResult(true, Util.getTokenResult(true, context.getString(R.string.get_login_token_success), token()));
        }
    }

    @Override
    public void getNonCmLoginToken(Context context, int from) {
        DraranoCallback callback = loginCallback;
        loginCallback = null;
        if (callback != null) {
            callback.onResult(true, Util.getTokenResult(true, context.getString(R.string.get_login_token_success), token()));
        }
    }

    @Override
    public void getCheckCode(Context context, DraranoCallback callback) {
        callback.onResult(true, Util.getTokenResult(true, context.getString(R.string.get_check_code_token_success), token()));
    }

    @Override
    public void getLoginAccessCode(Context context, DraranoCallback callback) {
        callback.onResult(true, Util.getTokenResult(true, context.getString(R.string.get_login_access_code_success), token()));
    }

    @Override
    public void setAuthUiConfig(Context context, AuthUiConfig authUiConfig) {
    }

    @Override
    public void setLogEnabled(Context context, boolean enabled) {
    }

    @Override
    public void quitLoginPage(Context context) {
        loginCallback = null;
        working = false;
        LoginAuthActivity.finishAuthActivity();
    }

    @Override
    public synchronized void delScrip() {
        scrip = null;
    }

    @Override
    public boolean isWorking() {
        return working;
    }

    @Override
    public void setWorking(boolean working) {
        this.working = working;
    }

    /** Leaving the auth page cancels the pending login. */
    @Override
    public void onPageBackPressed() {
        DraranoCallback callback = loginCallback;
        loginCallback = null;
        if (callback != null && context != null) {
            callback.onResult(false, Util.getTokenResult(40000, context.getString(R.string.get_login_token_fail), "cancel"));
        }
    }
}
