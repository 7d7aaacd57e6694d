/*
 * Holds one top-level music category with its count, selection flag and second-level
 * subcategories.
 */
package com.km.kmbaselib.business.bean

data class MusicCategoryBean(
    var musicCategoryId: String,
    var musicCategoryName: String,
    var musicCategoryNum: Int,
    var isSelected: Boolean,
    var secondCategoryList: ArrayList<MusicCategorySecondBean>
)
