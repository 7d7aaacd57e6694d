/*
 * Member-info callback that ignores its data, code and message, filling a required callback slot
 * with no action.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.requset.MemeberInfoDto

class QianQuKuNoOpCallback: Function3<MemeberInfoDto?, Int?, String?, Unit> {
    override fun invoke(dto: MemeberInfoDto?, code: Int?, message: String?) {

    }
}
