/*
 * Reports a collection result to the user with a toast: code "000004" shows a fixed
 * already-collected message, any other code shows msg, and a null msg shows nothing.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.ext.showToast

/**
 * 收藏结果回调
 */
object AddCollectionMusicResultCallback : (CollectionStatusBean, String?, String?) -> Unit {

    override fun invoke(
        collectionStatusBean: CollectionStatusBean,
        code: String?,
        msg: String?
    ) {
        if (code == "000004") {//您已经收藏过此商品了
            showToast("您已经收藏过此商品了")
        } else {
            if (msg != null) {
                showToast(msg)
            }
        }
    }

}
