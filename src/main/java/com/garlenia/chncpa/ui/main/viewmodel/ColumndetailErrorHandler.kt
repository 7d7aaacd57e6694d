/*
 * A failure callback for ColumnBean requests that ignores the bean and the code and shows the
 * message as a toast. A null message shows nothing.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.ColumnBean
import com.km.kmbaselib.ext.showToast

internal object ColumndetailErrorHandler : (ColumnBean?, Int?, String?) -> Unit {
    override fun invoke(p1: ColumnBean?, p2: Int?, p3: String?) {
        p3?.let { showToast(it) }
    }
}
