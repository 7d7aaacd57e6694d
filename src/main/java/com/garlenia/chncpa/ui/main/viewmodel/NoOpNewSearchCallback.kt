/*
 * Supplies a shared three-argument search callback that ignores its list, code and message and
 * does nothing.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.MusicServiceBeanNew
import com.km.kmbaselib.business.bean.NewDataListBean

/**
 * 无关键词搜索时不做处理的回调
 */
object NoOpNewSearchCallback : (NewDataListBean<MusicServiceBeanNew>?, Int?, String?) -> Unit {
    override fun invoke(p1: NewDataListBean<MusicServiceBeanNew>?, p2: Int?, p3: String?) {
    }
}
