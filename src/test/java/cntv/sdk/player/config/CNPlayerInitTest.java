/*
 * Runs CNPlayerInit.init the way an application does, with ApiStandIn started once for the class
 * and stopped after it. The test first checks that the returned config is the one installed on
 * CNPlayer, with the EXO factory and the given VOD VDN URL. It then pumps the main looper until
 * the asynchronous key check clears isAuth, and expects error code 9010. Finally it prepares a VOD
 * item through CNVideoView and expects the same code to reach onError, with the info left in
 * status 68.
 */
package cntv.sdk.player.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.brilerio.stub.ApiStandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import cntv.sdk.player.CNVideoView;
import cntv.sdk.player.Info.CNVideoInfo;
import cntv.sdk.player.Info.VideoErrorInfo;
import cntv.sdk.player.Info.VodVideoInfo;
import cntv.sdk.player.SimpleOnCNVideoListener;
import cntv.sdk.player.exo.ExoPlayerFactory;
import cntv.sdk.player.param.VodParam;

/**
 * What the application calls: the config gets the EXO kernel and the app's URLs, and the key
 * check (refused by the server stand-in) stays in force, so CNVideoView plays nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CNPlayerInitTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        // One ApiStandIn instance serves every test of the class.
        ApiStandIn.start();
    }

    @AfterClass
    public static void stopStandIn() {
        ApiStandIn.stop();
    }

    @Test
    public void theRefusedKeyStopsPlaybackBeforeAnyRequest() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The VOD VDN URL points at ApiStandIn's own address, so any VDN request would stay local.
        String vdn = ApiStandIn.get().selfUrl() + "/api/getHttpVideoInfo.do";
        // init starts the key check with these credentials, and the test expects ApiStandIn to
        // refuse them.
        CNPlayerConfig config = CNPlayerInit.init(activity.getApplication(), "app-key", "app-secret",
                vdn, "", "", "", "", "", "");

        // init must install the very object it returns, not a copy.
        assertSame(config, CNPlayer.INSTANCE.getPlayConfig());
        assertTrue(CNPlayer.INSTANCE.getExoFactory() instanceof ExoPlayerFactory);
        assertEquals(vdn, CNPlayer.INSTANCE.getUrlData().getVodVdnUrl());
        // Waits up to 60 seconds of wall time; the loop ends as soon as isAuth turns false.
        long end = System.currentTimeMillis() + 60000;
        while (CNPlayer.INSTANCE.isAuth() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertFalse(CNPlayer.INSTANCE.isAuth());
        assertEquals("9010", CNPlayer.INSTANCE.getAuthenErrorInfo().getCode());

        // A one-element array lets the anonymous listener hand the error back to the test.
        final VideoErrorInfo[] error = new VideoErrorInfo[1];
        CNVideoView videoView = new CNVideoView(activity);
        videoView.addVideoListener(new SimpleOnCNVideoListener() {
            // Overridden with an empty body so that status updates are ignored.
            @Override
            public void onVideoStatusUpdate(CNVideoInfo item, int state) {
            }

            @Override
            public void onError(VideoErrorInfo info) {
                error[0] = info;
            }
        });
        VodParam param = new VodParam();
        param.setVodId("guid-0001");
        param.setTitle("Concert");
        VodVideoInfo info = new VodVideoInfo(param);
        info.setKernelType(true);
        videoView.setVideoInfo(info);
        videoView.prepare();
        // A single idle() runs only the main-thread work already queued; with no waiting loop, the
        // refusal must come from that work alone, before any request is made.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(error[0]);
        assertEquals("9010", error[0].getCode());
        // After the refusal the info must be in status 68.
        assertTrue(info.isStatus(68));
        // Clears the config so later tests in the same process do not see it.
        CNPlayer.INSTANCE.setPlayConfig(null);
    }
}
