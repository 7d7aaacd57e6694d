package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.ext.showToast

/**
 * 显示错误信息
 */

private val ShowFailureToast = { data: Any?, errCode: String?, errMsg: String? ->
    // 展示错误信息
    errMsg?.let { showToast(it) }
    Unit
}
