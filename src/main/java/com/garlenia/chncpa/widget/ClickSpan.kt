/*
 * Styles and handles clickable text with a fixed color and no underline.
 */
package com.garlenia.chncpa.widget

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 *  自定义的ClickSpan，带点击文字的颜色
 */
open class ClickSpan(val textColor: Int, val click: (() -> Unit)? = null) :
    ClickableSpan() {

    override fun onClick(widget: View) {
        // With a null click, a tap does nothing.
        click?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = textColor
        ds.isUnderlineText = false
    }
}
