/*
 * Three-argument lambda over nullable order status data, Int and String that ignores every
 * argument and returns Unit.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.business.bean.requset.OrderQueryStatusData

val QueryOrderStatusNoOp = { _: OrderQueryStatusData?, _: Int?, _: String? -> }
