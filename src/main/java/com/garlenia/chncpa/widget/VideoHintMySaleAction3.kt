/*
 * Opens /base/MySaleActivity through ARouter, passing ConstantUtils.IS_AUTO_PLAY, read at invoke
 * time, as the isAutoPlay extra.
 */
package com.garlenia.chncpa.widget

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.utils.ConstantUtils

internal object VideoHintMySaleAction3 : Function0<Unit> {
    override fun invoke() {
        val isAutoPlay = ConstantUtils.IS_AUTO_PLAY

        ARouter.getInstance().build("/base/MySaleActivity")
            .withBoolean("isAutoPlay",isAutoPlay)
            .navigation()
    }
}
