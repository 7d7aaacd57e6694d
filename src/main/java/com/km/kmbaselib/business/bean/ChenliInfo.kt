/*
 * Holds one ChenliBean in its data property, as a plain data class.
 */
package com.km.kmbaselib.business.bean

data class ChenliInfo(var data:ChenliBean)
