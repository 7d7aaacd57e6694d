/*
 * Builds a dark popup of filter labels and reports taps through one shared callback. createWindow
 * wraps the vertical list from createView, using the three-label array for type 1 and the
 * five-label one otherwise; setSelect later highlights the row whose text matches. Being a
 * singleton, every window it creates shares the same listener, so the latest setListener receives
 * all clicks.
 */
package com.garlenia.chncpa.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.garlenia.chncpa.R
import com.km.kmbaselib.utils.DisplayUtil

object SendTypePopWindow {

    /**
     * Read at click time, so a listener set after the window is built still applies; while null,
     * taps do nothing.
     */
    private var listener: ((String) -> Unit)? = null

    private val types = arrayOf("全部", "已生效", "未生效", "已支付", "未支付")
    private val types2 = arrayOf("全部", "已生效", "未生效")

    fun setListener(listener: ((String) -> Unit)) {
        this.listener = listener
    }

    fun createWindow(context: Context, type: Int = 0): PopupWindow {
        val window = PopupWindow(createView(context, type), DisplayUtil.dip2px(context, 120f), ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.color_222222))
        return window
    }

    private fun createView(context: Context, type: Int) : LinearLayout {
        val linearLayout = LinearLayout(context)
        val llp = LinearLayout.LayoutParams(DisplayUtil.dip2px(context, 120f), ViewGroup.LayoutParams.WRAP_CONTENT)
        llp.rightMargin = DisplayUtil.dip2px(context, 24f)
        linearLayout.layoutParams = llp
        // Any type but 1, including the default 0, gets the five-label list; setSelect needs the
        // same type.
        val typesString = when (type) {
            1 -> types2
            else -> types
        }

        linearLayout.setOrientation(LinearLayout.VERTICAL)
        linearLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_222222))
        typesString.forEach { linearLayout.addView(createTextView(context, it)) }
        return linearLayout
    }

    private fun createTextView(context: Context, str: String): AppCompatTextView {
        val textView = AppCompatTextView(context)
        // -1 is MATCH_PARENT, so each 42dp row spans the popup width.
        textView.layoutParams = ViewGroup.LayoutParams(-1, DisplayUtil.dip2px(context, 42f))
        textView.gravity = Gravity.CENTER
        textView.textSize = 14f
        textView.setTextColor(Color.parseColor("#B1B1B1"))
        textView.text = str
        textView.setOnClickListener {
            listener?.invoke(str)
        }
        return textView
    }

    fun setSelect(str: String, popupWindow: PopupWindow?, type: Int = 0) {
        popupWindow ?: return
        val typesString = when (type) {
            1 -> types2
            else -> types
        }
        // An unknown label leaves backgrounds untouched; otherwise every row is repainted so only
        // the match stays highlighted.
        if (typesString.contains(str)) {
            (popupWindow.contentView as LinearLayout).run {
                for (i in 0 until childCount) {
                    // Relies on the content view coming from createView; other content would fail
                    // these casts.
                    val textView = getChildAt(i) as AppCompatTextView
                    if (textView.text == str) {
                        textView.setBackgroundColor(Color.parseColor("#373737"))
                    } else {
                        textView.setBackgroundColor(ContextCompat.getColor(textView.context, R.color.color_222222))
                    }
                }
            }
        }
    }
}
