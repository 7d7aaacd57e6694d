package com.garlenia.chncpa.ui.main.activity

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.brilerio.stub.ApiStandIn
import com.garlenia.chncpa.R
import com.garlenia.chncpa.ui.main.viewmodel.MusicPackageViewModel
import com.garlenia.chncpa.ui.common.activity.LoginSmsActivity
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.manager.APPConfigManager
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.km.kmbaselib.business.bean.data.SendCodeType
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
import java.time.Duration

/** The purchase path of the music screens: the purchase bar's price, and buying a music package up to an order that stays unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class PurchaseScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        for (cls in listOf("com.alibaba.android.arouter.launcher._ARouter", "com.alibaba.android.arouter.core.LogisticsCenter")) {
            runCatching { Class.forName(cls).getDeclaredField("mContext").apply { isAccessible = true }.set(null, app) }
        }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        SPUtils.clear()
        ApiStandIn.start()
        val repo = AppInjection.provideAppDataRepository()
        APPConfigManager.instance.updateConfig(repo.downFileByUrl(ConstantUtils.URL_CONFIG).blockingFirst().string())
    }

    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<out Activity>>()

    @After
    fun stop() {
        // A screen left open would still answer the next test's login event.
        screens.forEach { runCatching { it.pause().stop().destroy() } }
        ApiStandIn.stop()
    }

    private fun waitFor(what: String, cond: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!cond()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < until)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown || !v.getGlobalVisibleRect(Rect()) -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <A : Activity> started(): A {
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        assertNotNull("nothing was started", intent)
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).also { screens.add(it) }.setup().get() as A
    }

    private fun <A : Activity> open(path: String, extras: Bundle): A {
        ARouter.getInstance().build(path).with(extras).navigation()
        return started()
    }

    /** The SMS login as the stand-in texts the code. */
    private fun signIn(phone: String) {
        val vm = open<LoginSmsActivity>("/base/LoginSmsActivity", Bundle()).viewModel!!
        vm.phoneTextChanged.execute(phone)
        vm.checkPhoneNumValid(phone, SendCodeType.LOGIN_FAST_TYPE.value, {}) {
            vm.valideCaptcha(phone, SendCodeType.LOGIN_FAST_TYPE.value, {}) {
                vm.mobileToken.value = it?.toString()
                vm.getLoginSmsCode(phone, SendCodeType.LOGIN_FAST_TYPE)
            }
        }
        waitFor("the text code") { ApiStandIn.get().smsCodeFor(phone) != null }
        vm.smscodeTextChanged.execute(ApiStandIn.get().smsCodeFor(phone)!!)
        vm.checkIsAgree.execute(true)
        vm.loginClick.execute()
        waitFor("the login") { !SPUtils.getString(ConstantUtils.SP_USER_UUID).isNullOrEmpty() }
        shadowOf(app).clearNextStartedActivities()
    }

    @Test
    fun paidAlbumBarShowsItsPrice() {
        val screen = open<AudioPackageDetailActivity>("/app/AudioPackageDetailActivity", Bundle().apply {
            putString(ConstantUtils.bundle_key_totemplatelist_withid, "p1"); putString("cmsId", "")
        })
        waitFor("the price") { texts(screen.window.decorView).containsAll(listOf("Great symphonies", "¥5.0")) }
    }

    @Test
    fun musicPackageBuyMakesAnUnpaidOrder() {
        signIn("13800000031")
        val list = open<MusicPackageActivity>("/app/MusicPackageActivity", Bundle().apply {
            putString("ownCategoryId", "pc1"); putString("title", "Symphonies")
        })
        val vm = list.viewModel as MusicPackageViewModel
        waitFor("the packages") { vm.observableList.isNotEmpty() }
        val pkg = vm.observableList[0].data
        vm.observableList[0].moreActionCarClick.execute()
        val buy = { ShadowDialog.getShownDialogs().firstNotNullOfOrNull { it.findViewById<View>(R.id.tv_buy) } }
        waitFor("the more dialog") { buy()?.isShown == true }
        buy()!!.performClick()
        waitFor("the order screen") { shadowOf(app).peekNextStartedActivity() != null }

        val screen = started<SureOrderActivity>()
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
        val vm = open<AllMusicActivity>("/base/AllMusicActivity", Bundle()).viewModel!!
        waitFor("the full library's price") { vm.mTotalPrice.value == "99.00" }
        vm.nowbuyClick.execute()
        waitFor("the order screen") { shadowOf(app).peekNextStartedActivity() != null }
        val order = started<SureOrderActivity>().viewModel!!
        assertEquals("￥99.0", order.allPrice.value)
        assertEquals("全曲库购买", order.observableList[0].title)
    }

    @Test
    fun classical100ColumnBuyOpensItsOrder() {
        signIn("13800000033")
        val vm = open<Classical100MusicActivity>("/base/Classical100MusicActivity", Bundle().apply {
            putString(ConstantUtils.bundle_key_totemplatelist_withid, "col1")
        }).viewModel!!
        waitFor("the column") { vm.productId.value == "311" }
        vm.buyClick.execute()
        waitFor("the order screen") { shadowOf(app).peekNextStartedActivity() != null }
        val order = started<SureOrderActivity>().viewModel!!
        assertEquals("￥30.0", order.allPrice.value)
        assertEquals("Symphony hall", order.observableList[0].title)
    }
}
