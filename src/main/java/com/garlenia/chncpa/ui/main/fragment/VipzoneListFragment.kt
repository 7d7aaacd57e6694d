/*
 * One search tab. The constructor stores type in arguments and initBundle restores it; initData
 * sets it on the view model and runs reDoSearch.
 */
package com.garlenia.chncpa.ui.main.fragment

import androidx.core.os.bundleOf
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.FmVipzoneListBinding
import com.garlenia.chncpa.ui.main.viewmodel.VipZoneListViewModel
import com.km.kmbaselib.base.fragment.KmBaseLazyFragment

/**
 * 会员专区搜索的一个标签：type 2 单曲、1 专辑包、4 五线谱音频、10 装箱活动。
 */
class VipzoneListFragment(private var type: String = "2") : KmBaseLazyFragment<FmVipzoneListBinding, VipZoneListViewModel>() {
    init {
        // Arguments carry type across recreation through the default constructor, which would
        // otherwise reset it to "2".
        arguments = bundleOf("type" to type)
    }

    override fun getViewModelId(): Int = 91

    override fun getLayoutId(): Int = R.layout.fm_vipzone_list

    override fun initBundle() {
        // Falls back to the field when there are no arguments or no "type" string.
        type = arguments?.getString("type") ?: type
    }

    override fun initData() {
        viewModel?.type?.value = type
        viewModel?.reDoSearch()
    }

    override fun initViewObservable() {
    }
}
