/*
 * Feeds two price answers in turn to one BottomVipViewModel through applyPrice and checks the
 * hint, price texts and bar visibility it derives. SPUtils is initialised and user id "u1" saved
 * before the view model is created.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.garlenia.chncpa.widget.VideoHintType
import com.km.kmbaselib.business.bean.requset.DiscountInfo
import com.km.kmbaselib.business.bean.requset.QueryOrderStatus
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The bottom purchase bar: how the price answer sets the hint, the prices shown and whether the bar shows. */
@RunWith(RobolectricTestRunner::class)
class BottomVipViewModelTest {

    @Test
    fun memberPriceForModeThreeAndNoBarOnceBought() {
        SPUtils.init(RuntimeEnvironment.getApplication())
        SPUtils.save(ConstantUtils.SP_USER_UUID, "u1")
        val vm = BottomVipViewModel(RuntimeEnvironment.getApplication())

        // Not bought, mode 3, one discount of 9.9: the hint becomes LoginPay, the member price
        // reads "会员价¥9.9", and both the member price and the bar show.
        vm.applyPrice(QueryOrderStatus(false, "30", 3, arrayListOf(DiscountInfo(9.9))), false)
        assertEquals(VideoHintType.LoginPay, vm.mVideoHintType)
        assertEquals("会员价¥9.9", vm.memberPriceStr.value)
        assertTrue(vm.showMemberPriceTV.value == true)
        assertTrue(vm.isShowCallBack.value == true)

        // The same view model then gets a bought answer with no discounts. The hint turns
        // PURCHASED and the bar and buying switch off, so applyPrice has to replace earlier state
        // rather than only add to it.
        vm.applyPrice(QueryOrderStatus(true, "30", 3, null), false)
        assertEquals(VideoHintType.PURCHASED, vm.mVideoHintType)
        assertFalse(vm.isShowCallBack.value == true)
        assertFalse(vm.isCanBuy.value == true)
    }
}
