/*
 * Read-only helpers for device and app facts: the properties read Build fields on each access, and
 * the functions query PackageManager for the app's own package, catching failures and returning a
 * fallback (null, or 1 for the version code).
 */
package com.km.kmbaselib.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils

object AppUtils {
    /**
     * 获取当前手机系统版本号
     */
    val sdkVersion: Int
        get() = Build.VERSION.SDK_INT

    /**
     * 获取设备 ID，当前固定返回空字符串
     */
    val deviceId: String?
        get() = ""

    /**
     * 获取安卓版本
     */
    val buildVersion: String
        get() = Build.VERSION.RELEASE

    /**
     * 获取手机型号
     */
    val phoneModel: String
        get() = Build.MODEL

    /**
     * 获取手机品牌
     */
    val deviceBrand: String
        get() = Build.BRAND

    /************************************************ 应用相关  */

    /**
     * 获取应用程序名称
     */
    fun getAppName(context: Context): String? {
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(
                    context.packageName, 0)
            // The label resource id is read from the application info; if that info is missing or
            // the id can't be resolved, the exception is caught and null is returned.
            val labelRes = packageInfo.applicationInfo!!.labelRes
            return context.resources.getString(labelRes)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 获得手机AndroidID
     */
    fun getAndroidID(context: Context): String {
        // Until the stored privacy-agreement flag is true, no ID is read and an empty string is
        // returned.
        if (!SPUtils.getBoolean(ConstantUtils.SP_IS_AGREE_PRIVACY, false)) {
            return ""
        }
        return Settings.System.getString(context.contentResolver,
                Settings.Secure.ANDROID_ID)
    }

    /**
     * 获取versionName
     */
    fun getVersionName(context: Context): String? {
        try {
            return context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 屏蔽电话号码中的部分字符(将移动电话号码中的五位变成*)
     */
    fun hidePhoneNumber(phone: String?): String {
        // Only an 11-character number is masked: "13812345678" becomes "138*****678", since
        // indices 3 through 7 are replaced; empty, null or any other length gives an empty string.
        return when (TextUtils.isEmpty(phone)) {
            true->{
                ""
            }
            else->{
                when (phone?.length) {
                    11->{
                       phone?.replaceRange(3,8, "*****") ?: ""

                    }else->{
                        ""
                    }
                }
            }
        }
    }

    fun getVersionCode(context: Context): Int {
        try {
            return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 1 is returned as the fallback when the package lookup throws.
        return 1
    }
}
