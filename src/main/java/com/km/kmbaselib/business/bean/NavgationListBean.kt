/*
 * Wraps a mutable list of title and page id pairs as templates.
 */
package com.km.kmbaselib.business.bean

import java.util.ArrayList

data class NavgationListBean(var templates: ArrayList<NavgationBean>)
