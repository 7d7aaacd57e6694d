package com.garlenia.chncpa

import android.content.Context
import com.alibaba.android.arouter.routes.`ARouter$$Root$$app`

/**
 * Hands the app's route table to ARouter. ARouter finds route classes by scanning the APK's dex
 * files, or, for an installed version it has seen before, from its router-map cache; this writes
 * that cache, so the routes are found without dex files.
 */
object AppRoutes {
    private const val SP_AROUTER_CACHE = "SP_AROUTER_CACHE"
    private const val ROUTER_MAP = "ROUTER_MAP"
    private const val LAST_VERSION_NAME = "LAST_VERSION_NAME"
    private const val LAST_VERSION_CODE = "LAST_VERSION_CODE"
    // ARouter's own routes (its interceptor and other services) are read from the same cache.
    private const val AROUTER_API_ROOT = "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi"
    private const val AROUTER_API_PROVIDERS = "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi"

    fun register(context: Context) {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        context.getSharedPreferences(SP_AROUTER_CACHE, Context.MODE_PRIVATE).edit()
            .putStringSet(ROUTER_MAP, setOf(`ARouter$$Root$$app`::class.java.name, AROUTER_API_ROOT, AROUTER_API_PROVIDERS))
            .putString(LAST_VERSION_NAME, info.versionName)
            .putInt(LAST_VERSION_CODE, info.versionCode)
            .apply()
    }
}
