/*
 * Saves a mutable copy of the given integer-keyed URL map into the shared lelinkMap, then routes
 * to the projection screen.
 */
package com.garlenia.chncpa.widget

import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.ui.main.viewmodel.lelinkMap

internal object OpenProjectionAction : (Map<Int, String>) -> Unit {
    override fun invoke(map: Map<Int, String>) {
        lelinkMap = map.toMutableMap()
        ARouter.getInstance().build("/app/ProjectionActivity").navigation()
    }
}
