/*
 * Holds the display state for an editor detail screen: initData copies an EditorBean's picture,
 * name and profile, plus a music package name and URL, into LiveData fields that bound views
 * observe. Both click commands close the screen.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.EditorBean
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection

class EditorDetailViewModel(application: Application) :
        KmBaseViewModel(application) {

    var imgurl: MutableLiveData<String> = MutableLiveData()
    var musicPackageUrl: MutableLiveData<String> = MutableLiveData()
    var editorName: MutableLiveData<String> = MutableLiveData()
    var editorDesc: MutableLiveData<String> = MutableLiveData()
    var musicDesc: MutableLiveData<String> = MutableLiveData()

    private val homeRepository: AppDataRepository by lazy {
        AppInjection.provideAppDataRepository()
    }

    /**
     * Both commands wrap a no-argument BindingAction, so they call finish() without using any
     * Boolean value.
     */
    var finishClick: BindingCommand<Boolean> = BindingCommand(BindingAction { finish() })
    var listExchangeClick: BindingCommand<Boolean> = BindingCommand(BindingAction { finish() })

    /**
     * Call this before views read the fields, which start empty; it assigns value directly, so it
     * must run on the main thread.
     */
    fun initData(mEditorBean: EditorBean, mMusicPackageName: String?, mMusicPackageUrl: String?) {
        imgurl.value = mEditorBean.editorPic
        editorName.value = mEditorBean.editor
        editorDesc.value = mEditorBean.editorProfile
        // A package name of Piano gives the caption "Piano | 推荐人".
        musicDesc.value = mMusicPackageName + " | 推荐人"
        musicPackageUrl.value = mMusicPackageUrl

    }
}
