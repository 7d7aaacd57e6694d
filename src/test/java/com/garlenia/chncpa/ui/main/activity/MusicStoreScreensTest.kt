/*
 * Robolectric screen tests that reach the music store, its search, the digital record page,
 * category list and detail, the template list, the home sub-pages and the Classical 100 column
 * through the same jumps and router paths the app uses, then check the texts they render. Before
 * each test SPUtils is initialised and the app is started with its player, and after each test it
 * is stopped. A screen started by a jump or route is picked up with started(). The ScreenTests
 * helpers shows, texts and waitFor supply the rendered texts and the waits that the assertions
 * rely on.
 */
package com.garlenia.chncpa.ui.main.activity

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.MainActivity
import com.garlenia.chncpa.ScreenTests
import com.garlenia.chncpa.ScreenTests.shows
import com.garlenia.chncpa.ScreenTests.signIn
import com.garlenia.chncpa.ScreenTests.started
import com.garlenia.chncpa.ScreenTests.tap
import com.garlenia.chncpa.ScreenTests.texts
import com.garlenia.chncpa.ScreenTests.waitFor
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.OnItemClickUtils
import com.km.kmbaselib.utils.SPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The music store, its search, the digital records (page, category list, detail), the template pages and the Classical 100 column, opened as their callers open them, on the API stand-in's data. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class MusicStoreScreensTest {
    /**
     * A getter, so each use reads the application Robolectric holds at that moment rather than one
     * captured when the test instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // SPUtils is initialised against the test application before ScreenTests.startApp runs, in
        // that order for every test.
        SPUtils.init(app)
        ScreenTests.startApp(player = true)
    }

    /**
     * JUnit runs this after each test, including failing ones.
     */
    @After
    fun stop() = ScreenTests.stopApp()

    /**
     * Navigates through ARouter to path with each extra put into the bundle as a String, then
     * returns the activity that navigation started. For example,
     * open("/base/Classical100MusicActivity", key to "col1") yields that screen with the id extra.
     * Only String extras can be passed this way.
     */
    private fun open(path: String, vararg extras: Pair<String, String>): Activity {
        ARouter.getInstance().build(path).with(Bundle().apply { extras.forEach { putString(it.first, it.second) } }).navigation()
        return started()
    }

    /**
     * Looks up a view id by its resource name at runtime. getIdentifier returns 0 for an unknown
     * name, so a misspelt name makes findViewById return null.
     */
    private fun id(name: String) = app.resources.getIdentifier(name, "id", app.packageName)

    @Test
    fun musicStoreShowsEverySectionOfItsPage() {
        // Opens the store as a configured jump would, from a JSON payload that carries the jump
        // type and page id; the second argument is left empty.
        OnItemClickUtils.customJump("{\"jumptype\":\"musicstore\",\"pageid\":\"store\"}", "")
        val a = started()
        // the head banner (the recommended package), the category grid and the titled store lists with their items
        val banner = a.findViewById<View>(id("banner"))
        // shows is given the texts to wait for and returns the texts on screen, which must also
        // hold the category label, a category, a package and its price.
        assertTrue(shows({ a.window.decorView }, "Keyboard", "热卖推荐", "Keyboard favourites", "最新上架", "Beethoven late and early")
            .containsAll(listOf("全部", "Symphonies", "Great symphonies", "￥5.00")))
        // The banner's data is read from the view model and must hold exactly one entry, with id
        // p1.
        assertEquals(listOf("p1"), (a as MusicStoreActivity).viewModel!!.bannerData.value?.map { it.dataId })
        assertTrue(banner.isShown)
        // below them, the other templates with theirs
        a.findViewById<androidx.core.widget.NestedScrollView>(id("mScrollView")).scrollTo(0, 100_000)
        shows({ a.window.decorView }, "Tracks", "Symphony No. 40 in G minor: I. Molto allegro", "Symphony No. 5 in C minor: I. Allegro con brio")
    }

    @Test
    fun musicStoreSearchListsResultsAndTheirMoreButtonOpensActionsAndShare() {
        val a = open("/base/SearchMusicStoreActivity", "keyword" to "Symphony")
        val pager = a.findViewById<ViewPager>(id("view_pager"))
        // A lambda rather than a value, so each call fetches the view of whichever tab is current;
        // it is reused after the pager moves to tab 1.
        val page = { (pager.adapter as FragmentPagerAdapter).getItem(pager.currentItem).view }
        assertTrue(shows(page, "Symphony No. 40 in G minor: I. Molto allegro").contains("Symphony No. 5 in C minor: I. Allegro con brio"))
        // The results list uses the id mScrollView; its first child is the first result row.
        val row = page()!!.findViewById<RecyclerView>(id("mScrollView")).getChildAt(0)
        (row as ViewGroup).getChildAt(3).performClick()   // the row's "more" button
        // The action dialog appears after the click, so the test waits until the latest dialog is
        // showing and holds tv_buy before reading from it.
        waitFor { ShadowDialog.getLatestDialog()?.run { isShowing && findViewById<View>(id("tv_buy")) != null } == true }
        val actions = ShadowDialog.getLatestDialog()
        // not bought: buy is offered, download is not
        assertEquals(View.VISIBLE, actions.findViewById<View>(id("tv_buy")).visibility)
        assertEquals(View.GONE, actions.findViewById<View>(id("tv_download")).visibility)
        actions.findViewById<View>(id("tv_share")).performClick()
        // Runs the queued main-thread tasks so the share popup is showing before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // The share popup must be the most recent popup window and must hold the tv_share_wechat
        // entry.
        assertTrue(shadowOf(app).latestPopupWindow.isShowing)
        assertNotNull(shadowOf(app).latestPopupWindow.contentView.findViewById(id("tv_share_wechat")))
        // the packages tab searches its own kind
        pager.setCurrentItem(1, false)
        assertTrue(shows(page, "Great symphonies").contains("Great symphonies"))
    }

    @Test
    fun digitalRecordListsItsTracksAndShowsItsAlbumInfo() {
        // The record id p1 goes under the template-list id key, as the detail screen's callers
        // pass it.
        val a = open("/app/DigitalRecordDetailActivity", ConstantUtils.bundle_key_totemplatelist_withid to "p1")
        val pager = a.findViewById<ViewPager>(id("view_pager"))
        // the tabs come once the purchase bar's request is answered; the first lists the record's tracks
        assertTrue(shows({ a.window.decorView }, "曲目列表", "专辑信息", "Symphony No. 6 'Pathetique': IV. Finale")
                .containsAll(listOf("Symphony No. 5 in C minor: I. Allegro con brio", "Symphony No. 40 in G minor: I. Molto allegro")))
        pager.setCurrentItem(1, false)
        // A lambda, so each poll re-reads the view of the second tab's fragment.
        val info = { (pager.adapter as FragmentPagerAdapter).getItem(1).view }
        // The info text loads after the tab is shown, so the test waits for the editor line before
        // checking.
        waitFor { texts(info()).any { it.contains("Editor Li") } }
        // single() requires the info page to show exactly one text, and that text must start with
        // the record's title.
        assertTrue(texts(info()).single().startsWith("Great symphonies"))
    }

    /** Turned, a screen brings its tabs back through their no-argument constructors: the search's packages and the record's album info still load. */
    @Test
    fun searchAndRecordTabsKeepTheirKindWhenTheScreenIsRecreated() {
        // Each entry destructures into a route, an extra key, an extra value, a tab label and a
        // text expected on the second tab after recreation. For example, the search screen with
        // keyword Symphony must again list Great symphonies.
        for ((path, key, value, tab, listed) in listOf(listOf("/base/SearchMusicStoreActivity", "keyword", "Symphony", "音乐包", "Great symphonies"),
                listOf("/app/DigitalRecordDetailActivity", ConstantUtils.bundle_key_totemplatelist_withid, "p1", "专辑信息", "Editor Li"))) {
            // The controller is kept so that the same screen can be recreated.
            val screen = ScreenTests.openController<Activity>(path, Bundle().apply { putString(key, value) })
            waitFor(tab) { texts(screen.get().window.decorView).contains(tab) }
            // Recreates the activity as a configuration change would, so its fragments are rebuilt
            // from saved state.
            screen.recreate()
            // The tab label must come back on the new instance before the pager is switched.
            waitFor(tab) { texts(screen.get().window.decorView).contains(tab) }
            // After recreate, screen.get() returns the new activity, so the pager is looked up
            // again rather than reused.
            screen.get().findViewById<ViewPager>(id("view_pager")).setCurrentItem(1, false)
            waitFor(listed) { texts(screen.get().window.decorView).any { it.contains(listed) } }
        }
    }

    @Test
    fun digitalRecordOpenedByItsJumpShowsItsCategoriesAndPageAndARecordOpensItsDetail() {
        OnItemClickUtils.customJump("{\"jumptype\":\"digitalrecord\",\"pageid\":\"digital\"}", "")
        val a = started()
        assertTrue(a is DigitalRecordActivity)
        assertTrue(shows({ a.window.decorView }, "其他作品", "Beethoven late and early").containsAll(listOf("全部", "交响音乐与管弦乐", "其他作品", "Great symphonies", "Keyboard favourites")))
        // Tapping the record opens its detail, and the id p2 travels in the template-list id
        // extra.
        tap(a.window.decorView, "Keyboard favourites")
        val detail = started()
        assertTrue(detail is DigitalRecordDetailActivity)
        assertEquals("p2", detail.intent.getStringExtra(ConstantUtils.bundle_key_totemplatelist_withid))
    }

    @Test
    fun digitalRecordCategoryListsItsRecordsAndARecordOpensItsDetail() {
        OnItemClickUtils.customJump("{\"jumptype\":\"digitalrecord\",\"pageid\":\"digital\"}", "")
        val records = started()
        // The category label is awaited before the tap, because tap needs the view to be present.
        waitFor { texts(records.window.decorView).contains("交响音乐与管弦乐") }
        tap(records.window.decorView, "交响音乐与管弦乐")
        val a = started()
        assertTrue(a is DigitalRecordListActivity)
        // the symphonic records of the stand-in's list, and no other
        val shown = shows({ a.window.decorView }, "交响音乐与管弦乐", "Great symphonies", "Beethoven late and early")
        assertTrue(shown.containsAll(listOf("交响音乐与管弦乐", "Great symphonies", "Beethoven late and early")))
        // Keyboard favourites is listed under another category, so its absence shows that the list
        // is filtered.
        assertTrue("Keyboard favourites" !in shown)
        tap(a.window.decorView, "Beethoven late and early")
        val detail = started()
        assertTrue(detail is DigitalRecordDetailActivity)
        assertEquals("p3", detail.intent.getStringExtra(ConstantUtils.bundle_key_totemplatelist_withid))
    }

    @Test
    fun templateListOpenedByAnOmsJumpShowsThatPage() {
        // An oms jump with page id music, given the text Music, which the opened screen must then
        // show.
        OnItemClickUtils.customJump("{\"jumptype\":\"oms\",\"pageid\":\"music\"}", "Music")
        val a = started()
        assertTrue(a is TemplateListActivity)
        assertTrue(shows({ a.window.decorView }, "Music", "Goldberg Variations: Aria", "Keyboard favourites").containsAll(listOf("Music", "Goldberg Variations: Aria", "Keyboard favourites")))
    }

    @Test
    fun homeSubPagesShowTheirOwnTemplates() {
        // The main screen is built directly, without a route.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = main.findViewById<ViewPager>(id("view_pager"))
        // Waits until the home pager has its four pages; page 0 is not checked here.
        waitFor { pager.adapter?.count == 4 }
        // Maps each page index to one item expected on that page.
        val expected = mapOf(1 to "Goldberg Variations: Aria", 2 to "Concert hall live", 3 to "New season opens with Beethoven")
        for ((i, item) in expected) {
            pager.setCurrentItem(i, false)
            // A lambda, so that shows re-reads page i's view on each check.
            val page = { (pager.adapter as FragmentPagerAdapter).getItem(i).view }
            assertTrue("page $i", shows(page, item).contains(item))
        }
    }

    @Test
    fun classical100ListsItsTracksPlaysAnAuditionAndCollects() {
        // Signs in with a test phone number before the column is opened.
        signIn("13800000031")
        val a = open("/base/Classical100MusicActivity", ConstantUtils.bundle_key_totemplatelist_withid to "col1") as Classical100MusicActivity
        assertTrue(shows({ a.window.decorView }, "Symphony hall", "Piano Sonata No. 11: III. Rondo alla turca").contains("Symphony No. 5 in C minor: I. Allegro con brio"))
        // The first row of the column's list holds a nested RecyclerView as its first child, and
        // the first item of that inner list is the track that is clicked.
        val page = a.findViewById<RecyclerView>(id("rv_music_list")).getChildAt(0) as ViewGroup
        (page.getChildAt(0) as RecyclerView).getChildAt(0).performClick()
        // The click reaches the shared player manager, whose current music must carry the video id
        // vm1 in origialVideoId.
        assertEquals("vm1", NcpaMusicPlayerManager.getInstance().musicInfo?.origialVideoId)
        // Runs the collect command directly on the view model instead of tapping a view.
        a.viewModel!!.addCollectionClick.execute()
        // The collection state turns true only after the request is answered, so it is awaited
        // before the assertion.
        waitFor { a.viewModel!!.collectionState.value == true }
        assertEquals(true, a.viewModel!!.collectionState.value)
    }

}
