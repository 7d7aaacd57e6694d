/*
 * Load-more consumer that ends the layout's loading state and marks that no more data exists,
 * which stops further load-more.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class OnLoadMoreConsumer :
    BindingConsumer<SmartRefreshLayout> {


    override fun call(t: SmartRefreshLayout) {
        t.finishLoadMore()
        t.setNoMoreData(true)
    }

}
