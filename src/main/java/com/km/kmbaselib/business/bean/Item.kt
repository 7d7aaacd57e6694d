/*
 * Data holder whose duration alone can be reassigned; the other three strings are fixed.
 */
package com.km.kmbaselib.business.bean

data class Item(val contentId: String, val guid: String, val title : String , var duration : String)
