/*
 * Applies a loaded video album to the view model's observable fields and records the visit in
 * history. When asked to, it then either shows a prompt to a logged-out user or runs a
 * collection-status request. The request is a SendRequestActionGuoTai whose fetch, start, success,
 * failure and end callbacks are all registered before launch. A Ref.ObjectRef holds the action so
 * the coroutine and its exception handler share one instance. Inside viewModelScope the response
 * code picks the success callback or a failure message, and the end callback runs on each path
 * that returns normally.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.business.VisitHistoryManager
import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.business.bean.HistorNormalBean
import com.km.kmbaselib.business.bean.VideoAlbumInfo
import com.km.kmbaselib.ext.NetCodeRuleGuoTai
import com.km.kmbaselib.ext.SendRequestActionGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.http.BaseResponseGuotai
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

fun VideoClassDetailViewModel.updateVideoAlbumInfo(it : VideoAlbumInfo, isShowAction : Boolean = false){
    try {
        // The history entry is keyed by pageid, which falls back to an empty string when unset.
        // Its last field is always passed as an empty string.
        var bean = HistorNormalBean(pageid.value ?: "" , it.data.title , it.data.image, "")
        VisitHistoryManager.addVisitHistoryBean("VisitHistoryVIDEOLISTlist",bean)
        // A null or empty title becomes an empty string, so observers never receive null.
        titleShow.value = if (TextUtils.isEmpty(it.data?.title)) "" else it.data?.title.toString()
        // image2 wins when it is non-empty. For example, if image2 is null and image is "a.jpg",
        // the result is "a.jpg". If both are null, the result is "".
        imgaeUrl.value = if (!TextUtils.isEmpty(it.data?.image2)) it.data?.image2.toString() else it.data?.image ?: ""
        mVideoAlbumInfo.value = it.data
        // Turns HTML line breaks into newlines and non-breaking-space entities into spaces. desc
        // becomes null when brief is null.
        desc.value = it.data?.brief?.replace("<br>" , "\n")?.replace("&nbsp;", " ")
        if(isShowAction){
            // An empty stored user UUID counts as logged out. In that case only the dialog is
            // triggered and no request is made.
            if(TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID)))
                showActionDialog.call()
            else {
                // The holder lets the exception handler passed to launch see the same action the
                // coroutine runs.
                val sendRequestAction = Ref.ObjectRef<SendRequestActionGuoTai<CollectionStatusBean>>()
                val requestAction = SendRequestActionGuoTai<CollectionStatusBean>(true)
                requestAction.sendRequestApiGuoTai {
                    fetchCollectionStatus(this)
                }
                requestAction.startNetworkRequest {
                    showDialog()
                }
                // setCollectedAction(this) is evaluated here, so its returned callback is
                // registered at once rather than computed per response.
                requestAction.loadDataSuccess(setCollectedAction(this))
                requestAction.loadDataFailure { _, _, errorMsg ->
                    showToast(errorMsg)
                }
                requestAction.endNetworkRequest {
                    dismissDialog()
                }
                sendRequestAction.element = requestAction
                viewModelScope.launch(CollectionExceptionHandler(CoroutineExceptionHandler, sendRequestAction)) {
                    val action = sendRequestAction.element
                    // 接口需要登录而本地没有用户信息时，直接跳转登录页
                    if (action.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                        // The failure code is CODE_no_login rendered as a string, with a null
                        // result. The start callback is skipped, but end still runs, so the dialog
                        // is dismissed.
                        action.loadFailure.invoke(null, "" + NetCodeRuleGuoTai.CODE_no_login, "未登录")
                        action.endNetworkRequest.invoke()
                        return@launch
                    }
                    action.startNetworkRequest.invoke()
                    // A null response leaves code null. It then falls to the last branch, with the
                    // message "数据异常:null".
                    val response: BaseResponseGuotai<CollectionStatusBean>? = action.sendRequestApi.invoke()
                    val code = response?.code
                    // 按返回码分发结果
                    if (code == NetCodeRuleGuoTai.CODE_sucess) {
                        // Matching the success code means the response was non-null, which the
                        // non-null assertion relies on.
                        action.loadSuccess.invoke(response!!.result, "请求成功")
                    } else if (code == NetCodeRuleGuoTai.CODE_no_login) {
                        // Clears every stored preference, the user UUID included, before opening
                        // the login screen.
                        SPUtils.clear()
                        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                        action.loadFailure.invoke(response?.result, response?.code, "未登录")
                    } else if (code == NetCodeRuleGuoTai.CODE_login_pass_time) {
                        SPUtils.clear()
                        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                        action.loadFailure.invoke(response?.result, response?.code, "用户在其它设备登录，请检查密码是否泄露")
                    } else if (code == NetCodeRuleGuoTai.CODE_login_other) {
                        SPUtils.clear()
                        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                        action.loadFailure.invoke(response?.result, response?.code, "用户在其它设备登录，请检查密码是否泄露")
                    } else if (code == NetCodeRuleGuoTai.CODE_Have_Collection) {
                        action.loadFailure.invoke(response?.result, response?.code, "收藏资源已存在")
                    } else if (code == "000048") {
                        action.loadFailure.invoke(response?.result, response?.code, "验证信息1小时内只能发送2次，请稍后再试")
                    } else if (code == "000045") {
                        action.loadFailure.invoke(response?.result, response?.code, "验证信息已发送5次，超过今天限制")
                    } else if (code == "000046") {
                        action.loadFailure.invoke(response?.result, response?.code, "验证码输入错误")
                    } else if (code == "100005") {
                        action.loadFailure.invoke(response?.result, response?.code, "验证码错误")
                    } else if (code == "100004") {
                        action.loadFailure.invoke(response?.result, response?.code, "验证码已过期")
                    } else if (code == "000001") {
                        action.loadFailure.invoke(response?.result, response?.code, "数据格式异常")
                    } else if (code == "100008") {
                        action.loadFailure.invoke(response?.result, response?.code, "手机号未曾注册")
                    } else if (code == "100000") {
                        action.loadFailure.invoke(response?.result, response?.code, "手机号码已注册")
                    } else if (code == "000012") {
                        // Codes 000012 and 000014 show a toast directly without calling
                        // loadFailure. The failure callback does not run for them, but end still
                        // does.
                        showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
                    } else if (code == "000014") {
                        showToast("订单不存在")
                    } else if (code == "000018") {
                        action.loadFailure.invoke(response?.result, response?.code, "订单状态转换异常,请重试")
                    } else {
                        action.loadFailure.invoke(response?.result, response?.code, "数据异常:" + response?.code)
                    }
                    // Runs after every branch that completes, closing the dialog opened by the
                    // start callback.
                    action.endNetworkRequest.invoke()
                }
            }
        }
    }catch (e : Exception){
        // Only catches errors thrown while setting fields or building the action. The coroutine
        // runs asynchronously, so its errors go to the handler passed to launch.
        e.printStackTrace()
    }
}
