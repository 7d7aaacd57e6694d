package com.drarano.allnetlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;

import com.drarano.allnetlogin.activity.LoginAuthActivity;
import com.drarano.allnetlogin.sdk.AuthManager;
import com.drarano.allnetlogin.sdk.auth.AuthInfo;
import com.drarano.allnetlogin.sdk.auth.AuthUiConfig;
import com.drarano.allnetlogin.sdk.auth.Channel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** One-tap login: the stored channel's plug-in opens the auth page, and its login button gives the token. */
@RunWith(RobolectricTestRunner.class)
public class OneTapLoginTest {

    private static LoginButton findLoginButton(View view) {
        if (view instanceof LoginButton) {
            return (LoginButton) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                LoginButton found = findLoginButton(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void loginButtonOfTheAuthPageGivesTheToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TelephonyManager tel = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tel).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(tel).setSimOperator("46000");

        // The channel server's answer, as ChannelRequestCallable stores it.
        AuthInfo channel = new AuthInfo();
        channel.setChannelId(Channel.CHANNEL_CM_ALL.channelId);
        channel.setAppId("app");
        channel.setAppKey("key");
        channel.setCmEnabled(1);
        channel.setExpiredTime(System.currentTimeMillis() + 3600_000L);
        DBManager.getInstance(app).insert("nl", channel.toContentValues());

        AuthManager.setAuthUiConfig(app, new AuthUiConfig.UiConfigBuilder().setPrivacyState(true).build());
        final String[] result = new String[1];
        final boolean[] success = new boolean[1];
        AuthManager.getLoginToken(app, (ok, json) -> {
            success[0] = ok;
            result[0] = json;
        });
        assertNull("no token before the user presses login", result[0]);

        Intent page = shadowOf(app).getNextStartedActivity();
        assertNotNull(page);
        assertEquals(LoginAuthActivity.class.getName(), page.getComponent().getClassName());
        LoginAuthActivity activity = Robolectric.buildActivity(LoginAuthActivity.class, page).setup().get();
        ShadowLooper.idleMainLooper();
        LoginButton login = findLoginButton(activity.getWindow().getDecorView());
        assertNotNull("the auth page shows the login button", login);

        login.performClick();
        assertTrue(success[0]);
        JSONObject answer = new JSONObject(result[0]);
        assertEquals(80000, answer.getInt("resultCode"));
        assertFalse(answer.getString("token").isEmpty());
    }
}
