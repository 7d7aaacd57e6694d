/*
 * Shows a video course detail screen and wires its buttons to the view model and the share popup.
 * initData pads the header, registers with EventBus, copies the "pageid" extra into the view
 * model, shows a loading dialog and requests data. When a user uuid is stored, collection events
 * received on the main thread update the matching list items. Live data from the view model opens
 * a "more" dialog whose like action calls handleCollection, or the share popup. Registering in
 * initData is paired with unregistering in onDestroy, and share results are passed on to
 * UMShareAPI in onActivityResult.
 */
package com.garlenia.chncpa.ui.main.activity

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityVideoClassDetailBinding
import com.garlenia.chncpa.databinding.DialogMusicPackageMoreActionBinding
import com.garlenia.chncpa.share.ShareHelper
import com.garlenia.chncpa.share.ShareModel
import com.garlenia.chncpa.ui.main.viewmodel.VideoClassDetailViewModel
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.business.bean.VideoCollectionDetailBean
import com.km.kmbaselib.rxbus.event.CollectionEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.umeng.socialize.UMShareAPI

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @explain 视频-课程-详情
 */
class VideoClassDetailActivity : KmBaseActivity<ActivityVideoClassDetailBinding, VideoClassDetailViewModel>() {

    override fun getViewModelId(): Int {
        return 92
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_class_detail
    }

    override fun initData() {
        //头部顶端留出状态栏的高度
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        // The top padding equals the status bar height, so the header sits below the transparent
        // status bar set in initImmersionBar. The other three sides are set to zero, which
        // replaces any padding from the layout.
        viewDataBinding?.clHeader?.setPadding(0, statusBarHeight, 0, 0)

        //注册事件分发
        EventBus.getDefault().register(this)

        //获取跳转携带的数据
        val pageId = intent?.getStringExtra("pageid") ?: ""
        viewModel?.pageid?.value = pageId
        showDialog("加载中...")

        viewModel?.getMyData(false)
        viewModel?.getData(null)

        //展开、收起描述
        viewDataBinding?.tvDescExpand?.setOnClickListener {
            // The toggle reads the label text, so the state depends on this exact literal. Any
            // other text counts as expanded, so the first tap collapses to 2 lines. 100 lines acts
            // as the expanded limit.
            if (viewDataBinding?.tvDescExpand?.text.toString() == "展开更多") {
                viewDataBinding?.tvDescExpand?.text = "收起"
                viewDataBinding?.tvDesc?.maxLines = 100
            } else {
                viewDataBinding?.tvDescExpand?.text = "展开更多"
                viewDataBinding?.tvDesc?.maxLines = 2
            }
        }
    }

    //订阅事件分发，接收收藏状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectionEvent(mCollectionEvent: CollectionEvent) {
        //1判空  2遍历设置
        if (!TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            // An empty or null list skips the loop. Every item whose data id matches the event id
            // is updated, including duplicates.
            if (!viewModel?.observableList.isNullOrEmpty()) {
                val size = viewModel?.observableList?.size ?: 0
                for (position in 0 until size) {
                    if (mCollectionEvent.id == viewModel?.observableList?.get(position)?.data?.id) {
                        viewModel?.observableList?.get(position)?.updateCollectionStatus()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_trans)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .autoDarkModeEnable(true)
            .autoStatusBarDarkModeEnable(true, 1f)
            .init()
    }

    override fun initViewObservable() {
        //弹出更多Dialog框的事件监听
        viewModel?.showActionDialog?.observe(this, {
            showActionDialog()
        })

        viewModel?.showShareDialog?.observe(this, {
            showShareDialog(it)
        })
    }

    /**
     * 更多
     */
    private fun showActionDialog() {
        val builder = AlertDialog.Builder(this, R.style.MyDialog)
        builder.setCancelable(true)
        val inflater = LayoutInflater.from(this)
        // The view is inflated with no parent and without attaching, because setView on the
        // builder gives it its parent.
        val actionDialogBinding: DialogMusicPackageMoreActionBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_music_package_more_action, null,
            false
        )
        builder.setView(actionDialogBinding.root)

        actionDialogBinding.tvShare.visibility = View.VISIBLE
        actionDialogBinding.tvLike.visibility = View.VISIBLE

        // Only a status of exactly 1 counts as collected. A null value or any other status shows
        // the uncollected label and icon.
        val isCollected = viewModel?.isCollected?.value?.status == 1
        if (isCollected) {
            actionDialogBinding.tvLike.text = "已收藏"
            actionDialogBinding.tvLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_more_like_hl, 0, 0, 0)
        } else {
            actionDialogBinding.tvLike.text = "收藏"
            actionDialogBinding.tvLike.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_more_like_nm, 0, 0, 0)
        }

        // The download, cart and buy actions are hidden, so only share and like are offered here.
        actionDialogBinding.tvDownload.visibility = View.GONE
        actionDialogBinding.tvShopcar.visibility = View.GONE
        actionDialogBinding.tvBuy.visibility = View.GONE

        val dialog = builder.create()
        val window = dialog.window
        // Clearing the decor padding and using MATCH_PARENT for both sides makes the dialog fill
        // the screen. The transparent lyEmpty area then covers everything outside the action
        // panel.
        window?.decorView?.setPadding(0, 0, 0, 0)
        val attributes = window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = attributes
        dialog.show()
        dialog.window?.setBackgroundDrawableResource(R.color.color_trans)

        //透明根布局的监听
        actionDialogBinding.lyEmpty.setOnClickListener {
            dialog.dismiss()
        }

        // Share from this dialog uses the album info already loaded into the view model, not a
        // bean passed in.
        actionDialogBinding.tvShare.setOnClickListener {
            dialog.dismiss()
            showShareDialog()
        }

        actionDialogBinding.tvLike.setOnClickListener {
            dialog.dismiss()
            viewModel?.handleCollection()
        }
        // Destroying the ImmersionBar state on dismiss pairs with the init below, which colours
        // the navigation bar black only while the dialog is open.
        dialog.setOnDismissListener {
            ImmersionBar.destroy(this, dialog)
        }
        ImmersionBar.with(this, dialog)
            .navigationBarColor(R.color.black)
            .init()
    }

    /**
     * Any missing field becomes an empty string. image2 is used when it is non-empty, otherwise
     * image; for example, image2 "" and image "a.jpg" share "a.jpg".
     */
    fun showShareDialog() {
        val shareBean = ShareModel()
        shareBean.uuid = viewModel?.pageid?.value ?: ""
        shareBean.title = viewModel?.mVideoAlbumInfo?.value?.title ?: ""
        shareBean.desc = viewModel?.mVideoAlbumInfo?.value?.brief ?: ""
        shareBean.url = viewModel?.mVideoAlbumInfo?.value?.url ?: ""
        shareBean.image = if (TextUtils.isEmpty(viewModel?.mVideoAlbumInfo?.value?.image2)) {
            viewModel?.mVideoAlbumInfo?.value?.image ?: ""
        } else {
            viewModel?.mVideoAlbumInfo?.value?.image2 ?: ""
        }
        ShareHelper().showPopupWindow(this, shareBean)
    }

    /**
     * A null bean gives a share model with every field empty. guid becomes the uuid, and only the
     * single image field is used.
     */
    fun showShareDialog(data: VideoCollectionDetailBean?) {
        val shareBean = ShareModel()
        shareBean.uuid = data?.guid ?: ""
        shareBean.title = data?.title ?: ""
        shareBean.desc = data?.desc ?: ""
        shareBean.url = data?.url ?: ""
        shareBean.image = data?.image ?: ""
        ShareHelper().showPopupWindow(this, shareBean)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded so the UMeng share SDK receives the outcome of the activities it
        // launches for sharing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }
}
