/*
 * Shows a short toast with the app context from any thread, posting to the main looper when called
 * off it; null or empty text shows nothing.
 */
package com.km.kmbaselib.ext

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import com.km.kmbaselib.utils.Utils

/**
 * 在主线程弹出短提示，空文本不提示
 */
fun showToast(msg: String?) {
    if (TextUtils.isEmpty(msg)) return
    val show = { Toast.makeText(Utils.getContext(), msg, Toast.LENGTH_SHORT).show() }
    if (Looper.myLooper() == Looper.getMainLooper()) show() else Handler(Looper.getMainLooper()).post(show)
}

/**
 * JvmName avoids a JVM signature clash with showToast(String?).
 */
@JvmName("showToastExt")
fun String?.showToast() = showToast(this)
