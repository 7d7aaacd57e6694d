/*
 * Failure callback that shows the message as a toast, or nothing if it is null.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.ext.showToast

internal object CollectionVideoListViewModelDeleteFailureHandler : (Any?, String?, String?) -> Unit {
    override fun invoke(result: Any?, code: String?, msg: String?) {
        msg?.showToast()
    }
}
