/*
 * Three-argument callback that ignores the status bean and first string, and shows only a non-null
 * third string as a toast.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.ext.showToast

internal object HandleCollectionCallback :
    kotlin.jvm.functions.Function3<CollectionStatusBean?, String?, String?, Unit> {
    override fun invoke(p1: CollectionStatusBean?, p2: String?, p3: String?) {
        p3?.showToast()
    }
}
