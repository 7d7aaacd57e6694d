package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean

/**
 * Stores the result in isCollected before calling showActionDialog, so the status is already set
 * when the dialog event fires.
 */
fun ChangzhengDetailViewModel.onCollectionStatusLoaded(result: CollectionStatusBean?, msg: String) {
    isCollected.value = result
    // 收藏状态加载后显示操作弹窗
    showActionDialog.call()
}
