package com.garlenia.chncpa.ui.main.fragment

import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.FragmentAudioGroupBinding
import com.garlenia.chncpa.ui.main.viewmodel.AudioGroupViewModel
import com.km.kmbaselib.base.fragment.KmBaseLazyFragment

/**
 * 音频节目页的一个标签：0 合集（audiolist），1 节目（audio）。
 */
class AudioGroupFragment(private val type: Int = 0) : KmBaseLazyFragment<FragmentAudioGroupBinding, AudioGroupViewModel>() {

    override fun getViewModelId(): Int = 10

    override fun getLayoutId(): Int = R.layout.fragment_audio_group

    override fun initBundle() {
    }

    override fun initData() {
        viewModel?.yinyuechong = if (type == 0) "audiolist" else "audio"
        viewModel?.start()
    }

    override fun initViewObservable() {
    }
}
