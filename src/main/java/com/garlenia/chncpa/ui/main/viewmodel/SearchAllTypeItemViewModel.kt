package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.SearchResultBean

/**
 * 全部搜索里一个分类下的一条结果，显示和点击与 SearchVideoItemViewModel 相同
 */
class SearchAllTypeItemViewModel(
    parent: KmBaseViewModel,
    data: SearchResultBean,
    textType: String = ""
) : SearchVideoItemViewModel(parent, data, textType)
