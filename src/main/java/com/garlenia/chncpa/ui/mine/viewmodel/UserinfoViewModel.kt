/*
 * Lets the signed-in user change their avatar and nickname, and shows the current values. On
 * creation it reads the stored uuid, nickname, avatar and phone from SPUtils into the two LiveData
 * fields. A click on the avatar or the nickname first checks the stored uuid: with none, the login
 * route opens; otherwise a SingleLiveEvent tells the view to react. The view then calls uploadImg
 * or alterNickName, which show a dialog and send the request through mNewApiRequests. Its single
 * listener closes the dialog and turns each reply into a toast, picking the branch by the
 * message's what code.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.reflect.TypeToken
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.network.mode.NewResponseModel
import com.km.kmbaselib.business.network.newa.FunctionUtils
import com.km.kmbaselib.business.network.newa.HandlerListener
import com.km.kmbaselib.business.network.newa.HandlerMessage
import com.km.kmbaselib.business.network.newa.NewApiRequests
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import java.lang.reflect.Type

/**
 * 修改用户信息 头像 和 昵称
 */

class UserinfoViewModel(application: Application) : KmBaseViewModel(application) {

    /**
     * Set only in init; a successful request shows a toast but never writes a new value here.
     */
    var nickname: MutableLiveData<String> = MutableLiveData()

    var headurl: MutableLiveData<String> = MutableLiveData()

    /**
     * Fired by headImgClick, and only when a uuid is stored.
     */
    var callForTakePic = SingleLiveEvent<Boolean>()

    var callForAlterNickname = SingleLiveEvent<Boolean>()


    var finishClick = BindingCommand<Boolean>(
        BindingAction {
            //关闭界面
            finish()
        }
    )
    /**
     * An empty or missing stored uuid counts as logged out, so the login screen opens instead of
     * the picker.
     */
    var headImgClick = BindingCommand<Boolean>(
        BindingAction {
            //替换头像

            if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            } else { // 替换头像弹出选择弹框
                callForTakePic.call()
            }

        }
    )
    var alterNickNameClick = BindingCommand<Boolean>(
        BindingAction {

            if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            } else {
                callForAlterNickname.call()
            }
        }
    )


    /**
     * One listener serves both requests and tells them apart by msg.what. 1012 is the code
     * alterNickName passes, so that reply is read as a NewResponseModel.
     */
    private val mNewApiRequests =
        NewApiRequests(object : HandlerListener {
            override fun handlerMessage(msg: HandlerMessage?) {
                try {
                    dismissDialog()
                    // An arg1 of -1 marks a failure whose obj is the error text, and returning
                    // here skips every what branch. A failed cast further down is caught and only
                    // logged, and the dialog is already dismissed by then.
                    if (msg!!.arg1 == -1) {
                        //有错
                        showToast(msg.obj as String)
                        return
                    }

                    // 修改昵称
                    if (msg.what == 1012) {

                        var mAlterNickNameAndFaceBean: NewResponseModel<Void> =
                            msg.obj as NewResponseModel<Void>

                        // A code of "0" means accepted. Any other code shows the server message,
                        // or the fallback text when the message is null.
                        if (mAlterNickNameAndFaceBean.code == "0") {
                            showToast("您的昵称已提交审核\n请稍后回来确认吧")
                        } else {
                            //提示数据请求失败
                            showToast(mAlterNickNameAndFaceBean.message ?: "昵称修改失败，请稍后重试")
                        }
                    }

                    // This chain also runs after the 1012 branch, but 1012 matches neither code,
                    // so a nickname reply gives one toast. For 1015, obj is shown directly as
                    // text.
                    if (msg.what == 1015) {
                        //请求回的数据
                        showToast(msg.obj as String)
                    } else if (msg.what == 1014) {
                        // 修改头像

                        var mFaceBaen: NewResponseModel<Void> =
                                msg.obj as NewResponseModel<Void>

                        if (mFaceBaen.code == "0") {
                            showToast("您的头像已提交审核\n请稍后回来确认吧")
                        } else {
                            //提示数据请求失败
                            showToast(mFaceBaen.message ?: "头像修改失败，请稍后重试")
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })


    /**
     * Example: uuid stored, nickname empty and phone stored gives nickname = phone. With no uuid,
     * the not-logged-in label shows whatever else is stored.
     */
    init {
        var userUUid = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        var usersNickname = SPUtils.getString(ConstantUtils.SP_USER_NICKNAME)
        var usersHeadpic = SPUtils.getString(ConstantUtils.SP_USER_HEADPHOTO)
        var userPhone = SPUtils.getString(ConstantUtils.SP_USER_PHONE)

        headurl.value = usersHeadpic ?: ""


        if (TextUtils.isEmpty(userUUid)) {
            nickname.value = "未登录"
        } else {
            if (TextUtils.isEmpty(usersNickname)) {
                //如果为空，就是用的手机号登录的
                nickname.value = userPhone ?: ""
            } else {
                nickname.value = usersNickname ?: ""
            }
        }
    }

    /**
     * realPath must not be null; the !! throws before the network check runs.
     */
    fun uploadImg(realPath: String?) {

        newAlterFace(realPath!!)
    }


    fun alterNickName(nickName: String) {


        // Checked before showDialog, so an offline call shows a toast and never leaves a dialog
        // open.
        if (!FunctionUtils.checkNetworkInfo()) {
            showToast("网络连接不可用!")
            return
        }



        showDialog()

        //时间戳(秒)
        val timestamp: Long = System.currentTimeMillis() / 1000

        // The body carries the app id, type "N" and the new nickname. The timestamp in seconds
        // goes in the query string, e.g. 1234567890123 ms becomes timestamp=1234567890.
        val map: HashMap<String, Any> = HashMap<String, Any>()
        map["appid"] = ConstantUtils.ANDROID_APP_ID
        map["type"] = "N"

        //更新昵称
        map["nickname"] = nickName

        // The TypeToken keeps the generic NewResponseModel<Void> type so the reply can be parsed
        // into it.
        val mAlterNickNameType: Type = object : TypeToken<NewResponseModel<Void>>() {}.type

        // 1012 has to match the branch in the listener, or the nickname reply shows no success or
        // failure toast.
        mNewApiRequests.postSuccessRequest(
            mAlterNickNameType,
            "openapi/v2/user/alterNickNameAndFace" + "?timestamp=" + timestamp,
            map,
            1,
            1012
        )
    }


    /**
     * Uses the same offline guard and dialog as alterNickName. How the file is sent is left to
     * NewApiRequests.alterFace.
     */
    private fun newAlterFace(path: String) {

        if (!FunctionUtils.checkNetworkInfo()) {
            showToast("网络连接不可用!")
            return
        }

        showDialog()
        val mAlterFaceType: Type = object : TypeToken<NewResponseModel<Void>>() {}.type

        mNewApiRequests.alterFace(path, mAlterFaceType)
    }
}
