/*
 * Checks that the tab heads, the search results and the web page buttons are readable. The
 * expected words must be shown through shows(), and covered() must report no text drawn over
 * another, with the tests running in native graphics mode. Some checks compare the global visible
 * rectangles of views. touch sends a real down/up pair to the centre of a view, so the view that
 * hit-testing picks gets the touch; performClick would go straight to the view instead. shownText
 * returns the first shown view whose text contains a given word.
 */
package com.garlenia.chncpa.ui.main

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.MainActivity
import com.garlenia.chncpa.R
import com.garlenia.chncpa.ScreenTests
import com.garlenia.chncpa.ScreenTests.build
import com.garlenia.chncpa.ScreenTests.covered
import com.garlenia.chncpa.ScreenTests.shows
import com.garlenia.chncpa.ScreenTests.started
import com.garlenia.chncpa.ScreenTests.texts
import com.garlenia.chncpa.ScreenTests.waitFor
import com.garlenia.chncpa.ui.main.activity.ScanQRCodeActivity
import com.garlenia.chncpa.ui.common.activity.WebViewActivity
import com.garlenia.chncpa.ui.main.activity.SearchActivity
import com.garlenia.chncpa.ui.main.activity.TemplateListActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.nio.ByteBuffer

/** The tabs' heads and the search result pages as a reader sees them: each button's word shown, no text drawn over another. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReadableHomeScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // The native graphics are set up on the main thread first, as AppDriver does.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
        SPUtils.init(app)
        ScreenTests.startApp()
    }

    @After
    fun stop() = ScreenTests.stopApp()

    /**
     * The part of v that is visible on screen, in global coordinates.
     */
    private fun rect(v: View) = Rect().also { v.getGlobalVisibleRect(it) }

    @Test
    fun tabsShowTheSearchFieldAndTheirButtonsWordsWithNoTextOverAnother() {
        val main = build(MainActivity::class.java).get()
        val root = { main.window.decorView }
        // The home tab's head words and one row of its content must be shown before the layout is
        // checked.
        shows(root, "扫一扫", "搜索", "Great symphonies")
        // An empty list from covered means that no text overlaps another.
        assertEquals(emptyList<String>(), covered(root()))
        // the search field, the scan button and its word stand side by side, and the button still scans
        val search = main.findViewById<View>(R.id.tv_searching)
        val scan = main.findViewById<View>(R.id.iv_scan_code)
        val word = main.findViewById<View>(R.id.tv_scan_word)
        // The search field must not overlap the scan icon, and the icon must not overlap its word.
        assertFalse(Rect.intersects(rect(search), rect(scan)))
        assertFalse(Rect.intersects(rect(scan), rect(word)))
        scan.performClick()
        // Tapping the scan button must start ScanQRCodeActivity.
        assertEquals(ScanQRCodeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        val tabs = main.findViewById<BottomNavigationView>(R.id.bnv_bottombar)
        // Each tab is checked with a row of its own content and the search field, and the bottom
        // bar's four labels must be shown as well.
        for ((tab, row) in listOf(R.id.videoFragment to "Symphony No. 5, concert film", R.id.liveFragment to "Recital hall live")) {
            tabs.selectedItemId = tab
            val shown = shows(root, row, "搜索")
            assertTrue(shown.containsAll(listOf("首页", "视频", "现场", "我的")))
            assertEquals(emptyList<String>(), covered(root()))
        }
    }

    @Test
    fun searchResultRowsAndTheHistoryRowStandApart() {
        // SearchActivity is opened through its route and read back with started().
        ARouter.getInstance().build("/app/SearchActivity").navigation()
        val a = started() as SearchActivity
        val root = { a.window.decorView }
        // The search tabs come from the view model, so the test waits until they exist.
        waitFor("the search tabs") { !a.viewModel!!.titleTabs.value.isNullOrEmpty() }
        // with no keyword, the history row with its clear button and word; the button clears it
        a.saveSearchWord("Beethoven")
        a.viewModel!!.keyword.value = ""
        shows(root, "Beethoven", "清空历史记录", "Symphony hall")
        assertEquals(emptyList<String>(), covered(root()))
        // The clear button is taken to be the view right after the 清空历史记录 text in the same parent.
        // If the text were the last child, getChildAt would return null and the click would fail.
        val clear = root().shownText("清空历史记录").let { (it.parent as ViewGroup).run { getChildAt(indexOfChild(it) + 1) } }
        clear.performClick()
        waitFor("the history cleared") { "清空历史记录" !in texts(root()) }

        // the results of every tab
        a.viewModel!!.keyword.value = "Symphony"
        // For the keyword Symphony, tab 0 mixes kinds of result: a hall, a price and a package.
        shows(root, "Symphony hall", "￥30.00", "Great symphonies")
        assertEquals(emptyList<String>(), covered(root()))
        val pager = a.viewDataBinding!!.viewPager
        // Tabs 1 to 3 each show a row of their own kind, and the tab index is the failure message.
        for ((i, row) in listOf(1 to "Symphony No. 40 in G minor: I. Molto allegro", 2 to "Beethoven late and early", 3 to "Symphony hall")) {
            pager.setCurrentItem(i, false)
            shows(root, row)
            assertEquals("tab $i", emptyList<String>(), covered(root()))
        }

        // the music store's search: its package rows with their more buttons' word
        ARouter.getInstance().build("/base/SearchMusicStoreActivity").with(Bundle().apply { putString("keyword", "Symphony") }).navigation()
        // The store's search screen receives Symphony through the keyword extra.
        val store = started()
        val storePager = store.findViewById<ViewPager>(R.id.view_pager)
        storePager.setCurrentItem(1, false)
        // Page 1 of the store's pager holds the package rows.
        val page = { (storePager.adapter as FragmentPagerAdapter).getItem(1).view }
        // A package row shows its price, here ￥5.00, beside the word 更多.
        assertTrue(shows(page, "Great symphonies", "更多").contains("￥5.00"))
        assertEquals(emptyList<String>(), covered(store.window.decorView))
    }

    /** A finger on the middle of [v]: the touch goes to whatever takes it there. */
    private fun touch(v: View) {
        // Both events share one timestamp and land on the view's exact centre. They are dispatched
        // to the root view, so the hierarchy chooses the receiver, and a view lying on top would
        // take the touch.
        val r = rect(v)
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            v.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, r.exactCenterX(), r.exactCenterY(), 0))
        // Runs the work that the click posted, such as starting a screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun sectionMoreButtonsAndTheWebPagesShareButtonShowTheirWordAndTakeItsTouch() {
        val main = build(MainActivity::class.java).get()
        val root = { main.window.decorView }
        shows(root, "更多")
        assertEquals(emptyList<String>(), covered(root()))
        // Touching a section's 更多 word must start TemplateListActivity.
        touch(root().shownText("更多"))
        assertEquals(TemplateListActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // the web page's share button with its word, and neither on the privacy page
        for ((title, share) in listOf("关于我们" to true, "隐私政策" to false)) {
            // 关于我们 must show the share button and 隐私政策 must not; about:blank keeps the page empty.
            ARouter.getInstance().build("/base/WebviewActivity")
                .withString(ConstantUtils.bundle_key_towebshow_withtitle, title)
                .withString(ConstantUtils.bundle_key_towebshow_withurl, "about:blank")
                .navigation()
            val web = started() as WebViewActivity
            val shown = shows({ web.window.decorView }, title)
            assertEquals(title, share, shown.contains("分享"))
            if (share) {
                touch(web.window.decorView.shownText("分享"))
                // Touching share evaluates getShareInfo() on the page.
                assertEquals("javascript:getShareInfo()", shadowOf(web.viewDataBinding!!.webView).lastEvaluatedJavascript)
            }
        }
    }

    /**
     * findViewsWithText matches any view whose text contains the word, ignoring case. first takes
     * the first shown match and throws if none is shown.
     */
    private fun View.shownText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { it.isShown }
}
