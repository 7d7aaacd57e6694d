package com.garlenia.chncpa.ui.main.activity

import android.os.Bundle
import android.view.View
import com.garlenia.chncpa.R
import com.garlenia.chncpa.ScreenTests
import com.garlenia.chncpa.ScreenTests.open
import com.garlenia.chncpa.ScreenTests.started
import com.garlenia.chncpa.ScreenTests.texts
import com.garlenia.chncpa.ScreenTests.waitFor
import com.garlenia.chncpa.ui.main.viewmodel.MusicPackageViewModel
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The purchase path of the music screens: the purchase bar's price, and buying a music package up to an order that stays unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class PurchaseScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        SPUtils.clear()
        ScreenTests.startApp()
    }

    @After
    fun stop() = ScreenTests.stopApp()

    /** The SMS login as the stand-in texts the code. */
    private fun signIn(phone: String) {
        ScreenTests.signIn(phone)
        shadowOf(app).clearNextStartedActivities()
    }

    @Test
    fun paidAlbumBarShowsItsPrice() {
        val screen = open("/app/AudioPackageDetailActivity", Bundle().apply {
            putString(ConstantUtils.bundle_key_totemplatelist_withid, "p1"); putString("cmsId", "")
        }) as AudioPackageDetailActivity
        waitFor("the price") { texts(screen.window.decorView).containsAll(listOf("Great symphonies", "¥5.0")) }
    }

    @Test
    fun musicPackageBuyMakesAnUnpaidOrder() {
        signIn("13800000031")
        val list = open("/app/MusicPackageActivity", Bundle().apply {
            putString("ownCategoryId", "pc1"); putString("title", "Symphonies")
        }) as MusicPackageActivity
        val vm = list.viewModel as MusicPackageViewModel
        waitFor("the packages") { vm.observableList.isNotEmpty() }
        val pkg = vm.observableList[0].data
        vm.observableList[0].moreActionCarClick.execute()
        val buy = { ShadowDialog.getShownDialogs().firstNotNullOfOrNull { it.findViewById<View>(R.id.tv_buy) } }
        waitFor("the more dialog") { buy()?.isShown == true }
        buy()!!.performClick()
        waitFor("the order screen") { shadowOf(app).peekNextStartedActivity() != null }

        val screen = started() as SureOrderActivity
        val order = screen.viewModel!!
        assertEquals("￥" + pkg.price.toDouble(), order.allPrice.value)
        assertEquals(pkg.musicPackageName, order.observableList[0].title)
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
        waitFor("the full library's price") { vm.mTotalPrice.value == "99.00" }
        vm.nowbuyClick.execute()
        waitFor("the order screen") { shadowOf(app).peekNextStartedActivity() != null }
        val order = (started() as SureOrderActivity).viewModel!!
        assertEquals("￥99.0", order.allPrice.value)
        assertEquals("全曲库购买", order.observableList[0].title)
    }

    @Test
    fun classical100ColumnBuyOpensItsOrder() {
        signIn("13800000033")
        val vm = (open("/base/Classical100MusicActivity", Bundle().apply {
            putString(ConstantUtils.bundle_key_totemplatelist_withid, "col1")
        }) as Classical100MusicActivity).viewModel!!
        waitFor("the column") { vm.productId.value == "311" }
        vm.buyClick.execute()
        waitFor("the order screen") { shadowOf(app).peekNextStartedActivity() != null }
        val order = (started() as SureOrderActivity).viewModel!!
        assertEquals("￥30.0", order.allPrice.value)
        assertEquals("Symphony hall", order.observableList[0].title)
    }
}
