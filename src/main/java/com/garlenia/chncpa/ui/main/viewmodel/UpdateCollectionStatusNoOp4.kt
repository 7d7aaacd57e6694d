/*
 * Holds a file-private singleton that takes a CollectionStatusBean and two strings and ignores
 * them.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean

private object UpdateCollectionStatusNoOp4 : (CollectionStatusBean?, String?, String?) -> Unit {
    /**
     * Any argument may be null, and none is read.
     */
    override fun invoke(
        p1: CollectionStatusBean?,
        p2: String?,
        p3: String?
    ) { /* do nothing! */
    }

}
