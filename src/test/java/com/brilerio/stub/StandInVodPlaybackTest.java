/*
 * Plays a video-on-demand item by its id through CNVideoView against ApiStandIn. The test checks
 * that the player reports prepared, and that the play URL is the server's HLS address for that id.
 * setUp starts the server and installs a player config with auth and setAutoDefVdn switched off.
 * tearDown clears the config and stops the server, so the next test starts without either. The
 * test pumps the main looper in real time until a listener flag shows prepared or an error, for up
 * to 20 seconds.
 */
package com.brilerio.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import cntv.sdk.player.CNVideoView;
import cntv.sdk.player.SimpleOnCNVideoListener;
import cntv.sdk.player.Info.VideoErrorInfo;
import cntv.sdk.player.Info.VodVideoInfo;
import cntv.sdk.player.config.CNPlayer;
import cntv.sdk.player.config.CNPlayerConfig;
import cntv.sdk.player.exo.ExoPlayerFactory;
import cntv.sdk.player.param.VodParam;

/**
 * A VOD by GUID through CNVideoView with the SDK's own VDN address, answered by the API stand-in: its master
 * playlist and ADTS segments load in the EXO kernel, which reports prepared. The test begins behind the key
 * check (auth switched off), as CNVideoViewPlaybackTest does.
 */
@RunWith(RobolectricTestRunner.class)
public class StandInVodPlaybackTest {
    /**
     * Kept so the test can build the expected play URL from the running server's selfUrl().
     */
    private ApiStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = ApiStandIn.start();
        // CNPlayer.INSTANCE is a singleton, so this config stays in place after the test unless
        // tearDown clears it.
        CNPlayer.INSTANCE.setPlayConfig(new CNPlayerConfig.Builder()
                .setAppContext(Robolectric.setupActivity(Activity.class).getApplication())
                .setEnableAuth(false)
                .setAutoDefVdn(false)
                .setExoFactory(new ExoPlayerFactory())
                .build());
    }

    @After
    public void tearDown() {
        // The config is cleared before the server stops, leaving no player config in place for the
        // next test.
        CNPlayer.INSTANCE.setPlayConfig(null);
        ApiStandIn.stop();
    }

    @Test
    public void vodByGuidFromTheStandInReportsPrepared() throws Exception {
        VodParam param = new VodParam();
        param.setVodId("vm1");
        param.setTitle("Concert");
        VodVideoInfo info = new VodVideoInfo(param);
        info.setKernelType(true);
        // One-element arrays let the anonymous listener write results that the waiting loop below
        // reads.
        final boolean[] prepared = {false};
        final VideoErrorInfo[] error = {null};
        Activity activity = Robolectric.setupActivity(Activity.class);
        CNVideoView videoView = new CNVideoView(activity);
        activity.setContentView(videoView);
        videoView.addVideoListener(new SimpleOnCNVideoListener() {
            @Override
            public void onVideoStatusUpdate(cntv.sdk.player.Info.CNVideoInfo item, int state) {
            }

            @Override
            public void onPrepared() {
                prepared[0] = true;
            }

            @Override
            public void onError(VideoErrorInfo info) {
                error[0] = info;
            }
        });
        videoView.setVideoInfo(info);
        videoView.prepare();
        // The loop ends on whichever comes first: prepared, an error, or 20000 ms of wall time.
        // Each pass advances the looper clock by 20 ms and sleeps 10 ms so the player's own
        // threads get real time.
        long end = System.currentTimeMillis() + 20000;
        while (!prepared[0] && error[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }

        // The failure message carries the error code when an error ended the wait, and the text
        // null when time ran out.
        assertTrue("error: " + (error[0] == null ? null : error[0].getCode()), prepared[0]);
        // The expected URL is selfUrl() followed by /media/hls/vm1/hd.m3u8, where vm1 is the id
        // set on the param above.
        assertEquals(standIn.selfUrl() + "/media/hls/vm1/hd.m3u8", videoView.getCurrentVideoInfo().getPlayMode().getPlayUrl());
    }
}
