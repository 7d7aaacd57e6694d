/*
 * Holds a cast error as a numeric state and a message.
 */
package com.garlenia.chncpa.projection

data class CastErrorBean(
    var state:Int,
    var msg:String,
)
