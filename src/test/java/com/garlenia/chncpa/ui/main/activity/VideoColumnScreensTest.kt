/*
 * Drives the video category pages, the album page, the column film page and the column detail page
 * through their routes, and checks the texts they show. categoryPage opens VideoClassActivity with
 * a custom JumpTypeData and returns its fragment of the requested type. shows waits until a text
 * appears, and optionally until another disappears, then returns every text. filterReloads
 * combines the two to check that a filter tap swaps the list. The Config qualifiers fix the screen
 * size, and each test starts the app with the player.
 */
package com.garlenia.chncpa.ui.main.activity

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garlenia.chncpa.R
import com.garlenia.chncpa.ScreenTests
import com.garlenia.chncpa.ScreenTests.open
import com.garlenia.chncpa.ScreenTests.tap
import com.garlenia.chncpa.ScreenTests.texts
import com.garlenia.chncpa.ScreenTests.waitFor
import com.garlenia.chncpa.ui.main.fragment.RecordMovieFragment
import com.garlenia.chncpa.ui.main.fragment.ShortVideoFragment
import com.garlenia.chncpa.ui.main.fragment.VideoLivePerformanceFragment
import com.km.kmbaselib.business.bean.JumpTypeData
import com.km.kmbaselib.utils.ConstantUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The video column page and the video category pages with their filters, on the API stand-in's data. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class VideoColumnScreensTest {
    /**
     * A getter, so every read returns the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The two film titles the tests look for; each filter check expects one of them to stay and
     * the other to go.
     */
    private val symphony = "Symphony No. 5, concert film"
    private val quartet = "String Quartet No. 14, concert film"

    @Before
    fun start() {
        // the column's film page plays its film
        ScreenTests.startApp(player = true)
    }

    @After
    fun stop() = ScreenTests.stopApp()

    /** What [v] shows once [what] appears (or after ten seconds). */
    private fun shows(v: View, what: String, gone: String? = null): List<String> {
        // Waits until what is present and, when gone is given, also absent. The texts are then
        // read again and printed to the test log.
        waitFor { texts(v).let { it.contains(what) && (gone == null || !it.contains(gone)) } }
        return texts(v).also { println("== $it") }
    }

    private inline fun <reified F : Fragment> categoryPage(customId: String): F {
        // Only the custom id differs between the tests ("1", "2" or "3"); the other JumpTypeData
        // fields stay empty or null.
        val page = open("/base/VideoClassActivity", Bundle().apply {
            putSerializable("JumpTypeBean", JumpTypeData("custom", "", customId, null, null, null, null))
        }) as FragmentActivity
        // first() throws if the activity holds no fragment of type F, which fails the test at this
        // point.
        return page.supportFragmentManager.fragments.filterIsInstance<F>().first()
    }

    /** The page lists its column's films and shows its filters; a tap on [filter] reloads the list with the films of that filter. */
    private fun filterReloads(f: Fragment, filter: String, kept: String, dropped: String) {
        // Waiting on dropped and then asserting all three checks that the unfiltered list holds
        // both films as well as the filter's label.
        assertTrue(shows(f.requireView(), dropped).containsAll(listOf(filter, kept, dropped)))
        tap(f.requireView(), filter)
        // After the tap, this waits for kept to be shown and dropped to be gone. A list that was
        // only appended to would never lose dropped, so the assertion below would fail.
        val after = shows(f.requireView(), kept, dropped)
        assertTrue(after.contains(kept))
        assertTrue(!after.contains(dropped))
    }

    @Test
    fun concertFilmsFilterByTheme() = filterReloads(categoryPage<VideoLivePerformanceFragment>("1"), "室内乐", quartet, symphony)

    @Test
    fun documentariesFilterByTheme() = filterReloads(categoryPage<RecordMovieFragment>("2"), "剧院纪实", symphony, quartet)

    @Test
    fun rehearsalsFilterByTheme() = filterReloads(categoryPage<ShortVideoFragment>("3"), "音乐会幕后", symphony, quartet)

    /** Pulled up past its last film, the list says so; another theme's list can be pulled up for more again. */
    @Test
    fun anotherThemeLoadsMoreAfterTheLastThemeRanOut() {
        val f = categoryPage<VideoLivePerformanceFragment>("1")
        shows(f.requireView(), symphony)
        // The refresh layout must be visible and laid out with a height before load-more runs,
        // which the fixed screen size allows.
        val list = f.requireView().findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout)
        assertTrue(list.isShown && list.height > 0)
        // The load-more command is run directly on the layout. The test then waits for the
        // "暂无更多数据" toast and for the layout to return to RefreshState.None.
        f.viewModel!!.onLoadMore.execute(list)
        waitFor { ShadowToast.getTextOfLatestToast() == "暂无更多数据" && list.state == RefreshState.None }
        // After the list runs out, auto load-more is off. Once the theme changes it must be on
        // again, so the new list is not left marked as finished.
        assertFalse(list.autoLoadMore())
        tap(f.requireView(), "室内乐")
        shows(f.requireView(), quartet, symphony)
        assertTrue(list.autoLoadMore())
    }

    @Test
    fun aFilmOfACategoryOpensItsAlbum() {
        val f = categoryPage<VideoLivePerformanceFragment>("1")
        shows(f.requireView(), symphony)
        // The film's item click starts the album screen, and idling the main looper lets that
        // start be recorded.
        f.viewModel!!.observableList.first { it.title == symphony }.itemClick.execute()
        shadowOf(Looper.getMainLooper()).idle()
        val album = Robolectric.buildActivity(VideoClassDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The album opened from the symphony must list both films.
        assertTrue(shows(album.window.decorView, quartet).containsAll(listOf(symphony, quartet)))
    }

    @Test
    fun anAlbumWithNoFilmsSaysSo() {
        // Album id "vs9" has no films, so the page shows its empty-state text.
        val album = open("/base/VideoClassDetailActivity", Bundle().apply { putString(ConstantUtils.bundle_key_totemplatelist_withid, "vs9") })
        assertTrue(shows(album.window.decorView, "暂无任何数据哦～").contains("暂无任何数据哦～"))
    }

    @Test
    fun aColumnFilmOpensThatFilm() {
        // Each guid opens the film page of column "col3". The page must select that film rather
        // than another, list two entries and take the film's title.
        for ((guid, title) in listOf("vm4" to quartet, "vm1" to symphony)) {
            val page = open("/app/ChangZhengVideoDetailActivity", Bundle().apply {
                putString(ConstantUtils.bundle_key_columd_with, "col3")
                putString(ConstantUtils.bundle_key_tovideo_withguid, guid)
            }) as ChangZhengVideoDetailActivity
            waitFor { page.viewModel!!.observableList.size == 2 }
            assertEquals(guid, page.viewModel!!.mVideoBean.value?.guid)
            assertEquals(title, page.viewModel!!.title.value)
        }
    }

    @Test
    fun aColumnPageShowsItsItemsAndPrice() {
        // The test waits on the price text, then checks that the column title, its two item titles
        // and the price are all shown together.
        val page = open("/base/ChangzhengDetailActivity", Bundle().apply { putString("serviceId", "col2") })
        // The purchase bar shows the price of the column's pay card (BottomVipViewModel).
        val shown = shows(page.window.decorView, "¥20.0")
        assertTrue(shown.containsAll(listOf("Chamber and keyboard", "String Quartet No. 14: I. Adagio", "Goldberg Variations: Aria", "¥20.0")))
    }
}
