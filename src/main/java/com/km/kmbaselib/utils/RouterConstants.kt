/*
 * Gives the confirm-order route a second name; its value is RouterPath.URL_SureOrderActivity.
 */
package com.km.kmbaselib.utils

import com.km.kmbaselib.router.RouterPath

/** 路由路径 */
object RouterConstants {
    const val ACTIVITY_URL_ConfirmosOrder = RouterPath.URL_SureOrderActivity
}
