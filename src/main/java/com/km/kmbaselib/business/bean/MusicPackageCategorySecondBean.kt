/*
 * Holds an ID and a name as two mutable, non-null strings.
 */
package com.km.kmbaselib.business.bean

/**
 * As a data class, equality and hashCode compare both fields.
 */
data class MusicPackageCategorySecondBean(
        var musicPackageCategoryId: String,// 套系ID
        var musicPackageCategoryName: String// 套系名称
)
