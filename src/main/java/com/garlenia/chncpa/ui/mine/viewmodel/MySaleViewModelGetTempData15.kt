/*
 * Three-argument callback matching the VipTempColumnBean result shape; its empty body ignores
 * every call.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.business.bean.requset.VipTempColumnBean

private object MySaleViewModelGetTempData15 : Function3<VipTempColumnBean?, Int?, String?, Unit>{
    override fun invoke(p1: VipTempColumnBean?, p2: Int?, p3: String?) {

    }
}
