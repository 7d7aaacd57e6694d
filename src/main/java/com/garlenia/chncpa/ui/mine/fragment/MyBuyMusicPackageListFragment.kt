/*
 * Shows a lazily loaded list of purchased music packages; when data initialization runs it raises
 * a loading dialog and asks the view model to load data, passing null as the argument.
 */
package com.garlenia.chncpa.ui.mine.fragment

import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.FmMybuyMusicpackageListBinding
import com.garlenia.chncpa.ui.mine.viewmodel.MyBuyMusicPackageListViewModel
import com.km.kmbaselib.base.fragment.KmBaseLazyFragment

class MyBuyMusicPackageListFragment : KmBaseLazyFragment<FmMybuyMusicpackageListBinding, MyBuyMusicPackageListViewModel>() {
    override fun getLayoutId(): Int = R.layout.fm_mybuy_musicpackage_list

    override fun getViewModelId(): Int = 60

    override fun initViewObservable() {

    }

    override fun initData() {
        showDialog("加载中...")
        viewModel?.getData(null)
    }

    override fun initBundle() {
    }

}
