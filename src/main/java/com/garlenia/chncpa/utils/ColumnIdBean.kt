package com.garlenia.chncpa.utils

/**
 * 专栏商品ID
 */
data class ColumnIdBean(var productId:String)
