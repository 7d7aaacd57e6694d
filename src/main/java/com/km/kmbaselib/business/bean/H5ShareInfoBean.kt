package com.km.kmbaselib.business.bean

/**
 * 描述: H5 分享参数bean
 */

data class H5ShareInfoBean (val  desc:String ,val  image:String,val  title:String)
