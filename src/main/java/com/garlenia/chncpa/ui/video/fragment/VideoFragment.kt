/*
 * Shows a vertical feed of video templates and tracks a single inline player that the user starts
 * by tapping a row. The fragment requests the video page template, rebuilds the adapter's rows
 * from the observed list, and reacts to scrolling, lifecycle, login and orientation events. The
 * nested VideoAdapter keeps the playing row in shared fields: currentIndex, mCNCurrentVideoView,
 * mVodVideoController, mFullFrameLayout, mHelper and mvideoview_no. The fragment reads and clears
 * those fields to pause, resume or stop the player. Starting playback fetches a detail JSON off
 * the main thread, builds playback info whose form depends on the login state, and then prepares
 * the player on the UI thread.
 */
package com.garlenia.chncpa.ui.video.fragment

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Rect
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cntv.sdk.player.CNVideoView
import cntv.sdk.player.Info.VodVideoInfo
import cntv.sdk.player.bean.Definition
import cntv.sdk.player.param.VodParam

import com.aliyun.atm.analytics.ATMPageTracker
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlenia.chncpa.MainActivity
import com.garlenia.chncpa.R
import com.garlenia.chncpa.banner.MyBannerAdapter
import com.garlenia.chncpa.databinding.FmVideoBinding
import com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel
import com.garlenia.chncpa.ui.video.viewmodel.NewVideoViewModel
import com.garlenia.chncpa.utils.SkinUiUtils
import com.garlenia.chncpa.utils.TimeUtils
import com.garlenia.chncpa.vmAdapter.OnItemStatus
import com.garlenia.chncpa.widget.VodVideoController
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.km.kmbaselib.base.fragment.KmBaseLazyFragment
import com.km.kmbaselib.business.bean.NewsDetailModelBean
import com.km.kmbaselib.business.bean.TemplateContentBean
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.MemberPayCardsRelationResp
import com.km.kmbaselib.business.bean.requset.MemeberInfoDto
import com.km.kmbaselib.business.bean.requset.ParamsPayCardInfoData
import com.km.kmbaselib.business.bean.requset.PayCardInfoCommon
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.business.network.RxSchedulersHelper
import com.km.kmbaselib.ext.callAuthForApiRequest
import com.km.kmbaselib.ext.getDp
import com.km.kmbaselib.rxbus.event.LoginEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.CornerTransform
import com.km.kmbaselib.utils.DisplayUtil
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.OnItemClickUtils
import com.km.kmbaselib.utils.SPUtils
import com.km.kmbaselib.utils.SkinSelectorUtil
import com.km.kmbaselib.utils.Utils
import com.km.kmbaselib.utils.newb.L
import com.km.kmbaselib.widget.ScaleLayout
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator

import io.reactivex.observers.DisposableObserver

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment owns one VideoAdapter for its whole life, so the adapter's playback fields persist
 * across data reloads and lifecycle callbacks.
 */
class VideoFragment : KmBaseLazyFragment<FmVideoBinding, NewVideoViewModel>() {
    /**
     * Assigned in onAttach by casting the context, and later passed to the adapter in initData, so
     * onAttach must run before initData.
     */
    var mActivity: Activity? = null
    /**
     * Set in initViewModel; initData dereferences it with !!, so the base class must call
     * initViewModel before initData.
     */
    var mNewVideoViewModel: NewVideoViewModel? = null

    private val mVideoAdapter: VideoAdapter by lazy{VideoAdapter()}
    /**
     * Overwritten with 50 at the start of every checkVideoView call, so the initial 0 is never
     * used there.
     */
    var STATUSBAR_HEIGHT = 0
    /**
     * Overwritten with 30 at the start of every checkVideoView call; it is the visible-height
     * threshold that stops playback.
     */
    private var VIDEOPOINTOFFSET: Int = 0
    var mLinearLayoutManager: LinearLayoutManager? = null
    /**
     * Only onScrolled updates this, so it stays 0 until the first scroll callback, and until then
     * the loop in checkVideoView does nothing.
     */
    private var visibleCount = 0

    override fun initViewModel(): NewVideoViewModel? {
        mNewVideoViewModel = ViewModelProvider(this).get(NewVideoViewModel::class.java)
        return mNewVideoViewModel
    }

    /**
     * The isRegistered check keeps this unregister paired with the register call in initData, even
     * if initData never ran.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the adapter's request and any
     * restart of playback begin there; event types other than 1 and 3 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(mLoginEvent: LoginEvent) {
        if (mLoginEvent.type == 1) {
            mVideoAdapter.getMemberInfoData()
        }else if(mLoginEvent.type == 3){
            mVideoAdapter.getMemberInfoData()
        }
    }
    /**
     * Registers for login events, pads the header by the status bar height, requests the video
     * page template, and wires the list with its adapter and scroll listener.
     */
    override fun initData() {
        EventBus.getDefault().register(this)
        val mActionBarHeight = ImmersionBar.getStatusBarHeight(this@VideoFragment)
        MyLogger.e("-mActionBarHeight--", mActionBarHeight.toString() + "")
        viewDataBinding?.clHeader?.setPadding(0, mActionBarHeight, 0, 0)
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        viewDataBinding?.let { SkinUiUtils.getSkinModelLogoImg(it.ivHomeLogo) }
        params.height = mActionBarHeight
        //布局类型
        viewModel?.pageid?.value = ConstantUtils.TEMPLATE_ID_VIDEO
        viewModel?.getTemplateById(null)

        // Marks the refresh layout as having no more data, so it never offers to load a further
        // page.
        viewDataBinding?.mSmartRefreshLayout?.setNoMoreData(true)
        mLinearLayoutManager = LinearLayoutManager(context)
        viewDataBinding!!.mRecyclerView.layoutManager = mLinearLayoutManager
        // The adapter needs the view model to sign and send the membership request, and the
        // activity to build controllers and post work to the UI thread.
        mVideoAdapter.setNewVideoViewModel(mNewVideoViewModel!!, mActivity!!)
        viewDataBinding!!.mRecyclerView.adapter = mVideoAdapter
        // While the list is being dragged or is settling, image requests are paused; when it goes
        // idle they resume and the playing row is rechecked.
        viewDataBinding!!.mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var lastVisibleItem = 0
            var firstVisibleItem = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        Glide.with(mContxt!!.applicationContext).resumeRequests()
                        checkVideoView()
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> Glide.with(mContxt!!.applicationContext).pauseRequests()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)//dy>0向下滑，dy<0向上滑
                //当前第一个显示的position 和 最后一个显示的position
                if (mLinearLayoutManager != null) {
                    firstVisibleItem = mLinearLayoutManager!!.findFirstVisibleItemPosition()
                    lastVisibleItem = mLinearLayoutManager!!.findLastVisibleItemPosition()
                    // For example, first 2 and last 5 give 4. checkVideoView uses this as a bound
                    // on layout-manager child indexes, not on adapter positions.
                    visibleCount = lastVisibleItem - firstVisibleItem + 1
                }

                // Runs on every scroll step as well as on idle, so playback stops as soon as the
                // frame drops under the threshold instead of waiting for the fling to end.
                checkVideoView()
            }
        })
    }

    //播放中的视频滑出可见区域时停止播放
    private fun checkVideoView() {
        // The visible height is the frame's local visible rect height minus 50, and playback stops
        // when that height is 30 or less. For example, a rect from 0 to 70 gives 20, which stops
        // playback; a rect from 0 to 200 gives 150, which keeps it.
        VIDEOPOINTOFFSET=30
        STATUSBAR_HEIGHT=50
        if (viewDataBinding?.mRecyclerView == null) {
            return
        }
        // Nothing is checked unless a row is marked as playing.
        if (mVideoAdapter!!.currentIndex > -1) {
            val recyclerView = viewDataBinding!!.mRecyclerView
            val layoutManager = recyclerView.layoutManager
            // The index runs over the layout manager's attached children, 0 to visibleCount - 1,
            // not over adapter positions.
            for (i in 0 until visibleCount) {
                val child: View = layoutManager!!.getChildAt(i)!!
                val mFullFrameLayout = child.findViewById<FrameLayout>(R.id.video_full)
                if (layoutManager.getChildAt(i) == null) {
                    continue
                }
                val mCNCurrentVideoView = mFullFrameLayout!!.findViewById<CNVideoView>(R.id.video_view)

                val rect = Rect()
                mFullFrameLayout!!.getLocalVisibleRect(rect)
                val vHeight= mFullFrameLayout!!.height
                val vvLayoutVisiableHeight = rect.bottom - rect.top - STATUSBAR_HEIGHT
                // rect.bottom > rect.top requires a non-empty visible rect before the height is
                // tested.
                if(rect.bottom > rect.top && vvLayoutVisiableHeight <= VIDEOPOINTOFFSET){
                    // Playback is stopped first, then the row is marked not playing and rebound so
                    // that convert shows the cover again.
                    mVideoAdapter.mCNCurrentVideoView?.stopPlayback()
                    val currentItem = mVideoAdapter.currentIndex
                    val templateContentBean = mVideoAdapter.data[currentItem].templateContentBean
                    templateContentBean?.isPlay = false
                    mVideoAdapter.notifyItemChanged(currentItem)
                    // Clearing every shared field means onResume, onPause, the play click and the
                    // login restart find no player to act on.
                    mVideoAdapter.currentIndex = -1
                    mVideoAdapter.mCNCurrentVideoView = null
                    mVideoAdapter.mVodVideoController = null
                    mVideoAdapter.mFullFrameLayout = null
                    mVideoAdapter.mHelper = null
                    mVideoAdapter.mvideoview_no = null
                    L.e("onScrolled->releaseAllVideos"+currentItem)
                }
            }
        }
    }

    /**
     * Reports the page to the tracker first, then resumes both the controller and the view of any
     * player the adapter still holds.
     */
    override fun onResume() {
        super.onResume()
        ATMPageTracker.getInstance().pageAppear(this)
        ATMPageTracker.getInstance().updatePageName(this, "page_2_vdo")
        ATMPageTracker.getInstance().updateCurrentSpm(this, "2.0")
        if (mVideoAdapter.mCNCurrentVideoView?.getVideoController() != null) {
            (mVideoAdapter.mCNCurrentVideoView?.getVideoController() as VodVideoController).resumeVideo()
        }
        if (mVideoAdapter.mCNCurrentVideoView != null) {
            mVideoAdapter.mCNCurrentVideoView!!.resume()
        }
    }

    /**
     * Stops the held player when the view goes away, so decoding does not continue without a
     * visible surface.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (mVideoAdapter.mCNCurrentVideoView != null) {
            mVideoAdapter.mCNCurrentVideoView!!.stopPlayback()
        }
    }

    /**
     * Pauses the held player's controller, then sends the page name and spm as properties before
     * reporting that the page disappeared.
     */
    override fun onPause() {
        super.onPause()
        if (mVideoAdapter.mCNCurrentVideoView?.getVideoController() != null) {
            (mVideoAdapter.mCNCurrentVideoView?.getVideoController() as VodVideoController).pauseVideo()
        }
        val map = HashMap<String, String>()
        map["page_name"] = "page_2_vdo"
        map["spm"] = "2.0"
        ATMPageTracker.getInstance().updatePageProperties(this, map)
        ATMPageTracker.getInstance().pageDisAppear(this)

    }

    /**
     * An empty list is ignored and the old rows remain. Otherwise the rows are rebuilt as one
     * combined row made from all TEMPLATE_TYPE_BANNER_TWO templates, if there are any, followed by
     * every TEMPLATE_TYPE_ONE_LINE_ONE_PIC template in its original order. All other types are
     * dropped. For example, [pic A, banner X, pic B, banner Y] becomes [combined(X, Y), A, B].
     */
    override fun initViewObservable() {
        viewModel!!.data.observe(this, Observer<List<TemplateItemChildChildViewModel>> { data ->
            if (data.isNotEmpty()) {
                // The clear is followed by a full notify before the new rows are added, and a
                // second notify is sent after they are appended.
                mVideoAdapter.data.clear()
                mVideoAdapter.notifyDataSetChanged()
                val bannerTwo: MutableList<TemplateItemChildChildViewModel> = ArrayList()
                for (temple in data) {
                    if (temple.templateBean!!.templateType == ConstantUtils.TEMPLATE_TYPE_BANNER_TWO) {
                        bannerTwo.add(temple)
                    }
                }
                if (bannerTwo.isNotEmpty()) {
                    val videoItem = CollectionTemple.getItem(bannerTwo)
                    mVideoAdapter!!.data.add(videoItem)
                }
                val temples: MutableList<TemplateItemChildChildViewModel> = ArrayList()
                for (temple in data) {
                    if (temple.templateBean!!.templateType == ConstantUtils.TEMPLATE_TYPE_ONE_LINE_ONE_PIC) {
                        temples.add(temple)
                    }
                }
                mVideoAdapter!!.data.addAll(temples)
                mVideoAdapter.notifyDataSetChanged()
                Log.e("size", ""+ mVideoAdapter!!.data.size)
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fm_video
    }

    override fun getViewModelId(): Int {
        return 96
    }

    override fun initBundle() {}

    @NBSInstrumented
    class VideoAdapter : BaseQuickAdapter<TemplateItemChildChildViewModel, BaseViewHolder>(R.layout.item_template_video02) {
        /**
         * Must be set through setNewVideoViewModel before getMemberInfoData runs, because that
         * method dereferences it with !!.
         */
        var mmNewVideoViewModel: NewVideoViewModel? = null
        fun setNewVideoViewModel(mNewVideoViewModel: NewVideoViewModel, mActivity: Activity) {
            mmNewVideoViewModel = mNewVideoViewModel
            this.mActivity = mActivity
        }

        var mActivity: Activity? = null
        var mFullFrameLayout:FrameLayout? = null
        var mVodVideoController:VodVideoController? = null
        var mCNCurrentVideoView: CNVideoView? = null
        var mHelper: BaseViewHolder? = null
        var mvideoview_no: ScaleLayout? = null
        /**
         * -1 means no row is playing. Otherwise it is the data index of the playing row, taken
         * from the holder position in onItemPlayVideo.
         */
        var currentIndex = -1
        /**
         * Every bind resets visibility, images, banner, tag, title, duration and player listeners,
         * so a recycled holder carries nothing over from its previous item.
         */
        override fun convert(helper: BaseViewHolder, item: TemplateItemChildChildViewModel) {
            helper.itemView.setOnClickListener { v: View? ->
                val templateBean = item.templateContentBean
                OnItemClickUtils.templateOnclick(templateBean, item.templateBean!!.title)
            }
            val videoview_sacle=helper.getView<ScaleLayout>(R.id.videoview_sacle)
            val banner_scaleLayout=helper.getView<ScaleLayout>(R.id.banner_scaleLayout)
            val titleView=helper.getView<RelativeLayout>(R.id.titleView)
            val banner_image=helper.getView<ImageView>(R.id.banner_image)
            val imageView=helper.getView<ImageView>(R.id.imageView)

            // isVideo decides whether the video block with its title is shown or the banner block
            // is shown instead.
            if (!item.isVideo) {
                videoview_sacle.visibility=View.GONE
                titleView.visibility=View.GONE
                banner_scaleLayout.visibility=View.VISIBLE
            } else {
                videoview_sacle.visibility=View.VISIBLE
                titleView.visibility=View.VISIBLE
                banner_scaleLayout.visibility=View.GONE
            }
            // The placeholder image behind the banner is visible only when the template has no
            // data items.
            if(item.templateBean!!.getDataItems!!.size>0){
                banner_image.visibility=View.GONE
            }else{
                banner_image.visibility=View.VISIBLE
            }
            // A template with more than one data item gets scale 0.42; a template with one or no
            // items gets 0.38.
            if(item.templateBean!!.getDataItems!!.size>1){
                banner_scaleLayout.scale=0.42f
            }else{
                banner_scaleLayout.scale=0.38f
            }
            val options1 = RequestOptions()
            var c = CornerTransform(banner_image.context, getDp(3f))
            c.setExceptCorner(true, true, true, true)
            options1.transform(c)
            options1.placeholder(R.mipmap.ic_defult_img169)
            Glide.with(banner_image.context).load(R.mipmap.ic_defult_img169).apply(options1).dontAnimate().into(banner_image)

            // The cover loads img1 when it is non-empty and the default picture otherwise, both
            // with a 3 dp corner transform and the same placeholder.
            if (!TextUtils.isEmpty(item.templateContentBean!!.img1)) {
                val options=RequestOptions()
                c= CornerTransform(imageView.context, DisplayUtil.dip2px(imageView.context, 3f).toFloat())
                options.transform(c)
                options.placeholder(R.mipmap.ic_defult_img169)
                options.error(R.mipmap.ic_defult_img169)
                Glide.with(imageView.context).load(item.templateContentBean!!.img1).apply(options).into(imageView)
            } else {
                val options0 = RequestOptions()
                c= CornerTransform(imageView.context, DisplayUtil.dip2px(imageView.context, 3f).toFloat())
                options0.transform(c)
                options0.placeholder(R.mipmap.ic_defult_img169)
                options0.error(R.mipmap.ic_defult_img169)
                Glide.with(imageView.context).load(R.mipmap.ic_defult_img169).apply(options0).dontAnimate().into(imageView)
            }
            // A new MyBannerAdapter is built on every bind from the template's data items.
            val mVideoAdapter= MyBannerAdapter(item.templateBean!!.getDataItems, 2)
            val banner = helper.getView<Banner<TemplateContentBean, MyBannerAdapter>>(R.id.banner02)
            val videoview_no = helper.getView<ScaleLayout>(R.id.videoview_no)
            val video_full = helper.getView<FrameLayout>(R.id.video_full)
            banner.setAdapter(mVideoAdapter)
            banner.setIndicator(RectangleIndicator(banner.context))
            // isPlay alone decides whether the player frame or the cover is visible, so changing
            // the flag and calling notifyItemChanged is how rows switch between the two.
            if (item.templateContentBean!!.isPlay) {
                videoview_no.visibility = View.GONE
                video_full.visibility = View.VISIBLE
            } else {
                videoview_no.visibility = View.VISIBLE
                video_full.visibility = View.GONE
            }
            // When the global gray flag is set, setSaturation(0) on the matrix renders the cover
            // in grayscale.
            if (ConstantUtils.isGrayImage) {
                val newSaturation = 1f
                val colorMatrix = ColorMatrix()
                colorMatrix.setScale(newSaturation, newSaturation, newSaturation, newSaturation)
                colorMatrix.setSaturation(0f)
                val grayColorFilter = ColorMatrixColorFilter(colorMatrix)
                imageView.colorFilter = grayColorFilter
            }

            val tv01=helper.getView<TextView>(R.id.tv01)
            if(TextUtils.isEmpty(item.templateContentBean!!.cornerStr)){
                tv01.visibility=View.GONE
            }else{
                tv01.visibility=View.VISIBLE
                tv01.text=item.templateContentBean!!.cornerStr
            }
            // Tag text and background colors come from the configured strings, falling back to
            // white text and the theme color.
            tv01.setTextColor(SkinSelectorUtil.stringToColor(tv01.context,R.color.white,ConstantUtils.tagTxtColor))
            tv01.background=SkinSelectorUtil.mGradientDrawable(tv01.context,6,SkinSelectorUtil.stringToColor(tv01.context,R.color.color_theme,
                    ConstantUtils.tagBgColor))

            val tv_title=helper.getView<TextView>(R.id.tv_title);
            val tv_date=helper.getView<TextView>(R.id.tv_date);
            // Night mode applies only when the skin value is exactly true; a null value counts as
            // day.
            val ifNight= item.skin!!.value==true
            tv_title.text=item.templateContentBean!!.title
            OnItemStatus.onSkinState(tv_title,ifNight,3,false)
            // INVISIBLE rather than GONE keeps the duration's space in the layout when there is no
            // length.
            if (TextUtils.isEmpty(item.templateContentBean!!.videoLength)) {
                tv_date.visibility = View.INVISIBLE
            } else {
                tv_date.visibility = View.VISIBLE
                tv_date.text = TimeUtils.handleTimeShow(item.templateContentBean!!.videoLength)
            }
            // Every bind keeps the screen on for this player, sets scale mode 3 and a black
            // background, and adds a new listener to it.
            var video_view= helper.getView<CNVideoView>(R.id.video_view)
            video_view.keepScreenOn = true
            video_view.setScaleMode(3)
            video_view.setBackgroundColor(Color.parseColor("#000000"))
            video_view.addVideoListener(CnVideoListener(video_view))
            // Any held player is stopped and its row reset before this row starts. For example, if
            // row 2 plays and row 5 is tapped, row 2 is stopped, set to isPlay false and rebound,
            // then row 5 starts. Tapping the playing row itself stops and then restarts it,
            // because the reset clears its own isPlay.
            helper.getView<ImageView>(R.id.video_play00).setOnClickListener { v: View? ->
                try {
                    if (mFullFrameLayout!=null&&mCNCurrentVideoView !=null && mVodVideoController!=null) {
                        mCNCurrentVideoView!!.stopPlayback()
                        mCNCurrentVideoView=null
                        mVodVideoController=null
                        mFullFrameLayout=null
                        mHelper=null
                        mvideoview_no=null
                        if(currentIndex>-1){
                            data[currentIndex].templateContentBean!!.isPlay=false
                            notifyItemChanged(currentIndex)
                        }
                    }
                    if (!item.templateContentBean!!.isPlay) {
                        mHelper=helper
                        mvideoview_no=videoview_no
                        onItemPlayVideo(helper,item,video_full,video_view,videoview_no)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Marks the row as playing and switches it to the player frame synchronously. It creates a
         * new controller with the activity's fullscreen container, then fetches the detail JSON
         * whose response prepares the player.
         */
        fun onItemPlayVideo(helper: BaseViewHolder,
        item: TemplateItemChildChildViewModel,
        video_full: FrameLayout,
        video_view: CNVideoView,
        videoview_no: ScaleLayout,){
            // The holder's position becomes the data index used later by checkVideoView, the play
            // click, onError and the login restart.
            currentIndex = helper.position
            val templateContentBean = item.templateContentBean
            templateContentBean!!.isPlay = true
            mFullFrameLayout = video_full
            mCNCurrentVideoView = video_view
            videoview_no.visibility = View.GONE
            video_full.visibility = View.VISIBLE
            mVodVideoController = VodVideoController(mActivity!!, video_view, video_full, mActivity!!.findViewById<View>(R.id.fl_fullscreen00) as FrameLayout,true,false,true)
            // The local copy identifies this start, so a response that arrives after another start
            // or a reset can be recognised and dropped.
            val controller = mVodVideoController

            // Every match of "ID" in the detail URL template is replaced with the item's id.
            val audiourl = (ConstantUtils.NEWS_DETAIL_URL).replace("ID".toRegex(), item.templateContentBean!!.itemId)
            MyLogger.e("audiourl", audiourl)
            AppInjection.provideAppDataRepository().downFileByUrl(audiourl)
                    .compose(RxSchedulersHelper.io_Scheduler())
                    .subscribe(object : DisposableObserver<ResponseBody>() {
                        override fun onNext(responseBody: ResponseBody) {
                            mActivity!!.runOnUiThread(Runnable {
                                val gson = Gson()
                                val mData = gson.fromJson(responseBody.string(), NewsDetailModelBean::class.java)
                                // If another start or a reset has replaced the controller since
                                // the request began, the identity check fails and the response is
                                // ignored. This covers a tap on row 5 while row 2's request is
                                // still in flight.
                                if (mVodVideoController !== controller) return@Runnable
                                // Playback is set up only inside MainActivity. There
                                // getIsLoginExit chooses between the full info and the variant
                                // built by getViewDataInfo60.
                                if (mActivity is MainActivity) {
                                    val viewDataInfo: VodVideoInfo?
                                    viewDataInfo = if ((mActivity as MainActivity).getIsLoginExit()) {
                                        getViewDataInfo(mData)
                                    } else getViewDataInfo60(mData)
                                    viewDataInfo!!.setKernelType(true)
                                    // The controller is attached before the info is set and
                                    // prepare is called, so the controller is in place when the
                                    // player prepares.
                                    mCNCurrentVideoView!!.setVideoController(mVodVideoController);
                                    mCNCurrentVideoView!!.setVideoInfo(viewDataInfo);
                                    mCNCurrentVideoView!!.prepare();
                                    // The vip flag is copied from the item before initViewText, so
                                    // the controller's text can reflect it.
                                    if (mCNCurrentVideoView?.getVideoController() != null) {
                                        (mCNCurrentVideoView?.getVideoController() as VodVideoController).vip_flag = item.templateContentBean!!.vip_flag
                                        (mCNCurrentVideoView?.getVideoController() as VodVideoController).initViewText()
                                    }
                                    // Unlocking the orientation lets rotation reach
                                    // onConfigurationChanged, which switches between full and
                                    // normal screen.
                                    mActivity!!.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                                }
                            })
                        }

                        // The row is reset only if this request's controller is still current; a
                        // failure from a stale request leaves the newer playback untouched.
                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                            mActivity?.runOnUiThread {
                                if (mVodVideoController === controller && currentIndex > -1) {
                                    data[currentIndex].templateContentBean?.isPlay = false
                                    notifyItemChanged(currentIndex)
                                    currentIndex = -1
                                    mCNCurrentVideoView = null
                                    mVodVideoController = null
                                    mFullFrameLayout = null
                                    mHelper = null
                                    mvideoview_no = null
                                }
                            }
                        }

                        override fun onComplete() {}
                    })
        }
        /**
         * Builds HD playback info from the detail's title and guid, with the default definition
         * list and the configured DRM HLS priority.
         */
        fun getViewDataInfo(mData: NewsDetailModelBean?): VodVideoInfo? {
            val dataBean = mData?.data
            val vodVideoInfo = VodParam()
            vodVideoInfo.setTitle(dataBean?.title)
            vodVideoInfo.setVodId(dataBean?.guid)
            vodVideoInfo.setDefinition(Definition.HD)
            vodVideoInfo.setDefinitions(Utils.getDefDefinitions())
            vodVideoInfo.setVodDrmHlsPriority(ConstantUtils.isVodDrmHlsPriority)
            return VodVideoInfo(vodVideoInfo)
        }

        /**
         * Same as getViewDataInfo except that DRM HLS priority is always false. When
         * VIDEO_TRY_ONE_MINUTE_IS_ON is set, it also sets pre and bis to "1" and ptime to "60".
         */
        fun getViewDataInfo60(mData: NewsDetailModelBean?): VodVideoInfo? {
            val dataBean = mData?.data
            val vodVideoInfo = VodParam()
            vodVideoInfo.setTitle(dataBean?.title)
            vodVideoInfo.setVodId(dataBean?.guid)
            if (ConstantUtils.VIDEO_TRY_ONE_MINUTE_IS_ON) {
                vodVideoInfo.setPre("1");
                vodVideoInfo.setBis("1");
                vodVideoInfo.setPtime("60");
            }
            vodVideoInfo.setDefinition(Definition.HD)
            vodVideoInfo.setDefinitions(Utils.getDefDefinitions())
            vodVideoInfo.setVodDrmHlsPriority(false)
            return VodVideoInfo(vodVideoInfo)
        }

        /**
         * With a stored user id, it signs the current millisecond timestamp, posts a JSON body of
         * header, product id, user id and token, and updates the membership flags from the result.
         * Without an id, both flags become false. Every path that completes then restarts the
         * current row so that new playback info reflects the current login state.
         */
        fun getMemberInfoData() {
            val mUUID: String? = SPUtils.getString(ConstantUtils.SP_USER_UUID)
            if (!TextUtils.isEmpty(mUUID) && mUUID!!.length > 0) {
                val time = System.currentTimeMillis()
                val sign: String? = mmNewVideoViewModel!!.getSignString(time.toString(), ConstantUtils.HUIYUAN_SERCET)
                Log.e("data--之后", "" + sign!!)
                val commonHeader = CommandHeader(ConstantUtils.HUIYUAN_APPID, sign, time)
                if (mUUID.length > 0) {
                    val data = ParamsPayCardInfoData(ConstantUtils.HUIYUAN_PRODUCTID!!, mUUID)
                    val payCardInfoCommon = PayCardInfoCommon(commonHeader, data, ConstantUtils.HUIYUAN_TOKEN)
                    val gson = Gson()
                    val json = gson.toJson(payCardInfoCommon)
                    // The body is sent as JSON with a UTF-8 charset.
                    val JSON = "application/json; charset=UTF-8".toMediaTypeOrNull()
                    val body = RequestBody.create(JSON, json)

                    mmNewVideoViewModel!!.viewModelScope.callAuthForApiRequest<MemeberInfoDto> {
                        startNetworkRequest {

                        }
                        sendRequestApi {
                            mmNewVideoViewModel!!.homeRepository.getMemberInfoData(body)
                        }
                        loadDataSuccess{result,message->
                            if (result?.memberPayCardsRelationRespList!!.size > 0){
                                ConstantUtils.IS_MAIN_HUIYUAN = isHuiyuanData(result!!.memberPayCardsRelationRespList!!)
                                ConstantUtils.IS_AUTO_PLAY = isAutoPlayData(result.memberPayCardsRelationRespList!!)
                            } else {
                                ConstantUtils.IS_MAIN_HUIYUAN = false
                                ConstantUtils.IS_AUTO_PLAY = false
                            }
                            //再次执行一下
                            if (currentIndex > -1 && mHelper != null && mFullFrameLayout != null && mCNCurrentVideoView != null && mvideoview_no != null) {
                                onItemPlayVideo(mHelper!!,getItem(currentIndex)!!, mFullFrameLayout!!,mCNCurrentVideoView!!,mvideoview_no!!)
                            }
                        }
                        // On failure the flags keep their previous values, but the playing row is
                        // still restarted.
                        loadDataFailure{result,code,message->
                            if (currentIndex > -1 && mHelper != null && mFullFrameLayout != null && mCNCurrentVideoView != null && mvideoview_no != null) {
                                onItemPlayVideo(mHelper!!,getItem(currentIndex)!!, mFullFrameLayout!!,mCNCurrentVideoView!!,mvideoview_no!!)
                            }
                        }
                        endNetworkRequest {

                        }
                    }
                }
            } else {
                ConstantUtils.IS_MAIN_HUIYUAN = false
                ConstantUtils.IS_AUTO_PLAY = false
                if (currentIndex > -1 && mHelper != null && mFullFrameLayout != null && mCNCurrentVideoView != null && mvideoview_no != null) {
                    onItemPlayVideo(mHelper!!,getItem(currentIndex)!!, mFullFrameLayout!!,mCNCurrentVideoView!!,mvideoview_no!!)
                }
            }
        }

        /**
         * Only entries with orderStatus 2 and type 2 are considered, and the last such entry
         * decides the result. For example, an unexpired match followed by an expired one returns
         * false; with no match the result is false.
         */
        fun isHuiyuanData(memberPayCardsRelationRespList: ArrayList<MemberPayCardsRelationResp>): Boolean {
            var ishuiyuan = false
            for (resp in memberPayCardsRelationRespList) {
                if (2 == resp.orderStatus && 2 == resp.type) {
                    ishuiyuan = resp.expiredTime > System.currentTimeMillis()
                }
            }
            return ishuiyuan
        }

        /**
         * Uses the same matching as isHuiyuanData, and the isAutoPay value of the last matching
         * entry wins; with no match the result is false.
         */
        fun isAutoPlayData(memberPayCardsRelationRespList: ArrayList<MemberPayCardsRelationResp>): Boolean {
            var ishuiyuan = false
            for (resp in memberPayCardsRelationRespList) {
                if (2 == resp.orderStatus && 2 == resp.type) {
                    ishuiyuan = resp.isAutoPay
                }
            }
            return ishuiyuan
        }
    }

    /**
     * The cast requires the host context to be an Activity; initData later relies on this
     * reference being set.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as Activity
    }

    /**
     * Landscape switches the current controller to full screen and portrait switches it back. The
     * as? cast skips the call when the player has no VodVideoController.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                MyLogger.e("Configuration.ORIENTATION_LANDSCAPE")
                if (mVideoAdapter.mCNCurrentVideoView != null) {
                    (mVideoAdapter.mCNCurrentVideoView!!.getVideoController() as? VodVideoController)?.setFullScreen()
                }
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                MyLogger.e("Configuration.ORIENTATION_PORTRAIT")
                if (mVideoAdapter.mCNCurrentVideoView != null) {
                    (mVideoAdapter.mCNCurrentVideoView!!.getVideoController() as? VodVideoController)?.setNormalScreen()
                }
            }
            else -> {
            }
        }
        super.onConfigurationChanged(newConfig)
    }
}
