/*
 * Checks MobileAppTracker's sending against a local collector server that queues the raw body of
 * each request and answers 200 with no body. onResume must send a launch command at once. onPause
 * must leave a page view in WrapCache, and flush must send it, named after the activity's class.
 * commandsOf reads the commands array from the JSON that follows "json=" in a body.
 */
package com.alnonia.mobiledissector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alnonia.mobiledissector.json.CommandInfo;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** A page viewed between onResume and onPause reaches the collector endpoint as a PV with the page's name. */
@RunWith(RobolectricTestRunner.class)
public class MobileAppTrackerTest {
    private HttpServer server;
    /**
     * A blocking queue lets the test wait with a timeout for bodies that the server threads add.
     */
    private final LinkedBlockingQueue<String> received = new LinkedBlockingQueue<>();

    @Before
    public void startCollector() throws Exception {
        // Port 0 picks a free port; the tracker is then pointed at it in the address below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                // The whole body is read as UTF-8 before the answer is sent.
                received.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            // Status 200 with length -1 means the answer has no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        MobileAppTracker.setServerAddress("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopCollector() {
        server.stop(0);
        // Resets the tracker's address so later tests do not post to a server that has been
        // stopped.
        MobileAppTracker.setServerAddress(null);
    }

    private static JSONArray commandsOf(String body) throws Exception {
        // Parses everything after the five characters of "json=" up to the end of the body; for
        // "a=1&json={...}" that is "{...}".
        return new JSONObject(body.substring(body.indexOf("json=") + 5)).getJSONArray("commands");
    }

    @Test
    public void pageViewReachesTheCollectorWithThePageName() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();

        MobileAppTracker.onResume(page);
        // Waits up to 10 seconds for the first posted body.
        String launch = received.poll(10, TimeUnit.SECONDS);
        assertNotNull("the session start is sent at once", launch);
        assertEquals("launch:entity", commandsOf(launch).getJSONObject(0).getString("__type"));

        MobileAppTracker.onPause(page);
        // A WrapCache opened on the same activity reads the commands the tracker has stored but
        // not yet sent.
        WrapCache cache = new WrapCache(page);
        long until = System.currentTimeMillis() + 10000;
        CommandInfo pending = null;
        // Polls every 50 ms for up to 10 seconds; pending is assigned inside the condition, so it
        // holds the first command found.
        while (System.currentTimeMillis() < until && (pending = cache.readCommandInfo()) == null) {
            Thread.sleep(50);
        }
        assertNotNull("the page view waits in the cache", pending);

        MobileAppTracker.flush(page);
        String pv = received.poll(10, TimeUnit.SECONDS);
        assertNotNull("flush sends the cached page view", pv);
        JSONObject command = commandsOf(pv).getJSONObject(0);
        assertEquals("pv:entity", command.getString("__type"));
        // The pt field carries the fully qualified class name of the activity.
        assertEquals(Activity.class.getName(), command.getString("pt"));
        // Only the presence of pdu is checked, not its value.
        assertTrue(command.has("pdu"));
    }
}
