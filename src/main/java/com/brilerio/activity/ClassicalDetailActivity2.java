/*
 * Shows one classical-music album: its header details, two banner images and a track list, with
 * playback driven through a shared player queue. When the service binds, the album-list request
 * goes out through DownLoadService, and every result comes back to downLoadfinish. That method
 * picks a parser from the result type and from jsonType, which records whether the pending request
 * is the album list or one track's playback info. Clicking a row or "play all" rebuilds the player
 * queue, saves it under PLAY_HISTORY, and requests the chosen track's signed info URL; the answer
 * opens that track in the music view. The static number holds the list row that matches the
 * current track, and the list redraws after it changes.
 */
package com.brilerio.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.brilerio.R;
import com.brilerio.base.AdapterDictionary;
import com.brilerio.base.BaseActivity;
import com.brilerio.base.Const;
import com.brilerio.base.DataAdapter;
import com.brilerio.custom.Rotate3D;
import com.brilerio.download.DownloadManager;
import com.brilerio.music.Music;
import com.brilerio.music.MusicView;
import com.brilerio.music.PlayerEngineImpl;
import com.brilerio.service.DownLoadService;
import com.brilerio.util.DialogUtils;
import com.brilerio.util.JsonUtils;
import com.brilerio.util.MD5;
import com.brilerio.util.VdnUrlMD5;
import com.brilerio.util.database.DownloadedDao;
import com.brilerio.util.download.entity.RequestData;
import com.brilerio.util.download.entity.ResultData;
import com.brilerio.util.download.entity.VideoInfo;
import com.brilerio.util.file.FileUtils;
import com.brilerio.util.log.LogUtil;
import com.brilerio.util.parser.NcpaParser;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.GSCountUtils;
import com.daldemex.utils.SharePersistent;
import com.daldemex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 古典音乐赏析2级活动2页面
 */

public class ClassicalDetailActivity2 extends BaseActivity implements MusicView.CallBackPlay {
    private static final String TAG = ClassicalDetailActivity2.class.getSimpleName();
    /**
     * Set to the album-list URL template on the first bind where the item is present;
     * startDownLoadTask builds the real request URL separately from m_item.
     */
    private String jsonUrl;
    private String playUrl;
    private String url;
    private Intent intent;
    public Handler mHandler;

    /**
     * Track array from the last album-list result ("videoList" for type 1, "list" for type 2); its
     * indexes are the list rows used by number, curPlayerIndex and startDownLoadTaskPid.
     */
    private JSONArray m_data;
    /**
     * Album header object from the same result; it supplies the banner logo URL, the detail
     * labels, the title and the album id used when sharing.
     */
    private JSONObject m_header_data;
    /**
     * Item handed over through Const.G_Bundle under this class; it supplies pid or PAGELINK and
     * the title, and the share handler writes extra keys into it in place.
     */
    private JSONObject m_item;
    private ImageView bannerImg;
    private ImageView bannerImg2;
    private ListView listView;
    private TextView Name;
    private TextView ChangPai;
    private TextView PublicationTime;
    private TextView Composer;
    private TextView Conductor;
    private TextView SingerCh;
    private TextView SingingGroupsCh;
    private ViewFlipper viewflipper;
    /**
     * Two pairs for the flipper: the l pair runs when qiehuanimg1 flips forward, the r pair when
     * qiehuanimg2 flips back.
     */
    private Rotate3D lQuest1Animation, lQuest2Animation, rQuest1Animation, rQuest2Animation;
    /**
     * Defaults only; initAnimation overwrites both with half the screen width and height before
     * any animation is built.
     */
    private int mCenterX = 460;
    private int mCenterY = 240;
    private LinearLayout line1;
    private LinearLayout line2;
    private TextView qiehuan1title;
    private ImageView qiehuanimg1;
    private TextView qiehuan2title;
    private int childviewindex = 1;

    private ImageView qiehuanimg2;
    private LinearLayout palyAllLayout;
    private ImageView shareView;

    private MusicView musicview;
    /**
     * The album's video_album_id is appended to this prefix to form the shared detail link.
     */
    private static final String SHARE_URL = "http://m.concert-portal.example/dcy/gdyysx/index.shtml?vidaid=";
    private static final String PLAY_URL = "http://m.concert-portal.example/dcy/gdyysxPAGEhVPctCcCEGjqLjUMkthH161109/index.shtml?vidaid=";
    private String contenTitle;
    String headerImg_picurl;
    private DataAdapter adapter;

    private AdapterView.OnItemClickListener m_onItemClickListener = null;
    private AdapterDictionary.DetailList commonwords = new AdapterDictionary.DetailList();
    /**
     * Page size substituted for NUM in the album-list URL, so a single request asks for up to 1000
     * tracks.
     */
    private String num = "1000";
    /**
     * Row index of the track now playing, or -1 for none; it is static, so every instance of this
     * activity shares it, and onDestroy resets it.
     */
    public static int number = -1;
    private DownloadManager mDownloadManager;
    private DownloadedDao dao = new DownloadedDao();
    private String action;
    private VideoInfo videoInfo = new VideoInfo();
    private String videoInfoUrl;
    private String activity_tag;

    private int vn;
    private String vc;
    private String wlan;
    private String uid;
    private List<String> downList = new ArrayList<>();
    private int jsonType = 0;//0是 获取歌曲列表的接口，1是获取播放地址的接口
    private Intent screenServiceIntent;

    private SharePersistent sp = SharePersistent.getInstance();
    // 播放管理
    private int curPlayerIndex = -1;
    /**
     * Process-wide player singleton whose queue outlives this activity; every queue rebuild below
     * clears and refills it.
     */
    private PlayerEngineImpl exPlayManager = PlayerEngineImpl.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setNavBackButton(true);
        this.setNavRightButton(R.id.play_button);
        setContentTitle("古典音乐赏析");

        // Runs before the views are found, which works because the animation listeners read
        // qiehuanimg1 and qiehuanimg2 only when an animation starts or ends.
        initAnimation();

        // Version code and device id are inputs to the signature and query of every URL built by
        // getVideoUrl.
        vn = DeviceUtils.getAppVersionCode(this);
        uid = DeviceUtils.getDeviceId(this);

        //初始化 播放按钮状态和播放列表
        JSONArray track = JsonUtils.toJSON(sp.getString(this, "PLAY_HISTORY", ""));
        // Reloads the queue saved by the last row click or "play all", so the player keeps its
        // list across launches.
        exPlayManager.addTrackList(track);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registered on every resume so MusicView callbacks (nextPlay, preparedPlay, playBtn,
        // pauseBtn) reach the activity that is in front.
        MusicView.CallBackUtils.setCallBack(this);
        //判断是否在播放音乐，初始化底部
        JSONObject jsonPlaying = exPlayManager.getCurrentTrack();
        if (null != jsonPlaying) {
            Music music = new Music();
            music.setName(jsonPlaying.optString("video_title"));
            music.setCover(jsonPlaying.optString("image_url"));
            int duration;
            try {
                // The stored duration is in seconds and is converted to milliseconds, e.g. "245"
                // becomes 245000; a missing key or non-numeric text falls back to 0.
                duration = Integer.parseInt(jsonPlaying.getString("duration")) * 1000;
            } catch (JSONException e) {
                duration = 0;
                e.printStackTrace();
            } catch (NumberFormatException e) {
                duration = 0;
                e.printStackTrace();
            }
            music.setDuration(duration);
            musicview.setMusicView(music);
        } else {
            musicview.setMusicView(null);
        }
        // Brings the spectrum, the play button and the music view flag (1 while playing, 2
        // otherwise) in line with the player state, since playback may have changed while this
        // screen was hidden.
        if (exPlayManager.isPlaying()) {
            soundSpectrumView.setVisibility(View.VISIBLE);
            play_button.setVisibility(View.GONE);
            startSpectrum();
            musicview.setFlag(1);
        } else {
            soundSpectrumView.setVisibility(View.GONE);
            play_button.setVisibility(View.VISIBLE);
            stopSpectrum();
            musicview.setFlag(2);
        }

        // Skipped until the first list result has created the adapter. Each row whose video_id
        // differs sets number to -1 and the first match sets the index and stops, so with three
        // rows and a match at index 1 number becomes 1, and with no match it ends at -1; an empty
        // list leaves number unchanged.
        if (null != adapter && null != jsonPlaying) {
            String jsonVideoId = jsonPlaying.optString("video_id");
            for (int i = 0; i < m_data.length(); i++) {
                try {
                    if (jsonVideoId.equals(m_data.getJSONObject(i).optString("video_id"))) {
                        number = i;
                        adapter.notifyDataSetChanged();
                        break;
                    } else {
                        number = -1;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected View setContentView() {
        // Inflated layout that the base class installs as the content view.
        return inflater.inflate(R.layout.activity_classicaldetail2, null);
    }

    @Override
    protected void findViews() {
        super.findViews();
        qiehuan1title = (TextView) findViewById(R.id.class_de1_title);
        qiehuan2title = (TextView) findViewById(R.id.class_de1_allnum);
        line1 = (LinearLayout) findViewById(R.id.xuanzhuanwenzi1);
        line2 = (LinearLayout) findViewById(R.id.xuanzhuanwenzi2);
        Name = (TextView) this.findViewById(R.id.class_name);
        ChangPai = (TextView) this.findViewById(R.id.class_changpai);
        PublicationTime = (TextView) this.findViewById(R.id.class_PublicationTime);
        Composer = (TextView) this.findViewById(R.id.class_Composer);
        Conductor = (TextView) this.findViewById(R.id.class_Conductor);
        SingerCh = (TextView) this.findViewById(R.id.class_SingerCh);
        SingingGroupsCh = (TextView) this.findViewById(R.id.class_SingingGroupsCh);
        bannerImg = (ImageView) findViewById(R.id.level2_pages_banner);
        bannerImg2 = (ImageView) findViewById(R.id.level2_pages_banner2);
        listView = (ListView) findViewById(R.id.column_twolevel_listview);
        qiehuanimg1 = (ImageView) findViewById(R.id.class_de_qiehuan1);
        // Starts hidden; nothing in this class makes it visible again.
        qiehuanimg1.setVisibility(View.GONE);
        qiehuanimg2 = (ImageView) findViewById(R.id.class_de_qiehuan2);
        viewflipper = (ViewFlipper) findViewById(R.id.viewflipper);
        palyAllLayout = (LinearLayout) findViewById(R.id.play_layout);
        shareView = (ImageView) findViewById(R.id.share);
        // Sharing fills m_item with cover, column, type 2, a detail link built from
        // video_album_id, and the album title, then hands it to setShareItem. The object is
        // changed in place, so these keys stay on it after the click.
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    m_item.put("image_url", headerImg_picurl);
                    m_item.put("COLUMN", "古典音乐赏析");
                    m_item.put("type", 2);
                    String vedioId = m_header_data.optString("video_album_id");
                    m_item.put("DetailURL", SHARE_URL + vedioId);
                    m_item.put("title", contenTitle);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GSCountUtils.CountClick("分享", "古典音乐赏析", m_item.optString("title"), ClassicalDetailActivity2.this);
                setShareItem(m_item);
            }
        });
        // Flips to the next child and then removes line1 from the flipper. The handler on
        // qiehuanimg2 must run before line1 is added again, because adding a view that already has
        // a parent throws IllegalStateException.
        qiehuanimg1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GSCountUtils.CountClick("节目介绍", "古典音乐赏析", m_header_data.optString("title"), ClassicalDetailActivity2.this);
                childviewindex--;
                Log.v("11111", "11111");
                viewflipper.setInAnimation(lQuest2Animation);
                viewflipper.setOutAnimation(lQuest1Animation);
                viewflipper.showNext();
                viewflipper.removeView(line1);
                setNavBackButton(false);// 隐藏返回按钮
            }
        });
        // Undoes the forward flip: line1 is put back at full size and the flipper rotates back to
        // it, with the r animations and the back button shown again.
        qiehuanimg2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                childviewindex++;
                Log.v("22222", "2222");
                ViewPager.LayoutParams lp = new ViewPager.LayoutParams();
                lp.width = ViewPager.LayoutParams.MATCH_PARENT;
                lp.height = ViewPager.LayoutParams.MATCH_PARENT;
                viewflipper.addView(line1, lp);
                viewflipper.setInAnimation(rQuest2Animation);
                viewflipper.setOutAnimation(rQuest1Animation);
                viewflipper.showPrevious();
                setNavBackButton(true);// 显示返回按钮
            }
        });
        musicview = (MusicView) findViewById(R.id.chatDe_music);
        // Tapping the cover area of the music bar opens the full player screen.
        musicview.mediacontrollerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ClassicalDetailActivity2.this, ClassicalChatRoomPlayerActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void nextPlay() {
        // Shows the pause icon, because playback continues. It stores the row that was current
        // before the player advances; preparedPlay later moves number to the new track.
        musicview.palyOrPause_btn.setBackgroundResource(R.drawable.player_pause);
        curPlayerIndex = number;
        exPlayManager.playNext();
    }

    @Override
    public void preparedPlay(int duration) {
        // Called once the player has a track ready. The bar is rebuilt from the current queue
        // entry with the duration the player reports, and the row highlight is recomputed with the
        // same scan as onResume.
        JSONObject json = exPlayManager.getCurrentTrack();
        Music music = new Music();
        if (null != json) {
            music.setName(json.optString("video_title"));
            music.setCover(json.optString("image_url"));
        }
        music.setDuration(duration);
        musicview.setMusicView(music);
        soundSpectrumView.setVisibility(View.VISIBLE);
        play_button.setVisibility(View.GONE);
        startSpectrum();

        if (null != adapter && null != json) {
            String jsonVideoId = json.optString("video_id");
            for (int i = 0; i < m_data.length(); i++) {
                try {
                    if (jsonVideoId.equals(m_data.getJSONObject(i).optString("video_id"))) {
                        number = i;
                        adapter.notifyDataSetChanged();
                        break;
                    } else {
                        number = -1;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void playBtn() {
        // Playing state: spectrum visible and animated, play button hidden.
        soundSpectrumView.setVisibility(View.VISIBLE);
        play_button.setVisibility(View.GONE);
        startSpectrum();
    }

    @Override
    public void pauseBtn() {
        // Paused state: the reverse of playBtn.
        soundSpectrumView.setVisibility(View.GONE);
        play_button.setVisibility(View.VISIBLE);
        stopSpectrum();
    }

    @Override
    protected void onserviceBinded() {
        // Nothing loads if no item was passed in. Both branches start the same request; the else
        // branch also records the URL template in jsonUrl first.
        m_item = (JSONObject) Const.G_Bundle.getAttribute(this.getClass(), "item");
        if (m_item != null) {
            if (jsonUrl != "" && jsonUrl != null && m_data != null) {
                startDownLoadTask();
            } else {
                jsonUrl = "http://api.ixtato.cn/List/getNcpaVideoAlbum?serviceId=YOUR_SERVICE_ID&id=ID&p=1&n=NUM&_=1521601581065";
                Log.e("jsonurl", "" + jsonUrl);

                startDownLoadTask();
            }
        }
    }

    @Override
    public void startDownLoadTask() {
        try {
            // The dialog stays up until downLoadfinish handles a type 1 or type 2 result, whether
            // it succeeded or failed.
            showWaitingDialog();
            String codeString = "";
            RequestData data = new RequestData();
            data.setDataType(1);
            // Marks the pending type 1 result as the album list; startDownLoadTaskPid sets 1
            // instead, and the value set most recently decides how the next type 1 result is
            // parsed.
            jsonType = 0;
            data.setXmlParser(new NcpaParser());
            // Items opened from search carry a page link instead of a pid; the code is the last
            // path segment up to its first dot, so ".../abc123.shtml" gives "abc123".
            if (this.getIntent().getAction() != null && "seach".equals(this.getIntent().getAction())) {
                String strPageLike = (String) m_item.get("PAGELINK");
                String arr[] = strPageLike.split("/");
                if (arr.length > 0) {
                    String aa = arr[arr.length - 1];
                    String[] ab = aa.split("\\.");
                    if (ab.length > 0) {
                        codeString = ab[0];
                    }
                }
            } else {
                codeString = (String) m_item.get("pid");
            }
            // The album code replaces ID and the page size replaces NUM through regex replaceAll,
            // then the request runs asynchronously with the list view attached.
            String strJsonUrl = "http://api.ixtato.cn/List/getNcpaVideoAlbum?serviceId=YOUR_SERVICE_ID&id=ID&p=1&n=NUM&_=1521601581065".replaceAll("ID", codeString);
            strJsonUrl = strJsonUrl.replaceAll("NUM", num);
            data.setDataURL(strJsonUrl);
            data.setView(listView);
            DownLoadService.doWork(data, this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Requests playback info for one row. The video id rides on the request so the result can name
     * the current track, and jsonType 1 routes the result to the playback branch of
     * downLoadfinish.
     */
    private void startDownLoadTaskPid(int position) {
        String video_id = "";
        try {
            video_id = m_data.getJSONObject(position).optString("video_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        curPlayerIndex = position;
        RequestData data = new RequestData();
        data.setDataType(1);
        data.setVideoId(video_id);
        jsonType = 1;
        try {
            // Builds the signed info URL from the row's video_origialvideo_id and adds ".xml"; the
            // pause icon is shown before the answer arrives.
            videoInfoUrl = getVideoUrl(m_data.getJSONObject(position).getString("video_origialvideo_id"));
            data.setDataURL(videoInfoUrl + ".xml");
            musicview.palyOrPause_btn.setBackgroundResource(R.drawable.player_pause);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        DownLoadService.doWork(data, this);
    }

    /**
     * Builds a signed track-info URL. The millisecond clock is cut to its first 10 digits (whole
     * seconds), vc is derived from that time, the version code and the device id, and wlan is "w"
     * on Wi-Fi, otherwise "m". Each placeholder is then replaced in turn. The result is also kept
     * in videoInfoUrl, and vc and wlan stay in their fields.
     */
    private String getVideoUrl(String pid) {
        String tsp = String.valueOf(System.currentTimeMillis());
        if (tsp.length() > 10) {
            tsp = tsp.substring(0, 10);
        }
        vc = VdnUrlMD5.getVc(Long.parseLong(tsp), vn, uid);
        if (DeviceUtils.isWifi(this)) {
            wlan = "w";
        } else {
            wlan = "m";
        }
        videoInfoUrl = "https://vdn.apps.ixtato.cn/api/getHttpVideoInfo.do?pid=PID&client=androidapp&tsp=TSP&vn=VN&vc=VC&uid=UID&wlan=WLAN";
        videoInfoUrl = videoInfoUrl.replaceAll("PID", pid);
        videoInfoUrl = videoInfoUrl.replaceAll("TSP", tsp);
        videoInfoUrl = videoInfoUrl.replaceAll("VN", vn + "");
        videoInfoUrl = videoInfoUrl.replaceAll("VC", vc);
        videoInfoUrl = videoInfoUrl.replaceAll("UID", uid);
        videoInfoUrl = videoInfoUrl.replaceAll("WLAN", wlan);
        return videoInfoUrl;

    }

    @Override
    public void downLoadfinish(ResultData resultData) {
        // Type 2 is an album list under "list" and "video", type 3 is a downloaded image, and type
        // 1 is either an album list or track info, depending on jsonType.
        switch (resultData.getResultType()) {
            case 2:
                // A result state of -1 marks a failed request; its message is shown in place of
                // the content.
                if (resultData.getResultState() != -1) {
                    JSONObject json = resultData.getResultJson();
                    try {
                        m_data = json.getJSONArray("list");
                        m_header_data = json.getJSONObject("video");
                        initializeAdapter();
                        initwords();
                        // The content is revealed only after the adapter and the header text are
                        // both filled.
                        this.showview(true, null);
                    } catch (Exception e) {
                        // Any missing key or wrong JSON type lands here and shows the "no data"
                        // message.
                        this.showview(false, "搜索暂无数据！");
                        e.printStackTrace();
                    }
                } else {
                    showview(false, resultData.getResultMassage());
                }
                // The waiting dialog is closed on both outcomes; image results (type 3) never
                // close it.
                cancelWaitingDialog();
                break;
            case 3:
                if (resultData.getResultState() == -1) {
                    LogUtil.e("ResultData", "ClassicalDetailActivity2图片结果错误");
                } else {
                    // A downloaded banner or row image is handed to the base class to place into
                    // its view.
                    this.refershItemImage(resultData.getView(), resultData.getId(), resultData.getResultImg(), resultData.getImgId());
                }
                break;
            case 1:
                if (resultData.getResultState() != -1) {
                    if (jsonType == 0) {
                        JSONObject json = resultData.getResultJson();
                        try {
                            //string转json
                            m_data = json.getJSONArray("videoList");
                            if (m_data.length() > 0) {
                                // Both branches set the same text; for 12 tracks the label reads
                                // "（共12首歌曲）".
                                qiehuan2title.setText("（共" + m_data.length() + "首歌曲）");
                            } else {
                                qiehuan2title.setText("（共" + m_data.length() + "首歌曲）");
                            }
                            // Only the first element of videoAlbum is used as the header, and its
                            // video_album_title becomes contenTitle for the intro panel and for
                            // sharing.
                            m_header_data = json.getJSONArray("videoAlbum").getJSONObject(0);
                            contenTitle = m_header_data.optString("video_album_title");
                            initializeAdapter();
                            initwords();
                            this.showview(true, null);
                        } catch (Exception e) {
                            this.showview(false, "搜索暂无数据！");
                            e.printStackTrace();
                        }
                    } else {
                        // Track info: each non-null chapter overwrites the url, so the last one
                        // wins. Cover and name come from the album logo and the response title. If
                        // parsing fails partway, the Music object is still opened with whatever
                        // was set.
                        Music music = new Music();
                        music.setId(1);
                        try {
                            JSONObject json = resultData.getResultJson();
                            JSONObject videoData = json.optJSONObject("video");
                            JSONArray chapters = videoData.optJSONArray("chapters");
                            for (int i = 0; i < chapters.length(); i++) {
                                JSONObject chapter = chapters.optJSONObject(i);
                                if (null != chapter) {
                                    String vedioImg = m_header_data.optString("video_album_logo");
                                    music.setUrl(chapter.optString("url"));
                                    music.setCover(vedioImg);
                                    music.setName(json.optString("title"));
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.i("ncpa_music", "current:" + resultData.getVideoId());
                        // Tells the player which video is current, using the id that
                        // startDownLoadTaskPid attached to the request.
                        exPlayManager.setcurrentVideoId(resultData.getVideoId());
                        musicview.openMusic(music);
                        soundSpectrumView.setVisibility(View.VISIBLE);
                        play_button.setVisibility(View.GONE);
                        startSpectrum();
                    }

                } else {
                    showview(false, resultData.getResultMassage());
                }
                cancelWaitingDialog();
                break;
        }
    }


    private void initwords() {
        // optString returns "" for missing keys, so absent fields blank their labels instead of
        // throwing.
        Name.setText(m_header_data.optString("name"));
        ChangPai.setText(m_header_data.optString("ChangPai"));
        PublicationTime.setText(m_header_data.optString("PublicationTime"));
        Composer.setText(m_header_data.optString("Composer"));
        Conductor.setText(m_header_data.optString("Conductor"));
        SingerCh.setText(m_header_data.optString("SingerCh"));
        SingingGroupsCh.setText(m_header_data.optString("SingingGroupsCh"));
        qiehuan1title.setText(contenTitle);
    }

    private void initimgbannenr(ImageView bannerImg) {
        // Also stores the logo URL in headerImg_picurl, which the share and queue handlers read;
        // it stays null until the first list result arrives.
        headerImg_picurl = m_header_data.optString("video_album_logo");
        // URLs of 0 or 1 characters are skipped, so a missing logo sends no request.
        if (headerImg_picurl.length() > 1) {
            // The MD5 of the URL is the cache key. A cached bitmap is shown at once; otherwise a
            // full-size image request (type 3) goes out with the view tagged by that key, and the
            // result comes back through downLoadfinish.
            String key = MD5.md5(headerImg_picurl);
            Bitmap cacheBitMap = FileUtils.loadCacheBitMap(key);
            if (cacheBitMap != null) {
                bannerImg.setImageBitmap(cacheBitMap);
            } else {
                RequestData data = new RequestData();
                data.setDataType(3);
                data.setMaxPic(true);
                data.setDataURL(headerImg_picurl);
                bannerImg.setTag(key);
                data.setView(bannerImg);
                DownLoadService.doWork(data, ClassicalDetailActivity2.this);
            }
        }
    }

    /**
     * With an empty queue the track becomes the first entry and starts playing. Otherwise it is
     * inserted right after the current entry, e.g. at index 3 when index 2 is playing.
     */
    public void setNextPlay(JSONObject json) {
        int position = exPlayManager.getCurrentIndex();
        if (exPlayManager.getTotalIndex() < 1) {
            exPlayManager.addTrackFirst(json);
            exPlayManager.playTrack(json);
        } else {
            exPlayManager.addTrackByIndex(json, position + 1);
        }
    }

    /**
     * Runs on every list result, so both banners reload and a new adapter replaces the old one
     * over the current m_data.
     */
    @Override
    protected void initializeAdapter() {
        // 头部图片
        initimgbannenr(bannerImg);
        initimgbannenr(bannerImg2);


        adapter = new DataAdapter(ClassicalDetailActivity2.this, commonwords,
                R.layout.classdeist2, m_data, this, listView);
        listView.setAdapter(adapter);
        adapter.setListener(new DataAdapter.IsetListener() {
            @Override
            public void bindListener(final View convertView) {
                RelativeLayout item_layout = (RelativeLayout) convertView.findViewById(R.id.item_layout);
                item_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //item点击播放
                        JSONObject item = getJSONData(convertView);
                        for (int i = 0; i < m_data.length(); i++) {
                            try {
                                if (m_data.getJSONObject(i) == item) {
                                    number = i;
                                    // Starts the playback-info request for that row and redraws
                                    // the list with the new highlight.
                                    startDownLoadTaskPid(number);
                                    adapter.notifyDataSetChanged();
                                    // 播放队列初始化
                                    JSONArray jsonArrayTemp = new JSONArray();
                                    // Every row is decorated in place with type "3", the album
                                    // title, the cover and a freshly signed music_url, so the
                                    // queue entries and m_data share the same objects.
                                    for (int j = 0; j < m_data.length(); j++) {
                                        try {
                                            JSONObject json = m_data.getJSONObject(j);
                                            json.put("type", "3");
                                            json.put("title", m_item.optString("title"));
                                            json.put("image_url", headerImg_picurl);
                                            json.put("music_url", getVideoUrl(m_data.getJSONObject(j).getString("video_origialvideo_id")) + ".xml");
                                            jsonArrayTemp.put(json);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // 列表项点击播放 默认需要将专辑放入播放历史
                                    sp.remore(ClassicalDetailActivity2.this, "PLAY_HISTORY");
                                    // The new album list replaces both the live queue and the
                                    // saved history, so the next launch restores this album.
                                    exPlayManager.clearTrackList();
                                    exPlayManager.addTrackList(jsonArrayTemp);
                                    sp.putString(ClassicalDetailActivity2.this, "PLAY_HISTORY", jsonArrayTemp.toString());
                                    // Stops at the first matching row; later rows are not
                                    // examined.
                                    break;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                ImageView more = (ImageView) convertView.findViewById(R.id.more_view);
                more.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Decorates only this row the same way as the queue entries, then offers
                        // it to DialogUtils.nextPlay to be queued.
                        JSONObject json = getJSONData(convertView);
                        try {
                            json.put("type", "3");
                            json.put("title", m_item.optString("title"));
                            json.put("image_url", headerImg_picurl);
                            json.put("music_url", getVideoUrl(json.getString("video_origialvideo_id")) + ".xml");
                            DialogUtils.nextPlay(ClassicalDetailActivity2.this, json);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void refershItemImage(View convertView, String id, Bitmap bPicture, int imgId) {
        // Adds nothing to the base behaviour; kept as an override.
        super.refershItemImage(convertView, id, bPicture, imgId);
    }

    @Override
    protected void setListensers() {
        super.setListensers();
        palyAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 播放队列初始化
                JSONArray jsonArrayTemp = new JSONArray();
                // "Play all" builds the same decorated queue as a row click, replaces the live
                // queue and the saved history, then requests row 0 and highlights it.
                for (int i = 0; i < m_data.length(); i++) {
                    try {
                        JSONObject json = m_data.getJSONObject(i);
                        json.put("type", "3");
                        json.put("title", m_item.optString("title"));
                        json.put("image_url", headerImg_picurl);
                        json.put("music_url", getVideoUrl(m_data.getJSONObject(i).getString("video_origialvideo_id")) + ".xml");
                        jsonArrayTemp.put(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                ToastUtils.showCenterToast("全部加入播放队列");
                // 列表播放 服务播放 默认需要将专辑放入播放历史
                exPlayManager.clearTrackList();
                exPlayManager.addTrackList(jsonArrayTemp);
                sp.remore(ClassicalDetailActivity2.this, "PLAY_HISTORY");
                sp.putString(ClassicalDetailActivity2.this, "PLAY_HISTORY", jsonArrayTemp.toString());
                startDownLoadTaskPid(0);
                number = 0;
                adapter.notifyDataSetChanged();

            }
        });
        new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Const.G_Bundle.setAttribute(ClassWebActivity.class, "item", jsonUrl);
                Intent intent = new Intent(ClassicalDetailActivity2.this, ClassWebActivity.class);
                intent.setAction("classicaldetail");
                intent.putExtra("picurl", headerImg_picurl);
                intent.putExtra("title", contenTitle);
                try {
                    String urlchild = "";
                    if (jsonUrl.indexOf("#") > -1) {
                        int strawken = jsonUrl.lastIndexOf("#");
                        urlchild = jsonUrl.substring(strawken, jsonUrl.length());
                    }
                    intent.putExtra("playUrl", PLAY_URL + m_header_data.getString("pid") + urlchild);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ClassicalDetailActivity2.this.startActivity(intent);
                ClassicalDetailActivity2.this.overridePendingTransition(R.anim.fade, R.anim.hold);
            }
        };
        // Tapping the spectrum, visible only while playing, opens the full player screen.
        soundSpectrumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ClassicalDetailActivity2.this, ClassicalChatRoomPlayerActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 快速切换的动画效果
     */

    public void initAnimation() {
        new DisplayMetrics();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Rotations pivot on the screen center, e.g. 1080 × 1920 pixels gives 540 and 960.
        mCenterX = displayMetrics.widthPixels / 2;
        mCenterY = displayMetrics.heightPixels / 2;

        // Each rotation lasts 800 ms and keeps its end state through setFillAfter; the pairs are
        // built with (0, -90), (90, 0), (0, 90) and (-90, 0) around that center.
        lQuest1Animation = new Rotate3D(0, -90, mCenterX, mCenterY);
        lQuest1Animation.setFillAfter(true);
        lQuest1Animation.setDuration(800);

        lQuest2Animation = new Rotate3D(90, 0, mCenterX, mCenterY);
        lQuest2Animation.setFillAfter(true);
        lQuest2Animation.setDuration(800);

        rQuest1Animation = new Rotate3D(0, 90, mCenterX, mCenterY);
        rQuest1Animation.setFillAfter(true);
        rQuest1Animation.setDuration(800);

        rQuest2Animation = new Rotate3D(-90, 0, mCenterX, mCenterY);
        rQuest2Animation.setFillAfter(true);
        rQuest2Animation.setDuration(800);
        //旋转切换时先禁用按钮，动画结束时再启用按钮
        lQuest1Animation.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the forward flip ends, only the back switch is enabled, so a second tap
                // cannot start another rotation mid-flip.
                qiehuanimg2.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                qiehuanimg1.setEnabled(false);
                qiehuanimg2.setEnabled(false);
            }
        });
        rQuest2Animation.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the back flip ends, only the forward switch is enabled again.
                qiehuanimg1.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                qiehuanimg1.setEnabled(false);
                qiehuanimg2.setEnabled(false);
            }
        });
    }

    @Override
    protected void onClickPlayButton() {
        super.onClickPlayButton();
        // The title-bar play button opens the full player screen after the base handling.
        startActivity(new Intent(this, ClassicalChatRoomPlayerActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared row index so the next instance starts with no row highlighted, then
        // stops the music view and the spectrum and drops the list, data and flipper references.
        number = -1;
        musicview.stopMusic();
        stopSpectrum();
        if (screenServiceIntent != null) {
            stopService(screenServiceIntent);
        }
        listView = null;
        adapter = null;
        m_data = null;
        m_item = null;
        viewflipper = null;
        System.gc();
    }
}
