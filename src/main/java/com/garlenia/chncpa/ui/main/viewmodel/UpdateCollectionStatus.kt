/*
 * Success callback that stores the fetched status bean in isCollected before choosing an action. A
 * null bean has no status, so it goes to addCollection.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean

class UpdateCollectionStatus(private val model: AudioDetailViewModel) : (CollectionStatusBean?, String) -> Unit
{
    override fun invoke(it: CollectionStatusBean?, message: String)
    {
        model.isCollected.value = it
        // Already collected: cancel it; otherwise add it
        if (1 == model.isCollected.value?.status) {
            model.cancleCollection()
        } else {
            model.addCollection()
        }
    }
}
