/*
 * Represents one group in the combined search results: a title, a type string and the child item
 * view models in data, which are shown through the group's own item binding. Every child in a
 * group gets the same row layout, chosen by matching the group's type against the SearchType
 * entries. moreClick wraps the action that moreClickAction builds from the parent model and this
 * group.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.garlenia.chncpa.R
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel

import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * image, isShowMore and orientation have defaults, so callers may pass only the parent, data,
 * title and type.
 */
class SearchAllItemViewModel(
    parent: KmBaseViewModel,
    val data: List<SearchAllTypeItemViewModel>,
    val title: String,
    val type: String,
    val image: String = "",
    val isShowMore: Boolean = true,//是否显示更多按钮
    val orientation: Boolean = false//方向
) : KmItemViewModel<KmBaseViewModel>(parent) {
    /**
     * The layout depends only on the group's type, never on the item or its position; a type that
     * matches no listed SearchType gets the empty layout.
     */
    val itemBinding = ItemBinding.of<SearchAllTypeItemViewModel> { itemBinding, i, item ->
        // 41 is the binding variable id of the item view model
        itemBinding.set(
            41,
            when (type) {
                SearchType.RECOMMEND.type -> {
                    R.layout.item_search_recommend
                }
                SearchType.QUANQUKU.type -> {
                    R.layout.item_search_all_song
                }
                SearchType.VIDEO.type -> {
                    R.layout.item_all_search_video
                }
                SearchType.VIDEO_LIST.type -> {
                    R.layout.item_all_search_videolist
                }
                SearchType.AUDIO.type -> {
                    R.layout.item_all_search_single_music
                }
                SearchType.AUDIO_LIST.type -> {
                    R.layout.item_all_search_audio_music
                }
                SearchType.YIN_YUE_AUDIO_LIST.type -> {
                    R.layout.item_all_search_voice_performance_list
                }
                SearchType.YIN_YUE_AUDIO.type -> {
                    R.layout.item_all_search_voice_performance
                }
                SearchType.ARTICLE.type -> {
                    R.layout.item_all_search_news
                }
                SearchType.FEE_AUDIO_LIST.type -> {
                    R.layout.item_all_search_vip_music_package
                }
                SearchType.FEE_AUDIO.type -> {
                    R.layout.item_all_search_vip_single_music
                }
                SearchType.FEE_CLOLUMN.type -> {
                    R.layout.item_all_search_vip_music_service
                }
                else -> {
                    R.layout.item_all_search_empty
                }
            }
        )
    }
    /**
     * The action is built once, when the group is constructed, and receives this group together
     * with its parent.
     */
    val moreClick = BindingCommand<Boolean>(moreClickAction(parent, this))

}
