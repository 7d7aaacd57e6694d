package com.garlenia.chncpa.projection

import android.os.Message

/**
 * 投屏状态码
 */
object ScreenStatus {

    /**设备搜索成功*/
    var STATE_SEARCH_SUCCESS = 1

    /**设备搜索失败*/
    var STATE_SEARCH_ERROR = 2

    /**连接成功*/
    var STATE_CONNECT_SUCCESS = 3

    /**断开连接*/
    var STATE_DISCONNECT = 4

    /**连接失败*/
    var STATE_CONNECT_FAILURE = 21
    /**播放url加载中;Lebo,start回调
     * 暂无缓冲回调:注意需要显示Loading 且播放成功失败都不需要隐藏
     * */
    var STATE_LOADING = 5

    /**start回调*/
    var STATE_START = 6

    /**pause回调*/
    var STATE_PAUSE = 7
    /**
     * 播放完成
     *
     * */
    var STATE_COMPLETION = 8

    /**退出Lebo播放UI*/
    var STATE_STOP = 9

    /**Seek回调*/
    var STATE_SEEK = 10

    /**播放失败回调*/
    var STATE_PLAY_ERROR = 11

    /**当前音量*/
    var STATE_VOLUME = 12

    /**播放时间,主动查询结果*/
    var STATE_POSITION_UPDATE = 13

    /** 当前片源投屏来源
     * */
    var TYPE_LEBO = 14


    /** SDK 绑定Lebo服务成功
     * */
    var STATE_SDK_BIND_SUCCESS = 15

    /** 开始Browse 标识可以显示搜索UI
     * */
    var STATE_BROWSE_START = 16

    // 搜索结束，可以隐藏搜索UI
    var STATE_BROWSE_STOP = 17

    /**搜索超时，标识搜索异常
     * */
    var STATE_BROWSE_TIMEOUT = 18

    /**Browse回调鉴权失败 搜索失败，请退出重试*/
    var STATE_BROWSE_ERROR_AUTH = 19

    /**Lebo sdk bind失败*/
    var STATE_SDK_BIND_FAILURE = 20

    /**
     * Puts the status code in arg1 and the payload in obj; what stays unset, so handlers must
     * switch on arg1. obj is non-null, so a payload is required even when a state carries none.
     */
    fun buildStateMessage(state:Int,obj: Any): Message{
        val message = Message()
        message.arg1 = state
        message.obj = obj
        return message
    }
}
