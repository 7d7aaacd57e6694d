/*
 * Groups search results into four mutable lists: music, music packages, music services and
 * columns.
 */
package com.km.kmbaselib.business.bean

import com.km.kmbaselib.player.MusicBean

data class SearchBean(
  var musicList: ArrayList<MusicBean>,
  var musicPackageList: ArrayList<MusicPackageBean>,
  var musicServiceList: ArrayList<MusicServiceBean>,
  var columnList: ArrayList<ColumnBean>
)
