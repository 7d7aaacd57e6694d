/*
 * Shows a full-width dialog anchored to the bottom of the screen that collects a phone number and
 * a name. Confirm checks, in order, that the phone is non-empty, that the phone has a valid format
 * and that the name is non-empty. The first failed check shows a toast and stops the click. Only
 * when all three checks pass is confirm invoked, and then the dialog is cancelled. show() opens
 * the soft keyboard after a delay, and dismiss() hides it.
 */
package com.garlenia.chncpa.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.DialogSendOtherBinding
import com.garlenia.chncpa.utils.CommonUtils
import com.km.kmbaselib.ext.showToast

class GiveInfoInputDialog(val activity: Activity, val confirm: (phone: String, name: String) -> Unit) :
    Dialog(activity, R.style.mDialog) {

    /**
     * Set in onCreate, which Dialog.show() triggers on the first show, so show() can read it after
     * super.show().
     */
    private var et: EditText? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogSendOtherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params
        }
        binding.ivClose.setOnClickListener {
            cancel()
        }
        et = binding.editPhone

        binding.tvSure.setOnClickListener {
            // Trimming makes an input of only spaces count as empty.
            val phone = binding.editPhone.text.toString().trim()
            if (TextUtils.isEmpty(phone)) {
                "手机号不能为空".showToast()
                return@setOnClickListener
            }
            if (!CommonUtils.isPhoneNumber(phone)) {
                "手机号格式不正确".showToast()
                return@setOnClickListener
            }
            val name = binding.editName.text.toString().trim()
            if (TextUtils.isEmpty(name)) {
                "请填写您的姓名".showToast()
                return@setOnClickListener
            }

            confirm.invoke(phone, name)
            cancel()
        }

    }

    /**
     * cancel() ends in dismiss(), so the keyboard is hidden on close, on a successful confirm and
     * on back press.
     */
    override fun dismiss() {
        super.dismiss()
        CommonUtils.hideSoftKeyBoard(activity)
    }

    override fun show() {
        super.show()
        // After 300 ms, the toggle runs on et's message queue. toggleSoftInput flips the
        // keyboard's state, so it opens the keyboard only when the keyboard is hidden at that
        // moment.
        et?.postDelayed({
            if (et == null) return@postDelayed
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        },300)
    }
}
