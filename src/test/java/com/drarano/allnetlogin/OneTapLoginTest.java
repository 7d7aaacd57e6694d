/*
 * Tests one-tap login under Robolectric by two routes. The first seeds the SDK's database with a
 * channel record and calls AuthManager.getLoginToken directly. The second goes through
 * AuthLoginManager, whose init looks the channel up from ApiStandIn. Both tests give the telephony
 * shadow a ready SIM and an operator code, and expect the login call to start LoginAuthActivity.
 * The test then builds that activity from the captured intent, finds its LoginButton by walking
 * the view tree, and clicks it. The @After method nulls the SDK's static singletons so each test
 * binds them to its own application.
 */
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
import com.brilerio.stub.ApiStandIn;
import com.km.kmbaselib.base.BaseApplication;
import com.km.kmbaselib.manager.AuthLoginManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;

/** One-tap login: the stored channel's plug-in opens the auth page, and its login button gives the token. */
@RunWith(RobolectricTestRunner.class)
public class OneTapLoginTest {

    /** The SDK keeps its channel task, proxy, plug-ins and database in statics, bound to one test's application. */
    @After
    public void forgetTheSdksState() throws Exception {
        // PluginManager's singleton field is reset by reflection. The other three are reset
        // through clearInstance() or directly assignable static fields.
        java.lang.reflect.Field plugins = PluginManager.class.getDeclaredField("instance");
        plugins.setAccessible(true);
        plugins.set(null, null);
        ChannelRequestFutureTask.clearInstance();
        AuthProxyManager.instance = null;
        DBManager.instance = null;
    }

    /**
     * Depth-first search in child order: it returns the first LoginButton found, the view itself
     * if it is one, or null when the tree has none.
     */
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
        // The SIM state and operator code are set on the shadow before any SDK call, so the SDK
        // sees them when it picks a channel.
        shadowOf(tel).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(tel).setSimOperator("46000");

        // The channel server's answer, as ChannelRequestCallable stores it.
        AuthInfo channel = new AuthInfo();
        channel.setChannelId(Channel.CHANNEL_CM_ALL.channelId);
        channel.setAppId("app");
        channel.setAppKey("key");
        channel.setCmEnabled(1);
        // The expiry is one hour (3 600 000 ms) after the current time.
        channel.setExpiredTime(System.currentTimeMillis() + 3600_000L);
        DBManager.getInstance(app).insert("nl", channel.toContentValues());

        // The UI config, with privacy state true, is set before the token request that opens the
        // auth page.
        AuthManager.setAuthUiConfig(app, new AuthUiConfig.UiConfigBuilder().setPrivacyState(true).build());
        final String[] result = new String[1];
        final boolean[] success = new boolean[1];
        AuthManager.getLoginToken(app, (ok, json) -> {
            success[0] = ok;
            result[0] = json;
        });
        // The callback must not have run yet: the token only comes after the login button is
        // clicked.
        assertNull("no token before the user presses login", result[0]);

        // getNextStartedActivity hands back and removes the intent the SDK started. Robolectric
        // does not launch it, so the test builds the activity from it.
        Intent page = shadowOf(app).getNextStartedActivity();
        assertNotNull(page);
        assertEquals(LoginAuthActivity.class.getName(), page.getComponent().getClassName());
        LoginAuthActivity activity = Robolectric.buildActivity(LoginAuthActivity.class, page).setup().get();
        // Running the main looper's queued work lets the page finish what it posted during setup
        // before the button is searched.
        ShadowLooper.idleMainLooper();
        LoginButton login = findLoginButton(activity.getWindow().getDecorView());
        assertNotNull("the auth page shows the login button", login);

        login.performClick();
        // These checks right after performClick rely on the callback having run within the click
        // itself.
        assertTrue(success[0]);
        JSONObject answer = new JSONObject(result[0]);
        assertEquals(80000, answer.getInt("resultCode"));
        assertFalse(answer.getString("token").isEmpty());
    }

    /**
     * The app's one-tap login: init queries the channel server (the API stand-in), the carrier plug-in
     * gives a token on the auth page, and the auth server's answer to that token closes the page.
     */
    @Test
    @Config(application = BaseApplication.class)
    public void oneTapThroughAuthLoginManagerReachesTheAuthServer() throws Exception {
        // The server is stopped in the finally block, so it goes down even when an assertion
        // fails.
        ApiStandIn.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            TelephonyManager tel = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
            shadowOf(tel).setSimState(TelephonyManager.SIM_STATE_READY);
            shadowOf(tel).setSimOperator("46000");

            AuthLoginManager.INSTANCE.initAuth(app);
            long until = System.currentTimeMillis() + 20_000;
            // The channel stays -1 until init's lookup finishes on another thread, so the test
            // polls for up to 20 seconds.
            while (AuthManager.getChannel() == -1 && System.currentTimeMillis() < until) {
                Thread.sleep(50);
            }
            assertEquals("the channel server's CM_ALL channel serves China Mobile",
                    Channel.CHANNEL_CM_ALL.channelId, AuthManager.getChannel());

            AuthLoginManager.INSTANCE.getLoginToken(app);
            Intent page = shadowOf(app).getNextStartedActivity();
            assertNotNull(page);
            LoginAuthActivity activity = Robolectric.buildActivity(LoginAuthActivity.class, page).setup().get();
            ShadowLooper.idleMainLooper();
            findLoginButton(activity.getWindow().getDecorView()).performClick();

            until = System.currentTimeMillis() + 20_000;
            // Each pass sleeps, then idles the main looper, so a toast posted from a background
            // answer gets shown and can be read.
            while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < until) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertEquals("one-tap sign-in is not available here", ShadowToast.getTextOfLatestToast());
            // After the toast the page must be finishing, so the auth server's answer both shows
            // the message and closes LoginAuthActivity.
            assertTrue("the auth page closes", activity.isFinishing());
        } finally {
            ApiStandIn.stop();
        }
    }
}
