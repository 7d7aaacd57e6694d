package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.ext.showToast

/**
 * Failure callback that only shows msg as a toast; a null msg shows nothing.
 */
object CollectionFailureToast : (CollectionStatusBean?, String?, String?) -> Unit
{
    override fun invoke(bean: CollectionStatusBean?, multiType: String?, msg: String?) {
        if(msg!=null){
            showToast(msg)
        }
    }
}
