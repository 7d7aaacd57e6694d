/*
 * Fills the music description screen's LiveData fields from the track currently held by the shared
 * player manager. The init block reads the track's image, name, composer and description once and
 * passes them to setData. setData publishes those values and decides whether the description is
 * shown. If the track changes later, nothing updates these fields unless setData is called again.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.utils.TextUtils
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager

/**
 * 音乐描述页面的 ViewModel
 */
class MusicPlayerDescViewModel(application: Application) : KmBaseViewModel(application) {

    var descStr: MutableLiveData<String> = MutableLiveData()
    var imgurlStr: MutableLiveData<String> = MutableLiveData()
    var nameStr: MutableLiveData<String> = MutableLiveData()
    var editorStr: MutableLiveData<String> = MutableLiveData()
    var isShowDesc: MutableLiveData<Boolean> = MutableLiveData()
    private val mpm = NcpaMusicPlayerManager.getInstance()

    init {
        // Missing track fields become empty strings, so observers never receive null text.
        val imgUrl = mpm.musicInfo?.imageUrl ?: ""
        val musicName = mpm.musicInfo?.musicName ?: ""
        val musicEditor = mpm.musicInfo?.composerName ?: ""
        val musicDesc = mpm?.musicInfo?.musicDesc ?: ""
        setData(imgUrl, musicName, musicEditor, musicDesc)
    }

    /**
     * Only the text fields come from the arguments; visibility is always recomputed from the
     * manager's current track.
     */
    fun setData(imgurl: String, name: String, editor: String, desc: String) {
        imgurlStr.setValue(imgurl)
        descStr.setValue(desc)
        nameStr.setValue(name)
        editorStr.setValue(editor)
        // The description is always shown for sourceType 5 or 12. Otherwise it is shown only when
        // isBuy is empty or "1", so sourceType 3 with isBuy "0" yields false.
        isShowDesc.setValue(
            if (mpm.musicInfo?.sourceType == 5 || mpm.musicInfo?.sourceType == 12) {
                true
            } else {
                TextUtils.isEmpty(mpm.musicInfo?.isBuy) || "1" == mpm.musicInfo?.isBuy
            }
        )
    }


}
