/*
 * Closes the dialog first, then sets the audio detail data state to empty.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.utils.ConstantUtils

/**
 * Description: 关闭弹框后 显示空数据状态
 */
internal fun AudioDetailViewModel.dismissThenShowEmpty() {
    dismissDialog()
    dataState.value = ConstantUtils.DATA_STATE_ISEMPTY
}
