/*
 * Backs a ViewPager with two parallel lists: page i shows tabList's fragment i under titleList's
 * title i.
 */
package com.daldemex.module.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabAdapter extends FragmentPagerAdapter {
private List<Fragment> tabList;
private List<String> titleList;
	public TabAdapter(FragmentManager fm, List<Fragment> tabList, List<String> titleList) {
		super(fm);
		this.tabList = tabList;
		this.titleList = titleList;
	}

	@Override
	public Fragment getItem(int position) {
		return tabList.get(position);
	}

	@Override
	public int getCount() {
		// The count comes from tabList, so titleList must have at least as many entries or
		// getPageTitle throws.
		return tabList.size();
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return titleList.get(position);
	}

}
