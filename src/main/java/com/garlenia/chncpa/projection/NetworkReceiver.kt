/*
 * Forwards every broadcast it receives, whatever the intent, to the listener given to
 * setUIListener. With no listener set, broadcasts are ignored.
 */
package com.garlenia.chncpa.projection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * 网络（WiFi/热点/连接）变化时通知投屏页刷新网络名称与设备搜索。
 */
class NetworkReceiver : BroadcastReceiver() {
    private var mUIListener: IUIUpdateListener? = null

    fun setUIListener(listener: IUIUpdateListener?) {
        mUIListener = listener
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        mUIListener?.onNetChanged()
    }
}
