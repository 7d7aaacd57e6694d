/*
 * Wraps a mutable list of ConfigBean entries in one data field.
 */
package com.km.kmbaselib.business.bean

import java.util.ArrayList

data class UrlConfigBean(
    var data: ArrayList<ConfigBean>
)
