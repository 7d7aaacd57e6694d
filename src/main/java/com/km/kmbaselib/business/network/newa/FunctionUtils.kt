package com.km.kmbaselib.business.network.newa

import android.os.Build
import com.km.kmbaselib.http.NetworkUtil
import com.km.kmbaselib.utils.Utils

/** 网络与设备信息 */
object FunctionUtils {
    /** 网络是否可用 */
    @JvmStatic
    fun checkNetworkInfo(): Boolean = NetworkUtil.isNetworkAvailable(Utils.getContext())

    /** 设备型号 */
    @JvmStatic
    fun getDeviceName(): String = Build.MANUFACTURER + " " + Build.MODEL
}
