/*
 * Holds four event objects, all created up front; showDialogEvent carries a String, the others an
 * optional value.
 */
package com.km.kmbaselib.base.viewmodel

import com.km.kmbaselib.rxbus.event.SingleLiveEvent

/**
 * 界面相关的 UI 改变事件：加载框、关闭界面、返回
 */
class UIChangeLiveData {
    var showDialogEvent: SingleLiveEvent<String>? = SingleLiveEvent()
    var dismissDialogEvent: SingleLiveEvent<Any?>? = SingleLiveEvent()
    var finishEvent: SingleLiveEvent<Any?>? = SingleLiveEvent()
    var onBackPressedEvent: SingleLiveEvent<Any?>? = SingleLiveEvent()
}
