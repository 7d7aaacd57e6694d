/*
 * Shows a music package detail screen and keeps it in step with payment, login and music player
 * events. initData pads both headers by the status bar height, registers with EventBus, copies the
 * package and cms ids from the intent into the view model and then loads data. Later payment
 * events and qualifying login events reload the same data. Player callbacks and onResume set the
 * loading and playing flags before the view model redraws. LiveData observers on the view model
 * open order, gift, share and player screens; EventBus registration in initData is undone in
 * onDestroy.
 */
package com.garlenia.chncpa.ui.main.activity

import android.content.Intent
import android.text.TextUtils

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityMusicPackageDetailBinding
import com.garlenia.chncpa.share.ShareHelper
import com.garlenia.chncpa.share.ShareModel
import com.garlenia.chncpa.ui.common.activity.GotoNewSureOrderHandler
import com.garlenia.chncpa.ui.main.viewmodel.MusicPackageDetailViewModel
import com.garlenia.chncpa.utils.GiveManager
import com.garlenia.chncpa.widget.GiveInfoInputDialog
import com.km.kmbaselib.business.bean.PayParagramBean
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.rxbus.event.LoginEvent
import com.km.kmbaselib.rxbus.event.SendPayEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.umeng.socialize.UMShareAPI

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 乐包详情页
 */
class MusicPackageDetailActivity :
    KmBaseActivity<ActivityMusicPackageDetailBinding, MusicPackageDetailViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_music_package_detail
    }

    override fun getViewModelId(): Int {
        return 50
    }

    override fun initData() {
        // Both headers get the same top inset so their content sits below the transparent status
        // bar set up in initImmersionBar.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        viewDataBinding?.clHeader?.setPadding(
            0,
            statusBarHeight,
            0,
            0
        )
        viewDataBinding?.clEmptyHeader?.setPadding(
            0,
            statusBarHeight,
            0,
            0
        )
        setHideAudioWindow()
        // Registration must come before any SendPayEvent or LoginEvent can reach this screen;
        // onDestroy undoes it.
        EventBus.getDefault().register(this)
        // A missing extra becomes an empty string, so the view model never receives null here.
        val musicpackId = intent?.getStringExtra("musicpackId") ?: ""
        viewModel?.musicpackId?.value = musicpackId
        // cmsId also falls back to an empty string when there is no intent or no extra.
        viewModel?.cmsId = if (intent == null) {
            ""
        } else {
            intent.getStringExtra("cmsId") ?: ""
        }
        // Runs only after both ids have been stored on the view model.
        viewModel?.getData()

    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.color_trans).statusBarDarkFont(false)
            .navigationBarDarkIcon(false).autoDarkModeEnable(true).autoStatusBarDarkModeEnable(true, 1f).init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check skips unregister for an instance that never reached the register call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendPayEvent(mSendPayEvent: SendPayEvent) {
        // Every SendPayEvent reloads the data, whatever the event holds.
        viewModel?.getData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(mLoginEvent: LoginEvent) {
        //当前有登录事件时
        if (mLoginEvent.type == 1 && !TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            viewModel?.getData()
        }
    }

    override fun initViewModel(): MusicPackageDetailViewModel {
        val factory = ViewModelProvider(this)
        val viewModel = factory.get(MusicPackageDetailViewModel::class.java)
        // The view model receives this activity before it is handed to the base class.
        viewModel.setAty(this)
        return viewModel
    }

    override fun initViewObservable() {
        // The !! throws if the LiveData ever emits null.
        viewModel?.gotoSureOrder?.observe(this, { musicPackageBean ->
            gotoSureOrderHandler(musicPackageBean!!)
        })

        viewModel?.gotoNewSureOrder?.observe(this, { bean -> GotoNewSureOrderHandler(bean) })

        viewModel?.apply {
            showSendDialog?.observe(this@MusicPackageDetailActivity, {
                // GiveManager gets a callback that ignores its two strings and opens the receiver
                // input dialog.
                GiveManager.showHintAndSend(this@MusicPackageDetailActivity, sendPaymentCallback(this@MusicPackageDetailActivity))
            })
            //点击分享
            showShareDialog?.observe(this@MusicPackageDetailActivity, { this@MusicPackageDetailActivity.showShareDialog() })

            // The player opens with isNeedPay set to true and slides in from the bottom.
            goToMusicPlayer?.observe(this@MusicPackageDetailActivity, {
                ARouter.getInstance().build("/base/MusicPlayerActivity")
                    .withTransition(R.anim.picker_bottom_in, 0)
                    .withBoolean("isNeedPay", true)
                    .navigation(this@MusicPackageDetailActivity)
            })

        }
    }


    /**
     * 显示分享弹框
     */
    fun showShareDialog() {
        val model = ShareModel()
        // The id, description and share URL come from musicPackageInfo, while the title and image
        // come from separate LiveData fields.
        model.uuid = viewModel?.musicPackageInfo?.value?.musicPackageId
        model.title = viewModel?.musicPackageName?.value
        model.desc = viewModel?.musicPackageInfo?.value?.musicPackageDesc
        model.url =
            ConstantUtils.H5_packageShareUrl + viewModel?.musicPackageInfo?.value?.musicPackageId
        model.image = viewModel?.imgurl?.value
        val shareHelper = ShareHelper()
        shareHelper.showPopupWindow(this, model)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to the share SDK so that share callbacks can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onProgressMusic(progress: Long, duration: Long) {

    }

    /**
     * Stop and pause both clear both flags, so the view shows neither loading nor playing.
     */
    override fun onStopMusic() {
        viewModel?.isShowLoading?.value = false
        viewModel?.isPlaying?.value = false
        viewModel?.changeViewState()
    }

    override fun onLoadingMusic() {
        // Loading is the only callback that also refreshes the music info before the player
        // starts.
        viewModel?.isShowLoading?.value = true
        viewModel?.isPlaying?.value = false
        viewModel?.changeViewState()
        viewModel?.setMusicInfo()
    }

    override fun onPauseMusic() {
        viewModel?.isShowLoading?.value = false
        viewModel?.isPlaying?.value = false
        viewModel?.changeViewState()
    }

    override fun onPlayerMusic() {
        viewModel?.isShowLoading?.value = false
        // Playing sets playing to true and loading to false, then redraws through changeViewState.
        viewModel?.isPlaying?.value = true
        viewModel?.changeViewState()
    }

    override fun onOtherMusic(operation: NcpaMusicPlayerManager.OtherOperation?) {

    }

    override fun onResume() {
        super.onResume()
        // Syncs with the player after returning to the screen; loading is cleared either way, and
        // only the playing flag depends on the player.
        if (NcpaMusicPlayerManager.getInstance().isPlaying()) {
            viewModel?.isShowLoading?.value = false
            viewModel?.isPlaying?.value = true
            viewModel?.setMusicInfo()
        } else {
            viewModel?.isShowLoading?.value = false
            viewModel?.isPlaying?.value = false
            viewModel?.setMusicInfo()
        }
    }

    /** Opens the order confirmation of a gift order. */
    private fun gotoSureOrderHandler(bean: PayParagramBean) {
        // The bean goes under the key "PayParagramBean", and navigation is started without passing
        // this activity as context.
        ARouter.getInstance().build("/base/SureOrderActivity")
            .withSerializable("PayParagramBean", bean)
            .navigation()
    }

    /** After the gift notice is confirmed, asks for the receiver's phone and name, then sends. */
    private fun sendPaymentCallback(activity: MusicPackageDetailActivity): (String, String) -> Unit = { _, _ ->
        GiveInfoInputDialog(activity) { phone, name ->
            activity.viewModel?.sendSthToSb(phone, name)
        }.show()
    }
}
