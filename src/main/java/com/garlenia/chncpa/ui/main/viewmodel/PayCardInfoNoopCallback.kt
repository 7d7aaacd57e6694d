/*
 * One shared callback instance that accepts a HuiYuanData list, a code and a message, and ignores
 * all three.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.HuiYuanData

import java.util.ArrayList

object PayCardInfoNoopCallback:((ArrayList<HuiYuanData>?, Int?, String?) -> Unit) {
    override fun invoke(result: ArrayList<HuiYuanData>?, code: Int?, message: String?) {
    }
}
