package com.km.kmbaselib.rxbus.event

/** EventBus 事件 */
class LiveDataEvent(var liveData: LiveDataBean)
