/*
 * A singleton failure-shaped callback that takes a PageBean, a code and a message and ignores all
 * three.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.business.bean.PageBean

internal object MemberInfoFailureB : ((PageBean?, Int?, String?) -> Unit) {
    override fun invoke(p1: PageBean?, p2: Int?, p3: String?) {
    }
}
