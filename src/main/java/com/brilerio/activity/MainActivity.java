/*
 * Builds a home screen out of JSON feeds: a rotating top banner with a caption and page indicator,
 * a second advertising banner, a news list, and several single-row grids of channel items. Startup
 * queues downloads through DownLoadService, and every answer comes back to downLoadfinish. That
 * method routes each answer by result type, then by request URL or by the videoXml mode field. The
 * main feed is kept in Const.G_Bundle under "g_mainData". getCache reads it back into the per-row
 * JSON arrays, and initializeAdapter binds those arrays to the grids and the banner. Taps either
 * hand the chosen JSON item to the next screen through Const.G_Bundle, keyed by the target
 * activity class, or first fetch a detail feed whose answer opens a player or web page. A privacy
 * dialog, remembered through SharePersistent, is shown on each start until the user accepts it.
 */
package com.brilerio.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.brilerio.R;
import com.brilerio.activity.module.AdvertisingMapEntity;
import com.brilerio.activity.module.TopBannerEntity;
import com.brilerio.activity.player.LiveContentActivity;
import com.brilerio.activity.player.NCPAPlayer;
import com.brilerio.adapter.MainMessageAdapter;
import com.brilerio.base.BaseActivity;
import com.brilerio.base.Const;
import com.brilerio.base.ImageAdapter;
import com.brilerio.base.MainGalleryDataAdapter;
import com.brilerio.custom.MyGridView;
import com.daldemex.module.widget.YeMa;
import com.brilerio.service.DownLoadService;
import com.brilerio.util.download.entity.RequestData;
import com.brilerio.util.download.entity.ResultData;
import com.brilerio.util.download.entity.VideoInfo;
import com.brilerio.util.log.LogUtil;
import com.brilerio.util.parser.ClassiclDetailParser;
import com.brilerio.util.parser.MainParser;
import com.brilerio.util.parser.VdParser;
import com.brilerio.util.player.ScaleUtils;
import com.brilerio.util.player.ScreenUtils;
import com.daldemex.module.adapter.IndexOldAdapter;
import com.daldemex.module.cache.ImageLoader;
import com.daldemex.utils.GSCountUtils;
import com.daldemex.utils.SharePersistent;
import com.daldemex.view.index.StoreActivity;
import com.daldemex.view.live.ChargeAudioActivity;
import com.daldemex.view.live.ChargeLiveVideoActivity;
import com.daldemex.view.live.PayVideoListActivity;
import com.daldemex.view.live.PayVideoPlayerActivity;
import com.daldemex.view.mpdetail.MPDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON arrays below are shared between the download callback, initializeAdapter and the click
 * listeners. A row's click handler indexes the same field its adapter was built from, so both must
 * be replaced together.
 */
public class MainActivity extends BaseActivity {

    private static final String TAG = "MainActivity";

    /**
     * Used only as a tap target that opens the search screen; text is never read from it.
     */
    private EditText searchLayout;
    /**
     * Top banner fed from the main feed's "focuses" array. topBanner keeps its page, the caption
     * in mgallerywz and the mPageView indicator in step.
     */
    private ConvenientBanner gallery;
    /**
     * Only read in refershMainData, where null means "nothing bound yet" and makes it rebuild
     * everything through initializeAdapter.
     */
    private ImageAdapter gallery_adapter;

    private MyGridView musicStoreGridView;
    private MyGridView gridView01;
    private MyGridView gridView02;
    private MyGridView gridView03;
    private MyGridView gridView04;
    private MyGridView gridView05;
    /**
     * News list filled from the second request in getAd; unlike the other rows it is a
     * RecyclerView, configured in findViews.
     */
    private RecyclerView gridView06;


    /**
     * Caption under the top banner, set from the "title" of the selected focus item by
     * galleryImageText.
     */
    private TextView mgallerywz;
    /**
     * Page indicator for the top banner; its total is the focus count and its current page is the
     * position folded by getPos.
     */
    private YeMa mPageView;

    private RelativeLayout ncpaBar;
    private RelativeLayout rehearsalBar;
    private RelativeLayout classicalBar;
    private RelativeLayout chatRoomBar;
    private RelativeLayout documentaryRoomBar;

    private TextView ncpa_title;
    private TextView rehearsal_title;
    private TextView classical_title;
    private TextView chatRoom_title;
    private TextView documentary_title;

    /**
     * Channel titles read in initMainData from channels 0 to 4. rehearsal_title_str is filled but
     * initializeAdapter shows a fixed literal for that title instead.
     */
    private String ncpa_title_str;
    private String rehearsal_title_str;
    private String classical_title_str;
    private String chatRoom_title_str;
    private String documentary_title_str;

    private RelativeLayout message;


    /**
     * Local copy of the cached main feed. initMainData sets it to null when the feed has no
     * channels, and getCache then skips binding.
     */
    private JSONObject mainData;
    private JSONArray gallery_data;
    private JSONArray musicStoreData;
    /**
     * Each of scroll01 to scroll05 holds the "items" of one channel, taken from channel indexes 0,
     * 1, 5, 3 and 4 in initMainData. scroll06_data instead comes from the news feed in
     * downLoadfinish.
     */
    private JSONArray scroll01_data;
    private JSONArray scroll02_data;
    private JSONArray scroll03_data;
    private JSONArray scroll04_data;
    private JSONArray scroll05_data;
    private JSONArray scroll06_data;

    /**
     * Adapters built in initializeAdapter; refershMainData swaps data into them when they already
     * exist.
     */
    private IndexOldAdapter musicStoreAdapter;
    private MainGalleryDataAdapter scroll01_adapter;
    private MainGalleryDataAdapter scroll02_adapter;
    private MainGalleryDataAdapter scroll03_adapter;
    private MainGalleryDataAdapter scroll04_adapter;
    private MainGalleryDataAdapter scroll05_adapter;
    private MainMessageAdapter scroll06_adapter;

    //首页
    private RelativeLayout shouLayout;
    /**
     * Every tab layout below has a matching underline view; visibleLine hides all of them and
     * shows the one for the tapped tab.
     */
    private View shouLine;
    //商店
    private RelativeLayout storeLayout;
    private View storeLine;
    //NCPA音乐厅
    private RelativeLayout ncpaLayout;
    private View ncpaLine;
    //精彩瞬间
    private RelativeLayout rehearsespotLayout;
    private View rehearsespotLine;
    //NCPA纪录
    private RelativeLayout documentaryLayout;
    private View documentaryLine;
    //古典音乐赏析
    private RelativeLayout classicalLayout;
    private View classicalLine;
    //音乐虫聊天室
    private RelativeLayout chatroomLayout;
    private View chatroomLine;
    //音乐资讯
    private RelativeLayout messageLayout;
    private View messageLine;
    //直播
    private RelativeLayout liveLayout;
    private View liveLine;


    /**
     * Click handler for the top banner, built in setListensers; it dispatches on each focus item's
     * VideoType.
     */
    private OnItemClickListener m_onItemClickListener = null;
    /**
     * One handler shared by the six "more" header bars; it tells them apart by view id.
     */
    private OnClickListener m_moreClickListener = null;


    /**
     * Overwritten for each ad parsed in downLoadfinish, so it ends up holding the last ad's link.
     * Banner clicks read the entity list instead.
     */
    private String url;
    /**
     * Display width in raw pixels, measured once in onCreate. initializeAdapter divides it by 3 or
     * 4 to size grid cells.
     */
    private int disPlayWidth;

    /**
     * History record rebuilt on each audio tap and passed to writeHistory before the detail screen
     * opens.
     */
    private VideoInfo videoInfo;
    private String adUrl;
    private int columnTitle;

    /**
     * Mode for the next XML download: "1" main feed, "2" video detail, "3" classical audio detail.
     * Tap handlers set it together with jsonUrl, and downLoadfinish sets it back to "1" after
     * handling a successful detail result.
     */
    private String videoXml = "1";
    /**
     * Detail feed URL for the pending "2" or "3" download; in mode "3" it is also handed to
     * ClassWebActivity.
     */
    private String jsonUrl;
    private String playUrl;
    private boolean spjName = false;
    /**
     * Item id cut from a DetailURL between its last "/" and its last ".xml". It is put into the
     * item as "pid" before the item is stored for the detail screen.
     */
    private String subString_pid;
    /**
     * Shared loader used by both banner holders to fetch page images by URL.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Ads parsed from the ad feed. LunBoTu's click handler reads this field by position, so it
     * must be the same list passed to LunBoTu.
     */
    private List<AdvertisingMapEntity> advertisingMapEntities;
    /**
     * Second banner, for ads, separate from the top focus banner in gallery.
     */
    private ConvenientBanner banner;

    /**
     * Order matters here. disPlayWidth is measured before getCache because getCache can go
     * straight into initializeAdapter, which divides that width. getAd and getCache only queue
     * downloads, and the privacy dialog is shown last, on top of whatever is drawn.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentTitle("");
        setNavBackButton(false);

        // Width of the default display in pixels, for example 1080 on a 1080x1920 screen.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        disPlayWidth = dm.widthPixels;
        setNavLogo(true);

        BeginCheckVersion(false);
        getAd();
        getCache();
        //隐私弹框
        privacyWindow();

    }

    //隐私弹框
    private void privacyWindow() {
        //判断是否保存
        boolean b = SharePersistent.getInstance().getBoolean(this, "SHOW_WINDOW", false);
        // SHOW_WINDOW is written only by the accept buttons of this dialog and of the follow-up
        // dialog. Until one of them is pressed, the dialog appears again on every start.
        if (b) {
            //已经打开过，不需要后续操作
            return;
        }

        //自定义弹出的布局
        View inflate = getLayoutInflater().inflate(R.layout.view_privacy_dialog, null);
        //弹出内容
        TextView contentsTextView = (TextView) inflate.findViewById(R.id.tv_connents);
        //弹出框
        final AlertDialog privacyDialog = new AlertDialog.Builder(this).setView(inflate)
                .create();

        //不能点击除弹出框范围的区域
        privacyDialog.setCanceledOnTouchOutside(false);

        // Html.fromHtml turns the font tag into a coloured span. The whole TextView is clickable,
        // not just the coloured title.
        contentsTextView.setText(Html.fromHtml(
                "请在使用我们的产品（或服务）前，仔细阅读并了解本"
                + "<font color =\"#206eea\">《隐私权政策》</font>"));

        // Outside taps cannot close the dialog, but setCancelable is left at its default, so the
        // back key still cancels it. SHOW_WINDOW then stays false and the dialog returns next
        // time.
        privacyDialog.show();
        // Opens the policy page in AdActivity with action "privacy". The title and imageurl extras
        // carry the literal strings "title" and "imageurl".
        contentsTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, AdActivity.class);
                intent.setAction("privacy");
                String adUrl = "https://app.example/special/2012/xml/dajuyuan/zhengce.html";
                intent.putExtra("adUrl", adUrl);
                intent.putExtra("title", "title");
                intent.putExtra("imageurl", "imageurl");
                startActivity(intent);
                overridePendingTransition(R.anim.fade, R.anim.hold);

            }
        });

        //取消按钮
        inflate.findViewById(R.id.bt_no).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow-up dialog is shown first and this one is dismissed right after, so
                // only the follow-up remains on screen. It receives this dialog only to dismiss it
                // again.
                privacySureWindow(privacyDialog);
                privacyDialog.dismiss();
            }
        });
        //确定按钮
        inflate.findViewById(R.id.bt_yes).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Persists acceptance, so the early return in privacyWindow skips the dialog on
                // later starts.
                SharePersistent.getInstance().putBoolean(MainActivity.this, "SHOW_WINDOW", true);
                privacyDialog.dismiss();
            }
        });
    }

    /**
     * Shown after the decline button. Its single button also stores SHOW_WINDOW as true, so
     * declining and then confirming here has the same lasting effect as accepting.
     */
    private void privacySureWindow(AlertDialog privacyDialogs) {

        //自定义弹出的布局
        View inflate = getLayoutInflater().inflate(R.layout.view_dialog_know, null);
        //弹出框
        final AlertDialog privacySureDialog = new AlertDialog.Builder(this)
                .setView(inflate)
                .create();

        //不能点击除弹出框范围的区域
        privacySureDialog.setCanceledOnTouchOutside(false);
        // Outside taps are blocked here as well, so the button or the back key are the ways out.
        privacySureDialog.show();
        //按钮
        inflate.findViewById(R.id.bt_yes).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePersistent.getInstance().putBoolean(MainActivity.this, "SHOW_WINDOW", true);
                privacySureDialog.dismiss();
                // Dismisses the first dialog as well, in case it is still showing.
                privacyDialogs.dismiss();

            }
        });
    }


    /**
     * Queues two type-1 JSON requests whose answers arrive in downLoadfinish case 1. That case
     * tells them apart only by comparing the result URL with the ad URL literal, so the literal
     * here and the one there must stay identical; any other URL is treated as the news feed.
     */
    private void getAd() {
        RequestData data = new RequestData();
        data.setDataType(1);
        data.setDataURL("http://classic.example/khd/guanggao/index.json");
        DownLoadService.doWork(data, this);

        RequestData data01 = new RequestData();
        data01.setDataType(1);
        data01.setDataURL("http://api.example/List/getHandSearchInfo?serviceId=YOUR_SERVICE_ID&id=TDAT1461656519193652&p=1&n=3");
        DownLoadService.doWork(data01, this);
    }

    @Override
    protected void onResume() {
        // Tab taps move the underline before opening another screen, so returning to this activity
        // puts it back on the home tab. This runs before super.onResume.
        visibleLine(shouLine);
        super.onResume();
    }

    @Override
    protected View setContentView() {
        // old_main_page is forced visible whatever visibility the layout file gives it. The
        // returned view becomes the content that findViews searches.
        View view = inflater.inflate(R.layout.activity_main, null);
        view.findViewById(R.id.old_main_page).setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    protected void findViews() {
        // The base lookups run first; every findViewById below expects the view returned by
        // setContentView to be attached already.
        super.findViews();
        searchLayout = (EditText) findViewById(R.id.search);

        gallery = (ConvenientBanner) findViewById(R.id.main_gallery);
        mPageView = (YeMa) findViewById(R.id.main_yema);
        mgallerywz = (TextView) findViewById(R.id.main_yemawz);

        ncpa_title = (TextView) findViewById(R.id.ncpa_title);
        rehearsal_title = (TextView) findViewById(R.id.rehearsal_title);
        classical_title = (TextView) findViewById(R.id.classical_title);
        chatRoom_title = (TextView) findViewById(R.id.chatRoom_title);
        documentary_title = (TextView) findViewById(R.id.documentary_title);

        musicStoreGridView = (MyGridView) findViewById(R.id.store_music_scroll_grid);
        gridView01 = (MyGridView) findViewById(R.id.scroll01_grid);
        gridView02 = (MyGridView) findViewById(R.id.scroll02_grid);
        gridView03 = (MyGridView) findViewById(R.id.scroll03_grid);
        gridView04 = (MyGridView) findViewById(R.id.scroll04_grid);
        gridView05 = (MyGridView) findViewById(R.id.scroll05_grid);
        gridView06 = (RecyclerView) findViewById(R.id.listview);
        // Nested scrolling is turned off so this list does not scroll by itself and its scrolling
        // parent handles the gestures. A vertical LinearLayoutManager stacks the news items.
        gridView06.setNestedScrollingEnabled(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        gridView06.setLayoutManager(mLayoutManager);
        // 设置固定大小
        gridView06.setHasFixedSize(true);

        ncpaBar = (RelativeLayout) findViewById(R.id.ncpa);
        rehearsalBar = (RelativeLayout) findViewById(R.id.rehearsal);
        classicalBar = (RelativeLayout) findViewById(R.id.classical);
        chatRoomBar = (RelativeLayout) findViewById(R.id.chatRoom);
        documentaryRoomBar = (RelativeLayout) findViewById(R.id.documentary);

        message = (RelativeLayout) findViewById(R.id.message);

        shouLayout = (RelativeLayout) findViewById(R.id.shouye_layout);
        shouLine = findViewById(R.id.shou_view);
        storeLayout = (RelativeLayout) findViewById(R.id.store_layout);
        storeLine = findViewById(R.id.store_line);
        ncpaLayout = (RelativeLayout) findViewById(R.id.ncpa_layout);
        ncpaLine = findViewById(R.id.ncpa_line);
        rehearsespotLayout = (RelativeLayout) findViewById(R.id.rehearsespot_layout);
        rehearsespotLine = findViewById(R.id.ncpa_rehearsespot_line);
        documentaryLayout = (RelativeLayout) findViewById(R.id.documentary_layout);
        documentaryLine = findViewById(R.id.documentary_line);
        classicalLayout = (RelativeLayout) findViewById(R.id.classical_layout);
        classicalLine = findViewById(R.id.classical_line);
        chatroomLayout = (RelativeLayout) findViewById(R.id.chatroom_layout);
        chatroomLine = findViewById(R.id.chatroom_line);
        messageLayout = (RelativeLayout) findViewById(R.id.message_layout);
        messageLine = findViewById(R.id.message_line);
        liveLayout = (RelativeLayout) findViewById(R.id.live_layout);
        liveLine = findViewById(R.id.live_line);
        // Ad banner filled by LunBoTu; its size and turning are set there, not here.
        banner = (ConvenientBanner) findViewById(R.id.banner);
    }

    /**
     * 跳转页面
     */
    private void startClass(Class<?> className) {
        // Shared by the tab handlers and the search field so each new screen opens with the same
        // fade and hold transition.
        Intent intent = new Intent(this, className);
        startActivity(intent);
        overridePendingTransition(R.anim.fade, R.anim.hold);
    }

    /**
     * Hides all nine underlines, then shows the one equal to the argument. View does not override
     * equals, so this compares identity: the argument must be one of these fields, and any other
     * view leaves every underline hidden.
     */
    private void visibleLine(View view) {
        shouLine.setVisibility(View.GONE);
        storeLine.setVisibility(View.GONE);
        ncpaLine.setVisibility(View.GONE);
        rehearsespotLine.setVisibility(View.GONE);
        documentaryLine.setVisibility(View.GONE);
        classicalLine.setVisibility(View.GONE);
        chatroomLine.setVisibility(View.GONE);
        messageLine.setVisibility(View.GONE);
        liveLine.setVisibility(View.GONE);
        if (view.equals(shouLine)) {
            shouLine.setVisibility(View.VISIBLE);
        }
        if (view.equals(storeLine)) {
            storeLine.setVisibility(View.VISIBLE);
        }
        if (view.equals(ncpaLine)) {
            ncpaLine.setVisibility(View.VISIBLE);
        }
        if (view.equals(rehearsespotLine)) {
            rehearsespotLine.setVisibility(View.VISIBLE);
        }
        if (view.equals(documentaryLine)) {
            documentaryLine.setVisibility(View.VISIBLE);
        }
        if (view.equals(classicalLine)) {
            classicalLine.setVisibility(View.VISIBLE);
        }
        if (view.equals(chatroomLine)) {
            chatroomLine.setVisibility(View.VISIBLE);
        }
        if (view.equals(messageLine)) {
            messageLine.setVisibility(View.VISIBLE);
        }
        if (view.equals(liveLine)) {
            liveLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setListensers() {
        // Base listeners are attached first; the view fields used below must already be set by
        // findViews.
        super.setListensers();
        searchLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startClass(SeachActivity.class);
            }
        });

        shouLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                visibleLine(shouLine);
            }
        });

        storeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tab except home follows the same three steps: move the underline, record
                // the click with GSCountUtils, then open the section screen. onResume later moves
                // the underline back to home.
                visibleLine(storeLine);
                GSCountUtils.CountClick("栏目点击", "音乐商店", "栏目",MainActivity.this);
                startClass(StoreActivity.class);
            }
        });
        ncpaLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                visibleLine(ncpaLine);
                GSCountUtils.CountClick("栏目点击", "NCPA音乐厅", "栏目",MainActivity.this);
                startClass(NcpaActivity.class);
            }
        });
        rehearsespotLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                visibleLine(rehearsespotLine);
                GSCountUtils.CountClick("栏目点击", "精彩瞬间", "栏目",MainActivity.this);
                startClass(RehearseSpotActivity.class);
            }
        });
        documentaryLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                visibleLine(documentaryLine);
                GSCountUtils.CountClick("栏目点击", "NCPA纪录", "栏目",MainActivity.this);
                startClass(NcpaJLActivity.class);
            }
        });
        classicalLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                visibleLine(classicalLine);
                GSCountUtils.CountClick("栏目点击", "古典音乐赏析", "栏目",MainActivity.this);
                startClass(ClassicalActivity.class);
            }
        });
        chatroomLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                visibleLine(chatroomLine);
                GSCountUtils.CountClick("栏目点击", "音乐虫聊天室", "栏目",MainActivity.this);
                startClass(ChatRoomActivity.class);
            }
        });
        messageLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                visibleLine(messageLine);
                GSCountUtils.CountClick("栏目点击", "音乐资讯", "栏目",MainActivity.this);
                startClass(MessageActivity.class);
            }
        });
        liveLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                visibleLine(liveLine);
                GSCountUtils.CountClick("栏目点击", "直播", "栏目",MainActivity.this);
                startClass(LiveWebviewActivity.class);
            }
        });


        // -------------- 主页gallery ItemClick-------------
        m_onItemClickListener = new OnItemClickListener() {
            // Dispatches on the focus item's VideoType. A type that matches no branch does
            // nothing, beyond the click count recorded first.
            @Override
            public void onItemClick(int position) {
                // The banner's position is folded into range with getPos. For example, position 7
                // with 5 focus items selects item 2.
                int p = getPos(position, gallery_data.length());
                JSONObject object = gallery_data.optJSONObject(p);
                //主页轮播图点击统计
                GSCountUtils.CountClick("播放", "首页轮播图", object.optString("title"), MainActivity.this);

                String videoType = object.optString("VideoType").trim();
                String detailsUrl = object.optString("DetailURL").trim().replaceAll(".xml", ".shtml");
                String islive = object.optString("IsLive");

                // ---------------- 是直播的-------------------
                if ((islive.trim().length() > 0 && !islive.trim().equals("NO"))
                        || videoType.equals("直播")) {
                    Intent intent = new Intent(MainActivity.this, LiveContentActivity.class);
                    intent.putExtra("VIDEOTYPE", "LIVE");
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade, R.anim.hold);
                }
                // ----------------NCPA视频-------------------
                else if (videoType.equals("NCPA-视频")) {
                    // Single videos do not open a screen directly. Mode "2" and the detail URL are
                    // stored, and startDownLoadTask fetches the detail feed; downLoadfinish then
                    // opens NCPAPlayer from that answer.
                    videoXml = "2";
                    jsonUrl = object.optString("DetailURL").trim();
                    startDownLoadTask();
                } else if (videoType.equals("NCPA-视频集")) {
                    // Collections hand the raw JSON item to the detail screen through
                    // Const.G_Bundle, keyed by the target class and "item". The
                    // RehearseSpotDetailActivity branches below use key "item1" and also pass the
                    // VideoType as an extra.
                    Const.G_Bundle.setAttribute(NcpaDetailActivity.class, "item", object);
                    Intent intent = new Intent(MainActivity.this, NcpaDetailActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade, R.anim.hold);
                }
                // --------------排练现场-视频-------------------
                else if (videoType.equals("排练现场-视频")) {
                    videoXml = "2";
                    jsonUrl = object.optString("DetailURL").trim();
                    startDownLoadTask();
                } else if (videoType.equals("排练现场-视频集")) {
                    Const.G_Bundle
                            .setAttribute(RehearseSpotDetailActivity.class, "item1", object);
                    Intent intent = new Intent(MainActivity.this, RehearseSpotDetailActivity.class);
                    intent.putExtra("videoType",videoType);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade, R.anim.hold);
                }

                // --------------NCPA纪录-视频-------------------
                else if (videoType.equals("NCPA纪录-视频")) {
                    videoXml = "2";
                    jsonUrl = object.optString("DetailURL").trim();
                    startDownLoadTask();
                } else if (videoType.equals("NCPA纪录-视频集")) {
                    Const.G_Bundle
                            .setAttribute(RehearseSpotDetailActivity.class, "item1", object);
                    Intent intent = new Intent(MainActivity.this, RehearseSpotDetailActivity.class);
                    intent.putExtra("videoType",videoType);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade, R.anim.hold);
                }
                // --------------广告-------------------
                else if (videoType.equals("广告")) {
                    // Ads open AdActivity with action "main" and the item's DetailURL, title and
                    // image_url as extras. The adUrl field is updated as a side effect.
                    adUrl = object.optString("DetailURL").trim();
                    String titleString = object.optString("title").trim();
                    String imageUrl = object.optString("image_url").trim();
                    Intent intent = new Intent(MainActivity.this, AdActivity.class);
                    intent.setAction("main");
                    intent.putExtra("adUrl", adUrl);
                    intent.putExtra("title", titleString);
                    intent.putExtra("imageurl", imageUrl);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade, R.anim.hold);
                }
                // --------------古典音乐赏析-音频-------------------
                else if (videoType.equals("古典音乐赏析-音频")) {
                    // Classical single audio uses mode "3". Its detail answer opens
                    // ClassWebActivity rather than a player.
                    videoXml = "3";
                    jsonUrl = object.optString("DetailURL").trim();
                    startDownLoadTask();
                } else if (videoType.equals("古典音乐赏析-音频集")) {
                    // Flag 3 marks classical audio in the history record. For a DetailURL of
                    // "a/b/12345.xml" the pid becomes "12345", is added to the item, and then the
                    // item is saved to history and handed to ClassicalDetailActivity.
                    videoInfo = new VideoInfo();
                    videoInfo.setFlags(3);
                    try {
                        // get throws JSONException when DetailURL is absent. That is caught, the
                        // pid is simply not added, and the screen still opens.
                        subString_pid = object.get("DetailURL").toString();
                        subString_pid = subString_pid.substring(
                                subString_pid.lastIndexOf("/") + 1,
                                subString_pid.lastIndexOf(".xml"));
                        object.put("pid", subString_pid);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    videoInfo.setJsonObject(object.toString());
                    writeHistory(videoInfo);
                    Const.G_Bundle.setAttribute(ClassicalDetailActivity.class,
                            "item", object);
                    Intent intent = new Intent(MainActivity.this,
                            ClassicalDetailActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade, R.anim.hold);
                }
                // --------------音乐虫聊天室-音频-------------------
                else if (videoType.equals("音乐虫聊天室-音频")) {
                    // Same pid derivation as the classical collection, but with history flag 4. It
                    // opens ChatRoomDetailActivity with action "chat".
                    videoInfo = new VideoInfo();
                    videoInfo.setFlags(4);
                    try {
                        subString_pid = object.get("DetailURL").toString();
                        subString_pid = subString_pid.substring(
                                subString_pid.lastIndexOf("/") + 1,
                                subString_pid.lastIndexOf(".xml"));
                        object.put("pid", subString_pid);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    videoInfo.setJsonObject(object.toString());
                    writeHistory(videoInfo);
                    Const.G_Bundle.setAttribute(ChatRoomDetailActivity.class,
                            "item", object);
                    Intent intent = new Intent(MainActivity.this,
                            ChatRoomDetailActivity.class);
                    intent.setAction("chat");
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade, R.anim.hold);

                } else if(videoType.equals("收费直播")) {
                    // Paid live items go straight to ChargeLiveVideoActivity with action "main";
                    // the item travels through G_Bundle.
                    Const.G_Bundle.setAttribute(ChargeLiveVideoActivity.class,"item", object);
                    Intent intent = new Intent(MainActivity.this,ChargeLiveVideoActivity.class);
                    intent.setAction("main");
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade, R.anim.hold);
                }else if(videoType.equals("收费点播")) {
                    // For paid on-demand items, an empty FeeLiveId opens the list screen.
                    // Otherwise a DetailURL containing "/music" opens the audio screen, and
                    // anything else opens the video player. Each target reads the item from
                    // G_Bundle under "item".
                    if (TextUtils.isEmpty(object.optString("FeeLiveId"))){
                        Const.G_Bundle.setAttribute(PayVideoListActivity.class,"item", object);
                        Intent intent = new Intent(MainActivity.this,PayVideoListActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade, R.anim.hold);
                    }else {
                        String detailUrl=  object.optString("DetailURL");
                        if (detailUrl.contains("/music")){
                            Const.G_Bundle.setAttribute(ChargeAudioActivity.class,"item", object);
                            Intent intent = new Intent(MainActivity.this,ChargeAudioActivity.class);
                            intent.setAction("main");
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade, R.anim.hold);
                        }else{
                            Const.G_Bundle.setAttribute(PayVideoPlayerActivity.class,"item", object);
                            Intent intent = new Intent(MainActivity.this,PayVideoPlayerActivity.class);
                            intent.setAction("main");
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade, R.anim.hold);
                        }
                    }
                }
            }
        };

        gallery.setOnItemClickListener(m_onItemClickListener);

        // -----------主页musicStore ItemClick-------------
        musicStoreGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // The item is stored in G_Bundle under NcpaDetailActivity and key "musicstore" before
            // the branch, whichever screen opens. Type "1" opens MPDetailActivity with its
            // musicpackId; any other type records a store click and opens StoreActivity. No
            // transition override is applied here.
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                JSONObject object = musicStoreData.optJSONObject(position);
                Intent intent = new Intent();
                Const.G_Bundle.setAttribute(NcpaDetailActivity.class,
                        "musicstore", object);
                if (object.optString("Type").equals("1")) {
                    intent.setClass(MainActivity.this, MPDetailActivity.class);
                    intent.putExtra("musicpackId", object.optString("musicpackId"));
                } else {
                    //商店点击统计
                    GSCountUtils.CountClick("栏目点击", "音乐商店", "栏目", MainActivity.this);
                    intent.setClass(MainActivity.this, StoreActivity.class);
                }
                startActivity(intent);
            }
        });

        // ---------------- 主页 gridView01 ItemClick-----------
        gridView01.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Row 01 items, from channel 0, open NcpaDetailActivity with the item under "item".
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                JSONObject object = scroll01_data.optJSONObject(position);
                Const.G_Bundle.setAttribute(NcpaDetailActivity.class, "item",
                        object);
                Intent intent = new Intent(MainActivity.this,
                        NcpaDetailActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade, R.anim.hold);
                LogUtil.i("gridView01111" + scroll01_data);
            }
        });

        // --------------主页 gridView02 ItemClick-----------
        gridView02.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Row 02 items, from channel 1, open the rehearsal detail screen with key "item1" and
            // a fixed videoType extra.
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                JSONObject object = scroll02_data.optJSONObject(position);
                Const.G_Bundle.setAttribute(RehearseSpotDetailActivity.class,
                        "item1", object);
                Intent intent = new Intent(MainActivity.this,
                        RehearseSpotDetailActivity.class);
                intent.putExtra("videoType","精彩瞬间");
                startActivity(intent);
                overridePendingTransition(R.anim.fade, R.anim.hold);
            }
        });

        // --------------- 主页 gridView03 ItemClick------------
        gridView03.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Row 03 repeats the classical collection path from the top banner: pid from
            // DetailURL, history flag 3, then ClassicalDetailActivity. Only JSONException is
            // caught here.
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                JSONObject object;
                try {
                    object = scroll03_data.optJSONObject(position);
                    videoInfo = new VideoInfo();
                    videoInfo.setFlags(3);
                    subString_pid = object.get("DetailURL").toString();
                    subString_pid = subString_pid.substring(
                            subString_pid.lastIndexOf("/") + 1,
                            subString_pid.lastIndexOf(".xml"));
                    object.put("pid", subString_pid);
                    videoInfo.setJsonObject(object.toString());
                    writeHistory(videoInfo);
                    Const.G_Bundle.setAttribute(ClassicalDetailActivity.class,
                            "item", object);
                    Intent intent = new Intent(MainActivity.this,
                            ClassicalDetailActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade, R.anim.hold);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

        // ----------------- 主页gridView04 ItemCLick----------------
        gridView04.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Row 04 repeats the chat room path with history flag 4 and a play count. Catching
            // Exception also covers a DetailURL without ".xml": lastIndexOf then returns -1,
            // substring throws, and no screen opens.
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                try {
                    JSONObject object = scroll04_data.optJSONObject(position);
                    videoInfo = new VideoInfo();
                    videoInfo.setFlags(4);
                    subString_pid = object.get("DetailURL").toString();
                    subString_pid = subString_pid.substring(
                            subString_pid.lastIndexOf("/") + 1,
                            subString_pid.lastIndexOf(".xml"));
                    object.put("pid", subString_pid);
                    videoInfo.setJsonObject(object.toString());
                    writeHistory(videoInfo);
                    Const.G_Bundle.setAttribute(ChatRoomDetailActivity.class,
                            "item", object);
                    //音乐虫聊天室点击统计
                    GSCountUtils.CountClick("播放", "音乐虫聊天室", object.optString("title")
                            , MainActivity.this);
                    Intent intent = new Intent(MainActivity.this,
                            ChatRoomDetailActivity.class);
                    intent.setAction("chat");
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade, R.anim.hold);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 主页gridView05 ItemCLick

        gridView05.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Row 05 items, from channel 4, open the rehearsal detail screen with key "item1" and
            // a fixed documentary videoType extra.
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                try {
                    JSONObject object = scroll05_data.optJSONObject(position);
                    Const.G_Bundle.setAttribute(RehearseSpotDetailActivity.class,
                            "item1", object);
                    Intent intent = new Intent(MainActivity.this,
                            RehearseSpotDetailActivity.class);
                    intent.putExtra("videoType","纪录片");
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade, R.anim.hold);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        m_moreClickListener = new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent;
                // The view id picks the section screen. An id not listed here falls to default and
                // does nothing, so a new header bar needs both a case here and a
                // setOnClickListener call below.
                switch (v.getId()) {
                    case R.id.ncpa:
                        //NCPA音乐厅点击统计
                        GSCountUtils.CountClick("栏目点击", "NCPA音乐厅", "栏目",MainActivity.this);
                        intent = new Intent(MainActivity.this, NcpaActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade, R.anim.hold);
                        break;
                    case R.id.rehearsal:
                        //精彩瞬间点击统计
                        GSCountUtils.CountClick("栏目点击", "精彩瞬间", "栏目",MainActivity.this);
                        intent = new Intent(MainActivity.this,RehearseSpotActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade, R.anim.hold);
                        break;
                    case R.id.classical:
                        //古典音乐赏析点击统计
                        GSCountUtils.CountClick("栏目点击", "古典音乐赏析", "栏目",MainActivity.this);
                        intent = new Intent(MainActivity.this,ClassicalActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade, R.anim.hold);
                        break;
                    case R.id.chatRoom:
                        //音乐虫聊天室点击统计
                        GSCountUtils.CountClick("栏目点击", "音乐虫聊天室", "栏目",MainActivity.this);
                        intent = new Intent(MainActivity.this,ChatRoomActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade, R.anim.hold);
                        break;
                    case R.id.documentary:
                        //NCPA纪录点击统计
                        GSCountUtils.CountClick("栏目点击", "NCPA纪录", "栏目",MainActivity.this);
                        intent = new Intent(MainActivity.this, NcpaJLActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade, R.anim.hold);
                        break;
                    case R.id.message:
                        //音乐资讯
                        GSCountUtils.CountClick("栏目点击", "音乐资讯", "栏目",MainActivity.this);
                        intent = new Intent(MainActivity.this, MessageActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade, R.anim.hold);
                        break;
                    default:
                        break;
                }
            }
        };

        // 设置查看更多栏目
        ncpaBar.setOnClickListener(m_moreClickListener);
        // All six header bars share one listener instance; message maps to MessageActivity through
        // its case in the switch.
        rehearsalBar.setOnClickListener(m_moreClickListener);
        classicalBar.setOnClickListener(m_moreClickListener);
        chatRoomBar.setOnClickListener(m_moreClickListener);
        documentaryRoomBar.setOnClickListener(m_moreClickListener);
        message.setOnClickListener(m_moreClickListener);
    }

    @Override
    protected void onserviceBinded() {
        // If push delivery was stopped, it is resumed once the service binding is reported.
        if (JPushInterface.isPushStopped(getApplicationContext())) {
            JPushInterface.resumePush(getApplicationContext());
        }
    }


    @Override
    public void startDownLoadTask() {
        try {

            // videoXml is compared by reference. That matches because it is only ever assigned
            // string literals, which Java interns, so a value built at run time would match no
            // branch. Each mode sends a type-2 request, with an XML parser for its feed.
            if (videoXml == "2") {
                RequestData data = new RequestData();
                data.setDataType(2);
                data.setDataURL(jsonUrl);
                data.setXmlParser(new VdParser());
                DownLoadService.doWork(data, this);
            } else if (videoXml == "3") {
                RequestData data = new RequestData();
                data.setDataType(2);
                data.setXmlParser(new ClassiclDetailParser());
                data.setDataURL(jsonUrl);
                DownLoadService.doWork(data, this);
            } else if (videoXml == "1") {
                // Only the main feed shows the waiting dialog; downLoadfinish case 2 cancels it on
                // every path.
                showWaitingDialog();
                RequestData data = new RequestData();
                data.setDataType(2);
                data.setDataURL("http://classic.example/iphone/interface/NewlaunchAndroid.xml");
                data.setXmlParser(new MainParser());
                DownLoadService.doWork(data, this);
                LogUtil.e("MainActivity", "load http... ...");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("error", "error");
        }
    }

    @Override
    public void downLoadfinish(ResultData resultData) {
        // Type 2 carries parsed XML feeds, type 3 a downloaded image for one view, and type 1 the
        // raw JSON feeds requested in getAd.
        switch (resultData.getResultType()) {
            case 2:
                // 8：下载中
                if (resultData.getResultState() == 8) {
                    cancelWaitingDialog();
                    return;
                }

                // On failure, cached main data is rebound only when the message is the no-network
                // literal and the store already holds "g_mainData". videoXml is left as it was.
                if (resultData.getResultState() == -1) {
                    if ("无网络连接！".equals(resultData.getResultMassage())
                            && Const.G_Bundle.getAttribute(MainActivity.class, "g_mainData") != null) {
                        getCache();
                    }
                    LogUtil.e("MainActivity", "结果错误");
                } else {

                    // Builds a history record (flag 1) from the detail's centerId, header, pic and
                    // url. replace here is literal, not a regex, so "x/1.xml" becomes "x/1.shtml".
                    if (videoXml == "2") {
                        JSONObject obj = resultData.getResultJson();
                        Intent intent = new Intent(this, NCPAPlayer.class);
                        Bundle bundle = new Bundle();
                        VideoInfo videoinfo = new VideoInfo();
                        String pidJson = obj.optString("centerId").trim();
                        String titleJson = obj.optString("header");
                        String imageJson = obj.optString("pic");
                        String detailJson = obj.optString("url");
                        JSONObject vObject2 = new JSONObject();
                        try {
                            vObject2.put("DetailURL",
                                    detailJson.replace(".xml", ".shtml"));
                            vObject2.put("pid", pidJson);
                            vObject2.put("title", titleJson);
                            vObject2.put("image_url", imageJson);
                            vObject2.put("brief", "");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        videoinfo.setTitle(titleJson);
                        videoinfo.setPid(pidJson);
                        videoinfo.setFlags(1);
                        videoinfo.setBrief("");
                        videoinfo.setJsonObject(vObject2.toString());
                        videoinfo.setImage(imageJson);

                        writeHistory(videoinfo);
                        // The history entry is written regardless, but the player opens only for a
                        // pid longer than one character: "7" is skipped and "12" plays.
                        if (pidJson.length() > 1) {
                            bundle.putSerializable("VideoInfo", videoinfo);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade, R.anim.hold);
                        }
                        videoXml = "1";
                    } else if (videoXml == "3") {
                        // ClassWebActivity gets the detail URL string, not a JSON item, under
                        // "item". A missing "video" object is caught, and the screen still opens
                        // without its picurl and title extras.
                        JSONObject objjson = resultData.getResultJson();
                        Const.G_Bundle.setAttribute(ClassWebActivity.class,
                                "item", jsonUrl);
                        Intent intent = new Intent(this, ClassWebActivity.class);
                        try {
                            JSONObject videoo = objjson.getJSONObject("video");
                            String image_urlo = videoo.optString("image_url");
                            intent.putExtra("picurl", image_urlo);
                            intent.putExtra("title", "古典音乐赏析");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade, R.anim.hold);
                        videoXml = "1";

                    } else {
                        // Main feed: the parsed JSON replaces "g_mainData", and getCache reads it
                        // back into the arrays and rebinds every row. If binding throws, getCache
                        // is tried once more with the same data.
                        JSONObject ob = resultData.getResultJson();
                        try {
                            Const.G_Bundle.setAttribute(MainActivity.class,
                                    "g_mainData", resultData.getResultJson());
                            getCache();
                        } catch (Exception e) {
                            LogUtil.e("MainActivity", "获得最新内容结果错误，开始加载缓存");
                            getCache();
                        }
                    }
                }

                // Reached by every type-2 outcome except state 8, which already closed the dialog
                // before returning.
                cancelWaitingDialog();
                break;
             // Only the image view is updated; no data arrays change.
             case 3:
                if (resultData.getResultState() == -1) {
                    LogUtil.e("ResultData", "MainActivity图片结果错误");
                } else {
                    // 这里只刷新图片
                    refershItemImage(resultData.getView(),
                            resultData.getId(), resultData.getResultImg(),
                            resultData.getImgId());
                }

                break;
            // Progress answers and answers without a URL are ignored before the URL decides which
            // feed this is.
            case 1:
                if (resultData.getResultState() == 8) {
                    return;
                }

                if (resultData.getUrl() == null) {
                    return;
                }

                JSONObject obj = resultData.getResultJson();

                // getString throws when any ad lacks image, title or url. The catch then drops the
                // whole list, and LunBoTu is not called.
                if (resultData.getUrl().equals("http://classic.example/khd/guanggao/index.json")) {
                    try {
                        JSONArray jsonArray = obj.getJSONArray("data");
                        advertisingMapEntities = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            String image = object.getString("image");
                            String title = object.getString("title");
                            url = object.getString("url");
                            AdvertisingMapEntity advertisingMapEntity = new AdvertisingMapEntity();
                            advertisingMapEntity.setImage(image);
                            advertisingMapEntity.setTitle(title);
                            advertisingMapEntity.setUrl(url);
                            advertisingMapEntities.add(advertisingMapEntity);
                        }

                        LunBoTu(advertisingMapEntities);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // optJSONArray gives null when "data" is missing, and that null is passed to
                    // the adapter as-is.
                    scroll06_data = obj.optJSONArray("data");
                    scroll06_adapter = new MainMessageAdapter(MainActivity.this, scroll06_data);
                    gridView06.setAdapter(scroll06_adapter);
                }
                break;
        }
    }

    @Override
    protected void initializeAdapter() {

        // Expects initMainData to have filled gallery_data, musicStoreData and scroll01 to
        // scroll05; each is dereferenced without a null check.
        ncpa_title.setText(ncpa_title_str);
        rehearsal_title.setText("精彩瞬间");
        classical_title.setText(classical_title_str);
        chatRoom_title.setText(chatRoom_title_str);
        documentary_title.setText(documentary_title_str);

        // Only image_url goes into the banner entities; captions are read from gallery_data by
        // position instead.
        List<TopBannerEntity> list = new ArrayList<TopBannerEntity>();
        for (int i = 0; i < gallery_data.length(); i++) {
            String image_url = gallery_data.optJSONObject(i).optString(
                    "image_url");
            TopBannerEntity topBannerEntity = new TopBannerEntity();
            topBannerEntity.setImage_url(image_url);
            list.add(topBannerEntity);
        }

        topBanner(list);

        // The indicator and caption start at item 0, matching the banner's first page after
        // setPages.
        mPageView.setTotalPage(gallery_data.length());
        mPageView.setCurrentPage(0);
        galleryImageText(gallery_data, 0);
        // Each row is a grid with as many columns as items, so it forms one row whose width is
        // count times cell width. With a 1080-pixel display, w is 360 and 4 store items give a
        // 1440 by 170 pixel grid; both numbers are raw pixels, not dp.
        int w = disPlayWidth / 3;
        musicStoreAdapter = new IndexOldAdapter(this, this, musicStoreData);

        musicStoreGridView.setAdapter(musicStoreAdapter);
        musicStoreGridView.setNumColumns(musicStoreData.length());
        android.widget.LinearLayout.LayoutParams ncpaParams = new android.widget.LinearLayout.LayoutParams(
                (musicStoreData.length()) * w, 170);

        musicStoreGridView.setLayoutParams(ncpaParams);

        scroll01_adapter = new MainGalleryDataAdapter(scroll01_data,
                R.layout.main_video_item, this, this, "image_url",
                R.id.mian_list_img, false);

        w = disPlayWidth / 3;
        gridView01.setAdapter(scroll01_adapter);
        gridView01.setNumColumns(scroll01_data.length());
        android.widget.LinearLayout.LayoutParams scoll01Params = new android.widget.LinearLayout.LayoutParams(
                (scroll01_data.length()) * w, 170);
        gridView01.setLayoutParams(scoll01Params);

        scroll02_adapter = new MainGalleryDataAdapter(scroll02_data,
                R.layout.main_video_item, this, this, "image_url",
                R.id.mian_list_img, false);

        gridView02.setAdapter(scroll02_adapter);
        gridView02.setNumColumns(scroll02_data.length());
        android.widget.LinearLayout.LayoutParams scoll02Params = new android.widget.LinearLayout.LayoutParams(
                (scroll02_data.length()) * w, 170);
        gridView02.setLayoutParams(scoll02Params);

        scroll03_adapter = new MainGalleryDataAdapter(scroll03_data,
                R.layout.main_audio_item, this, this, "image_url",
                R.id.mian_list_img, false);

        // Audio rows 03 and 04 use quarter-width cells: on a 1080-pixel display, w is 270, and 5
        // items make a 1350-pixel row.
        w = disPlayWidth / 4;
        gridView03.setAdapter(scroll03_adapter);
        gridView03.setNumColumns(scroll03_data.length());
        android.widget.LinearLayout.LayoutParams scoll03Params = new android.widget.LinearLayout.LayoutParams(
                (scroll03_data.length()) * w, 170);
        gridView03.setLayoutParams(scoll03Params);

        scroll04_adapter = new MainGalleryDataAdapter(scroll04_data,
                R.layout.main_audio_item, this, this, "image_url",
                R.id.mian_list_img, false);

        gridView04.setAdapter(scroll04_adapter);
        gridView04.setNumColumns(scroll04_data.length());
        android.widget.LinearLayout.LayoutParams scoll04Params = new android.widget.LinearLayout.LayoutParams(
                (scroll04_data.length()) * w, 170);
        gridView04.setLayoutParams(scoll04Params);

        scroll05_adapter = new MainGalleryDataAdapter(scroll05_data,
                R.layout.main_video_item, this, this, "image_url",
                R.id.mian_list_img, false);
        // Row 05 returns to third-width cells like the other video rows.
        w = disPlayWidth / 3;
        gridView05.setAdapter(scroll05_adapter);
        gridView05.setNumColumns(scroll05_data.length());
        android.widget.LinearLayout.LayoutParams scoll05Params = new android.widget.LinearLayout.LayoutParams(
                (scroll05_data.length()) * w, 170);
        gridView05.setLayoutParams(scoll05Params);
    }

    @Override
    public void refershItemImage(View view, String pid, Bitmap img, int imgId) {

        // An image answer may target the ImageView itself or a container. For a container, the
        // ImageView is found by a tag equal to the pid string, and the update is dropped when none
        // matches.
        ImageView galleryImage = null;

        if (view instanceof ImageView) {
            galleryImage = (ImageView) view;
        } else {
            galleryImage = (ImageView) view.findViewWithTag(pid);
            Log.v("getview", "" + pid);
            if (galleryImage == null) {
                LogUtil.e("imageView == null");
                return;
            }
        }

        // A null bitmap leaves the view's current image unchanged.
        if (galleryImage != null && img != null) {
            galleryImage.setImageBitmap(img);
            LogUtil.i("图片id：" + pid);
        }
    }

    /**
     * Rebinds only when initMainData found usable data. Otherwise initMainData has either queued a
     * fresh download or rejected a feed with no channels.
     */
    void getCache() {
        initMainData();
        if (mainData != null) {
            initializeAdapter();
            LogUtil.v("MainActivity", "加载首页缓存内容");
        }
    }

    /**
     * pos must lie within ga. Callers pass 0 or a getPos result, because opt returns null past the
     * end and optString would then fail.
     */
    private void galleryImageText(JSONArray ga, int pos) {
        JSONObject object = (JSONObject) ga.opt(pos);
        mgallerywz.setText(object.optString("title"));
    }

    /**
     * Folds a looping page index into the data range. count must be non-zero, because 7 % 0 throws
     * ArithmeticException.
     */
    private int getPos(int position, int count) {
        return position % count;
    }

    private void initMainData() {
        // Reads the feed stored under "g_mainData", by the download result or by
        // onRestoreInstanceState.
        mainData = (JSONObject) Const.G_Bundle.getAttribute(MainActivity.class,
                "g_mainData");
        if (mainData != null) {
            // 初始化轮播gallery数据
            gallery_data = mainData.optJSONArray("focuses");
            musicStoreData = mainData.optJSONArray("musicstore");
            // A feed with no channels counts as no data: mainData is nulled and nothing is
            // fetched. getCache then binds nothing.
            if (mainData.optJSONArray("channels").length() < 1) {
                mainData = null;
                return;
            } // 初始化 scroll数据
            // Reads channel indexes up to 5, so the feed needs at least six channels.
            // optJSONObject returns null past the end, and the chained call would then fail.
            scroll01_data = mainData.optJSONArray("channels")
                    .optJSONObject(0).optJSONArray("items");
            scroll02_data = mainData.optJSONArray("channels")
                    .optJSONObject(1).optJSONArray("items");
            scroll03_data = mainData.optJSONArray("channels")
                    .optJSONObject(5).optJSONArray("items");
            scroll04_data = mainData.optJSONArray("channels")
                    .optJSONObject(3).optJSONArray("items");
            scroll05_data = mainData.optJSONArray("channels")
                    .optJSONObject(4).optJSONArray("items");

            // Titles come from channels 0 to 4. The classical title comes from channel 2, while
            // row 03's items come from channel 5.
            ncpa_title_str = mainData.optJSONArray("channels").optJSONObject(0)
                    .optString("title");
            rehearsal_title_str = mainData.optJSONArray("channels")
                    .optJSONObject(1).optString("title");
            classical_title_str = mainData.optJSONArray("channels")
                    .optJSONObject(2).optString("title");
            chatRoom_title_str = mainData.optJSONArray("channels")
                    .optJSONObject(3).optString("title");
            documentary_title_str = mainData.optJSONArray("channels")
                    .optJSONObject(4).optString("title");
        } else {
            // With nothing stored, the main feed is requested with the waiting dialog, and the ad
            // and news feeds are requested again. The main feed answer reaches the main-feed
            // branch only while videoXml is "1".
            showWaitingDialog();
            RequestData data = new RequestData();
            data.setDataType(2);
            data.setDataURL("http://classic.example/iphone/interface/NewlaunchAndroid.xml");
            data.setXmlParser(new MainParser());
            DownLoadService.doWork(data, this);
            getAd();
        }
    }

    private void refershMainData() {
        // With existing adapters, new arrays are swapped into them; otherwise initializeAdapter
        // builds everything from the current fields.
        if (gallery_adapter == null) {
            initializeAdapter();
        } else {
            gallery_adapter.setDatas(gallery_data);
            musicStoreAdapter.setDatas(musicStoreData);
            scroll01_adapter.setDatas(scroll01_data);

            scroll02_adapter.setDatas(scroll02_data);
            scroll03_adapter.setDatas(scroll03_data);
            scroll04_adapter.setDatas(scroll04_data);
            scroll05_adapter.setDatas(scroll05_data);
            gallery_adapter.notifyDataSetChanged();
            musicStoreAdapter.notifyAll();
            scroll01_adapter.notifyAll();
            scroll02_adapter.notifyAll();
            scroll03_adapter.notifyAll();
            scroll04_adapter.notifyAll();
            scroll05_adapter.notifyAll();
        }

    }

    @Override
    protected void onClickHistoryButton() {
        // Opens the history screen with FLAG set to "HISTORY".
        Intent intent = new Intent(this, HistoryActivity.class);
        intent.putExtra("FLAG", "HISTORY");
        startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the stored main feed as a string under "mainconfig", so it can be put back into
        // Const.G_Bundle if this activity is recreated from saved state.
        mainData = (JSONObject) Const.G_Bundle.getAttribute(MainActivity.class,
                "g_mainData");
        if (mainData != null) {
            outState.putString("mainconfig", mainData.toString());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // onRestoreInstanceState runs after onStart, so onCreate's getCache has already run by
        // then. This only refills the store and mainData for later getCache calls.
        String mainconfig = savedInstanceState.getString("mainconfig");
        if (mainconfig != null) {
            try {
                Const.G_Bundle.setAttribute(MainActivity.class, "g_mainData",
                        new JSONObject(mainconfig));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mainData = (JSONObject) Const.G_Bundle.getAttribute(MainActivity.class,
                "g_mainData");
    }

    /**
     * 顶部轮播图
     */
    private void topBanner(List<TopBannerEntity> list) {
        // The banner is stretched to full screen width, and its height comes from
        // ScaleUtils.countScale for a 16:9 ratio; the layout must place it in a RelativeLayout for
        // this cast.
        RelativeLayout.LayoutParams para;
        para = (RelativeLayout.LayoutParams) gallery.getLayoutParams();
        para.width = ScreenUtils.getWidth();
        int SCALE = ScaleUtils.countScale(16, 9);
        para.height = SCALE;
        gallery.setLayoutParams(para);
        // setPages makes one TopImageViewHolder per page, and each holder loads its own entity's
        // image.
        gallery.setPages(new CBViewHolderCreator<TopImageViewHolder>() {
            @Override
            public TopImageViewHolder createHolder() {
                return new TopImageViewHolder();
            }
        }, list);
        // Auto-turning every 5000 ms is used only with two or more pages. A single page stops
        // turning and disables looping, so it cannot be swiped into a loop.
        if (list.size() > 1) {
            if (!gallery.isTurning()) {
                gallery.startTurning(5000);
            }
        } else {
            gallery.stopTurning();
            gallery.setCanLoop(false);
        }
        gallery.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // A looping banner can report page indexes beyond the data, so the index is folded
                // before the indicator and caption are updated.
                int p = getPos(i, gallery_data.length());
                mPageView.setCurrentPage(p);
                galleryImageText(gallery_data, p);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }


        });

    }

    /**
     * Holder for one top banner page. createView must run before UpdateUI, because UpdateUI writes
     * into the imgView set there.
     */
    private class TopImageViewHolder implements Holder<TopBannerEntity> {
        private ImageView imgView;

        public TopImageViewHolder() {}

        @Override
        public View createView(Context context) {
            View view = View.inflate(context, R.layout.main_gallery_item, null);
            imgView = (ImageView) view.findViewById(R.id.mian_list_img);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int pos, TopBannerEntity data) {
            String url = data.getImage_url();
            // Null, empty or whitespace-only URLs are skipped, leaving the layout's default image
            // in place.
            if (!StringUtils.isBlank(url)) {
                imageLoader.displayImage(url, imgView, -1);
            }

        }
    }


    /**
     * 轮播图
     */
    public void LunBoTu(final List<AdvertisingMapEntity> advertisingMapEntities) {
        // Same sizing as the top banner, but for a 16:3 ratio, with a 6000 ms turning interval and
        // a page indicator.
        RelativeLayout.LayoutParams para;
        para = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        para.width = ScreenUtils.getWidth();
        int SCALE = ScaleUtils.countScale(16, 3);
        para.height = SCALE;
        banner.setLayoutParams(para);
        banner.setPages(new CBViewHolderCreator<ImageViewHolder>() {
            @Override
            public ImageViewHolder createHolder() {
                return new ImageViewHolder();
            }
        }, advertisingMapEntities);
        // The indicator, built from the two drawables, is set only for two or more ads; a single
        // ad neither turns nor loops.
        if (advertisingMapEntities.size() > 1) {
            banner.setPageIndicator(new int[]{R.drawable.tuoyuanbai, R.drawable.tuoyuanhuang});
            banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

            if (!banner.isTurning()) {
                banner.startTurning(6000);
            }
        } else {
            banner.stopTurning();
            banner.setCanLoop(false);
        }
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Reads the ad from the field rather than the parameter, using the position
                // directly without folding. downLoadfinish assigns the field before calling
                // LunBoTu, so both name the same list.
                Intent intent = new Intent(MainActivity.this, AdActivity.class);
                intent.setAction("main");
                intent.putExtra("adUrl", MainActivity.this.advertisingMapEntities.get(position).getUrl());
                intent.putExtra("title", MainActivity.this.advertisingMapEntities.get(position).getTitle());
                intent.putExtra("imageurl", MainActivity.this.advertisingMapEntities.get(position).getImage());
                startActivity(intent);
                overridePendingTransition(R.anim.fade, R.anim.hold);
                // The click is counted after the ad page is launched.
                GSCountUtils.CountClick("点击进入国家大剧院音乐商场", "首页音乐商店banner", "首页音乐商店banner", MainActivity.this);
            }
        });
    }

    /**
     * Holder for one ad page. Only a null image is skipped here, so an empty string still reaches
     * the loader.
     */
    public class ImageViewHolder implements Holder<AdvertisingMapEntity> {
        private ImageView imgView;

        @Override
        public View createView(Context context) {
            View view = View.inflate(context, R.layout.advertising_map_view, null);
            imgView = (ImageView) view.findViewById(R.id.img);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int pos, AdvertisingMapEntity data) {
            String url = data.getImage();
            if (url != null) {
                imageLoader.displayImage(url, imgView,5);
            }
        }
    }

}
