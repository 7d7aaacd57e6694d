/*
 * Holds one Boolean flag stored under a backquoted, all-digit property name.
 */
package com.km.kmbaselib.business.bean.requset

data class AllEquityMap(
    val `2006262161`: Boolean
)
