/*
 * Failure callback for HuiYuanData list requests that shows the message as a toast and ignores the
 * list and code. A null message shows nothing.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.HuiYuanData
import com.km.kmbaselib.ext.showToast

/**
 * @ClassName: PayCardInfoFailureToast
 * @Description: 网络加载失败回调 toast 提示
 */

internal object PayCardInfoFailureToast : Function3<ArrayList<HuiYuanData>?, Int?, String?, Unit> {

    override fun invoke(list: ArrayList<HuiYuanData>?, coed: Int?, message: String?) {
        message?.let { showToast(it) }
    }
}
