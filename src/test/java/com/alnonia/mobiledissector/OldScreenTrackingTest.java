package com.alnonia.mobiledissector;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.brilerio.activity.ContactActivity;
import com.brilerio.stub.ApiStandIn;

import com.garlenia.chncpa.MyApplication;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The older version's BaseActivity tracks each page: its resume and pause reach the API stand-in's
 * collector as the session start and a page view with the screen's name. Apache's DefaultHttpClient,
 * which the collector's sender uses, does not follow the JVM proxy setting, so the collector address
 * is the stand-in's own /collector/.
 */
@RunWith(RobolectricTestRunner.class)
public class OldScreenTrackingTest {

    @After
    public void stop() {
        MobileAppTracker.setServerAddress(null);
        ApiStandIn.stop();
    }

    private static JSONObject command(String type, String body) throws Exception {
        JSONArray commands = new JSONObject(body.substring(body.indexOf("json=") + 5)).getJSONArray("commands");
        for (int i = 0; i < commands.length(); i++) {
            if (type.equals(commands.getJSONObject(i).optString("__type"))) {
                return commands.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject received(String type) throws Exception {
        long until = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < until) {
            for (String body : ApiStandIn.get().collectorRecords()) {
                JSONObject c = command(type, body);
                if (c != null) {
                    return c;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void oldScreenPageViewReachesTheCollector() throws Exception {
        ApiStandIn standIn = ApiStandIn.start();
        MobileAppTracker.setServerAddress(standIn.selfUrl() + "/collector/");
        // the app's full start-up (as once the privacy terms are accepted) starts the older modules
        ((MyApplication) RuntimeEnvironment.getApplication()).initFullMode();

        ActivityController<ContactActivity> screen = Robolectric.buildActivity(ContactActivity.class).setup();
        assertNotNull("the session start is sent on resume", received("launch:entity"));

        Activity page = screen.pause().get();
        WrapCache cache = new WrapCache(page);
        long until = System.currentTimeMillis() + 10_000;
        while (cache.readCommandInfo() == null && System.currentTimeMillis() < until) {
            Thread.sleep(50);
        }
        MobileAppTracker.flush(page);
        JSONObject pv = received("pv:entity");
        assertNotNull("the page view reaches the collector", pv);
        assertTrue(pv.getString("pt").endsWith("ContactActivity"));
    }
}
