/*
 * Shows one column (a track list and an info page) for the id passed as the "serviceId" intent
 * extra, and lets the user buy, share and play it. initData pads the headers below the status bar,
 * stores serviceId in ChenliViewModel and loads the data. Payment and login events reload it when
 * a user uuid is stored. Once mColumnBean arrives, the bottom VIP view is set up, and its price,
 * purchase and hint-type callbacks write back into the view model; only after that view's request
 * ends does initTab build the pager. Player callbacks and onResume push loading and playing flags
 * into the view model, and onDestroy unregisters and clears the MMKV cache entry.
 */
package com.garlenia.chncpa.ui.main.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityChenliBinding
import com.garlenia.chncpa.projection.base.FragmentLazyPagerAdapter
import com.garlenia.chncpa.share.ShareHelper
import com.garlenia.chncpa.share.ShareModel
import com.garlenia.chncpa.ui.main.fragment.ChenliAlbumInfoFragment
import com.garlenia.chncpa.ui.main.fragment.ChenliMusicListFragment
import com.garlenia.chncpa.ui.main.viewmodel.BottomVipViewModel
import com.garlenia.chncpa.ui.main.viewmodel.ChenliViewModel
import com.garlenia.chncpa.widget.HomePagerIndicator
import com.garlenia.chncpa.widget.HomePagerTitleView
import com.garlenia.chncpa.widget.VideoHintType
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.business.bean.BottomVipJumpBean
import com.km.kmbaselib.business.bean.ColumnBean
import com.km.kmbaselib.ext.getDp
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.rxbus.event.LoginEvent
import com.km.kmbaselib.rxbus.event.SendPayEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.tencent.mmkv.MMKV
import com.umeng.socialize.UMShareAPI
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChenliActivity : KmBaseActivity<ActivityChenliBinding, ChenliViewModel>() {
    override fun getViewModelId(): Int {
        return 19
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chenli
    }

    override fun initData() {
        // This registration is what lets the @Subscribe handlers below fire; onDestroy checks
        // isRegistered before undoing it.
        EventBus.getDefault().register(this)
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        // Each header is pushed down by the status bar height; clHeaderTop gets 44dp more, so a
        // 24px status bar at density 3 gives 24 + 132 = 156px.
        viewDataBinding?.toolbar?.setPadding(0, statusBarHeight, 0, 0)
        viewDataBinding?.clEmptyHeader?.setPadding(0, statusBarHeight, 0, 0)
        viewDataBinding?.clHeaderTop?.setPadding(0, statusBarHeight + getDp(44), 0, 0);
        "-mActionBarHeight--".startsWith("https");
        setHideAudioWindow();

        // A missing extra becomes an empty string, so serviceId is never null when getData runs.
        val serviceId = intent?.getStringExtra("serviceId") ?: ""
        viewModel?.serviceId?.value = serviceId
        viewModel?.getData()
        // Posting defers the work until after layout, when heights are measured. Before layout
        // both would read 0. The background then fills the container minus the tab strip, e.g. 900
        // - 120 = 780px.
        viewDataBinding?.mConstraintLayout?.post {
            val cl_height = viewDataBinding?.mConstraintLayout?.height ?: 0
            val tab_height = viewDataBinding?.magicIndicator?.height ?: 0
            viewDataBinding?.ivBackground?.layoutParams?.height = cl_height - tab_height
            viewDataBinding?.ivBackground?.requestLayout()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // The !! throws a NullPointerException if defaultMMKV returns null. The cache key is
        // removed only when present, each time this screen is destroyed.
        val kv = MMKV.defaultMMKV()!!
        if (kv.contains(ConstantUtils.SAVE_CHENLI_CACHE_KEY)) {
            MMKV.defaultMMKV()!!.remove(ConstantUtils.SAVE_CHENLI_CACHE_KEY)
        }
    }

    /**
     * After a payment, data is reloaded only when a user uuid is stored, so purchase state can
     * refresh for a logged-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendPayEvent(mSendPayEvent: SendPayEvent) {
        if (!TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID)))
            viewModel?.getData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(mLoginEvent: LoginEvent) {
        // Only login events of type 1 cause a reload; every other type is ignored.
        if (mLoginEvent.type == 1) {
            if (!TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID)))
                viewModel?.getData()
        }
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
        // Null emissions are skipped, so posting null never opens the order screen.
        viewModel?.gotoNewSureOrder?.observe(this) {
            if (it != null) {
                ARouter.getInstance().build("/base/NewSureOrderActivity")
                    .withSerializable("newPayParagramBean", it)
                    .navigation()
            }
        }

        viewModel?.showShareDialog?.observe(this) {
            showShareDialog()
        }
        // The ViewModelProvider is keyed to this activity, so the bottom VIP view shares one
        // BottomVipViewModel for the activity's lifetime.
        val bottomVipViewModel = ViewModelProvider(this).get(BottomVipViewModel::class.java)
        viewDataBinding?.bottomVip?.let { view ->
            view.bind(bottomVipViewModel, this@ChenliActivity);
            view.setChenLi(true)
            // Every mColumnBean emission reconfigures the bottom view and registers its callbacks
            // again. A null bean queries with an empty productId.
            viewModel?.mColumnBean?.observe(this@ChenliActivity) { data ->
                view.setColumnBean(data)
                view.queryProductId(payCardId = data?.productId ?: "");
                // serviceId is read at emission time, so the jump bean carries whatever id getData
                // was last run with.
                var serviceId = viewModel?.serviceId?.value ?: ""
                view.setJumpBean(
                    BottomVipJumpBean(
                        95,
                        serviceId
                    )
                )
                // Price is set with postValue, while purchase state below is set with value, so
                // the price may reach observers later.
                view.onNetWorkPrice {
                    viewModel?.price?.postValue(it)
                }
                view.onIsBuy {
                    viewModel?.purchasedState?.value = it
                }
                view.onVideoHintType {
                    viewModel?.mVideoHintType =it
                }
                // Tabs are built only after the bottom view's request ends, so initTab reads the
                // purchasedState and mVideoHintType it just wrote. data!! throws if the emitted
                // bean was null.
                view.onEndNetWorkRequest {
                    initTab(data!!)
                }
            }
        }
        viewModel?.changeViewState?.observe(this) {
            // The cast relies on initTab adding ChenliMusicListFragment at index 0. Before the
            // tabs exist the list is empty, and the event is dropped.
            if (fragmentList.isNotEmpty()) {
                val mViewModel = (fragmentList[0] as ChenliMusicListFragment).viewModel
                mViewModel?.changeViewState()
            }
        }

        //跳转音乐播放界面
        viewModel?.goToMusicPlayer?.observe(this) {
            val musicInfo = NcpaMusicPlayerManager.getInstance().musicInfo
            // Mode is "1" when the playing track's audition text contains "试听" or the column is
            // purchased, and "0" otherwise, including when no track info exists.
            val modeStr =
                if (musicInfo?.isAudition()?.contains("试听") == true) "1"
                else if (viewModel?.purchasedState?.value == true) "1"
                else "0"

            ARouter.getInstance()
                .build("/base/MusicPlayerActivity")
                .withTransition(R.anim.picker_bottom_in, 0)
                .withString(ConstantUtils.KEY_INDEX_MODE, modeStr)
                .navigation(this)
        }

        viewModel?.gotoSureOrder?.observe(this) {
            if (it != null) {
                ARouter.getInstance().build("/base/SureOrderActivity")
                    .withSerializable("PayParagramBean", it)
                    .navigation()
            }
        }

        viewModel?.isCollected?.observe(this) {
            // collectionState is true only for status 1; a null value or any other status gives
            // false.
            viewModel?.collectionState?.postValue(it?.status == 1)
        }
    }

    /**
     * For title, description and image, the "2" value is preferred, and the base value is used
     * when it is null or empty.
     */
    fun showShareDialog() {
        val uuid = viewModel?.serviceId?.value
        val title =
            if (TextUtils.isEmpty(viewModel?.title2?.value)) viewModel?.title?.value else viewModel?.title2?.value
        val desc =
            if (TextUtils.isEmpty(viewModel?.desc2?.value)) viewModel?.desc?.value else viewModel?.desc2?.value
        val imageUrl =
            if (TextUtils.isEmpty(viewModel?.imgurl2?.value)) viewModel?.imgurl?.value else viewModel?.imgurl2?.value
        val shareModel = ShareModel()
        shareModel.uuid = uuid
        shareModel.title = title
        shareModel.desc = desc?.toString()
        shareModel.url = viewModel?.shareUrl?.value
        shareModel.image = imageUrl

        ShareHelper().showPopupWindow(this, shareModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results to UMShareAPI so the share SDK receives the result of its
        // share flow.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * titleStrs and fragmentList are parallel lists: title i labels fragment i, and the
     * navigator's count comes from titleStrs.
     */
    private val titleStrs = ArrayList<String>()
    private val fragmentList = ArrayList<Fragment>()
    /**
     * Clears both lists and builds new fragments, adapter and navigator on every call, so a
     * repeated bottom-view callback rebuilds the whole pager.
     */
    private fun initTab(data: ColumnBean) {
        fragmentList.clear()
        titleStrs.clear()

        val musicListFragment = ChenliMusicListFragment();
        var shareUrl = viewModel?.shareUrl?.value ?: ""
        val purchaseStatus = (viewModel?.purchasedState?.value == true)
        // isPlay is true only when the bottom view reported VideoHintType.EXPIRED.
        var isPlay = viewModel?.mVideoHintType ==VideoHintType.EXPIRED
        musicListFragment.setData(data, shareUrl, purchaseStatus,isPlay)
        fragmentList.add(musicListFragment)


        val mAlbumInfoFragment = ChenliAlbumInfoFragment()
        mAlbumInfoFragment.setData(data)
        fragmentList.add(mAlbumInfoFragment)

        titleStrs.add("曲目列表")
        titleStrs.add("专辑信息")

        // A limit of 2 covers both pages, so neither page is dropped when the user swipes.
        viewDataBinding?.viewPager?.setOffscreenPageLimit(2)
        viewDataBinding?.viewPager?.adapter =
            FragmentLazyPagerAdapter(supportFragmentManager, fragmentList, titleStrs)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleStrs.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = HomePagerTitleView(context)
                simplePagerTitleView.normalColor =
                    ContextCompat.getColor(BaseApplication.getBaseApplication(), R.color.color_838383)
                simplePagerTitleView.selectedColor =
                    ContextCompat.getColor(BaseApplication.getBaseApplication(), R.color.color_theme)
                simplePagerTitleView.text = titleStrs[index]
                // Tapping a title selects its page; ViewPagerHelper keeps the indicator in step
                // with swipes.
                simplePagerTitleView.setOnClickListener {
                    viewDataBinding?.viewPager?.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = HomePagerIndicator(context)
                indicator.setLineColor(
                    ContextCompat.getColor(
                        BaseApplication.getBaseApplication(),
                        R.color.color_theme
                    )
                )
                return indicator
            }
        }
        viewDataBinding?.magicIndicator?.navigator = commonNavigator
        ViewPagerHelper.bind(
            viewDataBinding?.magicIndicator,
            viewDataBinding?.viewPager
        )

        // After layout, the indicator is sent a scroll state of -1, which matches none of
        // ViewPager's SCROLL_STATE constants (0, 1, 2).
        viewDataBinding?.root?.post {
            viewDataBinding?.magicIndicator?.onPageScrollStateChanged(-1)
        }
    }

    override fun onLoadingMusic() {
        // While loading, the spinner shows and playing is false. Unlike onPlayerMusic, here
        // setMusicInfo runs after changeViewState.
        viewModel?.isShowLoading?.value = true
        viewModel?.isPlaying?.value = false
        viewModel?.changeViewState()
        viewModel?.setMusicInfo()
    }

    override fun onPauseMusic() {
        // Pause and stop both clear loading and playing, and neither refreshes the music info.
        viewModel?.isShowLoading?.value = false
        viewModel?.isPlaying?.value = false
        viewModel?.changeViewState()
    }

    override fun onPlayerMusic() {
        viewModel?.isShowLoading?.value = false
        viewModel?.isPlaying?.value = true
        viewModel?.setMusicInfo()
        viewModel?.changeViewState()
    }

    override fun onStopMusic() {
        viewModel?.isShowLoading?.value = false
        viewModel?.isPlaying?.value = false
        viewModel?.changeViewState()
    }

    override fun onResume() {
        super.onResume()
        // Both branches clear loading and run setMusicInfo; they differ only in isPlaying, which
        // mirrors the player manager's state on each resume.
        val isPlaying = NcpaMusicPlayerManager.getInstance().isPlaying()
        if (isPlaying) {
            viewModel?.isShowLoading?.value = false
            viewModel?.isPlaying?.value = true
            viewModel?.changeViewState()
            viewModel?.setMusicInfo()
        } else {
            viewModel?.isShowLoading?.value = false
            viewModel?.isPlaying?.value = false
            viewModel?.changeViewState()
            viewModel?.setMusicInfo()
        }
    }

    /**
     * Progress updates and other player operations are ignored by this screen.
     */
    override fun onProgressMusic(progress: Long, duration: Long) {

    }

    override fun onOtherMusic(operation: NcpaMusicPlayerManager.OtherOperation?) {

    }
}
