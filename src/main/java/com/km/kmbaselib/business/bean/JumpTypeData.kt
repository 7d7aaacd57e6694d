package com.km.kmbaselib.business.bean

import java.io.Serializable

/**
 * @Des：用于app内部的各种跳转
 */

data class JumpTypeData(var jumptype: String?, var pageid: String?, var customid: String? , var themepostion : String?, var typepostion : String?, var timepostion : String? , var musicPackageCategoryId : String?) : Serializable
/*
jumptype : 跳转类型
pageid : 跳转视频id
customid ： 跳转视频对应的具体集数id
themepostion : 跳转视频的主题位置
typepostion : 跳转视频的类型位置
timepostion ：跳转视频的时间位置
musicPackageCategoryId:音律包类别id
 */
