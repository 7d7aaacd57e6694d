/*
 * Click action that opens the MySaleActivity route through ARouter.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.utils.ConstantUtils

class GoSaleClickAction : BindingAction {
    override fun call() {
        // Passes the current ConstantUtils.IS_AUTO_PLAY value as the isAutoPlay extra, read at
        // click time.
        ARouter.getInstance().build("/base/MySaleActivity")
            .withBoolean(
                "isAutoPlay",
                ConstantUtils.IS_AUTO_PLAY
            ).navigation()
    }
}
