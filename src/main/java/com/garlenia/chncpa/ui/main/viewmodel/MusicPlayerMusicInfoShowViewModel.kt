/*
 * Holds the name, composer, artwork URL and playing state for the music info screen, read from the
 * shared player manager. The init block starts with an empty image URL. setData and updateAnim
 * refresh the playing flag from the manager.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.rxbus.event.SingleLiveEvent

/**
 * Music 播放详情页面的 ViewModel
 */
class MusicPlayerMusicInfoShowViewModel(application: Application) :
    KmBaseViewModel(application) {

    var imgurlStr: MutableLiveData<String> = MutableLiveData()
    var nameStr: MutableLiveData<String> = MutableLiveData()
    var editorStr: MutableLiveData<String> = MutableLiveData()
    var isPlaying: MutableLiveData<Boolean> = MutableLiveData()
    var showDialog: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var imgurlChange: SingleLiveEvent<String> = SingleLiveEvent()
    private val mpm = NcpaMusicPlayerManager.getInstance()


    init {
        val musicName = mpm.musicInfo?.musicName ?: ""
        val musicEditor = mpm.musicInfo?.composerName ?: ""
        setData("", musicName, musicEditor)
    }

    fun setData(imgurl: String, name: String, editor: String) {
        imgurlStr.setValue(imgurl)
        editorStr.setValue(editor)
        nameStr.setValue(name)
        isPlaying.setValue(mpm.isPlaying())
        // The one-shot image event fires only when the URL differs from the last one sent, so
        // setting the same artwork again does not trigger a reload.
        if (imgurlChange.getValue() != imgurl) {
            imgurlChange.setValue(imgurl)
        }
    }

    //设置动画
    fun updateAnim() {
        // Re-reads only the playing state, leaving the text and image fields untouched.
        isPlaying.setValue(mpm.isPlaying())
    }


}
