/*
 * Function object that toasts the message of a collection or uncollection result.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.ext.showToast

//用于显示收藏或者取消收藏的Toast
internal object ChenliHandleCollectionToast :
    Function3<CollectionStatusBean, String?, String?, Unit> {
    override fun invoke(bean: CollectionStatusBean, code: String?, message: String?) {
        // The bean and code are ignored, and a null message shows nothing.
        message?.let { showToast(it) }
    }

}
