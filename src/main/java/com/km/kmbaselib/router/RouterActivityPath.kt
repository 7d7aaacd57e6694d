/*
 * Groups route paths by module; MineCenter's entry reuses the RouterPath constant.
 */
package com.km.kmbaselib.router

/** 按模块分组的路由路径 */
object RouterActivityPath {
    object MineCenter {
        const val AboutUsActivity = RouterPath.URL_AboutUsActivity
    }
}
