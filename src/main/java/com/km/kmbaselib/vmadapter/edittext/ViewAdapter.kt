/*
 * Data-binding adapters for EditText and TextView cover focus with the soft keyboard and compound
 * drawables from resource ids. They also pass input to a BindingCommand in three ways: after each
 * text change, on the IME Go action, and on an Enter key release. The editor-action and key
 * adapters replace earlier listeners, while textChanged adds another watcher each time it is
 * bound.
 */
package com.km.kmbaselib.vmadapter.edittext

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.km.kmbaselib.R
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.utils.ToastUtils

object ViewAdapter {
    @JvmStatic
    @BindingAdapter(value = ["requestFocus"], requireAll = false)
    fun requestFocusCommand(editText: EditText, needRequestFocus: Boolean) {
        // When true, the cursor moves to the end of the text, the field takes focus, and the
        // keyboard is requested implicitly.
        if (needRequestFocus) {
            editText.setSelection(editText.text.length)
            editText.requestFocus()
            val imm =
                editText.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }
        // This runs for both values, so false also stops the field from gaining focus by touch.
        editText.isFocusableInTouchMode = needRequestFocus
    }

    @JvmStatic
    @BindingAdapter(
        value = ["drawTop", "drawBottom", "drawRight", "drawLeft"],
        requireAll = false
    )
    /**
     * The arguments are reordered to the left, top, right, bottom order the platform expects. An
     * unset attribute arrives as 0, which means no drawable on that side.
     */
    fun setDraw(textView: TextView, drawTop: Int, drawBottom: Int, drawRight: Int, drawLeft: Int) {
        textView.setCompoundDrawablesWithIntrinsicBounds(drawLeft, drawTop, drawRight, drawBottom)
    }

    //EditText内容监听
    @JvmStatic
    @BindingAdapter(value = ["textChanged"], requireAll = false)
    fun addTextChangedListener(editText: EditText, textChanged: BindingCommand<String>?) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Only this callback forwards, sending the whole current text or an empty string.
            override fun afterTextChanged(s: Editable) {
                if (textChanged != null) {
                    if (TextUtils.isEmpty(s.toString())) {
                        textChanged.execute("")
                    } else {
                        textChanged.execute(s.toString())
                    }
                }
            }
        })
    }

    //EditText完成输入动作
    @JvmStatic
    @BindingAdapter(value = ["goToText"], requireAll = false)
    fun goToText(editText: EditText, textChanged: BindingCommand<String>?) {
        // Only IME_ACTION_GO is consumed, even when empty input shows a toast and skips the
        // command. Other actions return false.
        editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                if (TextUtils.isEmpty(v.text.toString())) {
                    val string =
                        BaseApplication.baseApplication.getString(R.string.str_input_content)
                    ToastUtils.showShort(string)
                    return@setOnEditorActionListener true
                }
                if (textChanged != null) {
                    textChanged.execute(v.text.toString())
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    //EditText完成输入动作
    @JvmStatic
    @BindingAdapter(value = ["searchText"], requireAll = false)
    fun searchText(editText: EditText, textChanged: BindingCommand<*>?) {
        // The command runs without an argument only on Enter release. Every branch returns false,
        // so the key still reaches default handling.
        editText.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                if (textChanged != null) {
                    textChanged.execute()
                    return@setOnKeyListener false
                }
                return@setOnKeyListener false
            }
            return@setOnKeyListener false
        }
    }
}
