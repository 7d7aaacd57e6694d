/*
 * Wraps one news item in a nullable data property, which may be null.
 */
package com.km.kmbaselib.business.bean

data class NewsDetailModelBean(
    var data: NewsDetailByIDBean?
)
