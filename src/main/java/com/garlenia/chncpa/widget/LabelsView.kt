package com.garlenia.chncpa.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garlenia.chncpa.R

/**
 * 标签流式布局（搜索历史、热门搜索）：标签按行排列，排不下换行；点击标签回调其文字与位置。
 */
class LabelsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    fun interface OnLabelClickListener {
        fun onLabelClick(label: TextView, data: Any, position: Int)
    }

    private var listener: OnLabelClickListener? = null
    private val space = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()

    fun setOnLabelClickListener(listener: OnLabelClickListener?) {
        this.listener = listener
    }

    fun setLabels(labels: List<String>?) {
        removeAllViews()
        labels?.forEachIndexed { position, text ->
            val label = TextView(context)
            label.text = text
            label.gravity = Gravity.CENTER
            label.setPadding(space, space / 2, space, space / 2)
            label.setTextColor(ContextCompat.getColor(context, R.color.color_838383))
            label.setBackgroundResource(R.drawable.screens_label_bg)
            label.setOnClickListener { listener?.onLabelClick(label, text, position) }
            addView(label)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += lineHeight + space
                lineHeight = 0
            }
            x += child.measuredWidth + space
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
        val height = if (childCount == 0) 0 else y + lineHeight
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += lineHeight + space
                lineHeight = 0
            }
            child.layout(paddingLeft + x, paddingTop + y, paddingLeft + x + child.measuredWidth, paddingTop + y + child.measuredHeight)
            x += child.measuredWidth + space
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
    }
}
