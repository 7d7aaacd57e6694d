/*
 * Holds one consumption record as four mutable String properties with data-class equality and
 * copy.
 */
package com.km.kmbaselib.business.bean

data class CardConsumeBean(var cardConsumeInfoId: String,
                           var consumerPrice: String,
                           var consumerDesc: String,
                           var comsumerTime: String)
