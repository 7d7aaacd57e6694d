/*
 * Wraps a single NewsDataDetailBean under one data field.
 */
package com.km.kmbaselib.business.bean

data class NewsDataBean (var data: NewsDataDetailBean
)
