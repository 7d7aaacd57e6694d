/*
 * Wraps a read-only list of banner entries under one data field.
 */
package com.km.kmbaselib.business.bean

data class AtmosBannerBean(
    val `data`: List<AtmosBannerData>
)
