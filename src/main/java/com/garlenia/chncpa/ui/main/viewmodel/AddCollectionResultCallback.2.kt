package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.ext.showToast

/**
 * 添加收藏时通用异常处理
 */
object AddCollectionResultCallback : (CollectionStatusBean?, errorCode: String?, message: String?) -> Unit
{
    /**
     *  错误码回调
     */
    override fun invoke(it: CollectionStatusBean?, code: String?, message: String?) {
        // Code 000004 always gets this fixed text, whatever the message. Otherwise a null message
        // shows no toast.
        if (code == "000004") {
            showToast("您已经收藏过此商品了")
        } else {
            message?.let {
                showToast(message)
            }
        }
    }
}
