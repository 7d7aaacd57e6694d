/*
 * Shows the message as a toast when one is given; the collection status result and code are
 * ignored.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.ext.showToast

object AllMusicViewModelHandleCollection4 : (CollectionStatusBean?, String?, String?) -> Unit {
    override fun invoke(_result: CollectionStatusBean?, code: String?, msg: String?) {
        //显示
        msg?.showToast()
    }
}
