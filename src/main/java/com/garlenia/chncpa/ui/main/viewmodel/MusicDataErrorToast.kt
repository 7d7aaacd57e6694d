/*
 * Failure callback for loading music data that shows the same fixed toast whatever result, code
 * and message it gets.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.player.MusicBean

object MusicDataErrorToast : (MusicBean?, Int?, String?) -> Unit {
    override fun invoke(p1: MusicBean?, p2: Int?, p3: String?) {
        "获取音乐信息失败".showToast()
    }
}
