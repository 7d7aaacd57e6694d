package com.km.kmbaselib.rxbus.event

/** EventBus 事件 */
class LoginEvent(var type: Int)
