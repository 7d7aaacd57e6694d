/*
 * Callback that receives a single chat room detail object once loaded.
 */
package com.garlenia.chncpa.utils

import com.km.kmbaselib.business.bean.ChatroomDetailBean

/**
 * 主页聊天室数据回调访问
 */
interface ChatRoomDetailDataBack {
    fun callback(data:ChatroomDetailBean)
}
