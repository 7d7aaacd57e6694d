/*
 * Shows one news category: initBundle reads the tab type, and initData turns it into a template id
 * on the view model, then shows a loading dialog and requests data. Types "1", "2" and "3" pick
 * TEMPLATE_ID_NEWS_ALL, TEMPLATE_ID_NEWS_CHINA and TEMPLATE_ID_NEWS_OTHER.
 */
package com.garlenia.chncpa.ui.main.fragment

import androidx.core.os.bundleOf
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.FmNewsListBinding
import com.garlenia.chncpa.ui.main.viewmodel.NewsListViewModel
import com.km.kmbaselib.base.fragment.KmBaseLazyFragment
import com.km.kmbaselib.utils.ConstantUtils

/**
 * type travels in the arguments, so the fragment the system recreates through the no-arg
 * constructor reads it back in initBundle.
 */
class NewsListFragment : KmBaseLazyFragment<FmNewsListBinding, NewsListViewModel> {

    var type: String? = null

    constructor() : super()

    constructor(type: String) : this() {
        arguments = bundleOf("type" to type)
    }

    override fun getLayoutId(): Int {
        return R.layout.fm_news_list
    }

    override fun initViewObservable() {

    }

    override fun getViewModelId(): Int {
        return 69
    }

    override fun initBundle() {
        type = arguments?.getString("type")
    }

    override fun initData() {
        // Any other type leaves pageId as it was, yet the data request below still runs.
        when (type) {
            "1" -> {
                //全部
                viewModel?.pageId?.value = ConstantUtils.TEMPLATE_ID_NEWS_ALL
            }
            "2" -> {
                viewModel?.pageId?.value = ConstantUtils.TEMPLATE_ID_NEWS_CHINA
            }
            "3" -> {
                viewModel?.pageId?.value = ConstantUtils.TEMPLATE_ID_NEWS_OTHER
            }
        }
        showDialog("加载中...")
        viewModel?.getData(null)
    }
}
