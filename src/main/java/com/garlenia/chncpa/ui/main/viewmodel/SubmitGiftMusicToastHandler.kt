/*
 * Callback that shows its third argument as a toast when it is non-null and ignores the other two.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.OrderBean
import com.km.kmbaselib.ext.showToast

internal object SubmitGiftMusicToastHandler : (OrderBean?, String?, String?) -> Unit {

    override fun invoke(bean: OrderBean?, s: String?, s1: String?) {
        s1?.let {
            showToast(it)
        }
    }
}
