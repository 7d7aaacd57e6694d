/*
 * Holds one music package category's id and name with its second-level subcategories.
 */
package com.km.kmbaselib.business.bean

data class MusicPackageCategoryBean(
    var musicPackageCategoryId: String,
    var musicPackageCategoryName: String,
    var secondCategoryList: ArrayList<MusicPackageCategorySecondBean>
)
