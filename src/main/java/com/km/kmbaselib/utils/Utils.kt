/*
 * Static helpers live in the companion object of a class that cannot be created. init must run
 * first: it stores the application context and initializes SPUtils, and getContext and the context
 * property fail until it has. getDefDefinitions builds a new map from each Definition to a
 * BitrateBean on every call. printBundle logs an intent's extras, or its data URI's query
 * parameters when there are no extras.
 */
package com.km.kmbaselib.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.collection.ArrayMap
import cntv.sdk.player.bean.BitrateBean
import cntv.sdk.player.bean.Definition
import java.util.Objects

class Utils private constructor() {

    init {
        // Throwing here also stops construction through reflection, which bypasses the private
        // constructor.
        throw UnsupportedOperationException("u can't instantiate me...")
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var mContext: Context? = null

        /**
         * 初始化默认清晰度列表
         * @return 全清晰度列表
         */
        fun getDefDefinitions(): ArrayMap<Definition, BitrateBean> {
            val map = ArrayMap<Definition, BitrateBean>()
            val bitrateBeanAD = BitrateBean("自动", 0, 0)
            // The LD to SD pairs adjoin with no gaps (600/601, 900/901, 1600/1601), while AD,
            // AUDIO and WANOS use 0, 0.
            val bitrateBeanLD = BitrateBean("流畅", 0, 600)
            val bitrateBeanSTD = BitrateBean("标清", 601, 900)
            val bitrateBeanHD = BitrateBean("高清", 901, 1600)
            val bitrateBeanSD = BitrateBean("超清", 1601, 10000)
            val bitrateBeanAUDIO = BitrateBean("音频", 0, 0)
            val bitrateBeanWANOS = BitrateBean("全景声", 0, 0)
            map[Definition.AD] = bitrateBeanAD

            map[Definition.LD] = bitrateBeanLD
            map[Definition.STD] = bitrateBeanSTD
            map[Definition.HD] = bitrateBeanHD
            map[Definition.SD] = bitrateBeanSD
            map[Definition.AUDIO] = bitrateBeanAUDIO
            map[Definition.WANOS] = bitrateBeanWANOS
            return map
        }

        fun init(context: Context) {
            // Keeping only the application context means this static field does not hold a
            // shorter-lived context passed in.
            this.mContext = context.applicationContext
            SPUtils.init(context)
        }

        val context: Context
            @JvmName("context") get() = getContext()

        fun getContext(): Context {
            // Throws NullPointerException with this message when init has not been called.
            Objects.requireNonNull(
                mContext,
                "should be initialized in application"
            )
            return mContext!!
        }

        fun printBundle(intent: Intent?) {
            MyLogger.e("Utils", "intent: $intent")
            if (intent == null) {
                return
            }
            val extras = intent.extras
            MyLogger.e("Utils", "bundle: $extras")
            // If extras and data are both null, keys stays null and nothing more is logged.
            if (extras == null) {
                val data = intent.data
                val keys = data?.queryParameterNames
                if (keys != null) for (key in keys) {
                    val value = data!!.getQueryParameter(key)
                    MyLogger.e("Utils", "push scheme url key: $key value: $value")
                }
            } else {
                // The "ext" value is logged on its own and again in the loop over all keys.
                val custom = extras.getString("ext")
                MyLogger.e("Utils", "push custom data ext: $custom")
                val keys: Set<String>? = extras.keySet()
                if (keys != null) for (key in keys) {
                    val value = extras[key]
                    MyLogger.e("Utils", "push custom data key: $key value: $value")
                }
            }
        }
    }
}
