/*
 * Bundles a header, params and a token into one immutable request value.
 */
package com.km.kmbaselib.business.bean.requset

data class UserOrderBean(val header:OrderHeader,val params:ParamsOrder,val token:String)
