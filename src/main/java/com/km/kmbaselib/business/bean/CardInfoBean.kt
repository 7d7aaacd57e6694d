/*
 * Holds a card's String fields plus a mutable ArrayList of CardConsumeBean records; equality also
 * compares the list contents.
 */
package com.km.kmbaselib.business.bean

data class CardInfoBean(var cardNo: String,
                        var expireDate: String,
                        var isUsed: String,
                        var cardValue: String,
                        var cardBalance: String,
                        var cardConsumeList: ArrayList<CardConsumeBean>)
