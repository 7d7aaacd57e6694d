/*
 * Shows the description text and image for the music player screen by relaying values from the
 * hosting MusicPlayerActivity's view model into this fragment's own view model. Observers are
 * registered only when the host is a MusicPlayerActivity; with any other host, nothing is
 * observed.
 */
package com.garlenia.chncpa.ui.main.fragment

import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.FmMusicPlayerDescBinding
import com.garlenia.chncpa.ui.main.activity.MusicPlayerActivity
import com.garlenia.chncpa.ui.main.viewmodel.MusicPlayerDescViewModel
import com.km.kmbaselib.base.fragment.KmBaseLazyFragment

class MusicPlayerDescFragment : KmBaseLazyFragment<FmMusicPlayerDescBinding, MusicPlayerDescViewModel>() {
    override fun initBundle() {}

    override fun initData() {

    }

    override fun initViewObservable() {
        when (activity) {
            is MusicPlayerActivity -> {
                (activity as MusicPlayerActivity).viewModel?.run {
                    // With this fragment as lifecycle owner, updates stop once it is destroyed.
                    musicDesc.observe(this@MusicPlayerDescFragment, {
                        viewModel?.descStr?.postValue(it)
                    })
                    imgurl.observe(this@MusicPlayerDescFragment,{
                        viewModel?.imgurlStr?.postValue(it)
                    })
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fm_music_player_desc

    override fun getViewModelId(): Int = 53
}
