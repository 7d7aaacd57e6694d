package com.km.kmbaseui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.km.kmbaseui.fragment.GuideImageFragment

/**
 * 引导页：每张图一页
 */
class ImagePagerAdapter(fm: FragmentManager, private val imageList: List<Int>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = imageList.size

    override fun getItem(position: Int): Fragment = GuideImageFragment.newInstance(imageList[position])
}
