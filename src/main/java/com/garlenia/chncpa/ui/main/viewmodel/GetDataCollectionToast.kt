/*
 * A function object for callbacks that receive a bean, a code and a message; it toasts only the
 * message.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.ext.showToast

//请求失败时提示信息
private object GetDataCollectionToast :
    ((CollectionStatusBean?, String?, String?) -> Unit) {
    override fun invoke(collectionStatusBean: CollectionStatusBean?, code: String?, message: String?) {
        // A null message shows no toast.
        message?.let { showToast(it) }
    }
}
