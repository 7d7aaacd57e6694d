/*
 * Shows the third argument as a toast when it is non-null and ignores the other two arguments.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.ext.showToast

object CancelCollectionChildFailureToast : Function3<Any?, String?, String?, Unit> {


    override fun invoke(p1: Any?, code: String?, string: String?) {


        string?.let { showToast(it) }
    }
}
