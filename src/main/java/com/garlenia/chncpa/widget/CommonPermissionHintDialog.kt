/*
 * Shows a centered, full-width hint dialog in the mDialog style. Its quit button only cancels the
 * dialog. Its confirm button runs block and then cancels.
 */
package com.garlenia.chncpa.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.garlenia.chncpa.R

class CommonPermissionHintDialog(context: Context, val block: () -> Unit) :
    Dialog(context, R.style.mDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common_permission_hint)
        window?.apply {
            setGravity(Gravity.CENTER)
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params
        }
        // These lookups run after setContentView, so both ids must exist in
        // dialog_common_permission_hint.
        findViewById<TextView>(R.id.tv_quit).setOnClickListener {
            cancel()
        }
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            // block runs before cancel(), so it executes while the dialog is still showing.
            block.invoke()
            cancel()
        }
    }
}
