/*
 * Loads one album's information. The constructor stores pageid in arguments, initBundle reads it
 * back, and initData sets it on the view model before calling getData.
 */
package com.garlenia.chncpa.ui.main.fragment

import androidx.core.os.bundleOf
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.FmAlbumInfoBinding
import com.garlenia.chncpa.ui.main.viewmodel.AlbumInfoViewModel
import com.km.kmbaselib.base.fragment.KmBaseLazyFragment

/**
 * 数字唱片详情的“专辑信息”页：按 pageid 加载专辑介绍。
 */
class AlbumInfoFragment(private var pageid: String = "") : KmBaseLazyFragment<FmAlbumInfoBinding, AlbumInfoViewModel>() {
    init {
        // Keeping pageid in arguments lets it survive when the fragment is recreated through the
        // default constructor, which starts pageid at "".
        arguments = bundleOf("pageid" to pageid)
    }

    override fun getViewModelId(): Int = 2

    override fun getLayoutId(): Int = R.layout.fm_album_info

    override fun initBundle() {
        // Falls back to the field only when there are no arguments or no "pageid" string.
        pageid = arguments?.getString("pageid") ?: pageid
    }

    override fun initData() {
        viewModel?.pageid?.value = pageid
        viewModel?.getData()
    }

    override fun initViewObservable() {
    }
}
