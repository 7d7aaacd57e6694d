/*
 * Binding consumer that, when called with a SmartRefreshLayout, ends its refresh state through
 * finishRefresh.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.scwang.smart.refresh.layout.SmartRefreshLayout

private class RefreshFinishConsumer : BindingConsumer<SmartRefreshLayout> {
    override fun call(t: SmartRefreshLayout) {
        t.finishRefresh()
    }
}
