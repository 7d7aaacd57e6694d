/*
 * Decides once, at construction, from the activity's current configuration; an undefined smallest
 * width is also treated as a phone and so means portrait only.
 */
package com.garlenia.chncpa.utils

import android.app.Activity
import android.content.res.Configuration

/**
 * 屏幕方向策略：手机（最小宽度小于 600dp）只用竖屏，平板可横屏。
 */
class OrientationUtils(activity: Activity) {
    val portraitOnly: Boolean =
        activity.resources.configuration.smallestScreenWidthDp < 600 ||
            activity.resources.configuration.smallestScreenWidthDp == Configuration.SMALLEST_SCREEN_WIDTH_DP_UNDEFINED
}
