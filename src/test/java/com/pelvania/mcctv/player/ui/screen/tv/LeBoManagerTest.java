/*
 * Walks the LeBoManager singleton through one projection session under Robolectric: it records
 * every state the manager publishes, idles the main looper after each step, and checks the push
 * through the SDK's log output.
 */
package com.pelvania.mcctv.player.ui.screen.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garlenia.chncpa.projection.ScreenStatus;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.km.kmbaselib.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Projection: bind, find the receiver, connect to it and push the playing URL, with the states that LeBoManager publishes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LeBoManagerTest {
    @Test
    public void connectsToTheReceiverAndPushesTheUrl() {
        LeBoManager manager = LeBoManager.Companion.getInstance();
        List<Integer> states = new ArrayList<>();
        // Registered before any call, so the connect and play states are captured in order; the
        // last entry is what the final state check reads.
        manager.getUpdateState().observeForever(entity -> states.add(entity.getState()));

        manager.initPlayListener();
        manager.ininBindSDK();
        // Runs what the bind posted to the main looper, so isBindSdk holds its result before the
        // assertion.
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.TRUE, manager.isBindSdk().getValue());

        manager.startBrowse();
        ShadowLooper.idleMainLooper();
        List<LelinkServiceInfo> found = manager.getLeboSearchSuccess().getValue();
        assertNotNull(found);
        assertEquals(1, found.size());

        manager.connect(found.get(0));
        ShadowLooper.idleMainLooper();
        assertEquals(found.get(0), manager.getSelectInfo());
        assertTrue(states.contains(ScreenStatus.INSTANCE.getSTATE_CONNECT_SUCCESS()));

        String url = "http://127.0.0.1/media/hls/1.m3u8";
        manager.playVideo(url, 30, false);
        ShadowLooper.idleMainLooper();
        assertEquals(ScreenStatus.INSTANCE.getSTATE_START(), (int) states.get(states.size() - 1));
        boolean pushed = false;
        // The push is proved only by a log line tagged LelinkSourceSDK whose text reads "play
        // <url> from 30 on <receiver name>", so a change to that message format breaks this test.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LelinkSourceSDK")) {
            pushed |= item.msg.contains("play " + url + " from 30 on " + found.get(0).getName());
        }
        assertTrue("the receiver got the URL", pushed);
    }
}
