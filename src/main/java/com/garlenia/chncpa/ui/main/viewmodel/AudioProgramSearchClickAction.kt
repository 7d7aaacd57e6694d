/*
 * Binding action that, when invoked, opens the search screen by navigating to the
 * /app/SearchActivity route through ARouter.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.binding.commend.BindingAction

/**
 * 搜索
 */
class AudioProgramSearchClickAction internal constructor(): BindingAction {
    override fun call() {
        ARouter.getInstance().build("/app/SearchActivity").navigation()
    }
}
