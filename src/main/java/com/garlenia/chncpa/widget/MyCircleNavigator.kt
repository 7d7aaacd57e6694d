package com.garlenia.chncpa.widget

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator

/**
 * 播放页的圆点页码指示器。
 */
class MyCircleNavigator(context: Context?) : CircleNavigator(context)
