/*
 * Opens the sale screen through the router, passing the current auto-play flag from the shared
 * constants as a boolean extra.
 */
package com.garlenia.chncpa.widget

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.utils.ConstantUtils

internal object OpenMySaleAction : () -> Unit {
    override fun invoke() {
        val isAutoPlay = ConstantUtils.IS_AUTO_PLAY
        ARouter.getInstance().build("/base/MySaleActivity").withBoolean("isAutoPlay", isAutoPlay).navigation()
    }
}
