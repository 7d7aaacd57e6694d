/*
 * Shows a paid concert column: it loads the column details, then uses the purchase state and the
 * start, end and expiry times to choose between a live stream, a recorded replay, or a poster with
 * a buy bar. onCreate finds the views, configures the description WebView and calls initDate,
 * which sends the column-detail request. The success handler fills the page once and starts live
 * or replay playback. Live URLs come straight from the entity or from a channel lookup; replay
 * URLs come from a signed video-info request followed by an m3u8 playlist that fills four quality
 * URLs. onResume re-checks the purchase once details exist, and a main-thread Handler closes menus
 * and seeks after quality switches.
 */
package com.daldemex.view.live;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.brilerio.R;
import com.brilerio.activity.player.GestureListener;
import com.brilerio.activity.player.MediaController;
import com.brilerio.base.Const;
import com.brilerio.share.sina.ShareForSina;
import com.brilerio.share.tencent.ShareForTencent;
import com.brilerio.share.weixin.ShareForWeixin;
import com.brilerio.util.VdnUrlMD5;
import com.brilerio.util.player.AnimationUtils;
import com.brilerio.util.player.ScaleUtils;
import com.garlenia.chncpa.utils.TimeUtils;
import com.daldemex.module.cache.ImageLoader;
import com.daldemex.module.entity.PayVideoEntity;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.http.HttpParams;
import com.daldemex.module.http.HttpTask;
import com.daldemex.module.player.MyPlayerManager;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.ExpandTimeRecorder;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.SharePersistent;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.utils.ToastUtils;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.common.Purchase;
import com.daldemex.view.login.LoginActivity;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.umeng.socialize.UMShareAPI;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 音乐直播和针对直播的回放
 */

public class ChargeLiveVideoActivity extends BaseActivity {

    /**
     * Plays both live and replay streams. Touches on the view itself are swallowed in
     * setListeners, so gestures go to mClickView instead.
     */
    private PLVideoTextureView mVideoView;
    private ImageView mLoadingView;
    private ImageView mPlayerIcon;
    private ImageView mCoverView;
    /**
     * Its parent is shown together with showImg as the poster state whenever nothing is playing,
     * and hidden once playback starts.
     */
    private ImageView mShowPlayIcon;// 显示直播
    /**
     * Receives taps and gestures for the player. It is disabled when the column is neither live
     * nor inside its replay window.
     */
    private TextView mClickView;
    /**
     * Shows the label of the current quality and opens the rate menu. It is hidden for live
     * streams, which have no quality choice here.
     */
    private TextView mRateView;
    private ImageView mShareView;
    private TextView mTitleView;

    private TextView priceTv;
    private TextView buyBtn;

    /**
     * The open or closed state of this menu is kept in its tag: non-null means open. Every toggle
     * reads and flips that tag.
     */
    private ScrollView mRateLayout;
    private RelativeLayout mCdRateLayout;
    private RelativeLayout mHdRateLayout;
    private RelativeLayout mSdRateLayout;
    private RelativeLayout mLdRateLayout;
    private TextView mCdRateView;
    private TextView mHdRateView;
    private TextView mSdRateView;
    private TextView mLdRateView;

    /**
     * Uses the same tag convention as the rate menu, with the tag "share" marking it open.
     */
    private ScrollView mShareLayout;
    private TextView mShareSinaView;
    private TextView mShareWxView;
    private TextView mShareFriendView;
    private TextView mShareQQView;
    private ImageView showImg;

    private TextView mLiveTitleView;
    private TextView mLiveTimeView;
    private WebView mLiveContentView;
    private TextView mExpireTimeTv;
    private RelativeLayout bottomLayout;

    /**
     * Column id sent with both the detail and the authority request. It stays empty when the
     * intent action is neither main nor store.
     */
    private String id = "";
    private String action = "";// 跳入的类别，main首页，store商城
    /**
     * Poster image address taken from the entry data. It is null for any other action, and is
     * passed as is to the image loader.
     */
    private String imageUrl;// 图片地址
    private PayVideoEntity payVideoEntity;
    public static long mLiveProgress = 0;// 录播类型下，进度


    private MediaController mMediaController;

    /**
     * Rebuilt by getShareItem on every detail response. It is null until then, and is handed
     * unchanged to every share handler and to the share dialog.
     */
    protected JSONObject shareItem;

    // 直播
    private PayVideoEntity liveEntity;
    /**
     * Chooses what onCompletion shows when playback ends: the poster for live, the replay button
     * otherwise.
     */
    private boolean liveFlag = false;// 是否是直播


    private String vc;
    /**
     * Set from the app version code in initDate, but getVideoUrl overwrites it with 6 before
     * signing.
     */
    private int vn;
    private String uid;
    private String wlan;

    /**
     * The four quality URLs are filled from the m3u8 playlist. A variant missing from the playlist
     * stays null, which hides its menu row and blocks its click.
     */
    private String videoInfoUrl;
    private String mLdRateUrl;
    private String mSdRateUrl;
    private String mHdRateUrl;
    private String mCdRateUrl;
    private String curRateText;
    private String curVideoUrl;
    private boolean QQFlag;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Each constant is used both as the request type passed to HttpTask and as the value matched
     * in onHttpSuccess, so one number selects both the request and its response handling.
     */
    private final int CALLBACK_TYPE_COLUMN_DETAIL = 1;
    private final int CALLBACK_TYPE_AUTHORITY = 2;

    /**
     * Becomes true after the first successful detail response. It gates the one-time text fill and
     * the authority check in onResume.
     */
    private boolean requestDetail;// 针对直播，是否请求过数据

    // 音乐直播的播放url
    private String liveUrl = "http://vdn.live.ixtato.cn/api2/live.do?channel=CHANNEL&client=iosapp";
    /**
     * Playback position saved just before a quality switch. Handler message 3 applies it one
     * second after the new stream starts.
     */
    private long mSeekToPos = 0;

    /**
     * Holds "0" or "1" from the detail or authority response. It is empty until the first
     * response, and show_player_icon treats empty as not purchased.
     */
    private String mPurchased = "";

    // 针对进入直播后返回，判断是否按后退键返回
    private boolean keyCodeBack;

    /**
     * Item passed in from the main entry via Const.G_Bundle. initDate replaces it for that entry,
     * and getShareItem copies it into shareItem.
     */
    private JSONObject m_item = new JSONObject();

    private MyPlayerManager mpm = MyPlayerManager.getInstance();

    /**
     * The order matters: views must be found before the WebView settings and listeners use them.
     * initDate comes last because it sends the request whose callback writes into those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_live_video);
        findViews();
        initWebView();
        setTopNavTitle("");
        setTopRightBtn1(R.drawable.share_button);
        setListeners();
        initDate();
        // A playing MyPlayerManager is paused before this page can start its own video.
        if (mpm.isPlaying()) {
            mpm.pause();
            mpm.setMusicStorePage(false);
        }
    }

    private void initDate() {
        vn = DeviceUtils.getAppVersionCode(this);
        uid = DeviceUtils.getDeviceId(this);
        // Only the actions main and store set id and imageUrl. Any other action leaves id empty
        // and imageUrl null, and the detail request is still sent.
        action = getIntent().getAction();
        if ("main".equals(action)) { // 表示来自首页的入口
            // Reads the item from Const.G_Bundle, keyed by this class, so the caller must store it
            // there before starting the activity. A null item would fail at optString.
            m_item = (JSONObject) Const.G_Bundle.getAttribute(getClass(), "item");
            id = m_item.optString("FeeLiveId");
            imageUrl = m_item.optString("image_url");
        } else if ("store".equals(action)) {
            Intent intent = getIntent();
            // The store entry passes a Serializable PayVideoEntity under the extra "video". Its id
            // and picture fill the same fields the main entry fills.
            payVideoEntity = (PayVideoEntity) intent.getSerializableExtra("video");
            id = payVideoEntity.getId();
            imageUrl = payVideoEntity.getPicUri();
        }
        imageLoader.displayImage(imageUrl, showImg, 1);
        // The detail request is sent only here; later checks use the lighter authority request.
        onHttpRequest(true, CALLBACK_TYPE_COLUMN_DETAIL);
    }

    /**
     * The flag is only forwarded to the base class. Both branches send the same column id, and the
     * answer arrives in onHttpSuccess with the same callBackType.
     */
    @Override
    protected void onHttpRequest(boolean flag, int callBackType) {
        super.onHttpRequest(flag, callBackType);
        HttpParams params = new HttpParams(this);
        switch (callBackType) {
            case CALLBACK_TYPE_COLUMN_DETAIL:// 专栏详情
                params.put("columnId", id);
                HttpTask.columnDetail(params, CALLBACK_TYPE_COLUMN_DETAIL);
                break;
            case CALLBACK_TYPE_AUTHORITY:// 鉴权
                params.put("columnId", id);
                HttpTask.authority(params, CALLBACK_TYPE_AUTHORITY);
                break;
        }
    }

    @Override
    protected void onHttpSuccess(String result, int callBackType) {
        super.onHttpSuccess(result, callBackType);
        // One timestamp is taken on entry and compared against every sell and show time below, so
        // all decisions in one response use the same now.
        long mCurrentTime = System.currentTimeMillis();
        switch (callBackType) {
            case CALLBACK_TYPE_COLUMN_DETAIL: // 专栏详情
                Log.i("DETAIL", result);
                liveEntity = JsonAPI.getColumnDetail(result);
                // A detail response that cannot be parsed leaves the page unchanged, with no
                // player set up.
                if (liveEntity == null) return;
                // Share data is rebuilt on every detail response, before the one-time text fill.
                getShareItem();
                // Title, times, price and description are filled only on the first detail
                // response. requestDetail then also allows onResume to start authority checks.
                if (!requestDetail) {
                    mTitleView.setText(liveEntity.getName());
                    mLiveTitleView.setText(liveEntity.getName());
                    mLiveTimeView.setText("演出时间：" + TimeUtils.format(liveEntity.getStartTime(), "YYYY年MM月dd日 HH:mm"));
                    mExpireTimeTv.setText("收看有效期至" + TimeUtils.format(liveEntity.getExpireTime(), "YYYY年MM月dd日 HH:mm"));
                    // The description is HTML loaded with a null base URL, so the WebView treats
                    // it as about:blank content.
                    mLiveContentView.loadDataWithBaseURL(null, liveEntity.getDescription(), "text/html", "utf-8", null);
                    double price = liveEntity.getPrice();
                    priceTv.setText("￥" + price);
                }
                requestDetail = true;
                // The purchase flag is turned into a string so the same "0" and "1" comparisons
                // serve this response and the authority response, where it arrives as a string.
                mPurchased = liveEntity.getPurchased() + "";//0:未购买，1：已购买
                long startSellTime = liveEntity.getStartSellTime();
                long endSellTime = liveEntity.getEndSellTime();
                // For an unpurchased column, the buy bar shows only inside the sell window.
                // Example with startSell=100 and endSell=200 (ms): now=50 hides it with a
                // not-yet-on-sale toast, now=250 hides it with a sale-stopped toast, and now=150
                // shows it and stops any running playback.
                if (mPurchased.equals("0")) {// 未购买
                    if (startSellTime > mCurrentTime) {
                        bottomLayout.setVisibility(View.GONE);
                        ToastUtils.showCenterToast("未开始售卖");
                    } else if (mCurrentTime > endSellTime) {
                        bottomLayout.setVisibility(View.GONE);
                        ToastUtils.showCenterToast("已停止售卖");
                    } else {
                        bottomLayout.setVisibility(View.VISIBLE);
                        // Stopping here puts the view back into the poster state, so nothing keeps
                        // playing without a purchase.
                        if (mVideoView.isPlaying()) {
                            mVideoView.stopPlayback();
                            showImg.setVisibility(View.VISIBLE);
                            ((View) mShowPlayIcon.getParent()).setVisibility(View.VISIBLE);
                        }
                    }
                } else {// 已购买
                    // A purchased column never shows the buy bar, whatever the sell window.
                    bottomLayout.setVisibility(View.GONE);
                }
                long startTime = liveEntity.getStartTime();
                long endTime = liveEntity.getEndTime();
                long expireTime = liveEntity.getExpireTime();
                String sourceGuid = liveEntity.getSourceGuid();
                // Live needs a purchase and now strictly between start and end. Example with
                // start=1000, end=2000, expire=5000: now=1500 goes live, now=3000 with a non-empty
                // sourceGuid goes to replay, and now=6000 or an unpurchased column falls to the
                // poster state.
                if (mPurchased.equals("1") && mCurrentTime > startTime && mCurrentTime < endTime) { // 直播	//已购买，当前时间大于播放开始时间并且时间小于播放结束时间是直播
                    liveFlag = true;
                    // initPlayer creates the MediaController used in the following lines, so it
                    // must run before setLive and setLiveTime.
                    initPlayer(true);
                    // Enabling mClickView lets taps toggle the controller once playback is under
                    // way.
                    mClickView.setEnabled(true);
                    mMediaController.setLive(true);
                    mRateView.setVisibility(View.GONE);
                    mMediaController.setLiveTime(liveEntity.getStartTime(), liveEntity.getEndTime());
                    showImg.setVisibility(View.GONE);
                    ((View) mShowPlayIcon.getParent()).setVisibility(View.GONE);
                    String mobilePlayUrl = liveEntity.getMobilePlayUrl();
                    // A full http address is played directly. Anything else is treated as a
                    // channel name, substituted into the liveUrl template and resolved by
                    // getLivePlayUrl.
                    if (mobilePlayUrl.startsWith("http") || mobilePlayUrl.startsWith("https")) {
                        player(mobilePlayUrl, "");
                    } else {
                        // replaceAll overwrites the template field itself, so after the first
                        // substitution it already holds the resolved channel URL.
                        liveUrl = liveUrl.replaceAll("CHANNEL", mobilePlayUrl);
                        getLivePlayUrl(liveUrl);
                    }
                } else if (mPurchased.equals("1") && !TextUtils.isEmpty(sourceGuid) && mCurrentTime > endTime && mCurrentTime < expireTime) { // 回放
                    liveFlag = false;
                    initPlayer(false);
                    mClickView.setEnabled(true);
                    mMediaController.setLive(false);
                    showImg.setVisibility(View.GONE);
                    ((View) mShowPlayIcon.getParent()).setVisibility(View.GONE);
                    // The replay URL comes from two chained requests: getVideoPlayUrl, then
                    // downM3u8, which finally calls player.
                    getVideoPlayUrl(sourceGuid);
                } else {//不可点播
                    // Disabling mClickView stops both its click and its touch listeners from
                    // firing while only the poster is shown.
                    mClickView.setEnabled(false);
                    showImg.setVisibility(View.VISIBLE);
                    ((View) mShowPlayIcon.getParent()).setVisibility(View.VISIBLE);
                }
                break;
            case CALLBACK_TYPE_AUTHORITY:// 鉴权
                String resultStatus = JsonAPI.getResultStatus(result);
                if (resultStatus == null) return;
                // Both error codes delete every stored UserEntity row and show the same tip
                // string. They differ only in the last argument passed to showUserTipsDialog.
                if (resultStatus.equals("100002")) { // 其他设备登录，或者设备未登录
                    ShowDialogUtils.showUserTipsDialog(this, R.string.store_usertips_other_equipment, 11);
                    SQLite.deleteAll(UserEntity.class);
                } else if (resultStatus.equals("100009")) { // token过期
                    ShowDialogUtils.showUserTipsDialog(this, R.string.store_usertips_other_equipment, 1);
                    SQLite.deleteAll(UserEntity.class);
                } else if (resultStatus.equals("000000")) {
                    // On success, the result field holds the purchase flag as a string, and it
                    // replaces mPurchased.
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
                    mPurchased = jsonObject.getString("result");
                    // Without detail data there are no times to check, so only mPurchased is
                    // updated.
                    if (liveEntity == null) return;
                    // Unlike the detail handler, an unpurchased result here shows the buy bar
                    // without checking the sell window.
                    if (mPurchased.equals("0")) {// 未购买
                        bottomLayout.setVisibility(View.VISIBLE);
                        if (mVideoView.isPlaying()) {
                            mVideoView.stopPlayback();
                            showImg.setVisibility(View.VISIBLE);
                            ((View) mShowPlayIcon.getParent()).setVisibility(View.VISIBLE);
                        }
                    } else {
                        bottomLayout.setVisibility(View.GONE);
                    }
                    long startTime1 = liveEntity.getStartTime();
                    long expireTime1 = liveEntity.getExpireTime();
                    // Outside the span from start to expire, any running playback is stopped. For
                    // example, with expire=5000 and the page still open at now=5200, the stream
                    // stops and the poster returns.
                    if (mCurrentTime < startTime1 || mCurrentTime > expireTime1) {
                        if (mVideoView.isPlaying()) {
                            mVideoView.stopPlayback();
                            showImg.setVisibility(View.VISIBLE);
                            ((View) mShowPlayIcon.getParent()).setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Failures are only passed to the base class, and the page keeps its current state.
     */
    @Override
    protected void onHttpFailure(int callBackType) {
        super.onHttpFailure(callBackType);
    }

    /**
     * Builds the player options, creates the controller through setPlay, and installs the info,
     * completion and tap listeners. It runs from the detail response, or from the play icon only
     * when no controller exists yet.
     */
    private void initPlayer(boolean isLive) {

        AVOptions avOptions = new AVOptions();
// the unit of timeout is ms
        avOptions.setInteger("timeout", 10 * 1000);
        // live-streaming is 1 for live and 0 for replay. All these options reach the view through
        // setAVOptions before player() sets any path.
        if (isLive) {
            avOptions.setInteger("live-streaming", 1);
        } else {
            avOptions.setInteger("live-streaming", 0);
        }
// 从头开始播放
        avOptions.setInteger("start-position", 0);
// 1 -> hw codec enable, 0 -> disable
        avOptions.setInteger("mediacodec", 0);
        mVideoView.setAVOptions(avOptions);
        setPlay();

        mVideoView.setOnInfoListener(mOnInfoListener);
        mVideoView.setOnCompletionListener(mOnCompletionListener);
        // 作为一个触摸事件监听
        mClickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap toggles the controller and also closes either side menu whose tag marks it
                // open. This listener replaces any click listener set earlier on mClickView.
                if (mMediaController.isShowing())
                    mMediaController.hide();
                else
                    mMediaController.show();
                if (mRateLayout.getTag() != null)
                    showRateLayout();
                if (mShareLayout.getTag() != null)
                    showShareLayout();
            }
        });
        // With looping off, the end of a stream reaches mOnCompletionListener instead of
        // restarting.
        mVideoView.setLooping(false);
    }

    /**
     * Drives only the loading image and the replay icon, from the player's info codes.
     */
    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            switch (what) {
                case 701:// 开始缓存
                    mLoadingView.setVisibility(View.VISIBLE);
                    break;
                case 702: // 结束缓存
                    mLoadingView.setVisibility(View.GONE);
                    break;
                case 3: // 开始播放
                case 10002:
                    mLoadingView.setVisibility(View.GONE);
                    break;
                // The codes listed here leave the screen as it is.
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
                // Any code not listed at all hides both the loading image and the parent of the
                // replay icon.
                default:
                    ((View) mPlayerIcon.getParent()).setVisibility(View.GONE);
                    mLoadingView.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * After playback ends, the controller bar stays shown and the cover returns. A live stream
     * goes back to the poster and play icon, which resolve the stream again through
     * show_player_icon; a replay shows mPlayerIcon, which restarts the same path.
     */
    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {// 播放完成
        @Override
        public void onCompletion() {
            mMediaController.setBottomShow(true);
            ((View) mCoverView.getParent()).setVisibility(View.VISIBLE);

            if (liveFlag) {
                showImg.setVisibility(View.VISIBLE);
                ((View) mShowPlayIcon.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((View) mPlayerIcon.getParent()).setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Wired into the controller in setPlay; each button passes a fixed encoded speed value to the
     * view.
     */
    private MediaController.OnClickSpeedAdjustListener mOnClickSpeedAdjustListener = new MediaController.OnClickSpeedAdjustListener() {
        @Override
        public void onClickNormal() {
            mVideoView.setPlaySpeed(0x10001);// 正常播放
        }

        @Override
        public void onClickFaster() {
            mVideoView.setPlaySpeed(0x20001);// 二倍数播放
        }

        @Override
        public void onClickSlower() {
            mVideoView.setPlaySpeed(0x10002);// 0.5倍数播放
        }
    };

    /**
     * Builds the signed video-info URL. The timestamp is cut to its first 10 digits, so a 13-digit
     * millisecond value such as 1700000000123 becomes 1700000000, whole seconds. vc is computed
     * from that timestamp, vn and the device id, and wlan is w on Wi-Fi and m otherwise.
     */
    private String getVideoUrl(String pid) {
        String tsp = String.valueOf(System.currentTimeMillis());
        if (tsp.length() > 10) tsp = tsp.substring(0, 10);
        // vn is forced to 6 here, overriding the version code read in initDate, and that same 6 is
        // both signed and sent.
        vn = 6;
        vc = VdnUrlMD5.getVc(Long.parseLong(tsp), vn, uid);
        if (DeviceUtils.isWifi(this)) {
            wlan = "w";
        } else {
            wlan = "m";
        }
        // The template is rebuilt on every call, so placeholders replaced in an earlier call never
        // carry over. The upper-case placeholders do not collide with the lower-case parameter
        // names, because matching is case-sensitive.
        videoInfoUrl = "https://vdn.apps.ixtato.cn/api/getHttpVideoInfo.do?pid=PID&client=androidapp&tsp=TSP&vn=VN&vc=VC&uid=UID&wlan=WLAN";
        videoInfoUrl = videoInfoUrl.replaceAll("PID", pid);
        videoInfoUrl = videoInfoUrl.replaceAll("TSP", tsp);
        videoInfoUrl = videoInfoUrl.replaceAll("VN", vn + "");
        videoInfoUrl = videoInfoUrl.replaceAll("VC", vc);
        videoInfoUrl = videoInfoUrl.replaceAll("UID", uid);
        videoInfoUrl = videoInfoUrl.replaceAll("WLAN", wlan);
        return videoInfoUrl;
    }

    /**
     * One xUtils client is shared by the replay info, playlist and live channel requests.
     */
    private HttpUtils mHttpUtils = new HttpUtils();

    /**
     * 下载m3u8文件
     *
     * @param url m3u8 url
     */
    private void downM3u8(String url) {
        final int hostEnd = url.indexOf("/", url.indexOf("//") + 2);
        final String baseUrl = hostEnd < 0 ? url : url.substring(0, hostEnd);
        mHttpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                // A playlist failure only shows a toast; unlike the other two requests, it does
                // not restore the poster and play icon.
                Toast.makeText(ChargeLiveVideoActivity.this, "数据请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                String[] infos = result.split("\n");
                String temp;
                for (int i = 0; i < infos.length; i++) {
                    temp = infos[i];
                    if (temp.contains("450.m3u8")) {
                        mLdRateUrl = baseUrl + temp;
                    } else if (temp.contains("850.m3u8")) {
                        mSdRateUrl = baseUrl + temp;
                    } else if (temp.contains("1200.m3u8")) {
                        mHdRateUrl = baseUrl + temp;
                    } else if (temp.contains("2000.m3u8")) {
                        mCdRateUrl = baseUrl + temp;
                    }
                }
                // Rows for variants missing from the playlist are hidden, so they cannot be picked
                // from the rate menu.
                if (StringUtils.isEmpty(mLdRateUrl)) mLdRateLayout.setVisibility(View.GONE);
                if (StringUtils.isEmpty(mSdRateUrl)) mSdRateLayout.setVisibility(View.GONE);
                if (StringUtils.isEmpty(mHdRateUrl)) mHdRateLayout.setVisibility(View.GONE);
                if (StringUtils.isEmpty(mCdRateUrl)) mCdRateLayout.setVisibility(View.GONE);
                // The starting quality prefers HD, then SD, then LD, and highlights that row. CD
                // is never chosen automatically, and if none is found nothing starts playing.
                if (!TextUtils.isEmpty(mHdRateUrl)) {
                    player(mHdRateUrl, "高清");
                    mHdRateView.setBackgroundResource(R.color.play_seek_color);
                } else if (!TextUtils.isEmpty(mSdRateUrl)) {
                    player(mSdRateUrl, "标清");
                    mSdRateView.setBackgroundResource(R.color.play_seek_color);
                } else if (!TextUtils.isEmpty(mLdRateUrl)) {
                    player(mLdRateUrl, "流畅");
                    mLdRateView.setBackgroundResource(R.color.play_seek_color);
                }
            }
        });
    }

    /**
     * 视频播放地址
     *
     * @param id
     */
    private void getVideoPlayUrl(String id) {
        // Requests the video info by POST and hands its hls_url to downM3u8. A failure shows a
        // toast and restores the poster and play icon.
        String videoUrl = getVideoUrl(id);
        mHttpUtils.send(HttpRequest.HttpMethod.POST, videoUrl, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                Toast.makeText(ChargeLiveVideoActivity.this, "数据请求失败", Toast.LENGTH_SHORT).show();
                showImg.setVisibility(View.VISIBLE);
                ((View) mShowPlayIcon.getParent()).setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                // hls_url is read as a string field of the JSON response and used as is as the
                // playlist address.
                com.alibaba.fastjson.JSONObject obj = JSON.parseObject(result);
                String hls_url = obj.getString("hls_url");
                downM3u8(hls_url);
            }
        });
    }

    /**
     * Resolves a live channel URL. The response's hls_url is an object, and its hls2 entry is
     * played with an empty quality label. A failure restores the poster state.
     */
    private void getLivePlayUrl(String liveUrl) {
        mHttpUtils.send(HttpRequest.HttpMethod.GET, liveUrl, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;

                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);

                com.alibaba.fastjson.JSONObject hlsObj = jsonObject.getJSONObject("hls_url");

                Log.i("live---", "" + hlsObj);


                String hdUrl = hlsObj.getString("hls2");

                player(hdUrl, "");

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Toast.makeText(ChargeLiveVideoActivity.this, "数据请求失败", Toast.LENGTH_SHORT).show();
                showImg.setVisibility(View.VISIBLE);
                ((View) mShowPlayIcon.getParent()).setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Every playback start goes through here. It records the URL and label, shows the loading
     * image until the info listener hides it, and starts the new path with the options set in
     * initPlayer.
     */
    private void player(String url, String rateText) {
        curRateText = rateText;
        curVideoUrl = url;
        mLoadingView.setVisibility(View.VISIBLE);
        mRateView.setText(curRateText);
        mVideoView.setVideoPath(url);
        mVideoView.start();
    }

    /**
     * Creates a new MediaController each time it is called and anchors it to the video's parent,
     * which also gets mClickView as its tag. The controller is attached to the view together with
     * the parent of mCoverView as the cover.
     */
    private void setPlay() {
        mMediaController = new MediaController(this);
        mMediaController.setOnClickSpeedAdjustListener(mOnClickSpeedAdjustListener);
        // 视频载体的父View
        ViewGroup parent = (ViewGroup) mVideoView.getParent();
        parent.setTag(mClickView);
        mMediaController.setAnchorView(parent);
        mMediaController.setVideoView(mVideoView);
        mMediaController.setEnabled(false);
        mMediaController.setTopBackVisible(View.GONE);
        mVideoView.setCoverView((View) mCoverView.getParent());
        mVideoView.setMediaController(mMediaController);
    }

    /**
     * Toggles on the tag. A null tag opens the menu with a 500 ms right-to-left animation and sets
     * the tag; a non-null tag closes it and clears the tag. Callers that only want to close the
     * menu check the tag first.
     */
    private void showRateLayout() {
        // 码率选择菜单打开或关闭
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

    /**
     * Works the same way as showRateLayout, for the share menu, using the tag "share".
     */
    private void showShareLayout() {
        // 分享菜单打开或关闭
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

    /**
     * Most views share this activity's onClick. mClickView gets the gesture listener for the video
     * here, and initPlayer later adds its tap toggle.
     */
    @Override
    protected void setListeners() {
        super.setListeners();
        mShareLayout.setOnClickListener(this);
        mShareSinaView.setOnClickListener(this);
        mShareWxView.setOnClickListener(this);
        mShareFriendView.setOnClickListener(this);
        mShareQQView.setOnClickListener(this);
        mClickView.setOnTouchListener(new GestureListener(this, mVideoView));

        mShareView.setOnClickListener(this);
        mRateView.setOnClickListener(this);
        mPlayerIcon.setOnClickListener(this);
        buyBtn.setOnClickListener(this);
        mShowPlayIcon.setOnClickListener(this);
        mCdRateLayout.setOnClickListener(this);
        mHdRateLayout.setOnClickListener(this);
        mSdRateLayout.setOnClickListener(this);
        mLdRateLayout.setOnClickListener(this);

        // Returning true consumes every touch on the video surface itself.
        mVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Opens the bottom share dialog with the current shareItem, which is null until the first
     * detail response.
     */
    @Override
    protected void onClickTopRightBtn1() {
        super.onClickTopRightBtn1();
        shareDialog(shareItem);
    }

    /**
     * Runs delayed actions posted from onClick on the main looper: 1 toggles the rate menu, 2
     * toggles the share menu, and 3 seeks to mSeekToPos.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    showRateLayout();
                    break;
                }
                case 2: {
                    showShareLayout();
                    break;
                }
                case 3: {
                    mVideoView.seekTo(mSeekToPos);
                    break;
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clicks inside ExpandTimeRecorder's fast-click window are dropped, after the base class
        // has already seen them.
        if (ExpandTimeRecorder.getInstance().isFastClick(v)) return;
        switch (v.getId()) {
            case R.id.share_img:
                shareDialog(shareItem);
                break;
            // Restarts the current path after completion, hiding the replay icon and the cover and
            // showing the loading image until the player reports playback.
            case R.id.player_icon:
                mMediaController.setBottomShow(true);
                mVideoView.setVisibility(View.VISIBLE);
                ((View) mPlayerIcon.getParent()).setVisibility(View.GONE);
                ((View) mCoverView.getParent()).setVisibility(View.GONE);
                mLoadingView.setVisibility(View.VISIBLE);
                mVideoView.start();
                break;
            case R.id.share:
                showShareLayout();
                break;
            case R.id.rate:
                showRateLayout();
                break;
            // Each share button starts the share and closes the side menu 100 ms later through
            // message 2.
            case R.id.share_sina:
                new ShareForSina(this, shareItem).doShare();
                mHandler.sendEmptyMessageDelayed(2, 100);
                break;
            case R.id.share_wx:
                new ShareForWeixin(this, shareItem).doShare(0);
                mHandler.sendEmptyMessageDelayed(2, 100);
                break;
            case R.id.share_friend:
                new ShareForWeixin(this, shareItem).doShare(1);
                mHandler.sendEmptyMessageDelayed(2, 100);
                break;
            case R.id.share_qq:
                new ShareForTencent(this, shareItem).doShare();
                QQFlag = true;
                mHandler.sendEmptyMessageDelayed(2, 100);
                break;
            // A quality switch highlights the chosen row, saves the current position, restarts on
            // the new URL and seeks back after 1000 ms. For example, at 65000 ms on HD, picking CD
            // plays the CD URL and one second later seeks to 65000.
            case R.id.cdRateLayout:
                if (mCdRateUrl != null && mVideoView != null) {
                    mCdRateView.setBackgroundResource(R.color.play_seek_color);
                    mHdRateView.setBackgroundResource(R.color.clearColor);
                    mSdRateView.setBackgroundResource(R.color.clearColor);
                    mLdRateView.setBackgroundResource(R.color.clearColor);
                    mSeekToPos = mVideoView.getCurrentPosition();
                    player(mCdRateUrl, "超清");
                    mHandler.sendEmptyMessageDelayed(3, 1000);
                }
                // The menu is toggled after 100 ms even when the URL is missing, so a click on any
                // row always closes the open menu.
                mHandler.sendEmptyMessageDelayed(1, 100);
                break;
            case R.id.buy_btn:
                // Buying needs a stored user; without one, the login screen opens instead of the
                // purchase flow.
                if (SQLite.queryUser() == null) {
                    startClass(LoginActivity.class);
                } else {
                    new Purchase(this).livePurchase(liveEntity);
                }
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
            case R.id.show_player_icon:// 直播
                // Playing requires a purchase flag of 1. An empty flag, meaning no response has
                // arrived yet, counts as unpurchased.
                if (TextUtils.isEmpty(mPurchased) || mPurchased.equals("0")) {//0:未购买，1：已购买
                    Toast.makeText(this, "请先购买后再观看！", Toast.LENGTH_SHORT).show();
                    break;
                }
                long mCurrentTime = System.currentTimeMillis();
                long startTime = liveEntity.getStartTime();
                long endTime = liveEntity.getEndTime();
                long expireTime = liveEntity.getExpireTime();

                // Before start or after expiry, only a toast is shown. With start=1000 and
                // expire=5000, both now=500 and now=6000 stop here.
                if (mCurrentTime < startTime) {
                    Toast.makeText(this, "还未到播放时间", Toast.LENGTH_SHORT).show();
                    return;
                } else if (mCurrentTime > expireTime) {
                    Toast.makeText(this, "该产品版权已到期！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String sourceGuid = liveEntity.getSourceGuid();
                // Between start and end it goes live. Otherwise replay needs a non-empty
                // sourceGuid, and without one the click does nothing more.
                if (mCurrentTime > startTime && mCurrentTime < endTime) { // 直播
                    liveFlag = true;
                    // initPlayer runs only when no controller exists yet, so an existing player
                    // keeps the options it was first built with.
                    if (mMediaController == null) initPlayer(true);
                    mClickView.setEnabled(true);
                    mMediaController.setLive(true);
                    mRateView.setVisibility(View.GONE);
                    mMediaController.setLiveTime(liveEntity.getStartTime(), liveEntity.getEndTime());
                    showImg.setVisibility(View.GONE);
                    ((View) mShowPlayIcon.getParent()).setVisibility(View.GONE);
                    String mobilePlayUrl = liveEntity.getMobilePlayUrl();
                    if (mobilePlayUrl.startsWith("http") || mobilePlayUrl.startsWith("https")) {
                        player(mobilePlayUrl, "");
                    } else {
                        liveUrl = liveUrl.replaceAll("CHANNEL", mobilePlayUrl);
                        getLivePlayUrl(liveUrl);
                    }
                } else if (!TextUtils.isEmpty(sourceGuid)) { // 回放
                    if (mMediaController == null) initPlayer(false);
                    mClickView.setEnabled(true);
                    mMediaController.setLive(false);
                    showImg.setVisibility(View.GONE);
                    ((View) mShowPlayIcon.getParent()).setVisibility(View.GONE);
                    getVideoPlayUrl(sourceGuid);
                }

                break;
        }
    }

    /**
     * Builds a dialog at the bottom of the screen, as wide as the screen. Each of the two
     * persisted ints hides its entry unless it is 0. Every entry shares the given item and
     * dismisses the dialog.
     */
    private void shareDialog(final JSONObject item) {

        SharePersistent persistent = SharePersistent.getInstance();
        int shareState = persistent.getInt(this, "shareState", 0);//设置是否显示新浪
        int txwbState = persistent.getInt(this, "txwbState", 0); //设置是否显示腾讯微博

        AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.setCanceledOnTouchOutside(true);
        // show() comes before setContentView on the window, so the custom layout replaces the
        // content the dialog creates when first shown.
        dlg.show();
        Window window = dlg.getWindow();
        // 设置窗口的内容页面，在底部显示
        window.setGravity(Gravity.BOTTOM);
        window.setContentView(R.layout.store_share_window);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams lp = window.getAttributes();
        // 通过屏幕宽度来设置dialog的宽度，使其填满屏幕
        Display d = windowManager.getDefaultDisplay();  //为获取屏幕宽
        // Display.getWidth gives the full screen width in pixels, which becomes the dialog width.
        lp.width = d.getWidth();
        window.setAttributes(lp);
        final RelativeLayout mXinlang = (RelativeLayout) window.findViewById(R.id.store_share_xinlang);
        if (shareState == 0)
            mXinlang.setVisibility(View.VISIBLE);
        else
            mXinlang.setVisibility(View.GONE);
        final RelativeLayout mTxwb = (RelativeLayout) window.findViewById(R.id.store_share_txweibo);
        if (txwbState == 0)
            mTxwb.setVisibility(View.VISIBLE);
        else
            mTxwb.setVisibility(View.GONE);
        final RelativeLayout mWeiXin = (RelativeLayout) window.findViewById(R.id.store_share_weixin);
        final RelativeLayout mPengYouQuan = (RelativeLayout) window.findViewById(R.id.store_share_pengyou);

        mXinlang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToSina();
                dlg.dismiss();
            }

            private void shareToSina() {
                new ShareForSina(ChargeLiveVideoActivity.this, item).doShare();
            }
        });
        mTxwb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareForTencent(ChargeLiveVideoActivity.this, item).doShare();
                QQFlag = true;
                dlg.dismiss();
            }
        });
        mWeiXin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareForWeixin(ChargeLiveVideoActivity.this, item).doShare(0);
                dlg.dismiss();
            }
        });
        mPengYouQuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareForWeixin(ChargeLiveVideoActivity.this, item).doShare(1);
                dlg.dismiss();
            }
        });
    }

    private void startClass(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    @Override
    protected void findViews() {
        super.findViews();
        // The parents of the player and of the poster both get their height from
        // ScaleUtils.countScale(16, 9), so both areas keep the same size.
        mVideoView = (PLVideoTextureView) findViewById(R.id.videoView);
        ((ViewGroup) mVideoView.getParent()).getLayoutParams().height = ScaleUtils.countScale(16, 9);
        showImg = (ImageView) findViewById(R.id.showImg);
        ((ViewGroup) showImg.getParent()).getLayoutParams().height = ScaleUtils.countScale(16, 9);
        mShowPlayIcon = (ImageView) findViewById(R.id.show_player_icon);
        mClickView = (TextView) findViewById(R.id.clickView);
        mCoverView = (ImageView) findViewById(R.id.coverView);
        mPlayerIcon = (ImageView) findViewById(R.id.player_icon);
        mLoadingView = (ImageView) findViewById(R.id.lodingView);
        // 添加逐帧动画
        final AnimationDrawable loadingAnimDrawable = (AnimationDrawable) mLoadingView.getBackground();
        // The frame animation is started from a posted Runnable, so it runs after the view is
        // attached rather than during onCreate.
        mLoadingView.post(new Runnable() {
            @Override
            public void run() {
                loadingAnimDrawable.start();
            }
        });
        mShareView = (ImageView) findViewById(R.id.share);
        mTitleView = (TextView) findViewById(R.id.title);
        mRateView = (TextView) findViewById(R.id.rate);
        mClickView = (TextView) findViewById(R.id.clickView);
        mRateLayout = (ScrollView) findViewById(R.id.rateLayout); // 选择码率的布局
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

        mLiveTitleView = (TextView) findViewById(R.id.title_tv);
        mLiveTimeView = (TextView) findViewById(R.id.start_time_tv);
        mLiveContentView = (WebView) findViewById(R.id.live_content_tv);
        mExpireTimeTv = (TextView) findViewById(R.id.expire_time_tv);
        bottomLayout = (RelativeLayout) findViewById(R.id.bottomLayout);
        priceTv = (TextView) findViewById(R.id.price_tv);
        buyBtn = (TextView) findViewById(R.id.buy_btn);
    }

    /**
     * For the main entry, the passed item is copied through its string form, so the added keys
     * never change m_item. Other entries start from an empty object. image_url is set only when
     * the entity has a picture, so otherwise a main item keeps its own image.
     */
    private void getShareItem() {
        String imgUrl = liveEntity.getPicUri();
        try {
            if ("main".equals(action)) {
                shareItem = new JSONObject(m_item.toString());
            } else {
                shareItem = new JSONObject();
            }
            if (!TextUtils.isEmpty(imgUrl)) {
                shareItem.put("image_url", imgUrl);
            }
            shareItem.put("COLUMN", "专栏");
            shareItem.put("title", liveEntity.getName());
            shareItem.put("DetailURL", liveEntity.getPlayUrl());
            shareItem.put("type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI, so share flows that return through an activity
        // result can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Without a stored user, the buy bar shows and playback stops. With one, the purchase is
     * re-checked, but only after the detail response, so the first resume after onCreate skips the
     * check.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (SQLite.queryUser() == null) {
            bottomLayout.setVisibility(View.VISIBLE);
            if (mVideoView.isPlaying()) {
                mVideoView.stopPlayback();
                showImg.setVisibility(View.VISIBLE);
                ((View) mShowPlayIcon.getParent()).setVisibility(View.VISIBLE);
            }
        } else {
            // 请求鉴权
            if (requestDetail) {
                onHttpRequest(true, CALLBACK_TYPE_AUTHORITY);
            }
        }
        // Calls start whenever the view is not playing, which also resumes a stream paused in
        // onPause.
        if (!mVideoView.isPlaying()) {
            mVideoView.start();
        }
    }

    /**
     * Pauses only a playing stream; onResume later resumes it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    /**
     * Playback is always stopped. The controller is released only if initPlayer created one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView.stopPlayback();
        if (mMediaController != null) {
            mMediaController.onDestroy();
        }
    }

    /**
     * Public setter. True closes any open side menu and makes onKeyDown swallow Back.
     */
    public void setKeyCodeBack(boolean keyCodeBack) {
        this.keyCodeBack = keyCodeBack;
        if (keyCodeBack) {// 当true时候，隐藏分享和码率控制菜单
            if (mRateLayout.getTag() != null)
                showRateLayout();
            if (mShareLayout.getTag() != null)
                showShareLayout();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a first Back press is handled, not repeats. With keyCodeBack set, it is consumed.
        // In fullscreen, it returns the controller to portrait and returns false without reaching
        // the base class. Otherwise the base class handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (keyCodeBack) { // 是直播
                return true;
            } else {
                if (mMediaController != null && mMediaController.isFullScreen()) {
                    mMediaController.onPortraitScreen();
                    return false;
                }
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Several settings are set more than once, and the last call wins: load-with-overview stays
     * on, password saving ends off, zoom support ends off despite the built-in controls, and the
     * layout algorithm comes from the SDK check at the end.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {

        WebSettings settings = mLiveContentView.getSettings();
        //缩放控制
        settings.setBuiltInZoomControls(true);
        //表示该WebView会根据页面内容自动选择排版的方式
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //为ture时候，表示webview会满屏展示，并且当页面过大的时候会增加滚动条
        settings.setUseWideViewPort(true);
        //为ture时候，只显示比较适合用户的内容，多余内容则会被减去，
        //这时候，表面上看起来内容多“简洁”了，但是如果用户要关注很多细节东西，这个“简洁”可能要吐槽了。
        settings.setLoadWithOverviewMode(true);
        //使js保存密码，做用不大
        settings.setSavePassword(true);
        //添加用户关系，如果有移动端的，h5写了判断逻辑，可能要考虑下这里。
        settings.setUserAgentString(settings.getUserAgentString() + ";ctvit_app_phone_ncpa");
        //保存表单
        settings.setSaveFormData(true);
        // 启用javascript
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        // 启用或者禁用在onPageBegin 和onPageEnd 之间在WebView 内加载多个窗口
        settings.setSupportMultipleWindows(false);
        // 启用或禁用WebView内的文件访问
        settings.setAllowFileAccess(false);
        // File access is turned off in every form here: plain file access, and both same-origin
        // and universal access from file URLs.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // 设置WebView是否支持缩放
        settings.setSupportZoom(false);
        settings.setLoadWithOverviewMode(true);
        //WebView的缓存模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(false);
        // 4.4及以上版本使用TEXT_AUTOSIZING排版
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat and newer use TEXT_AUTOSIZING; older versions fall back to SINGLE_COLUMN, the
            // value set earlier.
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
    }
}
