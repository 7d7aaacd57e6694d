/*
 * Shows a paged list of music items, opens on the item and track named by intent extras, and can
 * auto-play that track. initData reads the extras into the view model and calls getData. Observers
 * on the view model's LiveData then scroll the list, start playback or show a toast, size the
 * brief text, open the player or order screen, and show the share popup. Player callbacks and
 * onResume copy the loading and playing flags into the view model, then call changeViewState. The
 * activity registers with EventBus in initData and unregisters in onDestroy.
 */
package com.garlenia.chncpa.ui.main.activity

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.PagerSnapHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityClassical100MusicBinding
import com.garlenia.chncpa.share.ShareHelper
import com.garlenia.chncpa.share.ShareModel
import com.garlenia.chncpa.ui.main.viewmodel.Classical100MusicViewModel
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.rxbus.event.LoginEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.RouterConstants
import com.km.kmbaselib.utils.SPUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class Classical100MusicActivity : KmBaseActivity<ActivityClassical100MusicBinding, Classical100MusicViewModel>(){

    /**
     * Holds the "source" extra. Once data arrives, it is compared with each track's origialVideoId
     * to pick the track to auto-play.
     */
    private var source:String = ""
    override fun getLayoutId(): Int = R.layout.activity_classical_100_music

    // data binding variable id of the view model
    override fun getViewModelId(): Int = 20

    /**
     * Registers this activity with EventBus here; onDestroy must undo it.
     */
    override fun initData() {
        EventBus.getDefault().register(this)
        // Uses the status bar height as top padding so the toolbar sits below the transparent
        // status bar set up in initImmersionBar.
        val showStatusBar = ImmersionBar.getStatusBarHeight(this)
        viewDataBinding?.toolbar?.setPadding(0,showStatusBar,0,0)
        "-mActionBarHeight--".startsWith("https")
        // Snaps the list to one item per fling, so it pages like a pager.
        var helper = PagerSnapHelper()
        helper.attachToRecyclerView(viewDataBinding?.rvMusicList)
        setHideAudioWindow()
        // A missing extra becomes an empty string, so the view model never gets null ids.
        val bookId = intent?.getStringExtra(ConstantUtils.bundle_key_totemplatelist_withid)?:""
        viewModel?.serviceId?.value = bookId

        val itemId= intent?.getStringExtra("itemId")?:""
        viewModel?.itemId?.value = itemId
        source = intent?.getStringExtra("source")?:""
        // Runs only after serviceId and itemId are stored in the view model.
        viewModel?.getData()
    }


    override fun initViewObservable() {
        viewModel?.goToMusicPlayer?.observe(this, Observer {
            val musicInfo: MusicBean? = NcpaMusicPlayerManager.instance.musicInfo
            // Index mode is "1" when the current track's isAudition contains 试听, and "0"
            // otherwise, including when musicInfo is null. A purchasedState of "1" then forces "1"
            // either way.
            var indexMode = if (musicInfo?.isAudition?.contains("试听") == true) "1" else "0"


            if("1" == viewModel?.purchasedState?.value){
                indexMode = "1"
            }
            ARouter.getInstance().build("/base/MusicPlayerActivity")
                .withTransition(R.anim.picker_bottom_in, 0)
                .withString(ConstantUtils.KEY_INDEX_MODE, indexMode)
                .navigation(this)

        })

        // Each new uiDesc value triggers a scan of observableList. Every item whose itemId matches
        // scrolls the list to its position. Each track in that item whose origialVideoId equals
        // source plays if it is marked 试听 or if purchasedState is "1"; otherwise a purchase toast
        // appears.
        viewModel?.uiDesc?.observe(this, Observer {
            viewModel?.observableList?.apply {
                var mList = this
                for(i in 0 until size){
                    if(viewModel?.itemId?.value == get(i).itemId){
                        viewDataBinding?.rvMusicList?.layoutManager?.scrollToPosition(i)
                        mList.getOrNull(i)?.list?.apply {
                            for (j in 0 until size) {
                                if(get(j).getData().origialVideoId == source){
                                    if("试听" == get(j).getData().isAudition){
                                        viewModel?.playColumnistMusic(get(j).getData(),"1")
                                    }else{
                                       var isPurchasedState = viewModel?.purchasedState?.value
                                        if("1" == isPurchasedState){
                                            viewModel?.playColumnistMusic(get(j).getData(),"1")
                                        }else{
                                            showToast("请购买后收听")
                                        }

                                    }
                                }
                            }
                        }

                    }
                }
            }
            // Posted so lineCount is read after the text is laid out. Before layout it is 0.
            // Example: 5 lines are cut to 2 and the open icon shows. At 2 lines, the icon shows
            // only if there is a brief image to reveal.
            viewDataBinding?.tvBrief?.post {
                var lineCount = viewDataBinding?.tvBrief?.lineCount ?: 0
                if (lineCount > 2) {
                    viewDataBinding?.ivBriefOpen?.visibility = View.VISIBLE
                    viewDataBinding?.tvBrief?.maxLines = 2
                } else {
                    if (viewModel?.briefImageUrl?.value.isNullOrEmpty()) {
                        viewDataBinding?.ivBriefOpen?.visibility = View.GONE
                    } else {
                        viewDataBinding?.ivBriefOpen?.visibility = View.VISIBLE
                    }
                }
            }
        })
        viewModel?.showShareDialog?.observe(this, Observer {
            showShareDialog()
        })

        // Expanding shows every line of the brief, shows the brief image loaded by Glide from
        // briefImageUrl, and swaps the open icon for the close icon.
        viewDataBinding?.ivBriefOpen?.setOnClickListener {
            viewDataBinding?.ivBrief?.visibility = View.VISIBLE
            viewDataBinding?.ivBriefOpen?.visibility = View.GONE
            viewDataBinding?.ivBriefClose?.visibility = View.VISIBLE
            viewDataBinding?.tvBrief?.maxLines = Integer.MAX_VALUE
            viewDataBinding?.ivBrief?.apply {
                Glide.with(this@Classical100MusicActivity)
                    .load(viewModel?.briefImageUrl?.value)
                    .into(this)
            }
        }
        // Collapsing hides the image, swaps the icons back and limits the text to 2 lines again.
        viewDataBinding?.ivBriefClose?.setOnClickListener {
            viewDataBinding?.ivBrief?.visibility = View.GONE
            viewDataBinding?.ivBriefOpen?.visibility = View.VISIBLE
            viewDataBinding?.ivBriefClose?.visibility = View.GONE
            viewDataBinding?.tvBrief?.maxLines = 2
        }
        viewModel?.isCollected?.observe(this, Observer {
            // A status of 1 means collected, and any other value means not collected. postValue
            // delivers the change on the main thread later, not at once.
            viewModel?.collectionState?.postValue(it.status == 1)
        })

        viewModel?.gotoNewSureOrder?.observe(this, Observer {
            // Navigates only on true, passing the view model's mGotoNewSureOrder value as a
            // Serializable extra.
            if(it == true){
                ARouter.getInstance().build(RouterConstants.ACTIVITY_URL_ConfirmosOrder)
                    .withSerializable("newPayParagramBean", viewModel?.mGotoNewSureOrder?.value)
                    .navigation()
            }
        })
    }
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_trans)
            .statusBarDarkFont(false)
            .navigationBarDarkIcon(false)
            .autoDarkModeEnable(true)
            .autoStatusBarDarkModeEnable(true, 1.0f)
            .init()

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(mLoginEvent: LoginEvent) {
        // Reloads the page data only for login events of type 1, and only when a user uuid is
        // saved.
        if (mLoginEvent.type == 1) {
            if (!TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                viewModel?.getData()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Guarded so unregistering never runs for a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            //反注册事件总线
            EventBus.getDefault().unregister(this)
        }
        // Clears this cache key from the default MMKV store whenever the screen is destroyed.
        if (MMKV.defaultMMKV()!!.contains(ConstantUtils.SAVE_CHENLI_CACHE_KEY)) {
            MMKV.defaultMMKV()!!.remove(ConstantUtils.SAVE_CHENLI_CACHE_KEY)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Title, description and image each use the share value when it is non-empty and fall back to
     * the matching ui value otherwise. Example: a null shareTitle gives a null string,
     * TextUtils.isEmpty returns true, and uiTitle is used.
     */
    fun showShareDialog() {
        val shareModel = ShareModel()
        shareModel.uuid = viewModel?.serviceId?.value
        val shareTitle = if (TextUtils.isEmpty(viewModel?.shareTitle?.value?.toString())) viewModel?.uiTitle?.value?.toString() else viewModel?.shareTitle?.value?.toString()
        shareModel.title = shareTitle
        val shareDesc = if (TextUtils.isEmpty(viewModel?.shareDesc?.value?.toString())) viewModel?.uiDesc?.value?.toString() else viewModel?.shareDesc?.value?.toString()
        shareModel.desc = shareDesc
        shareModel.url = viewModel?.shareUrl?.value
        val image =
            if (TextUtils.isEmpty(viewModel?.shareImageUrl?.value?.toString())) viewModel?.uiImageUrl?.value?.toString() else viewModel?.shareImageUrl?.value?.toString()
        shareModel.image = image
        val shareHelper = ShareHelper()
        shareHelper.showPopupWindow(this,shareModel)
    }

    /**
     * While loading, shows the spinner, clears the playing flag and refreshes the track info.
     */
    override fun onLoadingMusic() {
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

    /**
     * Once playback starts, the track info is refreshed before changeViewState redraws the view.
     */
    override fun onPlayerMusic() {
        viewModel?.isShowLoading?.value = false
        viewModel?.isPlaying?.value = true
        viewModel?.setMusicInfo()
        viewModel?.changeViewState()
    }

    /**
     * Stop resets both flags, as pause does, without refreshing the track info.
     */
    override fun onStopMusic() {
        viewModel?.isShowLoading?.value = false
        viewModel?.isPlaying?.value = false
        viewModel?.changeViewState()
    }

    override fun onProgressMusic(time: Long, max: Long) {
    }

    override fun onOtherMusic(other: NcpaMusicPlayerManager.OtherOperation?) {
    }

    /**
     * Reads the player's current state each time the screen resumes, so the flags match the player
     * even if callbacks were missed while the screen was hidden.
     */
    override fun onResume() {
        super.onResume()
        val mIsPlaying = NcpaMusicPlayerManager.instance.isPlaying()
        //-----唤醒播放动画
        viewModel?.isShowLoading?.value = false
        viewModel?.isPlaying?.value = mIsPlaying
        viewModel?.changeViewState()
        viewModel?.setMusicInfo()
    }

}
