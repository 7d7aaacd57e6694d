/*
 * Failure callback that toasts the message when it is non-null and ignores data and code.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.ext.showToast

internal object CollectionAudioListViewModelDeleteCollectionErrorHandler : (Any?, String?, String?) -> Unit {
    override fun invoke(data: Any?, code: String?, message: String?) {
        message?.let { showToast(it) }
    }
}
