/*
 * Shows the list of purchased music columns for one column type. The type travels through the
 * fragment arguments, so it survives recreation. initBundle reads it back, and initData converts
 * it to an Int and sets it on the view model before the first load.
 */
package com.garlenia.chncpa.ui.mine.fragment

import androidx.core.os.bundleOf
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.FmMybuyMusiccolumnListBinding
import com.garlenia.chncpa.ui.mine.viewmodel.MyBuyMusicColumnListViewModel
import com.km.kmbaselib.base.fragment.KmBaseLazyFragment

/**
 *@description: 我买到的专辑列表fragment
 */
class MyBuyMusicColumnListFragment : KmBaseLazyFragment<FmMybuyMusiccolumnListBinding, MyBuyMusicColumnListViewModel> {
    /**
     * This holds the string read from the arguments. It stays null when the fragment was created
     * without a type.
     */
    var columnType: String? = null

    /**
     * A no-argument constructor lets the system recreate the fragment. columnType is then read back
     * from the arguments in initBundle.
     */
    constructor() {

    }

    /**
     * The type is stored in the arguments rather than only in a field, so a system-recreated
     * instance can restore it in initBundle.
     */
    constructor(columnType: String) : this() {
        arguments = bundleOf("columnType" to columnType)
    }

    override fun getLayoutId(): Int {
        return R.layout.fm_mybuy_musiccolumn_list
    }

    override fun getViewModelId(): Int {
        return 59
    }

    override fun initBundle() {
        columnType = arguments?.getString("columnType")
    }

    override fun initViewObservable() {
    }

    override fun initData() {
        // The type must be a numeric string. For example, "2" becomes 2, and a missing type leaves
        // the view model's value null.
        viewModel?.columnType?.value = columnType?.toInt()
        showDialog("加载中...")
        viewModel?.getData(null)
    }
}
