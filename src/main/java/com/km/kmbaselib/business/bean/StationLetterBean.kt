/*
 * Holds one station letter's subject, content, sender, recipient, read flag and previous and next
 * ids, every field a mutable string.
 */
package com.km.kmbaselib.business.bean

data class StationLetterBean(
    var subject: String,
    var sendTime: String,
    var sendUser: String,
    var readFlag: String,
    var content: String,
    var previousId: String,
    var nextId: String,
    var messageAcceptId: String,
    var acceptUserId: String,
    var acceptUser: String
)
