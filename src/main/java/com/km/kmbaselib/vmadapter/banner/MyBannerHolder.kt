package com.km.kmbaselib.vmadapter.banner

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 轮播图的 ViewHolder
 */
class MyBannerHolder(val view: View) : RecyclerView.ViewHolder(view)
