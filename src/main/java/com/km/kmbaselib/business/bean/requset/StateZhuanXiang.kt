/*
 * Enumerates five lowercase constants: video, audio, their list forms, and column.
 */
package com.km.kmbaselib.business.bean.requset

public enum class StateZhuanXiang {
    video,audio,videolist,audiolist,column
}
