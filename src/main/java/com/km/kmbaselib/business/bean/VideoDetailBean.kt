/*
 * Wraps a reassignable, mutable list of LowChapters entries as a data class.
 */
package com.km.kmbaselib.business.bean

import java.util.ArrayList

data class VideoDetailBean(
    var chapters:ArrayList<LowChapters>
)
