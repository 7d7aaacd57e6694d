/*
 * Gives the view model the page id, image URL, vmsId and purchase flags set before initialisation,
 * then asks for the related list. It also passes the view model's song count and image changes up
 * to the host activity's view model. Both steps cast the host to DigitalRecordDetailActivity, so
 * that cast throws under any other activity.
 */
package com.garlenia.chncpa.ui.main.fragment

import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.FmDigitalMusicListBinding
import com.garlenia.chncpa.ui.main.activity.DigitalRecordDetailActivity
import com.garlenia.chncpa.ui.main.viewmodel.DigitalMusicListViewModel
import com.km.kmbaselib.base.fragment.KmBaseLazyFragment

class DigitalMusicListFragment :
    KmBaseLazyFragment<FmDigitalMusicListBinding, DigitalMusicListViewModel>() {
    var pageId: String? = null
    var imgUrl: String? = null
    var vmsId: String? = null
    var isBuy: Boolean = false
    var isExpired: Boolean = false
    override fun getViewModelId(): Int {
        return 26
    }

    override fun initBundle() {

    }

    override fun initData() {
        viewModel?.isHasCopyrightProtection?.value =
            (activity as DigitalRecordDetailActivity).viewModel?.isHasCopyrightProtection?.value
                ?: true
        viewModel?.pageid?.value = pageId
        viewModel?.imgUrl?.value = imgUrl
        // A null vmsId is stored as an empty string.
        viewModel?.vmsId = vmsId ?: ""
        viewModel?.isBuy = isBuy
        viewModel?.isExpired = isExpired
        viewModel?.getRelateListData(null)
    }

    override fun initViewObservable() {
        // A count of 8 becomes "共8首曲目" on the activity's musicSize.
        viewModel?.musicSizeNotify?.observe(this, {
            (activity as DigitalRecordDetailActivity).viewModel?.musicSize?.value = "共${it}首曲目"
        })
        viewModel?.changeImgNotify?.observe(this, {
            (activity as DigitalRecordDetailActivity).viewModel?.imgMusicurl?.value = it
        })
    }

    fun setData(pageId: String, imgUrl: String, vmsId: String) {
        this.pageId = pageId
        this.imgUrl = imgUrl
        this.vmsId = vmsId
    }
    fun setIsBuy(isBuy: Boolean){
        this.isBuy = isBuy
    }
    fun setIsExpired(isExpired: Boolean){
        this.isExpired = isExpired
    }

    override fun getLayoutId(): Int = R.layout.fm_digital_music_list
}
