package com.garlenia.chncpa.utils

import android.os.Looper
import com.brilerio.stub.ApiStandIn
import com.garlenia.chncpa.ui.main.viewmodel.SureOrderViewModel
import com.google.gson.Gson
import com.km.kmbaselib.business.bean.NewPayParagramBean
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.OrderNewData
import com.km.kmbaselib.business.bean.requset.PayOrderData
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Creating a member order and paying it with Alipay, and paying an unpaid order again, against the API stand-in (never paid). */
@RunWith(RobolectricTestRunner::class)
class OrderManagerTest {

    @Before
    fun start() {
        ApiStandIn.start()
    }

    @After
    fun stop() {
        ApiStandIn.stop()
    }

    @Test
    fun alipayRepayHandsOnThePayParameters() {
        SPUtils.save(ConstantUtils.SP_USER_UUID, "u1")
        val vm = KmBaseViewModel(RuntimeEnvironment.getApplication())
        // Gson builds the unpaid order o1, priced 9.9 with one member card, straight from JSON.
        val order = Gson().fromJson(
            """{"actualAmt":9.9,"totalAmt":9.9,"orderType":1,"orderId":"o1",
               "payMemberBuyGoodsInfo":{"goodsDesc":"card","goodsName":"card","num":1,"payCardInfoId":1,"payCardRuleId":1}}""",
            OrderNewData::class.java
        )
        var paid: PayOrderData? = null
        // The callback is the only completion signal; paid stays null until it runs.
        OrderManager.getInstance().alipayOrder(vm, order) { paid = it }
        val end = System.currentTimeMillis() + 10000
        while (paid == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertNotNull(paid)
        // A non-empty outTradeId shows that the pay parameters from the answer reached the
        // callback.
        assertFalse(paid!!.payParam.outTradeId.isEmpty())
    }

    @Test
    fun memberOrderIsCreatedForAlipay() {
        SPUtils.save(ConstantUtils.SP_USER_UUID, "u1")
        val vm = SureOrderViewModel(RuntimeEnvironment.getApplication())
        vm.initData(Gson().fromJson(
            """{"allPrice":"9.9","payType":0,"phone":"","title":"card","dataList":[],
               "mHuiYuanData":{"id":1,"name":"card"},"mRule":{"id":1,"price":9.9}}""",
            NewPayParagramBean::class.java
        ))
        // aliPay creates the order, and its id arrives later on mOrderId.
        vm.aliPay()
        val end = System.currentTimeMillis() + 10000
        // isNullOrEmpty covers both cases: no value posted yet, and an empty id.
        while (vm.mOrderId.value.isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertFalse(vm.mOrderId.value.isNullOrEmpty())
    }
}
