/*
 * Gift-failure callback: status "000004" shows a fixed toast, and any other status shows a failure
 * toast ending with that status.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.UserGiftMusicBean
import com.km.kmbaselib.ext.showToast

object MusicPackageViewModelSendSthToSbGiftToast : (UserGiftMusicBean?, String?, String?) -> Unit{
    override fun invoke(p1: UserGiftMusicBean?, p2: String?, p3: String?) {
        // equals on a nullable String is null-safe, so a null p2 shows the failure text followed
        // by "null".
        if(p2.equals("000004"))
            showToast("该商品已存在我的音乐-转赠中")
        else showToast("赠送失败${p2}")
    }
}
