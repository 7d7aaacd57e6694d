/*
 * Builds RecyclerView item decorations from dp values. A binding gets a LineManagerFactory, and
 * RecyclerviewViewAdapter.setLineManager later calls create with the actual RecyclerView. Px
 * values are worked out from that view's display density. Horizontal and vertical lists use
 * SpaceDecoration, which puts a start margin before the first item, an end margin after the last,
 * and a gap between items. It can also paint the gaps. Grids use a plain decoration that adds the
 * same half gap on all four sides.
 */
package com.km.kmbaselib.vmadapter.recyclerview

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表分割线：横向列表的间距、竖向列表的间隔线、网格间距（单位 dp）
 */
object LineManagers {

    /**
     * Creation is deferred until a RecyclerView is available, because the dp to px conversion and
     * the color lookup both need its resources.
     */
    interface LineManagerFactory {
        fun create(recyclerView: RecyclerView): RecyclerView.ItemDecoration
    }

    /** 横向列表：首尾留 startDp/endDp，项间留 spaceDp；colorRes 不为 0 时画竖线 */
    @JvmStatic
    fun horizontal(startDp: Float, spaceDp: Float, endDp: Float, @ColorRes colorRes: Int): LineManagerFactory =
        object : LineManagerFactory {
            // Passes horizontal true, so offsets go left and right and any divider is drawn to the
            // right of each child.
            override fun create(recyclerView: RecyclerView) =
                SpaceDecoration(recyclerView, startDp, spaceDp, endDp, colorRes, true)
        }

    /**
     * The presets below all pass color 0, so they only add space and draw nothing.
     */
    @JvmStatic
    fun horizontal15trans(): LineManagerFactory = horizontal(15f, 10f, 15f, 0)

    @JvmStatic
    fun horizontal10trans(): LineManagerFactory = horizontal(10f, 10f, 10f, 0)

    @JvmStatic
    fun horizontalmagin0(): LineManagerFactory = horizontal(0f, 0f, 0f, 0)

    @JvmStatic
    fun horizontalmagin10(): LineManagerFactory = horizontal(10f, 10f, 10f, 0)

    @JvmStatic
    fun horizontalmagin15(): LineManagerFactory = horizontal(15f, 15f, 15f, 0)

    /** 竖向列表：项间留 spaceDp 的透明间隔 */
    @JvmStatic
    fun verticaltrans(spaceDp: Float): LineManagerFactory = object : LineManagerFactory {
        // Passes color 0 and horizontal false, so only top and bottom offsets are set and no line
        // is drawn.
        override fun create(recyclerView: RecyclerView) =
            SpaceDecoration(recyclerView, 0f, spaceDp, 0f, 0, false)
    }

    /** 网格：项四周各留 spaceDp 的一半 */
    @JvmStatic
    fun gridGroupDivider(spaceDp: Int): LineManagerFactory = object : LineManagerFactory {
        override fun create(recyclerView: RecyclerView): RecyclerView.ItemDecoration {
            // With spaceDp 10 at density 3, half is 15 px. Two neighbouring items are then 30 px
            // (10 dp) apart, while the outer edges get only 15 px.
            val half = (spaceDp * recyclerView.resources.displayMetrics.density / 2).toInt()
            return object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.set(half, half, half, half)
                }
            }
        }
    }

    /**
     * Margins are truncated to whole px. For example, 15 dp at density 2.625 gives 39.375, which
     * becomes 39.
     */
    class SpaceDecoration(
        recyclerView: RecyclerView,
        startDp: Float, spaceDp: Float, endDp: Float,
        @ColorRes colorRes: Int,
        private val horizontal: Boolean
    ) : RecyclerView.ItemDecoration() {
        private val density = recyclerView.resources.displayMetrics.density
        private val start = (startDp * density).toInt()
        private val space = (spaceDp * density).toInt()
        private val end = (endDp * density).toInt()
        /**
         * A color of 0 leaves paint null, and onDraw then draws nothing.
         */
        private val paint: Paint? = if (colorRes == 0) null else Paint().apply {
            color = ContextCompat.getColor(recyclerView.context, colorRes)
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // This can be RecyclerView.NO_POSITION (-1) for a view being removed. That view then
            // gets no start margin.
            val position = parent.getChildAdapterPosition(view)
            // For an empty or missing adapter, last is -1.
            val last = (parent.adapter?.itemCount ?: 0) - 1
            val before = if (position == 0) start else 0
            // A single item is both first and last, so it gets start before it and end after it.
            // With horizontal15trans at density 2, the first item gets 30 px on its left and 20 px
            // on its right, and the last item gets 30 px on its right.
            val after = if (position == last) end else space
            if (horizontal) outRect.set(before, 0, after, 0) else outRect.set(0, before, 0, after)
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val p = paint ?: return
            // Goes through the attached children in order, skipping the last one, so no bar is
            // drawn after the final child on screen. The bar is drawn the width of space, starting
            // at the child's right or bottom edge.
            for (i in 0 until parent.childCount - 1) {
                val child = parent.getChildAt(i)
                if (horizontal) {
                    c.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + space).toFloat(), child.bottom.toFloat(), p)
                } else {
                    c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + space).toFloat(), p)
                }
            }
        }
    }
}
