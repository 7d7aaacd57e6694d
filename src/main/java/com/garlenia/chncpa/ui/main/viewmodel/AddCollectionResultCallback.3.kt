package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.ext.showToast

object AddCollectionResultCallback : Function3<CollectionStatusBean?, String?, String?, Unit> {
    override fun invoke(p1: CollectionStatusBean?, p2: String?, p3: String?) {
        // Code "000004" gets a fixed message; otherwise p3 is shown only if it is not null.
        if (p2 == "000004") {
            showToast("您已经收藏过此商品了")
        } else if (p3 != null) {
            showToast(p3)
        }
    }
}
