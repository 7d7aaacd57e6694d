/*
 * String callback that discards its argument, so invoking it has no effect.
 */
package com.garlenia.chncpa.ui.main.viewmodel

/**
 * 字符串回调的空实现。
 */
private object NoopStringCallback : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
