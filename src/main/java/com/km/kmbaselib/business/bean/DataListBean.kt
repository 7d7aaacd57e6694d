/*
 * Pairs a total count with a list of elements of any type T.
 */
package com.km.kmbaselib.business.bean

data class DataListBean<T>(var total: Int, var dataList: ArrayList<T>)
