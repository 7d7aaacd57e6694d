/*
 * Shows a news item in a WebView and lets the user share or collect it. initData reads the news id
 * and an optional URL from the intent, asks the view model for the item's data by that id, and
 * loads either the given URL or a page URL built from the id. The view model's showShareDialog and
 * showActionDialog events open the share popup or a full-screen more-actions dialog; that dialog
 * reads the collection status and calls handleCollection. The share popup takes its fields from
 * the view model's LiveData, and onActivityResult passes results on to UMShareAPI.
 */
package com.garlenia.chncpa.ui.main.activity

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityNewsDetailBinding
import com.garlenia.chncpa.databinding.DialogMusicPackageMoreActionBinding
import com.garlenia.chncpa.share.ShareHelper
import com.garlenia.chncpa.share.ShareModel
import com.garlenia.chncpa.ui.main.viewmodel.NewsDetailViewModel
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.utils.ConstantUtils
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument
import com.umeng.socialize.UMShareAPI

// 资讯详情
class NewsDetailActivity : KmBaseActivity<ActivityNewsDetailBinding, NewsDetailViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_news_detail
    }

    override fun getViewModelId(): Int {
        return 67
    }

    override fun initData() {
        viewDataBinding?.apply {
            wbContent.setBackgroundColor(ContextCompat.getColor(this@NewsDetailActivity, android.R.color.transparent))
            wbContent.setBackgroundResource(R.color.color_222222);

            // The status bar height becomes the top padding, so the page starts below the
            // transparent status bar set in initImmersionBar.
            var mActionBarHeight = ImmersionBar.getStatusBarHeight(this@NewsDetailActivity)
            root.setPadding(0, mActionBarHeight, 0, 0)

            wbContent.settings.apply {
                javaScriptEnabled = true
                // Wide viewport together with overview mode scales the page so its width fits the
                // screen.
                useWideViewPort = true
                loadWithOverviewMode = true
                //不显示webview缩放按钮
                displayZoomControls = false
                //不支持缩放
                setSupportZoom(false)
                // 设置出现缩放工具
                setBuiltInZoomControls(true)
                domStorageEnabled = true
            }

            wbContent.isClickable = true

            wbContent.apply {

                // A plain WebViewClient keeps link clicks inside this WebView instead of opening
                // an external browser.
                webViewClient = WebViewClient()

                //下载监听
                setDownloadListener(MyWebViewDownLoadListener())
            }
        }

        // Both extras fall back to an empty string, so getData is still called with an empty id
        // when no id was passed.
        var newsid = intent?.getStringExtra(ConstantUtils.bundle_key_totemplatelist_withid) ?: ""
        var url = intent?.getStringExtra(ConstantUtils.bundle_key_tomusicplayer_withurl) ?: ""

        viewModel?.getData(newsid)

        viewDataBinding?.wbContent?.let { wbContent ->
            if (TextUtils.isEmpty(url)) {
                NBSWebLoadInstrument.loadUrl(wbContent, ConstantUtils.NEWS_DETAIL_URL_TEMPLATE + newsid)
            } else {
                NBSWebLoadInstrument.loadUrl(wbContent, url)
            }
        }

    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).run {
            statusBarColor(R.color.color_trans)
            statusBarDarkFont(false)
            navigationBarDarkIcon(false)
            autoDarkModeEnable(true)
            autoStatusBarDarkModeEnable(true, 1f)
            init()
        }

    }

    /**
     * Both observers are bound to this activity's lifecycle, so each event only opens a dialog
     * while the activity is started.
     */
    override fun initViewObservable() {
        //弹出分享dialog的监听
        viewModel?.showShareDialog?.observe(this@NewsDetailActivity) {
            showShareDialog()
        }
        //弹出更多弹层
        viewModel?.showActionDialog?.observe(this) {
            showActionDialog()
        }
    }

    /**
     * Builds a full-screen dialog with only the share and collect actions, wired to
     * showShareDialog and handleCollection, and gives it its own ImmersionBar setup.
     */
    private fun showActionDialog() {
        val builder = AlertDialog.Builder(
            this,
            R.style.MyDialog
        )

        builder.setCancelable(true)
        var lyEmptyBinding = DataBindingUtil.inflate<DialogMusicPackageMoreActionBinding>(
            LayoutInflater.from(
                this
            ), R.layout.dialog_music_package_more_action, null, false
        )
        builder.setView(lyEmptyBinding.root)

        lyEmptyBinding.apply {

            tvShare.visibility = View.VISIBLE
            tvLike.visibility = View.VISIBLE


            // Only a status of 1 shows the collected label and icon; any other status, or no value
            // yet, shows the uncollected state.
            if (this@NewsDetailActivity.viewModel?.isCollected?.value?.status == 1) {
                tvLike.text = "已收藏"
                tvLike.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_more_like_hl,
                    0,
                    0,
                    0
                )
            } else {
                tvLike.text = "收藏"
                tvLike.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.ic_more_like_nm,
                    0,
                    0,
                    0
                )
            }
            // Download, cart and buy actions belong to the shared layout and are hidden for news.
            tvDownload.visibility = View.GONE
            tvShopcar.visibility = View.GONE
            tvBuy.visibility = View.GONE
        }

        val dialog = builder.create()

        //修改dialog的布局属性
        dialog.window?.decorView?.setPadding(0, 0, 0, 0)
        // Width and height set to MATCH_PARENT make the dialog cover the screen, so taps on
        // lyEmpty outside the actions close it.
        val lp = dialog.window?.attributes
        // 设置宽度铺满全屏
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // 设置高度铺满全屏
        lp?.height = ViewGroup.LayoutParams.MATCH_PARENT

        dialog.window?.attributes = lp

        dialog.show()

        dialog.window?.run {
            setBackgroundDrawableResource(R.color.color_trans)
        }

        lyEmptyBinding.lyEmpty.setOnClickListener {
            dialog.dismiss()
        }

        // The dialog is closed first, so the share popup does not open on top of it.
        lyEmptyBinding.tvShare.setOnClickListener {
            dialog.dismiss()
            showShareDialog()
        }


        // The label was read when the dialog was built, so a toggle made here shows only the next
        // time the dialog opens.
        lyEmptyBinding.tvLike.setOnClickListener {
            dialog.dismiss()
            viewModel?.handleCollection()
        }


        // Frees the ImmersionBar state that with(this, dialog) below sets up for this dialog.
        dialog.setOnDismissListener {
            ImmersionBar.destroy(this, dialog)
        }

        ImmersionBar.with(this, dialog)
            .navigationBarColor(R.color.black)
            .init()
    }

    /**
     * The WebView is hidden and given empty HTML, its history, cache and form data are cleared,
     * and it is taken out of its parent before destroy() is called, all ahead of
     * super.onDestroy().
     */
    override fun onDestroy() {
        viewDataBinding?.apply {
            if (wbContent != null) {
                wbContent.apply {
                    visibility = View.GONE
                    NBSWebLoadInstrument.loadDataWithBaseURL(
                        wbContent,
                        null,
                        "",
                        "text/html",
                        "utf-8",
                        null
                    )
                    clearHistory();
                    clearCache(true)
                    clearFormData()

                    var viewGroup = parent as ViewGroup
                    viewGroup.removeView(wbContent)
                    destroy()
                }
            }
        }
        super.onDestroy()
    }

    fun showShareDialog() {

        // Fields come from whatever values the view model holds now, so any field not yet loaded
        // is null.
        val shareModel = ShareModel()
        shareModel.uuid = viewModel?.newsid?.value
        shareModel.title = viewModel?.title?.value
        shareModel.desc = viewModel?.desc?.value
        shareModel.url = viewModel?.url?.value
        shareModel.image = viewModel?.img?.value
        ShareHelper().showPopupWindow(this@NewsDetailActivity, shareModel)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result on to the share SDK, so it gets the result of the app it launched for
        // sharing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }
}
