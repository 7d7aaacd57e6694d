/*
 * Binding adapters that install item decorations and a layout entry animation on a RecyclerView.
 */
package com.km.kmbaselib.vmadapter.recyclerview

import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 的绑定：分割线、列表进入动画
 */
object RecyclerviewViewAdapter {
    @JvmStatic
    @BindingAdapter(value = ["lineManager"], requireAll = false)
    fun setLineManager(recyclerView: RecyclerView, lineManagerFactory: LineManagers.LineManagerFactory?) {
        // A null factory keeps whatever decorations are already there.
        if (lineManagerFactory == null) return
        // Removes every decoration, including ones added outside this binding, so rebinding does
        // not stack spacing twice.
        while (recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)
        recyclerView.addItemDecoration(lineManagerFactory.create(recyclerView))
    }

    @JvmStatic
    @BindingAdapter(value = ["showRecyclerViewAnum"], requireAll = false)
    fun showRecyclerViewAnum(recyclerView: RecyclerView, show: Boolean) {
        // The layout animation plays on the next layout pass, with each child sliding in from the
        // left. False clears it.
        recyclerView.layoutAnimation = if (show) {
            LayoutAnimationController(AnimationUtils.loadAnimation(recyclerView.context, android.R.anim.slide_in_left))
        } else {
            null
        }
    }
}
