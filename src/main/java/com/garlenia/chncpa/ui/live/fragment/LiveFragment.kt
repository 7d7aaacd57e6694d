/*
 * Shows the live tab. On init it pads the header under the status bar, shows a loading dialog,
 * sets the view model's page id to the live template id and asks the view model for that template.
 * Resume and pause report the page appearing and disappearing to ATMPageTracker under the same
 * page name and spm.
 */
package com.garlenia.chncpa.ui.live.fragment

import android.widget.LinearLayout

import com.aliyun.atm.analytics.ATMPageTracker
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.FmLiveBinding
import com.garlenia.chncpa.ui.live.viewmodel.LiveViewModel
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.fragment.KmBaseLazyFragment
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger

import java.util.HashMap

class LiveFragment :
    KmBaseLazyFragment<FmLiveBinding, LiveViewModel>() {

    override fun initBundle() {}

    override fun initViewObservable() {}

    override fun initData() {

        // Pad the header below the status bar
        val mActionBarHeight: Int = ImmersionBar.getStatusBarHeight(this)
        MyLogger.e("-mActionBarHeight--", mActionBarHeight.toString())

        viewDataBinding?.let {
            it.clHeader?.setPadding(0, mActionBarHeight, 0, 0)
        }

        LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).height =
            mActionBarHeight

        showDialog("加载中...")
        // The page id is set first, so it is already in place when getTemplateById is called with
        // a null argument.
        viewModel?.pageid?.value = ConstantUtils.TEMPLATE_ID_LIVE
        viewModel?.getTemplateById(null)

    }

    override fun onResume() {
        super.onResume()
        ATMPageTracker.getInstance().pageAppear(this)
        ATMPageTracker.getInstance().updatePageName(this, "page_3_live");
        ATMPageTracker.getInstance().updateCurrentSpm(this, "3.0");
    }

    override fun onPause() {
        super.onPause()
        val propertys = HashMap<String, String>()
        // These values match the ones set in onResume, so the appear and disappear events carry
        // one page name and spm.
        propertys.put("page_name", "page_3_live")
        propertys.put("spm", "3.0")
        ATMPageTracker.getInstance().updatePageProperties(this, propertys);
        ATMPageTracker.getInstance().pageDisAppear(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fm_live
    }

    override fun getViewModelId(): Int {
        return 44
    }
}
