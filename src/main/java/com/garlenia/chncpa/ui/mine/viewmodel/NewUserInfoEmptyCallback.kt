/*
 * Singleton function object taking user info, a code and a message, whose invoke ignores all three
 * and returns.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.business.bean.newa.NewUserInfoModel

object NewUserInfoEmptyCallback : (NewUserInfoModel?, String?, String?) -> Unit{
    override fun invoke(userInfo: NewUserInfoModel?, code: String?, message: String?) {

    }
}
