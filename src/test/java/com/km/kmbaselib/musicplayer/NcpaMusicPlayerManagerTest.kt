package com.km.kmbaselib.musicplayer

import android.app.Application
import android.os.Looper
import cntv.sdk.player.Constant
import cntv.sdk.player.Info.CNVideoInfo
import cntv.sdk.player.Info.VodVideoInfo
import cntv.sdk.player.SimpleOnCNVideoListener
import cntv.sdk.player.config.CNPlayer
import cntv.sdk.player.config.CNPlayerConfig
import cntv.sdk.player.exo.ExoPlayerFactory
import com.brilerio.stub.ApiStandIn
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.m3u8.M3u8Manager
import com.km.kmbaselib.m3u8.util.DownloadDBManager
import com.km.kmbaselib.musicplayer.service.MusicService
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.utils.ConstantUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** Playing a track keeps the process alive through MusicService, which runs the silent loop in the foreground. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class NcpaMusicPlayerManagerTest {

    @Test
    fun playingATrackRunsMusicService() {
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(1000, 0) }
        val app = RuntimeEnvironment.getApplication() as Application
        val music = MusicBean("m1", "Track", "desc", "img").apply { origialVideoId = "v1" }

        NcpaMusicPlayerManager.getInstance().player(music, 0)

        val intent = shadowOf(app).nextStartedService
        assertNotNull(intent)
        assertEquals(MusicService::class.java.name, intent.component?.className)
        assertEquals("PLAY", intent.action)
        assertEquals("m1", NcpaMusicPlayerManager.getInstance().getMusicInfo()?.musicId)

        val service = Robolectric.buildService(MusicService::class.java, intent).create().startCommand(0, 1).get()
        assertTrue(shadowOf(service).lastForegroundNotification != null)
    }

    /**
     * A track resolves its audio address through CNVideoView (VDN answer of the API stand-in) and the kernel prepares
     * it; "next" switches CNVideoView to the following track of the queue. The SDK is set up behind the key check.
     */
    @Test
    fun playsATrackThroughCNVideoViewAndSwitchesToTheNext() {
        withPlayer { manager, prepared ->
            val first = MusicBean("m1", "First", "desc", "img").apply { origialVideoId = "vm1" }
            val second = MusicBean("m2", "Second", "desc", "img").apply { origialVideoId = "vm2" }
            manager.addMusic(listOf(first, second))

            manager.player(first, 0)
            waitFor { prepared() == 1 }
            assertEquals(1, prepared())
            assertEquals(ApiStandIn.get().selfUrl() + "/media/hls/vm1.m3u8", Constant.currentPlayUrl)

            manager.next(manager.PLAY_MODE_LIST)
            waitFor { prepared() == 2 }
            assertEquals(2, prepared())
            assertEquals("m2", manager.getMusicInfo()?.musicId)
            assertEquals(ApiStandIn.get().selfUrl() + "/media/hls/m2.m3u8", Constant.currentPlayUrl)
        }
    }

    /** An unbought track ("2") with a preview id asks the VDN for the preview id and the kernel prepares the preview's stream. */
    @Test
    fun unboughtTrackPlaysItsPreview() {
        withPlayer { manager, prepared ->
            val track = MusicBean("m3", "Third", "desc", "img").apply { origialVideoId = "vm3"; previewGuid = "gm3"; isBuy = "2" }
            manager.addMusic(listOf(track))

            manager.player(track, 0)
            waitFor { prepared() == 1 }
            assertEquals(1, prepared())
            val info = manager.mCNVideoView!!.getCurrentVideoInfo() as VodVideoInfo
            assertTrue(info.vodVdnCallUrl.contains("pid=gm3&"))
            assertEquals(ApiStandIn.get().selfUrl() + "/media/hls/gm3.m3u8", Constant.currentPlayUrl)
        }
    }

    /** Starting a track sets the silent keep-alive loop playing again after it was paused (as on a loss of audio focus). */
    @Test
    fun playingATrackPlaysTheSilentLoop() {
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(1000, 0) }
        val silent = NcpaMusicPlayerManager.getInstance().mediaPlayer!!
        shadowOf(silent).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE) // as a device: no start from idle
        silent.pause()

        NcpaMusicPlayerManager.getInstance().player(MusicBean("m1", "Track", "desc", "img").apply { origialVideoId = "v1" }, 0)
        assertTrue(silent.isPlaying && silent.isLooping)
    }

    /** Downloading a bought track while an unbought one plays asks the VDN for the bought track's own id, not its preview. */
    @Test
    fun downloadLooksUpTheGivenTrackNotTheCurrentOne() {
        withPlayer { manager, prepared ->
            val current = MusicBean("m3", "Third", "desc", "img").apply { origialVideoId = "vm3"; previewGuid = "gm3"; isBuy = "2" }
            val bought = MusicBean("m2", "Second", "desc", "img").apply { origialVideoId = "vm2"; previewGuid = "gm2"; isBuy = "1"; duration = "4" }
            manager.addMusic(listOf(current))
            manager.player(current, 0)
            waitFor { prepared() == 1 }

            var added: Boolean? = null
            manager.getMusicPlayUrl(bought) { added = it }
            waitFor { added != null }
            val app = RuntimeEnvironment.getApplication() as Application
            M3u8Manager.getInstance(app).stop("vm2")
            val record = DownloadDBManager.getInstance(app).downloadList.single { it.pid == "vm2" }
            assertEquals(ApiStandIn.get().selfUrl() + "/media/hls/m2.m3u8", record.url)
        }
    }

    /** A bought Wanos track played from its own address (no sign-in) carries the Wanos type into the stream it plays. */
    @Test
    fun directWanosTrackGetsTheWanosType() {
        withPlayer { manager, _ ->
            val track = MusicBean("m4", "Fourth", "desc", "img").apply {
                origialVideoId = "vm4"; isBuy = "1"; isWanos = true; playerURL128 = ApiStandIn.get().selfUrl() + "/media/audio/m4-128.wav"
            }
            manager.addMusic(listOf(track))
            manager.player(track, 0)

            assertEquals(manager.mWanosType, manager.mCNVideoView!!.getCurrentVideoInfo().wanosType)
        }
    }

    /** Play after the queue is cleared (the track was paused and resumed before) does nothing instead of indexing the empty queue. */
    @Test
    fun playAfterClearingTheQueueDoesNotCrash() {
        withPlayer { manager, prepared ->
            val track = MusicBean("m5", "Fifth", "desc", "img").apply { origialVideoId = "vm5" }
            manager.addMusic(listOf(track))
            manager.player(track, 0)
            waitFor { prepared() == 1 }
            manager.pause()
            manager.start()

            manager.removeAllMusic(false, ConstantUtils.PALY_KEY)
            manager.start()
            assertEquals(-1, manager.getCurPlayerIndex(null))
        }
    }

    /** Runs [play] with the SDK set up behind its key check; it gets the manager and the count of the kernel's prepares. */
    private fun withPlayer(play: (NcpaMusicPlayerManager, () -> Int) -> Unit) {
        ApiStandIn.start()
        try {
            val app = RuntimeEnvironment.getApplication() as Application
            CNPlayer.playConfig = CNPlayerConfig.Builder().setAppContext(app).setEnableAuth(false).setAutoDefVdn(false)
                .setExoFactory(ExoPlayerFactory()).build()
            val manager = NcpaMusicPlayerManager.getInstance()
            var prepared = 0
            manager.mCNVideoView!!.addVideoListener(object : SimpleOnCNVideoListener() {
                override fun onVideoStatusUpdate(item: CNVideoInfo<*>?, state: Int) {}
                override fun onPrepared() { prepared++ }
            })
            play(manager) { prepared }
        } finally {
            // The manager outlives this test's application: its view lets go of the receiver it registered here.
            NcpaMusicPlayerManager.getInstance().mCNVideoView?.stopPlayback()
            CNPlayer.playConfig = null
            ApiStandIn.stop()
        }
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }
}
