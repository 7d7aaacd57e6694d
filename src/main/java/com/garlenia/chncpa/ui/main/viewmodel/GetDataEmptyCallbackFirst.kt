/*
 * A () -> Unit singleton whose invoke does nothing, visible across the module.
 */
package com.garlenia.chncpa.ui.main.viewmodel

//getData 中不做处理的空回调
internal object GetDataEmptyCallbackFirst : () -> Unit {
    override fun invoke() {

    }
}
