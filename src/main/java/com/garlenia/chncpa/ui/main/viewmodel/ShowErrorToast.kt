/*
 * Failure callback that shows the message as a toast, ignoring data and code. It does nothing when
 * the message is null.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.ext.showToast

object ShowErrorToast : (CollectionStatusBean?, String?, String?) -> Unit
{
    override fun invoke(data: CollectionStatusBean?, code: String?, message: String?)
    {
        message?.let { showToast(it) }
    }
}
