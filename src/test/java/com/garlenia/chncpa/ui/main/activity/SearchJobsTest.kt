package com.garlenia.chncpa.ui.main.activity

import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.brilerio.stub.ApiStandIn
import com.garlenia.chncpa.ScreenTests
import com.garlenia.chncpa.ScreenTests.texts
import com.garlenia.chncpa.ScreenTests.waitFor
import com.garlenia.chncpa.ui.common.activity.LoginQRCodeActivity
import com.garlenia.chncpa.ui.main.fragment.SearchAllFragment
import com.garlenia.chncpa.ui.main.fragment.SearchListFragment
import com.garlenia.chncpa.ui.main.viewmodel.SearchListMusicStoreViewModel
import com.garlenia.chncpa.ui.main.viewmodel.SearchType
import com.garlenia.chncpa.ui.main.viewmodel.VipZoneListViewModel
import com.km.kmbaselib.business.bean.SearchHistoryListBean
import com.km.kmbaselib.business.bean.SearchResultBean
import com.km.kmbaselib.m3u8.util.DownloadDBManager
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Search tabs and history, music store search, the VIP zone list and the scan screen, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {

    @Before
    fun start() {
        ScreenTests.startApp(config = false)
    }

    @After
    fun stop() = ScreenTests.stopApp()

    /** The search screen as the app opens it (its route), with the tabs it loads and the history it keeps. */
    @Test
    fun searchScreenTabsStartWithAllAndHistoryKeepsTheFourNewest() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/app/SearchActivity").navigation()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val vm = activity.viewModel!!
        waitFor { !vm.titleTabs.value.isNullOrEmpty() }
        val tabs = vm.titleTabs.value!!
        assertEquals(SearchType.ALL.type, tabs.first().tabType)
        assertTrue(tabs.size > 1)

        listOf("a", "b", "c", "d", "e", "b").forEach { activity.saveSearchWord(it) }
        val history = MMKV.defaultMMKV()!!.decodeParcelable(ConstantUtils.SERRCH_HISTORY_KEY, SearchHistoryListBean::class.java)
        assertEquals(listOf("b", "e", "d", "c"), history!!.list)
    }

    /** The result pages ("all" and a typed one) search with the screen's keyword (the stand-in's results) and, with no keyword, show the history labels. */
    @Test
    fun resultPagesSearchAndShowTheHistoryLabels() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/app/SearchActivity").navigation()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor { !activity.viewModel!!.titleTabs.value.isNullOrEmpty() }
        activity.saveSearchWord("Beethoven")
        activity.viewModel!!.keyword.value = ""
        var all: SearchAllFragment? = null
        waitFor {
            activity.supportFragmentManager.fragments.filterIsInstance<SearchAllFragment>()
                .firstOrNull { it.viewModel?.observableList?.isNotEmpty() == true }?.also { all = it } != null
        }
        assertTrue("no results on the all page", all != null)
        // a category row: its title and its first result's title, under the history labels
        val row = all!!.viewModel!!.observableList.first()
        waitFor { texts(all!!.requireView()).containsAll(listOf("Beethoven", row.title, row.data.first().data.DRETITLE)) }
        val allShown = texts(all!!.requireView())
        assertTrue(allShown.contains("Beethoven"))
        assertTrue(allShown.toString(), allShown.containsAll(listOf(row.title, row.data.first().data.DRETITLE)))

        // a typed page (the second tab): the pager lays it out on the looper's frames
        activity.viewDataBinding!!.viewPager.setCurrentItem(1, false)
        var typed: SearchListFragment? = null
        val end = System.currentTimeMillis() + 20000
        while (typed == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(50)
            typed = activity.supportFragmentManager.fragments.filterIsInstance<SearchListFragment>()
                .firstOrNull { it.viewModel?.observableList?.isNotEmpty() == true }
        }
        assertTrue("no results on the typed page", typed != null)
        val shown = texts(typed!!.requireView())
        assertTrue(shown.toString(), shown.contains("Beethoven"))
    }

    /** Turned, the screen brings its result pages back through their no-argument constructors: a typed page still searches its type. */
    @Test
    fun aTypedResultPageKeepsItsTypeWhenTheScreenIsRecreated() {
        val screen = ScreenTests.openController<SearchActivity>("/app/SearchActivity")
        waitFor("the tabs") { !screen.get().viewModel!!.titleTabs.value.isNullOrEmpty() }
        val type = screen.get().viewModel!!.titleTabs.value!![1].tabType
        screen.get().viewModel!!.keyword.value = "Beethoven"
        screen.recreate()
        screen.get().viewDataBinding!!.viewPager.setCurrentItem(1, false)
        waitFor("the typed page's results") {
            screen.get().supportFragmentManager.fragments.filterIsInstance<SearchListFragment>()
                .any { it.isResumed && it.viewModel?.type?.value == type && it.viewModel!!.observableList.isNotEmpty() }
        }
    }

    /** A keyword that finds nothing: the all page says so above its empty results. */
    @Test
    fun aKeywordWithoutResultsShowsTheNoDataMessage() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/app/SearchActivity").navigation()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor { !activity.viewModel!!.titleTabs.value.isNullOrEmpty() }
        activity.viewModel!!.keyword.value = "Zzyzx"
        val shown = { activity.supportFragmentManager.fragments.filterIsInstance<SearchAllFragment>().any { it.view != null && texts(it.requireView()).contains("暂无任何数据哦～") } }
        waitFor(shown)
        assertTrue(shown())
    }

    @Test
    fun musicStoreSearchListsTheKeywordsTracks() {
        val vm = SearchListMusicStoreViewModel(RuntimeEnvironment.getApplication())
        vm.type.value = SearchType.FEE_AUDIO.type
        vm.keyword.value = ""
        vm.reDoSearch()
        waitFor { vm.observableList.isNotEmpty() }
        assertTrue(vm.observableList.isNotEmpty())
    }

    /** A package of more than ten tracks, downloaded from the music store search: each of its tracks is fetched. */
    @Test
    fun musicStorePackageDownloadFetchesEveryTrack() {
        ScreenTests.twelveTrackPackage()
        SPUtils.save(ConstantUtils.SP_USER_UUID, "u1")
        val vm = SearchListMusicStoreViewModel(RuntimeEnvironment.getApplication())
        vm.type.value = SearchType.FEE_AUDIO_LIST.type
        vm.currentMusicPackageBean.value = SearchResultBean(DETAILSID = "p1")
        vm.downloadMusic()
        val db = DownloadDBManager.getInstance(RuntimeEnvironment.getApplication())
        try {
            waitFor("twelve downloads") { db.downloadList.count { it.pid.startsWith("bigv") } == 12 }
        } finally {
            (1..12).forEach { db.deleteDownloadByPid("bigv$it") } // the download list outlives the test
        }
    }

    @Test
    fun vipZoneListLoadsTracksWithoutKeyword() {
        SPUtils.save(ConstantUtils.SP_USER_UUID, "u1")
        val vm = VipZoneListViewModel(RuntimeEnvironment.getApplication())
        vm.type.value = "2"
        vm.reDoSearch()
        waitFor { vm.dataState.value != ConstantUtils.DATA_STATE_LOADING }
        assertEquals(ConstantUtils.DATA_STATE_SUCCESS, vm.dataState.value)
    }

    /** Pulled up past a keyword's last track, the VIP zone list stops offering more; a new keyword's list offers it again. */
    @Test
    fun vipZoneListOffersMoreAgainForANewKeyword() {
        val vm = VipZoneListViewModel(RuntimeEnvironment.getApplication())
        val list = SmartRefreshLayout(RuntimeEnvironment.getApplication()).apply { setEnableLoadMore(true) }
        vm.type.value = "2"
        vm.keyword.value = "Symphony"
        vm.reDoSearch()
        waitFor("the tracks") { vm.observableList.isNotEmpty() }
        vm.onLoadMore.execute(list)
        waitFor("the end of the list") { ShadowToast.getTextOfLatestToast() == "暂无更多数据" }
        assertFalse(list.autoLoadMore())
        vm.keyword.value = "Sonata"
        vm.reDoSearch()
        assertTrue(list.autoLoadMore())
    }

    /** With the network down, the VIP zone's columns (no keyword) say so and end in the empty state. */
    @Test
    fun vipZoneColumnListWithTheNetworkDownSaysSo() {
        val vm = VipZoneListViewModel(RuntimeEnvironment.getApplication())
        vm.type.value = "4"
        ApiStandIn.stop()
        vm.reDoSearch()
        waitFor("the failure shown") { vm.dataState.value == ConstantUtils.DATA_STATE_ISEMPTY && ShadowToast.getTextOfLatestToast() == "服务器异常" }
    }

    @Test
    fun scannedLoginCodeOpensTheConfirmScreen() {
        SPUtils.save(ConstantUtils.SP_USER_UUID, "u1")
        val activity = Robolectric.buildActivity(ScanQRCodeActivity::class.java).setup().get()
        activity.onResultCallback("https://m.example/login?type=ncpalogin&qrcode=Q1")
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LoginQRCodeActivity::class.java.name, next.component!!.className)
        assertEquals("Q1", next.getStringExtra("qrCode"))

        activity.onResultCallback("https://m.example/other")
        assertEquals("暂不支持打开此二维码", ShadowToast.getTextOfLatestToast())
    }
}
