/*
 * Checks that the mine tab's screens are legible when drawn with native graphics at a fixed
 * 400×800 dp xhdpi size. Tests put data in place through the repository and open screens by route.
 * Each screen is then checked with ScreenTests.covered for overlapping words, and with contrast
 * and ground for the contrast ratio of text against the first opaque colour behind it. unlabelled
 * checks that every clickable image has some visible text within 4 px of it.
 */
package com.garlenia.chncpa.ui.mine

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.garlenia.chncpa.MainActivity
import com.garlenia.chncpa.R
import com.garlenia.chncpa.ScreenTests
import com.garlenia.chncpa.ScreenTests.build
import com.garlenia.chncpa.ScreenTests.covered
import com.garlenia.chncpa.ScreenTests.open
import com.garlenia.chncpa.ScreenTests.signIn
import com.garlenia.chncpa.ScreenTests.texts
import com.garlenia.chncpa.ScreenTests.waitFor
import com.garlenia.chncpa.ui.mine.activity.CollectionActivity
import com.garlenia.chncpa.ui.mine.activity.MyOrderActivity
import com.garlenia.chncpa.ui.mine.activity.ShopCarActivity
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.utils.SPUtils
import kotlinx.coroutines.runBlocking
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

/** The mine tab's screens as a reader sees them: no word drawn over another, light words on a dark ground, a word on each image control. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReadableMineScreensTest {

    @Before
    fun start() {
        SPUtils.clear()
        ScreenTests.startApp(config = false)
    }

    @After
    fun stop() = ScreenTests.stopApp()

    /**
     * FIND_VIEWS_WITH_TEXT matches text containing the given string, ignoring case; first throws
     * if no match is shown, and the cast fails if the first shown match is not a TextView.
     */
    private fun shown(root: View, text: String): TextView {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.first { it.isShown } as TextView
    }

    /** The colour behind [v]: the first opaque colour of it or its parents. */
    private fun ground(v: View): Int {
        // Climbs the parent chain and stops at the first background that is a ColorDrawable with
        // alpha 255; image or gradient backgrounds are passed over, and with none found the colour
        // is taken as white.
        var p: View? = v
        while (p != null) {
            (p.background as? ColorDrawable)?.color?.let { if (Color.alpha(it) == 255) return it }
            p = p.parent as? View
        }
        return Color.WHITE
    }

    /**
     * The WCAG contrast ratio, brighter luminance first: white on black gives (1 + 0.05) / (0 +
     * 0.05) = 21, and the tests require at least 4.5.
     */
    private fun contrast(a: Int, b: Int): Float {
        val (hi, lo) = listOf(Color.luminance(a), Color.luminance(b)).sortedDescending()
        return (hi + 0.05f) / (lo + 0.05f)
    }

    /** Image controls shown with no word over or right beside them. */
    private fun unlabelled(root: View): List<String> {
        val images = ArrayList<Pair<View, Rect>>()
        val words = ArrayList<Rect>()
        fun walk(v: View) {
            val r = Rect()
            // Returning here also skips the view's children, so nothing inside a hidden or
            // off-screen group is counted.
            if (!v.isShown || !v.getGlobalVisibleRect(r)) return
            if (v is ImageView && v.hasOnClickListeners()) images.add(v to r)
            if (v is TextView && v.text.isNotBlank()) words.add(r)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        // Each image's rectangle is grown by 4 px on every side; an image whose grown rectangle
        // meets no word's rectangle is reported, described by its class, its tag and its bounds.
        return images.filter { (_, r) -> words.none { Rect.intersects(Rect(r).apply { inset(-4, -4) }, it) } }
            .map { (v, r) -> "${v.javaClass.simpleName}${v.tag ?: ""} at $r" }
    }

    @Test
    fun collectedNewsAndOrderRowsAreReadWithNothingOverThem() {
        signIn("13800000051")
        runBlocking {
            val repo = AppInjection.provideAppDataRepository()
            // Puts a collected news item in place before the collection screen loads its lists.
            repo.addCollectionGlobal("7", "n1", "New season opens with Beethoven", "", "", "")
            // Puts an unpaid order in place, so the 待支付 tab of the order screen has a row.
            repo.immediatelyBuy("2", "m1")
        }
        val collection = open("/app/CollectionActivity") as CollectionActivity
        collection.viewDataBinding!!.viewPager.setCurrentItem(2, false) // 资讯
        val news = collection.window.decorView
        waitFor("the news row") { texts(news).contains("New season opens with Beethoven") }
        // the skin paints the titles white
        val title = shown(news, "New season opens with Beethoven")
        assertTrue(contrast(title.currentTextColor, ground(title)) >= 4.5f)
        assertEquals(listOf<String>(), covered(news))

        val orders = open("/base/MyOrderShowActivity") as MyOrderActivity
        orders.viewDataBinding!!.viewPager.setCurrentItem(1, false) // 待支付
        val unpaid = orders.window.decorView
        waitFor("the order row") { texts(unpaid).contains("Symphony No. 5 in C minor: I. Allegro con brio") }
        // the no-data notice and its picture stay away while orders are listed
        assertFalse(texts(unpaid).contains("暂无任何数据哦～"))
        assertEquals(listOf<String>(), covered(unpaid))
        assertEquals(listOf<String>(), unlabelled(unpaid))
    }

    @Test
    fun cartOrderLoginAndMineTabShowEachWordApartAndEachImageControlWithItsWord() {
        signIn("13800000052")
        runBlocking { AppInjection.provideAppDataRepository().addGoodsToShopCart("2", "m2") }
        val cart = open("/base/MyShopCarActivity") as ShopCarActivity
        waitFor("the cart row") { texts(cart.window.decorView).contains("Symphony No. 40 in G minor: I. Molto allegro") }
        assertEquals(listOf<String>(), covered(cart.window.decorView))
        assertEquals(listOf<String>(), unlabelled(cart.window.decorView))

        val vm = cart.viewModel!!
        vm.observableList.forEach { it.isChecked.value = true; vm.handleItemOnClik(it) }
        vm.buyClick.execute()
        // peekNextStartedActivity leaves the intent in the queue, whereas nextStartedActivity
        // would remove it.
        waitFor("the order screen") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val order = ScreenTests.started().window.decorView
        waitFor("the goods and the sum") { texts(order).containsAll(listOf("Symphony No. 40 in G minor: I. Molto allegro", "立即支付")) }
        assertEquals(listOf<String>(), covered(order))
        assertEquals(listOf<String>(), unlabelled(order))

        val login = open("/base/LoginSmsActivity").window.decorView
        // The contrast check uses the login button itself, and ground then climbs from it to the
        // first opaque colour.
        val button = login.findViewById<TextView>(R.id.tv_login)
        // the code paints the login button's word white
        assertTrue(contrast(button.currentTextColor, ground(button)) >= 4.5f)
        assertEquals(listOf<String>(), covered(login))
        assertEquals(listOf<String>(), unlabelled(login))

        val main = build(MainActivity::class.java)
        // The "key" extra "4" is the same one MineScreensTest uses to bring MainActivity to the
        // mine tab.
        main.newIntent(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("key", "4"))
        val mine = main.get().window.decorView
        waitFor("the mine tab") { texts(mine).containsAll(listOf("listener0052", "头像")) }
        assertEquals(listOf<String>(), covered(mine))
        assertEquals(listOf<String>(), unlabelled(mine))
    }
}
