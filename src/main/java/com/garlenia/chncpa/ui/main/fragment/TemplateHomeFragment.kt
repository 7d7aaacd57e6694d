/*
 * Loads a template page. The NavgationBean from the arguments gives the view model its page id and
 * title, and the view model then fetches the template while a loading dialog shows. While resumed,
 * the page is reported to ATMPageTracker under names built from the page id. On pause, those names
 * are re-sent as properties before the page is marked as gone.
 */
package com.garlenia.chncpa.ui.main.fragment

import android.os.Bundle

import com.aliyun.atm.analytics.ATMPageTracker
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.FmTemplatehomeBinding
import com.garlenia.chncpa.ui.main.viewmodel.TemplateHomeViewModel
import com.km.kmbaselib.base.fragment.KmBaseLazyFragment
import com.km.kmbaselib.business.bean.NavgationBean
import com.km.kmbaselib.utils.MyLogger

/**
 * template首页的模板页--fragment
 */
class TemplateHomeFragment : KmBaseLazyFragment<FmTemplatehomeBinding, TemplateHomeViewModel>() {

    private var mNaBean: NavgationBean? = null

    override fun getLayoutId(): Int = R.layout.fm_templatehome

    override fun initBundle() {
        // Requires a NavgationBean under "mBean", the key newInstance writes; without one the
        // non-null cast throws.
        mNaBean = arguments?.getSerializable("mBean") as NavgationBean
    }
    override fun initData() {
        initTemplateData(mNaBean)
    }

    override fun initViewObservable() {}

    /**
     * 初始化模板页面数据
     */
    private fun initTemplateData(it: NavgationBean?) {
        MyLogger.e("执行标题为：---${it?.appBarTitle}")
        // A missing page id becomes an empty string before the fetch.
        viewModel?.pageid = it?.pageId ?: ""
        viewModel?.pageidTitle?.value = it?.appBarTitle
        showDialog("加载中...")
        viewModel?.getTemplateById(null)
    }
    override fun getViewModelId(): Int = 85

    fun newInstance(tempBean: NavgationBean): TemplateHomeFragment {
        val fragment = TemplateHomeFragment()
        val bundle = Bundle()
        bundle.putSerializable("mBean", tempBean)
        fragment.arguments = bundle
        return fragment
    }

    override fun onResume() {
        super.onResume()

        ATMPageTracker.getInstance().pageAppear(this)
        // With a null mNaBean the template renders the literal text null, for example page_1_null.
        ATMPageTracker.getInstance().updatePageName(this,"page_1_${mNaBean?.pageId}")
        ATMPageTracker.getInstance().updateCurrentSpm(this,"1.${mNaBean?.pageId}")


    }


    override fun onPause() {
        super.onPause()

        val map: HashMap<String, String> = HashMap<String, String>()
        map["page_name"] = "page_1_${mNaBean?.pageId}"
        map["spm"] = "1.${mNaBean?.pageId}"
        ATMPageTracker.getInstance().updatePageProperties(this, map);
        ATMPageTracker.getInstance().pageDisAppear(this);

    }
}
