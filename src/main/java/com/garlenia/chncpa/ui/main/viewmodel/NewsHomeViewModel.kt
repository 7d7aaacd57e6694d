/*
 * Loads a template-driven home page and shows it as a list. getTemplateById fetches a PageBean for
 * pageid through the repository. It keeps only supported templates that have items, and wraps each
 * one in a TemplateItemChildViewModel inside observableList. itemBinding then picks a layout for
 * each entry from its templateType. The callbacks are registered on a SendRequestAction first, and
 * a coroutine in viewModelScope then calls the action's start, request, success or failure, and
 * end hooks itself, so pageid must be set before the call.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.network.AppInjection
import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.BR
import com.garlenia.chncpa.R
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.PageBean
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.NetCodeRule
import com.km.kmbaselib.ext.SendRequestAction
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.OnItemBind

class NewsHomeViewModel(application: Application) : KmBaseViewModel(application) {
    val observableList = ObservableArrayList<TemplateItemChildViewModel>()
    /**
     * A null templateBean, or a type that no branch matches, keeps the default mountain-banner
     * layout. For example, TEMPLATE_TYPE_LIVE resolves to item_template_live_list.
     */
    val itemBinding = OnItemBind<TemplateItemChildViewModel> { itemBinding, position, item ->
        // 未匹配的模板类型使用山形banner布局
        var layoutid: Int = R.layout.item_template_banner_two
        when (item.templateBean?.templateType) {
            //banner图
            ConstantUtils.TEMPLATE_TYPE_BANNER -> {
                layoutid = R.layout.item_template_banner
            }
            //古典100首
            ConstantUtils.TEMPLATE_TYPE_CLASSICAL -> layoutid = R.layout.item_template_classical_100

            //一加二组图
            ConstantUtils.TEMPLATE_TYPE_ONE_BIG_TWO_PIC -> {
                layoutid = R.layout.item_template_onebigtwopicture
            }

            //一加三组图
            ConstantUtils.TEMPLATE_TYPE_ONE_BIG_THREE_PIC -> {
                layoutid = R.layout.item_template_onebigthirdpicture
            }

            //山形banner图
            ConstantUtils.TEMPLATE_TYPE_BANNER_TWO -> {
                layoutid = R.layout.item_template_banner_two
            }

            //横向滑动，跟正方形最接近的比例
            ConstantUtils.TEMPLATE_TYPE_SCROLL_SQUARE -> {
                layoutid = R.layout.item_template_scroll_square
            }

            //左图右文
            ConstantUtils.TEMPLATE_TYPE_LEFT_PIC_RIGHT_TEXT -> {
                layoutid = R.layout.item_template_leftpic_righttext_list
            }

            //横向音频
            ConstantUtils.TEMPLATE_TYPE_HOR_SCROLL_AUDIO -> {
                layoutid = R.layout.item_template_horscroll_audio
            }

            //左小图右文
            ConstantUtils.TEMPLATE_TYPE_LEFT_SMALL_PIC_RIGHT_TEXT -> {
                layoutid = R.layout.item_template_left_small_pic_right_text_list
            }

            //一行三图
            ConstantUtils.TEMPLATE_TYPE_ONE_LINE_THREE_PIC -> {
                layoutid = R.layout.item_template_oneline_threepic_list
            }

            //视频（一行一个图）
            ConstantUtils.TEMPLATE_TYPE_ONE_LINE_ONE_PIC -> {
                layoutid = R.layout.item_template_video_list
            }

            //直播
            ConstantUtils.TEMPLATE_TYPE_LIVE -> {
                layoutid = R.layout.item_template_live_list
            }
        }

        // Every template layout must declare a binding variable named mTemplateItemChildViewModel,
        // because each item binds to it.
        itemBinding.set(BR.mTemplateItemChildViewModel, layoutid)
    }
    /**
     * Created lazily, so the repository is only obtained when the first request runs.
     */
    private val homeRepository: AppDataRepository by lazy {
        AppInjection.provideAppDataRepository()
    }
    /**
     * The page id sent to the repository. It stays empty until a caller assigns it, so it must be
     * set before getTemplateById.
     */
    var pageid = ""


    /**
     * 模板化首页获取模板信息
     */
     fun getTemplateById(mSmartRefreshLayout: SmartRefreshLayout?) {
        val action = SendRequestAction<PageBean>(false)
        action.sendRequestApi {
            homeRepository.getTemplateById(pageid)
        }
        action.startNetworkRequest {
            //开始前的处理

        }
        // Clearing first means a reload replaces the earlier templates instead of appending to
        // them.
        action.loadDataSuccess { data, errorMsg ->
            observableList.clear()
            // let also runs when templates is null, which is why the block checks data and
            // templates for null again.
            data?.templates.let { templates ->
                if (null != data && null != templates && templates.isNotEmpty()) {
                    //用过滤来创建模板，减少不必要的view创建
                    for (i in 0 until templates.size) {
                        var templateBean = templates[i]
                        //判断模板是否支持
                        if (ConstantUtils.TEMPLATE_SUPPORT.contains(templateBean.templateType)) {
                            //如果返回的条目等于0，就不显示模版，屏蔽奇怪的banner图
                            if ((templateBean.fetchCount ?: 0) > 0 && (templateBean.items?.size
                                    ?: 0) > 0
                            ) {
                                // Reached only when fetchCount and items.size are both above zero,
                                // with a null fetchCount counted as 0. For example, fetchCount 3
                                // with an empty items list is still dropped.
                                observableList.add(
                                    TemplateItemChildViewModel(
                                        this,
                                        templateBean,
                                        null,
                                        isWifi,
                                        MutableLiveData(true)
                                    )
                                )
                            }
                        }

                    }
                }
            }
        }
        // This handler leaves observableList untouched, so a failed request keeps whatever was
        // shown before.
        action.loadDataFailure { result, errorCode, errorMsg ->
            //请求失败
        }
        action.endNetworkRequest {
            //结束之后处理
        }

        // With checkCode false, the first branch below never runs, and success depends only on
        // NetCodeRule.CODE_sucess.
        val checkCode = false
        // Any exception thrown inside the coroutine is reported as a failure carrying its message.
        // The end hook is also called here, because the normal end call below is skipped.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            action.loadFailure.invoke(null, null, throwable.message)
            action.endNetworkRequest.invoke()
        }) {
            // 需要登录但本地没有用户信息时，直接跳转登录页
            if (action.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                action.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
                action.endNetworkRequest.invoke()
                // Returning here means no request is sent while login is needed but no user uuid
                // is stored.
                return@launch
            }
            action.startNetworkRequest.invoke()
            // The response may be null. All its fields then read as null, and it falls through to
            // the last else with null result, code and message.
            val response = action.sendRequestApi.invoke()
            val code = response?.code
            if (checkCode && response != null && response.code == 0) {
                action.loadSuccess.invoke(response.result, response.message ?: "请求成功")
            } else if (response != null && code == NetCodeRule.CODE_sucess) {
                action.loadSuccess.invoke(response.result, response.message ?: "请求成功")
            } else if (code == NetCodeRule.CODE_no_login
                || code == NetCodeRule.CODE_login_pass_time
                || code == NetCodeRule.CODE_login_other
            ) {
                // 登录失效，清除本地数据并重新登录
                AppManager.instance.clearActivity()
                // Stored preferences are wiped before the login screen opens, and the failure is
                // still reported with the response's fields.
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                action.loadFailure.invoke(response?.result, response?.code, response?.message)
            } else {
                action.loadFailure.invoke(response?.result, response?.code, response?.message)
            }
            // Runs after every branch of the if chain. The early login return and the exception
            // handler call the end hook on their own.
            action.endNetworkRequest.invoke()
        }
    }
}
