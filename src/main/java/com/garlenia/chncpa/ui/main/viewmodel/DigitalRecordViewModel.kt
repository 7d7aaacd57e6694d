/*
 * Backs the digital-record screen: it holds a fixed grid of category entries and a list of page
 * templates fetched by page id. When the user pulls to refresh, getTemplateById builds a request
 * action with callbacks and runs it in viewModelScope. It keeps only the templates it can display,
 * as child view models. A login check and the response-code handling decide which callbacks fire,
 * and the end callback runs on every path so the refresh spinner and loading dialog always close.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.network.AppInjection
import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.R
import com.garlenia.chncpa.utils.SkinUiUtils
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.PageBean
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.NetCodeRule
import com.km.kmbaselib.ext.SendRequestAction
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind

class DigitalRecordViewModel(application: Application) : KmBaseViewModel(application) {



    /**
     * 数字专辑入口样式
     */
    val observableListGrid: ObservableArrayList<MusicPackageClassItemViewModel> = ObservableArrayList()
    /**
     * Every grid entry uses the same item layout, unlike observableList, whose layout is chosen
     * per item.
     */
    val itemBindingGrid: ItemBinding<MusicPackageClassItemViewModel> = ItemBinding.of(41, R.layout.item_music_package)
    /**
     * Lazy, so the repository is only obtained from AppInjection on the first template request.
     */
    private val homeRepository: AppDataRepository by lazy {
        AppInjection.provideAppDataRepository()
    }
    val observableList: ObservableArrayList<TemplateItemChildViewModel> = ObservableArrayList()

    /**
     * The page id sent to getTemplateById; if it was never set, the request sends an empty string
     * instead.
     */
    var pageid= MutableLiveData<String>()

    /**
     * Picks a layout for each item from its template type. A null templateBean, a null type or an
     * unlisted type all fall back to the banner-two layout.
     */
    val itemBinding: OnItemBind<TemplateItemChildViewModel> = OnItemBind { itemBinding, position, item ->
        val layoutId = when(item.templateBean?.templateType){
            ConstantUtils.TEMPLATE_TYPE_BANNER -> R.layout.item_template_banner
            ConstantUtils.TEMPLATE_TYPE_CLASSICAL -> R.layout.item_template_classical_100
            ConstantUtils.TEMPLATE_TYPE_ONE_BIG_TWO_PIC -> R.layout.item_template_onebigtwopicture
            ConstantUtils.TEMPLATE_TYPE_ONE_BIG_THREE_PIC -> R.layout.item_template_onebigthirdpicture
            ConstantUtils.TEMPLATE_TYPE_BANNER_TWO -> R.layout.item_template_banner_two
            ConstantUtils.TEMPLATE_TYPE_SCROLL_SQUARE -> R.layout.item_template_scroll_square
            ConstantUtils.TEMPLATE_TYPE_LEFT_PIC_RIGHT_TEXT -> R.layout.item_template_leftpic_righttext_list
            ConstantUtils.TEMPLATE_TYPE_HOR_SCROLL_AUDIO -> R.layout.item_template_horscroll_audio
            ConstantUtils.TEMPLATE_TYPE_LEFT_SMALL_PIC_RIGHT_TEXT -> R.layout.item_template_left_small_pic_right_text_list
            ConstantUtils.TEMPLATE_TYPE_ONE_LINE_THREE_PIC -> R.layout.item_template_oneline_threepic_list
            ConstantUtils.TEMPLATE_TYPE_ONE_LINE_ONE_PIC -> R.layout.item_template_video_list
            ConstantUtils.TEMPLATE_TYPE_LIVE -> R.layout.item_template_live_list
            else -> R.layout.item_template_banner_two
        }

        itemBinding.set(88, layoutId)
    }


    /**
     * 点击返回
     */
    var finishClick: BindingCommand<Boolean> = BindingCommand(BindingAction { finish() })

    /**
     * 搜索
     */
    var listExchangeClick: BindingCommand<Boolean> = BindingCommand(BindingAction {
        // Opens the search screen through an ARouter path string, so a wrong path fails only when
        // the button is tapped.
        ARouter.getInstance().build("/app/SearchActivity").navigation()
    })

    /**
     * pullToRefresh 刷新回调
     */
    var onRefresh: BindingCommand<SmartRefreshLayout> =
        BindingCommand(BindingConsumer<SmartRefreshLayout> {
            // The refresh layout is passed through so the request's end callback can call
            // finishRefresh on it.
            getTemplateById(it)
        })

    init {
        // Runs once when the view model is built, so the grid is filled before any view binds to
        // it.
        initMusicPackageData()
    }

    /**
     * 初始化
     */
    fun initMusicPackageData() {
        // Eight fixed category entries in display order. Each passes 2 and an empty string, and
        // its icon comes from an index given to SkinUiUtils.getIcClassImg.
        observableListGrid.add(MusicPackageClassItemViewModel(this, 2,"", "全部", SkinUiUtils.getIcClassImg(0) ))
        observableListGrid.add(MusicPackageClassItemViewModel(this, 2,"", "交响音乐与管弦乐", SkinUiUtils.getIcClassImg(6) ))
        observableListGrid.add(MusicPackageClassItemViewModel(this, 2,"", "歌剧", SkinUiUtils.getIcClassImg(11) ))
        observableListGrid.add(MusicPackageClassItemViewModel(this, 2,"", "室内乐", SkinUiUtils.getIcClassImg(12) ))
        observableListGrid.add(MusicPackageClassItemViewModel(this, 2,"", "声乐作品", SkinUiUtils.getIcClassImg(5) ))
        observableListGrid.add(MusicPackageClassItemViewModel(this, 2,"", "独奏作品", SkinUiUtils.getIcClassImg(13) ))
        observableListGrid.add(MusicPackageClassItemViewModel(this, 2,"", "中国音乐", SkinUiUtils.getIcClassImg(2) ))
        observableListGrid.add(MusicPackageClassItemViewModel(this, 2,"", "其他作品", SkinUiUtils.getIcClassImg(10) ))

    }



    /*获取模版*/
    fun getTemplateById(mSmartRefreshLayout: SmartRefreshLayout) {

        val action = SendRequestAction<PageBean>(false).apply {
            sendRequestApi {
                // A null pageid becomes an empty string here, so the request is still sent.
                homeRepository.getTemplateById(pageid.value ?: "")
            }
            /** 请求前 显示Loading*/
            startNetworkRequest {
                showDialog()
            }

            /*加载成功*/
            loadDataSuccess { it, msg ->
                observableList.clear()
                //否则添加
                if (it?.templates != null && !it.templates.isNullOrEmpty()) {
                    // The list was cleared just before this, so each response replaces the items
                    // rather than adding to them.
                    for (i in it.templates.indices) {
                        // A template is kept only if its type is in TEMPLATE_SUPPORT, fetchCount
                        // is above zero and it has at least one item. A null fetchCount or null
                        // items counts as zero, so a supported template with fetchCount null is
                        // dropped.
                        if (ConstantUtils.TEMPLATE_SUPPORT.contains(it.templates[i].templateType) && (it.templates[i].fetchCount ?: 0) > 0 && (it.templates[i].items?.size ?: 0) > 0) {
                            observableList.add(TemplateItemChildViewModel(this@DigitalRecordViewModel, it.templates[i], null, isWifi))
                        }
                    }

                } else {
                    // The list is already cleared at this point, so an empty response leaves the
                    // screen empty as well as showing the toast.
                    showToast("数据为空")
                }
            }

            /*加载失败*/
            loadDataFailure { it, code, msg ->
            }

            /** 请求后 隐藏Loading*/
            endNetworkRequest {
                /*结束SmartRefreshLayout*/
                mSmartRefreshLayout.finishRefresh()
                // This runs after success, failure and the login redirect, so the spinner and
                // dialog never stay open.
                dismissDialog()
            }
        }

        // A throw inside the coroutine, such as a network error in sendRequestApi, goes to the
        // failure and end callbacks with the exception message.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            action.loadFailure.invoke(null, null, throwable.message)
            action.endNetworkRequest.invoke()
        }

        viewModelScope.launch(exceptionHandler) {
            /*需要登录但未登录时跳转登录页*/
            if (action.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                // When login is required and no user uuid is stored, no request is sent. The app
                // opens the login screen, reports the no-login code to the failure callback and
                // closes the UI.
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                action.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
                action.endNetworkRequest.invoke()
                return@launch
            }
            action.startNetworkRequest.invoke()
            val response = action.sendRequestApi.invoke()
            // Only CODE_sucess counts as success, and a missing message becomes the default text.
            if (response != null && response.code == NetCodeRule.CODE_sucess) {
                action.loadSuccess.invoke(response.result, response.message ?: "请求成功")
            } else if (response != null && (response.code == NetCodeRule.CODE_no_login
                        || response.code == NetCodeRule.CODE_login_pass_time
                        || response.code == NetCodeRule.CODE_login_other)) {
                /*登录失效 清空数据并重新登录*/
                AppManager.instance.clearActivity()
                // On any of the three session codes, the activity stack and all stored preferences
                // are cleared before the login screen opens.
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                action.loadFailure.invoke(response.result, response.code, response.message)
            } else {
                // A null response also lands here, with the result, code and message all null.
                action.loadFailure.invoke(response?.result, response?.code, response?.message)
            }
            action.endNetworkRequest.invoke()
        }
    }

}
