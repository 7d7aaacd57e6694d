/*
 * Shows the list of purchased audio. initData shows a loading dialog and requests the data. The
 * fragment opens the music player screen whenever the view model's goToMusicPlayer LiveData emits.
 */
package com.garlenia.chncpa.ui.mine.fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.FmMybuyAudioListBinding
import com.garlenia.chncpa.ui.mine.viewmodel.MyBuyAudioListViewModel
import com.km.kmbaselib.base.fragment.KmBaseLazyFragment

/**
 *@description: 我买到的列表fragment
 */
class MyBuyAudioListFragment : KmBaseLazyFragment<FmMybuyAudioListBinding, MyBuyAudioListViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.fm_mybuy_audio_list
    }

    override fun getViewModelId(): Int{
        return 58
    }

    override fun initBundle() {
    }

    override fun initViewObservable() {
        // Each emission navigates once. The player slides in from the bottom, and an exit
        // animation of 0 keeps this page still.
        viewModel?.goToMusicPlayer?.observe(this) {
            ARouter.getInstance().build("/base/MusicPlayerActivity")
                .withTransition(R.anim.picker_bottom_in, 0)
                .navigation(activity)
        }
    }

    override fun initData() {
        showDialog("加载中...")
        viewModel?.getData(null)
    }
}
