/*
 * Shows the detail screen of an audio package and keeps it in step with login, payment and the
 * music player. initData reads the package id and cmsId from the launching intent into the view
 * model and starts getData. initViewObservable then links the bottom VIP bar and the view model's
 * LiveData to order confirmation, the music player page and sharing. The activity registers with
 * EventBus in initData and unregisters in onDestroy, and between those calls login and payment
 * events reload the data. The player callbacks and onResume write loading and playing flags into
 * the view model so the screen follows the player's state.
 */
package com.garlenia.chncpa.ui.main.activity

import android.content.Intent
import android.text.TextUtils

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityAudioPackageDetailBinding
import com.garlenia.chncpa.share.ShareHelper
import com.garlenia.chncpa.share.ShareModel
import com.garlenia.chncpa.ui.main.viewmodel.AudioPackageDetailViewModel
import com.garlenia.chncpa.ui.main.viewmodel.BottomVipViewModel
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.business.bean.BottomVipJumpBean
import com.km.kmbaselib.business.bean.ColumnBean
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
 * 音频包详情
 */
class AudioPackageDetailActivity(
    private val layoutId: Int = R.layout.activity_audio_package_detail,
    private val viewModelId: Int = 11
) : KmBaseActivity<ActivityAudioPackageDetailBinding, AudioPackageDetailViewModel>() {
    override fun getLayoutId(): Int = layoutId

    override fun getViewModelId(): Int = viewModelId

    override fun initData() {
        // The status bar height becomes top padding on both headers, so their content sits below
        // the transparent status bar set up in initImmersionBar.
        val header = ImmersionBar.getStatusBarHeight(this)

        viewDataBinding?.clHeader?.setPadding(0, header, 0, 0)
        viewDataBinding?.clEmptyHeader?.setPadding(0, header, 0, 0)
        setHideAudioWindow()
        // This registration is paired with the unregister in onDestroy, and without it
        // onLoginEvent and onSendPayEvent never run.
        EventBus.getDefault().register(this)
        // A missing extra becomes an empty string, so musicpackId never receives null from here.
        val templateListWithId: String = intent?.getStringExtra(ConstantUtils.bundle_key_totemplatelist_withid) ?: ""
        viewModel?.musicpackId?.value = templateListWithId
        viewModel?.cmsId =  intent?.getStringExtra("cmsId") ?: ""
        viewModel?.getData()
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


    override fun onDestroy() {
        super.onDestroy()
        // The isRegistered check keeps onDestroy from unregistering when initData never reached
        // the register call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 登录成功事件，sp中有用户uuid时重新请求后台接口
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(mLoginEvent: LoginEvent) {
        // Only type 1 can trigger a reload, and every other type is ignored.
        when (mLoginEvent.type) {
            1 -> if (!TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                viewModel?.getData()
            }
            else -> {
            }
        }
    }

    /**
     * 支付成功重新请求后台
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendPayEvent(mSendPayEvent: SendPayEvent) {
        // The reload happens only when SPUtils holds a non-empty user uuid, so an absent or empty
        // uuid skips it.
        if (!TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            viewModel?.getData()
        }
    }
    override fun initViewObservable() {
       // This BottomVipViewModel is scoped to this activity and is bound to the bottom VIP bar
       // below.
       val bottomVipViewModel1 = ViewModelProvider(this).get(BottomVipViewModel::class.java)

        viewDataBinding?.bottomVip?.run {
            bind(bottomVipViewModel1, this@AudioPackageDetailActivity)
            // The ColumnBean is built once, when the observers are set up, from the values at that
            // moment, and a null value turns into the text "null" through toString.
            setColumnBean(
                ColumnBean(
                    columnId = viewModel?.vPageId?.value.toString(),
                    columnName = viewModel?.musicPackageName?.value.toString(),
                    imgUrl = viewModel?.imgurl?.value.toString()

                )
            )

            // Each readyData emission queries the product for vSetId again and registers the bar's
            // callbacks again, and the results flow back into the view model.
            viewModel?.readyData?.observe(this@AudioPackageDetailActivity, Observer {
                queryProductId(viewModel?.vSetId ?: "")
                setJumpBean(BottomVipJumpBean(415, viewModel?.musicpackId?.value ?: ""))
                // The purchase state reported by the bar is stored in the view model as isBuy.
                onIsBuy {
                    viewModel?.isBuy = it
                }
                onVideoHintType {
                    viewModel?.mVideoHintType = it
                }
                // When the bar finishes its network request, initMusicData runs.
                onEndNetWorkRequest {
                    viewModel?.initMusicData()
                }
            })
        }
        //跳转确认订单
        viewModel?.gotoSureOrder?.observe(this, {
            // Both order observers open the same route and differ only in the extra key, and a
            // null value skips navigation.
            it?.run {
                ARouter.getInstance().build("/base/SureOrderActivity")
                    .withSerializable("PayParagramBean", this)
                    .navigation()
            }
        })

        //跳转新版确认订单
        viewModel?.gotoNewSureOrder?.observe(this, {
            it?.run {
                ARouter.getInstance().build("/base/SureOrderActivity")
                    .withSerializable("newPayParagramBean", this)
                    .navigation()
            }
        })

        viewModel?.showShareDialog?.observe(this, {
            showShareDialog()
        })

        //跳转音乐播放页
        viewModel?.goToMusicPlayer?.observe(this, {
            // The player page opens with index mode "1", the play image URL (or an empty string)
            // and a jump bean for this package, using a slide-in animation.
            ARouter.getInstance().build("/base/MusicPlayerActivity")
                .withString(ConstantUtils.KEY_INDEX_MODE, "1")
                .withTransition(R.anim.picker_bottom_in, 0)
                .withString(
                    ConstantUtils.bundle_key_tomusicplayer_withimageurl,
                    viewModel?.imgPlayUrl?.value ?: ""
                )
                .withSerializable(
                    "bottomVipJumpBean",
                    BottomVipJumpBean(
                        415,
                        viewModel?.musicpackId?.value ?: "",
                    )
                )
                .navigation(this@AudioPackageDetailActivity)
        })
    }


    /**
     * 音频包分享
     */

    fun showShareDialog() {
        val shareModel = ShareModel().apply {
            uuid = viewModel?.musicpackId?.value
            title = viewModel?.musicPackageName?.value
            desc = viewModel?.desc?.value
            url = viewModel?.shareUrl?.value
            image = viewModel?.imgurl?.value

        }
        val shareHelper = ShareHelper()
        shareHelper.showPopupWindow(this, shareModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is forwarded to UMShareAPI so the share SDK can finish its callback flow
        // after returning from another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * While a track is loading, the spinner is shown and playing is cleared, then the music info
     * and image are refreshed for the current musicId, or for an empty id when the player has no
     * music info.
     */
    override fun onLoadingMusic() {
        viewModel?.isShowLoading?.value = true
        viewModel?.isPlaying?.value = false
        viewModel?.changeViewState()
        viewModel?.setMusicInfo()
        viewModel?.updateAudioImage(NcpaMusicPlayerManager.instance.musicInfo?.musicId ?: "")
    }

    /**
     * Progress updates are ignored on this screen.
     */
    override fun onProgressMusic(progress: Long, duration: Long) {

    }

    override fun onPauseMusic() {
        viewModel?.isShowLoading?.value = false
        viewModel?.isPlaying?.value = false
        viewModel?.changeViewState()
    }

    override fun onPlayerMusic() {
        viewModel?.isShowLoading?.value = false
        viewModel?.isPlaying?.value = true
        viewModel?.changeViewState()
    }

    /**
     * Stop leaves the same flags as pause, with loading and playing both off.
     */
    override fun onStopMusic() {
        viewModel?.isShowLoading?.value = false
        viewModel?.isPlaying?.value = false
        viewModel?.changeViewState()
    }

    override fun onOtherMusic(operation: NcpaMusicPlayerManager.OtherOperation?) {

    }

    /**
     * The flags are set again from the player's current state after returning to the screen, but
     * unlike the player callbacks this does not call changeViewState.
     */
    override fun onResume() {
        super.onResume()
        if (NcpaMusicPlayerManager.instance.isPlaying()) {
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
