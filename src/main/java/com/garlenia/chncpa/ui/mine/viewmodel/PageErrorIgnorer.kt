package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.business.bean.PageBean

/** 分页结果的空回调 */
private val PageErrorIgnorer: (PageBean?, Int?, String?) -> Unit = { _, _, _ -> }
