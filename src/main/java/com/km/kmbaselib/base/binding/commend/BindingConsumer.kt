/*
 * A single-method interface that takes one value, usable as a Kotlin lambda.
 */
package com.km.kmbaselib.base.binding.commend

/**
 * 数据绑定的带参回调
 */
fun interface BindingConsumer<T> {
    fun call(t: T)
}
