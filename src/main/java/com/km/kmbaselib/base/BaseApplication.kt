package com.km.kmbaselib.base

import android.app.Application
import com.km.kmbaselib.utils.Utils

/**
 * Base application of the library: keeps the process-wide application and the status bar height
 * that the screens read, and initialises the library's utilities.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
        Utils.init(this)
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
