/*
 * Behaves like VideoHintMySaleAction3: routes to /base/MySaleActivity with IS_AUTO_PLAY, read at
 * invocation, as isAutoPlay.
 */
package com.garlenia.chncpa.widget

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.utils.ConstantUtils

internal object VideoHintMySaleAction4 : Function0<Unit> {
    override fun invoke() {
        val isAutoPlay = ConstantUtils.IS_AUTO_PLAY
        ARouter.getInstance().build("/base/MySaleActivity")
            .withBoolean("isAutoPlay",isAutoPlay)
            .navigation()
    }
}
