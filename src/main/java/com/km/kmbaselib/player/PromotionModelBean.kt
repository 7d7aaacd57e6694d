/*
 * Holds a promotion's discount price and start and end times as strings.
 */
package com.km.kmbaselib.player

import java.io.Serializable

data class PromotionModelBean(
    var discountPrice:String,
    var startTimeStr:String,
    var endTimeStr:String
):Serializable
