package com.km.kmbaselib.rxbus.event

/** EventBus 事件 */
class FinisActivityEvent(var type: Int)
