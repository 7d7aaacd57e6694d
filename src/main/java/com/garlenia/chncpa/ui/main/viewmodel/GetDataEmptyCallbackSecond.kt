/*
 * A () -> Unit singleton whose invoke does nothing, visible only in this file.
 */
package com.garlenia.chncpa.ui.main.viewmodel

//getData 中不做处理的空回调
private object GetDataEmptyCallbackSecond : () -> Unit {
    override fun invoke() {


    }
}
