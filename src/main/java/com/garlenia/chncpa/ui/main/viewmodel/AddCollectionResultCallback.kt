/*
 * Turns an add-to-collection result code and message into a toast, ignoring the returned bean.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.ext.showToast

internal object AddCollectionResultCallback : Function3<CollectionStatusBean?, String?, String?, Unit> {

    override fun invoke(
        bean: CollectionStatusBean?, code: String?, message: String?
    ) {
        // Code 000004 shows a fixed toast; other codes show the given message, or nothing when it
        // is null.
        when (code) {
            //已经收藏过此商品了
            "000004" -> showToast("您已经收藏过此商品了")

            else -> message?.let { showToast(it) }
        }
    }
}
