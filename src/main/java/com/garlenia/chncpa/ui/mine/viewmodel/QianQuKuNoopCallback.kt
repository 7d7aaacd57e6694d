/*
 * A private member-info callback that ignores its dto, status and message.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.business.bean.requset.MemeberInfoDto

private object QianQuKuNoopCallback : (MemeberInfoDto?,Int?, String?) -> Unit {
    override fun invoke(dto: MemeberInfoDto?,status: Int?, errorMsg: String?) {

    }

}
