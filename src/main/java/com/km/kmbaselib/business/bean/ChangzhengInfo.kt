/*
 * Wraps a single ChangzhengBean in a property named data.
 */
package com.km.kmbaselib.business.bean

data class ChangzhengInfo(var data: ChangzhengBean)
