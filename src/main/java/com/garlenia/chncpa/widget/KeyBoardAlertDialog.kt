/*
 * An AlertDialog that hides the soft keyboard before dismissing, when the focused view is a
 * TextView. This covers every close path that goes through dismiss().
 */
package com.garlenia.chncpa.widget

import android.content.Context
import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.km.kmbaselib.utils.MyLogger

class KeyBoardAlertDialog : AlertDialog {

    constructor(context: Context) : super(context) {}
    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        MyLogger.e("KeyBoardAlertDialog", "---KeyBoardAlertDialog")
    }

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener)

    override fun dismiss() {
        val foucus = this.currentFocus
        // EditText extends TextView, so focused input fields match this check. A dialog where
        // focus is on any other view is dismissed without hiding the keyboard.
        if (foucus is TextView) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(foucus.windowToken, 0)
        }
        // The keyboard is hidden before super.dismiss(), while the focused view still belongs to
        // the dialog's window.
        super.dismiss()
    }
}
