/*
 * Pairs a cast state and type with an untyped service-info object.
 */
package com.garlenia.chncpa.projection

data class CastManagerEntity(
    var state:Int,
    var mLelinkServiceInfo: Any ,
    var type:Int,
)
