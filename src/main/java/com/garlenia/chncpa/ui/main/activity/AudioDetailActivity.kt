/*
 * Shows an audio package's detail page, loading it by a page id taken from the intent and keeping
 * the view model's isPlaying and isShowLoading flags in step with the shared
 * NcpaMusicPlayerManager. initData registers with EventBus and starts the first getMyData fetch.
 * initViewObservable wires up three things: opening the player, the more-actions dialog, and the
 * bottom VIP bar, whose end-of-request callback triggers getAudioData. A SendPayEvent fetches the
 * data again when a user token is cached, and onDestroy undoes the EventBus registration. Player
 * callbacks from the base activity set the playing and loading flags.
 */
package com.garlenia.chncpa.ui.main.activity

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityAudioDetailBinding
import com.garlenia.chncpa.databinding.DialogMusicPackageMoreActionBinding
import com.garlenia.chncpa.share.ShareHelper
import com.garlenia.chncpa.share.ShareModel
import com.garlenia.chncpa.ui.main.viewmodel.AudioDetailViewModel
import com.garlenia.chncpa.ui.main.viewmodel.BottomVipViewModel
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.business.bean.BottomVipJumpBean
import com.km.kmbaselib.business.bean.ColumnBean
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.rxbus.event.SendPayEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AudioDetailActivity : KmBaseActivity<ActivityAudioDetailBinding, AudioDetailViewModel>() {
    private val layoutId: Int = R.layout.activity_audio_detail
    override fun getLayoutId(): Int = layoutId
    override fun getViewModelId(): Int = 9

    override fun initData() {
        // Registering here is what lets onSendPayEvent receive events. onDestroy removes this
        // registration.
        EventBus.getDefault().register(this)
        val height = ImmersionBar.getStatusBarHeight(this)
        // Adds top padding equal to the status bar height, so the header sits below the
        // transparent status bar set up in initImmersionBar.
        viewDataBinding?.clHeader?.setPadding(0, height, 0, 0)

        // 隐藏底部播放条
        setHideAudioWindow()

        // If the extra is missing, pageid is set to null before getMyData runs.
        val mPageId = intent?.getStringExtra(ConstantUtils.bundle_key_totemplatelist_withid)
        viewModel?.pageid?.value = mPageId
        // The loading dialog is shown before the request starts.
        showDialog("加载中...")
        viewModel?.getMyData()
    }

    override fun initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_trans)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .autoDarkModeEnable(true)
            .autoStatusBarDarkModeEnable(true, 1f)
            .init()
    }

    override fun initViewObservable() {
        //  跳转到播放器
        viewModel?.goToMusicPlayer?.observe(this) {
            // Each goToMusicPlayer emission opens the player route. A null image url or page id is
            // sent as an empty string, and the jump bean uses the same 94 and page id as the
            // bottom bar.
            ARouter.getInstance().build("/base/MusicPlayerActivity")
                .withString(ConstantUtils.KEY_INDEX_MODE, "1")
                .withTransition(R.anim.picker_bottom_in, 0)
                .withString(
                    ConstantUtils.bundle_key_tomusicplayer_withimageurl,
                    viewModel?.imgMusicurl?.value ?: ""
                )
                .withSerializable(
                    "bottomVipJumpBean",
                    BottomVipJumpBean(94, viewModel?.pageid?.value ?: "")
                )
                .navigation(this)
        }

        // 点击更多
        viewModel?.showActionDialog?.observe(this) {
            showActionDialog()
        }

        // The provider is scoped to this activity, so later lookups here return the same
        // BottomVipViewModel instance.
        val vipViewModel =
            ViewModelProvider(this@AudioDetailActivity).get(BottomVipViewModel::class.java)

        viewDataBinding?.let {
            it.bottomVip?.let { v ->
                v.bind(vipViewModel, this@AudioDetailActivity)
                // The column fields are read once, at setup time. If a LiveData still holds null,
                // Kotlin's toString() gives the text "null".
                v.setColumnBean(ColumnBean(
                    columnId = viewModel?.vPageId?.value.toString(),
                    columnName = viewModel?.title?.value.toString(),
                    imgUrl = viewModel?.imgurl?.value.toString()
                ))
                // When the bar's own network request ends, the audio list load starts, so
                // getAudioData always follows the bar's request.
                v.onEndNetWorkRequest {
                    viewModel?.getAudioData()
                }
                // Each vSetId emission queries the product for that id, resets the jump bean and
                // registers the callbacks again. These callbacks copy the purchase state and hint
                // type into the view model.
                viewModel?.vSetId?.observe(this@AudioDetailActivity) {
                    v.queryProductId(it)

                    v.setJumpBean(BottomVipJumpBean(
                        94,
                        viewModel?.pageid?.value ?: ""
                    ))

                    v.onIsBuy {
                        viewModel?.isBuy = it
                    }

                    v.onVideoHintType {
                        viewModel?.mVideoHintType = it
                    }


                }
            }
        }
    }


    /**
     * MAIN thread mode delivers the event on the UI thread, where the view model is updated. The
     * refresh happens only when the cached user uuid is neither null nor empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendPayEvent(mSendPayEvent: SendPayEvent) {
        // 获取缓存token
        val token = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        if (!TextUtils.isEmpty(token)) {
            viewModel?.getMyData()
        }
    }

    private fun showActionDialog() {
        val builder = AlertDialog.Builder(this@AudioDetailActivity, R.style.MyDialog)
        builder.setCancelable(true)
        val inflater = LayoutInflater.from(this)

        // Inflated with no parent and not attached; the root is then handed to the dialog builder.
        val inflate =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.dialog_music_package_more_action,
                null,
                false
            ) as DialogMusicPackageMoreActionBinding
        builder.setView(inflate.root)
        // Only a status of exactly 1 selects the collected label and highlighted icon. A null
        // isCollected or any other status shows the uncollected look.
        val inCollection = viewModel?.isCollected?.value?.status == 1
        if (inCollection) {
            inflate.tvLike.text = "已收藏"
            inflate.tvLike.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.ic_more_like_hl,
                0,
                0,
                0
            )
        } else {
            inflate.tvLike.text = "收藏"
            inflate.tvLike.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.ic_more_like_nm,
                0,
                0,
                0
            )
        }
        // This dialog layout is shared, so only share and like are shown here; download, cart and
        // buy are hidden.
        inflate.tvShare.visibility = View.VISIBLE
        inflate.tvLike.visibility = View.VISIBLE
        inflate.tvDownload.visibility = View.GONE
        inflate.tvShopcar.visibility = View.GONE
        inflate.tvBuy.visibility = View.GONE

        val dialog = builder.create()
        val window = dialog.window
        // The window is set to full size before show(). The transparent background is applied
        // after show(), so the tappable empty area covers the screen.
        window?.decorView?.setPadding(0, 0, 0, 0)
        //获得window窗口的属性
        val lp = window?.attributes
        //设置窗口宽度为充满全屏
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        //设置窗口高度为充满全屏
        lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
        //将属性设置给窗口
        window?.attributes = lp
        //显示弹出框
        dialog.show()
        // 设置透明背景
        dialog.window?.setBackgroundDrawableResource(R.color.color_trans)

        // Tapping the empty area outside the menu closes the dialog.
        inflate.lyEmpty.setOnClickListener {
            dialog.dismiss()
        }
        inflate.tvShare.setOnClickListener {
            dialog.dismiss()
            showShareDialog()
        }
        // The dialog closes before collection is toggled. The label is read from isCollected again
        // on each showActionDialog call, since the dialog is rebuilt every time.
        inflate.tvLike.setOnClickListener {
            dialog.dismiss()
            viewModel?.handleCollection()
        }
        // The dialog's bar styling is set up after show() and torn down on dismiss, so it does not
        // outlive the dialog.
        dialog.let {
            it.setOnDismissListener {
                ImmersionBar.destroy(this, dialog)
            }
            ImmersionBar.with(this, dialog)
                .navigationBarColor(R.color.black)
                .init()
        }
    }

    /**
     * The fields are copied from the view model's current values at call time; null values are
     * passed on as they are.
     */
    fun showShareDialog() {
        val shareModel = ShareModel()
        shareModel.uuid = viewModel?.pageid?.value
        shareModel.title = viewModel?.title?.value
        shareModel.desc = viewModel?.desc?.value
        shareModel.url = viewModel?.htmlUrl?.value
        shareModel.image = viewModel?.imgurl?.value
        shareModel.shareType = 3
        ShareHelper().showPopupWindow(this, shareModel)
    }

    override fun onDestroy() {
        // Unregisters only if registered, matching the register call in initData.
        EventBus.getDefault().let {
            if (it.isRegistered(this)) {
                it.unregister(this)
            }
        }
        super.onDestroy()

    }

    /**
     * While a track loads, the play flag is cleared and the track info refreshed; the loading flag
     * is left as it is.
     */
    override fun onLoadingMusic() {
        viewModel?.isPlaying?.value = false
        viewModel?.setMusicInfo()
    }

    override fun onPauseMusic() {
        viewModel?.isShowLoading?.value = false
        viewModel?.isPlaying?.value = false
    }

    override fun onPlayerMusic() {
        viewModel?.isShowLoading?.value = false
        viewModel?.isPlaying?.value = true
    }

    /**
     * Progress updates are ignored on this page.
     */
    override fun onProgressMusic(progress: Long, duration: Long) {
    }

    override fun onStopMusic() {
        viewModel?.isShowLoading?.value = false
        viewModel?.isPlaying?.value = false
    }

    override fun onOtherMusic(operation: NcpaMusicPlayerManager.OtherOperation?) {

    }

    // 页面恢复的时候根据播放器的状态隐藏ViewModel的动画效果
    override fun onResume() {
        super.onResume()
        // Both branches clear loading and refresh the track info; only the value given to
        // isPlaying differs.
        NcpaMusicPlayerManager.getInstance().let {
            if (it.isPlaying()) {
                viewModel?.isShowLoading?.value = false
                viewModel?.isPlaying?.value = true
                viewModel?.setMusicInfo()
            } else {
                viewModel?.isShowLoading?.value = false
                viewModel?.isPlaying?.value = false
                viewModel?.setMusicInfo()
            }
        }
    }

}
