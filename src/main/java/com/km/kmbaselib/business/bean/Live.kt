/*
 * Wraps one read-only string; equality and hashCode depend on it alone.
 */
package com.km.kmbaselib.business.bean

data class Live(val live_bofang: String)
