/*
 * Each constructor sets only one of the two callbacks. The execute overload for the other callback
 * then does nothing, because that callback stays null.
 */
package com.km.kmbaselib.base.binding.commend

/**
 * 数据绑定的命令：无参执行 BindingAction，带参执行 BindingConsumer
 */
class BindingCommand<T> {
    private var execute: BindingAction? = null
    private var consumer: BindingConsumer<T>? = null

    constructor(execute: BindingAction) {
        this.execute = execute
    }

    constructor(consumer: BindingConsumer<T>) {
        this.consumer = consumer
    }

    fun execute() {
        execute?.call()
    }

    fun execute(parameter: T) {
        consumer?.call(parameter)
    }
}
