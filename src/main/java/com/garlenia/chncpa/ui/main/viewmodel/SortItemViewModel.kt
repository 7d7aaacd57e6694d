/*
 * A click only sets parent.sortChange to this chip's text. Tapping the same chip again still posts
 * the value to observers, because LiveData dispatches repeated values.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmItemViewModel

/**
 * 全曲库的首字母筛选标签（index 0 为“全部”）；点击把标签交给 sortChange
 */
class SortItemViewModel(parent: AllMusicViewModel, val data: String, val index: Int) :
    KmItemViewModel<AllMusicViewModel>(parent) {

    var itemClick = BindingCommand<Boolean>(BindingAction { parent.sortChange.value = data })
}
