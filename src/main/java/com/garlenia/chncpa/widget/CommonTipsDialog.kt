/*
 * Shows a centered result dialog that the user cannot dismiss, with text and icon chosen by
 * whether msg equals "success", and then closes itself. show() schedules toNext() three seconds
 * later on the main looper. toNext() cancels the dialog and runs the success callback only in the
 * success case.
 */
package com.garlenia.chncpa.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.LayoutCommonTipsBinding
import com.km.kmbaselib.utils.DisplayUtil

/**
 * msg must be exactly "success" to select the success text, icon and callback. Any other value,
 * including the empty default, selects the invalid-code branch.
 */
class CommonTipsDialog(
    context: Context,
    val msg: String = "", //success
    val success: () -> Unit
) : Dialog(context, R.style.mDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = LayoutCommonTipsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Back presses and outside touches are both disabled, so the delayed toNext() is what
        // closes the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        window?.also {
            it.setGravity(Gravity.CENTER)
            val params: WindowManager.LayoutParams = it.attributes
            // The width is 80% of the screen width, truncated. For example, 1080 pixels gives 864.
            params.width = (DisplayUtil.widthPixels(context) * 0.8).toInt()
            params.height =
                ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = params
        }

        binding.tvCommonTips.text = if (msg == "success"){
            "已成功兑换，请在 “我的兑换” 中查看"
        } else{
            "无效兑换码"
        }
        binding.ivCommonTips.setImageResource(if (msg == "success"){
            R.mipmap.icon_exchange_success
        } else {
            R.mipmap.icon_exchange_invalid
        })
    }

    override fun show() {
        super.show()
        Handler(Looper.getMainLooper()).postDelayed(
            Runnable { toNext() },
            3000 //延迟3秒执行
        )
    }

    private fun toNext() {
        cancel()
        if (msg == "success") {
            success.invoke()
        }
    }
}
