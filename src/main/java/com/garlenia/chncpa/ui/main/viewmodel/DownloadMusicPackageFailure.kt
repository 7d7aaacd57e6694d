/*
 * Failure callback that ignores the package and the code, and shows any non-null message as a
 * toast.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.MusicPackageBean
import com.km.kmbaselib.ext.showToast

/**
 * 下载音乐包失败
 */
val DownloadMusicPackageFailure = { _: MusicPackageBean?, _: Int?, message: String? ->
    message?.let {
        showToast(it)
    }
}
