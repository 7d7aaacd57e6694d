/*
 * Pairs a mutable list of ChatroomDetailListBean items with one ChatroomDetailVideoBean.
 */
package com.km.kmbaselib.business.bean

data class ChatroomDetailBean(var list: ArrayList<ChatroomDetailListBean>,
                              var video: ChatroomDetailVideoBean)
