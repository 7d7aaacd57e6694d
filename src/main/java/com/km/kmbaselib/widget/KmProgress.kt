package com.km.kmbaselib.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import com.km.kmbaselib.R

/**
 * 加载中对话框（布局 progress_km）
 */
class KmProgress(context: Context) : Dialog(context) {
    private val tvMessage: TextView

    init {
        setContentView(R.layout.progress_km)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(false)
        tvMessage = findViewById<TextView>(R.id.tv_message)!!
    }

    fun setMessage(message: String?) {
        tvMessage.text = message
    }
}
