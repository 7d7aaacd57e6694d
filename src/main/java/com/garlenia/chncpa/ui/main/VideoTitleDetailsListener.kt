/*
 * Callback a host implements so the bottom introduction fragment can ask to be closed.
 */
package com.garlenia.chncpa.ui.main

/**
 * 视频简介弹层的宿主：关闭底部的简介 Fragment。
 */
interface VideoTitleDetailsListener {
    fun dismissBottomFragment()
}
