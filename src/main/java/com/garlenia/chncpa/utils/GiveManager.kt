/*
 * Shows a confirmation dialog built from a data-binding layout and runs the caller's action only
 * after the sure button is tapped. ImmersionBar is set up for the dialog after it is shown and
 * torn down in the dismiss listener. showHintAndSend wraps this and passes its confirm callback
 * two empty strings.
 */
package com.garlenia.chncpa.utils

import android.app.Activity
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.DialogSendNoticeBinding
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
object GiveManager {


    /**
     * 赠送提示框
     */
    private fun showSendHintTextDialog(activity: Activity, confirm: () -> Unit) {

        val binding: DialogSendNoticeBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.dialog_send_notice,
            null,
            false
        )
        val builder = AlertDialog.Builder(activity)
        // The dialog is not cancelable, so only the two buttons close it.
        builder.setCancelable(false)
        builder.setView(binding.root)
        val dialog = builder.create()
        dialog.show()
        // The window is taken after show(), and its background is made transparent so that only
        // the inflated layout is drawn.
        dialog.window?.setBackgroundDrawableResource(R.color.color_trans)
        binding.tvQuit.setOnClickListener {
            dialog.dismiss()
        }
        binding.tvSure.setOnClickListener {
            // Dismissing first closes the dialog and runs the ImmersionBar cleanup before the
            // caller's action starts.
            dialog.dismiss()
            confirm()
        }
        // Both buttons close through dismiss(), so this cleanup runs on either path.
        dialog.setOnDismissListener {
            ImmersionBar.destroy(activity, dialog)

        }
        ImmersionBar.with(activity, dialog)
            .keyboardEnable(true)
            .init()
    }


    /**
     * 弹出提示框，确认后赠送
     */
    fun showHintAndSend(activity: Activity, confirm: (type: String, orderNo: String) -> Unit) {
        showSendHintTextDialog(activity) {
            // Both arguments are always empty strings here.
            confirm("", "")
        }
    }
}
