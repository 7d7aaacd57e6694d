package com.km.kmbaselib.business.bean

//聊天室

data class ChatroomListBean(
    var list: ArrayList<ChatRoomBean>,
)
