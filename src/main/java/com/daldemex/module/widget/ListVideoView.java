/*
 * Embeds a PLDroid texture video player in a layout with a cover image, play icon, loading
 * spinner, title, a quality picker panel and a share panel. Callers construct the view and then
 * call setPlayUrl, which builds player options and a new MediaController, hides quality rows whose
 * URL is empty and starts the first available stream. Most taps go through the single onClick
 * switch: quality rows restart playback at the saved position, and share rows call the share
 * helpers. Both then post a delayed message so the main-thread handler toggles their panel. Each
 * panel's view tag doubles as its shown or hidden flag.
 */
package com.daldemex.module.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilerio.R;
import com.brilerio.activity.player.GestureListener;
import com.brilerio.activity.player.MediaController;
import com.brilerio.share.sina.ShareForSina;
import com.brilerio.share.tencent.ShareForTencent;
import com.brilerio.share.weixin.ShareForWeixin;
import com.brilerio.util.player.AnimationUtils;
import com.brilerio.util.player.ScaleUtils;
import com.daldemex.utils.SharePersistent;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class ListVideoView extends RelativeLayout implements View.OnClickListener,View.OnTouchListener {
    private PLVideoTextureView mVideoView;
    private MediaController mMediaController;
    private Context mContext;
    private TextView mClickView;
    private ImageView mCoverView;
    private TextView mTimeTv;
    private ImageView mPlayerIcon;
    private ImageView mLoadingView;
    private ImageView mShareView;
    private TextView mTitleView;
    private TextView mRateView;
    private View coverLayout;
    /**
     * Stream URL for each quality tier, plus the label and URL passed to the last player() call. A
     * tier URL stays null until a non-empty URL arrives for it, and the onClick null checks rely
     * on that.
     */
    private String mCdRateUrl, mHdRateUrl, mSdRateUrl, mLdRateUrl,curRateText,curVideoUrl;
    /**
     * Playback position captured just before a quality switch so the new stream can seek back to
     * it; 0 until the first switch.
     */
    private long mSeekToPos = 0;
    private ScrollView mRateLayout;
    private RelativeLayout mCdRateLayout, mHdRateLayout, mSdRateLayout, mLdRateLayout;
    private TextView mCdRateView, mHdRateView, mSdRateView, mLdRateView;
    private String vid;
    private ScrollView mShareLayout;
    private TextView mShareSinaView,mShareWxView,mShareFriendView,mShareQQView;
    /**
     * Share payload handed to every share helper and to shareDialog; it is null until setPlayUrl
     * stores it.
     */
    protected JSONObject shareItem;
    /**
     * Bound to the main looper so the delayed toggles touch views on the UI thread. what 1 toggles
     * the quality panel and what 2 the share panel; any other value is ignored. onClick posts
     * these messages with a 100 ms delay after a selection.
     */
    private Handler mHandler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    showRateLayout();
                    break;
                case 2:
                    showShareLayout();
                    break;
            }
        }


    };
    /**
     * Both shorter constructors end here. The context is stored for the dialog, share helpers and
     * controller, then the layout is inflated and wired. mMediaController stays null until
     * setPlayUrl, so the click-view handler depends on that call having run.
     */
    public ListVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public ListVideoView(Context context) {
        this(context,null);
    }

    public ListVideoView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PLVideoTextureView getPlayerView() {
        return mVideoView;
    }

    /**
     * Returns null until setPlayUrl has run, and a different instance after each later call.
     */
    public MediaController getMediaController() {
        return mMediaController;
    }
    /**
     * Inflates common_video_view directly into this layout. The children are looked up before
     * listeners are attached, because setListeners reads the fields that findViews fills.
     */
    private void init() {
        View view=LayoutInflater.from(getContext()).inflate(R.layout.common_video_view, this);
        findViews(view);
        setListeners();
    }

    /**
     * Loads one video offered in up to four quality tiers. Rows with an empty URL are hidden,
     * non-empty URLs are stored and every row highlight is cleared. Then the first non-empty tier
     * among high, standard and smooth is played and highlighted; the super-clear tier is only
     * reachable through its row. Example: if hdRateUrl is empty and sdRateUrl is "s", the method
     * plays "s" labelled 标清. If all three are empty, nothing starts. A stored URL keeps its
     * earlier value when the new argument is empty.
     */
    public void setPlayUrl(String title, String cdRateUrl, String sdRateUrl, String hdRateUrl,String ldRateUrl,JSONObject shareItem){
        initMainPlayer();
        mTitleView.setText(title);
        this.shareItem=shareItem;
        // StringUtils.isEmpty treats null and "" alike, so a missing tier is hidden in either
        // case.
        if(StringUtils.isEmpty(ldRateUrl)){
            mLdRateLayout.setVisibility(GONE);
        }if(StringUtils.isEmpty(hdRateUrl)){
            mHdRateLayout.setVisibility(GONE);
        }if(StringUtils.isEmpty(sdRateUrl)){
            mSdRateLayout.setVisibility(GONE);
        }if(StringUtils.isEmpty(cdRateUrl)){
            mCdRateLayout.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(cdRateUrl)) {
            this.mCdRateUrl = cdRateUrl;
        }
        if (!TextUtils.isEmpty(hdRateUrl)) {
            this.mHdRateUrl = sdRateUrl;
        }
        if (!TextUtils.isEmpty(sdRateUrl)) {
            this.mSdRateUrl = sdRateUrl;
        }
        if (!TextUtils.isEmpty(ldRateUrl)) {
            this.mLdRateUrl = ldRateUrl;
        }

        // Every highlight is cleared first, so only the row chosen below ends up marked.
        mCdRateView.setBackgroundResource(R.color.clearColor);
        mHdRateView.setBackgroundResource(R.color.clearColor);
        mSdRateView.setBackgroundResource(R.color.clearColor);
        mLdRateView.setBackgroundResource(R.color.clearColor);
        if (!TextUtils.isEmpty(hdRateUrl)) {
            this.mHdRateUrl = hdRateUrl;
            player(hdRateUrl,"高清");
            mHdRateView.setBackgroundResource(R.color.play_seek_color);
        }else if (!TextUtils.isEmpty(sdRateUrl)) {
            player(mSdRateUrl,"标清");
            mSdRateView.setBackgroundResource(R.color.play_seek_color);
        }else if (!TextUtils.isEmpty(ldRateUrl)) {
            this.mLdRateUrl = ldRateUrl;
            player(ldRateUrl,"流畅");
            mLdRateView.setBackgroundResource(R.color.play_seek_color);
        }
    }
    /**
     * Central start routine shared by setPlayUrl and the quality rows. It records the label and
     * URL, shows the spinner, stops the current stream, points the view at the new path,
     * reattaches the listeners and starts playback. The spinner is hidden again only by the info
     * listener, when one of its hiding codes arrives.
     */
    private void player(String videoUrl,String rateText){
        curRateText=rateText;
        curVideoUrl=videoUrl;
        mLoadingView.setVisibility(VISIBLE);
        mRateView.setText(curRateText);
        mVideoView.stopPlayback();
        mVideoView.setVideoPath(curVideoUrl);
        setMainVideoViewListeners();
        mVideoView.start();
    }

    /**
     * Toggles the quality panel, using its tag as state: null means hidden. A call with a null tag
     * sets the tag, shows the panel and slides it in over 500 ms. A call with a non-null tag
     * clears the tag, hides the panel and plays the 500 ms exit animation.
     */
    private void showRateLayout() {
        boolean isShow = mRateLayout.getTag() == null;
        if (isShow) {
            mRateLayout.setTag("show");
            mRateLayout.setVisibility(VISIBLE);
            mRateLayout.startAnimation(AnimationUtils.showRightToLeft(500));
        } else {
            mRateLayout.setTag(null);
            mRateLayout.setVisibility(GONE);
            mRateLayout.startAnimation(AnimationUtils.hiddenLeftToRight(500));
        }
    }
    /**
     * Same tag-driven toggle as showRateLayout, applied to the share panel.
     */
    private void showShareLayout() {
        boolean isShow = mShareLayout.getTag() == null;
        if (isShow) {
            mShareLayout.setTag("share");
            mShareLayout.setVisibility(VISIBLE);
            mShareLayout.startAnimation(AnimationUtils.showRightToLeft(500));
        } else {
            mShareLayout.setTag(null);
            mShareLayout.setVisibility(GONE);
            mShareLayout.startAnimation(AnimationUtils.hiddenLeftToRight(500));
        }
    }
    /**
     * Routes the share panel entries, share button, quality label, quality rows and play icon to
     * this class's onClick. The click view gets both a GestureListener for touches and a dedicated
     * click handler of its own.
     */
    private void setListeners() {
        mShareLayout.setOnClickListener(this);
        mShareSinaView.setOnClickListener(this);
        mShareWxView.setOnClickListener(this);
        mShareFriendView.setOnClickListener(this);
        mShareQQView.setOnClickListener(this);

        mClickView.setOnTouchListener(new GestureListener(mContext, mVideoView));
        mShareView.setOnClickListener(this);
        mRateView.setOnClickListener(this);
        mCdRateLayout.setOnClickListener(this);
        mHdRateLayout.setOnClickListener(this);
        mSdRateLayout.setOnClickListener(this);
        mLdRateLayout.setOnClickListener(this);
        mPlayerIcon.setOnClickListener(this);
        // Each tap on the video area toggles the controller and closes any open panel. A non-null
        // tag means the panel is shown, so the toggle call hides it.
        mClickView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mMediaController.isShowing()) {
                    mMediaController.hide();
                }else{
                    mMediaController.show();
                }
                if (mRateLayout.getTag() != null) {
                    showRateLayout();
                }
                if (mShareLayout.getTag() != null) {
                    showShareLayout();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share:
                showShareLayout();
                break;
            case R.id.rate:
                showRateLayout();
                break;
            case R.id.cdRateLayout:
                //超清
                if (mCdRateUrl != null && mVideoView != null) {
                    mCdRateView.setBackgroundResource(R.color.play_seek_color);
                    mHdRateView.setBackgroundResource(R.color.clearColor);
                    mSdRateView.setBackgroundResource(R.color.clearColor);
                    mLdRateView.setBackgroundResource(R.color.clearColor);
                    // The position must be read before player(), because its stopPlayback ends the
                    // current stream. The seekTo after start resumes the new tier at that point.
                    mSeekToPos = mVideoView.getCurrentPosition();
                    player(mCdRateUrl,"超清");
                    mVideoView.seekTo(mSeekToPos);
                }
                mHandler.sendEmptyMessageDelayed(1,100);
                break;
            case R.id.hdRateLayout:
                //高清
                if (mHdRateUrl != null && mVideoView != null) {
                    mCdRateView.setBackgroundResource(R.color.clearColor);
                    mHdRateView.setBackgroundResource(R.color.play_seek_color);
                    mSdRateView.setBackgroundResource(R.color.clearColor);
                    mLdRateView.setBackgroundResource(R.color.clearColor);
                    mSeekToPos = mVideoView.getCurrentPosition();
                    player(mHdRateUrl,"高清");
                    mVideoView.seekTo(mSeekToPos);
                }
                mHandler.sendEmptyMessageDelayed(1,100);
                break;
            case R.id.sdRateLayout:
                //标清
                if (mSdRateUrl != null && mVideoView != null) {
                    mCdRateView.setBackgroundResource(R.color.clearColor);
                    mHdRateView.setBackgroundResource(R.color.clearColor);
                    mSdRateView.setBackgroundResource(R.color.play_seek_color);
                    mLdRateView.setBackgroundResource(R.color.clearColor);
                    mSeekToPos = mVideoView.getCurrentPosition();
                    player(mSdRateUrl,"标清");
                    mVideoView.seekTo(mSeekToPos);
                }
                mHandler.sendEmptyMessageDelayed(1,100);
                break;
            case R.id.lcRateLayout:
                //流畅
                if (mLdRateUrl != null && mVideoView != null) {
                    mCdRateView.setBackgroundResource(R.color.clearColor);
                    mHdRateView.setBackgroundResource(R.color.clearColor);
                    mSdRateView.setBackgroundResource(R.color.clearColor);
                    mLdRateView.setBackgroundResource(R.color.play_seek_color);
                    mSeekToPos = mVideoView.getCurrentPosition();
                    player(mLdRateUrl,"流畅");
                    mVideoView.seekTo(mSeekToPos);
                }
                mHandler.sendEmptyMessageDelayed(1,100);
                break;

            // Starts playback from the cover state. The video view becomes visible, the containers
            // of the play icon and the cover are hidden, and the spinner shows until the info
            // listener hides it.
            case R.id.player_icon: {
                mMediaController.setBottomShow(true);
                mVideoView.setVisibility(VISIBLE);
                ((View) mPlayerIcon.getParent()).setVisibility(GONE);
                ((View)mCoverView.getParent()).setVisibility(GONE);
                mLoadingView.setVisibility(VISIBLE);
                mVideoView.start();
                break;
            }
            case R.id.share_img:
                shareDialog(shareItem);
                break;
            // share_wx passes 0 and share_friend passes 1 to the same Weixin helper.
            case R.id.share_wx:
                new ShareForWeixin(mContext, shareItem).doShare(0);
                mHandler.sendEmptyMessageDelayed(2,100);
                break;
            case R.id.share_friend:
                new ShareForWeixin(mContext, shareItem).doShare(1);
                mHandler.sendEmptyMessageDelayed(2,100);
                break;
            case R.id.share_qq:
                new ShareForTencent(mContext, shareItem).doShare();
                mHandler.sendEmptyMessageDelayed(2,100);
                break;
            case R.id.share_sina:
                new ShareForSina(mContext, shareItem).doShare();
                mHandler.sendEmptyMessageDelayed(2,100);
                break;

        }
    }
    /**
     * Shows a full-width dialog anchored at the bottom with four share targets. The persisted ints
     * shareState and txwbState default to 0 when unset. A value of 0 shows the Sina or Tencent
     * row, and any other value hides it. Each row runs its share helper and then dismisses the
     * dialog.
     */
    private void shareDialog(final JSONObject shareItem) {
        SharePersistent persistent=SharePersistent.getInstance();
        int shareState=persistent.getInt(mContext, "shareState", 0);
        int txwbState=persistent.getInt(mContext, "txwbState", 0);
        AlertDialog shareDialog=new AlertDialog.Builder(mContext). create();
        shareDialog.setCanceledOnTouchOutside(true);
        // show() comes before window.setContentView, so store_share_window replaces the content
        // the AlertDialog installs when shown, and the rows can then be found through the window.
        shareDialog.show();
        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setContentView(R.layout.store_share_window);
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        ViewGroup.LayoutParams lp = window.getAttributes();
        // The width is taken from the default display so the dialog spans the screen. The cast
        // back to WindowManager.LayoutParams holds because getAttributes returns that type.
        lp.width = windowManager.getDefaultDisplay().getWidth();
        window.setAttributes((android.view.WindowManager.LayoutParams) lp);
        RelativeLayout xinlang_Layout=(RelativeLayout)window.findViewById(R.id.store_share_xinlang);
        if(shareState==0){
            xinlang_Layout.setVisibility(View.VISIBLE);
        }else{
            xinlang_Layout.setVisibility(View.GONE);
        }
        RelativeLayout txweibo_Layout=(RelativeLayout)window.findViewById(R.id.store_share_txweibo);
        if(txwbState==0){
            txweibo_Layout.setVisibility(View.VISIBLE);
        }else{
            txweibo_Layout.setVisibility(View.GONE);
        }
        RelativeLayout weixin_Layout=(RelativeLayout)window.findViewById(R.id.store_share_weixin);
        RelativeLayout pengyou_Layout=(RelativeLayout)window.findViewById(R.id.store_share_pengyou);
        // Final alias so the anonymous listeners can dismiss the dialog.
        final Dialog dialog=shareDialog;
        xinlang_Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToSina();
                dialog.dismiss();
            }
            private void shareToSina() {
                new ShareForSina(mContext, shareItem).doShare();
            }
        });
        txweibo_Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareForTencent(mContext, shareItem).doShare();
                dialog.dismiss();
            }

        });
        weixin_Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareForWeixin(mContext, shareItem).doShare(0);
                dialog.dismiss();
            }

        });
        pengyou_Layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareForWeixin(mContext, shareItem).doShare(1);
                dialog.dismiss();
            }

        });
    }
    /**
     * player() calls this on every source change, so the info and completion listeners are set
     * again for each new path. Code 701 shows the spinner, while 3, 702 and 10002 hide it. The
     * listed group of codes is ignored.
     */
    private void setMainVideoViewListeners() {
        mVideoView.setOnInfoListener(new PLOnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
                // info codes reported by the player
                switch (what) {
                    case 701:
                        mLoadingView.setVisibility(VISIBLE);
                        break;
                    case 3:
                    case 702:
                    case 10002:
                        mLoadingView.setVisibility(GONE);
                        break;
                    case 200:
                    case 340:
                    case 802:
                    case 10001:
                    case 10003:
                    case 10004:
                    case 10005:
                    case 20001:
                    case 20002:
                        break;
                    // Any code not listed above hides the play-icon container as well as the
                    // spinner.
                    default:
                        ((View) mPlayerIcon.getParent()).setVisibility(GONE);
                        mLoadingView.setVisibility(GONE);
                        break;
                }
            }
        });
        // Looping is off, so completion fires at the end. The bottom bar is shown, the cover
        // container stays hidden and the play-icon container returns, letting a tap call start
        // again through the player_icon branch.
        mVideoView.setOnCompletionListener(new PLOnCompletionListener() {
            @Override
            public void onCompletion() {
                mMediaController.setBottomShow(true);
                ((View)mCoverView.getParent()).setVisibility(GONE);
                ((View) mPlayerIcon.getParent()).setVisibility(VISIBLE);
            }
        });

    }
    /**
     * Builds fresh AVOptions on every setPlayUrl call: timeout 10*1000 = 10000, the
     * live-streaming, start-position and mediacodec options all 0, and looping off. They are
     * applied before player() sets the path.
     */
    private void initMainPlayer() {

        AVOptions options = new AVOptions();
        options.setInteger("timeout", 10*1000);
        options.setInteger("live-streaming", 0);
        options.setInteger("start-position", 0);
        options.setInteger("mediacodec", 0);
        mVideoView.setAVOptions(options);
        mVideoView.setLooping(false);
        //创建MediaController对象
        initMediaController();
    }
    /**
     * Each setPlayUrl call replaces any earlier controller with a new one. The anchor is set
     * before the controller and the video view are bound to each other.
     */
    private void initMediaController() {
        mMediaController=new MediaController(mContext);
        //设置加快减速监听器
        mMediaController.setOnClickSpeedAdjustListener(mOnClickSpeedAdjustListener);
        ViewGroup parent=(ViewGroup)mVideoView.getParent();
        parent.setTag(mClickView);
        //MediaController的显示、隐藏等需要监听PLVideoView的touch事件，故需要此句
        mMediaController.setAnchorView(parent);
        mMediaController.setVideoView(mVideoView);
        //默认不能拖动进度条
        mMediaController.setEnabled(false);
        //默认影藏顶部返回键
        mMediaController.setTopBackVisible(GONE);
        mVideoView.setMediaController(mMediaController);
    }
    /**
     * Each speed button passes a fixed constant straight to setPlaySpeed; the player interprets
     * the value.
     */
    private MediaController.OnClickSpeedAdjustListener mOnClickSpeedAdjustListener = new MediaController.OnClickSpeedAdjustListener() {

        @Override
        public void onClickNormal() {
            // 正常速度
            mVideoView.setPlaySpeed(65537);
        }

        @Override
        public void onClickFaster() {
            // 快速
            mVideoView.setPlaySpeed(131073);
        }

        @Override
        public void onClickSlower() {
            // 慢速
            mVideoView.setPlaySpeed(65538);
        }
    };
    /**
     * Looks up every child of the inflated layout and sets the height of the player's container to
     * ScaleUtils.countScale(16, 9). The layout params are edited in place during construction,
     * before the first layout pass.
     */
    private void findViews(View view){
        mVideoView = (PLVideoTextureView)view.findViewById(R.id.videoView);
        ViewGroup barParent=(ViewGroup)mVideoView.getParent();
        ViewGroup.LayoutParams params=barParent.getLayoutParams();
        params.height=ScaleUtils.countScale(16,9);
        coverLayout=findViewById(R.id.cover_layout);
        mVideoView.setCoverView(coverLayout);
        mClickView=(TextView)view.findViewById(R.id.clickView);
        mCoverView = (ImageView)view.findViewById(R.id.coverView);
        mTimeTv=(TextView)view.findViewById(R.id.time_tv);
        mPlayerIcon = (ImageView)view.findViewById(R.id.player_icon);
        mLoadingView =(ImageView)view.findViewById(R.id.lodingView);
        // The spinner's background must be an AnimationDrawable, or this cast throws. Its start is
        // posted to the view's queue, so it runs after construction finishes rather than inside
        // it.
        final AnimationDrawable animDrawable = (AnimationDrawable)mLoadingView.getBackground();
        mLoadingView.post(new Runnable() {
            @Override
            public void run() {
                animDrawable.start();
            }
        });
        mShareView=(ImageView)view.findViewById(R.id.share);
        mTitleView=(TextView)view.findViewById(R.id.title);
        mRateView=(TextView)view.findViewById(R.id.rate);
        mRateView.setVisibility(GONE);

        mClickView=(TextView)view.findViewById(R.id.clickView);
        mRateLayout = (ScrollView)view.findViewById(R.id.rateLayout);
        mCdRateLayout = (RelativeLayout)view.findViewById(R.id.cdRateLayout);
        mHdRateLayout = (RelativeLayout)view.findViewById(R.id.hdRateLayout);
        mSdRateLayout = (RelativeLayout)view.findViewById(R.id.sdRateLayout);
        mLdRateLayout = (RelativeLayout)view.findViewById(R.id.lcRateLayout);
        //视频画质
        mCdRateView = (TextView)view.findViewById(R.id.cd_title);
        mHdRateView = (TextView)view.findViewById(R.id.hd_title);
        mSdRateView = (TextView)view.findViewById(R.id.sd_title);
        mLdRateView = (TextView)view.findViewById(R.id.ld_title);
        mShareLayout=(ScrollView)view.findViewById(R.id.share_layout);
        mShareSinaView=(TextView)view.findViewById(R.id.share_sina);
        mShareWxView=(TextView)view.findViewById(R.id.share_wx);
        mShareFriendView=(TextView)view.findViewById(R.id.share_friend);
        mShareQQView=(TextView)view.findViewById(R.id.share_qq);
    }

    /**
     * Returns true, consuming every touch event on any view this is registered with as an
     * OnTouchListener.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
