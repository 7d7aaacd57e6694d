/*
 * Column callback with an empty body, so passing it discards the bean, code and message.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.ColumnBean

//空实现的栏目回调，不做任何处理
object GetDataColumnCallback : (ColumnBean?, Int?, String?) -> Unit {
    override fun invoke(bean: ColumnBean?, code: Int?, message: String?) {

    }
}
