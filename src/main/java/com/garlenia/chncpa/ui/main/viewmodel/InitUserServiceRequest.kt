// SuspendLambda is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.http.BaseAuthResponse
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Hand-written suspend lambda whose state machine runs the action's API call and sends the
 * resulting BaseAuthResponse to the action's callbacks; label records whether the call has already
 * been issued.
 */
internal class InitUserServiceRequest(
    private val sendRequestAction: Ref.ObjectRef<*>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Builds a fresh instance bound to the same ref for each start, so label begins at 0; the
     * scope argument is not kept.
     */
    public final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return InitUserServiceRequest(sendRequestAction, completion as Continuation<Any?>)
    }

    /**
     * Starts the coroutine by creating a new instance and resuming it with Unit, returning Unit or
     * COROUTINE_SUSPENDED.
     */
    public override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as com.garlenia.chncpa.ui.main.viewmodel.InitUserServiceRequest).invokeSuspend(
            Result.success(Unit)
        )
    }

    private var label = 0

    public final override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        val response: Any?
        when (label) {
            0 -> {
                // Rethrows a failure passed to the first resume.
                result.getOrThrow()

                // When the request needs login and no user UUID is stored, it stops before any
                // network call: the login screen opens, loadFailure gets CODE_no_login and the
                // request ends without startNetworkRequest.
                if ((sendRequestAction.element as SendAuthRequestAction<Any?>).isNeedLogin
                    && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))
                ) {
                    ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                    (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure(
                        null,
                        AuthNetCodeRule.CODE_no_login,
                        "未登录"
                    )

                    (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest()
                    return kotlin.Unit;    //未登录，直接回调
                }
                (sendRequestAction.element as SendAuthRequestAction<Any?>).startNetworkRequest();

                // Set before calling the API so that a later resume enters branch 1 with the API's
                // result.
                label = 1;
                response =
                    ((sendRequestAction.element as SendAuthRequestAction<Any?>).sendRequestApi as (Continuation<Any?>) -> Any?).invoke(this)   //开始请求
                // On suspension the marker is returned; the response then arrives through resume,
                // and getOrThrow in branch 1 rethrows any failure.
                if (response == coroutine_suspended) return coroutine_suspended
            }
            1 -> {
                response = result.getOrThrow()
            }
            else -> throw kotlin.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A null response has a null code, matches no constant and falls to the else branch, which
        // passes nulls to loadFailure.
        val baseResponse = response as BaseAuthResponse<*>?
        when (baseResponse?.code) {
            // The message falls back to a default success text when it is null.
            AuthNetCodeRule.CODE_sucess -> (sendRequestAction.element as SendAuthRequestAction<Any?>).loadSuccess(
                baseResponse!!.result,
                baseResponse.message ?: "请求成功"
            )

            // CODE_no_login, CODE_login_pass_time and CODE_login_other are handled the same way:
            // clear AppManager's activities and SPUtils storage, open the login screen, then
            // report the failure.
            AuthNetCodeRule.CODE_no_login -> {
                AppManager.getInstance().clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginPwdActivity").navigation()

                (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure(
                    baseResponse?.result, baseResponse?.code,
                    baseResponse?.message
                )
            }

            AuthNetCodeRule.CODE_login_pass_time -> {
                AppManager.getInstance().clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure(
                    baseResponse?.result, baseResponse?.code,
                    baseResponse?.message
                )
            }
            AuthNetCodeRule.CODE_login_other -> {
                AppManager.getInstance().clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure(
                    baseResponse?.result, baseResponse?.code,
                    baseResponse?.message
                )
            }
            else -> {
                (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure(
                    baseResponse?.result, baseResponse?.code,
                    baseResponse?.message
                )
            }
        }
        (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest();
        // Every response path reaches endNetworkRequest exactly once; the early not-logged-in
        // return calls it itself.
        return kotlin.Unit
    }
}
