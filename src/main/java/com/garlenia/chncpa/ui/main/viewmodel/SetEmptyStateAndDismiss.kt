/*
 * Sets the view model's data state to empty first, then hides its dialog.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.utils.ConstantUtils

/**
 * 设置页面为空状态，关闭dialog
 */

private class SetEmptyStateAndDismiss(val viewModel :AudioPackageDetailViewModel) {
    fun run() {
        viewModel.dataState.value = ConstantUtils.DATA_STATE_ISEMPTY
        viewModel.dismissDialog()
    }
}
