/*
 * Refresh consumer for a SmartRefreshLayout whose call body is empty, so refresh events do nothing
 * here.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.scwang.smart.refresh.layout.SmartRefreshLayout

private class MySaleViewModelOnRefreshConsumer :
    BindingConsumer<SmartRefreshLayout> {

    override fun call(t: SmartRefreshLayout) {
    }

}
