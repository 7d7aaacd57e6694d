/*
 * Generic paged result that pairs a count with a mutable item list.
 */
package com.km.kmbaselib.business.bean

data class NewDataListBean<T>(var count: Int, var list: ArrayList<T>)
