package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean

/**
 * No-op callback for the collection status request.
 */
internal object IgnoreCollectionStatus : (CollectionStatusBean?, String?, String?) -> Unit {
    /**
     * Takes the response and discards it, for callers needing no result.
     */
    override fun invoke(bean: CollectionStatusBean?, s: String?, s1: String?) {
        // Intentionally no-op
    }
}
