/*
 * Shows a recommender's details. It pads the header below the status bar, reads an EditorBean from
 * the "EditorDetail" extra, and hands it to the view model. The "MusicPackageName" and
 * "MusicPackageUrl" extras are passed along with it.
 */
package com.garlenia.chncpa.ui.main.activity

import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityEditorDetailBinding
import com.garlenia.chncpa.ui.main.viewmodel.EditorDetailViewModel
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.business.bean.EditorBean

/**
 * The recommender of a music or audio package: picture, name, profile and the package it recommends.
 */
class EditorDetailActivity : KmBaseActivity<ActivityEditorDetailBinding, EditorDetailViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_editor_detail
    }

    override fun getViewModelId(): Int {
        return 34
    }

    override fun initData() {
        viewDataBinding?.clHeader?.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        (intent?.getSerializableExtra("EditorDetail") as? EditorBean)?.let {
            // Runs only when the extra is an EditorBean; the name and URL extras may be null.
            viewModel?.initData(it, intent?.getStringExtra("MusicPackageName"), intent?.getStringExtra("MusicPackageUrl"))
        }
    }

    override fun initViewObservable() {
    }
}
