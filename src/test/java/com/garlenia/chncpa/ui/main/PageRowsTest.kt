/*
 * Taps rows on the template pages and checks which screen each row opens and what that screen
 * shows. find locates a row by its exact shown text. click climbs from that text to the nearest
 * ancestor with a click listener. tap and opens then read the started screen through started() and
 * its texts through shows(). Page roots are passed as lambdas so that every lookup reads the
 * current view tree; homePage and tab select the pager page or bottom tab before returning one.
 * The app is started with its player for these tests.
 */
package com.garlenia.chncpa.ui.main

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.garlenia.chncpa.MainActivity
import com.garlenia.chncpa.R
import com.garlenia.chncpa.ScreenTests
import com.garlenia.chncpa.ScreenTests.build
import com.garlenia.chncpa.ScreenTests.shows
import com.garlenia.chncpa.ScreenTests.started
import com.garlenia.chncpa.ScreenTests.waitFor
import com.garlenia.chncpa.ui.main.activity.LiveDetailActivity
import com.garlenia.chncpa.ui.main.activity.MusicPackageDetailActivity
import com.garlenia.chncpa.ui.main.activity.MusicPlayerActivity
import com.garlenia.chncpa.ui.main.activity.NewsDetailActivity
import com.garlenia.chncpa.ui.main.activity.VideoDetailActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.km.kmbaselib.utils.OnItemClickUtils
import com.km.kmbaselib.utils.SPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The rows of the template pages (home, music, store, video and live tabs): each kind of row opens its own screen with its data. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class PageRowsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // SPUtils is bound to the application before the app starts; its stored values are not
        // cleared here.
        SPUtils.init(app)
        ScreenTests.startApp(player = true)
    }

    @After
    fun stop() = ScreenTests.stopApp()

    /**
     * Depth-first search for the first shown TextView whose text equals text exactly. A hidden
     * view cuts off its whole subtree, and child order decides which match wins.
     */
    private fun find(v: View?, text: String): View? = when {
        v == null || !v.isShown -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** Taps the row showing [title] (a banner shows it when its turn comes). */
    private fun click(root: () -> View?, title: String) {
        // Waiting first covers rows that appear only later, such as a banner slide coming round.
        waitFor("the row $title") { find(root(), title) != null }
        var v = find(root(), title)
        // The text view is seldom the clickable one, so the loop climbs to the first parent with a
        // listener; if none has one, v ends up null and !! fails the test.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    /** Taps the row showing [title] and returns the screen that it opens. */
    private fun tap(root: () -> View?, title: String): Activity {
        click(root, title)
        return started()
    }

    /** The row [title] opens a [screen] that shows each of [data]. */
    private fun opens(root: () -> View?, title: String, screen: Class<out Activity>, vararg data: String) {
        val a = tap(root, title)
        // The row title is used as the assertion message, so a failure names the row.
        assertEquals(title, screen, a.javaClass)
        val shown = shows(a, *data)
        // Each expected text only has to be part of some shown text, so 共3首曲目 may sit inside a
        // longer header.
        data.forEach { d -> assertTrue("$title: $d in $shown", shown.any { it.contains(d) }) }
    }

    private fun track(root: () -> View?, title: String) = opens(root, title, MusicPlayerActivity::class.java, title)

    /**
     * The package screen must show its title and its track count; a count of 3 gives 共3首曲目.
     */
    private fun pkg(root: () -> View?, title: String, count: Int) =
        opens(root, title, MusicPackageDetailActivity::class.java, title, "共${count}首曲目")

    private fun film(root: () -> View?, title: String) = opens(root, title, VideoDetailActivity::class.java, title)

    private fun main(): MainActivity = build(MainActivity::class.java).get()

    /** The home tab's page [i] (0 the recommended page, 1 the music page). */
    private fun homePage(main: MainActivity, i: Int): () -> View? {
        // Page i is selected only after the adapter has more than i pages; page 1 needs a count of
        // at least 2.
        val pager = main.findViewById<ViewPager>(R.id.view_pager)
        waitFor("the home pages") { (pager.adapter?.count ?: 0) > i }
        pager.setCurrentItem(i, false)
        // The page fragment's view is read again on each call, so later waits see it once it has
        // been created.
        return { (pager.adapter as FragmentPagerAdapter).getItem(i).view }
    }

    private fun tab(main: MainActivity, id: Int): () -> View? {
        // The root is the whole window, so rows of the newly selected tab are searched together
        // with everything else that is shown.
        main.findViewById<BottomNavigationView>(R.id.bnv_bottombar).selectedItemId = id
        return { main.window.decorView }
    }

    @Test
    fun homeRowsOpenTheirNewsFilmsTracksAndPackages() {
        val page = homePage(main(), 0)
        for (news in listOf("New season opens with Beethoven", "Chamber series announced")) {
            // News rows open NewsDetailActivity, and the article is checked through its view-model
            // title rather than through shown text.
            val a = tap(page, news) as NewsDetailActivity
            waitFor("the article $news") { a.viewModel?.title?.value == news }
        }
        film(page, "Symphony No. 5, concert film")
        film(page, "String Quartet No. 14, concert film")
        track(page, "Symphony No. 5 in C minor: I. Allegro con brio")
        track(page, "Symphony No. 40 in G minor: I. Molto allegro")
        pkg(page, "Great symphonies", 3)
        pkg(page, "Keyboard favourites", 2)
    }

    @Test
    fun musicPageRowsOpenTheirTracksAndPackages() {
        val page = homePage(main(), 1)
        track(page, "Symphony No. 5 in C minor: I. Allegro con brio")
        track(page, "Symphony No. 40 in G minor: I. Molto allegro")
        pkg(page, "Great symphonies", 3)
        pkg(page, "Beethoven late and early", 2)
    }

    @Test
    fun storeRowsOpenTheNewestPackagesAndTracks() {
        // A custom jump of type musicstore with page id store opens the store screen, which
        // started() then returns.
        OnItemClickUtils.customJump("{\"jumptype\":\"musicstore\",\"pageid\":\"store\"}", "")
        val store = started()
        val page = { store.window.decorView }
        // 最新上架: the newest packages
        pkg(page, "Beethoven late and early", 2)
        pkg(page, "Keyboard favourites", 2)
        track(page, "Symphony No. 5 in C minor: I. Allegro con brio")
        track(page, "Symphony No. 40 in G minor: I. Molto allegro")
    }

    @Test
    fun videoTabRowsOpenTheirFilmsAndAMembersFilmAsksForMembership() {
        val page = tab(main(), R.id.videoFragment)
        film(page, "Symphony No. 5, concert film")
        film(page, "String Quartet No. 14, concert film")
        // RecyclerView lays out only rows near the visible area, so the list is scrolled to
        // position 3 so that find can reach the members' film row.
        page()!!.findViewById<RecyclerView>(R.id.mRecyclerView).scrollToPosition(3)
        click(page, "Opera gala, concert film")
        shadowOf(Looper.getMainLooper()).idle()
        // No screen opens for a members' film; a toast asks the user to take out membership
        // instead.
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("请开通会员观看此内容", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun liveTabRowsOpenTheirLivePagesWithTheLiveBanner() {
        val page = tab(main(), R.id.liveFragment)
        for (live in listOf("hall1" to "Concert hall live", "hall2" to "Recital hall live")) {
            val a = tap(page, live.second) as LiveDetailActivity
            // Each live page loads a URL that ends in /live/ plus its id; hall1 gives
            // /live/hall1.html.
            assertTrue(shadowOf(a.findViewById<WebView>(R.id.web_view)).lastLoadedUrl.endsWith("/live/${live.first}.html"))
            // the banner of the page that the config names for the live page (LIVE_DETAIL_PAGEID)
            waitFor("the live banner") { a.findViewById<View>(R.id.banner).visibility == View.VISIBLE }
            // The live page's list holds two items once the banner shows.
            assertEquals(2, a.viewModel!!.observableList.size)
        }
    }
}
