package com.km.kmbaselib.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 按宽度乘高宽比（默认 9:16）定高的布局（高度已指定时按指定）
 */
class ScaleLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // 高宽比，由布局绑定设置
    var scale: Float = 9f / 16f
        set(value) {
            field = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY &&
            MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED
        ) {
            val height = (MeasureSpec.getSize(widthMeasureSpec) * scale).toInt()
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
