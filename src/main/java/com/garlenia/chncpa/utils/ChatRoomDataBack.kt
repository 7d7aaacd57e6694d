/*
 * Callback that receives a page of chat room items and a page number.
 */
package com.garlenia.chncpa.utils

import com.km.kmbaselib.business.bean.ChatRoomBean

/**
 * 主页聊天室数据回调访问
 */
interface ChatRoomDataBack {
    fun callback(datalist:ArrayList<ChatRoomBean>?,numpage:Int)
}
