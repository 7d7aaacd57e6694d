/*
 * Turns a download callback flag into a toast: true means a download started, false means the
 * track is already downloaded.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.ext.showToast

object DownMusicHandle : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            showToast("开始下载，请稍后在下载列表中查看")

        } else {
            showToast("已下载成功")
        }
    }

}
