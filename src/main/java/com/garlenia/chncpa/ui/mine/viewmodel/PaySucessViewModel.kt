/*
 * Drives the pay-success page. finishTime starts a five-second countdown that updates wordTime
 * every second and leaves the page when it ends. handlefinish can be reached from the timer, the
 * close button or retrySend; when isSendPay is true it first opens MyBuyActivity with postion 4,
 * then finishes.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel

/**
 * 支付成功页：倒计时后自动返回；转赠订单支付成功后转到“转赠”列表
 */
class PaySucessViewModel(application: Application) : KmBaseViewModel(application) {

    //是否转赠订单
    val isSendPay = MutableLiveData<Boolean>(false)

    //3 受赠人无手机号，4 有手机号
    val goType = MutableLiveData<Int>(3)

    //倒计时文字
    val wordTime = MutableLiveData<String>()

    //转赠订单显示“去转赠”按钮
    val isReSendBtn = MutableLiveData<Boolean>(false)

    var countDownTimer: CountDownTimer? = null

    var finishClick = BindingCommand<Boolean>(BindingAction { handlefinish() })

    //去转赠列表
    var retrySend = BindingCommand<Boolean>(BindingAction { handlefinish() })

    /**
     * 5 秒倒计时，结束后返回
     */
    fun finishTime() {
        // isSendPay must already be set, because the button flag is copied from it only once,
        // here.
        isReSendBtn.value = isSendPay.value == true
        // Cancelling the previous timer keeps a second call from running two countdowns.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds the remaining time up, so 4999 ms shows 5s and 4000 ms shows 4s.
                wordTime.value = "${(millisUntilFinished + 999) / 1000}s后自动返回"
            }

            override fun onFinish() {
                handlefinish()
            }
        }.start()
    }

    /**
     * 返回：转赠订单打开“我的购买”的转赠页
     */
    fun handlefinish() {
        // Cancelled first so that a manual close does not let the timer call this method a second
        // time.
        countDownTimer?.cancel()
        if (isSendPay.value == true) {
            ARouter.getInstance().build("/base/MyBuyActivity").withInt("postion", 4).navigation()
        }
        finish()
    }
}
