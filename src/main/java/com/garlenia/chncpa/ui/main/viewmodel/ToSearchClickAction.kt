/*
 * Click action that opens the search screen by navigating ARouter to "/app/SearchActivity".
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.binding.commend.BindingAction

internal class ToSearchClickAction : BindingAction {
    override fun call() {
        ARouter.getInstance().build("/app/SearchActivity").navigation()
    }

}
