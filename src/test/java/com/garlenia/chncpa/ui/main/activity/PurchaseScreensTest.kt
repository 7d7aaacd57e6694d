/*
 * Robolectric tests that follow buying on the music and video screens. They check the audio
 * package bar's price, then buy a music package, the full library, a Classical 100 column, a track
 * from the player and a film, each as far as SureOrderActivity or its payment. Preferences are
 * cleared and the app is started with its player before each test, and stopped after it. Each
 * buying test first signs in with its own phone number. started() picks up the order screen once
 * peekNextStartedActivity shows that one is queued.
 */
package com.garlenia.chncpa.ui.main.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import com.garlenia.chncpa.R
import com.garlenia.chncpa.ScreenTests
import com.garlenia.chncpa.ScreenTests.open
import com.garlenia.chncpa.ScreenTests.shows
import com.garlenia.chncpa.ScreenTests.started
import com.garlenia.chncpa.ScreenTests.texts
import com.garlenia.chncpa.ScreenTests.waitFor
import com.garlenia.chncpa.ui.main.viewmodel.MusicPackageViewModel
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The purchase path of the music and video screens: the purchase bar's price, and buying a music package, a track and a film up to an order that stays unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class PurchaseScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Clears saved preferences so that no sign-in or other state from an earlier test carries
        // over.
        SPUtils.clear()
        ScreenTests.startApp(player = true)
    }

    @After
    fun stop() = ScreenTests.stopApp()

    /** The SMS login as the stand-in texts the code. */
    private fun signIn(phone: String) {
        ScreenTests.signIn(phone)
        // Drops the activities queued during sign-in, so that a later started() returns the screen
        // this test opens and not one left over from signing in.
        shadowOf(app).clearNextStartedActivities()
    }

    @Test
    fun paidAlbumBarShowsItsPrice() {
        val screen = open("/app/AudioPackageDetailActivity", Bundle().apply {
            // The package id goes under the template-list id key, with an empty cmsId.
            putString(ConstantUtils.bundle_key_totemplatelist_withid, "p1"); putString("cmsId", "")
        }) as AudioPackageDetailActivity
        // The bar must show the title and a price formatted with one decimal place.
        waitFor("the price") { texts(screen.window.decorView).containsAll(listOf("Great symphonies", "¥5.0")) }
    }

    @Test
    fun musicPackageBuyMakesAnUnpaidOrder() {
        signIn("13800000031")
        val list = open("/app/MusicPackageActivity", Bundle().apply {
            putString("ownCategoryId", "pc1"); putString("title", "Symphonies")
        }) as MusicPackageActivity
        val vm = list.viewModel as MusicPackageViewModel
        // The packages arrive asynchronously, so the list is awaited before its first entry is
        // read.
        waitFor("the packages") { vm.observableList.isNotEmpty() }
        val pkg = vm.observableList[0].data
        // Runs the row's more-action command directly, without tapping its button.
        vm.observableList[0].moreActionCarClick.execute()
        // Searches every shown dialog, not only the latest, for the buy view; the result is null
        // until one of them holds it.
        val buy = { ShadowDialog.getShownDialogs().firstNotNullOfOrNull { it.findViewById<View>(R.id.tv_buy) } }
        waitFor("the more dialog") { buy()?.isShown == true }
        buy()!!.performClick()
        // peekNextStartedActivity sees the queued order screen without removing it, so started()
        // can still take it.
        waitFor("the order screen") { shadowOf(app).peekNextStartedActivity() != null }

        val screen = started() as SureOrderActivity
        val order = screen.viewModel!!
        // The total is the package price read as a Double after the currency sign, so a price of
        // 5.00 gives ￥5.0.
        assertEquals("￥" + pkg.price.toDouble(), order.allPrice.value)
        assertEquals(pkg.musicPackageName, order.observableList[0].title)
        // aliPay creates the order, and its id appears in mOrderId once the request is answered.
        order.aliPay()
        waitFor("the order") { order.mOrderId.value != null }
        // The stand-in never reports a payment: the query finds the order unpaid and the screen closes.
        order.getQueryOrderData("SUCCESS", order.mOrderId.value!!)
        waitFor("the unpaid answer") { screen.isFinishing }
    }

    @Test
    fun allMusicBuysTheFullLibrary() {
        signIn("13800000032")
        val vm = (open("/base/AllMusicActivity", Bundle()) as AllMusicActivity).viewModel!!
        // The buy command runs only after the price has loaded as 99.00.
        waitFor("the full library's price") { vm.mTotalPrice.value == "99.00" }
        vm.nowbuyClick.execute()
        waitFor("the order screen") { shadowOf(app).peekNextStartedActivity() != null }
        val order = (started() as SureOrderActivity).viewModel!!
        // Read as a Double, the price 99.00 is shown as ￥99.0 on the order screen.
        assertEquals("￥99.0", order.allPrice.value)
        assertEquals("全曲库购买", order.observableList[0].title)
    }

    @Test
    fun classical100ColumnBuyOpensItsOrder() {
        signIn("13800000033")
        val vm = (open("/base/Classical100MusicActivity", Bundle().apply {
            putString(ConstantUtils.bundle_key_totemplatelist_withid, "col1")
        }) as Classical100MusicActivity).viewModel!!
        // A productId of 311 shows that the column's data has loaded, so buying can start.
        waitFor("the column") { vm.productId.value == "311" }
        vm.buyClick.execute()
        waitFor("the order screen") { shadowOf(app).peekNextStartedActivity() != null }
        val order = (started() as SureOrderActivity).viewModel!!
        assertEquals("￥30.0", order.allPrice.value)
        assertEquals("Symphony hall", order.observableList[0].title)
    }

    /** Taps the view that shows [text] on [a] (its nearest clickable view). */
    private fun tap(a: Activity, text: String) {
        val found = ArrayList<View>()
        a.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // Takes the first view that is shown; first() throws if none of the matches is shown.
        var v: View? = found.first { it.isShown }
        // Climbs from that view through its parents until one has a click listener; v!! fails if
        // no ancestor is clickable.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    @Test
    fun aTrackBoughtFromThePlayerReachesThePayChoiceAndAnUnpaidOrder() {
        signIn("13800000035")
        // a track of a package played, then its player opened from the playing bar
        val pkg = open("/app/MusicPackageDetailActivity", Bundle().apply { putString("musicpackId", "p2"); putString("cmsId", "") }) as MusicPackageDetailActivity
        // shows is called so the track title is on screen before the tap.
        shows(pkg, "Goldberg Variations: Aria")
        tap(pkg, "Goldberg Variations: Aria")
        // Tapping the track must make m5 the player manager's current music.
        waitFor("the track") { NcpaMusicPlayerManager.getInstance().musicInfo?.musicId == "m5" }
        // Runs the command that opens the player screen from the playing bar.
        pkg.viewModel!!.gotoMusicPlayClick.execute()
        val player = started() as MusicPlayerActivity
        val vm = player.viewModel!!
        vm.addCarshopClick.execute()
        // The pay-choice dialog is whichever showing dialog holds the payment radio group.
        val choice = { ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.findViewById<View>(R.id.rg_choice_paystyle) != null } }
        waitFor("the pay choice") { choice() != null }
        assertEquals("Goldberg Variations: Aria", vm.mHuiYuanData.value!!.name)
        // A delta of 0.0 requires the rule's price to be exactly 1.5.
        assertEquals(1.5, vm.mPayRule.value!!.price, 0.0)
        choice()!!.findViewById<RadioGroup>(R.id.rg_choice_paystyle).check(R.id.rb_alipay)
        choice()!!.findViewById<View>(R.id.tv_pay).performClick()
        waitFor("the order") { vm.mOrderId.value != null }
        // Having an order id does not mean payment succeeded: the latest toast must not read 支付成功.
        assertTrue(ShadowToast.getTextOfLatestToast() != "支付成功")
    }

    @Test
    fun aSoldFilmBoughtFromItsPurchaseBarMakesAnUnpaidOrder() {
        signIn("13800000036")
        // as the video tab's row of the sold film opens it
        val film = open("/app/VideoDetailActivity", Bundle().apply {
            // The film id vf1 goes under the video guid key, with the vip flag set to 1.
            putString(ConstantUtils.bundle_key_tovideo_withguid, "vf1"); putString(ConstantUtils.bundle_key_tovideo_vip_flog, "1")
        })
        shows(film, "Piano recital, concert film", "¥6.0")
        // Tapping the price text climbs to the nearest clickable view of the purchase bar.
        tap(film, "¥6.0")
        waitFor("the order screen") { shadowOf(app).peekNextStartedActivity() != null }
        val screen = started() as SureOrderActivity
        val order = screen.viewModel!!
        assertEquals("￥6.0", order.allPrice.value)
        order.aliPay()
        waitFor("the order") { order.mOrderId.value != null }
        // As in the package test, the query finds the order unpaid and the screen finishes.
        order.getQueryOrderData("SUCCESS", order.mOrderId.value!!)
        waitFor("the unpaid answer") { screen.isFinishing }
    }
}
