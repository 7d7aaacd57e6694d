/*
 * On process start it stores itself for static access, then initialises Utils, MMKV and ARouter.
 * Both static getters throw if they are read before onCreate has run.
 */
package com.km.kmbaselib.base

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.utils.Utils
import com.tencent.mmkv.MMKV

/**
 * 应用基类：保存应用实例，初始化工具类、MMKV 与路由
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set before the library init calls, so the instance is available from that point on.
        instance = this
        Utils.init(this)
        MMKV.initialize(this)
        ARouter.init(this)
    }

    companion object {
        private var instance: BaseApplication? = null

        /** 状态栏高度，启动页写入 */
        var actionBarHight: Int = 0

        val baseApplication: BaseApplication
            @JvmName("baseApplication") get() = instance!!

        @JvmStatic
        fun getBaseApplication(): BaseApplication = instance!!
    }
}
