/*
 * Binding consumer that ends a SmartRefreshLayout load-more and marks the list as having no more
 * data.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ChangzhengVideoDetailLoadMoreConsumer : BindingConsumer<SmartRefreshLayout> {
    override fun call(value: SmartRefreshLayout) {
        value.finishLoadMore()
        // With this flag set, the footer stops starting further load-more requests.
        value.setNoMoreData(true)
    }
}
