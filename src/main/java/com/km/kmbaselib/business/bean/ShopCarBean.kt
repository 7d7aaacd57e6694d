package com.km.kmbaselib.business.bean

import com.km.kmbaselib.player.MusicBean

/***购物车的信息**/
data class ShopCarBean(
    var musicList: ArrayList<MusicBean>,
    var musicPackageList: ArrayList<MusicPackageBean>,
    var musicServiceList: ArrayList<MusicServiceBean>
)
