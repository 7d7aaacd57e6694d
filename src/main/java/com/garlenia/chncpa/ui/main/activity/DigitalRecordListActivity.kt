/*
 * Lists the records of one category. The intent's "title" extra becomes the shown title, and its
 * first two characters become the type filter. After both are set, getData loads the list using
 * the refresh layout.
 */
package com.garlenia.chncpa.ui.main.activity

import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityDigitalRecordListBinding
import com.garlenia.chncpa.ui.main.viewmodel.DigitalRecordListViewModel
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.activity.KmBaseActivity

/**
 * 数字唱片列表：一个分类的唱片
 */
class DigitalRecordListActivity : KmBaseActivity<ActivityDigitalRecordListBinding, DigitalRecordListViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_digital_record_list

    override fun getViewModelId(): Int = 28

    override fun initData() {
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        // The top padding equals the status bar height, so the header starts below the status bar.
        viewDataBinding?.clHeader?.setPadding(0, statusBarHeight, 0, 0)

        // A missing title gives "", so type is "" as well; a one-character title gives that
        // character, because take(2) stops at the end.
        val title = intent?.getStringExtra("title") ?: ""
        viewModel?.title?.value = title
        // The category names begin with the two characters GetConfigByNetwork lists them by ("交响音乐与管弦乐" is "交响").
        viewModel?.type?.value = title.take(2)
        // getData runs only after title and type are set.
        viewDataBinding?.mSmartRefreshLayout?.let { viewModel?.getData(it) }
    }

    override fun initViewObservable() {

    }
}
