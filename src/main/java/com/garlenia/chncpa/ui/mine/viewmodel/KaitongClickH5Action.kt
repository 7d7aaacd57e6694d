/*
 * When its call runs, the action uses ARouter to open "/base/WebviewActivity", passing the title
 * "会员协议" and the URL ConstantUtils.HUIYUAN_H5_URl as string extras.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.utils.ConstantUtils

class KaitongClickH5Action internal constructor() : BindingAction {
        override fun call() {
            ARouter.getInstance().build("/base/WebviewActivity")
                .withString(ConstantUtils.bundle_key_towebshow_withtitle, "会员协议")
                .withString(ConstantUtils.bundle_key_towebshow_withurl, ConstantUtils.HUIYUAN_H5_URl)
                .navigation()

        }
    }
