/*
 * Holds the id and display name of one second-level music category.
 */
package com.km.kmbaselib.business.bean

data class MusicCategorySecondBean
    (var musicCategoryId: String,
     var musicCategoryName: String)
