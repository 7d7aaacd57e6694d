/*
 * Wraps one mutable ArrayList of TemplateBean as a data class.
 */
package com.km.kmbaselib.business.bean

import java.util.ArrayList

data class PageBean(var templates: ArrayList<TemplateBean>)
