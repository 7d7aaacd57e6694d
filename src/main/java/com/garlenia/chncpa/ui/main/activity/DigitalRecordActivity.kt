/*
 * Opens a template page by id. It pads the header below the status bar, copies the id from the
 * intent into the view model's pageid, and asks the view model to load the template using the
 * refresh layout. No observers are set up here.
 */
package com.garlenia.chncpa.ui.main.activity

import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityDigitalRecordBinding
import com.garlenia.chncpa.ui.main.viewmodel.DigitalRecordViewModel
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.utils.ConstantUtils

/**
 * 数字唱片：分类入口和模板页
 */
class DigitalRecordActivity : KmBaseActivity<ActivityDigitalRecordBinding, DigitalRecordViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_digital_record

    override fun getViewModelId(): Int = 29

    override fun initData() {
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        viewDataBinding?.clHeader?.setPadding(0, statusBarHeight, 0, 0)

        // pageid must be set before getTemplateById runs; a missing extra leaves it null.
        viewModel?.pageid?.value = intent?.getStringExtra(ConstantUtils.bundle_key_totemplatelist_withid)
        viewDataBinding?.mSmartRefreshLayout?.let { viewModel?.getTemplateById(it) }
    }

    override fun initViewObservable() {

    }
}
