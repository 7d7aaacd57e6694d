package com.km.kmbaselib.rxbus.event

/** EventBus 事件 */
class GuidePage(var type: Int)
