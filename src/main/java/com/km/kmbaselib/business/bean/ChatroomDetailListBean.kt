package com.km.kmbaselib.business.bean

//聊天室
data class ChatroomDetailListBean(
    var title: String,
    var pid: String,
    var DetailURL: String
)
