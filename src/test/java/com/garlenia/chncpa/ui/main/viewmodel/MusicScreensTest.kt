/*
 * Tests the music view models directly, without opening screens, against ApiStandIn, which is
 * started before each test and stopped after it. The local waitFor polls a condition for up to ten
 * seconds and idles the main looper between checks, so main-thread results get delivered. It never
 * fails on timeout and leaves that to the assertions that follow. Playback goes through the shared
 * NcpaMusicPlayerManager instance, and ShadowMediaPlayer is given media info wherever a track is
 * played.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.os.Looper
import com.brilerio.stub.ApiStandIn
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.business.bean.ComposerListBean
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.manager.APPConfigManager
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.player.MusicBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The music jobs' rules behind the screens (MusicScreensLaunchTest opens the screens): the composer cache, previews, expiry, the player's buy status, the record list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class MusicScreensTest {

    @Before
    fun start() {
        ApiStandIn.start()
    }

    @After
    fun stop() {
        ApiStandIn.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        // The deadline is ten seconds. Each round idles the main looper and then sleeps 50 ms, so
        // background work can post its results.
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // One more idle after the loop runs whatever the last round queued, including when the
        // deadline has passed.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theComposerListIsCachedForTheSortDialog() {
        val vm = AllMusicViewModel(RuntimeEnvironment.getApplication())
        vm.getNewComposerList("B")
        // sortChange taking "B" marks the request as done. The composer map is then read back from
        // MMKV under "composermap", where letter "B" must hold c1 and c3 in that order.
        waitFor { vm.sortChange.value == "B" }
        val cached = MMKV.defaultMMKV()?.decodeParcelable("composermap", ComposerListBean::class.java)
        assertEquals(listOf("c1", "c3"), cached?.composerMap?.get("B")?.map { it.composerId })
    }

    @Test
    fun aPackageTrackPlaysItsPreviewWhenNotBought() {
        // Any data source reports 1000 ms of media, so ShadowMediaPlayer can prepare the preview.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(1000, 0) }
        val vm = MusicPackageDetailViewModel(RuntimeEnvironment.getApplication())
        vm.musicpackId.value = "p2"
        vm.getData()
        waitFor { vm.observableList.isNotEmpty() }
        val item = vm.observableList[0]
        // Package "p2" is not bought, so clicking its first track hands that track to the player
        // manager with a preview URL ending in .m3u8.
        item.itemClick.execute()
        assertEquals(item.data.musicId, NcpaMusicPlayerManager.getInstance().musicInfo?.musicId)
        assertTrue(NcpaMusicPlayerManager.getInstance().musicInfo?.previewUrl?.endsWith(".m3u8") == true)
    }

    @Test
    fun anExpiredAudioPackageTrackDoesNotPlay() {
        val vm = AudioPackageDetailViewModel(RuntimeEnvironment.getApplication())
        // The expired track is wrapped in an item view model built by hand. Its click must not
        // reach the player, so the current music id must differ from "VIDEexpired".
        val track = MusicBean("VIDEexpired", "Expired", "", "").apply { isExpired = true }
        MusicPackageDetailMusicItemViewModel(vm, track, "Expired", "", "", 0, 0).itemClick.execute()
        assertNotEquals("VIDEexpired", NcpaMusicPlayerManager.getInstance().musicInfo?.musicId)
    }

    @Test
    fun thePlayerLoadsATrackAsksItsBuyStatusAndPlaysThePreviewUnpaid() {
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(1000, 0) }
        SPUtils.init(RuntimeEnvironment.getApplication())
        SPUtils.save(ConstantUtils.SP_USER_UUID, "u1")
        val vm = MusicPlayerViewModel(RuntimeEnvironment.getApplication())
        // Together with the saved user id, this makes getMusicData also ask for the buy status;
        // isBuy turning non-null marks that answer.
        vm.searchManBuMusic = true
        vm.musicId.value = "m5"
        vm.getMusicData(false)
        waitFor { vm.isBuy.value != null }
        assertFalse(vm.isBuy.value == true)
        // The bean's isBuy() is "2" for the unpaid track, and the track still reaches the player.
        assertEquals("2", vm.mMusicBean.value?.isBuy())
        assertEquals("m5", NcpaMusicPlayerManager.getInstance().musicInfo?.musicId)
    }

    @Test
    fun theDigitalRecordListPagesTheDownloadedAlbums() {
        val repo = AppInjection.provideAppDataRepository()
        // The app config is fetched with blockingFirst and loaded into APPConfigManager before the
        // view model is built.
        APPConfigManager.instance.updateConfig(repo.downFileByUrl(ConstantUtils.URL_CONFIG).blockingFirst().string())
        val vm = DigitalRecordListViewModel(RuntimeEnvironment.getApplication())
        vm.type.value = "全部"
        // A new SmartRefreshLayout is passed in as the layout to finish. With type "全部" the first
        // page must be non-empty, hold at most 10 entries, and every entry needs a title and a
        // pid.
        vm.getData(SmartRefreshLayout(RuntimeEnvironment.getApplication()))
        waitFor { vm.observableList.isNotEmpty() }
        assertTrue(vm.observableList.isNotEmpty())
        assertTrue(vm.observableList.size <= 10)
        assertTrue(vm.observableList.all { it.title.isNotEmpty() && it.data.pid.isNotEmpty() })
    }

}
