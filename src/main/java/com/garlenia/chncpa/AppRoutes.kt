package com.garlenia.chncpa

import android.content.Context
import com.alibaba.android.arouter.routes.`ARouter$$Providers$$arouterapi`
import com.alibaba.android.arouter.routes.`ARouter$$Root$$app`
import com.alibaba.android.arouter.routes.`ARouter$$Root$$arouterapi`

/**
 * Hands the app's route table to ARouter. ARouter finds route classes by scanning the APK's dex
 * files, or, for an installed version it has seen before, from its router-map cache; this writes
 * that cache, so the routes are found without dex files: the app's table and ARouter's own (its
 * interceptor and path-replace services).
 */
object AppRoutes {
    private const val SP_AROUTER_CACHE = "SP_AROUTER_CACHE"
    private const val ROUTER_MAP = "ROUTER_MAP"
    private const val LAST_VERSION_NAME = "LAST_VERSION_NAME"
    private const val LAST_VERSION_CODE = "LAST_VERSION_CODE"

    fun register(context: Context) {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        context.getSharedPreferences(SP_AROUTER_CACHE, Context.MODE_PRIVATE).edit()
            .putStringSet(ROUTER_MAP, setOf(
                `ARouter$$Root$$app`::class.java.name,
                `ARouter$$Root$$arouterapi`::class.java.name,
                `ARouter$$Providers$$arouterapi`::class.java.name
            ))
            .putString(LAST_VERSION_NAME, info.versionName)
            .putInt(LAST_VERSION_CODE, info.versionCode)
            .apply()
    }
}
