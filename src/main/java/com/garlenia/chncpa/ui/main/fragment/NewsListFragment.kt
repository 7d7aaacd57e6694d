package com.garlenia.chncpa.ui.main.fragment

import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.FmNewsListBinding
import com.garlenia.chncpa.ui.main.viewmodel.NewsListViewModel
import com.km.kmbaselib.base.fragment.KmBaseLazyFragment
import com.km.kmbaselib.utils.ConstantUtils

/**
 * The no-arg constructor is used when the system recreates the fragment; type is then null.
 */
class NewsListFragment : KmBaseLazyFragment<FmNewsListBinding, NewsListViewModel> {

    var type: String? = null

    constructor() : super()

    constructor(type: String) : this() {
        this.type = type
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
    }

    override fun initData() {
        // Any other type, including null, leaves pageId unchanged before the load below.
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
