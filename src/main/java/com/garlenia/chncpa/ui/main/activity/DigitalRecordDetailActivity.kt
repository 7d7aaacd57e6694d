/*
 * Shows the detail screen for a digital record album. The activity reads a page id from the
 * launching intent and asks its view model to load data. It then reacts to the view model's live
 * data by opening a share popup, a permission dialog or the music player. After the bottom VIP bar
 * is bound and its network request ends, initTab builds two pages, a track list and album info,
 * and links them to a tab indicator. A stored user uuid lets login events of type 1 and any pay
 * event reload the data. Player callbacks and onResume push loading and playing flags into the
 * view model and have it refresh its view state.
 */
package com.garlenia.chncpa.ui.main.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityDigitalRecordDetailBinding
import com.garlenia.chncpa.databinding.DialogMusicPermissBinding
import com.garlenia.chncpa.projection.base.FragmentLazyPagerAdapter
import com.garlenia.chncpa.share.ShareHelper
import com.garlenia.chncpa.share.ShareModel
import com.garlenia.chncpa.ui.main.fragment.AlbumInfoFragment
import com.garlenia.chncpa.ui.main.fragment.DigitalMusicListFragment
import com.garlenia.chncpa.ui.main.viewmodel.BottomVipViewModel
import com.garlenia.chncpa.ui.main.viewmodel.DigitalRecordDetailViewModel
import com.garlenia.chncpa.widget.HomePagerIndicator
import com.garlenia.chncpa.widget.HomePagerTitleView
import com.garlenia.chncpa.widget.VideoHintType
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.base.activity.KmBaseActivity
import com.km.kmbaselib.business.bean.BottomVipJumpBean
import com.km.kmbaselib.business.bean.ColumnBean
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.rxbus.event.LoginEvent
import com.km.kmbaselib.rxbus.event.SendPayEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.DisplayUtil
import com.km.kmbaselib.utils.SPUtils
import com.umeng.socialize.UMShareAPI
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @ClassName: DigitalRecordDetailActivity
 * @Description: 数字唱片详情
 */
class DigitalRecordDetailActivity : KmBaseActivity<ActivityDigitalRecordDetailBinding, DigitalRecordDetailViewModel>() {

    /**
     * Tab titles, kept index-aligned with fragmentList; the navigator adapter reads its count and
     * labels from this list, so initTab rebuilds both lists together.
     */
    private val titleStrs = ArrayList<String>()
    /**
     * Pager pages; once initTab has run, index 0 is a DigitalMusicListFragment, and the
     * changeViewState observer depends on that when it casts the first element.
     */
    private val fragmentList: ArrayList<Fragment> = ArrayList()

    override fun getLayoutId(): Int = R.layout.activity_digital_record_detail

    override fun getViewModelId(): Int = 27

    /**
     * Pads both headers by the status bar height so their content sits below the transparent bar.
     * The page id is stored on the view model before getMyData is called, because the share,
     * player and tab steps later read pageid.
     */
    override fun initData() {
        val statusbarHeight = ImmersionBar.getStatusBarHeight(this)
        viewDataBinding?.apply {
            clHeader?.setPadding(0, statusbarHeight, 0, 0)
            clEmptyHeader?.setPadding(0, statusbarHeight, 0, 0)
        }
        // Paired with the guarded unregister in onDestroy.
        EventBus.getDefault().register(this)
        setHideAudioWindow()
        // A missing extra leaves pageid null; later readers fall back to an empty string.
        viewModel?.pageid?.value = intent?.getStringExtra(ConstantUtils.bundle_key_totemplatelist_withid)
        viewModel?.getMyData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded so that unregister runs only when the registration in initData took place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(mLoginEvent: LoginEvent) {
        // Only type 1 is handled, and only when a user uuid is stored; other event types are
        // ignored.
        when (mLoginEvent.type) {
            1 -> {
                if (!TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID)))
                    viewModel?.getMyData()
            }
        }
    }

    override fun initImmersionBar() {
        // A transparent status bar lets the headers padded in initData draw beneath it.
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_trans)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(false)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true, 1.0f)
                .init()
    }

    override fun initViewObservable() {

        // 初始化弹框
        viewModel?.showShareDialog?.observe(this, {
            // 分享
            showShareDialog()
        })
        // Forwards the state change to the track list page. It does nothing until initTab has
        // filled fragmentList.
        viewModel?.changeViewState?.observe(this, {
            if (fragmentList.isNotEmpty()) {
                val mFragment = fragmentList[0] as DigitalMusicListFragment
                var mViewModel = mFragment.viewModel
                mViewModel?.changeViewState()
            }
        })
        viewModel?.goToMusicPlayer?.observe(this) {
            //跳转播放器
            ARouter.getInstance()
                    .build("/base/MusicPlayerActivity")
                    .withTransition(R.anim.picker_bottom_in, 0)
                    .withString(ConstantUtils.KEY_INDEX_MODE, (1).toString())
                    .withBoolean(ConstantUtils.bundle_key_CopyrightProtection, viewModel?.isHasCopyrightProtection?.value ?: true)
                    .withString(ConstantUtils.bundle_key_tomusicplayer_withimageurl, viewModel?.imgMusicurl?.value ?: "")
                    .withSerializable("bottomVipJumpBean",
                            BottomVipJumpBean(420, viewModel?.pageid?.value ?: ""))
                    .navigation(this)
        }
        viewModel?.showPermiss?.observe(this) {
            viewModel?.isHasCopyrightProtection?.value = false
            showPermissDialog()
        }
        // 初始化底部 vip
        val bottomVipViewModel = ViewModelProvider(this).get(BottomVipViewModel::class.java)
        viewDataBinding?.bottomVip?.let { bottomVip ->
            bottomVip.bind(bottomVipViewModel, this)
            // These values are read once, when observers are set up; later changes to them are not
            // pushed to the bottom bar.
            val contentId = viewModel?.vPageId?.value.toString()
            val contentName = viewModel?.title?.value.toString()
            val imageUrl = viewModel?.imgurl?.value.toString()
            bottomVip.setColumnBean(ColumnBean(columnId = contentId, columnName = contentName, imgUrl = imageUrl))
            // Each initTab emission re-queries the product by vmsId and re-registers the
            // callbacks. The purchase state and hint type arrive through callbacks, and tabs are
            // built only when the bar's request ends, so the track list is created with the isBuy
            // and hint values reported before that point.
            viewModel?.initTab?.observe(this, {
                viewDataBinding?.bottomVip?.queryProductId(viewModel?.vmsId?.value ?: "")
                bottomVip.setJumpBean(BottomVipJumpBean(420, viewModel?.pageid?.value ?: ""))
                bottomVip.onIsBuy {
                    viewModel?.isBuy = it
                }
                bottomVip.onVideoHintType {
                    viewModel?.mVideoHintType = it
                }
                bottomVip.onEndNetWorkRequest {
                    initTab()
                }
            })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendPayEvent(mSendPayEvent: SendPayEvent) {
        // Any pay event reloads the data, provided a user uuid is stored.
        if (!TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID)))
            viewModel?.getMyData()
    }

    /**
     * Builds a full-screen dialog that cannot be cancelled by touch. The back key dismisses it and
     * also closes the activity. Both buttons only dismiss it.
     */
    fun showPermissDialog() {
        var builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.MyDialog)
        builder.setCancelable(false)
        var params: WindowManager.LayoutParams? = null
        val binding = DataBindingUtil.inflate<DialogMusicPermissBinding>(LayoutInflater.from(this), R.layout.dialog_music_permiss, null, false)
        builder.setView(binding.root)
        val dialog = builder.create()
        dialog.window?.let {
            // Zero decor padding together with MATCH_PARENT width and height makes the dialog
            // cover the whole window.
            it.decorView.setPadding(0, 0, 0, 0)
            params = it.attributes
            params!!.width = WindowManager.LayoutParams.MATCH_PARENT
            params!!.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = params
        }
        dialog.show()
        dialog.window?.setBackgroundDrawableResource(R.color.color_trans)
        // Returning true consumes the back key, so the dialog's default back handling does not
        // also run.
        dialog.setOnKeyListener { dialogInterface, i, keyEvent ->
            if (i == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
                finish()
                true
            } else {
                false
            }
        }
        binding.lyEmpty.setOnClickListener {
            dialog.dismiss()
        }
        binding.tvShare.setOnClickListener {
            dialog.dismiss()
        }
        // Releases the dialog's ImmersionBar setup on dismiss, pairing with the init call below.
        dialog.setOnDismissListener { ImmersionBar.destroy(this, dialog) }
        // 重新初始化状态栏
        ImmersionBar.with(this, dialog)
                .navigationBarColor(R.color.black).init()
    }

    //分享 Dialog
    fun showShareDialog() {
        // Copies the page id, title, description, share url and image url from the view model into
        // the model handed to the share popup; null values pass through unchanged.
        val shareModel = ShareModel()
        shareModel.uuid = viewModel?.pageid?.value
        shareModel.title = viewModel?.title?.value
        shareModel.desc = viewModel?.desc?.value
        shareModel.url = viewModel?.shareUrl?.value
        shareModel.image = viewModel?.imgurl?.value
        val shareHelper = ShareHelper()
        shareHelper.showPopupWindow(this, shareModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to the UMeng share API so share flows started from the popup receive
        // them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Clears both lists first, so repeated calls (one each time the bottom bar finishes a request)
     * do not duplicate pages or titles. It then attaches a fresh adapter and navigator.
     */
    private fun initTab() {
        fragmentList.clear()
        titleStrs.clear()
        val mDigitalMusicList = DigitalMusicListFragment()
        mDigitalMusicList.setData(viewModel?.pageid?.value ?: "", viewModel?.imgurl?.value ?: "", viewModel?.vmsId?.value ?: "")
        mDigitalMusicList.setIsBuy(viewModel?.isBuy ?: false)
        // The list is marked expired only when the bottom bar reported VideoHintType.EXPIRED.
        mDigitalMusicList.setIsExpired(viewModel?.mVideoHintType == VideoHintType.EXPIRED)
        fragmentList.add(mDigitalMusicList)
        fragmentList.add(AlbumInfoFragment(viewModel?.pageid?.value ?: ""))

        titleStrs.add("曲目列表")
        titleStrs.add("专辑信息")

        // A limit of 2 with two pages keeps both fragments in memory while switching tabs.
        viewDataBinding?.viewPager?.offscreenPageLimit = 2
        viewDataBinding?.viewPager?.adapter = FragmentLazyPagerAdapter(supportFragmentManager, fragmentList, titleStrs)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleStrs.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Clicking a title moves the pager to that index; colors are resolved from the
                // application context.
                val simplePagerTitleView = HomePagerTitleView(context, 12F, 14F)
                simplePagerTitleView.normalColor = ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_838383)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_theme)
                simplePagerTitleView.text = titleStrs[index]
                simplePagerTitleView.textSize = DisplayUtil.dip2px(this@DigitalRecordDetailActivity, 12f).toFloat()
                simplePagerTitleView.setOnClickListener {
                    viewDataBinding?.viewPager?.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = HomePagerIndicator(context)
                indicator.lineColor = (ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_theme))
                return indicator
            }
        })
        viewDataBinding?.magicIndicator?.navigator = commonNavigator
        // Connects pager scroll and selection events to the indicator so the highlighted tab
        // follows swipes.
        ViewPagerHelper.bind(viewDataBinding?.magicIndicator, viewDataBinding?.viewPager)

        // Posted to the root view's queue so the indicator receives this call after the new
        // navigator has been attached.
        viewDataBinding?.root?.post {
            viewDataBinding?.magicIndicator?.onPageScrollStateChanged(-1)
        }
    }

    /**
     * Loading is the only player callback that also calls setMusicInfo. Pause, play and stop only
     * set the two flags and refresh the view state.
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

    override fun onPlayerMusic() {
        viewModel?.isShowLoading?.value = false
        viewModel?.isPlaying?.value = true
        viewModel?.changeViewState()
    }

    override fun onStopMusic() {
        viewModel?.isShowLoading?.value = false
        viewModel?.isPlaying?.value = false
        viewModel?.changeViewState()
    }

    /**
     * Progress updates and other player operations are ignored on this screen.
     */
    override fun onProgressMusic(progress: Long, duration: Long) {
    }

    override fun onOtherMusic(operation: NcpaMusicPlayerManager.OtherOperation?) {}


    /**
     * Resyncs with the shared player's current state. While the player is playing, isPlaying is
     * set to true, otherwise to false. Both branches clear loading, refresh the view state and
     * call setMusicInfo.
     */
    override fun onResume() {
        super.onResume()
        if (NcpaMusicPlayerManager.instance.isPlaying()) {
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


}
