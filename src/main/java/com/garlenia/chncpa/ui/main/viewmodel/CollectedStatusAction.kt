/*
 * Collection-status callback that stores the received status in isCollected and then fires
 * showActionDialog; the msg argument is ignored.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean

//更新收藏状态并显示操作弹窗
class CollectedStatusAction (
    private val viewModel: ChangzhengVideoDetailViewModel
) : (CollectionStatusBean?, String) -> Unit {
    override fun invoke(status:CollectionStatusBean?, msg: String) {
        viewModel.isCollected.value = status
        viewModel.showActionDialog.call()
    }
}
