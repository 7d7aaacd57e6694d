package com.drarano.allnetlogin.sdk.auth;

import android.content.Context;

import com.drarano.allnetlogin.sdk.DraranoCallback;

/**
 * A login channel, implemented by the channel plug-in that AuthHelperFactory loads.
 */
public interface AuthProxy {
    void init(Context context, AuthInfo authInfo);

    int getChannel();

    void getLoginToken(Context context, DraranoCallback callback);

    void getCheckCode(Context context, DraranoCallback callback);

    void getLoginAccessCode(Context context, DraranoCallback callback);

    void setAuthUiConfig(Context context, AuthUiConfig authUiConfig);

    void setLogEnabled(Context context, boolean enabled);

    void quitLoginPage(Context context);

    void delScrip();

    boolean isWorking();

    void setWorking(boolean working);

    /** The auth page's login button was pressed (from: where the page was opened from). */
    void getNonCmLoginToken(Context context, int from);

    void onPageBackPressed();
}
