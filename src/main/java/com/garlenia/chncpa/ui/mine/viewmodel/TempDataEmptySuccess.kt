/*
 * A callback with the bean, code and message shape that does nothing, for callers that need no
 * handler.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.business.bean.requset.VipTempColumnBean


object TempDataEmptySuccess : Function3<VipTempColumnBean?,Int?,String?,Unit> {
    override fun invoke(p1: VipTempColumnBean?, p2: Int?, p3: String?) {
    }
}
