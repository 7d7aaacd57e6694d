/*
 * Plain holder for one payment type's code, name and description.
 */
package com.km.kmbaselib.business.bean

data class PayTypeBean(
  var payTypeCode: String,
  var payTypeName: String,
  var payTypeDesc: String
)
