package com.km.kmbaselib.business.bean

/**
 * @Des：首页主题色
 */
data class Home(
     val homePlusSing: String,
     val homeTitleBgColor: String,
     val homeTitleBgImg: String,
     val searchBgColor: String,
     val searchImg: String,
     val searchTxtColor: String
)
