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

/** The music screens' view models against the API stand-in: all music, a music package, the music store. */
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
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun allMusicShowsTheCategoriesAndListsTheChosenOne() {
        // The track lists are asked for a signed-in user only.
        SPUtils.init(RuntimeEnvironment.getApplication())
        SPUtils.save(ConstantUtils.SP_USER_UUID, "u1")
        val vm = AllMusicViewModel(RuntimeEnvironment.getApplication())
        vm.getData(null)
        waitFor { vm.observableListGrid.isNotEmpty() && vm.observableList.isNotEmpty() }
        // 全部 and 推荐 come first, then the server's categories; 全部 sums their track counts.
        assertEquals(listOf("-1", "-2", "k1", "k2", "k3"), vm.observableListGrid.map { it.ownCategoryId })
        assertEquals("6首", vm.observableListGrid[0].desc)

        vm.onclickMusciCategory("k2", null)
        waitFor { vm.observableList.map { it.data.musicId } == listOf("m4") }
        assertEquals(listOf("m4"), vm.observableList.map { it.data.musicId })
        assertTrue(vm.observableListGrid.single { it.isSelected.value == true }.ownCategoryId == "k2")
    }

    @Test
    fun musicPackageDetailListsItsTracks() {
        val vm = MusicPackageDetailViewModel(RuntimeEnvironment.getApplication())
        vm.musicpackId.value = "p1"
        vm.getData()
        waitFor { vm.observableList.isNotEmpty() }
        assertEquals("Great symphonies", vm.musicPackageName.value)
        assertEquals(listOf("m1", "m2", "m3"), vm.observableList.map { it.data.musicId })
        assertEquals("共3首曲目（可试听）", vm.musicSize.value)
        assertEquals(false, vm.isBuyed.value)
    }

    @Test
    fun musicStoreFillsItsSectionsFromThePage() {
        val vm = MusicStoreViewModel(RuntimeEnvironment.getApplication())
        vm.pageid.value = "music"
        vm.getTemplateById(null)
        waitFor { vm.observableListbanner.isNotEmpty() }
        assertTrue(vm.observableListbanner.isNotEmpty())
    }

    @Test
    fun theComposerListIsCachedForTheSortDialog() {
        val vm = AllMusicViewModel(RuntimeEnvironment.getApplication())
        vm.getNewComposerList("B")
        waitFor { vm.sortChange.value == "B" }
        val cached = MMKV.defaultMMKV()?.decodeParcelable("composermap", ComposerListBean::class.java)
        assertEquals(listOf("c1", "c3"), cached?.composerMap?.get("B")?.map { it.composerId })
    }

    @Test
    fun aPackageTrackPlaysItsPreviewWhenNotBought() {
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(1000, 0) }
        val vm = MusicPackageDetailViewModel(RuntimeEnvironment.getApplication())
        vm.musicpackId.value = "p2"
        vm.getData()
        waitFor { vm.observableList.isNotEmpty() }
        val item = vm.observableList[0]
        item.itemClick.execute()
        assertEquals(item.data.musicId, NcpaMusicPlayerManager.getInstance().musicInfo?.musicId)
        assertTrue(NcpaMusicPlayerManager.getInstance().musicInfo?.previewUrl?.endsWith(".m3u8") == true)
    }

    @Test
    fun anExpiredAudioPackageTrackDoesNotPlay() {
        val vm = AudioPackageDetailViewModel(RuntimeEnvironment.getApplication())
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
        vm.searchManBuMusic = true
        vm.musicId.value = "m5"
        vm.getMusicData(false)
        waitFor { vm.isBuy.value != null }
        assertFalse(vm.isBuy.value == true)
        assertEquals("2", vm.mMusicBean.value?.isBuy())
        assertEquals("m5", NcpaMusicPlayerManager.getInstance().musicInfo?.musicId)
    }

    @Test
    fun theDigitalRecordListPagesTheDownloadedAlbums() {
        val repo = AppInjection.provideAppDataRepository()
        APPConfigManager.instance.updateConfig(repo.downFileByUrl(ConstantUtils.URL_CONFIG).blockingFirst().string())
        val vm = DigitalRecordListViewModel(RuntimeEnvironment.getApplication())
        vm.type.value = "全部"
        vm.getData(SmartRefreshLayout(RuntimeEnvironment.getApplication()))
        waitFor { vm.observableList.isNotEmpty() }
        assertTrue(vm.observableList.isNotEmpty())
        assertTrue(vm.observableList.size <= 10)
        assertTrue(vm.observableList.all { it.title.isNotEmpty() && it.data.pid.isNotEmpty() })
    }

    @Test
    fun chenliShowsItsColumnAndTrackCount() {
        val vm = ChenliViewModel(RuntimeEnvironment.getApplication())
        vm.serviceId.value = "col1"
        vm.getData()
        waitFor { vm.mColumnBean.value != null }
        assertEquals("Symphony hall", vm.title.value)
        assertEquals("共" + vm.mColumnBean.value!!.dataList.size + "首曲目", vm.musicSize.value)
        assertTrue(vm.mColumnBean.value!!.dataList.isNotEmpty())
    }
}
