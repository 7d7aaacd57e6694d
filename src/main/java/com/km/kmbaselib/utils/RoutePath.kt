/*
 * Gives the bind-phone route a second name; its value is RouterPath.URL_BindPhoneActivity.
 */
package com.km.kmbaselib.utils

import com.km.kmbaselib.router.RouterPath

/** 路由路径 */
object RoutePath {
    const val BIND_PHONE_V2 = RouterPath.URL_BindPhoneActivity
}
