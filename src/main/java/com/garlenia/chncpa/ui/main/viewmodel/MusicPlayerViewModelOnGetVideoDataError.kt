/*
 * Closes the loading dialog and shows a toast saying fetching failed.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.ext.showToast

internal fun MusicPlayerViewModel.onGetVideoDataError(){
    dismissDialog()
    showToast("获取信息失败")
}
