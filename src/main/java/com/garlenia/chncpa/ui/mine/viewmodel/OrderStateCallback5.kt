/*
 * A private callback taking an order bean, status and message, ignoring all three.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.business.bean.NewOrderBean

private object OrderStateCallback5 : (NewOrderBean?, Int?, String?) -> Unit {
    override fun invoke(dto: NewOrderBean?, status: Int?, errorMsg: String?) {

    }

}
