/*
 * Shared no-op callback for HuiYuanData list results. It ignores the list, code and message it
 * receives.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.HuiYuanData

/**
 * @ClassName: PayCardInfoEmptyCallback
 * @Description: 网络加载回调 空实现
 */

internal object PayCardInfoEmptyCallback : Function3<ArrayList<HuiYuanData>?, Int?, String?, Unit> {

    override fun invoke(list: ArrayList<HuiYuanData>?, coed: Int?, message: String?) {
        return
    }
}
