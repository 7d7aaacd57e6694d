/*
 * One audio tab. The constructor stores type in arguments and initBundle restores it. In initData,
 * type 0 makes the view model use "audiolist" and any other value "audio", before start() runs.
 */
package com.garlenia.chncpa.ui.main.fragment

import androidx.core.os.bundleOf
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.FragmentAudioGroupBinding
import com.garlenia.chncpa.ui.main.viewmodel.AudioGroupViewModel
import com.km.kmbaselib.base.fragment.KmBaseLazyFragment

/**
 * 音频节目页的一个标签：0 合集（audiolist），1 节目（audio）。
 */
class AudioGroupFragment(private var type: Int = 0) : KmBaseLazyFragment<FragmentAudioGroupBinding, AudioGroupViewModel>() {
    init {
        // Arguments carry type across recreation through the default constructor, which would
        // otherwise reset it to 0.
        arguments = bundleOf("type" to type)
    }

    override fun getViewModelId(): Int = 10

    override fun getLayoutId(): Int = R.layout.fragment_audio_group

    override fun initBundle() {
        // getInt returns 0 for a missing key, so the fallback applies only when arguments itself
        // is null.
        type = arguments?.getInt("type") ?: type
    }

    override fun initData() {
        viewModel?.yinyuechong = if (type == 0) "audiolist" else "audio"
        viewModel?.start()
    }

    override fun initViewObservable() {
    }
}
