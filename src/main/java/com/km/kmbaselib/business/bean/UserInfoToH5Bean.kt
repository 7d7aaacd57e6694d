/*
 * Holds a user's ids, token, profile and device details as mutable, non-null strings.
 */
package com.km.kmbaselib.business.bean

data class UserInfoToH5Bean(
    var authDeviceId: String,
    var userId: String,
    var token: String,
    var nickName: String,
    var urlPhoto: String,
    var phone: String,
    var deviceId: String,
    var deviceType: String
)
