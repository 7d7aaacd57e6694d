/*
 * Serves a fixed list of fragments to a ViewPager, one page per list entry, with titles taken from
 * a parallel list by position.
 */
package com.garlenia.chncpa.projection.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * ViewPager 适配器：页面与标题一一对应；只有当前页走 onResume（懒加载由 KmBaseLazyFragment 处理）。
 */
class FragmentLazyPagerAdapter(
    fm: FragmentManager,
    private val fragments: List<Fragment>,
    private val titles: List<String>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /**
     * The page count comes from fragments alone. getOrNull gives a null title when titles is
     * shorter, instead of throwing.
     */
    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
}
