/*
 * Supplies Int values for the loading, network error, empty data and normal message states.
 */
package com.km.kmbaselib.widget.statelayout

/**
 * 状态布局配置
 */
interface StateLayoutFactory {
    fun getLoading(): Int
    fun getNeterr(): Int
    fun getDataEmpty(): Int
    fun getNormalMsg(): Int
}
