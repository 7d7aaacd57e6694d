/*
 * Binds onClickCommand on layouts by passing it to ViewAdapter.onClickCommand, so throttling works
 * the same way.
 */
package com.km.kmbaselib.vmadapter.linearlayout

import android.view.View
import androidx.databinding.BindingAdapter
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.vmadapter.view.ViewAdapter

/**
 * 布局与控件的点击绑定
 */
object LinearLayoutAdapter {
    @JvmStatic
    @BindingAdapter(value = ["onClickCommand", "isThrottleFirst"], requireAll = false)
    fun onClickCommand(view: View, clickCommand: BindingCommand<*>?, isThrottleFirst: Boolean) {
        ViewAdapter.onClickCommand(view, clickCommand, isThrottleFirst)
    }
}
