/*
 * Failure callback that ignores the bean and the code and shows the message as a toast, doing
 * nothing when the message is null.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.business.bean.requset.VipTempColumnBean
import com.km.kmbaselib.ext.showToast

//请求失败时提示错误信息
private object MySaleViewModelGetTempData14 :
    Function3<VipTempColumnBean?, Int?, String?, Unit> {
    override fun invoke(p0: VipTempColumnBean?, p1: Int?, p2: String?) {
        p2?.let { showToast(it) }
    }
}
