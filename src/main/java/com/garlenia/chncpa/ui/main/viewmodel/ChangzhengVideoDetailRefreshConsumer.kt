/*
 * Binding consumer that ends a SmartRefreshLayout pull-to-refresh right away, without loading
 * anything.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ChangzhengVideoDetailRefreshConsumer : BindingConsumer<SmartRefreshLayout> {
    override fun call(value: SmartRefreshLayout) {
        value.finishRefresh()
    }
}
