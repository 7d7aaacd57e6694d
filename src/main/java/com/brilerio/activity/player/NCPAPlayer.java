/*
 * Plays a single on-demand video in a PLVideoTextureView and lets the user switch picture quality,
 * share the item, and pick related items from a list. onCreate builds the views, player, listeners
 * and data in that order. initDate reads the intent and calls startDownLoadTask, which fetches the
 * related-video list and queues a video-info request to DownLoadService. downLoadfinish reads
 * "hls_url" from that reply, and downM3u8 then parses the playlist into up to four rate URLs and
 * starts playback. The quality and share side panels keep their open or closed state in their view
 * tags, and mHandler runs delayed panel toggles and the seek that follows a rate switch.
 */
package com.brilerio.activity.player;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.brilerio.R;
import com.brilerio.adapter.NCPAPlayerAdapter;
import com.brilerio.custom.MyDialog;
import com.brilerio.service.DownLoadService;
import com.brilerio.share.sina.ShareForSina;
import com.brilerio.share.tencent.ShareForTencent;
import com.brilerio.share.weixin.ShareForWeixin;
import com.brilerio.util.Utils;
import com.brilerio.util.VdnUrlMD5;
import com.brilerio.util.download.entity.RequestData;
import com.brilerio.util.download.entity.ResultData;
import com.brilerio.util.download.entity.VideoInfo;
import com.brilerio.util.download.inter.DownloaderDelegate;
import com.brilerio.util.player.AnimationUtils;
import com.brilerio.util.player.ScaleUtils;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.SharePersistent;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vision.VersionCheckActivity;

/**
 * Also acts as the DownloaderDelegate that DownLoadService reports back to, so downLoadfinish
 * receives both video-info replies and list replies.
 */
public class NCPAPlayer extends VersionCheckActivity implements View.OnClickListener, DownloaderDelegate {
    private String wlan;
    private String vid;
    /**
     * Playback position in the video's own time units; written by onPause and by each rate switch,
     * and read only by mHandler message 3.
     */
    private long mSeekToPos = 0;

    private PLVideoTextureView mVideoView;
    private MediaController mMediaController;
    private TextView mClickView;
    private ImageView mCoverView;
    private ImageView mPlayerIcon;
    private ImageView mLoadingView;

    private ImageView mShareView;
    private ImageView proShareView;
    private TextView mTitleView;
    private TextView mTitleView2;
    private ImageView mDownView;
    private LinearLayout mBriefLayout;
    private TextView mBriefView;
    private TextView mRateView;
    private ScrollView mRateLayout;
    private RelativeLayout mCdRateLayout;
    private RelativeLayout mHdRateLayout;
    private RelativeLayout mSdRateLayout;
    private RelativeLayout mLdRateLayout;
    private TextView mCdRateView;
    private TextView mHdRateView;
    private TextView mSdRateView;
    private TextView mLdRateView;

    private ScrollView mShareLayout;
    private TextView mShareSinaView;
    private TextView mShareWxView;
    private TextView mShareFriendView;
    private TextView mShareQQView;

    private RecyclerView mRecyclerview;

    /**
     * Set by player(); nothing in this class reads them back.
     */
    private String curVideoUrl;
    private String curRateText;
    private boolean isLocal = false;
    private Intent mIntent;
    private Uri uri;

    private TextView noTextview;
    private int errorType;

    /**
     * Comes from the "VideoInfo" intent extra, or failing that from the play list at
     * "VideoPlayListPos"; while it is null no network work starts.
     */
    private VideoInfo videoInfo = null;
    /**
     * Pid from videoInfo; it builds the first video-info URL in startDownLoadTask, while
     * requestItem passes its own pid for later items.
     */
    private String mCurrentPid;
    private String vc;
    private String uid;
    private int vn;
    private ArrayList<VideoInfo> mCurrentPlayList;
    private int position;
    /**
     * Rebuilt by every getVideoUrl call and read right afterwards as the DownLoadService request
     * URL.
     */
    private String videoInfoUrl;

    /**
     * Used only by downM3u8 for the playlist fetch; the related-list request goes through
     * mHtttpUtils.
     */
    private HttpUtils httpUtils = new HttpUtils();

    /**
     * Absolute stream URLs for each quality, reset to null at the start of each playlist parse; a
     * null value hides that quality's row and makes its click only close the panel.
     */
    private String mHdRateUrl;
    private String mLdRateUrl;
    private String mSdRateUrl;
    private String mCdRateUrl;
    private MyDialog dialog;
    /**
     * Latest "videoList" array, from either the direct HTTP reply or the DownLoadService reply.
     */
    private JSONArray mList;
    /**
     * When true, onKeyDown swallows the first back press entirely.
     */
    private boolean keyCodeBack;
    /**
     * Lines of the most recently fetched playlist, split on "\n".
     */
    private String[] urls = new String[0];

    /**
     * Drives the loading spinner from player info codes; the listed codes leave the UI alone, and
     * every other code also hides the play-icon container.
     */
    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            switch (what) {
                // 开始缓冲
                case 701:
                    mLoadingView.setVisibility(View.VISIBLE);
                    break;
                // 缓冲结束或开始渲染
                case 3:
                case 702:
                case 10002:
                    mLoadingView.setVisibility(View.GONE);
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
                default:
                    ((View) mPlayerIcon.getParent()).setVisibility(View.GONE);
                    mLoadingView.setVisibility(View.GONE);
                    break;
            }
        }
    };
    /**
     * On end of playback, brings back the cover and play icon so the player_icon click can start
     * the video again; looping is off, so this runs once per play-through.
     */
    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            mMediaController.setBottomShow(true);
            ((View) mCoverView.getParent()).setVisibility(View.VISIBLE);
            ((View) mPlayerIcon.getParent()).setVisibility(View.VISIBLE);
        }
    };

    // 切换倍速
    private MediaController.OnClickSpeedAdjustListener mOnClickSpeedAdjustListener = new MediaController.OnClickSpeedAdjustListener() {
        @Override
        public void onClickNormal() {
            // The three buttons pass fixed integer speed values straight to setPlaySpeed.
            mVideoView.setPlaySpeed(65537);
        }

        @Override
        public void onClickFaster() {
            mVideoView.setPlaySpeed(131073);
        }

        @Override
        public void onClickSlower() {
            mVideoView.setPlaySpeed(65538);
        }
    };

    /**
     * Separate HttpUtils instance used only for the related-list request.
     */
    private HttpUtils mHtttpUtils = new HttpUtils();

    // 1: 切换清晰度面板 2: 切换分享面板 3: 跳转到切换前的播放位置
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages are sent with small delays from onClick and never carry data; message 3
            // seeks to whatever mSeekToPos holds when it runs.
            switch (msg.what) {
                case 1:
                    showRateLayout();
                    break;
                case 2:
                    showShareLayout();
                    break;
                case 3:
                    mVideoView.seekTo(mSeekToPos);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        // Order matters: initPlayer and initListener use views found by initView, and initDate can
        // start playback-related requests only after the player exists.
        initView();
        initPlayer();
        initListener();
        initDate();
    }

    /**
     * Thin alias for player(), used when downM3u8 picks the initial quality.
     */
    private void toPlay(String playUrl, String rateText) {
        player(playUrl, rateText);
    }

    private void initPlayer() {
        // Options are applied before any path is set: a timeout of 10 * 1000, non-live mode, start
        // position 0, and mediacodec 0.
        AVOptions options = new AVOptions();
        options.setInteger("timeout", 10 * 1000);
        options.setInteger("live-streaming", 0);
        options.setInteger("start-position", 0);
        options.setInteger("mediacodec", 0);
        mVideoView.setAVOptions(options);
        setPlay();

        mVideoView.setOnInfoListener(mOnInfoListener);
        mVideoView.setOnCompletionListener(mOnCompletionListener);

        // Tapping the overlay toggles the controller and also closes any side panel that is open,
        // using the non-null tag as the open marker.
        mClickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMediaController.isShowing()) {
                    mMediaController.hide();
                } else {
                    mMediaController.show();
                }
                if (mRateLayout.getTag() != null) showRateLayout();
                if (mShareLayout.getTag() != null) showShareLayout();
            }
        });

        // With looping off, mOnCompletionListener fires at the end instead of the video
        // restarting.
        mVideoView.setLooping(false);
    }

    private void setPlay() {
        // Called once from initPlayer; creates the only MediaController the rest of the class
        // shares.
        mMediaController = new MediaController(this);
        mMediaController.setOnClickSpeedAdjustListener(mOnClickSpeedAdjustListener);

        ViewGroup parent = (ViewGroup) mVideoView.getParent();
        // The click overlay is stored as the parent's tag before that parent becomes the
        // controller's anchor view.
        parent.setTag(mClickView);
        mMediaController.setAnchorView(parent);
        mMediaController.setVideoView(mVideoView);
        // The controller starts disabled; the cover view's parent is what the video view shows
        // until playback renders.
        mMediaController.setEnabled(false);
        mVideoView.setCoverView((View) mCoverView.getParent());
        mVideoView.setMediaController(mMediaController);
    }

    private void player(String videoUrl, String rateText) {
        // Shows the spinner before setVideoPath so it stays up until an info code 3, 702 or 10002
        // hides it; the rate label is updated to the new quality at the same time.
        curRateText = rateText;
        curVideoUrl = videoUrl;
        mLoadingView.setVisibility(View.VISIBLE);
        mRateView.setText(curRateText);
        mVideoView.setVideoPath(curVideoUrl);
        mVideoView.start();
        // Hands the shared controller to Video.addMediaController after each start, as the
        // player_icon click also does.
        Video.addMediaController(mMediaController);
    }

    private void showRateLayout() {
        // The tag is the only open/closed state: null means hidden, so each call flips the panel
        // and plays the matching 500 ms slide animation.
        if (mRateLayout.getTag() == null) {
            mRateLayout.setTag("show");
            mRateLayout.setVisibility(View.VISIBLE);
            mRateLayout.startAnimation(AnimationUtils.showRightToLeft(500));
        } else {
            mRateLayout.setTag(null);
            mRateLayout.setVisibility(View.GONE);
            mRateLayout.startAnimation(AnimationUtils.hiddenLeftToRight(500));
        }
    }

    private void showShareLayout() {
        // Same toggle scheme as showRateLayout, using the tag "share" as the open marker.
        if (mShareLayout.getTag() == null) {
            mShareLayout.setTag("share");
            mShareLayout.setVisibility(View.VISIBLE);
            mShareLayout.startAnimation(AnimationUtils.showRightToLeft(500));
        } else {
            mShareLayout.setTag(null);
            mShareLayout.setVisibility(View.GONE);
            mShareLayout.startAnimation(AnimationUtils.hiddenLeftToRight(500));
        }
    }

    private void initListener() {
        mDownView.setOnClickListener(this);
        mShareLayout.setOnClickListener(this);
        mShareSinaView.setOnClickListener(this);
        mShareWxView.setOnClickListener(this);
        mShareFriendView.setOnClickListener(this);
        mShareQQView.setOnClickListener(this);
        proShareView.setOnClickListener(this);
        // Touches on the overlay also go to a GestureListener bound to the video view, alongside
        // the click listener set in initPlayer.
        mClickView.setOnTouchListener(new GestureListener(this, mVideoView));
        mShareView.setOnClickListener(this);
        mRateView.setOnClickListener(this);
        mCdRateLayout.setOnClickListener(this);
        mHdRateLayout.setOnClickListener(this);
        mSdRateLayout.setOnClickListener(this);
        mLdRateLayout.setOnClickListener(this);
        mPlayerIcon.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.share_sina:
                // 点击按钮分享到新浪微博
                new ShareForSina(this, shareItem).doShare();
                // Message 2 toggles the share panel 100 ms after sharing starts; since the panel
                // was open to receive this click, the toggle closes it.
                mHandler.sendEmptyMessageDelayed(2, 100);
                break;
            case R.id.share_wx:
                // 点击按钮分享到微信
                new ShareForWeixin(this, shareItem).doShare(0);
                mHandler.sendEmptyMessageDelayed(2, 100);
                break;
            case R.id.share_friend:
                // 点击按钮分享到朋友圈
                new ShareForWeixin(this, shareItem).doShare(1);
                mHandler.sendEmptyMessageDelayed(2, 100);
                break;
            case R.id.share_qq:
                // 点击按钮分享到QQ
                new ShareForTencent(this, shareItem).doShare();
                QQFlag = true;
                mHandler.sendEmptyMessageDelayed(2, 100);
                break;
            case R.id.down_img:
                // The brief section starts GONE from initView, so the first click expands it and
                // swaps the arrow to the up icon.
                if (mBriefLayout.getVisibility() == View.GONE) {
                    mDownView.setImageResource(R.drawable.up);
                    mBriefLayout.setVisibility(View.VISIBLE);
                } else {
                    mDownView.setImageResource(R.drawable.down);
                    mBriefLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.rate:
                showRateLayout();
                break;
            case R.id.cdRateLayout:
                // Each quality row only switches if its URL was found in the playlist. It
                // highlights its own label and clears the other three, saves the current position,
                // restarts playback on the new URL, and seeks back after 1000 ms. The delay gives
                // the new stream time to open before the seek.
                if (mCdRateUrl != null && mVideoView != null) {
                    mCdRateView.setBackgroundResource(R.color.play_seek_color);
                    mHdRateView.setBackgroundResource(R.color.clearColor);
                    mSdRateView.setBackgroundResource(R.color.clearColor);
                    mLdRateView.setBackgroundResource(R.color.clearColor);
                    mSeekToPos = mVideoView.getCurrentPosition();
                    player(mCdRateUrl, "超清");
                    mHandler.sendEmptyMessageDelayed(3, 1000);
                }
                // Message 1 runs whether or not the switch happened, closing the rate panel that
                // held the clicked row.
                mHandler.sendEmptyMessageDelayed(1, 100);
                break;
            case R.id.hdRateLayout:
                if (mHdRateUrl != null && mVideoView != null) {
                    mCdRateView.setBackgroundResource(R.color.clearColor);
                    mHdRateView.setBackgroundResource(R.color.play_seek_color);
                    mSdRateView.setBackgroundResource(R.color.clearColor);
                    mLdRateView.setBackgroundResource(R.color.clearColor);
                    mSeekToPos = mVideoView.getCurrentPosition();
                    player(mHdRateUrl, "高清");
                    mHandler.sendEmptyMessageDelayed(3, 1000);
                }
                mHandler.sendEmptyMessageDelayed(1, 100);
                break;
            case R.id.sdRateLayout:
                if (mSdRateUrl != null && mVideoView != null) {
                    mCdRateView.setBackgroundResource(R.color.clearColor);
                    mHdRateView.setBackgroundResource(R.color.clearColor);
                    mSdRateView.setBackgroundResource(R.color.play_seek_color);
                    mLdRateView.setBackgroundResource(R.color.clearColor);
                    mSeekToPos = mVideoView.getCurrentPosition();
                    player(mSdRateUrl, "标清");
                    mHandler.sendEmptyMessageDelayed(3, 1000);
                }
                mHandler.sendEmptyMessageDelayed(1, 100);
                break;
            // The "lc" layout id is the row tied to mLdRateUrl and the "流畅" label.
            case R.id.lcRateLayout:
                if (mLdRateUrl != null && mVideoView != null) {
                    mCdRateView.setBackgroundResource(R.color.clearColor);
                    mHdRateView.setBackgroundResource(R.color.clearColor);
                    mSdRateView.setBackgroundResource(R.color.clearColor);
                    mLdRateView.setBackgroundResource(R.color.play_seek_color);
                    mSeekToPos = mVideoView.getCurrentPosition();
                    player(mLdRateUrl, "流畅");
                    mHandler.sendEmptyMessageDelayed(3, 1000);
                }
                mHandler.sendEmptyMessageDelayed(1, 100);
                break;
            case R.id.share:
                showShareLayout();
                break;
            case R.id.share_img:
                shareDialog(shareItem);
                break;
            case R.id.player_icon:
                // Resumes or replays the already-loaded path. It hides the cover and icon, shows
                // the spinner until an info code clears it, and shows the controller's bottom bar.
                mMediaController.setBottomShow(true);
                mVideoView.setVisibility(View.VISIBLE);
                ((View) mPlayerIcon.getParent()).setVisibility(View.GONE);
                ((View) mCoverView.getParent()).setVisibility(View.GONE);
                mLoadingView.setVisibility(View.VISIBLE);
                mVideoView.start();
                Video.addMediaController(mMediaController);
                break;
            default:
                break;
        }
    }

    @Override
    public void startDownLoadTask() {
        // Showing the wait dialog also clears DownLoadService's queue, so earlier queued requests
        // are dropped before the new one is added.
        showWaitingDialog();
        String url = "http://api.ixtato.cn/List/getNcpaVideo?serviceId=chncpa&video_id=" + vid + "&t=json";
        mHtttpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                // On a failed list request, the empty-state text replaces the list.
                noTextview.setVisibility(View.VISIBLE);
                mRecyclerview.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject json = new JSONObject(responseInfo.result);
                    // optJSONArray yields null when "videoList" is absent or not an array, which
                    // the length check then dereferences.
                    mList = json.optJSONArray("videoList");
                    if (mList.length() > 0) {
                        noTextview.setVisibility(View.GONE);
                        mRecyclerview.setVisibility(View.VISIBLE);
                        NCPAPlayerAdapter adapter = new NCPAPlayerAdapter(NCPAPlayer.this, mList);
                        mRecyclerview.setAdapter(adapter);
                    } else {
                        noTextview.setVisibility(View.VISIBLE);
                        mRecyclerview.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged, and the list area keeps whatever it showed
                    // before.
                    e.printStackTrace();
                }
            }
        });
        // Builds videoInfoUrl for the current pid. The queued request below replies through
        // downLoadfinish, which reads "hls_url" and moves on to downM3u8.
        getVideoUrl(mCurrentPid);

        RequestData mRequestData = new RequestData();
        mRequestData.setDataType(1);
        mRequestData.setDataURL(videoInfoUrl);
        DownLoadService.doWork(mRequestData, this);
    }

    private void downM3u8(String url) {
        final int hostEnd = url.indexOf("/", url.indexOf("//") + 2);
        final String baseUrl = hostEnd < 0 ? url : url.substring(0, hostEnd);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(getApplicationContext(), "数据请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String responseString = responseInfo.result;
                urls = responseString.split("\n");
                // Clears previous rates and re-shows every row first, so a playlist lacking a
                // quality hides the row left over from the last item.
                mLdRateUrl = mSdRateUrl = mHdRateUrl = mCdRateUrl = null;
                mLdRateLayout.setVisibility(View.VISIBLE);
                mSdRateLayout.setVisibility(View.VISIBLE);
                mHdRateLayout.setVisibility(View.VISIBLE);
                mCdRateLayout.setVisibility(View.VISIBLE);
                // Each line is checked against four filename endings in a fixed order.
                // Non-matching lines are skipped, and if two lines match the same ending, the
                // later one wins.
                for (int i = 0; i < urls.length; i++) {
                    String u = urls[i];
                    if (u.contains("450.m3u8")) {
                        mLdRateUrl = baseUrl + u;
                    } else if (u.contains("850.m3u8")) {
                        mSdRateUrl = baseUrl + u;
                    } else if (u.contains("1200.m3u8")) {
                        mHdRateUrl = baseUrl + u;
                    } else if (u.contains("2000.m3u8")) {
                        mCdRateUrl = baseUrl + u;
                    }
                }
                // isEmpty treats null as empty, so any quality not assigned in the loop loses its
                // row.
                if (StringUtils.isEmpty(mLdRateUrl)) mLdRateLayout.setVisibility(View.GONE);
                if (StringUtils.isEmpty(mSdRateUrl)) mSdRateLayout.setVisibility(View.GONE);
                if (StringUtils.isEmpty(mHdRateUrl)) mHdRateLayout.setVisibility(View.GONE);
                if (StringUtils.isEmpty(mCdRateUrl)) mCdRateLayout.setVisibility(View.GONE);
                // 依次优先播放高清、标清、流畅
                if (!TextUtils.isEmpty(mHdRateUrl)) {
                    // The initial stream prefers mHdRateUrl, then mSdRateUrl, then mLdRateUrl.
                    // mCdRateUrl is never auto-selected, and if none of the three exists nothing
                    // starts playing.
                    toPlay(mHdRateUrl, "高清");
                    mHdRateView.setBackgroundResource(R.color.play_seek_color);
                } else if (!TextUtils.isEmpty(mSdRateUrl)) {
                    toPlay(mSdRateUrl, "标清");
                    mSdRateView.setBackgroundResource(R.color.play_seek_color);
                } else if (!TextUtils.isEmpty(mLdRateUrl)) {
                    toPlay(mLdRateUrl, "流畅");
                    mLdRateView.setBackgroundResource(R.color.play_seek_color);
                }
            }
        });
    }

    /**
     * Required by DownloaderDelegate; this screen does nothing with image refresh callbacks.
     */
    @Override
    public void refershItemImage(View view, String imgUrl, Bitmap bitmap, int status) {
    }


    @Override
    public void downLoadfinish(ResultData result) {
        // Every DownLoadService reply closes the wait dialog first, even one with no URL.
        cancelWaitingDialog();
        if (result.getUrl() == null) {
            return;
        }
        // Replies are told apart by URL: the related-list prefix fills the list, and anything else
        // is treated as a video-info reply.
        if (result.getUrl().contains("http://api.ixtato.cn/List/getNcpaVideo?serviceId=chncpa&video_id=")) {
            // A result state of -1 shows the empty-state text in place of the list.
            if (result.getResultState() != -1) {
                JSONObject responseObj = result.getResultJson();
                mList = responseObj.optJSONArray("videoList");
                if (mList.length() > 0) {
                    noTextview.setVisibility(View.GONE);
                    mRecyclerview.setVisibility(View.VISIBLE);
                    NCPAPlayerAdapter adapter = new NCPAPlayerAdapter(this, mList);
                    mRecyclerview.setAdapter(adapter);
                } else {
                    noTextview.setVisibility(View.VISIBLE);
                    mRecyclerview.setVisibility(View.GONE);
                }
            } else {
                noTextview.setVisibility(View.VISIBLE);
                mRecyclerview.setVisibility(View.GONE);
            }
        } else {
            // Any exception here, including a missing JSON result or a failure inside downM3u8
            // setup, sets errorType to 1 and shows a short error toast.
            if (result != null) {
                String url = null;
                try {
                    JSONObject json = result.getResultJson();
                    // optString returns an empty string when "hls_url" is missing, and that string
                    // is still passed to downM3u8.
                    url = json.optString("hls_url");
                    downM3u8(url);
                } catch (Exception e) {
                    errorType = 1;
                    Toast.makeText(getApplicationContext(), "数据请求失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Switches the screen to another item: it queues a video-info request for vPid, whose reply
     * reaches downLoadfinish and then downM3u8. It also sets both titles and copies the item's
     * image, title and URL into shareItem.
     */
    public void requestItem(JSONObject jsonObject, String vPid, String title) {
        getVideoUrl(vPid);
        RequestData mRequestData = new RequestData();
        mRequestData.setDataType(1);
        mRequestData.setDataURL(videoInfoUrl);
        DownLoadService.doWork(mRequestData, this);
        mTitleView.setText(title);
        mTitleView2.setText(title);
        getShareListItem(jsonObject);
    }

    private void getVideoUrl(String vPid) {
        // Keeps the first 10 digits of the millisecond clock. A 13-digit value drops its last
        // three digits, which gives whole seconds.
        String tsp = String.valueOf(System.currentTimeMillis());
        if (tsp.length() > 10) {
            tsp = tsp.substring(0, 10);
        }
        // vn is fixed to 6 here, replacing the app version code that initDate stored, before it
        // goes into both vc and the URL.
        vn = 6;
        vc = VdnUrlMD5.getVc(Long.parseLong(tsp), vn, uid);
        // The wlan parameter is "w" on Wi-Fi and "m" otherwise.
        if (DeviceUtils.isWifi(this)) {
            wlan = "w";
        } else {
            wlan = "m";
        }
        // Placeholder tokens are swapped with replaceAll, which reads its first argument as a
        // regex. Each token is a plain word, so each matches literally wherever it appears in the
        // template.
        videoInfoUrl = "https://vdn.apps.ixtato.cn/api/getHttpVideoInfo.do?" + "pid=PID" + "&client=androidapp" + "&tsp=TSP" + "&vn=VN" + "&vc=VC" + "&uid=UID" + "&wlan=WLAN";
        videoInfoUrl = videoInfoUrl.replaceAll("PID", vPid);
        videoInfoUrl = videoInfoUrl.replaceAll("TSP", tsp);
        videoInfoUrl = videoInfoUrl.replaceAll("VN", vn + "");
        videoInfoUrl = videoInfoUrl.replaceAll("VC", vc);
        videoInfoUrl = videoInfoUrl.replaceAll("UID", uid);
        videoInfoUrl = videoInfoUrl.replaceAll("WLAN", wlan);
    }

    private void initDate() {
        // Version code and device id must be set before any getVideoUrl call, since uid feeds both
        // vc and the URL.
        vn = DeviceUtils.getAppVersionCode(this);
        uid = DeviceUtils.getDeviceId(this);
        mIntent = getIntent();
        if (mIntent != null) {
            boolean isLive = false;
            String action = mIntent.getStringExtra("VIDEOTYPE");
            // isLive is computed from the "VIDEOTYPE" extra, but nothing later in this method
            // reads it.
            if ("LIVE".equals(action)) {
                isLive = true;
            }
            uri = mIntent.getData();
            // An intent data URI marks local playback and sets the title from its file name; the
            // VideoInfo branch below can still overwrite it.
            if (uri != null) {
                String fileName = Utils.getFileName(uri.toString());
                mTitleView.setText(fileName);
                mTitleView2.setText(fileName);
                isLocal = true;
            } else {
                isLocal = false;
            }

            videoInfo = (VideoInfo) mIntent.getSerializableExtra("VideoInfo");
            mCurrentPlayList = (ArrayList<VideoInfo>) mIntent.getSerializableExtra("VideoPlayList");
            position = mIntent.getIntExtra("VideoPlayListPos", 0);
            // Falls back to the play-list entry at position only when no single VideoInfo was
            // passed and the list is non-empty.
            if (videoInfo == null && mCurrentPlayList != null && mCurrentPlayList.size() > 0) {
                videoInfo = mCurrentPlayList.get(position);
            }

            // The brief row's parent is hidden when the brief is empty, so the expand arrow only
            // appears when there is text.
            if (videoInfo != null) {
                mTitleView.setText(videoInfo.getTitle());
                mTitleView2.setText(videoInfo.getTitle());
                String briefString = videoInfo.getBrief();
                if (TextUtils.isEmpty(briefString)) {
                    ((View) mDownView.getParent()).setVisibility(View.GONE);
                } else {
                    mBriefView.setText(briefString);
                    ((View) mDownView.getParent()).setVisibility(View.VISIBLE);
                }
                mCurrentPid = videoInfo.getPid();
                try {
                    JSONObject json = new JSONObject(videoInfo.getJsonObject());
                    String detailurl = json.getString("DetailURL");
                    // vid is taken from "VID" up to ".shtml", so "…/VIDabc123.shtml" gives
                    // "VIDabc123". If "VID" is absent, vid stays unset and the list request
                    // carries "null".
                    if (detailurl.contains("VID")) {
                        vid = detailurl.substring(detailurl.indexOf("VID"), detailurl.indexOf(".shtml"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // shareItem is built before startDownLoadTask so the share buttons have data as
                // soon as the screen shows.
                getShareItem();
                startDownLoadTask();
            }
        }
    }

    /**
     * Overlays a list item's fields onto the existing shareItem. All three getString calls run
     * before any put, so one missing key throws and skips every update.
     */
    private void getShareListItem(JSONObject items) {
        try {
            String image = items.getString("video_key_frame_url");
            String title = items.getString("video_title");
            String videoPid = items.getString("video_url");

            // Empty values are skipped one at a time, keeping the earlier entry for that key.
            if (!TextUtils.isEmpty(image))
                shareItem.put("image_url", image);
            if (!TextUtils.isEmpty(title))
                shareItem.put("title", title);
            if (!TextUtils.isEmpty(videoPid))
                shareItem.put("DetailURL", videoPid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds shareItem from videoInfo's stored JSON and adds keys that the ShareFor classes
     * read.
     */
    private void getShareItem() {
        String image = videoInfo.getImage();
        String column = videoInfo.getColumn();
        String pad = videoInfo.getPad();
        String title = videoInfo.getTitle();
        try {
            // If the stored JSON fails to parse, the exception fires before assignment, so
            // shareItem keeps its previous value, or null on first use.
            shareItem = new JSONObject(videoInfo.getJsonObject());

            if (!TextUtils.isEmpty(image))
                shareItem.put("image_url", image);
            // COLUMN falls back in order: videoInfo's column, then the JSON's lowercase "column",
            // then a fixed default label.
            if (!TextUtils.isEmpty(column))
                shareItem.put("COLUMN", column);
            else {
                String sColumner = shareItem.optString("column");
                if (!TextUtils.isEmpty(sColumner))
                    shareItem.put("COLUMN", sColumner);
                else
                    shareItem.put("COLUMN", "NCPA音乐厅");
            }
            if (!TextUtils.isEmpty(title))
                shareItem.put("title", title);
            // Any non-null pad value, even an empty one, is reduced to the literal "pad"; null
            // becomes "".
            if (pad != null) {
                shareItem.put("pad", "pad");
            } else {
                shareItem.put("pad", "");
            }

            // The integer 1 is always written as "type", overwriting any value the stored JSON
            // had.
            shareItem.put("type", 1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void initView() {
        mVideoView = (PLVideoTextureView) findViewById(R.id.videoView);
        ViewGroup videoViewLayout = (ViewGroup) mVideoView.getParent();
        // Fixes the video container's height to the value ScaleUtils.countScale(16, 9) returns.
        videoViewLayout.getLayoutParams().height = ScaleUtils.countScale(16, 9);
        mClickView = (TextView) findViewById(R.id.clickView);
        mCoverView = (ImageView) findViewById(R.id.coverView);
        mPlayerIcon = (ImageView) findViewById(R.id.player_icon);
        mLoadingView = (ImageView) findViewById(R.id.lodingView);
        final AnimationDrawable loadingAnimDrawable = (AnimationDrawable) mLoadingView.getBackground();
        // start is posted to the view's queue rather than called inline, so it runs after onCreate
        // has returned and the view is attached.
        mLoadingView.post(new Runnable() {
            @Override
            public void run() {
                loadingAnimDrawable.start();
            }
        });
        mShareView = (ImageView) findViewById(R.id.share);
        proShareView = (ImageView) findViewById(R.id.share_img);
        mTitleView = (TextView) findViewById(R.id.title);
        mTitleView2 = (TextView) findViewById(R.id.title2);
        mDownView = (ImageView) findViewById(R.id.down_img);
        mBriefLayout = (LinearLayout) findViewById(R.id.brief_layout);
        mBriefLayout.setVisibility(View.GONE);
        mBriefView = (TextView) findViewById(R.id.brief);
        mRateView = (TextView) findViewById(R.id.rate);
        mRateLayout = (ScrollView) findViewById(R.id.rateLayout);
        mCdRateLayout = (RelativeLayout) findViewById(R.id.cdRateLayout);
        mHdRateLayout = (RelativeLayout) findViewById(R.id.hdRateLayout);
        mSdRateLayout = (RelativeLayout) findViewById(R.id.sdRateLayout);
        mLdRateLayout = (RelativeLayout) findViewById(R.id.lcRateLayout);
        mCdRateView = (TextView) findViewById(R.id.cd_title);
        mHdRateView = (TextView) findViewById(R.id.hd_title);
        mSdRateView = (TextView) findViewById(R.id.sd_title);
        mLdRateView = (TextView) findViewById(R.id.ld_title);
        mShareLayout = (ScrollView) findViewById(R.id.share_layout);
        mShareSinaView = (TextView) findViewById(R.id.share_sina);
        mShareWxView = (TextView) findViewById(R.id.share_wx);
        mShareFriendView = (TextView) findViewById(R.id.share_friend);
        mShareQQView = (TextView) findViewById(R.id.share_qq);
        mRecyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        // Fixed size is set because the list's own dimensions don't change with its contents;
        // items are laid out vertically.
        mRecyclerview.setHasFixedSize(true);
        noTextview = (TextView) findViewById(R.id.nothing_text);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
    }


    /**
     * Builds a bottom share dialog whose Sina and Tencent rows can be turned off by saved
     * settings, with each row sharing shareItem and then dismissing.
     */
    private void shareDialog(final JSONObject shareItem) {
        SharePersistent persistent = SharePersistent.getInstance();
        // A saved value of 0, which is also the default, shows the matching row; any other value
        // hides it.
        int selectSina = persistent.getInt(NCPAPlayer.this, "shareState", 0);
        int selectTX = persistent.getInt(NCPAPlayer.this, "txwbState", 0);

        final AlertDialog shareDialog = new AlertDialog.Builder(NCPAPlayer.this).create();
        shareDialog.setCanceledOnTouchOutside(true);
        // show() comes before window changes so the AlertDialog has set up its own content, which
        // setContentView then replaces.
        shareDialog.show();

        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM); //设置窗口出现的位置

        window.setContentView(R.layout.store_share_window); //设置窗口里的内容
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        android.view.WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // The dialog window is widened to the default display's full width.
        int width = wm.getDefaultDisplay().getWidth();
        p.width = width; // 宽度设置为屏幕宽度
        window.setAttributes(p);

        RelativeLayout mShareXinlang = (RelativeLayout) window.findViewById(R.id.store_share_xinlang);

        if (selectSina == 0) {
            mShareXinlang.setVisibility(View.VISIBLE);
        } else {
            mShareXinlang.setVisibility(View.GONE);
        }

        RelativeLayout mShareTxweibo = (RelativeLayout) window.findViewById(R.id.store_share_txweibo);

        if (selectTX == 0) {
            mShareTxweibo.setVisibility(View.VISIBLE);
        } else {
            mShareTxweibo.setVisibility(View.GONE);
        }

        RelativeLayout mShareWeixin = (RelativeLayout) window.findViewById(R.id.store_share_weixin);
        RelativeLayout mShareCircleWeixin = (RelativeLayout) window.findViewById(R.id.store_share_pengyou);

        /**
         * 分享至新浪微博
         */
        mShareXinlang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToSina();
                shareDialog.dismiss();
            }

            /**
             * 新浪微博分享
             */
            private void shareToSina() {
                new ShareForSina(NCPAPlayer.this, shareItem).doShare();
            }
        });

        /**
         * 分享至腾讯微博
         */
        mShareTxweibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareForTencent(NCPAPlayer.this, shareItem).doShare();
                QQFlag =  true;
                shareDialog.dismiss();
            }
        });

        /**
         * 分享至微信好友
         */
        mShareWeixin.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                new ShareForWeixin(NCPAPlayer.this, shareItem).doShare(0);
                shareDialog.dismiss();
            }
        });

        /**
         * 分享至微信朋友圈
         */
        mShareCircleWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareForWeixin(NCPAPlayer.this, shareItem).doShare(1);
                shareDialog.dismiss();
            }
        });
    }


    /**
     * Clears the DownLoadService queue first, then shows a wait dialog that an outside touch
     * cannot dismiss; only cancelWaitingDialog closes it.
     */
    protected void showWaitingDialog() {
        DownLoadService.deleteWorkQueue();
        dialog = new MyDialog(this, R.layout.wait_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Safe to call before any dialog has been made, because of the null check.
     */
    protected void cancelWaitingDialog() {
        if (dialog != null)
            dialog.dismiss();
    }

    private boolean QQFlag;

    protected JSONObject shareItem;

    /**
     * 将返回结果交给友盟分享处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so playback starts here if a path is already
        // set, even before the playlist arrives.
        if (!mVideoView.isPlaying()) {
            mVideoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the position only if playback was running; onResume restarts without seeking to
        // it.
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            mSeekToPos = mVideoView.getCurrentPosition();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The controller is torn down after playback stops, and only if setPlay created one.
        mVideoView.stopPlayback();
        if (mMediaController != null) {
            mMediaController.onDestroy();
        }
    }

    /**
     * When set to true, any open rate or share panel is also closed at once.
     */
    public void setKeyCodeBack(boolean keyCodeBack) {
        this.keyCodeBack = keyCodeBack;
        if (this.keyCodeBack) {
            if (mRateLayout.getTag() != null) showRateLayout();
            if (mShareLayout.getTag() != null) showShareLayout();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event counts; repeats from a held key go straight to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (keyCodeBack) {
                // Consuming the event here means the activity neither closes nor changes
                // orientation.
                return true;
            }
            // In full screen, back returns to portrait and returns false without calling super, so
            // the default back handling in super is not reached from here.
            if (mMediaController.isFullScreen()) {
                mMediaController.onPortraitScreen();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
