/*
 * Holds an order's total price, id and number, and is Serializable so it can be stored or passed
 * as one object.
 */
package com.km.kmbaselib.business.bean

import java.io.Serializable

data class PaySureBean(
  var allPrice: String,
  var orderId: String,
  var orderNo: String
): Serializable
