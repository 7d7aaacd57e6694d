/*
 * Pairs a string levelId with an Int nextUpGradeValue, both read-only.
 */
package com.km.kmbaselib.business.bean.requset

data class LevelInfo(
    val levelId: String,
    val nextUpGradeValue: Int
)
