/*
 * Sends SmartRefreshLayout's pull-to-refresh and load-more callbacks to optional commands.
 */
package com.km.kmbaselib.vmadapter.smartrefreshlayout

import androidx.databinding.BindingAdapter
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 下拉刷新与上拉加载的绑定：命令收到 SmartRefreshLayout，由它结束刷新
 */
object SmartRefreshLayoutAdapter {
    @JvmStatic
    @BindingAdapter(value = ["onRefreshCommand", "onLoadMoreCommand"], requireAll = false)
    fun setImageResourceId(
        layout: SmartRefreshLayout,
        onRefreshCommand: BindingCommand<SmartRefreshLayout>?,
        onLoadMoreCommand: BindingCommand<SmartRefreshLayout>?
    ) {
        // A listener is installed even when its command is null; that listener then does nothing.
        layout.setOnRefreshListener { onRefreshCommand?.execute(layout) }
        layout.setOnLoadMoreListener { onLoadMoreCommand?.execute(layout) }
    }
}
