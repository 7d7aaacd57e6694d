package com.km.kmbaselib.business.network.newa

/**
 * NewApiRequests 交给 HandlerListener 的结果：what 为请求编号，arg1 为 -1 时失败，obj 为数据或提示
 */
class HandlerMessage(var what: Int, var arg1: Int, var obj: Any?)
