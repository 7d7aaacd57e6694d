/*
 * Singleton callback that accepts a nullable CollectionStatusBean and two nullable strings, and
 * ignores all three.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean

object NoOpCollectionAction: Function3<CollectionStatusBean?,String?,String?,Unit> {
    override fun invoke(p1: CollectionStatusBean?, p2: String?,p3: String?) {
    }
}
