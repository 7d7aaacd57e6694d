package com.km.kmbaselib.rxbus.event

/** EventBus 事件 */
class ThirdLoginEvent(var accessToken: String?)
