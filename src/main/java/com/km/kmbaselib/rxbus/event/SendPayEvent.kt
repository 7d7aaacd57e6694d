package com.km.kmbaselib.rxbus.event

/** EventBus 事件 */
class SendPayEvent(var type: Int)
