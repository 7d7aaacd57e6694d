package com.garlenia.chncpa.ui.main.activity

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.brilerio.stub.ApiStandIn
import com.km.kmbaselib.business.bean.PayGoodsBean
import com.km.kmbaselib.business.bean.PayParagramBean
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** An order made elsewhere (the cart's checkout) opens the order screen by its route and is shown and paid as it stands, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class SureOrderScreenTest {

    @Before
    fun start() {
        // One JVM runs several tests: ARouter keeps the context it was first started with.
        for (cls in listOf("com.alibaba.android.arouter.launcher._ARouter", "com.alibaba.android.arouter.core.LogisticsCenter")) {
            runCatching { Class.forName(cls).getDeclaredField("mContext").apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication()) }
        }
        ApiStandIn.start()
    }

    @After
    fun stop() {
        ApiStandIn.stop()
    }

    @Test
    fun existingOrderIsShownAndPaidWithAlipay() {
        val screen = openWithOrder()
        val vm = screen.viewModel!!
        val order = vm.mPayParagramBean!!
        assertEquals("￥1.00", vm.allPrice.value)
        assertTrue(texts(screen.window.decorView).contains("￥1.00"))
        assertEquals(1, vm.observableList.size)
        assertEquals("Li", vm.nameHintStr.value)

        vm.aliPay()
        waitFor { vm.mPayBody.value != null }
        assertNotNull(vm.mPayBody.value)
        assertEquals(order.orderId, vm.mOrderId.value)
    }

    @Test
    fun refusedCardLeavesTheOrderUnpaid() {
        val vm = openWithOrder().viewModel!!
        vm.payByCard("c1", "p1")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertNotNull(ShadowToast.getTextOfLatestToast())
        assertNull(vm.mOrderId.value)
    }

    private fun openWithOrder(): SureOrderActivity {
        SPUtils.save(ConstantUtils.SP_USER_UUID, "u1")
        val order = runBlocking { AppInjection.provideAppDataRepository().immediatelyBuy("1", "m1") }.result
        val goods = arrayListOf(PayGoodsBean("1.00", "m1", ""))
        // As the cart's checkout opens it.
        ARouter.getInstance().build("/base/SureOrderActivity")
            .withSerializable("PayParagramBean", PayParagramBean("1.00", order.orderId, order.orderNo, "13800000000", "Li", 1, goods, "", "g1", "i1"))
            .navigation()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(SureOrderActivity::class.java, intent).setup().get()
    }

    /** The texts the screen shows. */
    private fun texts(v: View): List<String> = when {
        !v.isShown || !v.getGlobalVisibleRect(Rect()) -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))   // posted work and frames run
            Thread.sleep(50)
        }
    }
}
