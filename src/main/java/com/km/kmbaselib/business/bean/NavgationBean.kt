/*
 * Pairs an app bar title with a page id, serializable.
 */
package com.km.kmbaselib.business.bean

import java.io.Serializable

data class NavgationBean(var appBarTitle: String, var pageId: String) : Serializable
