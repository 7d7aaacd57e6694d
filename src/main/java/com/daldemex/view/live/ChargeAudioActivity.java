/*
 * Shows a paid audio column: a header with image, title and description, a tabbed track list and
 * introduction, a purchase bar, and a playback bar driven by ChargeAudioManager. Opening the page
 * sends a detail request for the column id taken from the launching intent. Its reply supplies the
 * price, the purchase flag and a track-list URL, which is fetched with a plain GET, parsed into
 * mAudioEntity, shown and loaded into the player. Every onResume sends an authority request whose
 * reply overwrites mPurchased, switches the bottom bar and rebuilds the playlist, so login or
 * purchase changes made elsewhere take effect on return. Tracks not marked "试听" play only for a
 * stored user whose purchase flag is not "0".
 */
package com.daldemex.view.live;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.fragment.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.androidkun.xtablayout.XTabLayout;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.brilerio.R;
import com.brilerio.base.Const;
import com.brilerio.music.PlayerEngineListener;
import com.brilerio.share.sina.ShareForSina;
import com.brilerio.share.tencent.ShareForTencent;
import com.brilerio.share.weixin.ShareForWeixin;
import com.brilerio.util.player.ScaleUtils;
import com.brilerio.util.player.ScreenUtils;
import com.daldemex.module.adapter.TabAdapter;
import com.daldemex.module.cache.ImageLoader;
import com.daldemex.module.entity.ChargeAudioEntity;
import com.daldemex.module.entity.PayVideoEntity;
import com.daldemex.module.entity.UserEntity;
import com.daldemex.module.http.HttpParams;
import com.daldemex.module.http.HttpTask;
import com.daldemex.module.player.ChargeAudioManager;
import com.daldemex.module.player.MyPlayerManager;
import com.daldemex.module.sqlite.SQLite;
import com.daldemex.module.widget.ScrollableViewPager;
import com.daldemex.utils.ExpandTimeRecorder;
import com.daldemex.utils.JsonAPI;
import com.daldemex.utils.SharePersistent;
import com.daldemex.utils.ShowDialogUtils;
import com.daldemex.view.BaseActivity;
import com.daldemex.view.common.Purchase;
import com.daldemex.view.login.LoginActivity;
import com.daldemex.view.usercenter.UserCenterActivity;
import com.xiaweizi.marquee.MarqueeTextView;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ChargeAudioActivity extends BaseActivity {
    private AppBarLayout appBarLayout;
    private ImageView mTopImageView;
    private TextView mTitleTv,mInfoTv,mPriseTv,mBuyBtn,mCurrentTimeTv,mTotalTimeTv;
    private RelativeLayout mPlayLayout,mPriceLayout;
    private LinearLayout mAllPlayLayout;
    private ChargeAudioEntity mAudioEntity;
    private PayVideoEntity payVideoEntity;
    private ChargeAudioEntity.DataListBean musicEntity;
    private ImageView mPlayStyleImg,mPreviousImg,mNextImg;
    private SeekBar mSeekBar;
    private MarqueeTextView mMusictitleTv;
    /**
     * The formatter writes into this builder, and stringForTime shares both, so the builder must
     * be emptied before each format call.
     */
    private StringBuilder mFormatBuilder = new StringBuilder();
    private Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
    /**
     * Last seek bar position set by a user drag; it is applied to the player only when the drag
     * ends.
     */
    private int mProgress;
    private XTabLayout mTabLayout;
    private ScrollableViewPager mViewPager;
    private TabAdapter mTabAdapter;
    private MusicListFragment listFragment;
    private MusicInfoFragment infoFragment;
    /**
     * Request tags: the value handed to HttpTask is the one switched on in onHttpSuccess, which is
     * how detail replies are told apart from authority replies.
     */
    private final int CALLBACK_TYPE_DETAIL = 275;
    private final int CALLBACK_TYPE_AUTHORITY = 274;
    private String img, title, info;
    /**
     * Column id sent as columnId by both requests; it stays empty when the intent action is
     * neither "store" nor "main".
     */
    private String id = "";
    private JSONObject m_item = new JSONObject();
    private String action = "";
    private String shareUrl = "";
    private String shareTitle = "";
    private String shareImgUrl = "";
    private JSONObject shareItem;
    private String listUrl = "";
    /**
     * Purchase flag kept as text. isOrNoBuy treats only "1" as bought, while the playback gates
     * treat any value other than "0" as bought once a user is stored.
     */
    private String mPurchased = "";
    private HttpUtils mHttpUtils = new HttpUtils();
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private double price;
    /**
     * manager plays this column's tracks; mpm is a separate shared player that is paused before
     * this page starts its own playback.
     */
    private ChargeAudioManager manager = new ChargeAudioManager();
    private MyPlayerManager mpm = MyPlayerManager.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are found first because every later step uses them; fragments are created before
        // initViewPage hands their lists to the adapter; initDate runs last because it writes
        // mPriseTv and sends the first request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_audio);
        findViews();
        setTopNavTitle("");
        setTopRightBtn1(R.drawable.share_new);
        setTopRightBtn2(R.drawable.store_top_acount);
        initFragment();
        initViewPage();
        setListeners();
        initDate();
        manager.setcurrentVideoId("");
    }

    private void initDate() {
        action = getIntent().getAction();

        // The "store" entry carries a serialized PayVideoEntity, so price and purchase flag are
        // shown before any reply; the detail request then refreshes them.
        if(action.equals("store")){
            payVideoEntity = (PayVideoEntity) getIntent().getSerializableExtra("video");
            id = payVideoEntity.getId();
            listUrl = payVideoEntity.getMobilePlayUrl();
            shareUrl = payVideoEntity.getPlayUrl();
            shareTitle = payVideoEntity.getName();
            shareImgUrl = payVideoEntity.getPicUri();
            price = payVideoEntity.getPrice();
            mPriseTv.setText("￥"+price);
            mPurchased = payVideoEntity.getPurchased()+"";
            onHttpRequest(true,CALLBACK_TYPE_DETAIL);
        }else if(action.equals("main")){

            // The "main" entry reads a JSONObject stored in Const.G_Bundle under this class and
            // the key "item"; it supplies only the id and share fields, and price, flag and list
            // URL come from the detail reply.
            m_item = (JSONObject) Const.G_Bundle.getAttribute(this.getClass(), "item");
            id = m_item.optString("FeeLiveId");
            shareUrl = m_item.optString("DetailURL");
            shareImgUrl = m_item.optString("image_url");
            onHttpRequest(true,CALLBACK_TYPE_DETAIL);
        }
    }

    /** 根据登录和购买状态，把音频添加到播放列表（未购买时只添加试听音频） **/
    private void addMusicData() {

        // Clearing first makes each call replace the playlist instead of appending, since this
        // runs after every list load and every authority reply. If the list has not loaded yet,
        // the playlist is left empty.
        manager.clearTrackList();
        if(mAudioEntity !=null) {
            List<ChargeAudioEntity.DataListBean> dataList = mAudioEntity.getDataList();
            // Full list for a stored user whose flag is not "0"; otherwise only tracks marked
            // "试听". Example: 10 tracks with 2 marked and no stored user give a playlist of 2.
            if (SQLite.queryUser() != null && !mPurchased.equals("0")) {
                manager.addTrackList(dataList);
            } else {
                List<ChargeAudioEntity.DataListBean> musicList = new ArrayList<>();
                for (ChargeAudioEntity.DataListBean audio : dataList) {
                    if (audio.getIsAudition().equals("试听")) {
                        musicList.add(audio);
                    }
                }
                manager.addTrackList(musicList);
            }
        }
    }

    /** 根据数据显示到界面 */
    private void showPage() {
        if(!img.startsWith("http:") && !img.startsWith("https:")){
            img = "https:"+img;
        }
        imageLoader.displayImage(img, mTopImageView, 4);
        shareTitle = title;
        mTitleTv.setText(title);
        mInfoTv.setText(Html.fromHtml(info));
        // Both fragments are filled from the same parsed entity. getShareItem runs last because
        // shareTitle has just been set to the column title.
        infoFragment.setInfoData(mAudioEntity.getDatabrief());
        listFragment.setListData(mAudioEntity.getDataList(),"");
        getShareItem();
    }

    /** 根据购买状态切换底部栏 **/
    private void isOrNoBuy(){
        // Only "1" shows the play-all bar; every other value, including an empty string, shows the
        // price and subscribe bar.
        if(mPurchased.equals("1")){
            mAllPlayLayout.setVisibility(View.VISIBLE);
            mPriceLayout.setVisibility(View.GONE);
        }else{
            mAllPlayLayout.setVisibility(View.GONE);
            mPriceLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on the first resume, right after onCreate's detail request. Both replies
        // write mPurchased, so whichever arrives last decides the shown state.
        onHttpRequest(true,CALLBACK_TYPE_AUTHORITY);
    }

    private void requestDefault(String url){

        // The list is fetched directly with HttpUtils rather than through HttpTask. A failure
        // leaves the page unchanged, and an unparseable reply returns before any field is touched.
        mHttpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                mAudioEntity = JsonAPI.getChargeAudio(responseInfo.result);
                if(mAudioEntity == null){
                    return;
                }
                img = mAudioEntity.getImg();
                title = mAudioEntity.getTitles();
                info = mAudioEntity.getInfo();
                showPage();
                addMusicData();

            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    @Override
    protected void onHttpSuccess(String json, int callbackType) {
        super.onHttpSuccess(json, callbackType);
        String resultStatus = JsonAPI.getResultStatus(json);
        // A reply with no readable status is ignored for both request types.
        if(resultStatus == null){return;}
        switch (callbackType){
            case CALLBACK_TYPE_DETAIL:
                // The detail branch does not compare the status value; only a null parsed entity
                // stops it.
                payVideoEntity = JsonAPI.getColumnDetail(json);
                if(payVideoEntity == null){
                    return;
                }

                listUrl = payVideoEntity.getMobilePlayUrl();
                mPurchased = payVideoEntity.getPurchased()+"";
                price = payVideoEntity.getPrice();
                mPriseTv.setText("￥"+price);
                // The list request is sent before the bar is switched; its reply arrives later and
                // fills the page and the playlist.
                requestDefault(listUrl);
                isOrNoBuy();
                break;
            case CALLBACK_TYPE_AUTHORITY:
                if(resultStatus == null){
                    return;
                }
                // "100002" and "100009" both show the same tip and delete the stored UserEntity
                // rows; they differ only in the final argument, 11 or 1.
                if(resultStatus.equals("100002")){
                    ShowDialogUtils.showUserTipsDialog(this,R.string.store_usertips_other_equipment,11);
                    SQLite.deleteAll(UserEntity.class);
                }else if(resultStatus.equals("100009")){
                    ShowDialogUtils.showUserTipsDialog(this, R.string.store_usertips_other_equipment,1);
                    SQLite.deleteAll(UserEntity.class);
                }else if(resultStatus.equals("000000")){
                    // On "000000" the flag is read from the reply's "result" field, then the bar
                    // and the playlist are rebuilt from it.
                    mPurchased = JSON.parseObject(json).getString("result");
                    isOrNoBuy();
                    addMusicData(); // 按购买状态更新播放列表
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onHttpFailure(int callbackType) {
        super.onHttpFailure(callbackType);
    }

    @Override
    protected void onHttpRequest(boolean refreshUI, int callbackType) {
        super.onHttpRequest(refreshUI, callbackType);
        // Both request types send the same columnId parameter and differ only in the HttpTask
        // call.
        HttpParams params = new HttpParams(this);
        switch (callbackType){
            case CALLBACK_TYPE_DETAIL:
                params.put("columnId",id);
                HttpTask.columnDetail(params,CALLBACK_TYPE_DETAIL);
                break;
            case CALLBACK_TYPE_AUTHORITY:
                params.put("columnId",id);
                HttpTask.authority(params, CALLBACK_TYPE_AUTHORITY);
                break;
            default:
                break;
        }
    }
    private void initViewPage(){
        // The adapter receives the lists filled by initFragment, so that method must run first;
        // the tab layout takes its titles from mTitles.
        mTabAdapter = new TabAdapter(getSupportFragmentManager(), fragments, mTitles);
        mViewPager.setAdapter(mTabAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void initFragment(){
        listFragment = new MusicListFragment();
        infoFragment = new MusicInfoFragment();
        fragments.add(listFragment);
        fragments.add(infoFragment);
        // Titles are added in the same order as the fragments: list first, introduction second.
        mTitles.add("列表");
        mTitles.add("简介");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Rapid repeated clicks on the same view are dropped before any branch runs.
        if(ExpandTimeRecorder.getInstance().isFastClick(v)){return;}
        switch (v.getId()){
            case R.id.play_img: // 点击播放按钮
                // A negative index means the playlist holds no track.
                if(manager.getCurrentIndex() < 0){
                    Toast.makeText(ChargeAudioActivity.this,"暂无播放数据",Toast.LENGTH_LONG).show();
                    return;
                }
                // Tracks not marked "试听" need a stored user and a flag other than "0"; without a
                // user a login tip is shown, otherwise a purchase message.
                if(!manager.getCurrentTrack().getIsAudition().equals("试听")){
                    if(SQLite.queryUser() == null){
                        ShowDialogUtils.showUserTipsDialog(ChargeAudioActivity.this, R.string.buy_listener,1);
                        return;
                    }else if(mPurchased.equals("0")){
                        Toast.makeText(ChargeAudioActivity.this,"请购买后收听",Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                if(manager.isPlaying()){
                    mPlayStyleImg.setImageResource(R.drawable.player_play);
                    manager.pause();
                }else{
                    mPlayStyleImg.setImageResource(R.drawable.player_pause);
                    // An empty URI means nothing has been loaded yet, so the current track is
                    // started from scratch; otherwise the paused playback resumes.
                    if(StringUtils.isEmpty(manager.getUri())){
                        musicEntity = manager.getCurrentTrack();
                        manager.playTrack(musicEntity);
                    }else{
                        manager.play();
                    }
                }

                break;
            case R.id.next_img: // 下一条
                // Next and previous run only when the playlist holds a track; otherwise the same
                // "no data" message as the play button is shown.
                if(manager.getCurrentIndex() > -1){
                    manager.clickPlayNext();
                }else{
                    Toast.makeText(ChargeAudioActivity.this,"暂无播放数据",Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.previous_img: // 上一条
                if(manager.getCurrentIndex() > -1){
                    manager.playLast();
                }else{
                    Toast.makeText(ChargeAudioActivity.this,"暂无播放数据",Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.buy_btn: // 点击立即订阅，未登录时跳转登录界面
                // Without a stored user this opens login; with one it needs the detail entity
                // before starting the purchase. The next onResume re-checks authority and updates
                // the bar.
                if(SQLite.queryUser() == null){
                    startClass(LoginActivity.class);
                }else {
                    if(payVideoEntity == null) return;
                    new Purchase(this).livePurchase(payVideoEntity);
                }
                break;

            case R.id.all_play_layout: // 点击全部播放按钮
                if(mAudioEntity == null){
                    Toast.makeText(ChargeAudioActivity.this,"暂无播放数据",Toast.LENGTH_LONG).show();
                    return;
                }
                // The shared player is paused so both players never play at once.
                if(mpm.isPlaying()){
                    mpm.pause();
                    mpm.setMusicStorePage(false);
                }
                manager.clearTrackList();
                List<ChargeAudioEntity.DataListBean> dataList = mAudioEntity.getDataList();
                // Same rule as addMusicData, but the playlist is rebuilt and its first track
                // started immediately.
                if(SQLite.queryUser() != null && !mPurchased.equals("0")){ // 已登录且已购买，播放全部音频
                    manager.addTrackList(dataList);
                    manager.playTrack(dataList.get(0));
                }else{ // 否则只播放试听音频
                    List<ChargeAudioEntity.DataListBean> musicList = new ArrayList<>();
                    for(ChargeAudioEntity.DataListBean audio : dataList){
                        if(audio.getIsAudition().equals("试听")){
                            musicList.add(audio);
                        }
                    }
                    manager.addTrackList(musicList);
                    manager.playTrack(musicList.get(0));
                }
                break;
                default:
                    break;
        }
    }

    /** 选择播放列表的音乐 **/
    public void setSelectPosition(ChargeAudioEntity.DataListBean audio) {

        // The shared player is paused even when the gate below then refuses playback.
        if(mpm.isPlaying()){
        mpm.pause();
        mpm.setMusicStorePage(false);
    }
        // Preview tracks skip every check; other tracks need a stored user and a flag other than
        // "0". Before playing, the track's guid is passed to the list fragment.
        if(audio.getIsAudition().equals("试听")){
        String guid = audio.getGuid();
        listFragment.setGuid(guid);
        manager.playTrack(audio);
    }else{
        if(SQLite.queryUser() == null){
            ShowDialogUtils.showUserTipsDialog(ChargeAudioActivity.this, R.string.buy_listener,1);
            return;
        }else if(mPurchased.equals("0")){
            Toast.makeText(ChargeAudioActivity.this,"请购买后收听",Toast.LENGTH_LONG).show();
            return;
        }
        String guid = audio.getGuid();
        listFragment.setGuid(guid);
        manager.playTrack(audio);
    }
}

    private void startClass(Class<?> toClass) {
        startActivity(new Intent(this, toClass));
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        mAllPlayLayout.setOnClickListener(this);
        mBuyBtn.setOnClickListener(this);
        mPreviousImg.setOnClickListener(this);
        mPlayStyleImg.setOnClickListener(this);
        mNextImg.setOnClickListener(this);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update mProgress and the time label; the setProgress calls made
                // from onTrackProgress are ignored here.
                if (fromUser) {
                    mProgress = progress;
                    mCurrentTimeTv.setText(stringForTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek happens once, on release, not on every move.
                manager.seekTo(mProgress);
            }
        });
        manager.setListener(new PlayerEngineListener() {
            @Override
            public void onTrackProgress(int progress) {
                // The reported progress is multiplied by 1000 before use; stringForTime divides by
                // 1000 again, so 42 sets position 42000 and shows "00:42".
                mSeekBar.setProgress(progress*1000);
                mCurrentTimeTv.setText(stringForTime(progress*1000));
            }

            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Runs when a track is ready: shows the pause icon, passes the guid to the list
                // fragment, starts the title marquee and resets the time labels.
                mPlayStyleImg.setImageResource(R.drawable.player_pause);
                musicEntity = manager.getCurrentTrack();
                String guid = musicEntity.getGuid();
                listFragment.setGuid(guid);
                String musicTitle = musicEntity.getMusicTitle();
                mMusictitleTv.setText(musicTitle);
                mMusictitleTv.startScroll();
                mCurrentTimeTv.setText("00:00");
                int duration = (int)manager.getDuration();
                mTotalTimeTv.setText(manager.getFormatDuration(duration));
                // The seek bar maximum comes from the manager's duration, in the same units as the
                // positions set above.
                mSeekBar.setMax(duration);
            }

            @Override
            public void onCompletionListener(MediaPlayer mediaPlayer) {
                // When a track ends, the manager moves on to the next one.
                manager.clickPlayNext();
            }

            @Override
            public void onTrackStop() {

            }

            @Override
            public void onTrackStreamError(int what) {

            }
        });
    }

    @Override
    protected void findViews() {
        super.findViews();
        appBarLayout  = (AppBarLayout) findViewById(R.id.appBarLayout);
        mTopImageView= (ImageView) findViewById(R.id.top_img);
        // The header height comes from ScaleUtils.countScale with 16 and 9, set before layout so
        // it takes effect.
        mTopImageView.getLayoutParams().height = ScaleUtils.countScale(16, 9);
        mTitleTv = (TextView) findViewById(R.id.title_tv);
        mInfoTv = (TextView) findViewById(R.id.info_tv);
        mAllPlayLayout = (LinearLayout)findViewById(R.id.all_play_layout);
        mPlayLayout = (RelativeLayout)findViewById(R.id.play_layout);
        mPriceLayout = (RelativeLayout)findViewById(R.id.price_layout);
        mPriseTv = (TextView) findViewById(R.id.price_tv);
        mBuyBtn = (TextView)findViewById(R.id.buy_btn);
        mTabLayout = (XTabLayout) findViewById(R.id.tab_layout);
        mViewPager = (ScrollableViewPager) findViewById(R.id.viewpager);
        mMusictitleTv = ((MarqueeTextView) findViewById(R.id.music_title_tv));
        mCurrentTimeTv = (TextView)findViewById(R.id.current_time_tv);
        mSeekBar = (SeekBar)findViewById(R.id.seekBar);
        mTotalTimeTv = (TextView)findViewById(R.id.total_time_tv);
        mPreviousImg = (ImageView)findViewById(R.id.previous_img);
        mPlayStyleImg = (ImageView)findViewById(R.id.play_img);
        mNextImg = (ImageView)findViewById(R.id.next_img);

        // When the device reports a navigation bar, the play bar is made 40 pixels taller.
        if (ScreenUtils.getNavigationBarHeight(ChargeAudioActivity.this) > 0) {
            mPlayLayout.getLayoutParams().height = mPlayLayout.getLayoutParams().height + 40;
        }
    }

    /** 分享栏目 */
    private void getShareItem(){
        // shareItem is built only from showPage, once the list data has loaded; image_url is left
        // out when the image address is empty.
        try {
            shareItem = new JSONObject();
            if (!TextUtils.isEmpty(shareImgUrl)) {
                shareItem.put("image_url", shareImgUrl);
            }
            shareItem.put("COLUMN", "专栏");
            shareItem.put("title", shareTitle);
            shareItem.put("DetailURL", shareUrl);
            shareItem.put("type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void shareDialog(final JSONObject shareItem) {
        SharePersistent sharePersistent = SharePersistent.getInstance();
        // Two stored ints, defaulting to 0, decide whether the first two share options appear: 0
        // shows the option and any other value hides it.
        int shareState = sharePersistent.getInt(this, "shareState", 0);
        int txwbState = sharePersistent.getInt(this, "txwbState", 0);
        final AlertDialog shareDialog = new AlertDialog.Builder(this,R.style.AlertDialog).create();
        shareDialog.setCanceledOnTouchOutside(true);
        // The dialog is shown first; then its window is anchored to the bottom, given the share
        // layout and stretched to the full screen width.
        shareDialog.show();

        Window window = shareDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setContentView(R.layout.store_share_window);
        WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = window.getAttributes();
        m.getDefaultDisplay();

        p.width = ScreenUtils.getWidth();
        window.setAttributes(p);
        RelativeLayout sinaVisib = (RelativeLayout) window.findViewById(R.id.store_share_xinlang);
        if(shareState == 0){
            sinaVisib.setVisibility(View.VISIBLE);
        }else {
            sinaVisib.setVisibility(View.GONE);
        }
        RelativeLayout txwbVisib = (RelativeLayout) window.findViewById(R.id.store_share_txweibo);
        if(txwbState == 0){
            txwbVisib.setVisibility(View.VISIBLE);
        }else {
            txwbVisib.setVisibility(View.GONE);
        }
        RelativeLayout weixin = (RelativeLayout) window.findViewById(R.id.store_share_weixin);
        RelativeLayout pengyou = (RelativeLayout) window.findViewById(R.id.store_share_pengyou);
        // Each option shares the same shareItem and then dismisses the dialog.
        sinaVisib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToSina();
                shareDialog.dismiss();
            }
            private void shareToSina() {

                new ShareForSina(ChargeAudioActivity.this,shareItem).doShare();
            }
        });
        txwbVisib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareForTencent(ChargeAudioActivity.this,shareItem).doShare();
                shareDialog.dismiss();
            }
        });
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two options that use the same share class differ only in the argument, 0 or
                // 1.
                new ShareForWeixin(ChargeAudioActivity.this, shareItem).doShare(0);
                shareDialog.dismiss();
            }
        });
        pengyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareForWeixin(ChargeAudioActivity.this, shareItem).doShare(1);
                shareDialog.dismiss();
            }
        });
    }

    @Override
    protected void onClickTopRightBtn1() {
        super.onClickTopRightBtn1();
        // Passes the current shareItem, which stays null until showPage has run.
        shareDialog(shareItem);
    }

    @Override
    protected void onClickTopRightBtn2() {
        super.onClickTopRightBtn2();
        // Playback is paused and the icon reset before opening the user center with the action
        // "video".
        if(manager.isPlaying()){
            mPlayStyleImg.setImageResource(R.drawable.player_play);
            manager.pause();
        }
        Intent intent = new Intent(this, UserCenterActivity.class);
        intent.setAction("video");
        startActivity(intent);
    }

    private String stringForTime(int timeMs) {
        // Splits milliseconds into parts; 3725000 gives 1 hour, 2 minutes and 5 seconds, shown as
        // "1:02:05", while 65000 gives "01:05" with no hour part.
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // Without this reset each call's text would be appended to the previous results.
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The playlist is cleared and playback stopped so nothing keeps playing after the page is
        // gone.
        if (manager != null) {
            manager.clearTrackList();
            manager.stop();
        }
    }
}
