/*
 * Binding command callback that ends the load-more state of the SmartRefreshLayout it receives.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class FinishLoadMoreConsumer : BindingConsumer<SmartRefreshLayout> {
    override fun call(value: SmartRefreshLayout) {
        value.finishLoadMore()
    }
}
