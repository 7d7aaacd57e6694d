/*
 * Binding action for the notice click; calling it only writes a log entry.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.utils.MyLogger

/**
 * 直播详情界面点击公告的事件
 */
class NoticeClickAction : BindingAction {
    override fun call() {
        MyLogger.e("noticeClick")
    }
}
