/*
 * Holds price, name and imageurl as Strings; Serializable allows Java serialization.
 */
package com.km.kmbaselib.business.bean

import java.io.Serializable

data class PayGoodsBean(var price : String, var name : String, var imageurl : String) : Serializable
