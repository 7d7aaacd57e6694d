package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.ext.showToast

/**
 * Only the message is used, and a null message shows no toast.
 */
internal val collectionStatusErrorToast: (CollectionStatusBean?, String?, String?) -> Unit = { _, _, message ->
  message?.run { showToast(this) }
}
