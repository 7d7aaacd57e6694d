/*
 * Checks the order confirmation screen when it receives an order that already exists.
 * openWithOrder creates an order through the repository's immediatelyBuy and routes to
 * SureOrderActivity with a PayParagramBean built from that order. It then builds the activity from
 * the intent that the route recorded. Each test drives the screen's view model, one paying by
 * Alipay and one by card, between startApp and stopApp.
 */
package com.garlenia.chncpa.ui.main.activity

import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.ScreenTests
import com.garlenia.chncpa.ScreenTests.texts
import com.garlenia.chncpa.ScreenTests.waitFor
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
        ScreenTests.startApp(config = false)
    }

    @After
    fun stop() = ScreenTests.stopApp()

    @Test
    fun existingOrderIsShownAndPaidWithAlipay() {
        val screen = openWithOrder()
        val vm = screen.viewModel!!
        val order = vm.mPayParagramBean!!
        // The price text comes from the bean's first field, "1.00", with the ￥ sign, and the same
        // text must also appear in a view of the window.
        assertEquals("￥1.00", vm.allPrice.value)
        assertTrue(texts(screen.window.decorView).contains("￥1.00"))
        // One goods entry was passed, so the list holds exactly one item, and nameHintStr carries
        // the bean's "Li" field.
        assertEquals(1, vm.observableList.size)
        assertEquals("Li", vm.nameHintStr.value)

        vm.aliPay()
        // aliPay answers asynchronously, and mPayBody being set marks the answer. The recorded
        // order id must then be the one immediatelyBuy returned.
        waitFor { vm.mPayBody.value != null }
        assertNotNull(vm.mPayBody.value)
        assertEquals(order.orderId, vm.mOrderId.value)
    }

    @Test
    fun refusedCardLeavesTheOrderUnpaid() {
        val vm = openWithOrder().viewModel!!
        // The test waits for any toast as the sign of the card answer, then requires that no order
        // id was recorded, which means the order stays unpaid.
        vm.payByCard("c1", "p1")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertNotNull(ShadowToast.getTextOfLatestToast())
        assertNull(vm.mOrderId.value)
    }

    private fun openWithOrder(): SureOrderActivity {
        // The user id "u1" is in preferences before the order is made and the screen opens.
        SPUtils.save(ConstantUtils.SP_USER_UUID, "u1")
        // runBlocking waits for the suspend call, so the order's id and number exist before they
        // go into the bean.
        val order = runBlocking { AppInjection.provideAppDataRepository().immediatelyBuy("2", "m1") }.result
        val goods = arrayListOf(PayGoodsBean("1.00", "m1", ""))
        // As the cart's checkout opens it.
        ARouter.getInstance().build("/base/SureOrderActivity")
            .withSerializable("PayParagramBean", PayParagramBean("1.00", order.orderId, order.orderNo, "13800000000", "Li", 1, goods, "", "g1", "i1"))
            .navigation()
        // Idling the main looper runs any work queued by navigation, so the started intent is
        // recorded before nextStartedActivity reads it.
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Robolectric does not launch the activity by itself, so it is built from that intent,
        // with the bean as extra, and setup takes it through create, start and resume.
        return Robolectric.buildActivity(SureOrderActivity::class.java, intent).setup().get()
    }

}
