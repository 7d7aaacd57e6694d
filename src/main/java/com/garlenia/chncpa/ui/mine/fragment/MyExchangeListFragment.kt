/*
 * Shows a lazily loaded exchange list whose category comes from a fragment argument. newInstance
 * puts the type into the arguments bundle, initBundle reads it back, and initData copies it into
 * the view model before requesting data, so it relies on initBundle having run first.
 */
package com.garlenia.chncpa.ui.mine.fragment

import androidx.core.os.bundleOf
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.FragmentMyExchangeListBinding
import com.garlenia.chncpa.ui.mine.viewmodel.MyExchangeListViewModel
import com.km.kmbaselib.base.fragment.KmBaseLazyFragment

class MyExchangeListFragment(
    private val layoutId: Int = R.layout.fragment_my_exchange_list,
    private val viewModelId: Int = 62
) : KmBaseLazyFragment<FragmentMyExchangeListBinding, MyExchangeListViewModel>() {
    override fun getLayoutId(): Int = layoutId
    private var type = -1
    override fun getViewModelId(): Int = viewModelId

    override fun initViewObservable() {}

    override fun initBundle() {
        arguments?.run {
            // A bundle without the key gives 0; the field keeps -1 only when the fragment has no
            // arguments at all.
            type = getInt("type", 0)
        }
    }

    override fun initData() {
        viewModel?.type = type
        viewModel?.getData(null)
    }

    companion object {
        fun newInstance(type: Int): MyExchangeListFragment {
            return MyExchangeListFragment().apply {
                arguments = bundleOf("type" to type)
            }
        }
    }
}
