/*
 * A single-method interface, so a Kotlin lambda can stand for it.
 */
package com.km.kmbaselib.base.binding.commend

/**
 * 数据绑定的无参回调
 */
fun interface BindingAction {
    fun call()
}
