/*
 * Pairs an area's identifier and display name, both as mutable strings.
 */
package com.km.kmbaselib.business.bean

data class AreaBean(var areaId: String, var areaName: String)
