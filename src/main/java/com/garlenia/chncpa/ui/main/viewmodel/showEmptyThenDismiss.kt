/*
 * Same end result as dismissThenShowEmpty, but sets the empty state before closing the dialog.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.utils.ConstantUtils

/**
 * Description: 当是空数据的时候 让数据加载状态显示为空数据状态
 */
internal fun AudioDetailViewModel.showEmptyThenDismiss() {
    dataState.value = ConstantUtils.DATA_STATE_ISEMPTY
    dismissDialog()
}
