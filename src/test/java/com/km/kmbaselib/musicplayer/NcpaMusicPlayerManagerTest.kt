package com.km.kmbaselib.musicplayer

import android.app.Application
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.musicplayer.service.MusicService
import com.km.kmbaselib.player.MusicBean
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
}
