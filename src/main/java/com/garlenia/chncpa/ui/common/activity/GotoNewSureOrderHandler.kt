/*
 * Function object that opens the order confirmation route through ARouter, passing the given bean
 * as a serializable extra; a null bean does nothing.
 */
package com.garlenia.chncpa.ui.common.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.business.bean.NewPayParagramBean

internal object GotoNewSureOrderHandler: (NewPayParagramBean?) -> Unit {
    override fun invoke(bean: NewPayParagramBean?) {
        val fragment: NewPayParagramBean? = bean
        if (fragment != null) {
            ARouter.getInstance().build("/base/SureOrderActivity")
                .withSerializable("newPayParagramBean", fragment)
                .navigation()
        }
    }

}
