/*
 * Shows four purchase lists in one container and swaps between them on tab clicks: package music,
 * single music, and two column lists for the live and video tabs. The package fragment is created
 * and loaded in onCreate. The other three are created on their first tab click, and that creation
 * requests their first page. Every request goes through onHttpRequest, tagged with callback type 1
 * to 4. Replies come back through onHttpSuccess or onHttpFailure with the same type, which pass
 * them to the matching fragment. The activity keeps a start/end window for each list; the
 * fragments' load-more calls move it forward, and a failed request moves it back.
 */
package com.daldemex.view.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.brilerio.R;
import com.daldemex.module.entity.TabEntity;
import com.daldemex.module.http.HttpParams;
import com.daldemex.module.http.HttpTask;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.utils.ExpandTimeRecorder;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.view.BaseActivity;

/**
 * 购买的音乐
 */
public class BuyMusicActivity extends BaseActivity {
    /**
     * Page sizes for the single, package, live and video lists. They are public because the
     * fragments compare each returned page against them to find the last page.
     */
    public static final int lPageNo = 20;
    public static final int liPageNo = 20;
    public static final int rPageNo = 20;
    public static final int vPageNo = 20;
    /**
     * Used only for the tab-title request in requestTab; list requests go through HttpTask.
     */
    private HttpUtils mHttpUtils = new HttpUtils();
    /**
     * Set from the tab-title reply; stays null if that request fails or its text cannot be parsed.
     */
    private TabEntity tabEntity;
    private RelativeLayout mLiveLayout, mVideoLayout;
    private View mLiveIndicator, mVideoIndicator;
    private TextView mLiveTv, mVideoTv;
    /**
     * Only rightFragment is created in onCreate; the other three stay null until their tab is
     * first clicked. The success and failure handlers rely on a request being sent only after its
     * fragment exists.
     */
    private BuyMusicLeftFragment leftFragment;
    private BuyMusicRightFragment rightFragment;
    private BuyMusicLiveFragment liveFragment;
    private BuyMusicVideoFragment videoFragment;
    private RelativeLayout packageLayout;
    private TextView packageTv;
    private View package_indicator;
    private RelativeLayout singleLayout;
    private TextView singleTv;
    private View single_indicator;
    /**
     * One request window per list, sent as startNo and endNo text. The gap always equals the page
     * size, for example 0 and 20 for the first page.
     */
    private int lStartNo = 0, lEndNo = lPageNo;
    private int rStartNo = 0, rEndNo = rPageNo;
    private int liStartNo = 0, liEndNo = liPageNo;
    private int vStartNo = 0, vEndNo = vPageNo;
    /**
     * Tags each request so its reply reaches the right fragment; initLeftData and the other init
     * and load-more methods pass these same values as the literals 1 to 4.
     */
    private static final int CALLBACK_TYPE_LEFT = 1;
    private static final int CALLBACK_TYPE_RIGHT = 2;
    private static final int CALLBACK_TYPE_LIVE = 3;
    private static final int CALLBACK_TYPE_VIDEO = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_music);
        // findViews must run before requestTab and setListeners, because both use the tab layouts
        // and requestTab's callback writes into them.
        findViews();
        requestTab();
        setListeners();
        setTopNavTitle(R.string.buy_music);
        // The package tab is the default view, so its fragment is added and its first page
        // requested at once.
        initRightFragment();
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeat clicks before any tab state changes.
        if (ExpandTimeRecorder.getInstance().isFastClick(v)) {
            return;
        }
        super.onClick(v);
        // Each case highlights its own tab text and indicator and sets the other three to white
        // with hidden indicators, so one tab looks selected at a time. setBottomMusicPlay gets
        // VISIBLE on the two music tabs and GONE on live and video.
        switch (v.getId()) {
            case R.id.package_layout:
                //切换至打包购买
                setBottomMusicPlay(View.VISIBLE);
                packageTv.setTextColor(getResources().getColor(R.color.PagerSlidingTab_color));
                package_indicator.setVisibility(View.VISIBLE);
                singleTv.setTextColor(getResources().getColor(R.color.white));
                single_indicator.setVisibility(View.INVISIBLE);
                mLiveTv.setTextColor(getResources().getColor(R.color.white));
                mLiveIndicator.setVisibility(View.INVISIBLE);
                mVideoTv.setTextColor(getResources().getColor(R.color.white));
                mVideoIndicator.setVisibility(View.INVISIBLE);
                // No init call is needed here, since onCreate already created rightFragment.
                hideFragment(leftFragment);
                showFragment(rightFragment);
                hideFragment(liveFragment);
                hideFragment(videoFragment);
                break;
            case R.id.single_layout:
                //切换至单体购买
                setBottomMusicPlay(View.VISIBLE);
                packageTv.setTextColor(getResources().getColor(R.color.white));
                package_indicator.setVisibility(View.INVISIBLE);
                singleTv.setTextColor(getResources().getColor(R.color.PagerSlidingTab_color));
                single_indicator.setVisibility(View.VISIBLE);
                mLiveTv.setTextColor(getResources().getColor(R.color.white));
                mLiveIndicator.setVisibility(View.INVISIBLE);
                mVideoTv.setTextColor(getResources().getColor(R.color.white));
                mVideoIndicator.setVisibility(View.INVISIBLE);
                // Creates and loads the single list on the first visit only; later visits show the
                // existing fragment with the rows it already has.
                initLeftFragment();
                hideFragment(rightFragment);
                showFragment(leftFragment);
                hideFragment(liveFragment);
                hideFragment(videoFragment);
                break;
            case R.id.live_layout:
                //切换至演工坊音频
                setBottomMusicPlay(View.GONE);
                packageTv.setTextColor(getResources().getColor(R.color.white));
                package_indicator.setVisibility(View.INVISIBLE);
                singleTv.setTextColor(getResources().getColor(R.color.white));
                single_indicator.setVisibility(View.INVISIBLE);
                mLiveTv.setTextColor(getResources().getColor(R.color.PagerSlidingTab_color));
                mLiveIndicator.setVisibility(View.VISIBLE);
                mVideoTv.setTextColor(getResources().getColor(R.color.white));
                mVideoIndicator.setVisibility(View.INVISIBLE);
                initLiveFragment();
                hideFragment(rightFragment);
                hideFragment(leftFragment);
                showFragment(liveFragment);
                hideFragment(videoFragment);
                break;
            case R.id.video_layout:
                //切换至演工坊视频
                setBottomMusicPlay(View.GONE);
                packageTv.setTextColor(getResources().getColor(R.color.white));
                package_indicator.setVisibility(View.INVISIBLE);
                singleTv.setTextColor(getResources().getColor(R.color.white));
                single_indicator.setVisibility(View.INVISIBLE);
                mLiveTv.setTextColor(getResources().getColor(R.color.white));
                mLiveIndicator.setVisibility(View.INVISIBLE);
                mVideoTv.setTextColor(getResources().getColor(R.color.PagerSlidingTab_color));
                mVideoIndicator.setVisibility(View.VISIBLE);
                initVideoFragment();
                hideFragment(rightFragment);
                hideFragment(leftFragment);
                hideFragment(liveFragment);
                showFragment(videoFragment);
                break;
        }
    }

    /**
     * Requests with the list's current window unchanged and showLoading set to true; the left and
     * live fragments also call these from their error-layout click.
     */
    public void initLeftData() {
        onHttpRequest(true, 1);
    }

    public void initRightData() {
        onHttpRequest(true, 2);
    }

    public void initLiveData() {
        onHttpRequest(true, 3);
    }

    public void initVideoData() {
        onHttpRequest(true, 4);
    }

    /**
     * Moves the window one page forward before requesting, for example 0–20 becomes 20–40, then
     * 40–60. showLoading is false for load-more requests.
     */
    public void loadMoreLeftData() {
        lStartNo = lEndNo;
        lEndNo = lStartNo + lPageNo;
        onHttpRequest(false, 1);
    }

    public void loadMoreRightData() {
        rStartNo = rEndNo;
        rEndNo = rStartNo + rPageNo;
        onHttpRequest(false, 2);
    }

    public void loadMoreLiveData() {
        liStartNo = liEndNo;
        liEndNo = liStartNo + liPageNo;
        onHttpRequest(false, 3);
    }

    public void loadMoreVideoData() {
        vStartNo = vEndNo;
        vEndNo = vStartNo + vPageNo;
        onHttpRequest(false, 4);
    }

    /**
     * The null check means each fragment is added and loaded only once. The field is set before
     * initLeftData, so the reply has a fragment to go to.
     */
    private void initLeftFragment() {
        if (leftFragment != null) {
            return;
        }
        leftFragment = new BuyMusicLeftFragment();
        addFragment(leftFragment, R.id.store_mymusic_fragment);
        initLeftData();
    }

    private void initRightFragment() {
        if (rightFragment != null) {
            return;
        }
        rightFragment = new BuyMusicRightFragment();
        addFragment(rightFragment, R.id.store_mymusic_fragment);
        initRightData();
    }

    /**
     * Same pattern as initLeftFragment: create once, add to the shared container, then request
     * page one.
     */
    private void initVideoFragment() {
        if (videoFragment != null) {
            return;
        }
        videoFragment = new BuyMusicVideoFragment();
        addFragment(videoFragment, R.id.store_mymusic_fragment);
        initVideoData();
    }

    private void initLiveFragment() {
        if (liveFragment != null) {
            return;
        }
        liveFragment = new BuyMusicLiveFragment();
        addFragment(liveFragment, R.id.store_mymusic_fragment);
        initLiveData();
    }

    @Override
    protected void onHttpRequest(boolean showLoading, int callbackType) {
        // With no stored user, a login dialog is shown and the method returns. Neither
        // super.onHttpRequest nor onHttpFailure runs, so a window already moved forward by a
        // load-more call is not moved back.
        if (SQLite.queryUser() == null) {
            ShowDialogUtils.showUserTipsDialog(BuyMusicActivity.this, R.string.store_please_login_again, 1);
            return;
        }
        super.onHttpRequest(showLoading, callbackType);
        HttpParams param = new HttpParams(this);
        // Single and package both call getHaveToBuyList and differ only in dataType. Live and
        // video both call columnPurchased and differ only in columnType.
        switch (callbackType) {
            case CALLBACK_TYPE_LEFT:
                //拉取单体购买数据
                param.put("dataType", "2");
                param.put("startNo", lStartNo + "");
                param.put("endNo", lEndNo + "");
                HttpTask.getHaveToBuyList(param, callbackType);
                break;
            case CALLBACK_TYPE_RIGHT:
                //拉取打包数据
                param.put("dataType", "1");
                param.put("startNo", rStartNo + "");
                param.put("endNo", rEndNo + "");
                HttpTask.getHaveToBuyList(param, callbackType);
                break;
            case CALLBACK_TYPE_LIVE:
                //拉取演工坊音频数据
                param.put("columnType", "1");
                param.put("startNo", liStartNo + "");
                param.put("endNo", liEndNo + "");
                HttpTask.columnPurchased(param, callbackType);
                break;
            case CALLBACK_TYPE_VIDEO:
                //拉取演工坊视频数据
                param.put("columnType", "2");
                param.put("startNo", vStartNo + "");
                param.put("endNo", vEndNo + "");
                HttpTask.columnPurchased(param, callbackType);
                break;
        }
    }

    @Override
    protected void onHttpSuccess(String result, int callbackType) {
        super.onHttpSuccess(result, callbackType);
        // Passes the raw reply text on; the fragments parse it and check its status code.
        switch (callbackType) {
            case CALLBACK_TYPE_LEFT:
                leftFragment.loadMusicSingle(result);
                break;
            case CALLBACK_TYPE_RIGHT:
                rightFragment.loadMusicPackage(result);
                break;
            case CALLBACK_TYPE_LIVE:
                liveFragment.loadLiveData(result);
                break;
            case CALLBACK_TYPE_VIDEO:
                videoFragment.loadVideoData(result);
                break;
        }
    }

    @Override
    protected void onHttpFailure(int callbackType) {
        super.onHttpFailure(callbackType);
        // Reverses the forward step of a failed load-more so the next try asks for the same page.
        // For example, 20–40 fails and drops back to 0–20, and the next loadMore builds 20–40
        // again. A failure while start is 0 leaves the window as it is.
        switch (callbackType) {
            case CALLBACK_TYPE_LEFT:
                if (lStartNo > 0) {
                    lStartNo -= lPageNo;
                    lEndNo -= lPageNo;
                }
                leftFragment.httpFailure();
                break;
            case CALLBACK_TYPE_RIGHT:
                if (rStartNo > 0) {
                    rStartNo -= rPageNo;
                    rEndNo -= rPageNo;
                }
                rightFragment.httpFailure();
                break;
            case CALLBACK_TYPE_LIVE:
                if (liStartNo > 0) {
                    liStartNo -= liPageNo;
                    liEndNo -= liPageNo;
                }
                liveFragment.httpFailure();
                break;
            case CALLBACK_TYPE_VIDEO:
                if (vStartNo > 0) {
                    vStartNo -= vPageNo;
                    vEndNo -= vPageNo;
                }
                videoFragment.httpFailure();
                break;
        }
    }

    private void requestTab() {
        String url = "http://ncpa-classic.ixtato.cn/zhuanlan/zhibo/jsonscPAGEwZ6x0biSdtmPj9yQV76i191029/index.json";
        // Runs asynchronously. Failure is ignored, so the live and video tabs keep the visibility
        // and text the layout gave them.
        mHttpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                tabEntity = JsonAPI.getTabDetails(responseInfo.result);
                if (null == tabEntity) {
                    return;
                }
                // A tab is made visible and retitled only when its title is non-empty: getYgzvideo
                // fills the live tab and getYgdvideo the video tab.
                String lVideoTitle = tabEntity.getYgzvideo();
                if (!TextUtils.isEmpty(lVideoTitle)) {
                    mLiveLayout.setVisibility(View.VISIBLE);
                    mLiveTv.setText(lVideoTitle);
                }
                String rVideoTitle = tabEntity.getYgdvideo();
                if (!TextUtils.isEmpty(rVideoTitle)) {
                    mVideoLayout.setVisibility(View.VISIBLE);
                    mVideoTv.setText(rVideoTitle);
                }

            }
        });

    }

    @Override
    protected void setListeners() {
        super.setListeners();
        packageLayout.setOnClickListener(this);
        singleLayout.setOnClickListener(this);
        mLiveLayout.setOnClickListener(this);
        mVideoLayout.setOnClickListener(this);
    }

    @Override
    protected void findViews() {
        super.findViews();
        packageLayout = (RelativeLayout) findViewById(R.id.package_layout);
        packageTv = (TextView) findViewById(R.id.package_txt);
        package_indicator = findViewById(R.id.package_indicator);
        singleLayout = (RelativeLayout) findViewById(R.id.single_layout);
        singleTv = (TextView) findViewById(R.id.single_txt);
        single_indicator = findViewById(R.id.single_indicator);
        mLiveLayout = (RelativeLayout) findViewById(R.id.live_layout);
        mLiveTv = (TextView) findViewById(R.id.live_txt);
        mLiveIndicator = findViewById(R.id.live_indicator);
        mVideoLayout = (RelativeLayout) findViewById(R.id.video_layout);
        mVideoTv = (TextView) findViewById(R.id.video_txt);
        mVideoIndicator = findViewById(R.id.video_indicator);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }
}
