/*
 * Holds a button's name, config id and check value as mutable strings.
 */
package com.km.kmbaselib.business.bean

data class ButtonBean(var buttonName: String, var moreConfigId: String, var buttonCheck: String)
