/*
 * Turns a collection result into a toast; the bean argument is never read.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.ext.showToast

object AddCollectionResultHandler :
    Function3<CollectionStatusBean?, String?, String?, Unit> {
    override fun invoke(bean: CollectionStatusBean?, code: String?, message: String?) {
        // Code 000004 overrides any server message with a fixed already-collected notice, and a
        // null message with any other code shows nothing.
        if (code == "000004"){
            showToast("您已经收藏过此商品了")
        }else if(message != null){
            showToast(message)
        }
    }
}
