/*
 * Wraps a single Skin under one top-level skin field.
 */
package com.km.kmbaselib.business.bean

data class SkinBean(
    val skin: Skin
)
