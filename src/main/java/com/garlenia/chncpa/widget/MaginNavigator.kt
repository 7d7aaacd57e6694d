package com.garlenia.chncpa.widget

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 标题栏导航器（资讯、会员专区的分类标题）。
 */
class MaginNavigator(context: Context?) : CommonNavigator(context)
