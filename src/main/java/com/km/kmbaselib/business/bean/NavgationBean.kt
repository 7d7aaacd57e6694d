package com.km.kmbaselib.business.bean

/**
 * Equality and hashCode compare both appBarTitle and pageId, so entries differ by either field.
 */
data class NavgationBean(var appBarTitle: String, var pageId: String)
