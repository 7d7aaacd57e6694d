/*
 * Holds a title, URL and description, each of which may be null.
 */
package com.km.kmbaselib.business.bean

data class ConfigBean(
    var `title`: String?,
    var `url`: String?,
    var `desc`: String?
)
