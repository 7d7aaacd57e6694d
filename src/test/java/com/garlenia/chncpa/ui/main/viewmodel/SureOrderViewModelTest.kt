package com.garlenia.chncpa.ui.main.viewmodel

import android.os.Looper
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** An order made elsewhere (cart, gift) is shown and paid as it stands, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class SureOrderViewModelTest {

    @Before
    fun start() {
        ApiStandIn.start()
    }

    @After
    fun stop() {
        ApiStandIn.stop()
    }

    @Test
    fun existingOrderIsShownAndPaidWithAlipay() {
        val vm = openWithOrder()
        val order = vm.mPayParagramBean!!
        assertEquals("￥1.00", vm.allPrice.value)
        assertEquals(1, vm.observableList.size)
        assertEquals("Li", vm.nameHintStr.value)

        vm.aliPay()
        waitFor { vm.mPayBody.value != null }
        assertNotNull(vm.mPayBody.value)
        assertEquals(order.orderId, vm.mOrderId.value)
    }

    @Test
    fun refusedCardLeavesTheOrderUnpaid() {
        val vm = openWithOrder()
        vm.payByCard("c1", "p1")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertNotNull(ShadowToast.getTextOfLatestToast())
        assertNull(vm.mOrderId.value)
    }

    private fun openWithOrder(): SureOrderViewModel {
        SPUtils.save(ConstantUtils.SP_USER_UUID, "u1")
        val order = runBlocking { AppInjection.provideAppDataRepository().immediatelyBuy("1", "m1") }.result
        val goods = arrayListOf(PayGoodsBean("1.00", "m1", ""))
        val vm = SureOrderViewModel(RuntimeEnvironment.getApplication())
        vm.initData(PayParagramBean("1.00", order.orderId, order.orderNo, "13800000000", "Li", 1, goods, "", "g1", "i1"))
        return vm
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
