/*
 * Private error callback that toasts the message when non-null, ignoring the data and code.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.ext.showToast

private val CollectionStatusErrorToast: (CollectionStatusBean?, String?, String?) -> Unit = { data,code, msg ->
    if (msg != null) {
        showToast(msg)
    }



}
