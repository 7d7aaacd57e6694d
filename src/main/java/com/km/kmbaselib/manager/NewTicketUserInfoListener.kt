/*
 * Turns the reply to a user-info request into a yes/no callback and, on success, copies the
 * account fields into SPUtils storage. handlerMessage takes the response from msg.obj and counts
 * it as a success only when arg1 is not -1, the code is "0" and data is present. A null message,
 * an obj of another class or null data each end in success(false). NewTicketUserInfoType gives
 * Gson the full generic response type for parsing.
 */
package com.km.kmbaselib.manager

import android.os.Looper
import com.google.gson.reflect.TypeToken
import com.km.kmbaselib.business.bean.newa.NewUserInfoModel
import com.km.kmbaselib.business.network.mode.NewResponseModel
import com.km.kmbaselib.business.network.newa.HandlerListener
import com.km.kmbaselib.business.network.newa.HandlerMessage
import com.km.kmbaselib.business.network.newa.NewDeviceUtil
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

/**
 * 用票据取用户信息的结果：成功时保存登录信息（token 为已存的 verifycode）并回调 true
 */
internal class NewTicketUserInfoListener(private val success: (Boolean) -> Unit, looper: Looper) : HandlerListener {
    override fun handlerMessage(msg: HandlerMessage?) {
        val model = msg?.obj as? NewResponseModel<NewUserInfoModel?>
        val data = model?.data
        if (msg?.arg1 != -1 && model?.code == "0" && data != null) {
            // Every key is written before success(true), so the callback can already read the
            // saved token, device id and profile.
            SPUtils.save(ConstantUtils.SP_TOKEN, SPUtils.getString(ConstantUtils.SP_VERIFYCODE_KEY))
            SPUtils.save(ConstantUtils.SP_AuthDeviceId, NewDeviceUtil.getUniqueDeviceId())
            SPUtils.save(ConstantUtils.SP_USER_UUID, data.userId)
            SPUtils.save(ConstantUtils.SP_USER_NICKNAME, data.nickName)
            SPUtils.save(ConstantUtils.SP_USER_HEADPHOTO, data.faceUrl)
            SPUtils.save(ConstantUtils.SP_USER_PHONE, data.mobile)
            success(true)
        } else {
            success(false)
        }
    }
}

/** 用户信息结果的解析类型 */
internal class NewTicketUserInfoType {
    val type = object : TypeToken<NewResponseModel<NewUserInfoModel>>() {}.type
}
