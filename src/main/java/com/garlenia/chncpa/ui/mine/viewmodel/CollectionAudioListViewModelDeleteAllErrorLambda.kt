/*
 * Ignores all three arguments and shows one fixed toast, so none of their content reaches the
 * user.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.ext.showToast

/**
 * 清空收藏失败时的回调
 */
internal object CollectionAudioListViewModelDeleteAllErrorLambda : Function3<Any?, String?, String?, Unit> {
    override fun invoke(p1: Any?, p2: String?, p3: String?) {
        showToast("清空失败")
    }

}
