/*
 * Static binding adapters for visibility, click commands and backgrounds. LinearLayoutAdapter also
 * sends its clicks here.
 */
package com.km.kmbaselib.vmadapter.view

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.km.kmbaselib.base.binding.commend.BindingCommand

/**
 * View 的通用绑定：显示隐藏、点击（可防连点）、背景资源
 */
open class ViewAdapter {

    companion object {
        /** 连点间隔（毫秒） */
        const val CLICK_INTERVAL = 1000L

        @JvmStatic
        @BindingAdapter(value = ["isVisible"], requireAll = false)
        fun isVisible(view: View, visible: Boolean) {
            // GONE releases the view's layout space. isVisibleOrInVisible uses INVISIBLE, which
            // keeps that space.
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }

        @JvmStatic
        @BindingAdapter(value = ["isVisibleOrInVisible"], requireAll = false)
        fun isVisibleOrInVisible(view: View, visible: Boolean) {
            view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }

        /**
         * 点击执行命令；isThrottleFirst 为 true 时，间隔内的重复点击只执行第一次
         */
        @JvmStatic
        @BindingAdapter(value = ["onClickCommand", "isThrottleFirst"], requireAll = false)
        fun onClickCommand(view: View, clickCommand: BindingCommand<*>?, isThrottleFirst: Boolean) {
            // This timestamp belongs to one binding call. Rebinding creates a new listener, which
            // resets the throttle.
            var lastClick = 0L
            view.setOnClickListener {
                val now = System.currentTimeMillis()
                // Suppose lastClick starts at 0 and a click at time t runs. A click at t+400 ms is
                // dropped, and one at t+1200 runs. Dropped clicks do not move lastClick, so the
                // interval counts from the last click that ran.
                if (isThrottleFirst && now - lastClick < CLICK_INTERVAL) return@setOnClickListener
                lastClick = now
                clickCommand?.execute()
            }
        }

        /**
         * 背景资源：type 为 1 时 resId 是颜色，否则是图片；resId 为 0 时不设
         */
        @JvmStatic
        @BindingAdapter(value = ["backgroundResRid", "backgroundResType"], requireAll = false)
        fun backgroundResRid(view: View, resId: Int, type: Int) {
            // 0 is also the value when the attribute is left out, so omitting it leaves the
            // background as it was.
            if (resId == 0) return
            if (type == 1) {
                // Here resId is resolved as a color resource. Any other type is treated as a
                // drawable.
                view.setBackgroundColor(ContextCompat.getColor(view.context, resId))
            } else {
                view.setBackgroundResource(resId)
            }
        }
    }
}
