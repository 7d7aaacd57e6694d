/*
 * Passes a ColumnBean to the view model when the fragment initialises its data. setData has to be
 * called before initData runs, and if no bean was set, nothing is requested.
 */
package com.garlenia.chncpa.ui.main.fragment

import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.FmChenliAlbuminfoBinding
import com.garlenia.chncpa.ui.main.viewmodel.ChenliAlbuminfoViewModel
import com.km.kmbaselib.base.fragment.KmBaseLazyFragment
import com.km.kmbaselib.business.bean.ColumnBean

class ChenliAlbumInfoFragment:KmBaseLazyFragment<FmChenliAlbuminfoBinding,ChenliAlbuminfoViewModel>() {
    var dataBean: ColumnBean? = null
    override fun getViewModelId(): Int = 17
    override fun initBundle() {

    }

    override fun initData() {
        if (dataBean!=null) {
            viewModel?.getData(dataBean!!)
        }
    }

    fun setData(data: ColumnBean){
        this.dataBean=data
    }

    override fun initViewObservable() {
    }

    override fun getLayoutId(): Int =R.layout.fm_chenli_albuminfo
}
