package com.km.kmbaselib.base

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.utils.Utils
import com.tencent.mmkv.MMKV

/**
 * Base application of the library: keeps the process-wide application and the status bar height
 * that the screens read, and initialises the library's utilities.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
        Utils.init(this)
        MMKV.initialize(this)
        ARouter.init(this)
    }

    companion object {
        private var app: BaseApplication? = null

        @JvmStatic
        var actionBarHight: Int = 0

        @get:JvmName("application")
        val baseApplication: BaseApplication
            get() = app!!

        @JvmStatic
        fun getBaseApplication(): BaseApplication = baseApplication
    }
}
