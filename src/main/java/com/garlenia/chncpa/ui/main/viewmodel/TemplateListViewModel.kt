/*
 * Loads one templated page by its page id and turns the returned templates into child view models
 * for a bound list, choosing a layout per template type. Refresh commands and dataRefresh all go
 * through getData, which builds a request action with callbacks and runs it in a coroutine. On
 * success the list and the dataIsEmpty flag are rebuilt. The end callback always closes the
 * refresh or load-more animation and the dialog. pageid should be set before getData runs, since
 * it is read when the request is sent.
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
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.garlenia.chncpa.ui.mine.viewmodel.OnLoadMoreConsumer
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
import me.tatarka.bindingcollectionadapter2.OnItemBind

class TemplateListViewModel(application: Application) :
    KmBaseViewModel(application) {

    //标题
    val title = MutableLiveData<String>()
    //模版pageid
    val pageid = MutableLiveData<String>()
    //模版列表
    val observableList = ObservableArrayList<TemplateItemChildViewModel>()
    /**
     * Picks a row layout from each item's template type. A null template or an unlisted type falls
     * back to the same two-banner layout as TEMPLATE_TYPE_BANNER_TWO, so every item gets a layout.
     */
    val itemBinding = OnItemBind<TemplateItemChildViewModel> { itemBinding, position, item ->
        val layoutId = when(item.templateBean?.templateType){
            //banner
            ConstantUtils.TEMPLATE_TYPE_BANNER -> R.layout.item_template_banner
            //经典作品100
            ConstantUtils.TEMPLATE_TYPE_CLASSICAL -> R.layout.item_template_classical_100
            //一大二小，2个图片
            ConstantUtils.TEMPLATE_TYPE_ONE_BIG_TWO_PIC -> R.layout.item_template_onebigtwopicture
            //一大三小，3个图片
            ConstantUtils.TEMPLATE_TYPE_ONE_BIG_THREE_PIC -> R.layout.item_template_onebigthirdpicture
            ConstantUtils.TEMPLATE_TYPE_BANNER_TWO -> R.layout.item_template_banner_two
            ConstantUtils.TEMPLATE_TYPE_SCROLL_SQUARE -> R.layout.item_template_scroll_square
            //左图右文列表
            ConstantUtils.TEMPLATE_TYPE_LEFT_PIC_RIGHT_TEXT -> R.layout.item_template_leftpic_righttext_list
            //横向滚动音频
            ConstantUtils.TEMPLATE_TYPE_HOR_SCROLL_AUDIO -> R.layout.item_template_horscroll_audio
            //左小图右文列表
            ConstantUtils.TEMPLATE_TYPE_LEFT_SMALL_PIC_RIGHT_TEXT -> R.layout.item_template_left_small_pic_right_text_list
            //一行三图列表
            ConstantUtils.TEMPLATE_TYPE_ONE_LINE_THREE_PIC -> R.layout.item_template_oneline_threepic_list
            //视频列表
            ConstantUtils.TEMPLATE_TYPE_ONE_LINE_ONE_PIC -> R.layout.item_template_video_list
            //直播列表
            ConstantUtils.TEMPLATE_TYPE_LIVE -> R.layout.item_template_live_list
            else -> R.layout.item_template_banner_two
        }
        itemBinding.set(88, layoutId)
    }

    /**
     * Passes no refresh layout, so when the request ends only the dialog is dismissed.
     */
    override fun dataRefresh(){
        super.dataRefresh()
        showDialog("刷新中...")
        getData(null)
    }

    /**
     * Created on first use by getData, not when the view model is built.
     */
    private val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }
    /**
     * Decides which animation the end callback closes: above 1 it finishes load-more, otherwise it
     * finishes refresh.
     */
    var numPage = 1

    fun getData(mSmartRefreshLayout : SmartRefreshLayout?){
        val action: SendRequestAction<PageBean> = SendRequestAction(false)
        //必须写的方法
        action.sendRequestApi {
            // An unset pageid is sent as an empty id instead of skipping the request.
            homeRepository.getTemplateById(pageid.value ?: "")
        }
        action.startNetworkRequest {
            showDialog()
        }
        //请求成功后回调
        action.loadDataSuccess { result, message ->
            observableList.clear()
            if(result == null || result.templates == null || result.templates.isEmpty()){
                showToast("数据为空")
                dataIsEmpty.value = true
            }else {
                dataIsEmpty.value = false
                //数据处理后的结果
                for(i in 0 until result.templates.size){
                    val bean = result.templates[i]
                    // A template is kept only if its type is supported, its fetchCount is above
                    // zero and it has at least one item. For example, a supported template with a
                    // null fetchCount counts as 0 and is dropped.
                    if(!ConstantUtils.TEMPLATE_SUPPORT.contains(bean.templateType)){
                        continue
                    }
                    if((bean.fetchCount ?: 0) <= 0){
                        continue
                    }
                    if((bean.items?.size ?: 0) <= 0){
                        continue
                    }
                    // isWifi is read as each child is built, so children take the network state at
                    // load time.
                    observableList.add(TemplateItemChildViewModel(this, bean, null, isWifi))
                }
            }
        }
        //请求失败后回调
        action.loadDataFailure{ _, _, _ ->
        }
        //网络请求结束回调
        action.endNetworkRequest {
            // Only the pull-to-refresh path passes a layout, so this is skipped for dataRefresh.
            if(mSmartRefreshLayout != null){
                if(numPage > 1){
                    mSmartRefreshLayout.finishLoadMore()
                }else{
                    mSmartRefreshLayout.finishRefresh()
                }
            }
            dismissDialog()
        }
        //自动处理返回错误逻辑
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            action.loadFailure.invoke(null, null, throwable.message)
            action.endNetworkRequest.invoke()
        }) {
            //需要登录但本地没有用户信息时跳转登录页
            if (action.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                action.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
                action.endNetworkRequest.invoke()
                return@launch
            }
            action.startNetworkRequest.invoke()
            val response = action.sendRequestApi.invoke()
            val code = response?.code
            if (response != null && code == NetCodeRule.CODE_sucess) {
                // A missing server message is replaced with a default success text.
                action.loadSuccess.invoke(response.result, response.message ?: "请求成功")
            } else {
                //登录失效时清空数据并重新登录
                if (code == NetCodeRule.CODE_no_login
                    || code == NetCodeRule.CODE_login_pass_time
                    || code == NetCodeRule.CODE_login_other) {
                    // For the three session-expired codes, all activities are closed and every
                    // stored preference is cleared before the login page opens. The failure
                    // callback below still runs afterwards.
                    AppManager.getInstance().clearActivity()
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                }
                action.loadFailure.invoke(response?.result, response?.code, response?.message)
            }
            // Runs after both success and failure, so cleanup happens once per request that is
            // sent.
            action.endNetworkRequest.invoke()
        }
    }

    var finishClick: BindingCommand<Boolean> = BindingCommand(BindingAction {
        finish()
    })

    /**
     * 搜索页
     */
    var toSearchClick: BindingCommand<Boolean> = BindingCommand(ToSearchClickAction())

    /**
     * Hands the refresh layout to getData so the end callback can stop its refresh animation.
     */
    var onRefresh: BindingCommand<SmartRefreshLayout> = BindingCommand(BindingConsumer {
        getData(it)
    })

    var onLoadMore: BindingCommand<SmartRefreshLayout> = BindingCommand(OnLoadMoreConsumer())

}
