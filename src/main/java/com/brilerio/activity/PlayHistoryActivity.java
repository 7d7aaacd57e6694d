/*
 * Shows the saved play queue, stored as JSON under the "PLAY_HISTORY" preference, in a
 * swipe-to-delete list that drives the shared PlayerEngineImpl singleton. onCreate reads the
 * current index and the stored play mode, and onserviceBinded then loads the queue into both the
 * engine and the adapter; updateUi depends on that order, because it uses m_data and adapter.
 * Taps, swipe deletes, clear-all, mode cycling and previous/next all act on the engine, and
 * MusicView callbacks feed back into updateUi. A download runs in two stages that share the dao
 * field: downLoadMp3 checks the network and storage permission, then sends a request of type 11;
 * downLoadfinish takes a chapter URL from the result and enqueues it with DownloadManager.
 */
package com.brilerio.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.brilerio.R;
import com.brilerio.base.AdapterDictionary;
import com.brilerio.base.BaseActivity;
import com.brilerio.base.DataAdapter;
import com.brilerio.download.DownloadManager;
import com.brilerio.music.Music;
import com.brilerio.music.MusicView;
import com.brilerio.music.PlayerEngineImpl;
import com.brilerio.service.DownLoadService;
import com.brilerio.util.DialogUtils;
import com.brilerio.util.JsonUtils;
import com.brilerio.util.VdnUrlMD5;
import com.brilerio.util.database.DownloadSQLite;
import com.brilerio.util.database.DownloadedDao;
import com.brilerio.util.download.entity.RequestData;
import com.brilerio.util.download.entity.ResultData;
import com.brilerio.util.download.entity.VideoInfo;
import com.daldemex.utils.DensityUtils;
import com.daldemex.utils.DeviceUtils;
import com.daldemex.utils.GSCountUtils;
import com.daldemex.utils.SharePersistent;
import com.daldemex.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**历史播放列表*/
public class PlayHistoryActivity extends BaseActivity implements MusicView.CallBackPlay, EasyPermissions.PermissionCallbacks{

    public static final int REQUEST_PERMISSIONS = 4;

    /**
     * vn, uid, vc, wlan and videoInfoUrl are only read or written by getVideoUrl; vn and uid are
     * filled once in onCreate.
     */
    private int vn;
    private String uid;
    private String vc;
    private String wlan;
    private String videoInfoUrl;

    private RelativeLayout deleteLayout;//删除
    private ImageView playTypeView; //切换播放模式
    private SwipeMenuListView listView;//列表
    private MusicView musicView;//底部播放器
    private TextView notDataView;//无信息时显示
    private JSONObject m_item;
    private JSONArray m_data;
    private AdapterDictionary.DetailList commonwords = new AdapterDictionary.DetailList();
    private String mode;
    private SharePersistent sp = SharePersistent.getInstance();
    private DownloadedDao dao = new DownloadedDao();
    private VideoInfo videoInfo = new VideoInfo();
    /**
     * Pids already downloaded or in progress, loaded from DownloadSQLite in onCreate and added to
     * when a new download starts, so that repeats are refused.
     */
    private List<String> downList = new ArrayList<String>();
    private DownloadManager mDownloadManager;
    private DataAdapter adapter;
    private PlayerEngineImpl playerEngine = PlayerEngineImpl.getInstance();
    /**
     * Static so other code can read the playing position; it is refreshed from the engine in
     * onCreate and in updateUi, and the swipe-delete handler compares row positions against it.
     */
    public static int index;
    /**
     * Preference key and the three stored mode values; the mode button cycles through them in the
     * order ALLCIRCULATE, RANDOM, SINGLE.
     */
    private final String PLAY_MODE = "PLAY_MODE";
    private final  String RANDOM = "RANDOM";
    private final String SINGLE = "SINGLE";
    private final String ALLCIRCULATE = "ALLCIRCULATE";
    private Handler mHandler = new Handler();

    @Override
    protected View setContentView() {
        View view =inflater.inflate(R.layout.activity_play_history, null);

        return view;
    }

    @Override
    protected void findViews() {
        super.findViews();
        deleteLayout=(RelativeLayout) findViewById(R.id.delete_layout);
        playTypeView=(ImageView) findViewById(R.id.play_type);
        listView=(SwipeMenuListView) findViewById(R.id.listView);
        notDataView=(TextView) findViewById(R.id.not_data);
        musicView=(MusicView)findViewById(R.id.music_view);
        // The left and right texts act as previous and next buttons; their listeners are set in
        // setListensers.
        musicView.leftText.setVisibility(View.VISIBLE);
        musicView.rightText.setVisibility(View.VISIBLE);
        int time =0;
        JSONObject jsonObject=playerEngine.getCurrentTrack();
        if (jsonObject != null) {
            Music music= new Music();
            music.setName(jsonObject.optString("video_title"));
            music.setCover(jsonObject.optString("image_url"));
            try {
                // The stored duration is in seconds and MusicView expects milliseconds, so "245"
                // becomes 245000; a missing key or a non-numeric value leaves time at 0.
                time=Integer.parseInt(jsonObject.getString("duration"))*1000;
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            music.setDuration(time);
            musicView.setMusicView(music);
        }
        // Flag 1 is used while the engine is playing and flag 2 otherwise, so the player view
        // matches the engine's state when the screen opens.
        if (playerEngine.isPlaying()) {
            musicView.setFlag(1);
        } else {
            musicView.setFlag(2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setNavBackButton(true);
        vn = DeviceUtils.getAppVersionCode(this);
        uid = DeviceUtils.getDeviceId(this);
        MusicView.CallBackUtils.setCallBack(this);
        // Replaces the empty list from the field initializer with the pids DownloadSQLite already
        // records.
        this.downList = DownloadSQLite.getChartDownLoadFlags();
        mDownloadManager = new DownloadManager(this.getContentResolver(),
                this.getPackageName());

        // Read here so the title that onserviceBinded builds shows the engine's current position.
        index=playerEngine.getCurrentIndex();
        // Defaults to ALLCIRCULATE when nothing is stored; any other stored string matches no
        // branch and leaves the button's default icon.
        mode = sp.getString(PlayHistoryActivity.this,PLAY_MODE,ALLCIRCULATE);
        if (mode.equals(ALLCIRCULATE)) {
            playTypeView.setImageResource(R.drawable.enjoy_icon_allcirculate);
        } else if (mode.equals(RANDOM)) {
            playTypeView.setImageResource(R.drawable.enjoy_icon_random);
        }else if (mode.equals(SINGLE)) {
            playTypeView.setImageResource(R.drawable.enjoy_icon_singlecirculate);
        }
        playerEngine.setMode(mode);
    }

    @Override
    protected void onserviceBinded() {
        // The queue is built from the preference every time the service binds; the resulting array
        // can be null, and initializeAdapter shows the empty view in that case.
        m_data= JsonUtils.toJSON(sp.getString(PlayHistoryActivity.this, "PLAY_HISTORY", ""));
        playerEngine.addTrackList(m_data);
        // Position is shown 1-based, so index 2 in a queue of 10 tracks gives "(3/10)"; a null
        // queue shows a total of 0.
        setContentTitle("播放队列（" + (index+1) + "/" + (m_data == null ? 0 : m_data.length()) + ")");
        initializeAdapter();
    }

    @Override
    protected void initializeAdapter() {
        if (m_data!=null){
            adapter = new DataAdapter(this ,commonwords, R.layout.classdeist2, m_data, this, listView);
            listView.setAdapter(adapter);
            adapter.setListener(new DataAdapter.IsetListener() {
                @Override
                public void bindListener(View view) {
                    // Kept as a final copy so the click listener below can find the JSON item
                    // bound to this row.
                    final View mView = view;
                    ImageView moreView = (ImageView) view.findViewById(R.id.more_view);
                    moreView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Keeps the chosen item in m_item; downLoadfinish later stores m_item
                            // as the JSON of the downloaded entry.
                            m_item = getJSONData(mView);
                            DialogUtils.moreDialog(PlayHistoryActivity.this, m_item);
                        }
                    });
                }
            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    try {
                        // List position maps directly to the array index, because the adapter is
                        // built over the same m_data.
                        JSONObject jsonObject = m_data.getJSONObject(position);
                        playerEngine.playTrack(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            SwipeMenuCreator creator = new SwipeMenuCreator() {

                @Override
                public void create(SwipeMenu menu) {
                    // create "delete" item
                    SwipeMenuItem openItem = new SwipeMenuItem(PlayHistoryActivity.this);
                    // Each row gets one red "删除" item 52dp wide, so the menu index for delete is
                    // always 0.
                    openItem.setBackground(new ColorDrawable(Color.rgb(0xF9,0x3F, 0x25)));
                    openItem.setWidth(DensityUtils.dip2px(PlayHistoryActivity.this, 52));
                    openItem.setTitle("删除");
                    openItem.setTitleColor(Color.WHITE);
                    openItem.setTitleSize(18);
                    menu.addMenuItem(openItem);
                }
            };
            listView.setMenuCreator(creator);
            listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                    switch (index) {
                        case 0:
                            // When the row being deleted is the one now playing, playback moves on
                            // in list-circulate order first, whatever mode the user chose, and
                            // only then is the track removed.
                            if (PlayHistoryActivity.index==position){
                                playerEngine.clickPlayNext(ALLCIRCULATE);
                            }
                            // The engine removes the track at this position; the adapter is then
                            // rebound to m_data and redrawn.
                            playerEngine.clearTrackIndex(position);
                            adapter.setDatas(m_data);
                            adapter.notifyDataSetChanged();
                            // Passes a duration of 0, so the player view shows the current track
                            // with zero length until preparedPlay gives the real time.
                            updateUi(0);
                            break;
                    }
                    return false;
                }
            });
        }else{
            listView.setVisibility(View.GONE);
            notDataView.setVisibility(View.VISIBLE);
        }
    }

    public void setNextPlay(JSONObject jsonObject) {
        playerEngine.playTrack(jsonObject);
    }

    @Override
    public void nextPlay() {
        // MusicView calls this when it asks for the next track; it uses the engine's stored mode,
        // unlike the next button, which passes mode.
        playerEngine.playNext();
    }

    @Override
    public void preparedPlay(int time) {
        updateUi(time);
    }

    /**
     * Called after each track is prepared and after a swipe delete; it rereads the current index
     * and track from the engine and rebuilds the title and the player view.
     */
    private void updateUi(int time){
        index=playerEngine.getCurrentIndex();
        setContentTitle("播放队列（" + (index+1) + "/" + m_data.length() + ")");
        adapter.notifyDataSetChanged();
        JSONObject jsonObject=playerEngine.getCurrentTrack();
        if (jsonObject != null) {
            Music music= new Music();
            music.setName(jsonObject.optString("video_title"));
            music.setCover(jsonObject.optString("image_url"));
            // The time comes from the caller, which is the prepared length from preparedPlay or 0
            // after a delete.
            music.setDuration(time);
            musicView.setMusicView(music);
        }
    }

    @Override
    public void pauseBtn() {
    }

    @Override
    public void playBtn() {
    }

    @Override
    protected void setListensers() {
        super.setListensers();
        deleteLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clear-all wipes the stored queue first, so the next onserviceBinded loads
                // nothing.
                sp.remore(PlayHistoryActivity.this, "PLAY_HISTORY");
                // Resets this shared static field in ClassicalDetailActivity2 to -1 together with
                // the cleared queue.
                ClassicalDetailActivity2.number=-1;
                setContentTitle("播放队列（0/0)");
                playerEngine.clearTrackList();
                // The adapter gets an empty array instead of null, so later calls to
                // m_data.length() in updateUi still work.
                m_data=new JSONArray();
                adapter.setDatas(m_data);
                adapter.notifyDataSetChanged();
                listView.setVisibility(View.GONE);
                notDataView.setVisibility(View.VISIBLE);
                // Stops playback in the player view and clears its track so no old title or cover
                // is left showing.
                musicView.stopMusic();
                musicView.setMusicView(null);
            }
        });
        playTypeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Rereads the stored mode rather than the field, so the cycle always starts from
                // what was last saved; an unknown stored value matches no branch and is handed to
                // the engine unchanged.
                mode=sp.getString(PlayHistoryActivity.this, PLAY_MODE, ALLCIRCULATE);
                if (mode.equals(ALLCIRCULATE)) {
                    mode =RANDOM;
                    playTypeView.setImageResource(R.drawable.enjoy_icon_random);
                    sp.putString(PlayHistoryActivity.this,PLAY_MODE,RANDOM);
                    Toast.makeText(PlayHistoryActivity.this, "切换至随机播放", Toast.LENGTH_SHORT).show();
                } else if (mode.equals(RANDOM)) {
                    playTypeView.setImageResource(R.drawable.enjoy_icon_singlecirculate);
                    sp.putString(PlayHistoryActivity.this,PLAY_MODE,SINGLE);
                    mode =SINGLE;
                    Toast.makeText(PlayHistoryActivity.this, "切换至单曲播放", Toast.LENGTH_SHORT).show();
                } else if (mode.equals(SINGLE)) {
                    playTypeView.setImageResource(R.drawable.enjoy_icon_allcirculate);
                    sp.putString(PlayHistoryActivity.this,PLAY_MODE,ALLCIRCULATE);
                    mode =ALLCIRCULATE;
                    Toast.makeText(PlayHistoryActivity.this, "切换至列表循环", Toast.LENGTH_SHORT).show();
                }
                // The engine is told about every change so that later next-track choices follow
                // the new mode.
                playerEngine.setMode(mode);
            }
        });
        musicView.mediacontrollerImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent=new Intent(PlayHistoryActivity.this, ClassicalChatRoomPlayerActivity.class);
                startActivity(intent);
            }
        });
        musicView.rightText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The next button passes the current mode, so random or single mode affects which
                // track comes next.
                playerEngine.clickPlayNext(mode);
            }
        });
        musicView.leftText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Previous is not given a mode; the engine decides what "last" means.
                playerEngine.playLast();

            }
        });
    }

    /**检查网络和存储权限后下载*/
    @AfterPermissionGranted(REQUEST_PERMISSIONS)
    public void downLoadMp3(JSONObject jsonObject) {
        // Download needs an active network first, then storage write permission; each failure only
        // shows a message and starts nothing.
        ConnectivityManager conn =  (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net =  conn.getActiveNetworkInfo();
        if (net != null && net.isAvailable()) {
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                String pidStr = jsonObject.optString("pid");
                // The pid is compared with downList, so a second tap on an item that is downloaded
                // or already queued only shows a toast.
                if (downList.contains(pidStr)){
                    ToastUtils.showCenterToast("您已下载过了！");
                }else{
                    GSCountUtils.CountClick("下载","音乐虫聊天室", jsonObject.optString("title"),this);
                    // The folder must exist before the download manager writes into it. mkdirs
                    // also creates BRILERIO if it is missing.
                    File file= new File(Environment.getExternalStorageDirectory() + "/BRILERIO/download");
                    if(!file.exists()){
                        file.mkdirs();
                    }
                    // The pid is recorded before the request returns, and the title and pid go
                    // into dao so that downLoadfinish can build the record from them.
                    downList.add(pidStr);
                    dao.setPid(pidStr);
                    dao.setTitle(jsonObject.optString("title"));
                    startDownLoadTaskPidMP3(jsonObject.optString("music_url"));
                }
            } else {
                // Asks for permission using code 4; onPermissionsDenied handles a refusal.
                EasyPermissions.requestPermissions(this, "必要权限", REQUEST_PERMISSIONS, perms);
            }
        } else {
            Toast.makeText(this, R.string.net_netcheck, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent refusal opens the app settings screen; a one-time refusal does nothing
        // more.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from that settings screen a reminder toast is shown whatever the user changed.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            Toast.makeText(this, "请设置权限...", Toast.LENGTH_SHORT).show();
        }
    }

    private void startDownLoadTaskPidMP3(String url) {
        RequestData requestData = new RequestData();
        // Type 11 marks this request; downLoadfinish ignores any result with a different type.
        requestData.setDataType(11);
        requestData.setDataURL(url);
        DownLoadService.doWork(requestData, this);
    }

    @Override
    public void downLoadfinish(ResultData data) {
        super.downLoadfinish(data);
        String mp3URL = null;
        // Result JSON is expected to hold video.chapters; a missing "video" object or "chapters"
        // array leaves mp3URL null and the method returns.
        if (data.getResultType() == 11) {
            JSONObject video = data.getResultJson().optJSONObject("video");
            JSONArray jsonArray = video == null ? null : video.optJSONArray("chapters");
            // When there are several chapters the loop keeps the URL of the last non-null entry,
            // so with three chapters the third chapter's URL is used.
            for (int j = 0; jsonArray != null && j < jsonArray.length(); j++) {
                JSONObject jsonObjects = jsonArray.optJSONObject(j);
                if (jsonObjects != null) {
                    mp3URL = jsonObjects.optString("url");
                }
            }
            if (mp3URL == null) {
                return;
            }
            videoInfo.setTitle(dao.getTitle());
            videoInfo.setPid(dao.getPid());
            videoInfo.setFlags(4);
            // Stores the item last picked from a row's more dialog, not data taken from this
            // result.
            videoInfo.setJsonObject(m_item.toString());

            // Only when DownloadSQLite saves the downloading record are the file enqueued and the
            // entry written.
            if (DownloadSQLite.saveChartDownloading(this.dao)){
                startDownload(this.dao ,mp3URL,dao.getTitle());//启动下载
                writeDownload(videoInfo);
            }
        }
    }

    private void startDownload(DownloadedDao dao,String URL,String title) {
        // Makes the shared download indicator in TabBarActivityGroup visible and sets the
        // "downloading" preference before the file is enqueued.
        TabBarActivityGroup.sum_xml.setVisibility(View.VISIBLE);
        SharePersistent.getInstance().putBoolean(PlayHistoryActivity.this,"downloading",true);
        ToastUtils.showCenterToast("已添加到下载列表");
        Uri uri = Uri.parse(URL);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setShowRunningNotification(false);
        request.setTitle(title);
        // Targets the same BRILERIO/download folder that downLoadMp3 creates under external
        // storage.
        request.setDestinationInExternalPublicDir("BRILERIO/download", "/");//下载路径和名称
        long id = mDownloadManager.enqueue(request);
        // The id from enqueue is stored on dao and saved through DownloadSQLite, which links the
        // record to its DownloadManager entry.
        dao.setDownloadDaoId(id);
        DownloadSQLite.updateChartDownloadId(dao);
    }

    private void getVideoUrl(String pid) {
        String tsp = String.valueOf(System.currentTimeMillis());
        // currentTimeMillis has 13 digits at present; keeping the first 10 gives whole seconds, so
        // "1234567890123" becomes "1234567890".
        if (tsp.length() > 10) {
            tsp = tsp.substring(0, 10);
        }
        // vc is computed by VdnUrlMD5.getVc from the seconds timestamp, vn and uid; wlan is then
        // "w" on Wi-Fi and "m" on any other network.
        vc = VdnUrlMD5.getVc(Long.parseLong(tsp),vn,uid);
        if(DeviceUtils.isWifi(this)){
            wlan = "w";
        } else {
            wlan = "m";
        }
        // Each uppercase placeholder in the template is replaced in turn; replaceAll reads its
        // first argument as a regular expression, and these plain words match literally.
        videoInfoUrl = "https://vdn.apps.ixtato.cn/api/getHttpVideoInfo.do?pid=PID&client=androidapp&tsp=TSP&vn=VN&vc=VC&uid=UID&wlan=WLAN";
        videoInfoUrl = videoInfoUrl.replaceAll("PID", pid);
        videoInfoUrl = videoInfoUrl.replaceAll("TSP", tsp);
        videoInfoUrl = videoInfoUrl.replaceAll("VN", vn + "");
        videoInfoUrl = videoInfoUrl.replaceAll("VC", vc);
        videoInfoUrl = videoInfoUrl.replaceAll("UID", uid);
        videoInfoUrl = videoInfoUrl.replaceAll("WLAN", wlan);
    }
}
