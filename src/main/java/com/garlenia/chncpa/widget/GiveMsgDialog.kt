/*
 * Shows msg in a centered, full-width dialog in the mDialog style. The close icon cancels the
 * dialog.
 */
package com.garlenia.chncpa.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.garlenia.chncpa.R

class GiveMsgDialog(context: Context, val msg: String) : Dialog(context, R.style.mDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_send_msg_notify)
        window?.run {
            setGravity(Gravity.CENTER)
            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
        }

        // onCreate runs once per dialog instance, so the text is set once from the constructor's
        // msg.
        findViewById<AppCompatTextView>(R.id.tvGiveMsgContent).text = msg
        findViewById<AppCompatImageView>(R.id.ivSendMsgClose).setOnClickListener {
            cancel()
        }
    }
}
