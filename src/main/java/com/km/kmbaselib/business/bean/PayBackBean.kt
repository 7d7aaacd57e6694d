/*
 * Groups info, alipayResult and result strings; data class supplies equals and copy.
 */
package com.km.kmbaselib.business.bean

data class PayBackBean(var info : String, var alipayResult : String, var result : String)
