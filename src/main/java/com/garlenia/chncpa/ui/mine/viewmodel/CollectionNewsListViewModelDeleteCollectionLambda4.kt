/*
 * Failure callback that ignores the data and code and shows the message as a toast only when it is
 * not null.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.ext.showToast

internal object CollectionNewsListViewModelDeleteCollectionLambda4: Function3<Any?, String?, String?, Unit> {
  override fun invoke(p1: Any?, p2: String?, p3: String?) {
    p3?.let { showToast(it) }
  }
}
