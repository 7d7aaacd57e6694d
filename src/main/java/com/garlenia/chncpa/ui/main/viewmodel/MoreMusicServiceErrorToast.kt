/*
 * Failure callback that ignores its first two arguments and toasts the message when non-null.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.ext.showToast

val moreMusicServiceErrorToast: (CollectionStatusBean?, String?, String?) -> Unit = { _, _, message ->
    message?.let { showToast(it) }
}
