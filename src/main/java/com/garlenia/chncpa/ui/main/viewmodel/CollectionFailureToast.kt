/*
 * Error callback for collection-status calls that toasts the message if it is non-null and ignores
 * the data and code.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.ext.showToast

internal val CollectionFailureToast: (data: CollectionStatusBean?, code: String?, msg: String?) -> Unit = { errorData, code, msg ->
    msg?.let { showToast(msg) }
}
