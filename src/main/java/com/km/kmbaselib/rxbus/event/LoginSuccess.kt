package com.km.kmbaselib.rxbus.event

/** EventBus 事件：登录成功 */
class LoginSuccess(var type01: Int)
