/*
 * Handles the result of the one-click login request on the main thread. On success it saves a
 * timestamp and, if present, the verify code, then hands the ticket to block. Any other result
 * shows a message and hands block an empty string. LoginDjyType supplies the Gson type for that
 * response.
 */
package com.km.kmbaselib.manager

import android.os.Looper
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.km.kmbaselib.business.bean.newa.NewLoginModel
import com.km.kmbaselib.business.network.mode.NewResponseModel
import com.km.kmbaselib.business.network.newa.HandlerListener
import com.km.kmbaselib.business.network.newa.HandlerMessage
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

/**
 * 一键登录换票据的结果：成功时保存 verifycode 并把 ticket 交给 block，失败时提示并交空串
 */
internal class LoginDjyListener(private val block: (String) -> Unit, looper: Looper) : HandlerListener {
    override fun handlerMessage(msg: HandlerMessage?) {
        // Type arguments are erased, so as? checks only the NewResponseModel class; any other obj
        // gives null.
        val model = msg?.obj as? NewResponseModel<NewLoginModel?>
        // Success needs all three: arg1 not -1, code "0" and non-null data.
        if (msg?.arg1 != -1 && model?.code == "0" && model.data != null) {
            SPUtils.save(ConstantUtils.SP_TIMESTAMP_KEY, System.currentTimeMillis())
            val data = model.data
            if (!TextUtils.isEmpty(data?.verifycode)) {
                SPUtils.save(ConstantUtils.SP_VERIFYCODE_KEY, data?.verifycode)
            }
            block(data?.ticket ?: "")
        } else {
            // Falls back to obj's text when obj is not a model; a null msg shows nothing, because
            // showToast ignores null.
            showToast(model?.message ?: msg?.obj?.toString())
            block("")
        }
    }
}

/** 一键登录结果的解析类型 */
internal class LoginDjyType {
    /**
     * The anonymous subclass keeps the full generic type at runtime for Gson.
     */
    val type = object : TypeToken<NewResponseModel<NewLoginModel>>() {}.type
}
