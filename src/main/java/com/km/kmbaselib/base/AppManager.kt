/*
 * Keeps one lazily created, process-wide record of activities in the order they were added, so
 * callers can get the newest one, search by fully qualified class name, finish some or all
 * screens, and exit the app. Entries leave the stack only through removeActivity or clearActivity.
 */
package com.km.kmbaselib.base

import android.app.Activity
import android.app.ActivityManager
import android.content.Context

import java.util.Stack

class AppManager private constructor() {

    /**
     * The last element is the most recently added activity, and addActivity keeps duplicates.
     */
    private val activityStack = Stack<Activity>()

    // 单例

    companion object {
        // Without this rename, the property getter and getInstance would both compile to
        // getInstance() on the JVM and clash.
        @get:JvmName("instance")
        val instance: AppManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppManager() }

        fun getInstance(): AppManager = instance
    }

    // 添加当前Activity到堆栈
    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    // 检查Stack 是否为空
    fun isEmpty(): Boolean {
        return activityStack.empty()
    }

    // 判断主界面是否存在
    fun isHaveMain(): Boolean {
        for (a in activityStack) {
            if (a.componentName.className == "com.garlenia.chncpa.MainActivity") {
                return true
            }
        }
        return false
    }

    // 关闭堆栈中所有WebViewActivity和LiveDetailActivity
    fun finishWebViewActivity() {
        for (a in activityStack) {
            if (a.componentName.className == "com.garlenia.chncpa.ui.common.activity.WebViewActivity"
                || a.componentName.className == "com.garlenia.chncpa.ui.main.activity.LiveDetailActivity") {
                // Finished activities stay in the stack until removeActivity is called for them.
                a.finish()
            }
        }
    }

    // 判断堆栈中是否存在AtmosActivity
    fun isWanosActivity(): Boolean {
        var changeLang = false
        for (a in activityStack) {
            if (a.componentName.className == "com.garlenia.chncpa.ui.main.activity.AtmosActivity") {
                changeLang = true
            }
        }
        return changeLang
    }

    // 获取主界面Activity,不存在时返回null
    fun maniExis(): Activity? {
        var activitys: Activity? = null
        // When several entries match, the last match, which is the most recently added one, is
        // returned.
        for (a in activityStack) {
            if (a.componentName.className == "com.garlenia.chncpa.MainActivity") {
                activitys = a
            }
        }
        return activitys
    }


    // 移除指定的Activity
    fun removeActivity(activity: Activity) {
        if (activityStack.contains(activity)) {
            activity.finish()
            activityStack.remove(activity)
        }
    }

    // 获取当前Activity
    fun getTopActivity(): Activity? {
        return try {
            // lastElement throws on an empty stack, and the catch turns that into null.
            activityStack.lastElement()
        } catch (e: Exception) {
            null
        }
    }

    // 清除Activity堆栈
    fun clearActivity() {
        for (activity in activityStack) {
            activity.finish()
        }
        // Clearing after the loop avoids modifying the stack while it is being iterated.
        activityStack.clear()
    }

    // 退出app
    fun exitApp(context: Context) {
        clearActivity()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // This call requires the KILL_BACKGROUND_PROCESSES permission, and System.exit then ends
        // the process.
        activityManager.killBackgroundProcesses(context.packageName)
        System.exit(0)
    }
}
