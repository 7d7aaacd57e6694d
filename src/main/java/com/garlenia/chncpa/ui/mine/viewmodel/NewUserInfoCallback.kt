/*
 * A function object for user-info results that ignores its data, code and message, so passing it
 * discards the outcome.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.business.bean.newa.NewUserInfoModel

object NewUserInfoCallback: (NewUserInfoModel?,
                          String?,String?) ->Unit{
    override fun invoke(
            data: NewUserInfoModel?,
            code:String?,
            message: String?
    ) {
        //空实现
    }
}
