package com.km.kmbaselib.rxbus.event

/** EventBus 事件 */
class CollectionEvent(var id: String)
