/*
 * Shows a toast for an add-to-collection result: fixed already-collected text for code 000004,
 * otherwise the message if present, otherwise nothing.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.ext.showToast

internal val addCollectionToast:(CollectionStatusBean?, String?, String?)->Unit = { bean,code, message ->
    when {
        code == "000004" ->{
            showToast("您已经收藏过此商品了")
        }
        message != null ->{
            showToast(message)
        }
    }

}
