/*
 * Hides the view model's dialog first, then sets its data state to empty.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.utils.ConstantUtils

/**
 * 关闭dialog，设置页面空状态
 */

private class DismissAndSetEmptyState(val viewModel :AudioPackageDetailViewModel) {
    fun run() {
        viewModel.dismissDialog()
        viewModel.dataState.value = ConstantUtils.DATA_STATE_ISEMPTY
    }
}
