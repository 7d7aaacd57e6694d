/*
 * Plays media through CNVideoView against an in-process HTTP server on a free loopback port. setUp
 * maps each path to a fixed answer and points the global CNPlayer config at those paths, with auth
 * and automatic default-VDN loading switched off; tearDown stops the server and clears the config.
 * Each playback test goes through play, which builds the view in a Robolectric activity, attaches
 * a Recorder, forces the kernel choice and prepares, then pumps the main looper until the Recorder
 * sees prepared, an error or a 20-second limit. Assertions read the Recorder's callbacks together
 * with the log of request URIs that the server handler keeps.
 */
package cntv.sdk.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cntv.sdk.player.Info.VideoErrorInfo;
import cntv.sdk.player.Info.VodVideoInfo;
import cntv.sdk.player.config.CNPlayer;
import cntv.sdk.player.config.CNPlayerConfig;
import cntv.sdk.player.exo.ExoPlayerFactory;
import cntv.sdk.player.param.VodParam;

/**
 * VOD by GUID and a live channel through CNVideoView: the VDN answer gives the master playlist, its variants become
 * the bitrate list, and the EXO kernel loads the chosen stream and reports prepared. The servers
 * are a local HTTP server; the test begins behind the key check (auth switched off).
 */
@RunWith(RobolectricTestRunner.class)
public class CNVideoViewPlaybackTest {
    /**
     * A new server is created for each test in setUp and stopped in tearDown, so no port or
     * handler is shared between tests.
     */
    private HttpServer server;
    /**
     * Known only after the server is bound, because the port is picked by the system; the handler
     * embeds it in the playlists and VDN answers it builds.
     */
    private String base;
    /**
     * Holds each request's path plus query, in arrival order. The server's threads add to it while
     * the test thread reads it, which is why it is a copy-on-write list. Tests match entries with
     * startsWith, so parameters after the asserted prefix do not matter.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Read by the handler on each request for the variant playlist only; a test sets it before
     * play to make that one answer fail while the rest of the chain still succeeds.
     */
    private volatile int streamStatus = 200;
    /**
     * The body served at the default-VDN path; the reload test replaces it before each round so
     * the next load sees the new policy.
     */
    private volatile String defVdn = "";

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://localhost:" + server.getAddress().getPort();
        // A single context on "/" receives every path; the if-chain below picks the answer, and
        // any other path gets a 404 with no body.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestURI().toString());
            byte[] body;
            int status = 200;
            if (path.equals("/vodconfig.json")) {
                body = "{\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/api/getHttpVideoInfo.do")) {
                // The VDN answer is rebuilt on each request because its hls_url must carry the
                // live port from base; it points the player at the master playlist below.
                body = ("{\"ack\":\"yes\",\"status\":\"001\",\"public\":\"1\",\"audio_protect\":\"3\",\"video_protect\":\"0\","
                        + "\"client_sid\":\"sid1\",\"hls_url\":\"" + base + "/vod/main.m3u8\"}").getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/vod/main.m3u8")) {
                // The master playlist has exactly one variant, so the bitrate list has one entry
                // and the hd playlist is the stream that gets chosen.
                body = ("#EXTM3U\n#EXT-X-STREAM-INF:PROGRAM-ID=1,BANDWIDTH=1228800\n" + base + "/vod/hd.m3u8\n")
                        .getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/vod/hd.m3u8")) {
                // Only this path takes its status from streamStatus; with 404 the playlist body is
                // still written after the error status.
                status = streamStatus;
                // A finished media playlist (ENDLIST) with a single one-second segment, so the
                // whole stream is one request for s0.aac.
                body = ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n"
                        + "#EXTINF:1.0,\n" + base + "/vod/s0.aac\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/api/v3/vdn/clientconfig")) {
                body = ("{\"ack\":\"yes\",\"status\":\"1\",\"bitrate_info\":{\"hls_nd\":\"HD\"},"
                        + "\"bitrate_desc\":{\"HD\":\"高清\"},\"cdnbitrate_info\":{},\"userbitrate_info\":{}}").getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/api/v3/vdn/live")) {
                // Both the live and the time-shift manifest point at the same variant playlist, so
                // the live tests load the same one-second segment as the VOD test.
                body = ("{\"ack\":\"yes\",\"status\":\"1\",\"play\":\"1\",\"public\":\"1\",\"drm\":\"0\","
                        + "\"manifest\":{\"hls_nd\":\"" + base + "/vod/hd.m3u8\",\"hls_nd_timeshift\":\"" + base + "/vod/hd.m3u8\"}}").getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/api/v3/vdn/livets")) {
                body = "{\"ack\":\"yes\",\"status\":\"1\",\"play\":\"1\"}".getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/defvdn")) {
                // An empty defVdn gives a zero-length body, which the length check below turns
                // into a response with no body at all.
                body = defVdn.getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/vod/s0.aac")) {
                // 60 frames of 13 bytes each make a 780-byte segment.
                body = adtsFrames(60);
            } else {
                status = 404;
                body = new byte[0];
            }
            // For HttpServer, length -1 means no body will follow, while 0 would mean a chunked
            // body; this is why an empty body is sent as -1 and the stream is only opened when
            // there are bytes to write.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            // Closes the exchange in every branch, including the no-body case where no response
            // stream was opened.
            exchange.close();
        });
        server.start();
        // Every URL the player may request is aimed at the local server, and ExoPlayerFactory is
        // installed as the kernel factory. The Activity built here only provides the application
        // context.
        CNPlayer.INSTANCE.setPlayConfig(new CNPlayerConfig.Builder()
                .setAppContext(Robolectric.setupActivity(Activity.class).getApplication())
                .setEnableAuth(false)
                .setAutoDefVdn(false)
                .setVodVdnUrl(base + "/api/getHttpVideoInfo.do")
                .setVodConfigUrl(base + "/vodconfig.json")
                .setNewLiveConfigUrl(base + "/api/v3/vdn/clientconfig")
                .setNewLiveVdnUrl(base + "/api/v3/vdn/live")
                .setNewLiveTimeShiftUrl(base + "/api/v3/vdn/livets")
                .setSmallEpgUrl("")
                .setLiveEpgUrl(base + "/epg")
                .setNewLiveDefaultVdnUrl(base + "/defvdn")
                .setExoFactory(new ExoPlayerFactory())
                .build());
    }

    @After
    public void tearDown() {
        // stop(0) closes at once without waiting for open exchanges; the config is then cleared so
        // the next test's setUp starts from nothing.
        server.stop(0);
        CNPlayer.INSTANCE.setPlayConfig(null);
    }

    /** AAC-LC 44.1 kHz stereo ADTS frames with a silent 6-byte payload. */
    private static byte[] adtsFrames(int count) {
        // Each frame is the 7 single-byte header writes below plus the 6 payload bytes, and the
        // frame-length field counts the whole frame: 7 + 6 = 13.
        int len = 13;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < count; i++) {
            out.write(0xFF);
            out.write(0xF1);
            out.write(0x50);
            // The 13-bit frame length is spread over three bytes: its top bits here, the middle
            // eight next, and the low three in the top of the sixth byte. For len 13 the three
            // bytes come out as 0x80, 0x01 and 0xBF.
            out.write(0x80 | (len >> 11));
            out.write((len >> 3) & 0xFF);
            out.write(((len & 7) << 5) | 0x1F);
            out.write(0xFC);
            out.write(new byte[]{0x21, 0x10, 0x04, 0x60, (byte) 0x8C, 0x1C}, 0, 6);
        }
        return out.toByteArray();
    }

    /**
     * Records the listener callbacks for the polling loops to read. The fields are volatile, and
     * the list is copy-on-write, so writes from the callbacks are seen by those loops whichever
     * thread delivers them.
     */
    private static class Recorder extends SimpleOnCNVideoListener {
        volatile boolean prepared;
        volatile VideoErrorInfo error;
        /**
         * Keeps every status update, including the ones that come before the VDN answer; the VOD
         * test compares only the tail.
         */
        final List<Integer> states = new CopyOnWriteArrayList<>();
        volatile boolean fullyBuffered;

        @Override
        public void onBufferingUpdateComplete(cntv.sdk.player.Info.CNVideoInfo item) {
            fullyBuffered = true;
        }

        @Override
        public void onVideoStatusUpdate(cntv.sdk.player.Info.CNVideoInfo item, int state) {
            states.add(state);
        }

        @Override
        public void onPrepared() {
            prepared = true;
        }

        @Override
        public void onError(VideoErrorInfo info) {
            error = info;
        }
    }

    /**
     * Plays a fixed VOD GUID; the same GUID must appear as the pid of the VDN request.
     */
    private CNVideoView play(Recorder recorder) throws InterruptedException {
        VodParam param = new VodParam();
        param.setVodId("guid-0001");
        param.setTitle("Concert");
        return play(recorder, new VodVideoInfo(param));
    }

    private CNVideoView play(Recorder recorder, cntv.sdk.player.Info.CNVideoInfo info) throws InterruptedException {
        Activity activity = Robolectric.setupActivity(Activity.class);
        CNVideoView videoView = new CNVideoView(activity);
        activity.setContentView(videoView);
        videoView.addVideoListener(recorder);
        // The kernel choice is set on the info before the view receives it in setVideoInfo.
        info.setKernelType(true);
        videoView.setVideoInfo(info);
        videoView.prepare();
        // A wall-clock limit of 20 seconds. The loop stops on prepared, on an error or on timeout;
        // callers assert afterwards, so a timeout shows up as a failed assertion whose message
        // carries the request log.
        long end = System.currentTimeMillis() + 20000;
        while (!recorder.prepared && recorder.error == null && System.currentTimeMillis() < end) {
            // ExoPlayer's playback thread schedules its work by the (simulated) system clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The real sleep gives the HTTP server and loader threads time to run between two
            // simulated-clock steps.
            Thread.sleep(10);
        }
        return videoView;
    }

    @Test
    public void vodByGuidLoadsTheStreamAndReportsPrepared() throws Exception {
        Recorder recorder = new Recorder();
        CNVideoView videoView = play(recorder);

        // The request log in the message shows how far the chain got when preparation never came.
        assertTrue("prepared; requests: " + requests, recorder.prepared);
        // The status events reach the listener in order: VDN answered, bitrate list read, path set,
        // kernel created, prepared.
        List<Integer> states = recorder.states;
        // indexOf(43) cuts off any status events sent before the VDN answer; if states were [1,
        // 43, 2, 44, 47, 107, 108, 110], the tail would match exactly. If 43 never came, indexOf
        // returns -1 and subList throws.
        assertEquals(Arrays.asList(43, 2, 44, 47, 107, 108, 110), states.subList(states.indexOf(43), states.size()));
        // The kernel then reports how much of the one-second stream is loaded, up to all of it.
        for (int i = 0; i < 300 && !recorder.fullyBuffered; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        // Buffering is polled for at most 300 rounds, each of 20 ms simulated time and 10 ms
        // sleep.
        assertTrue(recorder.fullyBuffered);
        // The GUID set in play is sent as the pid query parameter.
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("/api/getHttpVideoInfo.do?pid=guid-0001")));
        // The variant playlist is requested with a query string appended, so only the prefix up to
        // "?" is fixed.
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("/vod/hd.m3u8?")));
        assertTrue(requests.contains("/vod/s0.aac"));
        // The play URL is the variant from the master playlist without any query, which shows that
        // the single bitrate entry was picked.
        assertEquals(base + "/vod/hd.m3u8", videoView.getCurrentVideoInfo().getPlayMode().getPlayUrl());
        // The trace of player calls that the trackers report stays bounded in a long session.
        for (int i = 0; i < 30; i++) {
            videoView.pause();
            videoView.resume();
        }
        // The 30 pause/resume pairs above make 60 player calls, yet the log built from the
        // trackers must split into at most 36 parts on "@".
        assertTrue(cntv.sdk.player.Info.log.LogManager.buildLogInfo().split("@").length <= 36);
    }

    /** A live channel's fallback stream follows the default VDN config that the app reloads. */
    @Test
    public void aReloadedDefaultVdnConfigGivesTheLiveFallbackItsNewStream() throws Exception {
        // Two rounds with different hosts show that the second load replaces the first policy
        // instead of keeping it.
        for (String host : new String[]{"cdn1", "cdn2"}) {
            // The policy lists channel cctv15 with a template holding ${channel};
            // buildDefManifestBean fills it in, so in round cdn1 the expected stream is cdn1's
            // cctv15.m3u8.
            defVdn = "{\"live_policy\":[{\"channels\":[{\"channel\":\"cctv15\"}],"
                    + "\"cn_manifest\":{\"hls_nd\":[\"http://" + host + "/${channel}.m3u8\"]}}]}";
            // A one-element array lets the callback lambda set a flag that the loop below reads.
            boolean[] loaded = new boolean[1];
            CNPlayer.INSTANCE.getPlayConfig().getDefaultLiveVdnInfo(() -> loaded[0] = true);
            // Waits for at most 500 rounds for the load callback to run.
            for (int i = 0; i < 500 && !loaded[0]; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(10);
            }
            assertEquals("http://" + host + "/cctv15.m3u8",
                    cntv.sdk.player.config.DefaultLiveStrategy.INSTANCE.buildDefManifestBean("cctv15").getHls_nd());
        }
    }

    @Test
    public void liveChannelLoadsItsStreamAndReportsPrepared() throws Exception {
        cntv.sdk.player.param.LiveParam param = new cntv.sdk.player.param.LiveParam();
        param.setChannelId("cctv15");
        param.setChannelName("Live concert");
        Recorder recorder = new Recorder();
        CNVideoView videoView = play(recorder, new cntv.sdk.player.Info.LiveVideoInfo(param));

        assertTrue("prepared; requests: " + requests, recorder.prepared);
        // The channel id must be the first query parameter of the live VDN request.
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("/api/v3/vdn/live?channel=cctv15&")));
        assertTrue(requests.contains("/vod/s0.aac"));
        assertEquals(base + "/vod/hd.m3u8", videoView.getCurrentVideoInfo().getPlayMode().getPlayUrl());
    }

    @Test
    public void timeShiftOfALiveChannelChecksItsCopyrightAndPlays() throws Exception {
        cntv.sdk.player.param.LiveParam param = new cntv.sdk.player.param.LiveParam();
        param.setChannelId("cctv15");
        param.setChannelName("Live concert");
        cntv.sdk.player.Info.LiveVideoInfo info = new cntv.sdk.player.Info.LiveVideoInfo(param);
        // The start point lies 600000 ms (ten minutes) before now.
        long start = System.currentTimeMillis() - 600000;
        info.setTimeShift(start);
        Recorder recorder = new Recorder();
        play(recorder, info);

        assertTrue("prepared; requests: " + requests, recorder.prepared);
        // The time-shift request carries the start in milliseconds rounded down to a whole second;
        // for example start 123456 is sent as 123000.
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("/api/v3/vdn/livets?channel=cctv15&")
                && r.contains("&starttime=" + (start / 1000 * 1000) + "&")));
        // In time-shift mode the variant playlist is requested with begintimeabs as its first
        // parameter.
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("/vod/hd.m3u8?begintimeabs=")));
    }

    @Test
    public void aMissingStreamReachesTheListenersAsAServer404Error() throws Exception {
        // Set before play so the first request for the variant playlist already fails.
        streamStatus = 404;
        Recorder recorder = new Recorder();
        play(recorder);

        assertTrue("error; requests: " + requests, recorder.error != null);
        // The server's 404 arrives at onError with code C-4042, and prepared never becomes true.
        assertEquals("C-4042", recorder.error.getCode());
        assertTrue(!recorder.prepared);
    }

    @Test
    public void aConfigWithoutAVodVdnUrlReachesTheListenersAsAVdnError() throws Exception {
        // Replaces setUp's config with one that has an empty VOD VDN URL and no live URLs; it
        // reuses the application context already held by CNPlayer, and tearDown clears this config
        // too.
        CNPlayer.INSTANCE.setPlayConfig(new CNPlayerConfig.Builder().setAppContext(CNPlayer.INSTANCE.getAppContext())
                .setEnableAuth(false).setAutoDefVdn(false).setVodVdnUrl("").setVodConfigUrl(base + "/vodconfig.json")
                .setExoFactory(new ExoPlayerFactory()).build());
        Recorder recorder = new Recorder();
        play(recorder);

        assertTrue("error; requests: " + requests, recorder.error != null);
        // Only the stage flag is checked here, not the error code.
        assertEquals("V", recorder.error.getStageFlag());
    }

    /** The Wanos kernel (an immersive track) plays through an audio renderer also where the FFmpeg extension is absent. */
    @Test
    public void theWanosKernelHasAnAudioRenderer() {
        // The renderers post their events to a handler on the main looper.
        android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
        // The listeners are empty because only the track types of the built renderers are
        // examined.
        com.google.android.exoplayer2.Renderer[] renderers = new com.google.android.exoplayer2.WanosRenderersFactory(
                org.robolectric.RuntimeEnvironment.getApplication()).createRenderers(handler,
                new com.google.android.exoplayer2.video.VideoRendererEventListener() { },
                new com.google.android.exoplayer2.audio.AudioRendererEventListener() { }, cues -> { }, metadata -> { });
        // Passes as soon as any one renderer reports the audio track type.
        assertTrue(Arrays.stream(renderers).anyMatch(r -> r.getTrackType() == com.google.android.exoplayer2.C.TRACK_TYPE_AUDIO));
    }
}
